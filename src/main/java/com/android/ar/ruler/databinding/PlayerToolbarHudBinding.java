/*
 * Binds the player toolbar layout, holding the root ConstraintLayout and three children looked up
 * by ID. The inflate overloads load the layout and delegate to bind. bind resolves
 * goBackFromPlayer, toolbarPlayer and toolbarTV in that order and throws for the first one absent.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class PlayerToolbarHudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView goBackFromPlayer;

  @NonNull
  public final Toolbar toolbarPlayer;

  @NonNull
  public final TextView toolbarTV;

  private PlayerToolbarHudBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView goBackFromPlayer, @NonNull Toolbar toolbarPlayer,
      @NonNull TextView toolbarTV) {
    this.rootView = rootView;
    this.goBackFromPlayer = goBackFromPlayer;
    this.toolbarPlayer = toolbarPlayer;
    this.toolbarTV = toolbarTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerToolbarHudBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerToolbarHudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so bind always receives the layout's own root. When
    // attachToParent is true, the parent gets the root through addView and must be non-null.
    View root = inflater.inflate(R.layout.player_toolbar_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerToolbarHudBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.goBackFromPlayer;
      ImageFilterView goBackFromPlayer = ViewBindings.findChildViewById(rootView, id);
      if (goBackFromPlayer == null) {
        break missingId;
      }

      id = R.id.toolbarPlayer;
      Toolbar toolbarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlayer == null) {
        break missingId;
      }

      id = R.id.toolbarTV;
      TextView toolbarTV = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout; it
      // happens only after all three lookups succeed.
      return new PlayerToolbarHudBinding((ConstraintLayout) rootView, goBackFromPlayer,
          toolbarPlayer, toolbarTV);
    }
    // Reached only through break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
