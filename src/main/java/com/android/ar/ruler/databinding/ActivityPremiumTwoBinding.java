/*
 * Binds the views of the activity_premium_two layout to typed, final fields, so callers can use
 * them without repeated id lookups. inflate builds the tree from the layout resource and hands it
 * to bind. bind looks up nineteen children by id in a fixed order and either builds an instance or
 * throws for the first absent one. The root view is exposed twice: as the private rootView
 * returned by getRoot, and as the public baseRoot field. Both point to one object, so changing
 * either changes the same view.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class ActivityPremiumTwoBinding implements ViewBinding {
  /**
   * Top view of the tree, cast from bind's argument. The same object is also stored in baseRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adFreeVersion;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView allFormatIcon;

  /**
   * Not looked up by id. bind assigns the root itself here, so baseRoot == getRoot() always holds
   * for an instance.
   */
  @NonNull
  public final ConstraintLayout baseRoot;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView featureCard;

  @NonNull
  public final ImageView hdIcon;

  @NonNull
  public final TextView playHDVideos;

  @NonNull
  public final ImageView premiumImageOne;

  @NonNull
  public final TextView premiumMessageTwo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView purchaseNow;

  @NonNull
  public final TextView renewalMessage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView seamLessExperience;

  @NonNull
  public final ImageView seamLessIcon;

  /**
   * Typed as plain View, so only View methods are available through this field, whatever class the
   * layout declares for it.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView supportAllFormat;

  @NonNull
  public final TextView tryLimitedVersion;

  @NonNull
  public final TextView unlockAllFeatures;

  /**
   * Private, so instances come only from bind. Each of the twenty-one arguments has been
   * null-checked or is the root itself.
   */
  private ActivityPremiumTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adFreeVersion, @NonNull ImageView adIcon, @NonNull ImageView allFormatIcon,
      @NonNull ConstraintLayout baseRoot, @NonNull ImageView closeButton,
      @NonNull ImageView featureCard, @NonNull ImageView hdIcon, @NonNull TextView playHDVideos,
      @NonNull ImageView premiumImageOne, @NonNull TextView premiumMessageTwo,
      @NonNull TextView price, @NonNull TextView purchaseNow, @NonNull TextView renewalMessage,
      @NonNull ScrollView scrollView, @NonNull TextView seamLessExperience,
      @NonNull ImageView seamLessIcon, @NonNull View spacer, @NonNull TextView supportAllFormat,
      @NonNull TextView tryLimitedVersion, @NonNull TextView unlockAllFeatures) {
    this.rootView = rootView;
    this.adFreeVersion = adFreeVersion;
    this.adIcon = adIcon;
    this.allFormatIcon = allFormatIcon;
    this.baseRoot = baseRoot;
    this.closeButton = closeButton;
    this.featureCard = featureCard;
    this.hdIcon = hdIcon;
    this.playHDVideos = playHDVideos;
    this.premiumImageOne = premiumImageOne;
    this.premiumMessageTwo = premiumMessageTwo;
    this.price = price;
    this.purchaseNow = purchaseNow;
    this.renewalMessage = renewalMessage;
    this.scrollView = scrollView;
    this.seamLessExperience = seamLessExperience;
    this.seamLessIcon = seamLessIcon;
    this.spacer = spacer;
    this.supportAllFormat = supportAllFormat;
    this.tryLimitedVersion = tryLimitedVersion;
    this.unlockAllFeatures = unlockAllFeatures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The top element's layout_* attributes
   * are then not applied by LayoutInflater.
   */
  @NonNull
  public static ActivityPremiumTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. That keeps the returned view the
    // layout's root, which bind needs. With true, LayoutInflater would return the parent, and bind
    // would look for children and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_premium_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in order and stops at the first missing one. Only that id is reported,
   * even if later ones are also absent.
   */
  @NonNull
  public static ActivityPremiumTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so at a break it still names the view that failed. If
    // featureCard and hdIcon were both missing, control would leave the block with id =
    // R.id.featureCard, and the message would name featureCard only.
    missingId: {
      id = R.id.adFreeVersion;
      TextView adFreeVersion = ViewBindings.findChildViewById(rootView, id);
      if (adFreeVersion == null) {
        break missingId;
      }

      id = R.id.adIcon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.allFormatIcon;
      ImageView allFormatIcon = ViewBindings.findChildViewById(rootView, id);
      if (allFormatIcon == null) {
        break missingId;
      }

      // The cast happens in the middle of the lookups and does not update id. If the root is not a
      // ConstraintLayout, ClassCastException is thrown here after the first three lookups have
      // succeeded, instead of the missing-view exception.
      ConstraintLayout baseRoot = (ConstraintLayout) rootView;

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.featureCard;
      ImageView featureCard = ViewBindings.findChildViewById(rootView, id);
      if (featureCard == null) {
        break missingId;
      }

      id = R.id.hdIcon;
      ImageView hdIcon = ViewBindings.findChildViewById(rootView, id);
      if (hdIcon == null) {
        break missingId;
      }

      id = R.id.playHDVideos;
      TextView playHDVideos = ViewBindings.findChildViewById(rootView, id);
      if (playHDVideos == null) {
        break missingId;
      }

      id = R.id.premiumImageOne;
      ImageView premiumImageOne = ViewBindings.findChildViewById(rootView, id);
      if (premiumImageOne == null) {
        break missingId;
      }

      id = R.id.premiumMessageTwo;
      TextView premiumMessageTwo = ViewBindings.findChildViewById(rootView, id);
      if (premiumMessageTwo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.purchaseNow;
      TextView purchaseNow = ViewBindings.findChildViewById(rootView, id);
      if (purchaseNow == null) {
        break missingId;
      }

      id = R.id.renewalMessage;
      TextView renewalMessage = ViewBindings.findChildViewById(rootView, id);
      if (renewalMessage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seamLessExperience;
      TextView seamLessExperience = ViewBindings.findChildViewById(rootView, id);
      if (seamLessExperience == null) {
        break missingId;
      }

      id = R.id.seamLessIcon;
      ImageView seamLessIcon = ViewBindings.findChildViewById(rootView, id);
      if (seamLessIcon == null) {
        break missingId;
      }

      // Looked up as View, so any view class under this id is accepted. The other lookups fail
      // with ClassCastException if their view has an unexpected class.
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.supportAllFormat;
      TextView supportAllFormat = ViewBindings.findChildViewById(rootView, id);
      if (supportAllFormat == null) {
        break missingId;
      }

      id = R.id.tryLimitedVersion;
      TextView tryLimitedVersion = ViewBindings.findChildViewById(rootView, id);
      if (tryLimitedVersion == null) {
        break missingId;
      }

      // The id uses snake case, unlock_all_features, while the field is camel case,
      // unlockAllFeatures. Layout XML must keep this id spelling.
      id = R.id.unlock_all_features;
      TextView unlockAllFeatures = ViewBindings.findChildViewById(rootView, id);
      if (unlockAllFeatures == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded. rootView and baseRoot receive the same
      // ConstraintLayout object.
      return new ActivityPremiumTwoBinding((ConstraintLayout) rootView, adFreeVersion, adIcon,
          allFormatIcon, baseRoot, closeButton, featureCard, hdIcon, playHDVideos, premiumImageOne,
          premiumMessageTwo, price, purchaseNow, renewalMessage, scrollView, seamLessExperience,
          seamLessIcon, spacer, supportAllFormat, tryLimitedVersion, unlockAllFeatures);
    }
    // getResourceName maps the failing numeric id to its package:type/entry name. The exception
    // text then identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
