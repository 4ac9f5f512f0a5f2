/*
 * Turns the brightness overlay layout into an object with typed references to its views. inflate
 * builds the view tree without attaching it, adds it to the parent only on request, and hands the
 * root to bind. bind looks each required child up by id and throws, naming the id, as soon as one
 * is absent.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;
import com.android.ar.ruler.custom.PlayerProgress;

/**
 * Holds the views of player_overlay_brightness. playerOverlayBrightness is the root layout itself, so it and getRoot() return the same object.
 */
public final class PlayerOverlayBrightnessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brightnessValueText;

  @NonNull
  public final View playBackwardOverlay;

  @NonNull
  public final PlayerProgress playerBrightnessProgress;

  @NonNull
  public final ConstraintLayout playerOverlayBrightness;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way in and every field is set from a lookup that succeeded.
   */
  private PlayerOverlayBrightnessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brightnessValueText, @NonNull View playBackwardOverlay, @NonNull PlayerProgress playerBrightnessProgress, @NonNull ConstraintLayout playerOverlayBrightness, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.brightnessValueText = brightnessValueText;
    this.playBackwardOverlay = playBackwardOverlay;
    this.playerBrightnessProgress = playerBrightnessProgress;
    this.playerOverlayBrightness = playerOverlayBrightness;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerOverlayBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to build LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerOverlayBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards. When attachToParent is true the
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.player_overlay_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerOverlayBrightnessBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the code after the block can name the view that was missing.
    int id;
    missingId: {
      id = R.id.brightness_value_text;
      TextView brightnessValueText = ViewBindings.findChildViewById(rootView, id);
      if (brightnessValueText == null) {
        break missingId;
      }

      id = R.id.play_backward_overlay;
      View playBackwardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playBackwardOverlay == null) {
        break missingId;
      }

      id = R.id.playerBrightnessProgress;
      PlayerProgress playerBrightnessProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerBrightnessProgress == null) {
        break missingId;
      }

      // The root itself needs no lookup. The cast throws ClassCastException if bind is given a
      // view that isn't a ConstraintLayout.
      ConstraintLayout playerOverlayBrightness = (ConstraintLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PlayerOverlayBrightnessBinding((ConstraintLayout) rootView, brightnessValueText, playBackwardOverlay, playerBrightnessProgress, playerOverlayBrightness, titleText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
