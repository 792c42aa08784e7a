/*
 * Binds the activity_deposit layout: a LinearLayout root holding a deposit button, a
 * payment-method dropdown and its TextInputLayout, and a points TextInputLayout with its text
 * field. inflate inflates the layout without attaching it and passes it to bind. bind looks up the
 * five child views in a fixed order and keeps them in public final fields. If any one is absent,
 * construction stops and a NullPointerException names that view.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrenex.funway.R;

public final class ActivityDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button depositmoney1;

  @NonNull
  public final AutoCompleteTextView pmethod1;

  @NonNull
  public final TextInputLayout pmethodlay1;

  @NonNull
  public final TextInputLayout poi1;

  @NonNull
  public final TextInputEditText pointsdep;

  private ActivityDepositBinding(@NonNull LinearLayout rootView, @NonNull Button depositmoney1,
      @NonNull AutoCompleteTextView pmethod1, @NonNull TextInputLayout pmethodlay1,
      @NonNull TextInputLayout poi1, @NonNull TextInputEditText pointsdep) {
    this.rootView = rootView;
    this.depositmoney1 = depositmoney1;
    this.pmethod1 = pmethod1;
    this.pmethodlay1 = pmethodlay1;
    this.poi1 = poi1;
    this.pointsdep = pointsdep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand below, so that inflate returns the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first missing view. For example, if pmethod1 and poi1 are both absent, only
    // pmethod1 is reported.
    missingId: {
      id = R.id.depositmoney1;
      // The generic lookup casts to the field's type, so a view with the right ID but the wrong
      // class fails with ClassCastException rather than the missing-view exception.
      Button depositmoney1 = ViewBindings.findChildViewById(rootView, id);
      if (depositmoney1 == null) {
        break missingId;
      }

      id = R.id.pmethod1;
      AutoCompleteTextView pmethod1 = ViewBindings.findChildViewById(rootView, id);
      if (pmethod1 == null) {
        break missingId;
      }

      id = R.id.pmethodlay1;
      TextInputLayout pmethodlay1 = ViewBindings.findChildViewById(rootView, id);
      if (pmethodlay1 == null) {
        break missingId;
      }

      id = R.id.poi1;
      TextInputLayout poi1 = ViewBindings.findChildViewById(rootView, id);
      if (poi1 == null) {
        break missingId;
      }

      id = R.id.pointsdep;
      TextInputEditText pointsdep = ViewBindings.findChildViewById(rootView, id);
      if (pointsdep == null) {
        break missingId;
      }

      // This is reached only when all five lookups found a view.
      return new ActivityDepositBinding((LinearLayout) rootView, depositmoney1, pmethod1,
          pmethodlay1, poi1, pointsdep);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
