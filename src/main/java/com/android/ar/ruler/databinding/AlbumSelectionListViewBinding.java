/*
 * Gives typed access to the album_selection_list_view layout: a ConstraintLayout root plus five
 * children, one ImageView, one ImageFilterView and three TextViews. inflate builds the views from
 * the layout resource and passes the root to bind. bind looks up each child by id in a set order
 * and either returns a new binding or throws, naming the first id it could not find.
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

public final class AlbumSelectionListViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout, so the caller can add it to a parent or set it as
   * content without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumSelectionIV;

  @NonNull
  public final TextView audioArtistTV;

  @NonNull
  public final ImageFilterView audioRVIV;

  @NonNull
  public final TextView audioTitleRVTV;

  @NonNull
  public final TextView audiosTimeTV;

  private AlbumSelectionListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumSelectionIV, @NonNull TextView audioArtistTV,
      @NonNull ImageFilterView audioRVIV, @NonNull TextView audioTitleRVTV,
      @NonNull TextView audiosTimeTV) {
    this.rootView = rootView;
    this.albumSelectionIV = albumSelectionIV;
    this.audioArtistTV = audioArtistTV;
    this.audioRVIV = audioRVIV;
    this.audioTitleRVTV = audioTitleRVTV;
    this.audiosTimeTV = audiosTimeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumSelectionListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumSelectionListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params. Because attachToRoot is false, the inflater
    // returns the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.album_selection_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumSelectionListViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If audioArtistTV is missing, id equals R.id.audioArtistTV at the break, and the lookups of
    // the remaining three views are skipped.
    missingId: {
      id = R.id.albumSelectionIV;
      ImageView albumSelectionIV = ViewBindings.findChildViewById(rootView, id);
      if (albumSelectionIV == null) {
        break missingId;
      }

      id = R.id.audioArtistTV;
      TextView audioArtistTV = ViewBindings.findChildViewById(rootView, id);
      if (audioArtistTV == null) {
        break missingId;
      }

      id = R.id.audioRVIV;
      ImageFilterView audioRVIV = ViewBindings.findChildViewById(rootView, id);
      if (audioRVIV == null) {
        break missingId;
      }

      id = R.id.audioTitleRVTV;
      TextView audioTitleRVTV = ViewBindings.findChildViewById(rootView, id);
      if (audioTitleRVTV == null) {
        break missingId;
      }

      id = R.id.audiosTimeTV;
      TextView audiosTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (audiosTimeTV == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The cast requires the root element to
      // be a ConstraintLayout.
      return new AlbumSelectionListViewBinding((ConstraintLayout) rootView, albumSelectionIV,
          audioArtistTV, audioRVIV, audioTitleRVTV, audiosTimeTV);
    }
    // Runs only after a break. The message ends with the resource name, for example
    // id/audiosTimeTV when that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
