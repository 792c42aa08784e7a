/*
 * Binds the activity_splash layout, a RelativeLayout with one required ImageView, to a final
 * field. inflate builds the view tree and passes its root to bind, which throws if that view's id
 * is absent, so a returned instance never holds a null field.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img2;

  /**
   * Private; only bind creates an instance, once img2 has been found.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img2) {
    this.rootView = rootView;
    this.img2 = img2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With a single lookup, the break is taken only when img2 is absent, and id then names img2 in
    // the exception.
    missingId: {
      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new ActivitySplashBinding((RelativeLayout) rootView, img2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
