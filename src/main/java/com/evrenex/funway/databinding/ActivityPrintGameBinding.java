/*
 * Binds the activity_print_game layout, a RelativeLayout holding two required views, to final
 * fields. inflate builds the tree and passes its root to bind, which checks both ids and throws on
 * the first one absent, so a returned instance never holds a null view.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrenex.funway.R;

public final class ActivityPrintGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final WebView webView;

  /**
   * Private; only bind constructs an instance, after both views are found.
   */
  private ActivityPrintGameBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull WebView webView) {
    this.rootView = rootView;
    this.fab = fab;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; inflating with attach false keeps the returned
   * view as the layout's root while the parent still supplies its LayoutParams.
   */
  @NonNull
  public static ActivityPrintGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_print_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: if fab is found but webView is absent, id is R.id.webView at the break and the
    // exception names webView; if fab is absent, webView is never looked up.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout; it runs only after both lookups
      // succeed.
      return new ActivityPrintGameBinding((RelativeLayout) rootView, fab, webView);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
