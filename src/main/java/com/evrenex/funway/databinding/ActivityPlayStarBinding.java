/*
 * Binds the activity_play_star layout to typed, final references for its 14 required views.
 * inflate creates the view tree and hands its root to bind; bind can also be called on a root
 * inflated elsewhere, such as an Activity's content view. bind resolves each id in a fixed order
 * and builds the holder only after all are found, so no public field is ever null. The first
 * absent id aborts binding with an exception that names it.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrenex.funway.R;

public final class ActivityPlayStarBinding implements ViewBinding {
  /**
   * Top view of the layout, kept for getRoot; it is the exact view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addbid1;

  @NonNull
  public final AutoCompleteTextView autocom1;

  @NonNull
  public final TextInputLayout digit1;

  @NonNull
  public final TextView dptopbt1;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final TableLayout playtbl2;

  @NonNull
  public final TextInputEditText points1;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final TextView sptopbt1;

  @NonNull
  public final TextView stopbt1;

  @NonNull
  public final Button submitgame1;

  @NonNull
  public final TextView totaltxt1;

  @NonNull
  public final EditText totaltxt5;

  @NonNull
  public final TextView tptopbt1;

  /**
   * Private, so every instance comes through bind with all arguments already checked; fields are
   * final and set only here.
   */
  private ActivityPlayStarBinding(@NonNull LinearLayout rootView, @NonNull Button addbid1,
      @NonNull AutoCompleteTextView autocom1, @NonNull TextInputLayout digit1,
      @NonNull TextView dptopbt1, @NonNull LinearLayout line4, @NonNull TableLayout playtbl2,
      @NonNull TextInputEditText points1, @NonNull RecyclerView recyclerview1,
      @NonNull TextView sptopbt1, @NonNull TextView stopbt1, @NonNull Button submitgame1,
      @NonNull TextView totaltxt1, @NonNull EditText totaltxt5, @NonNull TextView tptopbt1) {
    this.rootView = rootView;
    this.addbid1 = addbid1;
    this.autocom1 = autocom1;
    this.digit1 = digit1;
    this.dptopbt1 = dptopbt1;
    this.line4 = line4;
    this.playtbl2 = playtbl2;
    this.points1 = points1;
    this.recyclerview1 = recyclerview1;
    this.sptopbt1 = sptopbt1;
    this.stopbt1 = stopbt1;
    this.submitgame1 = submitgame1;
    this.totaltxt1 = totaltxt1;
    this.totaltxt5 = totaltxt5;
    this.tptopbt1 = tptopbt1;
  }

  /**
   * Returns the root bind received, typed as LinearLayout so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent, so the returned root is detached and
   * must be placed by the caller.
   */
  @NonNull
  public static ActivityPlayStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a null parent is allowed only when attachToParent is false, since the attach
   * step calls addView on parent.
   */
  @NonNull
  public static ActivityPlayStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout's own root; passing the
    // parent still gives that root matching LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_play_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if a found view
   * or rootView has an incompatible type.
   */
  @NonNull
  public static ActivityPlayStarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: the return inside it runs only when every lookup succeeds, and each break
    // jumps to the throw below; because id is set before each lookup, it names exactly the view
    // that was missing.
    missingId: {
      id = R.id.addbid1;
      // The inferred generic type follows the local, so a view with this id but an unrelated class
      // fails with ClassCastException here rather than returning null.
      Button addbid1 = ViewBindings.findChildViewById(rootView, id);
      if (addbid1 == null) {
        break missingId;
      }

      id = R.id.autocom1;
      AutoCompleteTextView autocom1 = ViewBindings.findChildViewById(rootView, id);
      if (autocom1 == null) {
        break missingId;
      }

      id = R.id.digit1;
      TextInputLayout digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      // Example: if addbid1, autocom1 and digit1 are found but dptopbt1 is absent, the break
      // leaves id at R.id.dptopbt1, the message names dptopbt1, and the ten later ids are not
      // looked up.
      id = R.id.dptopbt1;
      TextView dptopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (dptopbt1 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.playtbl2;
      TableLayout playtbl2 = ViewBindings.findChildViewById(rootView, id);
      if (playtbl2 == null) {
        break missingId;
      }

      id = R.id.points1;
      TextInputEditText points1 = ViewBindings.findChildViewById(rootView, id);
      if (points1 == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.sptopbt1;
      TextView sptopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (sptopbt1 == null) {
        break missingId;
      }

      id = R.id.stopbt1;
      TextView stopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (stopbt1 == null) {
        break missingId;
      }

      id = R.id.submitgame1;
      Button submitgame1 = ViewBindings.findChildViewById(rootView, id);
      if (submitgame1 == null) {
        break missingId;
      }

      id = R.id.totaltxt1;
      TextView totaltxt1 = ViewBindings.findChildViewById(rootView, id);
      if (totaltxt1 == null) {
        break missingId;
      }

      id = R.id.totaltxt5;
      EditText totaltxt5 = ViewBindings.findChildViewById(rootView, id);
      if (totaltxt5 == null) {
        break missingId;
      }

      id = R.id.tptopbt1;
      TextView tptopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (tptopbt1 == null) {
        break missingId;
      }

      // Reached only after all 14 lookups succeed; rootView is cast only at this point, so a wrong
      // root type surfaces after the ids are confirmed.
      return new ActivityPlayStarBinding((LinearLayout) rootView, addbid1, autocom1, digit1,
          dptopbt1, line4, playtbl2, points1, recyclerview1, sptopbt1, stopbt1, submitgame1,
          totaltxt1, totaltxt5, tptopbt1);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
