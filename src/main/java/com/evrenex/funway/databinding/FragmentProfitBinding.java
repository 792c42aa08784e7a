/*
 * Gives typed, non-null access to the fourteen named views of the fragment_profit layout, so
 * callers do not look each one up themselves. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds every required view under that root in a fixed order and hands them
 * all to the private constructor in one call. A binding object therefore exists only when every
 * view was found; if any is absent, bind throws before any object is made. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class FragmentProfitBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, kept under its narrower LinearLayout type so getRoot
   * returns it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endate1;

  @NonNull
  public final TextView gamedate1;

  @NonNull
  public final CardView hislistid1;

  @NonNull
  public final TextView pamt1;

  @NonNull
  public final LinearLayout pointtablebox1;

  @NonNull
  public final TableLayout pointtablelay1;

  @NonNull
  public final TextView proftxt1;

  @NonNull
  public final RecyclerView recyclerviewpoint1;

  @NonNull
  public final TextView stdate1;

  @NonNull
  public final TextView sub1;

  @NonNull
  public final TextView totg1;

  @NonNull
  public final TextView totgame1;

  @NonNull
  public final TextView totw1;

  @NonNull
  public final TextView totwin1;

  /**
   * Private, so every instance comes from bind, which has already rejected any null argument.
   */
  private FragmentProfitBinding(@NonNull LinearLayout rootView, @NonNull TextView endate1,
      @NonNull TextView gamedate1, @NonNull CardView hislistid1, @NonNull TextView pamt1,
      @NonNull LinearLayout pointtablebox1, @NonNull TableLayout pointtablelay1,
      @NonNull TextView proftxt1, @NonNull RecyclerView recyclerviewpoint1,
      @NonNull TextView stdate1, @NonNull TextView sub1, @NonNull TextView totg1,
      @NonNull TextView totgame1, @NonNull TextView totw1, @NonNull TextView totwin1) {
    this.rootView = rootView;
    this.endate1 = endate1;
    this.gamedate1 = gamedate1;
    this.hislistid1 = hislistid1;
    this.pamt1 = pamt1;
    this.pointtablebox1 = pointtablebox1;
    this.pointtablelay1 = pointtablelay1;
    this.proftxt1 = proftxt1;
    this.recyclerviewpoint1 = recyclerviewpoint1;
    this.stdate1 = stdate1;
    this.sub1 = sub1;
    this.totg1 = totg1;
    this.totgame1 = totgame1;
    this.totw1 = totw1;
    this.totwin1 = totwin1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but is told not to attach, so the root's layout parameters are still
   * built for that parent's type; attaching is then done here with addView. When attachToParent is
   * true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on a root inflated by any means, as long as it holds every required id. The root itself
   * must be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentProfitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    // Example: if endate1 is found but gamedate1 is not, the block exits with id equal to
    // R.id.gamedate1, and none of the remaining twelve lookups run. When several views are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.endate1;
      TextView endate1 = ViewBindings.findChildViewById(rootView, id);
      if (endate1 == null) {
        break missingId;
      }

      id = R.id.gamedate1;
      TextView gamedate1 = ViewBindings.findChildViewById(rootView, id);
      if (gamedate1 == null) {
        break missingId;
      }

      id = R.id.hislistid1;
      CardView hislistid1 = ViewBindings.findChildViewById(rootView, id);
      if (hislistid1 == null) {
        break missingId;
      }

      id = R.id.pamt1;
      TextView pamt1 = ViewBindings.findChildViewById(rootView, id);
      if (pamt1 == null) {
        break missingId;
      }

      id = R.id.pointtablebox1;
      LinearLayout pointtablebox1 = ViewBindings.findChildViewById(rootView, id);
      if (pointtablebox1 == null) {
        break missingId;
      }

      id = R.id.pointtablelay1;
      TableLayout pointtablelay1 = ViewBindings.findChildViewById(rootView, id);
      if (pointtablelay1 == null) {
        break missingId;
      }

      id = R.id.proftxt1;
      TextView proftxt1 = ViewBindings.findChildViewById(rootView, id);
      if (proftxt1 == null) {
        break missingId;
      }

      id = R.id.recyclerviewpoint1;
      RecyclerView recyclerviewpoint1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewpoint1 == null) {
        break missingId;
      }

      id = R.id.stdate1;
      TextView stdate1 = ViewBindings.findChildViewById(rootView, id);
      if (stdate1 == null) {
        break missingId;
      }

      id = R.id.sub1;
      TextView sub1 = ViewBindings.findChildViewById(rootView, id);
      if (sub1 == null) {
        break missingId;
      }

      id = R.id.totg1;
      TextView totg1 = ViewBindings.findChildViewById(rootView, id);
      if (totg1 == null) {
        break missingId;
      }

      id = R.id.totgame1;
      TextView totgame1 = ViewBindings.findChildViewById(rootView, id);
      if (totgame1 == null) {
        break missingId;
      }

      id = R.id.totw1;
      TextView totw1 = ViewBindings.findChildViewById(rootView, id);
      if (totw1 == null) {
        break missingId;
      }

      id = R.id.totwin1;
      TextView totwin1 = ViewBindings.findChildViewById(rootView, id);
      if (totwin1 == null) {
        break missingId;
      }

      return new FragmentProfitBinding((LinearLayout) rootView, endate1, gamedate1, hislistid1,
          pamt1, pointtablebox1, pointtablelay1, proftxt1, recyclerviewpoint1, stdate1, sub1, totg1,
          totgame1, totw1, totwin1);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/gamedate1 in
    // the example above, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
