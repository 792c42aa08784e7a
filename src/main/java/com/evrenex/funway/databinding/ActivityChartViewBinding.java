/*
 * Binds the activity_chart_view layout, whose LinearLayout root must hold a WebView with ID
 * chartweb1. Both inflate overloads lead to bind, which checks for that view and throws if it is
 * absent.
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

public final class ActivityChartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView chartweb1;

  private ActivityChartViewBinding(@NonNull LinearLayout rootView, @NonNull WebView chartweb1) {
    this.rootView = rootView;
    this.chartweb1 = chartweb1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // always gets the LinearLayout.
    View root = inflater.inflate(R.layout.activity_chart_view, parent, false);
    if (attachToParent) {
      // A parent must be passed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartViewBinding bind(@NonNull View rootView) {
    WebView chartweb1 = ViewBindings.findChildViewById(rootView, R.id.chartweb1);
    if (chartweb1 == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.chartweb1);
      // The message carries the full resource name of the missing ID.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityChartViewBinding((LinearLayout) rootView, chartweb1);
  }
}
