/*
 * Holds typed references to the five required child views of the
 * folders_fragment_recyclerview_griditem layout plus its ConstraintLayout root. inflate creates
 * the tree and passes it to bind. bind finds each id in order and calls the private constructor
 * only when all were found, otherwise it throws with the name of the first missing id.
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

public final class FoldersFragmentRecyclerviewGriditemBinding implements ViewBinding {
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

  /**
   * Private; only bind calls it, after every lookup returned a view, so none of the public fields
   * is null.
   */
  private FoldersFragmentRecyclerviewGriditemBinding(@NonNull ConstraintLayout rootView,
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
  public static FoldersFragmentRecyclerviewGriditemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldersFragmentRecyclerviewGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root while the parent still
    // supplies layout parameters. Attaching happens by hand below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.folders_fragment_recyclerview_griditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldersFragmentRecyclerviewGriditemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so the error path below can report which view was not
      // found.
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

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails with ClassCastException here.
      return new FoldersFragmentRecyclerviewGriditemBinding((ConstraintLayout) rootView,
          FolderTitleRVTV, folderRVIV, foldersDetailIV, linearLayout11, videoCountRVTV);
    }
    // Only a break reaches this; for example, a layout without foldersDetailIV stops the chain
    // with id equal to R.id.foldersDetailIV, and its resource name ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
