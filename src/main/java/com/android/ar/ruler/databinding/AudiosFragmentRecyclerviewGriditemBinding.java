/*
 * Binds the audios_fragment_recyclerview_griditem layout. Either inflate overload builds the tree
 * and calls bind, which resolves five required children by ID in a fixed order, casts them and
 * hands them to the private constructor together with the root. A missing child makes bind throw a
 * NullPointerException with that ID's resource name, so no partly filled binding is returned.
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

public final class AudiosFragmentRecyclerviewGriditemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioAlbumTV;

  @NonNull
  public final ImageFilterView audioRVIV;

  @NonNull
  public final TextView audioTitleRVTV;

  @NonNull
  public final ImageView audiosDetailIV;

  @NonNull
  public final TextView audiosTimeTV;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private AudiosFragmentRecyclerviewGriditemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioAlbumTV, @NonNull ImageFilterView audioRVIV,
      @NonNull TextView audioTitleRVTV, @NonNull ImageView audiosDetailIV,
      @NonNull TextView audiosTimeTV) {
    this.rootView = rootView;
    this.audioAlbumTV = audioAlbumTV;
    this.audioRVIV = audioRVIV;
    this.audioTitleRVTV = audioTitleRVTV;
    this.audiosDetailIV = audiosDetailIV;
    this.audiosTimeTV = audiosTimeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiosFragmentRecyclerviewGriditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiosFragmentRecyclerviewGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and calls addView by hand so the returned tree's top view goes to bind;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.audios_fragment_recyclerview_griditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiosFragmentRecyclerviewGriditemBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it identifies the missing view; for
    // example, a missing audiosDetailIV leaves id at that ID, and the message names it.
    int id;
    missingId: {
      id = R.id.audioAlbumTV;
      TextView audioAlbumTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioAlbumTV == null) {
        break missingId;
      }

      id = R.id.audioRVIV;
      ImageFilterView audioRVIV = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (audioRVIV == null) {
        break missingId;
      }

      id = R.id.audioTitleRVTV;
      TextView audioTitleRVTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioTitleRVTV == null) {
        break missingId;
      }

      id = R.id.audiosDetailIV;
      // The view with this ID must be an ImageView or a subclass; another type throws
      // ClassCastException, not the missing-ID error.
      ImageView audiosDetailIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audiosDetailIV == null) {
        break missingId;
      }

      id = R.id.audiosTimeTV;
      TextView audiosTimeTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audiosTimeTV == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new AudiosFragmentRecyclerviewGriditemBinding((ConstraintLayout) rootView, audioAlbumTV,
          audioRVIV, audioTitleRVTV, audiosDetailIV, audiosTimeTV);
    }
    // getResourceName converts the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
