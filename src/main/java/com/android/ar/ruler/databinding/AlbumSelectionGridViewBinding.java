/*
 * Creates and binds the album_selection_grid_view layout, a ConstraintLayout root whose five
 * required children are stored in public final fields. Both inflate overloads funnel into bind,
 * and bind can also wrap an existing view. In each case the binding is built only after all five
 * ids resolve; otherwise a NullPointerException names the missing one.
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

public final class AlbumSelectionGridViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumAlbumTV;

  @NonNull
  public final ImageFilterView albumRVIV;

  @NonNull
  public final ImageView albumSelectionIV;

  @NonNull
  public final TextView albumTimeTV;

  @NonNull
  public final TextView albumTitleRVTV;

  /**
   * Fields are assigned once here and never changed, so a binding always points at the views of
   * the tree it was built from.
   */
  private AlbumSelectionGridViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumAlbumTV, @NonNull ImageFilterView albumRVIV,
      @NonNull ImageView albumSelectionIV, @NonNull TextView albumTimeTV,
      @NonNull TextView albumTitleRVTV) {
    this.rootView = rootView;
    this.albumAlbumTV = albumAlbumTV;
    this.albumRVIV = albumRVIV;
    this.albumSelectionIV = albumSelectionIV;
    this.albumTimeTV = albumTimeTV;
    this.albumTitleRVTV = albumTitleRVTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumSelectionGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumSelectionGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_selection_grid_view, parent, false);
    // Attaching is a separate addView call because the inflate call above always passes false. A
    // null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumSelectionGridViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The break-to-label pattern keeps one throw site for all five lookups, with id recording
    // which lookup failed.
    missingId: {
      id = R.id.albumAlbumTV;
      TextView albumAlbumTV = ViewBindings.findChildViewById(rootView, id);
      if (albumAlbumTV == null) {
        break missingId;
      }

      id = R.id.albumRVIV;
      ImageFilterView albumRVIV = ViewBindings.findChildViewById(rootView, id);
      if (albumRVIV == null) {
        break missingId;
      }

      id = R.id.albumSelectionIV;
      ImageView albumSelectionIV = ViewBindings.findChildViewById(rootView, id);
      if (albumSelectionIV == null) {
        break missingId;
      }

      id = R.id.albumTimeTV;
      TextView albumTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (albumTimeTV == null) {
        break missingId;
      }

      id = R.id.albumTitleRVTV;
      TextView albumTitleRVTV = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleRVTV == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new AlbumSelectionGridViewBinding((ConstraintLayout) rootView, albumAlbumTV, albumRVIV,
          albumSelectionIV, albumTimeTV, albumTitleRVTV);
    }
    // Looks up the name of the failed id, giving message text of the form package:id/name rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
