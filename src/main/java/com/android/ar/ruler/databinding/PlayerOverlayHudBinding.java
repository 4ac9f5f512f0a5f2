/*
 * Binds the player overlay HUD layout to typed fields, so callers reach its controls without
 * repeated view lookups. Either inflate overload loads the layout and hands the new tree to bind.
 * bind can also be called directly on a tree inflated elsewhere. It resolves every required child
 * by ID and passes them all to the private constructor. Once built, a binding holds fixed
 * references and keeps no other state.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;
import com.android.ar.ruler.custom.AccessibleSeekBar;
import com.android.ar.ruler.custom.FocusableTextView;

public final class PlayerOverlayHudBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind also stores this same object in
   * progressOverlay.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView orientationToggle;

  @NonNull
  public final AppCompatImageView playerOverlayForward;

  @NonNull
  public final FocusableTextView playerOverlayLength;

  @NonNull
  public final ImageFilterView playerOverlayPlay;

  @NonNull
  public final AppCompatImageView playerOverlayRewind;

  @NonNull
  public final AccessibleSeekBar playerOverlaySeekbar;

  @NonNull
  public final FocusableTextView playerOverlayTime;

  @NonNull
  public final AppCompatImageView playerResize;

  @NonNull
  public final Space playerSpaceLeft;

  @NonNull
  public final Space playerSpaceRight;

  @NonNull
  public final AppCompatImageView playlistNext;

  @NonNull
  public final ImageView playlistPrevious;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout progressOverlay;

  /**
   * Private, so instances come only from bind, which calls it only after every ID lookup returned
   * a view; every field is therefore set and non-null.
   */
  private PlayerOverlayHudBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView orientationToggle, @NonNull AppCompatImageView playerOverlayForward,
      @NonNull FocusableTextView playerOverlayLength, @NonNull ImageFilterView playerOverlayPlay,
      @NonNull AppCompatImageView playerOverlayRewind,
      @NonNull AccessibleSeekBar playerOverlaySeekbar, @NonNull FocusableTextView playerOverlayTime,
      @NonNull AppCompatImageView playerResize, @NonNull Space playerSpaceLeft,
      @NonNull Space playerSpaceRight, @NonNull AppCompatImageView playlistNext,
      @NonNull ImageView playlistPrevious, @NonNull ConstraintLayout progressOverlay) {
    this.rootView = rootView;
    this.orientationToggle = orientationToggle;
    this.playerOverlayForward = playerOverlayForward;
    this.playerOverlayLength = playerOverlayLength;
    this.playerOverlayPlay = playerOverlayPlay;
    this.playerOverlayRewind = playerOverlayRewind;
    this.playerOverlaySeekbar = playerOverlaySeekbar;
    this.playerOverlayTime = playerOverlayTime;
    this.playerResize = playerResize;
    this.playerSpaceLeft = playerSpaceLeft;
    this.playerSpaceRight = playerSpaceRight;
    this.playlistNext = playlistNext;
    this.playlistPrevious = playlistPrevious;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attachment, so the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static PlayerOverlayHudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching layout params, with attach
   * always false. When attachToParent is true, the root is then added with addView, so parent must
   * be non-null in that case. Either way the result comes from bind, which throws if a required
   * child is missing.
   */
  @NonNull
  public static PlayerOverlayHudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_overlay_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup jump straight to the error path with id still set to
   * the ID that failed. For example, suppose orientation_toggle, player_overlay_forward and
   * player_overlay_length are found but player_overlay_play is not. Then id holds
   * R.id.player_overlay_play, the later lookups never run, and the exception names that ID.
   */
  @NonNull
  public static PlayerOverlayHudBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.orientation_toggle;
      // findChildViewById looks among rootView's descendants and returns null when none has the
      // ID. Its generic result is cast to the declared type, so a view of another class fails with
      // ClassCastException instead.
      ImageView orientationToggle = ViewBindings.findChildViewById(rootView, id);
      if (orientationToggle == null) {
        break missingId;
      }

      id = R.id.player_overlay_forward;
      AppCompatImageView playerOverlayForward = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlayForward == null) {
        break missingId;
      }

      id = R.id.player_overlay_length;
      FocusableTextView playerOverlayLength = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlayLength == null) {
        break missingId;
      }

      id = R.id.player_overlay_play;
      ImageFilterView playerOverlayPlay = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlayPlay == null) {
        break missingId;
      }

      id = R.id.player_overlay_rewind;
      AppCompatImageView playerOverlayRewind = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlayRewind == null) {
        break missingId;
      }

      id = R.id.player_overlay_seekbar;
      AccessibleSeekBar playerOverlaySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlaySeekbar == null) {
        break missingId;
      }

      id = R.id.player_overlay_time;
      FocusableTextView playerOverlayTime = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlayTime == null) {
        break missingId;
      }

      id = R.id.player_resize;
      AppCompatImageView playerResize = ViewBindings.findChildViewById(rootView, id);
      if (playerResize == null) {
        break missingId;
      }

      id = R.id.player_space_left;
      Space playerSpaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (playerSpaceLeft == null) {
        break missingId;
      }

      id = R.id.player_space_right;
      Space playerSpaceRight = ViewBindings.findChildViewById(rootView, id);
      if (playerSpaceRight == null) {
        break missingId;
      }

      id = R.id.playlist_next;
      AppCompatImageView playlistNext = ViewBindings.findChildViewById(rootView, id);
      if (playlistNext == null) {
        break missingId;
      }

      id = R.id.playlist_previous;
      ImageView playlistPrevious = ViewBindings.findChildViewById(rootView, id);
      if (playlistPrevious == null) {
        break missingId;
      }

      // The root itself serves as progressOverlay. This cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout, and it runs only after all twelve lookups
      // succeeded.
      ConstraintLayout progressOverlay = (ConstraintLayout) rootView;

      return new PlayerOverlayHudBinding((ConstraintLayout) rootView, orientationToggle,
          playerOverlayForward, playerOverlayLength, playerOverlayPlay, playerOverlayRewind,
          playerOverlaySeekbar, playerOverlayTime, playerResize, playerSpaceLeft, playerSpaceRight,
          playlistNext, playlistPrevious, progressOverlay);
    }
    // getResourceName turns the numeric ID into its full name, in the package:id/entry form, so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
