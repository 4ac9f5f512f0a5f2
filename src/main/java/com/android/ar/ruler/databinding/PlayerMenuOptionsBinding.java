/*
 * Gives typed access to the player_menu_options layout: nine text views, one image view and a Flow
 * helper, all under a ConstraintLayout root. inflate creates the tree and passes it to bind, which
 * resolves the eleven children by id in declaration order. The first lookup that comes back null
 * ends binding with a NullPointerException naming that id. As a result, every field of a returned
 * holder refers to a real view.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

/**
 * Holds the views of player_menu_options.
 */
public final class PlayerMenuOptionsBinding implements ViewBinding {
  /**
   * Returned from getRoot. Because of the cast in bind, the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnVideoShare;

  @NonNull
  public final TextView castOption;

  @NonNull
  public final TextView darkModeOption;

  @NonNull
  public final ImageView extendOptionMenu;

  /**
   * Flow is a ConstraintLayout helper that is itself a View, which is why the same id lookup finds
   * it.
   */
  @NonNull
  public final Flow flow1;

  @NonNull
  public final TextView loopOption;

  @NonNull
  public final TextView muteOption;

  @NonNull
  public final TextView rotateOption;

  @NonNull
  public final TextView screenshotOption;

  /**
   * The field keeps the capital letter of its id, R.id.ShuffleOption, unlike the other fields.
   */
  @NonNull
  public final TextView ShuffleOption;

  @NonNull
  public final TextView speedOption;

  /**
   * Private: bind is the only caller, and it calls this only after all eleven lookups succeed.
   */
  private PlayerMenuOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnVideoShare, @NonNull TextView castOption, @NonNull TextView darkModeOption, @NonNull ImageView extendOptionMenu, @NonNull Flow flow1, @NonNull TextView loopOption, @NonNull TextView muteOption, @NonNull TextView rotateOption, @NonNull TextView screenshotOption, @NonNull TextView ShuffleOption, @NonNull TextView speedOption) {
    this.rootView = rootView;
    this.btnVideoShare = btnVideoShare;
    this.castOption = castOption;
    this.darkModeOption = darkModeOption;
    this.extendOptionMenu = extendOptionMenu;
    this.flow1 = flow1;
    this.loopOption = loopOption;
    this.muteOption = muteOption;
    this.rotateOption = rotateOption;
    this.screenshotOption = screenshotOption;
    this.ShuffleOption = ShuffleOption;
    this.speedOption = speedOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerMenuOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerMenuOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only shapes layout parameters; the root is added only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.player_menu_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerMenuOptionsBinding bind(@NonNull View rootView) {
    // Carries the id currently being looked up, so the error after a break names the failing view.
    int id;
    // Example: if loopOption were absent, the first five lookups succeed, id becomes
    // R.id.loopOption, the break skips the return, and the message ends with that view's resource
    // name.
    missingId: {
      id = R.id.btnVideoShare;
      TextView btnVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoShare == null) {
        break missingId;
      }

      id = R.id.castOption;
      TextView castOption = ViewBindings.findChildViewById(rootView, id);
      if (castOption == null) {
        break missingId;
      }

      id = R.id.darkModeOption;
      TextView darkModeOption = ViewBindings.findChildViewById(rootView, id);
      if (darkModeOption == null) {
        break missingId;
      }

      id = R.id.extendOptionMenu;
      ImageView extendOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (extendOptionMenu == null) {
        break missingId;
      }

      id = R.id.flow1;
      Flow flow1 = ViewBindings.findChildViewById(rootView, id);
      if (flow1 == null) {
        break missingId;
      }

      id = R.id.loopOption;
      TextView loopOption = ViewBindings.findChildViewById(rootView, id);
      if (loopOption == null) {
        break missingId;
      }

      id = R.id.muteOption;
      TextView muteOption = ViewBindings.findChildViewById(rootView, id);
      if (muteOption == null) {
        break missingId;
      }

      id = R.id.rotateOption;
      TextView rotateOption = ViewBindings.findChildViewById(rootView, id);
      if (rotateOption == null) {
        break missingId;
      }

      id = R.id.screenshotOption;
      TextView screenshotOption = ViewBindings.findChildViewById(rootView, id);
      if (screenshotOption == null) {
        break missingId;
      }

      id = R.id.ShuffleOption;
      TextView ShuffleOption = ViewBindings.findChildViewById(rootView, id);
      if (ShuffleOption == null) {
        break missingId;
      }

      id = R.id.speedOption;
      TextView speedOption = ViewBindings.findChildViewById(rootView, id);
      if (speedOption == null) {
        break missingId;
      }

      return new PlayerMenuOptionsBinding((ConstraintLayout) rootView, btnVideoShare, castOption, darkModeOption, extendOptionMenu, flow1, loopOption, muteOption, rotateOption, screenshotOption, ShuffleOption, speedOption);
    }
    // getResourceName renders the id as package:type/name, for example
    // com.android.ar.ruler:id/speedOption, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
