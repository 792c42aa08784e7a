/*
 * Binds the activity_play_game layout to typed, final view references, so callers reach its 22
 * required views without repeated lookups. Callers get an instance from inflate, which builds the
 * view tree and hands its root to bind, or they call bind directly on a root inflated elsewhere.
 * bind looks up every id before calling the private constructor, so every public field is non-null
 * once an instance exists. A layout missing any of these ids fails inside bind with an exception
 * naming that id, instead of failing later at first use.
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

public final class ActivityPlayGameBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the view it receives to LinearLayout, so a root of
   * another type fails with ClassCastException and no instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addbid1;

  @NonNull
  public final AutoCompleteTextView autocom1;

  @NonNull
  public final AutoCompleteTextView autocom2;

  @NonNull
  public final AutoCompleteTextView autocom3;

  @NonNull
  public final TextInputLayout digit1;

  @NonNull
  public final TextInputLayout digit2;

  @NonNull
  public final TextView doubletopbt1;

  @NonNull
  public final TextView fstopbt1;

  @NonNull
  public final LinearLayout gtypbox1;

  @NonNull
  public final TextView hstopbt1;

  @NonNull
  public final TextView jtopbt1;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final TextInputLayout opencl1;

  @NonNull
  public final TableLayout playtbl2;

  @NonNull
  public final TextInputEditText points1;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final TextView singletopbt1;

  @NonNull
  public final TextView stopbt1;

  @NonNull
  public final Button submitgame1;

  @NonNull
  public final TextView totaltxt1;

  @NonNull
  public final EditText totaltxt5;

  @NonNull
  public final TextView tripletopbt1;

  /**
   * Private, so instances come only from bind, after each argument has been checked non-null;
   * every field is assigned once here and never changes.
   */
  private ActivityPlayGameBinding(@NonNull LinearLayout rootView, @NonNull Button addbid1,
      @NonNull AutoCompleteTextView autocom1, @NonNull AutoCompleteTextView autocom2,
      @NonNull AutoCompleteTextView autocom3, @NonNull TextInputLayout digit1,
      @NonNull TextInputLayout digit2, @NonNull TextView doubletopbt1, @NonNull TextView fstopbt1,
      @NonNull LinearLayout gtypbox1, @NonNull TextView hstopbt1, @NonNull TextView jtopbt1,
      @NonNull LinearLayout line4, @NonNull TextInputLayout opencl1, @NonNull TableLayout playtbl2,
      @NonNull TextInputEditText points1, @NonNull RecyclerView recyclerview1,
      @NonNull TextView singletopbt1, @NonNull TextView stopbt1, @NonNull Button submitgame1,
      @NonNull TextView totaltxt1, @NonNull EditText totaltxt5, @NonNull TextView tripletopbt1) {
    this.rootView = rootView;
    this.addbid1 = addbid1;
    this.autocom1 = autocom1;
    this.autocom2 = autocom2;
    this.autocom3 = autocom3;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.doubletopbt1 = doubletopbt1;
    this.fstopbt1 = fstopbt1;
    this.gtypbox1 = gtypbox1;
    this.hstopbt1 = hstopbt1;
    this.jtopbt1 = jtopbt1;
    this.line4 = line4;
    this.opencl1 = opencl1;
    this.playtbl2 = playtbl2;
    this.points1 = points1;
    this.recyclerview1 = recyclerview1;
    this.singletopbt1 = singletopbt1;
    this.stopbt1 = stopbt1;
    this.submitgame1 = submitgame1;
    this.totaltxt1 = totaltxt1;
    this.totaltxt5 = totaltxt5;
    this.tripletopbt1 = tripletopbt1;
  }

  /**
   * Satisfies ViewBinding by returning the same view bind received, already typed as LinearLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is left unattached and its layout_ attributes get no parent to
   * apply to; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityPlayGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static ActivityPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given: the parent still supplies LayoutParams for the
    // root, but LayoutInflater then returns the layout's own top view rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_play_game, parent, false);
    // Attaching by hand after inflation has the same effect as inflating with attach true, while
    // root still points at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required id is absent below rootView, and
   * ClassCastException if a found view or rootView itself has an incompatible type.
   */
  @NonNull
  public static ActivityPlayGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block, while full
    // success returns from inside it, so the code after the block runs only on a miss; id is
    // reassigned before each lookup, so at the break it holds the id that failed.
    missingId: {
      id = R.id.addbid1;
      // The generic result is typed by the local it is assigned to, so a view with this id but an
      // unrelated class throws ClassCastException here rather than yielding null.
      Button addbid1 = ViewBindings.findChildViewById(rootView, id);
      if (addbid1 == null) {
        break missingId;
      }

      id = R.id.autocom1;
      AutoCompleteTextView autocom1 = ViewBindings.findChildViewById(rootView, id);
      if (autocom1 == null) {
        break missingId;
      }

      // Example: if addbid1 and autocom1 are found but autocom2 is absent, id equals R.id.autocom2
      // at the break, the message names autocom2, and the 19 later ids are never looked up.
      id = R.id.autocom2;
      AutoCompleteTextView autocom2 = ViewBindings.findChildViewById(rootView, id);
      if (autocom2 == null) {
        break missingId;
      }

      id = R.id.autocom3;
      AutoCompleteTextView autocom3 = ViewBindings.findChildViewById(rootView, id);
      if (autocom3 == null) {
        break missingId;
      }

      id = R.id.digit1;
      TextInputLayout digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit2;
      TextInputLayout digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.doubletopbt1;
      TextView doubletopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (doubletopbt1 == null) {
        break missingId;
      }

      id = R.id.fstopbt1;
      TextView fstopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (fstopbt1 == null) {
        break missingId;
      }

      id = R.id.gtypbox1;
      LinearLayout gtypbox1 = ViewBindings.findChildViewById(rootView, id);
      if (gtypbox1 == null) {
        break missingId;
      }

      id = R.id.hstopbt1;
      TextView hstopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (hstopbt1 == null) {
        break missingId;
      }

      id = R.id.jtopbt1;
      TextView jtopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (jtopbt1 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.opencl1;
      TextInputLayout opencl1 = ViewBindings.findChildViewById(rootView, id);
      if (opencl1 == null) {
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

      id = R.id.singletopbt1;
      TextView singletopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (singletopbt1 == null) {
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

      id = R.id.tripletopbt1;
      TextView tripletopbt1 = ViewBindings.findChildViewById(rootView, id);
      if (tripletopbt1 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast of rootView to LinearLayout happens
      // here, after every id has been confirmed.
      return new ActivityPlayGameBinding((LinearLayout) rootView, addbid1, autocom1, autocom2,
          autocom3, digit1, digit2, doubletopbt1, fstopbt1, gtypbox1, hstopbt1, jtopbt1, line4,
          opencl1, playtbl2, points1, recyclerview1, singletopbt1, stopbt1, submitgame1, totaltxt1,
          totaltxt5, tripletopbt1);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id as written in the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception stops the caller at the point of binding instead of leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
