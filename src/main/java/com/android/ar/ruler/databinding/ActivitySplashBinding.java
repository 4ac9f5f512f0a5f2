/*
 * Binds the views of the activity_splash layout to typed, final fields for a screen with a
 * progress bar, several text views and two container views. inflate builds the tree from the
 * layout and passes its root to bind. bind finds eight children by id and throws for the first one
 * absent. The root is exposed twice, through getRoot and as mainLayout, which are the same object.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admobContainer;

  @NonNull
  public final ImageView imgSplashIcon;

  @NonNull
  public final TextView loadingAd;

  /**
   * Not found by id. bind stores the cast root here, so mainLayout == getRoot() always holds.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout nativeContainer;

  @NonNull
  public final ProgressBar pbStart;

  @NonNull
  public final TextView txtContainAds;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after all eight lookups have returned views.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout admobContainer, @NonNull ImageView imgSplashIcon,
      @NonNull TextView loadingAd, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout nativeContainer, @NonNull ProgressBar pbStart,
      @NonNull TextView txtContainAds, @NonNull TextView txtLoading, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.admobContainer = admobContainer;
    this.imgSplashIcon = imgSplashIcon;
    this.loadingAd = loadingAd;
    this.mainLayout = mainLayout;
    this.nativeContainer = nativeContainer;
    this.pbStart = pbStart;
    this.txtContainAds = txtContainAds;
    this.txtLoading = txtLoading;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is this layout's root even when a
    // parent is given. The parent only supplies layout params, and the addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be a ConstraintLayout whose descendants carry all eight ids.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Setting id before each lookup means a break leaves it naming the view that was not found. If
    // loading_ad and pbStart were both missing, loading_ad is reported because it is checked
    // first.
    missingId: {
      id = R.id.admob_container;
      FrameLayout admobContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobContainer == null) {
        break missingId;
      }

      id = R.id.imgSplashIcon;
      ImageView imgSplashIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSplashIcon == null) {
        break missingId;
      }

      id = R.id.loading_ad;
      TextView loadingAd = ViewBindings.findChildViewById(rootView, id);
      if (loadingAd == null) {
        break missingId;
      }

      // The cast does not touch id. A root of another class throws ClassCastException here, after
      // the first three lookups, instead of the missing-view exception.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.native_container;
      ConstraintLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.pbStart;
      ProgressBar pbStart = ViewBindings.findChildViewById(rootView, id);
      if (pbStart == null) {
        break missingId;
      }

      id = R.id.txtContainAds;
      TextView txtContainAds = ViewBindings.findChildViewById(rootView, id);
      if (txtContainAds == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, admobContainer, imgSplashIcon,
          loadingAd, mainLayout, nativeContainer, pbStart, txtContainAds, txtLoading, txtTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name, so the
    // NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
