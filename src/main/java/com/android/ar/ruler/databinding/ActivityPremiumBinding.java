/*
 * Binds the views of the activity_premium layout to typed fields. inflate turns the layout
 * resource into a view tree, bind looks up each required child by its resource ID, and the private
 * constructor stores the results once every lookup has succeeded. Both inflate overloads end in
 * bind, so a binding only exists when all of its views were found. Each field then refers to a
 * view inside the same tree that getRoot returns.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the passed view to
   * ConstraintLayout and also stores that same object in mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsFreeVersion;

  /**
   * Guideline children are ConstraintLayout positioning helpers that draw nothing, but bind still
   * requires them, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline centerGuideLine;

  @NonNull
  public final ImageView closeButton;

  /**
   * lifeTime, monthly and weekly each have the same five views: card, selected background, title,
   * price and frequency. bind looks up each one separately, so all fifteen must exist.
   */
  @NonNull
  public final ImageView lifeTimeCard;

  @NonNull
  public final TextView lifeTimeFrequency;

  @NonNull
  public final TextView lifeTimePrice;

  @NonNull
  public final ImageView lifeTimeSelectedBackground;

  @NonNull
  public final TextView lifeTimeTitle;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so changes made through
   * mainLayout and through getRoot affect one and the same view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView monthlyCard;

  @NonNull
  public final TextView monthlyFrequency;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final ImageView monthlySelectedBackground;

  @NonNull
  public final TextView monthlyTitle;

  @NonNull
  public final TextView playHdVideos;

  @NonNull
  public final TextView premiumHeading;

  @NonNull
  public final TextView premiumHeadingPro;

  @NonNull
  public final ImageView premiumImageOne;

  @NonNull
  public final ImageView premiumImageTwo;

  @NonNull
  public final TextView premiumMessageTwo;

  @NonNull
  public final Guideline priceGuideLineA;

  @NonNull
  public final Guideline priceGuideLineB;

  @NonNull
  public final TextView purchaseNow;

  @NonNull
  public final TextView renewalMessage;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Looked up like the other children. The found view must be a ScrollView or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView seamlessExperience;

  @NonNull
  public final TextView supportAllFormats;

  @NonNull
  public final TextView tryLimitedVersion;

  @NonNull
  public final TextView unlockAllFeatures;

  @NonNull
  public final ImageView weeklyCard;

  @NonNull
  public final TextView weeklyFrequency;

  @NonNull
  public final TextView weeklyPrice;

  @NonNull
  public final ImageView weeklySelectedBackground;

  @NonNull
  public final TextView weeklyTitle;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adsFreeVersion, @NonNull Guideline centerGuideLine,
      @NonNull ImageView closeButton, @NonNull ImageView lifeTimeCard,
      @NonNull TextView lifeTimeFrequency, @NonNull TextView lifeTimePrice,
      @NonNull ImageView lifeTimeSelectedBackground, @NonNull TextView lifeTimeTitle,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView monthlyCard,
      @NonNull TextView monthlyFrequency, @NonNull TextView monthlyPrice,
      @NonNull ImageView monthlySelectedBackground, @NonNull TextView monthlyTitle,
      @NonNull TextView playHdVideos, @NonNull TextView premiumHeading,
      @NonNull TextView premiumHeadingPro, @NonNull ImageView premiumImageOne,
      @NonNull ImageView premiumImageTwo, @NonNull TextView premiumMessageTwo,
      @NonNull Guideline priceGuideLineA, @NonNull Guideline priceGuideLineB,
      @NonNull TextView purchaseNow, @NonNull TextView renewalMessage,
      @NonNull Guideline rightGuideline, @NonNull ScrollView scrollView,
      @NonNull TextView seamlessExperience, @NonNull TextView supportAllFormats,
      @NonNull TextView tryLimitedVersion, @NonNull TextView unlockAllFeatures,
      @NonNull ImageView weeklyCard, @NonNull TextView weeklyFrequency,
      @NonNull TextView weeklyPrice, @NonNull ImageView weeklySelectedBackground,
      @NonNull TextView weeklyTitle) {
    // Plain field copies in parameter order. The argument list at the end of bind must match this
    // parameter list position by position, since many neighbouring parameters share a type and a
    // swap would still compile.
    this.rootView = rootView;
    this.adsFreeVersion = adsFreeVersion;
    this.centerGuideLine = centerGuideLine;
    this.closeButton = closeButton;
    this.lifeTimeCard = lifeTimeCard;
    this.lifeTimeFrequency = lifeTimeFrequency;
    this.lifeTimePrice = lifeTimePrice;
    this.lifeTimeSelectedBackground = lifeTimeSelectedBackground;
    this.lifeTimeTitle = lifeTimeTitle;
    this.mainLayout = mainLayout;
    this.monthlyCard = monthlyCard;
    this.monthlyFrequency = monthlyFrequency;
    this.monthlyPrice = monthlyPrice;
    this.monthlySelectedBackground = monthlySelectedBackground;
    this.monthlyTitle = monthlyTitle;
    this.playHdVideos = playHdVideos;
    this.premiumHeading = premiumHeading;
    this.premiumHeadingPro = premiumHeadingPro;
    this.premiumImageOne = premiumImageOne;
    this.premiumImageTwo = premiumImageTwo;
    this.premiumMessageTwo = premiumMessageTwo;
    this.priceGuideLineA = priceGuideLineA;
    this.priceGuideLineB = priceGuideLineB;
    this.purchaseNow = purchaseNow;
    this.renewalMessage = renewalMessage;
    this.rightGuideline = rightGuideline;
    this.scrollView = scrollView;
    this.seamlessExperience = seamlessExperience;
    this.supportAllFormats = supportAllFormats;
    this.tryLimitedVersion = tryLimitedVersion;
    this.unlockAllFeatures = unlockAllFeatures;
    this.weeklyCard = weeklyCard;
    this.weeklyFrequency = weeklyFrequency;
    this.weeklyPrice = weeklyPrice;
    this.weeklySelectedBackground = weeklySelectedBackground;
    this.weeklyTitle = weeklyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding by exposing the top of the bound tree, which is the view that bind
    // received.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root gets no layout params from a
    // parent and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so it can supply layout
    // params for the root. Attaching happens after inflation, so the root is added to parent
    // exactly once.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so a missing child ID throws
    // even after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so after a
    // break it names the first view that was not found.
    int id;
    // Labeled block that gives every failed lookup a single exit: break jumps past the return to
    // the error code below. The block ends in a return, so leaving it without a break is
    // impossible.
    missingId: {
      // Lookups run in field declaration order and stop at the first miss, so only one missing ID
      // is reported even when several are absent.
      id = R.id.ads_free_version;
      // findChildViewById returns null when no child view carries the ID. The result is cast to
      // the declared type at the assignment.
      TextView adsFreeVersion = ViewBindings.findChildViewById(rootView, id);
      if (adsFreeVersion == null) {
        break missingId;
      }

      id = R.id.centerGuideLine;
      Guideline centerGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideLine == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lifeTimeCard;
      ImageView lifeTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimeCard == null) {
        break missingId;
      }

      id = R.id.lifeTimeFrequency;
      TextView lifeTimeFrequency = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimeFrequency == null) {
        break missingId;
      }

      id = R.id.lifeTimePrice;
      TextView lifeTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimePrice == null) {
        break missingId;
      }

      id = R.id.lifeTimeSelectedBackground;
      ImageView lifeTimeSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimeSelectedBackground == null) {
        break missingId;
      }

      id = R.id.lifeTimeTitle;
      TextView lifeTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimeTitle == null) {
        break missingId;
      }

      // The root itself is used as mainLayout rather than searched for by ID. If rootView is not a
      // ConstraintLayout, this cast throws a ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.monthlyCard;
      ImageView monthlyCard = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCard == null) {
        break missingId;
      }

      id = R.id.monthlyFrequency;
      TextView monthlyFrequency = ViewBindings.findChildViewById(rootView, id);
      if (monthlyFrequency == null) {
        break missingId;
      }

      id = R.id.monthlyPrice;
      TextView monthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrice == null) {
        break missingId;
      }

      id = R.id.monthlySelectedBackground;
      ImageView monthlySelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (monthlySelectedBackground == null) {
        break missingId;
      }

      id = R.id.monthlyTitle;
      TextView monthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTitle == null) {
        break missingId;
      }

      id = R.id.play_hd_videos;
      TextView playHdVideos = ViewBindings.findChildViewById(rootView, id);
      if (playHdVideos == null) {
        break missingId;
      }

      id = R.id.premiumHeading;
      TextView premiumHeading = ViewBindings.findChildViewById(rootView, id);
      if (premiumHeading == null) {
        break missingId;
      }

      id = R.id.premiumHeadingPro;
      TextView premiumHeadingPro = ViewBindings.findChildViewById(rootView, id);
      if (premiumHeadingPro == null) {
        break missingId;
      }

      id = R.id.premiumImageOne;
      ImageView premiumImageOne = ViewBindings.findChildViewById(rootView, id);
      if (premiumImageOne == null) {
        break missingId;
      }

      id = R.id.premiumImageTwo;
      ImageView premiumImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (premiumImageTwo == null) {
        break missingId;
      }

      id = R.id.premiumMessageTwo;
      TextView premiumMessageTwo = ViewBindings.findChildViewById(rootView, id);
      if (premiumMessageTwo == null) {
        break missingId;
      }

      id = R.id.priceGuideLineA;
      Guideline priceGuideLineA = ViewBindings.findChildViewById(rootView, id);
      if (priceGuideLineA == null) {
        break missingId;
      }

      id = R.id.priceGuideLineB;
      Guideline priceGuideLineB = ViewBindings.findChildViewById(rootView, id);
      if (priceGuideLineB == null) {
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

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seamless_experience;
      TextView seamlessExperience = ViewBindings.findChildViewById(rootView, id);
      if (seamlessExperience == null) {
        break missingId;
      }

      id = R.id.support_all_formats;
      TextView supportAllFormats = ViewBindings.findChildViewById(rootView, id);
      if (supportAllFormats == null) {
        break missingId;
      }

      id = R.id.tryLimitedVersion;
      TextView tryLimitedVersion = ViewBindings.findChildViewById(rootView, id);
      if (tryLimitedVersion == null) {
        break missingId;
      }

      id = R.id.unlock_all_features;
      TextView unlockAllFeatures = ViewBindings.findChildViewById(rootView, id);
      if (unlockAllFeatures == null) {
        break missingId;
      }

      id = R.id.weeklyCard;
      ImageView weeklyCard = ViewBindings.findChildViewById(rootView, id);
      if (weeklyCard == null) {
        break missingId;
      }

      id = R.id.weeklyFrequency;
      TextView weeklyFrequency = ViewBindings.findChildViewById(rootView, id);
      if (weeklyFrequency == null) {
        break missingId;
      }

      id = R.id.weeklyPrice;
      TextView weeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPrice == null) {
        break missingId;
      }

      id = R.id.weeklySelectedBackground;
      ImageView weeklySelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (weeklySelectedBackground == null) {
        break missingId;
      }

      id = R.id.weeklyTitle;
      TextView weeklyTitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again for the root field, so
      // rootView and mainLayout are one object.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, adsFreeVersion, centerGuideLine,
          closeButton, lifeTimeCard, lifeTimeFrequency, lifeTimePrice, lifeTimeSelectedBackground,
          lifeTimeTitle, mainLayout, monthlyCard, monthlyFrequency, monthlyPrice,
          monthlySelectedBackground, monthlyTitle, playHdVideos, premiumHeading, premiumHeadingPro,
          premiumImageOne, premiumImageTwo, premiumMessageTwo, priceGuideLineA, priceGuideLineB,
          purchaseNow, renewalMessage, rightGuideline, scrollView, seamlessExperience,
          supportAllFormats, tryLimitedVersion, unlockAllFeatures, weeklyCard, weeklyFrequency,
          weeklyPrice, weeklySelectedBackground, weeklyTitle);
    }
    // Worked example: if ads_free_version is present but centerGuideLine is absent, id holds
    // R.id.centerGuideLine when the break runs. getResourceName turns it into a name of the form
    // package:id/centerGuideLine, and the message becomes "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object; a caller
    // that must tolerate a different layout has to catch the NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
