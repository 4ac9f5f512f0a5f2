/*
 * Binds the views of the activity_demo layout to typed fields. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind looks up each required child by id under that
 * root and passes them all to the private constructor. The resulting object holds only final
 * references, fixed at bind time. Lookup runs in a fixed order and stops at the first absent id,
 * which becomes a NullPointerException naming that id. The root must also be a ConstraintLayout or
 * the final cast fails, and the player_hud_overlay child is wrapped in its own nested binding
 * rather than stored as a raw view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.android.ar.ruler.R;

/**
 * Holds one field per required view. There is no public constructor, so every instance comes from
 * bind, which has already checked that none of these views is null.
 */
public final class ActivityDemoBinding implements ViewBinding {
  /**
   * The inflated or supplied root, kept private and reached through getRoot; bind stores it after
   * casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow1Img;

  @NonNull
  public final TextView arrow1Txt;

  @NonNull
  public final ImageView arrow2Img;

  @NonNull
  public final TextView arrow2Txt;

  @NonNull
  public final ImageView arrow3Img;

  @NonNull
  public final TextView arrow3Txt;

  /**
   * Entries four to eight use LottieAnimationView for their image, while entries one to three and
   * nine are plain ImageView. A layout change that swaps these types must be matched here and in
   * bind, or the lookup fails.
   */
  @NonNull
  public final LottieAnimationView arrow4Img;

  /**
   * Entries four to nine carry a second text view alongside the main one; entries one to three
   * have only a single text.
   */
  @NonNull
  public final TextView arrow4SubTxt;

  @NonNull
  public final TextView arrow4Txt;

  @NonNull
  public final LottieAnimationView arrow5Img;

  @NonNull
  public final TextView arrow5SubTxt;

  @NonNull
  public final TextView arrow5Txt;

  @NonNull
  public final LottieAnimationView arrow6Img;

  @NonNull
  public final TextView arrow6SubTxt;

  @NonNull
  public final TextView arrow6Txt;

  @NonNull
  public final LottieAnimationView arrow7Img;

  @NonNull
  public final TextView arrow7SubTxt;

  @NonNull
  public final TextView arrow7Txt;

  @NonNull
  public final LottieAnimationView arrow8Img;

  @NonNull
  public final TextView arrow8SubTxt;

  @NonNull
  public final TextView arrow8Txt;

  @NonNull
  public final ImageView arrow9Img;

  @NonNull
  public final TextView arrow9SubTxt;

  @NonNull
  public final TextView arrow9Txt;

  /**
   * Each numbered entry also has its own container layout, named with the number spelled out,
   * bound as a separate field from the arrowN image and text fields.
   */
  @NonNull
  public final ConstraintLayout arrowEightLayout;

  @NonNull
  public final ConstraintLayout arrowFiveLayout;

  @NonNull
  public final ConstraintLayout arrowFourLayout;

  @NonNull
  public final ConstraintLayout arrowNineLayout;

  @NonNull
  public final ConstraintLayout arrowOneLayout;

  @NonNull
  public final ConstraintLayout arrowSevenLayout;

  @NonNull
  public final ConstraintLayout arrowSixLayout;

  @NonNull
  public final ConstraintLayout arrowThreeLayout;

  @NonNull
  public final ConstraintLayout arrowTwoLayout;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageFilterView goBackFromPlayer;

  @NonNull
  public final ImageFilterView menuOnePlayer;

  @NonNull
  public final ImageFilterView menuTwoPlayer;

  @NonNull
  public final ConstraintLayout playerBottomLayout;

  /**
   * Not a view but the nested binding built from the player_hud_overlay view, so that view's
   * children are reached through this object.
   */
  @NonNull
  public final PlayerOverlayHudBinding playerHudOverlay;

  @NonNull
  public final TextView toolbarTV;

