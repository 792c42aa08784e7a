/*
 * Binds list_item_view_home, a LinearLayout row with four required TextViews. inflate produces the
 * row and passes it to bind, which searches for ltime1, mrname, resultankid and rtime1 in that
 * order. A holder is returned only if every one is present, and the root is kept privately for
 * getRoot.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class ListItemViewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ltime1;

  @NonNull
  public final TextView mrname;

  @NonNull
  public final TextView resultankid;

  @NonNull
  public final TextView rtime1;

  private ListItemViewHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView ltime1,
      @NonNull TextView mrname, @NonNull TextView resultankid, @NonNull TextView rtime1) {
    this.rootView = rootView;
    this.ltime1 = ltime1;
    this.mrname = mrname;
    this.resultankid = resultankid;
    this.rtime1 = rtime1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so only the explicit addView below attaches the row,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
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

      // Example: with ltime1 and mrname present but resultankid absent, the break happens here
      // with id equal to R.id.resultankid, and rtime1 is never checked.
      id = R.id.resultankid;
      TextView resultankid = ViewBindings.findChildViewById(rootView, id);
      if (resultankid == null) {
        break missingId;
      }

      id = R.id.rtime1;
      TextView rtime1 = ViewBindings.findChildViewById(rootView, id);
      if (rtime1 == null) {
        break missingId;
      }

      return new ListItemViewHomeBinding((LinearLayout) rootView, ltime1, mrname, resultankid,
          rtime1);
    }
    // Runs only after a break from the block above, so id is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
