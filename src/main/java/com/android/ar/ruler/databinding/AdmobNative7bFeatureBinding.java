/*
 * Builds a binding for the admob_native_7b_feature layout. inflate turns the layout into views,
 * and bind finds seven required children below the NativeAdView root and hands them to the private
 * constructor. All fields are final and set once, so a binding holds the views of the one tree it
 * was built from, and getRoot returns that same root on every call.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobNative7bFeatureBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as NativeAdView, so callers get the ad view
   * without a cast.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final ImageView adAttribute;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageFilterView ifvAdCallToAction;

  @NonNull
  public final ConstraintLayout mainBg;

  private AdmobNative7bFeatureBinding(@NonNull NativeAdView rootView,
      @NonNull ImageView adAppIcon, @NonNull ImageView adAttribute, @NonNull TextView adBody,
      @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
      @NonNull ImageFilterView ifvAdCallToAction, @NonNull ConstraintLayout mainBg) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttribute = adAttribute;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.ifvAdCallToAction = ifvAdCallToAction;
    this.mainBg = mainBg;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNative7bFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the layout_
    // attributes on the root element are not applied, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNative7bFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the inflater returns the layout root
    // itself and bind always receives that root rather than the parent.
    View root = inflater.inflate(R.layout.admob_native_7b_feature, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNative7bFeatureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first null, so later views are not searched
    // once one is missing. id keeps the last id tried, for the message after the block.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_attribute;
      ImageView adAttribute = ViewBindings.findChildViewById(rootView, id);
      if (adAttribute == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ifv_ad_call_to_action;
      ImageFilterView ifvAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (ifvAdCallToAction == null) {
        break missingId;
      }

      id = R.id.main_bg;
      ConstraintLayout mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      return new AdmobNative7bFeatureBinding((NativeAdView) rootView, adAppIcon, adAttribute,
          adBody, adCallToAction, adHeadline, ifvAdCallToAction, mainBg);
    }
    // Turns the numeric id into its full resource name, so the exception text shows the name used
    // in the resources instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
