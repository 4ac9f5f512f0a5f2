/*
 * Binds the activity_premium_three_weekly_one layout. inflate builds the view tree from the layout
 * resource and always ends in bind, which looks up ten required children by ID in a fixed order
 * and passes them, with the root, to the private constructor. The first missing ID stops the
 * lookups and is reported by resource name in a NullPointerException, so an instance only exists
 * with every field set. Unlike the activity_premium binding, the root has no second field under
 * another name; getRoot is the only way to reach it.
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

public final class ActivityPremiumThreeWeeklyOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView premiumImageOne;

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
  public final TextView tryLimitedVersion;

  /**
   * Private: only bind calls it, and only after all ten lookups succeeded. The argument order in
   * bind must match this parameter order, because most neighbouring parameters share the TextView
   * or ImageView type.
   */
  private ActivityPremiumThreeWeeklyOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView premiumImageOne,
      @NonNull ImageView premiumImageTwo, @NonNull TextView premiumMessage, @NonNull TextView price,
      @NonNull TextView priceDetail, @NonNull TextView purchaseNow, @NonNull TextView renewalMessage,
      @NonNull ScrollView scrollView, @NonNull TextView tryLimitedVersion) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.premiumImageOne = premiumImageOne;
    this.premiumImageTwo = premiumImageTwo;
    this.premiumMessage = premiumMessage;
    this.price = price;
    this.priceDetail = priceDetail;
    this.purchaseNow = purchaseNow;
    this.renewalMessage = renewalMessage;
    this.scrollView = scrollView;
    this.tryLimitedVersion = tryLimitedVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumThreeWeeklyOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumThreeWeeklyOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, with parent used only to supply layout params. A true
    // attachToParent then adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_premium_three_weekly_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumThreeWeeklyOneBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labeled block is left by break it still names the
    // view that was not found.
    int id;
    missingId: {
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

      // Example of a miss: if price is absent, id holds R.id.price at the break, and the thrown
      // message is "Missing required view with ID: " plus its resource name in package:id/price
      // form. priceDetail and the views after it are never searched.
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

      id = R.id.tryLimitedVersion;
      TextView tryLimitedVersion = ViewBindings.findChildViewById(rootView, id);
      if (tryLimitedVersion == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityPremiumThreeWeeklyOneBinding((ConstraintLayout) rootView, closeButton,
          premiumImageOne, premiumImageTwo, premiumMessage, price, priceDetail, purchaseNow,
          renewalMessage, scrollView, tryLimitedVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
