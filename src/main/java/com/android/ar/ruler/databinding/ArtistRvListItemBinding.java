/*
 * Gives typed access to the five views of the artist_rv_list_item layout. Either inflate overload
 * ends in bind, which looks up albumCountTV, artistCountTV, artistDetailIV, artistRVIV and
 * artistTitleRVTV in that order and only then calls the private constructor. Thus a returned
 * binding never holds a null field, and getRoot gives back the ConstraintLayout those views sit
 * in.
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

public final class ArtistRvListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumCountTV;

  @NonNull
  public final TextView artistCountTV;

  @NonNull
  public final ImageView artistDetailIV;

  @NonNull
  public final ImageFilterView artistRVIV;

  @NonNull
  public final TextView artistTitleRVTV;

  /**
   * Private, so an instance exists only after bind's checks have passed; it stores the references
   * unchanged.
   */
  private ArtistRvListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumCountTV, @NonNull TextView artistCountTV,
      @NonNull ImageView artistDetailIV, @NonNull ImageFilterView artistRVIV,
      @NonNull TextView artistTitleRVTV) {
    this.rootView = rootView;
    this.albumCountTV = albumCountTV;
    this.artistCountTV = artistCountTV;
    this.artistDetailIV = artistDetailIV;
    this.artistRVIV = artistRVIV;
    this.artistTitleRVTV = artistTitleRVTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent, so it gets no container layout params and the caller must
   * attach getRoot() itself.
   */
  @NonNull
  public static ArtistRvListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistRvListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never attaches there, so root is the item
    // view bind needs.
    View root = inflater.inflate(R.layout.artist_rv_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistRvListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when more than one view is absent:
      // only the first missing one is named.
      id = R.id.albumCountTV;
      TextView albumCountTV = ViewBindings.findChildViewById(rootView, id);
      if (albumCountTV == null) {
        break missingId;
      }

      id = R.id.artistCountTV;
      TextView artistCountTV = ViewBindings.findChildViewById(rootView, id);
      if (artistCountTV == null) {
        break missingId;
      }

      id = R.id.artistDetailIV;
      ImageView artistDetailIV = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailIV == null) {
        break missingId;
      }

      id = R.id.artistRVIV;
      ImageFilterView artistRVIV = ViewBindings.findChildViewById(rootView, id);
      if (artistRVIV == null) {
        break missingId;
      }

      id = R.id.artistTitleRVTV;
      TextView artistTitleRVTV = ViewBindings.findChildViewById(rootView, id);
      if (artistTitleRVTV == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ArtistRvListItemBinding((ConstraintLayout) rootView, albumCountTV, artistCountTV,
          artistDetailIV, artistRVIV, artistTitleRVTV);
    }
    // Example: a root lacking only artistCountTV passes the first check, breaks on the second, and
    // the message names artistCountTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
