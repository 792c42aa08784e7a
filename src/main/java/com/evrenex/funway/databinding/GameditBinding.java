/*
 * Gives typed, non-null access to the gamedit layout's three named views: an ImageButton, an
 * EditText and a Button. The inflate overloads build the tree and delegate to bind. bind finds all
 * three views under the root or throws, and then wraps them with the LinearLayout root.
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

public final class GameditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closebt1;

  @NonNull
  public final EditText point1;

  @NonNull
  public final Button sendbt1;

  private GameditBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closebt1,
      @NonNull EditText point1, @NonNull Button sendbt1) {
    this.rootView = rootView;
    this.closebt1 = closebt1;
    this.point1 = point1;
    this.sendbt1 = sendbt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout parameters but attaches only when asked, and then
   * parent must be non-null.
   */
  @NonNull
  public static GameditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gamedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Three lookups in order; if closebt1 exists but point1 does not, id is left as R.id.point1,
    // and sendbt1 is never searched.
    missingId: {
      id = R.id.closebt1;
      ImageButton closebt1 = ViewBindings.findChildViewById(rootView, id);
      if (closebt1 == null) {
        break missingId;
      }

      id = R.id.point1;
      EditText point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.sendbt1;
      Button sendbt1 = ViewBindings.findChildViewById(rootView, id);
      if (sendbt1 == null) {
        break missingId;
      }

      // The cast requires the root of gamedit to be a LinearLayout.
      return new GameditBinding((LinearLayout) rootView, closebt1, point1, sendbt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
