/*
 * Maps the list_item_view layout, rooted at a LinearLayout, onto six required TextViews held in
 * public final fields. inflate creates the hierarchy and delegates to bind. bind finds each child
 * by id, in the order chartbt1, ltime1, mrname, playgamebt1, resultankid, rtime1, and constructs
 * the holder only when all six exist. The first id that yields null is turned into a readable
 * resource name and thrown as a NullPointerException.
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

public final class ListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chartbt1;

  @NonNull
  public final TextView ltime1;

  @NonNull
  public final TextView mrname;

  @NonNull
  public final TextView playgamebt1;

  @NonNull
  public final TextView resultankid;

  @NonNull
  public final TextView rtime1;

  private ListItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView chartbt1,
      @NonNull TextView ltime1, @NonNull TextView mrname, @NonNull TextView playgamebt1,
      @NonNull TextView resultankid, @NonNull TextView rtime1) {
    this.rootView = rootView;
    this.chartbt1 = chartbt1;
    this.ltime1 = ltime1;
    this.mrname = mrname;
    this.playgamebt1 = playgamebt1;
    this.resultankid = resultankid;
    this.rtime1 = rtime1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned row is in no
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater, but attachment is refused. When attachToParent is true
    // the root is added explicitly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // The labeled block lets every failed lookup share one exit, with id still set to the failing
    // id. Its last statement returns, so the code after the block runs only through a break.
    missingId: {
      id = R.id.chartbt1;
      TextView chartbt1 = ViewBindings.findChildViewById(rootView, id);
      if (chartbt1 == null) {
        break missingId;
      }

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

      id = R.id.rtime1;
      TextView rtime1 = ViewBindings.findChildViewById(rootView, id);
      if (rtime1 == null) {
        break missingId;
      }

      return new ListItemViewBinding((LinearLayout) rootView, chartbt1, ltime1, mrname, playgamebt1,
          resultankid, rtime1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
