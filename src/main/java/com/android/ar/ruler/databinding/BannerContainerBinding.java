/*
 * Binds the banner container layout, exposing a text view, a frame that holds the ad view, and the
 * ConstraintLayout root itself. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds the two children by ID and throws, naming the first one that is missing.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class BannerContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adContainer;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ConstraintLayout parentBannerContainer;

  private BannerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adContainer, @NonNull FrameLayout adViewContainer,
      @NonNull ConstraintLayout parentBannerContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adViewContainer = adViewContainer;
    this.parentBannerContainer = parentBannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerContainerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Only two lookups can break out of this block; the third field needs no lookup because it is
    // the root.
    missingId: {
      id = R.id.ad_container;
      TextView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // No search is done: the root is the container, so parentBannerContainer and getRoot()
      // return the same object.
      ConstraintLayout parentBannerContainer = (ConstraintLayout) rootView;

      return new BannerContainerBinding((ConstraintLayout) rootView, adContainer, adViewContainer,
          parentBannerContainer);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