  private ActivityDemoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow1Img,
      @NonNull TextView arrow1Txt, @NonNull ImageView arrow2Img, @NonNull TextView arrow2Txt,
      @NonNull ImageView arrow3Img, @NonNull TextView arrow3Txt,
      @NonNull LottieAnimationView arrow4Img, @NonNull TextView arrow4SubTxt,
      @NonNull TextView arrow4Txt, @NonNull LottieAnimationView arrow5Img,
      @NonNull TextView arrow5SubTxt, @NonNull TextView arrow5Txt,
      @NonNull LottieAnimationView arrow6Img, @NonNull TextView arrow6SubTxt,
      @NonNull TextView arrow6Txt, @NonNull LottieAnimationView arrow7Img,
      @NonNull TextView arrow7SubTxt, @NonNull TextView arrow7Txt,
      @NonNull LottieAnimationView arrow8Img, @NonNull TextView arrow8SubTxt,
      @NonNull TextView arrow8Txt, @NonNull ImageView arrow9Img, @NonNull TextView arrow9SubTxt,
      @NonNull TextView arrow9Txt, @NonNull ConstraintLayout arrowEightLayout,
      @NonNull ConstraintLayout arrowFiveLayout, @NonNull ConstraintLayout arrowFourLayout,
      @NonNull ConstraintLayout arrowNineLayout, @NonNull ConstraintLayout arrowOneLayout,
      @NonNull ConstraintLayout arrowSevenLayout, @NonNull ConstraintLayout arrowSixLayout,
      @NonNull ConstraintLayout arrowThreeLayout, @NonNull ConstraintLayout arrowTwoLayout,
      @NonNull TextView btnDone, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageFilterView goBackFromPlayer, @NonNull ImageFilterView menuOnePlayer,
      @NonNull ImageFilterView menuTwoPlayer, @NonNull ConstraintLayout playerBottomLayout,
      @NonNull PlayerOverlayHudBinding playerHudOverlay, @NonNull TextView toolbarTV) {
    this.rootView = rootView;
    this.arrow1Img = arrow1Img;
    this.arrow1Txt = arrow1Txt;
    this.arrow2Img = arrow2Img;
    this.arrow2Txt = arrow2Txt;
    this.arrow3Img = arrow3Img;
    this.arrow3Txt = arrow3Txt;
    this.arrow4Img = arrow4Img;
    this.arrow4SubTxt = arrow4SubTxt;
    this.arrow4Txt = arrow4Txt;
    this.arrow5Img = arrow5Img;
    this.arrow5SubTxt = arrow5SubTxt;
    this.arrow5Txt = arrow5Txt;
    this.arrow6Img = arrow6Img;
    this.arrow6SubTxt = arrow6SubTxt;
    this.arrow6Txt = arrow6Txt;
    this.arrow7Img = arrow7Img;
    this.arrow7SubTxt = arrow7SubTxt;
    this.arrow7Txt = arrow7Txt;
    this.arrow8Img = arrow8Img;
    this.arrow8SubTxt = arrow8SubTxt;
    this.arrow8Txt = arrow8Txt;
    this.arrow9Img = arrow9Img;
    this.arrow9SubTxt = arrow9SubTxt;
    this.arrow9Txt = arrow9Txt;
    this.arrowEightLayout = arrowEightLayout;
    this.arrowFiveLayout = arrowFiveLayout;
    this.arrowFourLayout = arrowFourLayout;
    this.arrowNineLayout = arrowNineLayout;
    this.arrowOneLayout = arrowOneLayout;
    this.arrowSevenLayout = arrowSevenLayout;
    this.arrowSixLayout = arrowSixLayout;
    this.arrowThreeLayout = arrowThreeLayout;
    this.arrowTwoLayout = arrowTwoLayout;
    this.btnDone = btnDone;
    this.constraintLayout = constraintLayout;
    this.goBackFromPlayer = goBackFromPlayer;
    this.menuOnePlayer = menuOnePlayer;
    this.menuTwoPlayer = menuTwoPlayer;
    this.playerBottomLayout = playerBottomLayout;
    this.playerHudOverlay = playerHudOverlay;
    this.toolbarTV = toolbarTV;
  }

  /**
   * Returns the same root view that bind received, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; the caller is left to add the root to a window or container itself.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. Passing parent still lets the inflater build layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // addView is called on null and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then checks the freshly inflated tree; a missing id there means the layout and this
    // class disagree.
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // Every lookup writes its resource id to id before searching, so when a break happens id still
    // names the view that was not found, and later ids are never searched.
    missingId: {
      // The order of these checks decides which id is reported: if arrow1_txt and btn_done were
      // both absent, only arrow1_txt would appear in the message.
      id = R.id.arrow1_img;
      // findChildViewById returns the match cast to the declared type, so a view of another class
      // under this id fails at this assignment with ClassCastException rather than yielding null.
      ImageView arrow1Img = ViewBindings.findChildViewById(rootView, id);
      if (arrow1Img == null) {
        break missingId;
      }

      id = R.id.arrow1_txt;
      TextView arrow1Txt = ViewBindings.findChildViewById(rootView, id);
      if (arrow1Txt == null) {
        break missingId;
      }

      id = R.id.arrow2_img;
      ImageView arrow2Img = ViewBindings.findChildViewById(rootView, id);
      if (arrow2Img == null) {
        break missingId;
      }

      id = R.id.arrow2_txt;
      TextView arrow2Txt = ViewBindings.findChildViewById(rootView, id);
      if (arrow2Txt == null) {
        break missingId;
      }

      id = R.id.arrow3_img;
      ImageView arrow3Img = ViewBindings.findChildViewById(rootView, id);
      if (arrow3Img == null) {
        break missingId;
      }

      id = R.id.arrow3_txt;
      TextView arrow3Txt = ViewBindings.findChildViewById(rootView, id);
      if (arrow3Txt == null) {
        break missingId;
      }

      id = R.id.arrow4_img;
      LottieAnimationView arrow4Img = ViewBindings.findChildViewById(rootView, id);
      if (arrow4Img == null) {
        break missingId;
      }

      id = R.id.arrow4_sub_txt;
      TextView arrow4SubTxt = ViewBindings.findChildViewById(rootView, id);
      if (arrow4SubTxt == null) {
        break missingId;
      }

      id = R.id.arrow4_txt;
      TextView arrow4Txt = ViewBindings.findChildViewById(rootView, id);
      if (arrow4Txt == null) {
        break missingId;
      }

      id = R.id.arrow5_img;
      LottieAnimationView arrow5Img = ViewBindings.findChildViewById(rootView, id);
      if (arrow5Img == null) {
        break missingId;
      }

      id = R.id.arrow5_sub_txt;
      TextView arrow5SubTxt = ViewBindings.findChildViewById(rootView, id);
      if (arrow5SubTxt == null) {
        break missingId;
      }

      id = R.id.arrow5_txt;
      TextView arrow5Txt = ViewBindings.findChildViewById(rootView, id);
      if (arrow5Txt == null) {
        break missingId;
      }

      id = R.id.arrow6_img;
      LottieAnimationView arrow6Img = ViewBindings.findChildViewById(rootView, id);
      if (arrow6Img == null) {
        break missingId;
      }

      id = R.id.arrow6_sub_txt;
      TextView arrow6SubTxt = ViewBindings.findChildViewById(rootView, id);
      if (arrow6SubTxt == null) {
        break missingId;
      }

      id = R.id.arrow6_txt;
      TextView arrow6Txt = ViewBindings.findChildViewById(rootView, id);
      if (arrow6Txt == null) {
        break missingId;
      }

      id = R.id.arrow7_img;
      LottieAnimationView arrow7Img = ViewBindings.findChildViewById(rootView, id);
      if (arrow7Img == null) {
        break missingId;
      }

      id = R.id.arrow7_sub_txt;
      TextView arrow7SubTxt = ViewBindings.findChildViewById(rootView, id);
      if (arrow7SubTxt == null) {
        break missingId;
      }

      id = R.id.arrow7_txt;
      TextView arrow7Txt = ViewBindings.findChildViewById(rootView, id);
      if (arrow7Txt == null) {
        break missingId;
      }

      id = R.id.arrow8_img;
      LottieAnimationView arrow8Img = ViewBindings.findChildViewById(rootView, id);
      if (arrow8Img == null) {
        break missingId;
      }

      id = R.id.arrow8_sub_txt;
      TextView arrow8SubTxt = ViewBindings.findChildViewById(rootView, id);
      if (arrow8SubTxt == null) {
        break missingId;
      }

      id = R.id.arrow8_txt;
      TextView arrow8Txt = ViewBindings.findChildViewById(rootView, id);
      if (arrow8Txt == null) {
        break missingId;
      }

      id = R.id.arrow9_img;
      ImageView arrow9Img = ViewBindings.findChildViewById(rootView, id);
      if (arrow9Img == null) {
        break missingId;
      }

      id = R.id.arrow9_sub_txt;
      TextView arrow9SubTxt = ViewBindings.findChildViewById(rootView, id);
      if (arrow9SubTxt == null) {
        break missingId;
      }

      id = R.id.arrow9_txt;
      TextView arrow9Txt = ViewBindings.findChildViewById(rootView, id);
      if (arrow9Txt == null) {
        break missingId;
      }

      id = R.id.arrow_eight_layout;
      ConstraintLayout arrowEightLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowEightLayout == null) {
        break missingId;
      }

      id = R.id.arrow_five_layout;
      ConstraintLayout arrowFiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowFiveLayout == null) {
        break missingId;
      }

      id = R.id.arrow_four_layout;
      ConstraintLayout arrowFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowFourLayout == null) {
        break missingId;
      }

      id = R.id.arrow_nine_layout;
      ConstraintLayout arrowNineLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowNineLayout == null) {
        break missingId;
      }

      id = R.id.arrow_one_layout;
      ConstraintLayout arrowOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowOneLayout == null) {
        break missingId;
      }

      id = R.id.arrow_seven_layout;
      ConstraintLayout arrowSevenLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowSevenLayout == null) {
        break missingId;
      }

      id = R.id.arrow_six_layout;
      ConstraintLayout arrowSixLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowSixLayout == null) {
        break missingId;
      }

      id = R.id.arrow_three_layout;
      ConstraintLayout arrowThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowThreeLayout == null) {
        break missingId;
      }

      id = R.id.arrow_two_layout;
      ConstraintLayout arrowTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowTwoLayout == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.goBackFromPlayer;
      ImageFilterView goBackFromPlayer = ViewBindings.findChildViewById(rootView, id);
      if (goBackFromPlayer == null) {
        break missingId;
      }

      id = R.id.menuOnePlayer;
      ImageFilterView menuOnePlayer = ViewBindings.findChildViewById(rootView, id);
      if (menuOnePlayer == null) {
        break missingId;
      }

      id = R.id.menuTwoPlayer;
      ImageFilterView menuTwoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (menuTwoPlayer == null) {
        break missingId;
      }

      id = R.id.playerBottomLayout;
      ConstraintLayout playerBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomLayout == null) {
        break missingId;
      }

      id = R.id.player_hud_overlay;
      // Kept as a plain View because only its presence is checked here; its own children are
      // resolved by PlayerOverlayHudBinding.bind on the next line.
      View playerHudOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerHudOverlay == null) {
        break missingId;
      }
      // Built before toolbarTV is looked up, so anything this nested bind throws surfaces ahead of
      // a missing toolbarTV.
      PlayerOverlayHudBinding binding_playerHudOverlay = PlayerOverlayHudBinding.bind(playerHudOverlay);

      id = R.id.toolbarTV;
      TextView toolbarTV = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTV == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs the layout root itself to be a
      // ConstraintLayout; a different root type fails here with ClassCastException even though
      // every child was found.
      return new ActivityDemoBinding((ConstraintLayout) rootView, arrow1Img, arrow1Txt, arrow2Img,
          arrow2Txt, arrow3Img, arrow3Txt, arrow4Img, arrow4SubTxt, arrow4Txt, arrow5Img, arrow5SubTxt,
          arrow5Txt, arrow6Img, arrow6SubTxt, arrow6Txt, arrow7Img, arrow7SubTxt, arrow7Txt, arrow8Img,
          arrow8SubTxt, arrow8Txt, arrow9Img, arrow9SubTxt, arrow9Txt, arrowEightLayout, arrowFiveLayout,
          arrowFourLayout, arrowNineLayout, arrowOneLayout, arrowSevenLayout, arrowSixLayout,
          arrowThreeLayout, arrowTwoLayout, btnDone, constraintLayout, goBackFromPlayer, menuOnePlayer,
          menuTwoPlayer, playerBottomLayout, binding_playerHudOverlay, toolbarTV);
    }
    // getResourceName turns the saved integer id into its full resource name, of the form
    // package:id/entry, so the message shows the id as written in the layout. If id is not a known
    // resource, this call itself throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate always get a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
