/*
 * Wraps one inflated list_item_rec row, a TableRow, and exposes its four required children as
 * public final fields so callers need no repeated findViewById calls. Both inflate overloads end
 * in bind, which checks each required id under the root in a fixed order. It then either returns a
 * filled holder or throws naming the first id that is absent. Each inflate or bind call yields a
 * new instance over the views it was given.
 */
package com.evrenex.funway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrenex.funway.R;

public final class ListItemRecBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView gamedel1;

  @NonNull
  public final TextView gamedigit1;

  @NonNull
  public final TextView gamepoint1;

  @NonNull
  public final TextView gametype1;

  private ListItemRecBinding(@NonNull TableRow rootView, @NonNull ImageView gamedel1,
      @NonNull TextView gamedigit1, @NonNull TextView gamepoint1, @NonNull TextView gametype1) {
    this.rootView = rootView;
    this.gamedel1 = gamedel1;
    this.gamedigit1 = gamedigit1;
    this.gamepoint1 = gamepoint1;
    this.gametype1 = gametype1;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. False is given so the parent only contributes
    // layout parameters, and the row is added by hand below if requested.
    View root = inflater.inflate(R.layout.list_item_rec, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.gamedel1;
      ImageView gamedel1 = ViewBindings.findChildViewById(rootView, id);
      if (gamedel1 == null) {
        break missingId;
      }

      id = R.id.gamedigit1;
      TextView gamedigit1 = ViewBindings.findChildViewById(rootView, id);
      if (gamedigit1 == null) {
        break missingId;
      }

      id = R.id.gamepoint1;
      TextView gamepoint1 = ViewBindings.findChildViewById(rootView, id);
      if (gamepoint1 == null) {
        break missingId;
      }

      id = R.id.gametype1;
      TextView gametype1 = ViewBindings.findChildViewById(rootView, id);
      if (gametype1 == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a layout whose root is not a
      // TableRow throws ClassCastException rather than the missing-view error.
      return new ListItemRecBinding((TableRow) rootView, gamedel1, gamedigit1, gamepoint1,
          gametype1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
