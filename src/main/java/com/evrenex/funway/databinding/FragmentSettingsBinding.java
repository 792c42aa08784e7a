/*
 * Gives typed, non-null access to the five named views of the fragment_settings layout: two
 * AutoCompleteTextViews, a LinearLayout, a Material TextInputEditText and a Button. Inflating and
 * binding form one path: each inflate builds the tree and calls bind. bind finds each required
 * view or throws, and only then builds the object.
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
import com.evrenex.funway.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView connmode1;

  @NonNull
  public final LinearLayout gamebox1;

  @NonNull
  public final AutoCompleteTextView papersize1;

  @NonNull
  public final TextInputEditText printername1;

  @NonNull
  public final Button save1;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView connmode1, @NonNull LinearLayout gamebox1,
      @NonNull AutoCompleteTextView papersize1, @NonNull TextInputEditText printername1,
      @NonNull Button save1) {
    this.rootView = rootView;
    this.connmode1 = connmode1;
    this.gamebox1 = gamebox1;
    this.papersize1 = papersize1;
    this.printername1 = printername1;
    this.save1 = save1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters even when it is not attached. A true attachToParent with a
   * null parent fails at addView.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Searching stops at the first id that resolves to null, and id is left holding it. Example:
    // if connmode1 and gamebox1 exist but papersize1 does not, the message names papersize1, and
    // printername1 and save1 are not checked.
    missingId: {
      id = R.id.connmode1;
      AutoCompleteTextView connmode1 = ViewBindings.findChildViewById(rootView, id);
      if (connmode1 == null) {
        break missingId;
      }

      id = R.id.gamebox1;
      LinearLayout gamebox1 = ViewBindings.findChildViewById(rootView, id);
      if (gamebox1 == null) {
        break missingId;
      }

      id = R.id.papersize1;
      AutoCompleteTextView papersize1 = ViewBindings.findChildViewById(rootView, id);
      if (papersize1 == null) {
        break missingId;
      }

      id = R.id.printername1;
      TextInputEditText printername1 = ViewBindings.findChildViewById(rootView, id);
      if (printername1 == null) {
        break missingId;
      }

      id = R.id.save1;
      Button save1 = ViewBindings.findChildViewById(rootView, id);
      if (save1 == null) {
        break missingId;
      }

      // Every local is non-null at this point; the cast still needs the layout's root to be a
      // LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, connmode1, gamebox1, papersize1,
          printername1, save1);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
