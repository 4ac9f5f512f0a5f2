/*
 * Holds the views of one folder_selection_item_view layout: title, size and count text views, two
 * image views and a linear layout. It matches the grid item binding except for the added
 * folderSizeRVTV and linearLayout16 in place of linearLayout11. inflate builds the layout
 * detached, adds it to the parent only on request, and passes the root to bind, which can also
 * wrap an existing view tree. bind throws on the first missing id, so every field of a returned
 * instance is set.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class FolderSelectionItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView FolderTitleRVTV;

  @NonNull
  public final ImageFilterView folderRVIV;

  @NonNull
  public final TextView folderSizeRVTV;

  @NonNull
  public final ImageView foldersDetailIV;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final TextView videoCountRVTV;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private FolderSelectionItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView FolderTitleRVTV, @NonNull ImageFilterView folderRVIV,
      @NonNull TextView folderSizeRVTV, @NonNull ImageView foldersDetailIV,
      @NonNull LinearLayout linearLayout16, @NonNull TextView videoCountRVTV) {
    this.rootView = rootView;
    this.FolderTitleRVTV = FolderTitleRVTV;
    this.folderRVIV = folderRVIV;
    this.folderSizeRVTV = folderSizeRVTV;
    this.foldersDetailIV = foldersDetailIV;
    this.linearLayout16 = linearLayout16;
    this.videoCountRVTV = videoCountRVTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderSelectionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for addView; inflating detached first keeps the
   * returned view the layout root rather than the parent.
   */
  @NonNull
  public static FolderSelectionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.folder_selection_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in field order; if folderSizeRVTV and linearLayout16 are both missing, only
   * folderSizeRVTV is named, because the block exits at the first null. The root is cast, not
   * checked, so a root that is not a ConstraintLayout throws ClassCastException.
   */
  @NonNull
  public static FolderSelectionItemViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.FolderTitleRVTV;
      TextView FolderTitleRVTV = ViewBindings.findChildViewById(rootView, id);
      if (FolderTitleRVTV == null) {
        break missingId;
      }

      id = R.id.folderRVIV;
      ImageFilterView folderRVIV = ViewBindings.findChildViewById(rootView, id);
      if (folderRVIV == null) {
        break missingId;
      }

      id = R.id.folderSizeRVTV;
      TextView folderSizeRVTV = ViewBindings.findChildViewById(rootView, id);
      if (folderSizeRVTV == null) {
        break missingId;
      }

      id = R.id.foldersDetailIV;
      ImageView foldersDetailIV = ViewBindings.findChildViewById(rootView, id);
      if (foldersDetailIV == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.videoCountRVTV;
      TextView videoCountRVTV = ViewBindings.findChildViewById(rootView, id);
      if (videoCountRVTV == null) {
        break missingId;
      }

      // Reached only after all six lookups return a view.
      return new FolderSelectionItemViewBinding((ConstraintLayout) rootView, FolderTitleRVTV,
          folderRVIV, folderSizeRVTV, foldersDetailIV, linearLayout16, videoCountRVTV);
    }
    // id holds the last id assigned, which is the one whose lookup returned null; getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
