/*
 * Binds the player volume overlay layout to typed fields. The inflate overloads load the layout
 * and pass it to bind. bind looks up five children by ID, reuses the root ConstraintLayout as
 * playerOverlayVolume, and builds the binding through the private constructor. A missing child
 * ends in a NullPointerException naming its ID.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;
import com.android.ar.ruler.custom.PlayerProgress;

public final class PlayerOverlayVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View playForwardOverlay;

  /**
   * Not a child: bind assigns the root view here, so this is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout playerOverlayVolume;

  @NonNull
  public final PlayerProgress playerVolumeProgress;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView volumeValueText;

  private PlayerOverlayVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View playForwardOverlay,
      @NonNull ConstraintLayout playerOverlayVolume, @NonNull PlayerProgress playerVolumeProgress,
      @NonNull ImageView progressIcon, @NonNull TextView titleText,
      @NonNull TextView volumeValueText) {
    this.rootView = rootView;
    this.playForwardOverlay = playForwardOverlay;
    this.playerOverlayVolume = playerOverlayVolume;
    this.playerVolumeProgress = playerVolumeProgress;
    this.progressIcon = progressIcon;
    this.titleText = titleText;
    this.volumeValueText = volumeValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerOverlayVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerOverlayVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind always receives the layout's own root. The
    // parent, if given, only supplies layout params, and the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.player_overlay_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks play_forward_overlay first, then casts the root, then checks the other four IDs in
   * field order. A layout missing play_forward_overlay fails with NullPointerException before the
   * cast is tried. A layout that has that view but a non-ConstraintLayout root fails with
   * ClassCastException before the later lookups run.
   */
  @NonNull
  public static PlayerOverlayVolumeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.play_forward_overlay;
      View playForwardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playForwardOverlay == null) {
        break missingId;
      }

      ConstraintLayout playerOverlayVolume = (ConstraintLayout) rootView;

      id = R.id.playerVolumeProgress;
      PlayerProgress playerVolumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerVolumeProgress == null) {
        break missingId;
      }

      id = R.id.progress_icon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.volume_value_text;
      TextView volumeValueText = ViewBindings.findChildViewById(rootView, id);
      if (volumeValueText == null) {
        break missingId;
      }

      return new PlayerOverlayVolumeBinding((ConstraintLayout) rootView, playForwardOverlay,
          playerOverlayVolume, playerVolumeProgress, progressIcon, titleText, volumeValueText);
    }
    // id still holds the first ID whose lookup returned null; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
