/*
 * Binds the rename_file_dialog layout. inflate builds the tree from that resource and passes the
 * root to bind, which finds five required child views by id and keeps them in final public fields
 * alongside the root. The first view not found aborts binding with a NullPointerException naming
 * its id. Callers holding an already inflated root can call bind directly.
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

public final class RenameFileDialogBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the supplied root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatEditText renameEditText;

  @NonNull
  public final TextView renameSheetButton;

  @NonNull
  public final TextView txtDialogTitle;

  private RenameFileDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView imageView, @NonNull AppCompatEditText renameEditText,
      @NonNull TextView renameSheetButton, @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imageView = imageView;
    this.renameEditText = renameEditText;
    this.renameSheetButton = renameSheetButton;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. Otherwise the root is attached only
    // after inflation finishes.
    View root = inflater.inflate(R.layout.rename_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameFileDialogBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      // Lookups follow this order and the first null wins. If both imageView and txtDialogTitle
      // are missing, the error names imageView because the block exits at the second lookup.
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

      id = R.id.renameEditText;
      // The view at this id must be an AppCompatEditText or a subclass, or the generic lookup's
      // implicit cast throws ClassCastException here.
      AppCompatEditText renameEditText = ViewBindings.findChildViewById(rootView, id);
      if (renameEditText == null) {
        break missingId;
      }

      id = R.id.renameSheetButton;
      TextView renameSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (renameSheetButton == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // All five lookups succeeded by this point. A root that is not a ConstraintLayout still
      // fails at this cast.
      return new RenameFileDialogBinding((ConstraintLayout) rootView, btnCancel, imageView,
          renameEditText, renameSheetButton, txtDialogTitle);
    }
    // Reports the resource name instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
