/*
 * Holds typed references into the activity_onboarding_two layout, covering its ad container,
 * loading label, feature image, title, description and next-screen button. Inflation goes through
 * one of two overloads that end in bind. bind looks up six ids in a set order and reuses the root
 * as mainLayout. It returns an instance whose fields are all non-null, or throws a
 * NullPointerException naming the first id not found.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class ActivityOnboardingTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admobContainer;

  @NonNull
  public final TextView btnNextScreen;

  @NonNull
  public final ImageView imgFeature;

  @NonNull
  public final TextView loadingAd;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout nativeContainer;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private ActivityOnboardingTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout admobContainer, @NonNull TextView btnNextScreen,
      @NonNull ImageView imgFeature, @NonNull TextView loadingAd, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout nativeContainer, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.admobContainer = admobContainer;
    this.btnNextScreen = btnNextScreen;
    this.imgFeature = imgFeature;
    this.loadingAd = loadingAd;
    this.mainLayout = mainLayout;
    this.nativeContainer = nativeContainer;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attaching, so the root is created without layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind gets the layout root;
    // attaching happens separately below when asked.
    View root = inflater.inflate(R.layout.activity_onboarding_two, parent, false);
    // A null parent combined with attachToParent set to true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.admob_container;
      FrameLayout admobContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobContainer == null) {
        break missingId;
      }

      id = R.id.btnNextScreen;
      // An id present but bound to a view of another class fails the implicit cast on this
      // assignment with ClassCastException, not through the missing-id exit.
      TextView btnNextScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnNextScreen == null) {
        break missingId;
      }

      id = R.id.imgFeature;
      ImageView imgFeature = ViewBindings.findChildViewById(rootView, id);
      if (imgFeature == null) {
        break missingId;
      }

      id = R.id.loading_ad;
      TextView loadingAd = ViewBindings.findChildViewById(rootView, id);
      if (loadingAd == null) {
        break missingId;
      }

      // mainLayout is not looked up: it is the root cast to ConstraintLayout, identical to what
      // getRoot returns, and the cast throws for any other root class.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.native_container;
      ConstraintLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityOnboardingTwoBinding((ConstraintLayout) rootView, admobContainer,
          btnNextScreen, imgFeature, loadingAd, mainLayout, nativeContainer, txtDescription,
          txtTitle);
    }
    // Only the first gap is reported: with txtDescription and txtTitle both absent, bind stops at
    // txtDescription and the message names just that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
