/*
 * Binds the delete-file dialog layout, exposing two text buttons, an image, and the dialog's title
 * and description texts. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the five children in a fixed order and builds the binding only when every one is
 * present. The first absent child ends the search, and its resource name goes into a
 * NullPointerException.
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

public final class DeleteVideoFileDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDeleteFile;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtDialogDescription;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Private so that every instance comes from bind with all five views found.
   */
  private DeleteVideoFileDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnDeleteFile, @NonNull ImageView imageView,
      @NonNull TextView txtDialogDescription, @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDeleteFile = btnDeleteFile;
    this.imageView = imageView;
    this.txtDialogDescription = txtDialogDescription;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteVideoFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteVideoFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself when attachToParent is true; in that
    // case the parent must not be null.
    View root = inflater.inflate(R.layout.delete_video_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteVideoFileDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Exits at the first null. For example, if only txtDialogTitle is missing, four lookups pass,
    // id ends at R.id.txtDialogTitle, and that is the name reported.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDeleteFile;
      TextView btnDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFile == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtDialogDescription;
      TextView txtDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogDescription == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DeleteVideoFileDialogBinding((ConstraintLayout) rootView, btnCancel, btnDeleteFile,
          imageView, txtDialogDescription, txtDialogTitle);
    }
    // Reached only via break; getResourceName gives the readable name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
