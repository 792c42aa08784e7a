/*
 * Gives typed, non-null access to seven views of one history_list_item row: six TextViews and a
 * CardView. The root is a TableRow and is returned by getRoot under that type. Each inflate call
 * builds the row and passes it to bind, which looks up every id in order. bind builds the binding
 * only when all seven are found, and throws otherwise.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class HistoryListItemBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView gamedate1;

  @NonNull
  public final TextView gamemarket1;

  @NonNull
  public final TextView gamepoint1;

  @NonNull
  public final CardView hislistid1;

  @NonNull
  public final TextView paytxt1;

  @NonNull
  public final TextView slipno1;

  @NonNull
  public final TextView wontxt1;

  /**
   * Stores the views as bind found them; because all are non-null, code using the fields needs no
   * null checks.
   */
  private HistoryListItemBinding(@NonNull TableRow rootView, @NonNull TextView gamedate1,
      @NonNull TextView gamemarket1, @NonNull TextView gamepoint1,
      @NonNull CardView hislistid1, @NonNull TextView paytxt1, @NonNull TextView slipno1,
      @NonNull TextView wontxt1) {
    this.rootView = rootView;
    this.gamedate1 = gamedate1;
    this.gamemarket1 = gamemarket1;
    this.gamepoint1 = gamepoint1;
    this.hislistid1 = hislistid1;
    this.paytxt1 = paytxt1;
    this.slipno1 = slipno1;
    this.wontxt1 = wontxt1;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated with parent only to shape its layout parameters; addView attaches it only
   * when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // After a break, id is the first id in this order that found no view. Example: a row with no
    // hislistid1 reports that id, after gamedate1, gamemarket1 and gamepoint1 succeeded, and the
    // last three are not searched.
    missingId: {
      id = R.id.gamedate1;
      TextView gamedate1 = ViewBindings.findChildViewById(rootView, id);
      if (gamedate1 == null) {
        break missingId;
      }

      id = R.id.gamemarket1;
      TextView gamemarket1 = ViewBindings.findChildViewById(rootView, id);
      if (gamemarket1 == null) {
        break missingId;
      }

      id = R.id.gamepoint1;
      TextView gamepoint1 = ViewBindings.findChildViewById(rootView, id);
      if (gamepoint1 == null) {
        break missingId;
      }

      id = R.id.hislistid1;
      CardView hislistid1 = ViewBindings.findChildViewById(rootView, id);
      if (hislistid1 == null) {
        break missingId;
      }

      id = R.id.paytxt1;
      TextView paytxt1 = ViewBindings.findChildViewById(rootView, id);
      if (paytxt1 == null) {
        break missingId;
      }

      id = R.id.slipno1;
      TextView slipno1 = ViewBindings.findChildViewById(rootView, id);
      if (slipno1 == null) {
        break missingId;
      }

      id = R.id.wontxt1;
      TextView wontxt1 = ViewBindings.findChildViewById(rootView, id);
      if (wontxt1 == null) {
        break missingId;
      }

      // The root must be a TableRow for this cast to succeed.
      return new HistoryListItemBinding((TableRow) rootView, gamedate1, gamemarket1, gamepoint1,
          hislistid1, paytxt1, slipno1, wontxt1);
    }
    // Names the missing view by its resource name, for example package:id/hislistid1, then throws
    // instead of returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
