/*
 * Binds the views of the playlist_file_dialog layout to typed fields: either inflate overload
 * builds the view tree and passes its root to bind, which looks up five required descendants by id
 * and returns a binding holding them, or throws naming the first one it could not find. Fields are
 * set once in the constructor and never change afterwards.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class PlaylistFileDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToListBtn;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatEditText playlistEditText;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Private, so an instance exists only after bind has found every one of the five views passed in
   * here.
   */
  private PlaylistFileDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToListBtn, @NonNull TextView btnCancel, @NonNull ImageView imageView,
      @NonNull AppCompatEditText playlistEditText, @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.addToListBtn = addToListBtn;
    this.btnCancel = btnCancel;
    this.imageView = imageView;
    this.playlistEditText = playlistEditText;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so the root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, while a
    // non-null parent still shapes the root's layout params; attaching is done by hand below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.playlist_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistFileDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addToListBtn;
      TextView addToListBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToListBtn == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playlistEditText;
      AppCompatEditText playlistEditText = ViewBindings.findChildViewById(rootView, id);
      if (playlistEditText == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new PlaylistFileDialogBinding((ConstraintLayout) rootView, addToListBtn, btnCancel,
          imageView, playlistEditText, txtDialogTitle);
    }
    // Reached only through a break, so id holds the first absent view's id; for example, if
    // imageView is missing, the lookups for playlistEditText and txtDialogTitle never run and the
    // message ends in a name of the form package:id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
