/*
 * Binds the playlist_history_dialog layout to five typed fields: an inflate overload builds the
 * tree and hands its root to bind, which finds each required descendant by id in a fixed order and
 * either returns the binding or throws naming the first one absent. The binding only stores the
 * RecyclerView it finds and sets no adapter or layout manager on it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class PlaylistHistoryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCreate;

  /**
   * Typed as a ConstraintLayout, so the view with this id must be one for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout imgCreatePlayList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtDialogTitle;

  private PlaylistHistoryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imgCreate,
      @NonNull ConstraintLayout imgCreatePlayList, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgCreate = imgCreate;
    this.imgCreatePlayList = imgCreatePlayList;
    this.recyclerView = recyclerView;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root with default layout params, since its layout_ attributes have
    // no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root, not the parent; attachment follows by hand,
    // and a true attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.playlist_history_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistHistoryDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgCreate;
      ImageView imgCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgCreate == null) {
        break missingId;
      }

      id = R.id.imgCreatePlayList;
      ConstraintLayout imgCreatePlayList = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePlayList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException.
      return new PlaylistHistoryDialogBinding((ConstraintLayout) rootView, imageView, imgCreate,
          imgCreatePlayList, recyclerView, txtDialogTitle);
    }
    // Example: if recyclerView is absent, imageView, imgCreate and imgCreatePlayList are found,
    // txtDialogTitle is never searched, and the message ends in a name of the form
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
