/*
 * Binds the custom toolbar layout, exposing three image buttons and a title text view beside the
 * ConstraintLayout root. Either inflate overload inflates the layout and forwards it to bind. bind
 * looks up the four children in the order they are declared and constructs the binding only if all
 * exist; otherwise it throws with the resource name of the first missing ID.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCasting;

  @NonNull
  public final ImageView btnPremium;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private: only bind calls it, after every lookup has returned a view.
   */
  private CustomToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCasting,
      @NonNull ImageView btnPremium, @NonNull ImageView btnSearch, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCasting = btnCasting;
    this.btnPremium = btnPremium;
    this.btnSearch = btnSearch;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If btnPremium and btnSearch were both absent, only btnPremium would be reported, because the
    // block exits at the first null.
    missingId: {
      id = R.id.btnCasting;
      ImageView btnCasting = ViewBindings.findChildViewById(rootView, id);
      if (btnCasting == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      ImageView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with a different root type throws
      // ClassCastException.
      return new CustomToolbarBinding((ConstraintLayout) rootView, btnCasting, btnPremium, btnSearch,
          txtTitle);
    }
    // Runs only after a break; id still holds the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
