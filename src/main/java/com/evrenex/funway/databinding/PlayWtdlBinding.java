/*
 * Binds the play_wtdl layout, a LinearLayout holding two EditTexts, two Buttons and two
 * ImageButtons, all required. inflate creates the hierarchy and hands it to bind. bind checks
 * closebt1, mob1, nam1, printbt1, selectcn1 and sendbt1 in that order and builds the holder only
 * when every one is found. Callers then reach the inputs and buttons through the public final
 * fields.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class PlayWtdlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closebt1;

  @NonNull
  public final EditText mob1;

  @NonNull
  public final EditText nam1;

  @NonNull
  public final Button printbt1;

  @NonNull
  public final ImageButton selectcn1;

  @NonNull
  public final Button sendbt1;

  private PlayWtdlBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closebt1,
      @NonNull EditText mob1, @NonNull EditText nam1, @NonNull Button printbt1,
      @NonNull ImageButton selectcn1, @NonNull Button sendbt1) {
    this.rootView = rootView;
    this.closebt1 = closebt1;
    this.mob1 = mob1;
    this.nam1 = nam1;
    this.printbt1 = printbt1;
    this.selectcn1 = selectcn1;
    this.sendbt1 = sendbt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayWtdlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is returned detached and without layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayWtdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, and it needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.play_wtdl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayWtdlBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.closebt1;
      ImageButton closebt1 = ViewBindings.findChildViewById(rootView, id);
      if (closebt1 == null) {
        break missingId;
      }

      id = R.id.mob1;
      // Each lookup's result is cast to the declared type on assignment. If mob1 names, say, a
      // TextView that is not an EditText, ClassCastException is thrown here rather than the
      // missing-view error.
      EditText mob1 = ViewBindings.findChildViewById(rootView, id);
      if (mob1 == null) {
        break missingId;
      }

      id = R.id.nam1;
      EditText nam1 = ViewBindings.findChildViewById(rootView, id);
      if (nam1 == null) {
        break missingId;
      }

      id = R.id.printbt1;
      Button printbt1 = ViewBindings.findChildViewById(rootView, id);
      if (printbt1 == null) {
        break missingId;
      }

      id = R.id.selectcn1;
      ImageButton selectcn1 = ViewBindings.findChildViewById(rootView, id);
      if (selectcn1 == null) {
        break missingId;
      }

      id = R.id.sendbt1;
      Button sendbt1 = ViewBindings.findChildViewById(rootView, id);
      if (sendbt1 == null) {
        break missingId;
      }

      return new PlayWtdlBinding((LinearLayout) rootView, closebt1, mob1, nam1, printbt1, selectcn1,
          sendbt1);
    }
    // Example: if closebt1 through printbt1 exist but selectcn1 does not, id is R.id.selectcn1
    // here and sendbt1 was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
