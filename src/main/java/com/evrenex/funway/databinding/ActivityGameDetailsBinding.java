/*
 * Binds the activity_game_details layout, a LinearLayout root with twelve required child views.
 * These are six TextViews for date, market, slip number and total, paid and won text, plus paid
 * and print buttons, a TableLayout, a RecyclerView, an EditText and an inner LinearLayout. Both
 * inflate overloads end in bind, which looks up each view in a set order. It returns a binding
 * only if all twelve exist, and otherwise throws a NullPointerException naming the first one that
 * is missing.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.evrenex.funway.R;

public final class ActivityGameDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datetime1;

  @NonNull
  public final TextView mrname1;

  @NonNull
  public final Button paid1;

  @NonNull
  public final TextView paidtxt1;

  @NonNull
  public final TableLayout playtbl2;

  @NonNull
  public final Button printgame1;

  @NonNull
  public final RecyclerView recyclerview3;

  @NonNull
  public final TextView slipno2;

  @NonNull
  public final TextView totaltxt1;

  @NonNull
  public final EditText totaltxt5;

  /**
   * This inner LinearLayout is separate from the root, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout wontb1;

  @NonNull
  public final TextView wontxt1;

  private ActivityGameDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView datetime1,
      @NonNull TextView mrname1, @NonNull Button paid1, @NonNull TextView paidtxt1,
      @NonNull TableLayout playtbl2, @NonNull Button printgame1,
      @NonNull RecyclerView recyclerview3, @NonNull TextView slipno2, @NonNull TextView totaltxt1,
      @NonNull EditText totaltxt5, @NonNull LinearLayout wontb1, @NonNull TextView wontxt1) {
    this.rootView = rootView;
    this.datetime1 = datetime1;
    this.mrname1 = mrname1;
    this.paid1 = paid1;
    this.paidtxt1 = paidtxt1;
    this.playtbl2 = playtbl2;
    this.printgame1 = printgame1;
    this.recyclerview3 = recyclerview3;
    this.slipno2 = slipno2;
    this.totaltxt1 = totaltxt1;
    this.totaltxt5 = totaltxt5;
    this.wontb1 = wontb1;
    this.wontxt1 = wontxt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is set, so inflate returns the layout root and
    // bind receives it directly.
    View root = inflater.inflate(R.layout.activity_game_details, parent, false);
    if (attachToParent) {
      // Adding the root manually needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so after a break id holds the ID that was not found.
    // If recyclerview3 is the first absent view, the later lookups never run and the error names
    // recyclerview3.
    missingId: {
      id = R.id.datetime1;
      // The generic lookup casts to the declared class, so a view with this ID but another type
      // throws ClassCastException rather than reaching the missing-ID path.
      TextView datetime1 = ViewBindings.findChildViewById(rootView, id);
      if (datetime1 == null) {
        break missingId;
      }

      id = R.id.mrname1;
      TextView mrname1 = ViewBindings.findChildViewById(rootView, id);
      if (mrname1 == null) {
        break missingId;
      }

      id = R.id.paid1;
      Button paid1 = ViewBindings.findChildViewById(rootView, id);
      if (paid1 == null) {
        break missingId;
      }

      id = R.id.paidtxt1;
      TextView paidtxt1 = ViewBindings.findChildViewById(rootView, id);
      if (paidtxt1 == null) {
        break missingId;
      }

      id = R.id.playtbl2;
      TableLayout playtbl2 = ViewBindings.findChildViewById(rootView, id);
      if (playtbl2 == null) {
        break missingId;
      }

      id = R.id.printgame1;
      Button printgame1 = ViewBindings.findChildViewById(rootView, id);
      if (printgame1 == null) {
        break missingId;
      }

      id = R.id.recyclerview3;
      RecyclerView recyclerview3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview3 == null) {
        break missingId;
      }

      id = R.id.slipno2;
      TextView slipno2 = ViewBindings.findChildViewById(rootView, id);
      if (slipno2 == null) {
        break missingId;
      }

      id = R.id.totaltxt1;
      TextView totaltxt1 = ViewBindings.findChildViewById(rootView, id);
      if (totaltxt1 == null) {
        break missingId;
      }

      id = R.id.totaltxt5;
      // totaltxt5 is an EditText, unlike totaltxt1, which is a TextView.
      EditText totaltxt5 = ViewBindings.findChildViewById(rootView, id);
      if (totaltxt5 == null) {
        break missingId;
      }

      id = R.id.wontb1;
      LinearLayout wontb1 = ViewBindings.findChildViewById(rootView, id);
      if (wontb1 == null) {
        break missingId;
      }

      id = R.id.wontxt1;
      TextView wontxt1 = ViewBindings.findChildViewById(rootView, id);
      if (wontxt1 == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups succeed, so every field honours its NonNull
      // annotation.
      return new ActivityGameDetailsBinding((LinearLayout) rootView, datetime1, mrname1, paid1,
          paidtxt1, playtbl2, printgame1, recyclerview3, slipno2, totaltxt1, totaltxt5, wontb1,
          wontxt1);
    }
    // The resource name of the missing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
