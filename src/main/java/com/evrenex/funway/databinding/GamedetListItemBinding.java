/*
 * Gives typed, non-null access to the four TextViews of one gamedet_list_item row. The root is a
 * TableRow rather than a LinearLayout, and getRoot returns it as that type. inflate builds the row
 * and bind finds all four views or throws, so a caller filling rows never holds a binding with a
 * missing cell.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class GamedetListItemBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView gamedigit1;

  @NonNull
  public final TextView gamepoint1;

  @NonNull
  public final TextView gametype1;

  @NonNull
  public final TextView gamewon1;

  private GamedetListItemBinding(@NonNull TableRow rootView, @NonNull TextView gamedigit1,
      @NonNull TextView gamepoint1, @NonNull TextView gametype1, @NonNull TextView gamewon1) {
    this.rootView = rootView;
    this.gamedigit1 = gamedigit1;
    this.gamepoint1 = gamepoint1;
    this.gametype1 = gametype1;
    this.gamewon1 = gamewon1;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static GamedetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent lets the row's layout parameters be built for its container. attachToParent
   * set to true requires a non-null parent.
   */
  @NonNull
  public static GamedetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gamedet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamedetListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With four lookups in order, a miss on gamepoint1, for example, ends the block with id equal
    // to R.id.gamepoint1, and gametype1 and gamewon1 are skipped.
    missingId: {
      id = R.id.gamedigit1;
      TextView gamedigit1 = ViewBindings.findChildViewById(rootView, id);
      if (gamedigit1 == null) {
        break missingId;
      }

      id = R.id.gamepoint1;
      TextView gamepoint1 = ViewBindings.findChildViewById(rootView, id);
      if (gamepoint1 == null) {
        break missingId;
      }

      id = R.id.gametype1;
      TextView gametype1 = ViewBindings.findChildViewById(rootView, id);
      if (gametype1 == null) {
        break missingId;
      }

      id = R.id.gamewon1;
      TextView gamewon1 = ViewBindings.findChildViewById(rootView, id);
      if (gamewon1 == null) {
        break missingId;
      }

      // The cast to TableRow requires the layout's root to be a TableRow.
      return new GamedetListItemBinding((TableRow) rootView, gamedigit1, gamepoint1, gametype1,
          gamewon1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
