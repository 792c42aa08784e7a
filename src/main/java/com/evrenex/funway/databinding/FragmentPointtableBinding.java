/*
 * Binds the point-table layout, which has a LinearLayout root, to six required views: three
 * TextViews, a LinearLayout, a TableLayout and a RecyclerView. inflate creates the tree from
 * R.layout.fragment_pointtable and hands its root to bind. bind checks each id in a fixed order
 * and builds the object only if all six are found. Any missing view ends the build with a
 * NullPointerException naming that view's resource, so callers never receive a partly filled
 * binding.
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

public final class FragmentPointtableBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is separate from the six looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endate1;

  @NonNull
  public final LinearLayout pointtablebox1;

  @NonNull
  public final TableLayout pointtablelay1;

  @NonNull
  public final RecyclerView recyclerviewpoint1;

  @NonNull
  public final TextView stdate1;

  @NonNull
  public final TextView sub1;

  /**
   * Private, so the only way in is through bind, with all seven views already checked non-null.
   */
  private FragmentPointtableBinding(@NonNull LinearLayout rootView, @NonNull TextView endate1,
      @NonNull LinearLayout pointtablebox1, @NonNull TableLayout pointtablelay1,
      @NonNull RecyclerView recyclerviewpoint1, @NonNull TextView stdate1, @NonNull TextView sub1) {
    this.rootView = rootView;
    this.endate1 = endate1;
    this.pointtablebox1 = pointtablebox1;
    this.pointtablelay1 = pointtablelay1;
    this.recyclerviewpoint1 = recyclerviewpoint1;
    this.stdate1 = stdate1;
    this.sub1 = sub1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointtableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointtableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of this call because with attachment it would return the parent, and
    // bind must receive this layout's root.
    View root = inflater.inflate(R.layout.fragment_pointtable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointtableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order is endate1, pointtablebox1, pointtablelay1, recyclerviewpoint1, stdate1, sub1; the
    // first null stops the search, so with both endate1 and sub1 absent only endate1 is named.
    missingId: {
      id = R.id.endate1;
      TextView endate1 = ViewBindings.findChildViewById(rootView, id);
      if (endate1 == null) {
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

      // rootView is cast to LinearLayout here, which throws ClassCastException for any other root
      // type.
      return new FragmentPointtableBinding((LinearLayout) rootView, endate1, pointtablebox1,
          pointtablelay1, recyclerviewpoint1, stdate1, sub1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
