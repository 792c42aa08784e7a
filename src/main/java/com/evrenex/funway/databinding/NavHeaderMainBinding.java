/*
 * Holds the nav_header_main views: an ImageView and two TextViews under a LinearLayout root.
 * inflate builds the header and calls bind, which looks the three ids up in order. bind returns a
 * holder only when all are found; otherwise it throws with the first missing id's resource name.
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

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView pointsnavTxt1;

  @NonNull
  public final TextView usrtxtview1;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView pointsnavTxt1, @NonNull TextView usrtxtview1) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pointsnavTxt1 = pointsnavTxt1;
    this.usrtxtview1 = usrtxtview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs below; the inflater itself is asked not to
    // attach.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The id is pointsnav_txt1 while the field is pointsnavTxt1. A missing view here yields a
      // message naming pointsnav_txt1, not the field name.
      id = R.id.pointsnav_txt1;
      TextView pointsnavTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (pointsnavTxt1 == null) {
        break missingId;
      }

      id = R.id.usrtxtview1;
      TextView usrtxtview1 = ViewBindings.findChildViewById(rootView, id);
      if (usrtxtview1 == null) {
        break missingId;
      }

      // Only reached when imageView, pointsnavTxt1 and usrtxtview1 are all non-null. The
      // LinearLayout cast throws if the root has another type.
      return new NavHeaderMainBinding((LinearLayout) rootView, imageView, pointsnavTxt1,
          usrtxtview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
