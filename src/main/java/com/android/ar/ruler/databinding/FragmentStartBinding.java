/*
 * Builds a typed handle over the fragment_start layout. inflate creates the view tree and passes
 * its root to bind, which looks up each required child by id and calls the private constructor
 * only once all are found. The resulting object keeps final references to the root and its
 * children; a missing child stops bind with a NullPointerException naming that id.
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

public final class FragmentStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admobContainer;

  @NonNull
  public final ImageView imgSplashIcon;

  @NonNull
  public final TextView loadingAd;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout nativeContainer;

  @NonNull
  public final ProgressBar pbStart;

  @NonNull
  public final TextView tvLetsStart;

  @NonNull
  public final TextView txtTitle;

  private FragmentStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout admobContainer, @NonNull ImageView imgSplashIcon,
      @NonNull TextView loadingAd, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout nativeContainer, @NonNull ProgressBar pbStart,
      @NonNull TextView tvLetsStart, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.admobContainer = admobContainer;
    this.imgSplashIcon = imgSplashIcon;
    this.loadingAd = loadingAd;
    this.mainLayout = mainLayout;
    this.nativeContainer = nativeContainer;
    this.pbStart = pbStart;
    this.tvLetsStart = tvLetsStart;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflating with attachment returns the parent rather
    // than the layout's own root, which bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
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

      // mainLayout is the root itself, so no lookup is made; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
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

      id = R.id.tvLetsStart;
      TextView tvLetsStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLetsStart == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentStartBinding((ConstraintLayout) rootView, admobContainer, imgSplashIcon,
          loadingAd, mainLayout, nativeContainer, pbStart, tvLetsStart, txtTitle);
    }
    // id still holds the failed lookup's id. For example, if admob_container and imgSplashIcon are
    // found but loading_ad is not, the message names loading_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
