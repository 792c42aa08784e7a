/*
 * Wraps the home layout's inflated view tree in one object that holds typed references to nineteen
 * public views, one of which is the root itself. The static inflate overloads build the tree from
 * R.layout.fragment_home and hand its root to bind. bind looks up each required view by id and
 * calls the private constructor only when all of them are found. The root must be a
 * SwipeRefreshLayout, because bind casts it and exposes it twice, as getRoot and as swiperefresh1.
 * Every field is final, so the references stay fixed for the life of the object.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to SwipeRefreshLayout, so it is the same object as
   * swiperefresh1.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout addmoneybox1;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final LinearLayout box2;

  @NonNull
  public final LinearLayout deposit1;

  @NonNull
  public final LinearLayout deposit2;

  @NonNull
  public final LinearLayout grlink1;

  @NonNull
  public final LinearLayout grlink2;

  @NonNull
  public final TextView hometopnoti1;

  @NonNull
  public final RelativeLayout hometopnotibox1;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final LinearLayout kalotc1;

  @NonNull
  public final LinearLayout kalotc2;

  @NonNull
  public final TextView playgali1;

  @NonNull
  public final TextView playstr1;

  @NonNull
  public final RecyclerView recyclerview2;

  /**
   * Not looked up by id: bind assigns the root here, so this field and getRoot() return the same
   * view.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh1;

  @NonNull
  public final TextView toptxt1;

  @NonNull
  public final LinearLayout withdraw1;

  @NonNull
  public final LinearLayout withdraw2;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout addmoneybox1, @NonNull RelativeLayout box1,
      @NonNull LinearLayout box2, @NonNull LinearLayout deposit1,
      @NonNull LinearLayout deposit2, @NonNull LinearLayout grlink1,
      @NonNull LinearLayout grlink2, @NonNull TextView hometopnoti1,
      @NonNull RelativeLayout hometopnotibox1, @NonNull ImageView img1,
      @NonNull LinearLayout kalotc1, @NonNull LinearLayout kalotc2, @NonNull TextView playgali1,
      @NonNull TextView playstr1, @NonNull RecyclerView recyclerview2,
      @NonNull SwipeRefreshLayout swiperefresh1, @NonNull TextView toptxt1,
      @NonNull LinearLayout withdraw1, @NonNull LinearLayout withdraw2) {
    this.rootView = rootView;
    this.addmoneybox1 = addmoneybox1;
    this.box1 = box1;
    this.box2 = box2;
    this.deposit1 = deposit1;
    this.deposit2 = deposit2;
    this.grlink1 = grlink1;
    this.grlink2 = grlink2;
    this.hometopnoti1 = hometopnoti1;
    this.hometopnotibox1 = hometopnotibox1;
    this.img1 = img1;
    this.kalotc1 = kalotc1;
    this.kalotc2 = kalotc2;
    this.playgali1 = playgali1;
    this.playstr1 = playstr1;
    this.recyclerview2 = recyclerview2;
    this.swiperefresh1 = swiperefresh1;
    this.toptxt1 = toptxt1;
    this.withdraw1 = withdraw1;
    this.withdraw2 = withdraw2;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_ attributes are not resolved against any container
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because LayoutInflater.inflate returns the
    // parent rather than the new view when asked to attach, and bind needs the layout's own root.
    // Passing parent still lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing-view exception is thrown after the tree has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still set;
    // lookups run in a fixed order, so only the first absent view is reported.
    missingId: {
      id = R.id.addmoneybox1;
      // findChildViewById searches beneath rootView and yields null when no view has the id; the
      // result is assigned through a generic cast, so a view of another class with this id fails
      // with ClassCastException instead of the missing-view exception.
      LinearLayout addmoneybox1 = ViewBindings.findChildViewById(rootView, id);
      if (addmoneybox1 == null) {
        break missingId;
      }

      id = R.id.box1;
      RelativeLayout box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      LinearLayout box2 = ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.deposit1;
      LinearLayout deposit1 = ViewBindings.findChildViewById(rootView, id);
      if (deposit1 == null) {
        break missingId;
      }

      id = R.id.deposit2;
      LinearLayout deposit2 = ViewBindings.findChildViewById(rootView, id);
      if (deposit2 == null) {
        break missingId;
      }

      id = R.id.grlink1;
      LinearLayout grlink1 = ViewBindings.findChildViewById(rootView, id);
      if (grlink1 == null) {
        break missingId;
      }

      id = R.id.grlink2;
      LinearLayout grlink2 = ViewBindings.findChildViewById(rootView, id);
      if (grlink2 == null) {
        break missingId;
      }

      id = R.id.hometopnoti1;
      TextView hometopnoti1 = ViewBindings.findChildViewById(rootView, id);
      if (hometopnoti1 == null) {
        break missingId;
      }

      id = R.id.hometopnotibox1;
      RelativeLayout hometopnotibox1 = ViewBindings.findChildViewById(rootView, id);
      if (hometopnotibox1 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.kalotc1;
      LinearLayout kalotc1 = ViewBindings.findChildViewById(rootView, id);
      if (kalotc1 == null) {
        break missingId;
      }

      id = R.id.kalotc2;
      LinearLayout kalotc2 = ViewBindings.findChildViewById(rootView, id);
      if (kalotc2 == null) {
        break missingId;
      }

      id = R.id.playgali1;
      TextView playgali1 = ViewBindings.findChildViewById(rootView, id);
      if (playgali1 == null) {
        break missingId;
      }

      id = R.id.playstr1;
      TextView playstr1 = ViewBindings.findChildViewById(rootView, id);
      if (playstr1 == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
        break missingId;
      }

      // The root is not searched for; this cast throws ClassCastException if the layout's top view
      // is not a SwipeRefreshLayout, before the remaining lookups run.
      SwipeRefreshLayout swiperefresh1 = (SwipeRefreshLayout) rootView;

      id = R.id.toptxt1;
      TextView toptxt1 = ViewBindings.findChildViewById(rootView, id);
      if (toptxt1 == null) {
        break missingId;
      }

      id = R.id.withdraw1;
      LinearLayout withdraw1 = ViewBindings.findChildViewById(rootView, id);
      if (withdraw1 == null) {
        break missingId;
      }

      id = R.id.withdraw2;
      LinearLayout withdraw2 = ViewBindings.findChildViewById(rootView, id);
      if (withdraw2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; rootView is cast again for the root
      // field, so both root references point at one object.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, addmoneybox1, box1, box2,
          deposit1, deposit2, grlink1, grlink2, hometopnoti1, hometopnotibox1, img1, kalotc1,
          kalotc2, playgali1, playstr1, recyclerview2, swiperefresh1, toptxt1, withdraw1,
          withdraw2);
    }
    // Runs only after a break, with id holding the first missing id. Example: if box2 is absent,
    // id is R.id.box2 and the message ends in its full resource name, in the form package:id/box2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
