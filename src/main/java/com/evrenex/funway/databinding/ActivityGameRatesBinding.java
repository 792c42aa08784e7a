/*
 * Binds the activity_game_rates layout: a LinearLayout root containing a LinearLayout gamebox1 and
 * two TextViews, jodi1 and single1. inflate creates the layout without attaching it, adds it to
 * the parent if asked, and passes it to bind. bind requires all three children and otherwise
 * throws a NullPointerException naming the first one it could not find.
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

public final class ActivityGameRatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gamebox1;

  @NonNull
  public final TextView jodi1;

  @NonNull
  public final TextView single1;

  private ActivityGameRatesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gamebox1,
      @NonNull TextView jodi1, @NonNull TextView single1) {
    this.rootView = rootView;
    this.gamebox1 = gamebox1;
    this.jodi1 = jodi1;
    this.single1 = single1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is this layout's root, which bind
    // expects.
    View root = inflater.inflate(R.layout.activity_game_rates, parent, false);
    if (attachToParent) {
      // With attachToParent true, a parent must be supplied.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRatesBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order gamebox1, jodi1, single1, and a break leaves id on the
    // first that failed.
    missingId: {
      id = R.id.gamebox1;
      // A found view is cast to the declared type, so a gamebox1 that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout gamebox1 = ViewBindings.findChildViewById(rootView, id);
      if (gamebox1 == null) {
        break missingId;
      }

      id = R.id.jodi1;
      TextView jodi1 = ViewBindings.findChildViewById(rootView, id);
      if (jodi1 == null) {
        break missingId;
      }

      id = R.id.single1;
      TextView single1 = ViewBindings.findChildViewById(rootView, id);
      if (single1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new ActivityGameRatesBinding((LinearLayout) rootView, gamebox1, jodi1, single1);
    }
    // The message gives the resource name, not the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
