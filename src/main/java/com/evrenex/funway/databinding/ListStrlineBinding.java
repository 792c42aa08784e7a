/*
 * Wraps the list_strline layout: a LinearLayout root holding one ImageView and four TextViews, all
 * required. The inflate overloads inflate the layout and pass it to bind. bind resolves
 * playstrlinebt1 first, then the four text views, and builds the immutable holder once all five
 * are found. Code that already has an inflated view of this layout can call bind directly to get
 * the same typed access.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class ListStrlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playstrlinebt1;

  @NonNull
  public final TextView slineremaintxt1;

  @NonNull
  public final TextView slineres1;

  @NonNull
  public final TextView slinetime1;

  @NonNull
  public final TextView slinetxt1;

  private ListStrlineBinding(@NonNull LinearLayout rootView, @NonNull ImageView playstrlinebt1,
      @NonNull TextView slineremaintxt1, @NonNull TextView slineres1, @NonNull TextView slinetime1,
      @NonNull TextView slinetxt1) {
    this.rootView = rootView;
    this.playstrlinebt1 = playstrlinebt1;
    this.slineremaintxt1 = slineremaintxt1;
    this.slineres1 = slineres1;
    this.slinetime1 = slinetime1;
    this.slinetxt1 = slinetxt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStrlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is inflated with no parent-derived layout parameters and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStrlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_strline, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but this call needs it whenever attachToParent is true; a null
      // parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStrlineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.playstrlinebt1;
      // The generic lookup is assigned to ImageView, so an id bound to a different view class
      // throws ClassCastException at this line.
      ImageView playstrlinebt1 = ViewBindings.findChildViewById(rootView, id);
      if (playstrlinebt1 == null) {
        break missingId;
      }

      id = R.id.slineremaintxt1;
      TextView slineremaintxt1 = ViewBindings.findChildViewById(rootView, id);
      if (slineremaintxt1 == null) {
        break missingId;
      }

      id = R.id.slineres1;
      TextView slineres1 = ViewBindings.findChildViewById(rootView, id);
      if (slineres1 == null) {
        break missingId;
      }

      id = R.id.slinetime1;
      TextView slinetime1 = ViewBindings.findChildViewById(rootView, id);
      if (slinetime1 == null) {
        break missingId;
      }

      id = R.id.slinetxt1;
      TextView slinetxt1 = ViewBindings.findChildViewById(rootView, id);
      if (slinetxt1 == null) {
        break missingId;
      }

      // Construction happens only on this path, which guarantees every public field is non-null.
      // The root must be a LinearLayout or the cast throws.
      return new ListStrlineBinding((LinearLayout) rootView, playstrlinebt1, slineremaintxt1,
          slineres1, slinetime1, slinetxt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
