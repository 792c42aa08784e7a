/*
 * Gives typed, non-null access to the two ImageViews of the imageviewscroll layout under a
 * FrameLayout root. inflate creates the tree and hands it to bind. bind finds both images or
 * throws, naming the first that is missing.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class ImageviewscrollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView curimg;

  @NonNull
  public final ImageView nextimg;

  private ImageviewscrollBinding(@NonNull FrameLayout rootView, @NonNull ImageView curimg,
      @NonNull ImageView nextimg) {
    this.rootView = rootView;
    this.curimg = curimg;
    this.nextimg = nextimg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewscrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; otherwise parent only shapes the root's layout
   * parameters.
   */
  @NonNull
  public static ImageviewscrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imageviewscroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewscrollBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // curimg is checked first, so when both images are absent the message names curimg.
    missingId: {
      id = R.id.curimg;
      ImageView curimg = ViewBindings.findChildViewById(rootView, id);
      if (curimg == null) {
        break missingId;
      }

      id = R.id.nextimg;
      ImageView nextimg = ViewBindings.findChildViewById(rootView, id);
      if (nextimg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ImageviewscrollBinding((FrameLayout) rootView, curimg, nextimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
