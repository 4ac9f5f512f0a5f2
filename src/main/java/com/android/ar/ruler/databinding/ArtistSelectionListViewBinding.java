/*
 * Gives typed access to the four views of the artist_selection_list_view layout. inflate creates
 * the root, and bind searches it for albumCountTV, artistRVIV, artistSelectionIV and
 * artistTitleRVTV in that order, calling the private constructor only when all four exist. A
 * returned binding thus has no null field, and a missing view makes bind throw with that view's
 * id.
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

public final class ArtistSelectionListViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumCountTV;

  @NonNull
  public final ImageFilterView artistRVIV;

  @NonNull
  public final ImageView artistSelectionIV;

  @NonNull
  public final TextView artistTitleRVTV;

  private ArtistSelectionListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumCountTV, @NonNull ImageFilterView artistRVIV,
      @NonNull ImageView artistSelectionIV, @NonNull TextView artistTitleRVTV) {
    this.rootView = rootView;
    this.albumCountTV = albumCountTV;
    this.artistRVIV = artistRVIV;
    this.artistSelectionIV = artistSelectionIV;
    this.artistTitleRVTV = artistTitleRVTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the caller gets a detached root and must attach it.
   */
  @NonNull
  public static ArtistSelectionListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistSelectionListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root layout params matching that container, while attach false
    // keeps the return value the inflated view; addView below attaches it only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.artist_selection_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistSelectionListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A view with this id but a class other than TextView fails with ClassCastException on
      // assignment, not with the message below.
      id = R.id.albumCountTV;
      TextView albumCountTV = ViewBindings.findChildViewById(rootView, id);
      if (albumCountTV == null) {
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

      id = R.id.artistTitleRVTV;
      TextView artistTitleRVTV = ViewBindings.findChildViewById(rootView, id);
      if (artistTitleRVTV == null) {
        break missingId;
      }

      return new ArtistSelectionListViewBinding((ConstraintLayout) rootView, albumCountTV,
          artistRVIV, artistSelectionIV, artistTitleRVTV);
    }
    // If artistRVIV alone is missing, the first check passes, the second breaks, and the message
    // names artistRVIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
