/*
 * Gives typed, non-null access to seven named views of the fragment_winning layout, among them a
 * TableLayout and a RecyclerView. The two inflate overloads differ only in whether a parent is
 * supplied and attached; both end in bind. bind requires every view, so a layout without one of
 * these ids cannot produce a binding. The constructor is private and is only reached once every
 * lookup has succeeded.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class FragmentWinningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endate1;

  @NonNull
  public final LinearLayout historybox1;

  @NonNull
  public final TableLayout playtbl2;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final TextView stdate1;

  @NonNull
  public final TextView sub1;

  @NonNull
  public final TextView totg1;

  /**
   * Stores each view as found; nothing is checked here, because bind has already checked every
   * argument.
   */
  private FragmentWinningBinding(@NonNull LinearLayout rootView, @NonNull TextView endate1,
      @NonNull LinearLayout historybox1, @NonNull TableLayout playtbl2,
      @NonNull RecyclerView recyclerview2, @NonNull TextView stdate1, @NonNull TextView sub1,
      @NonNull TextView totg1) {
    this.rootView = rootView;
    this.endate1 = endate1;
    this.historybox1 = historybox1;
    this.playtbl2 = playtbl2;
    this.recyclerview2 = recyclerview2;
    this.stdate1 = stdate1;
    this.sub1 = sub1;
    this.totg1 = totg1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while keeping its attach flag false lets the root get layout
   * parameters suited to parent. The optional addView that follows needs parent to be non-null.
   */
  @NonNull
  public static FragmentWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_winning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinningBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each id is written to id before its lookup, so the value left after a break identifies the
    // failure. Example: a layout lacking historybox1 exits here with id equal to R.id.historybox1,
    // after only endate1 has been found.
    missingId: {
      id = R.id.endate1;
      TextView endate1 = ViewBindings.findChildViewById(rootView, id);
      if (endate1 == null) {
        break missingId;
      }

      id = R.id.historybox1;
      LinearLayout historybox1 = ViewBindings.findChildViewById(rootView, id);
      if (historybox1 == null) {
        break missingId;
      }

      id = R.id.playtbl2;
      TableLayout playtbl2 = ViewBindings.findChildViewById(rootView, id);
      if (playtbl2 == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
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

      // The root of fragment_winning must be a LinearLayout for this cast; otherwise
      // ClassCastException is thrown after all seven lookups.
      return new FragmentWinningBinding((LinearLayout) rootView, endate1, historybox1, playtbl2,
          recyclerview2, stdate1, sub1, totg1);
    }
    // Builds the error text from the full resource name of the missing id, then throws, so bind
    // never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
