/*
 * Holds the views of the list_item_view3 card: four TextViews and one ImageView under a CardView
 * root. Each inflate overload inflates detached, optionally adds the card to the given parent,
 * then hands it to bind. bind resolves ids in the order ltime1, playgamebt1, resultankid,
 * resultankid2, smrimg1. A finished instance has every field non-null; a missing id produces a
 * NullPointerException instead of a partly filled holder.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class ListItemView3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ltime1;

  @NonNull
  public final TextView playgamebt1;

  @NonNull
  public final TextView resultankid;

  @NonNull
  public final TextView resultankid2;

  @NonNull
  public final ImageView smrimg1;

  private ListItemView3Binding(@NonNull CardView rootView, @NonNull TextView ltime1,
      @NonNull TextView playgamebt1, @NonNull TextView resultankid, @NonNull TextView resultankid2,
      @NonNull ImageView smrimg1) {
    this.rootView = rootView;
    this.ltime1 = ltime1;
    this.playgamebt1 = playgamebt1;
    this.resultankid = resultankid;
    this.resultankid2 = resultankid2;
    this.smrimg1 = smrimg1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from adding the card itself. The addView below is
    // then the only place it is attached, and that happens at most once.
    View root = inflater.inflate(R.layout.list_item_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemView3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ltime1;
      TextView ltime1 = ViewBindings.findChildViewById(rootView, id);
      if (ltime1 == null) {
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

      id = R.id.smrimg1;
      // findChildViewById is generic, so the result is cast to ImageView on assignment. An id that
      // names a view of another type throws ClassCastException here, not the missing-view error.
      ImageView smrimg1 = ViewBindings.findChildViewById(rootView, id);
      if (smrimg1 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The CardView cast fails if the
      // passed root is some other view type.
      return new ListItemView3Binding((CardView) rootView, ltime1, playgamebt1, resultankid,
          resultankid2, smrimg1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
