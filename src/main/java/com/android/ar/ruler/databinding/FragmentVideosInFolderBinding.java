/*
 * Builds a typed handle over the fragment_videos_in_folder layout. inflate creates the view tree
 * and passes its root to bind, which looks up nine required children in a fixed order and builds
 * the object only when every one is present. Callers then reach the views through the public final
 * fields. The first absent id ends bind with a NullPointerException that names it.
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

public final class FragmentVideosInFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEmptyPlaceholder;

  @NonNull
  public final ImageView btnGrid;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSortBy;

  @NonNull
  public final ConstraintLayout btnToolbar;

  @NonNull
  public final ConstraintLayout emptyPlaceholdersView;

  @NonNull
  public final TextView txtFolderName;

  @NonNull
  public final RecyclerView videoFragmentRecyclerView;

  private FragmentVideosInFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnEmptyPlaceholder,
      @NonNull ImageView btnGrid, @NonNull ImageView btnSearch, @NonNull ImageView btnSortBy,
      @NonNull ConstraintLayout btnToolbar, @NonNull ConstraintLayout emptyPlaceholdersView,
      @NonNull TextView txtFolderName, @NonNull RecyclerView videoFragmentRecyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEmptyPlaceholder = btnEmptyPlaceholder;
    this.btnGrid = btnGrid;
    this.btnSearch = btnSearch;
    this.btnSortBy = btnSortBy;
    this.btnToolbar = btnToolbar;
    this.emptyPlaceholdersView = emptyPlaceholdersView;
    this.txtFolderName = txtFolderName;
    this.videoFragmentRecyclerView = videoFragmentRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosInFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosInFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since attaching makes it return the parent rather than the
    // layout root that bind needs; the parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_videos_in_folder, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosInFolderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Each result is assigned to a typed local, so a view found under the right id but of another
    // class throws ClassCastException at that assignment instead of taking the break path.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEmptyPlaceholder;
      ImageView btnEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.btnGrid;
      ImageView btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSortBy;
      ImageView btnSortBy = ViewBindings.findChildViewById(rootView, id);
      if (btnSortBy == null) {
        break missingId;
      }

      // btnToolbar is looked up as a ConstraintLayout, unlike the other btn fields, which are
      // ImageViews.
      id = R.id.btnToolbar;
      ConstraintLayout btnToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbar == null) {
        break missingId;
      }

      id = R.id.emptyPlaceholdersView;
      ConstraintLayout emptyPlaceholdersView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholdersView == null) {
        break missingId;
      }

      id = R.id.txtFolderName;
      TextView txtFolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderName == null) {
        break missingId;
      }

      id = R.id.videoFragmentRecyclerView;
      RecyclerView videoFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoFragmentRecyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a non-ConstraintLayout root shows up as
      // ClassCastException, not the missing-view error.
      return new FragmentVideosInFolderBinding((ConstraintLayout) rootView, btnBack,
          btnEmptyPlaceholder, btnGrid, btnSearch, btnSortBy, btnToolbar, emptyPlaceholdersView,
          txtFolderName, videoFragmentRecyclerView);
    }
    // id still holds the id that failed. For example, if btnBack is found but btnEmptyPlaceholder
    // is not, the message names btnEmptyPlaceholder and none of the later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
