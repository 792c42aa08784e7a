/*
 * Binds the activity_edit_profile layout, whose RelativeLayout root holds nine TextInputEditText
 * fields and one submit Button. The fields cover a user name, a mobile number, three payment
 * handles and bank account details. inflate inflates the layout unattached and optionally adds it
 * to a parent, then defers to bind. bind finds all ten views and returns a binding that exposes
 * them as public final fields. If any view is not found, it throws a NullPointerException naming
 * that view.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrenex.funway.R;

/**
 * Instances are made only through bind, since the constructor is private.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText acname1;

  @NonNull
  public final TextInputEditText acno1;

  @NonNull
  public final TextInputEditText bankname1;

  @NonNull
  public final TextInputEditText gpay1;

  @NonNull
  public final TextInputEditText ifsc1;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputEditText paytm1;

  @NonNull
  public final TextInputEditText phonepe1;

  @NonNull
  public final Button submit1;

  @NonNull
  public final TextInputEditText usrname;

  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText acname1, @NonNull TextInputEditText acno1,
      @NonNull TextInputEditText bankname1, @NonNull TextInputEditText gpay1,
      @NonNull TextInputEditText ifsc1, @NonNull TextInputEditText mobile,
      @NonNull TextInputEditText paytm1, @NonNull TextInputEditText phonepe1,
      @NonNull Button submit1, @NonNull TextInputEditText usrname) {
    this.rootView = rootView;
    this.acname1 = acname1;
    this.acno1 = acno1;
    this.bankname1 = bankname1;
    this.gpay1 = gpay1;
    this.ifsc1 = ifsc1;
    this.mobile = mobile;
    this.paytm1 = paytm1;
    this.phonepe1 = phonepe1;
    this.submit1 = submit1;
    this.usrname = usrname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching, the root is added after inflation so the returned view is the RelativeLayout
    // itself and not the parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in the order written below, and a break leaves id on the first absent
    // one. For example, if gpay1 and mobile are both missing, the error names only gpay1.
    missingId: {
      id = R.id.acname1;
      // findChildViewById searches below rootView and casts to the declared type, so an acname1 of
      // another view class throws ClassCastException instead.
      TextInputEditText acname1 = ViewBindings.findChildViewById(rootView, id);
      if (acname1 == null) {
        break missingId;
      }

      id = R.id.acno1;
      TextInputEditText acno1 = ViewBindings.findChildViewById(rootView, id);
      if (acno1 == null) {
        break missingId;
      }

      id = R.id.bankname1;
      TextInputEditText bankname1 = ViewBindings.findChildViewById(rootView, id);
      if (bankname1 == null) {
        break missingId;
      }

      id = R.id.gpay1;
      TextInputEditText gpay1 = ViewBindings.findChildViewById(rootView, id);
      if (gpay1 == null) {
        break missingId;
      }

      id = R.id.ifsc1;
      TextInputEditText ifsc1 = ViewBindings.findChildViewById(rootView, id);
      if (ifsc1 == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextInputEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.paytm1;
      TextInputEditText paytm1 = ViewBindings.findChildViewById(rootView, id);
      if (paytm1 == null) {
        break missingId;
      }

      id = R.id.phonepe1;
      TextInputEditText phonepe1 = ViewBindings.findChildViewById(rootView, id);
      if (phonepe1 == null) {
        break missingId;
      }

      id = R.id.submit1;
      // submit1 is the only lookup here that expects a Button instead of a TextInputEditText.
      Button submit1 = ViewBindings.findChildViewById(rootView, id);
      if (submit1 == null) {
        break missingId;
      }

      id = R.id.usrname;
      TextInputEditText usrname = ViewBindings.findChildViewById(rootView, id);
      if (usrname == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, acname1, acno1, bankname1,
          gpay1, ifsc1, mobile, paytm1, phonepe1, submit1, usrname);
    }
    // The numeric ID is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
