/*
 * Binds the notice layout: inflate builds R.layout.fragment_notice, optionally adds it to a
 * parent, and passes the root to bind. bind requires two children, gamebox1 and single1, under a
 * LinearLayout root, and builds the object only when both are found.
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

public final class FragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gamebox1;

  @NonNull
  public final TextView single1;

  private FragmentNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gamebox1, @NonNull TextView single1) {
    this.rootView = rootView;
    this.gamebox1 = gamebox1;
    this.single1 = single1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the layout's own root; attaching to parent happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run gamebox1 first, then single1; if both are absent the exception names gamebox1,
    // since the first break ends the search.
    missingId: {
      id = R.id.gamebox1;
      LinearLayout gamebox1 = ViewBindings.findChildViewById(rootView, id);
      if (gamebox1 == null) {
        break missingId;
      }

      id = R.id.single1;
      TextView single1 = ViewBindings.findChildViewById(rootView, id);
      if (single1 == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException when the layout root is not a LinearLayout.
      return new FragmentNoticeBinding((LinearLayout) rootView, gamebox1, single1);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
