/*
 * Holds the views of one folder_selection_grid_item_view layout: a title text view, a count text
 * view, two image views and a linear layout. inflate builds the layout from XML without attaching
 * it, adds it to the parent only on request, and passes the root to bind; bind can also be called
 * on an existing view tree. bind finds each view by id and throws naming the first id it cannot
 * find, so every field of a returned instance is set.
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

public final class FolderSelectionGridItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView FolderTitleRVTV;

  @NonNull
  public final ImageFilterView folderRVIV;

  @NonNull
  public final ImageView foldersDetailIV;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final TextView videoCountRVTV;

  private FolderSelectionGridItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView FolderTitleRVTV, @NonNull ImageFilterView folderRVIV,
      @NonNull ImageView foldersDetailIV, @NonNull LinearLayout linearLayout11,
      @NonNull TextView videoCountRVTV) {
    this.rootView = rootView;
    this.FolderTitleRVTV = FolderTitleRVTV;
    this.folderRVIV = folderRVIV;
    this.foldersDetailIV = foldersDetailIV;
    this.linearLayout11 = linearLayout11;
    this.videoCountRVTV = videoCountRVTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderSelectionGridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for addView; inflating detached first keeps the
   * returned view the layout root rather than the parent.
   */
  @NonNull
  public static FolderSelectionGridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.folder_selection_grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in field order, so if both folderRVIV and videoCountRVTV are missing, the message
   * names folderRVIV. The root is not checked but cast, so a root that is not a ConstraintLayout
   * throws ClassCastException when the instance is built.
   */
  @NonNull
  public static FolderSelectionGridItemViewBinding bind(@NonNull View rootView) {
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

      id = R.id.foldersDetailIV;
      ImageView foldersDetailIV = ViewBindings.findChildViewById(rootView, id);
      if (foldersDetailIV == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.videoCountRVTV;
      TextView videoCountRVTV = ViewBindings.findChildViewById(rootView, id);
      if (videoCountRVTV == null) {
        break missingId;
      }

      // Reached only after all five lookups return a view.
      return new FolderSelectionGridItemViewBinding((ConstraintLayout) rootView, FolderTitleRVTV,
          folderRVIV, foldersDetailIV, linearLayout11, videoCountRVTV);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
