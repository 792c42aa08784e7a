/*
 * Binds the activity_home layout, whose root is a SwipeRefreshLayout wrapping a RecyclerView with
 * ID recyclerview2. bind looks up the RecyclerView and exposes the root under two fields, rootView
 * and swiperefresh1. If the RecyclerView is not found, it throws a NullPointerException naming it.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final SwipeRefreshLayout swiperefresh1;

  private ActivityHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerview2, @NonNull SwipeRefreshLayout swiperefresh1) {
    this.rootView = rootView;
    this.recyclerview2 = recyclerview2;
    this.swiperefresh1 = swiperefresh1;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that inflate returns the SwipeRefreshLayout root instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Only recyclerview2 is looked up, so a break here always reports that ID.
    missingId: {
      id = R.id.recyclerview2;
      // findChildViewById searches below rootView, which is why the root's own view is cast from
      // rootView rather than looked up.
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout
      SwipeRefreshLayout swiperefresh1 = (SwipeRefreshLayout) rootView;

      // rootView must be a SwipeRefreshLayout, or the casts above and here throw
      // ClassCastException.
      return new ActivityHomeBinding((SwipeRefreshLayout) rootView, recyclerview2, swiperefresh1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
