/*
 * Gives typed access to the five views of the artist_rv_grid_item layout. inflate creates the item
 * and passes it to bind, which searches the root's descendants for each required id in turn and
 * builds the binding only when all five are present, so every public field of a result is
 * non-null. A missing view ends bind with a NullPointerException naming that view's id.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class ArtistRvGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artistAlbumTV;

  @NonNull
  public final ImageView artistDetailIV;

  @NonNull
  public final ImageFilterView artistRVIV;

  @NonNull
  public final TextView artistTimeTV;

  @NonNull
  public final TextView artistTitleRVTV;

  private ArtistRvGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView artistAlbumTV, @NonNull ImageView artistDetailIV,
      @NonNull ImageFilterView artistRVIV, @NonNull TextView artistTimeTV,
      @NonNull TextView artistTitleRVTV) {
    this.rootView = rootView;
    this.artistAlbumTV = artistAlbumTV;
    this.artistDetailIV = artistDetailIV;
    this.artistRVIV = artistRVIV;
    this.artistTimeTV = artistTimeTV;
    this.artistTitleRVTV = artistTitleRVTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistRvGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistRvGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attach stays false so the returned view is the item
    // root, and addView runs separately, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.artist_rv_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks only ids and field types: any ConstraintLayout containing these five ids binds, and a
   * view that has a matching id but another class fails with ClassCastException at the assignment
   * instead of the missing-view message.
   */
  @NonNull
  public static ArtistRvGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.artistAlbumTV;
      TextView artistAlbumTV = ViewBindings.findChildViewById(rootView, id);
      if (artistAlbumTV == null) {
        break missingId;
      }

      id = R.id.artistDetailIV;
      ImageView artistDetailIV = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailIV == null) {
        break missingId;
      }

      id = R.id.artistRVIV;
      // artistRVIV is typed ImageFilterView, so the view with that id must be that class or a
      // subclass.
      ImageFilterView artistRVIV = ViewBindings.findChildViewById(rootView, id);
      if (artistRVIV == null) {
        break missingId;
      }

      id = R.id.artistTimeTV;
      TextView artistTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (artistTimeTV == null) {
        break missingId;
      }

      id = R.id.artistTitleRVTV;
      TextView artistTitleRVTV = ViewBindings.findChildViewById(rootView, id);
      if (artistTitleRVTV == null) {
        break missingId;
      }

      return new ArtistRvGridItemBinding((ConstraintLayout) rootView, artistAlbumTV, artistDetailIV,
          artistRVIV, artistTimeTV, artistTitleRVTV);
    }
    // If artistAlbumTV is found but artistDetailIV is not, id still holds R.id.artistDetailIV, and
    // that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
