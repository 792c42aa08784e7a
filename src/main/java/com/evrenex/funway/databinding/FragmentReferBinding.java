/*
 * Gives typed, non-null access to six named views of the fragment_refer layout, including a
 * RecyclerView, a TableLayout and an ImageView. The inflate overloads create the tree and delegate
 * to bind. bind resolves each id under the root in turn and builds the object only after all six
 * are found, so a missing view throws instead of producing a partial binding.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class FragmentReferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pointtablebox1;

  @NonNull
  public final TableLayout pointtablelay1;

  @NonNull
  public final RecyclerView recyclerviewpoint1;

  @NonNull
  public final TextView refid1;

  @NonNull
  public final ImageView sharebt;

  @NonNull
  public final TextView topmsg1;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private FragmentReferBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pointtablebox1, @NonNull TableLayout pointtablelay1,
      @NonNull RecyclerView recyclerviewpoint1, @NonNull TextView refid1, @NonNull ImageView sharebt,
      @NonNull TextView topmsg1) {
    this.rootView = rootView;
    this.pointtablebox1 = pointtablebox1;
    this.pointtablelay1 = pointtablelay1;
    this.recyclerviewpoint1 = recyclerviewpoint1;
    this.refid1 = refid1;
    this.sharebt = sharebt;
    this.topmsg1 = topmsg1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Without attachToParent the root is inflated against parent for its layout parameters but left
   * detached, for a caller that adds it later. With attachToParent set, parent must not be null,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in declaration order, and the first miss ends the block. Example: with
    // pointtablebox1 present but pointtablelay1 absent, id stays R.id.pointtablelay1, and the last
    // four views are never searched.
    missingId: {
      id = R.id.pointtablebox1;
      LinearLayout pointtablebox1 = ViewBindings.findChildViewById(rootView, id);
      if (pointtablebox1 == null) {
        break missingId;
      }

      id = R.id.pointtablelay1;
      TableLayout pointtablelay1 = ViewBindings.findChildViewById(rootView, id);
      if (pointtablelay1 == null) {
        break missingId;
      }

      id = R.id.recyclerviewpoint1;
      RecyclerView recyclerviewpoint1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewpoint1 == null) {
        break missingId;
      }

      id = R.id.refid1;
      TextView refid1 = ViewBindings.findChildViewById(rootView, id);
      if (refid1 == null) {
        break missingId;
      }

      id = R.id.sharebt;
      ImageView sharebt = ViewBindings.findChildViewById(rootView, id);
      if (sharebt == null) {
        break missingId;
      }

      id = R.id.topmsg1;
      TextView topmsg1 = ViewBindings.findChildViewById(rootView, id);
      if (topmsg1 == null) {
        break missingId;
      }

      // The cast requires the root of fragment_refer to be a LinearLayout; any other root type
      // throws ClassCastException here, even when every child was found.
      return new FragmentReferBinding((LinearLayout) rootView, pointtablebox1, pointtablelay1,
          recyclerviewpoint1, refid1, sharebt, topmsg1);
    }
    // Only reached through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
