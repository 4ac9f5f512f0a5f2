/*
 * Binds the views of the activity_premium_three_weekly_three layout to typed, final fields so
 * callers can use them without their own id lookups. Either inflate overload builds the view tree
 * from that layout and passes it to bind. bind can also be called directly on a tree inflated
 * elsewhere. It finds each required child by id and either builds an instance or throws. The
 * private constructor is reached only through bind, so every instance refers to one complete tree
 * whose top view is a ConstraintLayout.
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

public final class ActivityPremiumThreeWeeklyThreeBinding implements ViewBinding {
  /**
   * Top view of the bound tree. bind casts its argument to ConstraintLayout and stores it here,
   * and getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adFreeVersion;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView premiumImageOne;

  @NonNull
  public final ImageView premiumImageTwo;

  @NonNull
  public final TextView premiumMessage;

  @NonNull
  public final ConstraintLayout premiumThreeBg;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDetail;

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

  @NonNull
  public final TextView tryLimitedVersion;

  @NonNull
  public final TextView weekTxtDescTwo;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so none of
   * these final fields can hold null.
   */
  private ActivityPremiumThreeWeeklyThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adFreeVersion, @NonNull ImageView adIcon, @NonNull ImageView closeButton,
      @NonNull ImageView premiumImageOne, @NonNull ImageView premiumImageTwo,
      @NonNull TextView premiumMessage, @NonNull ConstraintLayout premiumThreeBg,
      @NonNull TextView price, @NonNull TextView priceDetail, @NonNull TextView purchaseNow,
      @NonNull TextView renewalMessage, @NonNull ScrollView scrollView,
      @NonNull TextView seamLessExperience, @NonNull ImageView seamLessIcon,
      @NonNull TextView tryLimitedVersion, @NonNull TextView weekTxtDescTwo) {
    this.rootView = rootView;
    this.adFreeVersion = adFreeVersion;
    this.adIcon = adIcon;
    this.closeButton = closeButton;
    this.premiumImageOne = premiumImageOne;
    this.premiumImageTwo = premiumImageTwo;
    this.premiumMessage = premiumMessage;
    this.premiumThreeBg = premiumThreeBg;
    this.price = price;
    this.priceDetail = priceDetail;
    this.purchaseNow = purchaseNow;
    this.renewalMessage = renewalMessage;
    this.scrollView = scrollView;
    this.seamLessExperience = seamLessExperience;
    this.seamLessIcon = seamLessIcon;
    this.tryLimitedVersion = tryLimitedVersion;
    this.weekTxtDescTwo = weekTxtDescTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater does not apply the
   * layout_* attributes of the layout's top element, and the root stays detached.
   */
  @NonNull
  public static ActivityPremiumThreeWeeklyThreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumThreeWeeklyThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose. A given parent only supplies layout params for
    // the new root, and attaching is done by the addView below. This way bind receives the
    // layout's own root: with true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_premium_three_weekly_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the sixteen required views in a fixed order and stops at the first one that is
   * absent. The argument must be a ConstraintLayout, or the cast before the constructor call
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityPremiumThreeWeeklyThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // failed. For example, if price and renewalMessage were both absent, id would still hold
    // R.id.price on leaving the block, and only price would be reported.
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

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.premiumMessage;
      TextView premiumMessage = ViewBindings.findChildViewById(rootView, id);
      if (premiumMessage == null) {
        break missingId;
      }

      id = R.id.premiumThreeBg;
      ConstraintLayout premiumThreeBg = ViewBindings.findChildViewById(rootView, id);
      if (premiumThreeBg == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceDetail;
      TextView priceDetail = ViewBindings.findChildViewById(rootView, id);
      if (priceDetail == null) {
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

      id = R.id.tryLimitedVersion;
      TextView tryLimitedVersion = ViewBindings.findChildViewById(rootView, id);
      if (tryLimitedVersion == null) {
        break missingId;
      }

      // The resource id is week_txt_desc_two in snake case, while the field is weekTxtDescTwo.
      // Layout XML must keep that id spelling.
      id = R.id.week_txt_desc_two;
      TextView weekTxtDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (weekTxtDescTwo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view of the expected type. A view of another
      // class under one of these ids fails with ClassCastException at its assignment rather than
      // breaking out.
      return new ActivityPremiumThreeWeeklyThreeBinding((ConstraintLayout) rootView, adFreeVersion,
          adIcon, closeButton, premiumImageOne, premiumImageTwo, premiumMessage, premiumThreeBg,
          price, priceDetail, purchaseNow, renewalMessage, scrollView, seamLessExperience,
          seamLessIcon, tryLimitedVersion, weekTxtDescTwo);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. It throws Resources.NotFoundException itself if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
