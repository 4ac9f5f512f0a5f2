/*
 * Binds the activity_player layout, which stacks a VLCVideoLayout, a dark view, a double-tap pause
 * image, a custom toast label and six included overlay layouts, to typed final fields. The inflate
 * overloads inflate it and pass the root to bind. bind walks the ids in a fixed order, binding
 * each included layout with its own binding class as soon as its container is found. Only when
 * every lookup succeeds does it construct the instance. Otherwise it throws a NullPointerException
 * naming the first id missing.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioOverlayLayoutBinding audioOverlay;

  @NonNull
  public final View darkView;

  @NonNull
  public final ImageFilterView doubleTapPause;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final PlayerOverlayBrightnessBinding playerBrightnessStub;

  @NonNull
  public final PlayerOverlayHudBinding playerHudOverlay;

  @NonNull
  public final PlayerMenuOptionsBinding playerOptionsOverlay;

  @NonNull
  public final PlayerToolbarHudBinding playerToolbarOverlay;

  @NonNull
  public final PlayerOverlayVolumeBinding playerVolumeStub;

  @NonNull
  public final TextView txtCustomToast;

  @NonNull
  public final VLCVideoLayout vlcVideoLayout;

  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioOverlayLayoutBinding audioOverlay, @NonNull View darkView,
      @NonNull ImageFilterView doubleTapPause, @NonNull ConstraintLayout mainLayout,
      @NonNull PlayerOverlayBrightnessBinding playerBrightnessStub,
      @NonNull PlayerOverlayHudBinding playerHudOverlay,
      @NonNull PlayerMenuOptionsBinding playerOptionsOverlay,
      @NonNull PlayerToolbarHudBinding playerToolbarOverlay,
      @NonNull PlayerOverlayVolumeBinding playerVolumeStub, @NonNull TextView txtCustomToast,
      @NonNull VLCVideoLayout vlcVideoLayout) {
    this.rootView = rootView;
    this.audioOverlay = audioOverlay;
    this.darkView = darkView;
    this.doubleTapPause = doubleTapPause;
    this.mainLayout = mainLayout;
    this.playerBrightnessStub = playerBrightnessStub;
    this.playerHudOverlay = playerHudOverlay;
    this.playerOptionsOverlay = playerOptionsOverlay;
    this.playerToolbarOverlay = playerToolbarOverlay;
    this.playerVolumeStub = playerVolumeStub;
    this.txtCustomToast = txtCustomToast;
    this.vlcVideoLayout = vlcVideoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always gets the layout root rather than parent; parent only
    // shapes layout parameters here.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audioOverlay;
      View audioOverlay = ViewBindings.findChildViewById(rootView, id);
      if (audioOverlay == null) {
        break missingId;
      }
      // The nested binding is built before later ids are checked, so an exception from
      // AudioOverlayLayoutBinding.bind surfaces ahead of any missing-view report for views further
      // down.
      AudioOverlayLayoutBinding binding_audioOverlay = AudioOverlayLayoutBinding.bind(audioOverlay);

      id = R.id.darkView;
      // darkView is kept as a plain View, so any widget class under this id is accepted without a
      // cast failure.
      View darkView = ViewBindings.findChildViewById(rootView, id);
      if (darkView == null) {
        break missingId;
      }

      id = R.id.doubleTapPause;
      ImageFilterView doubleTapPause = ViewBindings.findChildViewById(rootView, id);
      if (doubleTapPause == null) {
        break missingId;
      }

      // The root is reused as mainLayout, so mainLayout and getRoot return the same object; a root
      // of any other class fails this cast.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.player_brightness_stub;
      View playerBrightnessStub = ViewBindings.findChildViewById(rootView, id);
      if (playerBrightnessStub == null) {
        break missingId;
      }
      // Whatever view is registered under player_brightness_stub is passed to
      // PlayerOverlayBrightnessBinding.bind, so that view must satisfy the nested binding's own
      // requirements.
      PlayerOverlayBrightnessBinding binding_playerBrightnessStub = PlayerOverlayBrightnessBinding.bind(playerBrightnessStub);

      id = R.id.player_hud_overlay;
      View playerHudOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerHudOverlay == null) {
        break missingId;
      }
      PlayerOverlayHudBinding binding_playerHudOverlay = PlayerOverlayHudBinding.bind(playerHudOverlay);

      id = R.id.player_options_overlay;
      View playerOptionsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerOptionsOverlay == null) {
        break missingId;
      }
      // The options overlay is bound by PlayerMenuOptionsBinding, which is not named after its id,
      // so changing either requires checking the other.
      PlayerMenuOptionsBinding binding_playerOptionsOverlay = PlayerMenuOptionsBinding.bind(playerOptionsOverlay);

      id = R.id.player_toolbar_overlay;
      View playerToolbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerToolbarOverlay == null) {
        break missingId;
      }
      PlayerToolbarHudBinding binding_playerToolbarOverlay = PlayerToolbarHudBinding.bind(playerToolbarOverlay);

      id = R.id.player_volume_stub;
      View playerVolumeStub = ViewBindings.findChildViewById(rootView, id);
      if (playerVolumeStub == null) {
        break missingId;
      }
      PlayerOverlayVolumeBinding binding_playerVolumeStub = PlayerOverlayVolumeBinding.bind(playerVolumeStub);

      id = R.id.txt_custom_toast;
      TextView txtCustomToast = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomToast == null) {
        break missingId;
      }

      id = R.id.vlc_video_layout;
      // The libVLC video layout is looked up like any other child; a view with this id of another
      // class throws ClassCastException at this assignment.
      VLCVideoLayout vlcVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vlcVideoLayout == null) {
        break missingId;
      }

      return new ActivityPlayerBinding((ConstraintLayout) rootView, binding_audioOverlay, darkView,
          doubleTapPause, mainLayout, binding_playerBrightnessStub, binding_playerHudOverlay,
          binding_playerOptionsOverlay, binding_playerToolbarOverlay, binding_playerVolumeStub,
          txtCustomToast, vlcVideoLayout);
    }
    // id holds the last lookup attempted, so with both darkView and vlc_video_layout missing, the
    // checks break at darkView and the message names only that id; audioOverlay has already been
    // bound by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
