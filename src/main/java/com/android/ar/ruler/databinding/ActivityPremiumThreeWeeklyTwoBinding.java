/*
 * Binds the views of the activity_premium_three_weekly_two layout to thirteen typed, final child
 * fields plus the root. inflate creates the tree from that layout, and bind checks that each
 * required id is present before calling the private constructor. When one is missing, bind reports
 * the first absent id and creates no instance, so callers never see a half-filled binding.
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

public final class ActivityPremiumThreeWeeklyTwoBinding implements ViewBinding {
  /**
   * Top view of this layout. getRoot returns exactly this object, the same view that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView premiumHeading;

  @NonNull
  public final ImageView premiumImageTwo;

  @NonNull
  public final TextView premiumMessage;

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
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tryLimitedVersion;

  /**
   * Private, so every instance comes from bind with all thirteen children already checked for
   * null.
   */
  private ActivityPremiumThreeWeeklyTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView premiumHeading, @NonNull ImageView premiumImageTwo,
      @NonNull TextView premiumMessage, @NonNull TextView price, @NonNull TextView priceDetail,
      @NonNull TextView purchaseNow, @NonNull TextView renewalMessage,
      @NonNull ScrollView scrollView, @NonNull TextView textView10, @NonNull TextView textView9,
      @NonNull TextView tryLimitedVersion) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.constraintLayout2 = constraintLayout2;
    this.premiumHeading = premiumHeading;
    this.premiumImageTwo = premiumImageTwo;
    this.premiumMessage = premiumMessage;
    this.price = price;
    this.priceDetail = priceDetail;
    this.purchaseNow = purchaseNow;
    this.renewalMessage = renewalMessage;
    this.scrollView = scrollView;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.tryLimitedVersion = tryLimitedVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root gets no layout params from a parent,
   * and the caller must place it, for example as the content view.
   */
  @NonNull
  public static ActivityPremiumThreeWeeklyTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumThreeWeeklyTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false whatever attachToParent says. A non-null parent is used only
    // to build the root's layout params, and the addView below does the attaching. bind therefore
    // always receives the inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_premium_three_weekly_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates and wraps a view tree that already contains this layout. The root must be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityPremiumThreeWeeklyTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten just before each lookup, so breaking out leaves it equal to the id that
    // was not found. textView10 is checked before textView9, so if both are absent, the exception
    // names textView10.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.premiumHeading;
      ImageView premiumHeading = ViewBindings.findChildViewById(rootView, id);
      if (premiumHeading == null) {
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

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tryLimitedVersion;
      TextView tryLimitedVersion = ViewBindings.findChildViewById(rootView, id);
      if (tryLimitedVersion == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views of the declared types. A
      // child with a matching id but a different class would instead throw ClassCastException
      // during its assignment above.
      return new ActivityPremiumThreeWeeklyTwoBinding((ConstraintLayout) rootView, closeButton,
          constraintLayout2, premiumHeading, premiumImageTwo, premiumMessage, price, priceDetail,
          purchaseNow, renewalMessage, scrollView, textView10, textView9, tryLimitedVersion);
    }
    // Converts the failing id into its resource name in package:type/entry form. The
    // NullPointerException then says which view the layout lacks instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
