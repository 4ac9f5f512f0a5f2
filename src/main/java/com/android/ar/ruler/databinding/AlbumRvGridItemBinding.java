/*
 * Wraps the album_rv_grid_item layout in a binding of typed final fields: a ConstraintLayout root
 * holding three TextViews, an ImageView and an ImageFilterView. inflate creates the views and
 * calls bind, which finds all five ids or throws. Nothing is cached between calls, so each inflate
 * makes a new view tree and each bind makes a new binding object.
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

public final class AlbumRvGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumAlbumTV;

  @NonNull
  public final ImageView albumDetailIV;

  @NonNull
  public final ImageFilterView albumRVIV;

  @NonNull
  public final TextView albumTimeTV;

  @NonNull
  public final TextView albumTitleRVTV;

  /**
   * Private and called only from bind after all five lookups succeed, so no field can hold null.
   */
  private AlbumRvGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumAlbumTV, @NonNull ImageView albumDetailIV,
      @NonNull ImageFilterView albumRVIV, @NonNull TextView albumTimeTV,
      @NonNull TextView albumTitleRVTV) {
    this.rootView = rootView;
    this.albumAlbumTV = albumAlbumTV;
    this.albumDetailIV = albumDetailIV;
    this.albumRVIV = albumRVIV;
    this.albumTimeTV = albumTimeTV;
    this.albumTitleRVTV = albumTitleRVTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumRvGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumRvGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the kind of layout params the root gets. Adding the
    // root to it happens in the next step, and only if asked.
    View root = inflater.inflate(R.layout.album_rv_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumRvGridItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With both albumTimeTV and albumTitleRVTV absent, the break happens at albumTimeTV, so only
    // that name appears in the exception.
    missingId: {
      id = R.id.albumAlbumTV;
      TextView albumAlbumTV = ViewBindings.findChildViewById(rootView, id);
      if (albumAlbumTV == null) {
        break missingId;
      }

      id = R.id.albumDetailIV;
      ImageView albumDetailIV = ViewBindings.findChildViewById(rootView, id);
      if (albumDetailIV == null) {
        break missingId;
      }

      id = R.id.albumRVIV;
      ImageFilterView albumRVIV = ViewBindings.findChildViewById(rootView, id);
      if (albumRVIV == null) {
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

      // A root element that is not a ConstraintLayout fails this cast with ClassCastException.
      return new AlbumRvGridItemBinding((ConstraintLayout) rootView, albumAlbumTV, albumDetailIV,
          albumRVIV, albumTimeTV, albumTitleRVTV);
    }
    // id here is always the id whose lookup returned null, since each break directly follows an
    // assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
