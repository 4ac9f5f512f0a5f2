/*
 * Binds the activity_premium_three layout, whose binding exposes no child views. It holds only its
 * root, and bind checks nothing except that the root is non-null and can be cast to
 * ConstraintLayout.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.ar.ruler.R;

public final class ActivityPremiumThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPremiumThreeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_premium_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumThreeBinding bind(@NonNull View rootView) {
    // With no per-child lookups, this explicit check is what rejects a null root; it fails here
    // with the message "rootView" instead of passing null on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    return new ActivityPremiumThreeBinding((ConstraintLayout) rootView);
  }
}
