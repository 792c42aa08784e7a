/*
 * Binds the activity_register layout's five required views, four TextInputEditText fields and one
 * Button, under a RelativeLayout root. inflate creates the view tree and passes its root to bind,
 * which can also be called on an already inflated root. bind checks each id in a fixed order and
 * throws on the first absent one, so a returned instance always has every field set.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputEditText pass;

  @NonNull
  public final TextInputEditText pass2;

  @NonNull
  public final Button register;

  @NonNull
  public final TextInputEditText usrname;

  /**
   * Private; instances are created only by bind once all five views are found.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText mobile, @NonNull TextInputEditText pass,
      @NonNull TextInputEditText pass2, @NonNull Button register,
      @NonNull TextInputEditText usrname) {
    this.rootView = rootView;
    this.mobile = mobile;
    this.pass = pass;
    this.pass2 = pass2;
    this.register = register;
    this.usrname = usrname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater itself never attaches, so the returned root is the layout's own top view.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every break lands on the throw after the block, with id holding the failing id. Example: if
    // mobile and pass exist but pass2 does not, the message names pass2, and register and usrname
    // are never looked up.
    missingId: {
      id = R.id.mobile;
      TextInputEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.pass;
      TextInputEditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.pass2;
      TextInputEditText pass2 = ViewBindings.findChildViewById(rootView, id);
      if (pass2 == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.usrname;
      TextInputEditText usrname = ViewBindings.findChildViewById(rootView, id);
      if (usrname == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new ActivityRegisterBinding((RelativeLayout) rootView, mobile, pass, pass2, register,
          usrname);
    }
    // Resolves the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
