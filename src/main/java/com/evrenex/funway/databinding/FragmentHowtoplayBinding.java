/*
 * Binds the how-to-play layout, whose root is a LinearLayout, to a single required WebView
 * reference. inflate builds the tree from R.layout.fragment_howtoplay, attaches it to a parent
 * only if asked, and passes the new root to bind, which throws when the WebView is absent.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class FragmentHowtoplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView howtoplayweb1;

  private FragmentHowtoplayBinding(@NonNull LinearLayout rootView,
      @NonNull WebView howtoplayweb1) {
    this.rootView = rootView;
    this.howtoplayweb1 = howtoplayweb1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowtoplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowtoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below because inflate with attachment returns the parent, while
    // bind needs this layout's own root.
    View root = inflater.inflate(R.layout.fragment_howtoplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowtoplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With one lookup, the break can only be taken for howtoplayweb1, so the message always names
    // that id.
    missingId: {
      id = R.id.howtoplayweb1;
      WebView howtoplayweb1 = ViewBindings.findChildViewById(rootView, id);
      if (howtoplayweb1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentHowtoplayBinding((LinearLayout) rootView, howtoplayweb1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
