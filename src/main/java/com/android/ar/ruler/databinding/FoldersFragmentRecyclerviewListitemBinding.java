/*
 * Holds typed references to the six required child views of the
 * folders_fragment_recyclerview_listitem layout and its ConstraintLayout root; compared with the
 * grid item binding it adds folderSizeRVTV and uses linearLayout16. inflate builds the tree and
 * hands it to bind. bind resolves every id in order and constructs the binding only when all
 * exist, otherwise it throws for the first missing id.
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

public final class FoldersFragmentRecyclerviewListitemBinding implements ViewBinding {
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
   * Private and reached only from bind once all six lookups have succeeded.
   */
  private FoldersFragmentRecyclerviewListitemBinding(@NonNull ConstraintLayout rootView,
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
  public static FoldersFragmentRecyclerviewListitemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldersFragmentRecyclerviewListitemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the root itself is returned; when attachToParent is true it is added
    // by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.folders_fragment_recyclerview_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldersFragmentRecyclerviewListitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after a break out of the
      // block.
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

      // All lookups succeeded here; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new FoldersFragmentRecyclerviewListitemBinding((ConstraintLayout) rootView,
          FolderTitleRVTV, folderRVIV, folderSizeRVTV, foldersDetailIV, linearLayout16,
          videoCountRVTV);
    }
    // With, say, folderSizeRVTV absent, the chain stops at that lookup, the later foldersDetailIV,
    // linearLayout16 and videoCountRVTV lookups never run, and the message names folderSizeRVTV
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
