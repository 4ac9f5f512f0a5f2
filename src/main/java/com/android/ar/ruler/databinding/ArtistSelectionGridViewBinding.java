/*
 * Gives typed access to the five views of the artist_selection_grid_view layout. inflate produces
 * the root and passes it to bind, which checks the required children one by one and builds an
 * instance through the private constructor only if none is missing. Every public field of a result
 * is therefore non-null and lies inside the tree returned by getRoot.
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

public final class ArtistSelectionGridViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artistAlbumTV;

  @NonNull
  public final ImageFilterView artistRVIV;

  /**
   * This binding has artistSelectionIV in place of the artistDetailIV field of the
   * artist_rv_grid_item binding; its other four field names match that one.
   */
  @NonNull
  public final ImageView artistSelectionIV;

  @NonNull
  public final TextView artistTimeTV;

  @NonNull
  public final TextView artistTitleRVTV;

  private ArtistSelectionGridViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView artistAlbumTV, @NonNull ImageFilterView artistRVIV,
      @NonNull ImageView artistSelectionIV, @NonNull TextView artistTimeTV,
      @NonNull TextView artistTitleRVTV) {
    this.rootView = rootView;
    this.artistAlbumTV = artistAlbumTV;
    this.artistRVIV = artistRVIV;
    this.artistSelectionIV = artistSelectionIV;
    this.artistTimeTV = artistTimeTV;
    this.artistTitleRVTV = artistTitleRVTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no container layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ArtistSelectionGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistSelectionGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflate returns the item root rather than parent; attaching,
    // when requested, is done by the addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.artist_selection_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistSelectionGridViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Once a break happens the later views are not searched, so only the first missing id of this
    // sequence reaches the error path.
    missingId: {
      id = R.id.artistAlbumTV;
      TextView artistAlbumTV = ViewBindings.findChildViewById(rootView, id);
      if (artistAlbumTV == null) {
        break missingId;
      }

      id = R.id.artistRVIV;
      ImageFilterView artistRVIV = ViewBindings.findChildViewById(rootView, id);
      if (artistRVIV == null) {
        break missingId;
      }

      id = R.id.artistSelectionIV;
      ImageView artistSelectionIV = ViewBindings.findChildViewById(rootView, id);
      if (artistSelectionIV == null) {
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

      // Runs only once all five lookups returned views.
      return new ArtistSelectionGridViewBinding((ConstraintLayout) rootView, artistAlbumTV,
          artistRVIV, artistSelectionIV, artistTimeTV, artistTitleRVTV);
    }
    // For instance, with only artistSelectionIV missing, id holds R.id.artistSelectionIV when the
    // block is left, and the thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
