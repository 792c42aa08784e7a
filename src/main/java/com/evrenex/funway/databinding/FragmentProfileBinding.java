/*
 * Binds the profile layout to fifteen required views (ten TextViews, four LinearLayouts and one
 * Button) under a LinearLayout root. inflate builds the tree from R.layout.fragment_profile,
 * attaches it to a parent only when asked, and passes the root to bind. bind finds each view by id
 * in a fixed order and constructs the object only if every one is present. Otherwise it throws,
 * naming the first missing id. All references are final, so they are fixed once the binding
 * exists.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Top of the layout and the value of getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acname1;

  @NonNull
  public final TextView acno1;

  @NonNull
  public final TextView bankname1;

  @NonNull
  public final LinearLayout box1;

  @NonNull
  public final LinearLayout box2;

  @NonNull
  public final LinearLayout box3;

  @NonNull
  public final Button editbt1;

  @NonNull
  public final TextView gpay1;

  @NonNull
  public final TextView ifsc1;

  @NonNull
  public final TextView mobile1;

  @NonNull
  public final TextView paytm1;

  @NonNull
  public final TextView phonepe1;

  @NonNull
  public final TextView points;

  @NonNull
  public final LinearLayout profilebox1;

  @NonNull
  public final TextView usr1;

  /**
   * Private: bind is the one caller, and it passes only views it has checked to be non-null.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView acname1,
      @NonNull TextView acno1, @NonNull TextView bankname1, @NonNull LinearLayout box1,
      @NonNull LinearLayout box2, @NonNull LinearLayout box3, @NonNull Button editbt1,
      @NonNull TextView gpay1, @NonNull TextView ifsc1, @NonNull TextView mobile1,
      @NonNull TextView paytm1, @NonNull TextView phonepe1, @NonNull TextView points,
      @NonNull LinearLayout profilebox1, @NonNull TextView usr1) {
    this.rootView = rootView;
    this.acname1 = acname1;
    this.acno1 = acno1;
    this.bankname1 = bankname1;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.editbt1 = editbt1;
    this.gpay1 = gpay1;
    this.ifsc1 = ifsc1;
    this.mobile1 = mobile1;
    this.paytm1 = paytm1;
    this.phonepe1 = phonepe1;
    this.points = points;
    this.profilebox1 = profilebox1;
    this.usr1 = usr1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, the form used when the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent; the addView below does the
    // attaching and calls parent directly, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id set to the failing lookup; because the checks stop at the
    // first null, a layout missing both acname1 and usr1 reports only acname1.
    missingId: {
      id = R.id.acname1;
      TextView acname1 = ViewBindings.findChildViewById(rootView, id);
      if (acname1 == null) {
        break missingId;
      }

      id = R.id.acno1;
      TextView acno1 = ViewBindings.findChildViewById(rootView, id);
      if (acno1 == null) {
        break missingId;
      }

      id = R.id.bankname1;
      TextView bankname1 = ViewBindings.findChildViewById(rootView, id);
      if (bankname1 == null) {
        break missingId;
      }

      id = R.id.box1;
      LinearLayout box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      LinearLayout box2 = ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box3;
      LinearLayout box3 = ViewBindings.findChildViewById(rootView, id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.editbt1;
      // The result is cast to Button on assignment, so a view with this id that is not a Button
      // throws ClassCastException here rather than being reported as missing.
      Button editbt1 = ViewBindings.findChildViewById(rootView, id);
      if (editbt1 == null) {
        break missingId;
      }

      id = R.id.gpay1;
      TextView gpay1 = ViewBindings.findChildViewById(rootView, id);
      if (gpay1 == null) {
        break missingId;
      }

      id = R.id.ifsc1;
      TextView ifsc1 = ViewBindings.findChildViewById(rootView, id);
      if (ifsc1 == null) {
        break missingId;
      }

      id = R.id.mobile1;
      TextView mobile1 = ViewBindings.findChildViewById(rootView, id);
      if (mobile1 == null) {
        break missingId;
      }

      id = R.id.paytm1;
      TextView paytm1 = ViewBindings.findChildViewById(rootView, id);
      if (paytm1 == null) {
        break missingId;
      }

      id = R.id.phonepe1;
      TextView phonepe1 = ViewBindings.findChildViewById(rootView, id);
      if (phonepe1 == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.profilebox1;
      LinearLayout profilebox1 = ViewBindings.findChildViewById(rootView, id);
      if (profilebox1 == null) {
        break missingId;
      }

      id = R.id.usr1;
      TextView usr1 = ViewBindings.findChildViewById(rootView, id);
      if (usr1 == null) {
        break missingId;
      }

      // Every lookup passed; the cast of rootView throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new FragmentProfileBinding((LinearLayout) rootView, acname1, acno1, bankname1, box1,
          box2, box3, editbt1, gpay1, ifsc1, mobile1, paytm1, phonepe1, points, profilebox1, usr1);
    }
    // Reached only through a break. For example, if ifsc1 is absent, the message ends with its
    // full resource name in package:id/ifsc1 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
