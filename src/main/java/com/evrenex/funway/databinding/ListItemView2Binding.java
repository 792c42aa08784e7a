/*
 * Binds the list_item_view2 card layout, whose root is a CardView, to five required TextView
 * children exposed as public final fields. Either inflate overload passes the new root to bind,
 * and bind may also be called directly on a view inflated elsewhere. Lookups run one after another
 * and stop at the first absent id, whose name becomes the exception message.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class ListItemView2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ltime1;

  @NonNull
  public final TextView mrname;

  @NonNull
  public final TextView playgamebt1;

  @NonNull
  public final TextView resultankid;

  @NonNull
  public final TextView resultankid2;

  private ListItemView2Binding(@NonNull CardView rootView, @NonNull TextView ltime1,
      @NonNull TextView mrname, @NonNull TextView playgamebt1, @NonNull TextView resultankid,
      @NonNull TextView resultankid2) {
    this.rootView = rootView;
    this.ltime1 = ltime1;
    this.mrname = mrname;
    this.playgamebt1 = playgamebt1;
    this.resultankid = resultankid;
    this.resultankid2 = resultankid2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the card is inflated with no parent to derive layout parameters
    // from, and it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemView2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // If ltime1 and mrname are found but playgamebt1 is not, id still holds R.id.playgamebt1
      // when the block is left. The message then names playgamebt1, and the last two ids are never
      // looked up.
      id = R.id.ltime1;
      TextView ltime1 = ViewBindings.findChildViewById(rootView, id);
      if (ltime1 == null) {
        break missingId;
      }

      id = R.id.mrname;
      TextView mrname = ViewBindings.findChildViewById(rootView, id);
      if (mrname == null) {
        break missingId;
      }

      id = R.id.playgamebt1;
      TextView playgamebt1 = ViewBindings.findChildViewById(rootView, id);
      if (playgamebt1 == null) {
        break missingId;
      }

      id = R.id.resultankid;
      TextView resultankid = ViewBindings.findChildViewById(rootView, id);
      if (resultankid == null) {
        break missingId;
      }

      id = R.id.resultankid2;
      TextView resultankid2 = ViewBindings.findChildViewById(rootView, id);
      if (resultankid2 == null) {
        break missingId;
      }

      return new ListItemView2Binding((CardView) rootView, ltime1, mrname, playgamebt1, resultankid,
          resultankid2);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message is readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
