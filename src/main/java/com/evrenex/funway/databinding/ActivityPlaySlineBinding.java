/*
 * Binds the activity_play_sline layout's five required views to final fields of one holder.
 * inflate builds the view tree from the layout and passes its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind checks the ids in a fixed order and throws on the
 * first absent one, so a returned instance never holds a null view.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evrenex.funway.R;

public final class ActivityPlaySlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview1;

  @NonNull
  public final TextInputLayout opencl1;

  @NonNull
  public final TextView ratetxt1;

  @NonNull
  public final Button reschart1;

  @NonNull
  public final AutoCompleteTextView smrname1;

  /**
   * Only bind calls this, and only once every view has been found.
   */
  private ActivityPlaySlineBinding(@NonNull LinearLayout rootView, @NonNull ListView listview1,
      @NonNull TextInputLayout opencl1, @NonNull TextView ratetxt1, @NonNull Button reschart1,
      @NonNull AutoCompleteTextView smrname1) {
    this.rootView = rootView;
    this.listview1 = listview1;
    this.opencl1 = opencl1;
    this.ratetxt1 = ratetxt1;
    this.reschart1 = reschart1;
    this.smrname1 = smrname1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaySlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; otherwise the parent only lends LayoutParams to
   * the inflated root, which stays detached.
   */
  @NonNull
  public static ActivityPlaySlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_sline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaySlineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any break skips the return and lands on the throw, with id holding the last id tried.
    // Example: with listview1 and opencl1 present but ratetxt1 missing, the exception names
    // ratetxt1, and reschart1 and smrname1 are never checked.
    missingId: {
      id = R.id.listview1;
      ListView listview1 = ViewBindings.findChildViewById(rootView, id);
      if (listview1 == null) {
        break missingId;
      }

      id = R.id.opencl1;
      TextInputLayout opencl1 = ViewBindings.findChildViewById(rootView, id);
      if (opencl1 == null) {
        break missingId;
      }

      id = R.id.ratetxt1;
      TextView ratetxt1 = ViewBindings.findChildViewById(rootView, id);
      if (ratetxt1 == null) {
        break missingId;
      }

      id = R.id.reschart1;
      Button reschart1 = ViewBindings.findChildViewById(rootView, id);
      if (reschart1 == null) {
        break missingId;
      }

      id = R.id.smrname1;
      AutoCompleteTextView smrname1 = ViewBindings.findChildViewById(rootView, id);
      if (smrname1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a wrong root type shows up as
      // ClassCastException after the ids are confirmed.
      return new ActivityPlaySlineBinding((LinearLayout) rootView, listview1, opencl1, ratetxt1,
          reschart1, smrname1);
    }
    // Resolves the failing numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
