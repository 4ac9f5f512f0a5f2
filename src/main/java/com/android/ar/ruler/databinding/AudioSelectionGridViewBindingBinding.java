/*
 * Binds the audio_selection_grid_view_binding item layout. inflate builds the tree, and bind looks
 * up five required children by ID, casts them and stores them with the root in final fields. A
 * missing child ends bind with a NullPointerException naming the first absent ID in lookup order.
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

public final class AudioSelectionGridViewBindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioAlbumTV;

  @NonNull
  public final ImageFilterView audioRVIV;

  @NonNull
  public final ImageView audioSelectionIV;

  @NonNull
  public final TextView audioTitleRVTV;

  @NonNull
  public final TextView audiosTimeTV;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private AudioSelectionGridViewBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioAlbumTV, @NonNull ImageFilterView audioRVIV,
      @NonNull ImageView audioSelectionIV, @NonNull TextView audioTitleRVTV,
      @NonNull TextView audiosTimeTV) {
    this.rootView = rootView;
    this.audioAlbumTV = audioAlbumTV;
    this.audioRVIV = audioRVIV;
    this.audioSelectionIV = audioSelectionIV;
    this.audioTitleRVTV = audioTitleRVTV;
    this.audiosTimeTV = audiosTimeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSelectionGridViewBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSelectionGridViewBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds the view by hand below so the layout's top view, not parent,
    // reaches bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.audio_selection_grid_view_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSelectionGridViewBindingBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it at the missing view's ID; for
    // example, if audioAlbumTV is found but audioRVIV is not, the error names audioRVIV.
    int id;
    missingId: {
      id = R.id.audioAlbumTV;
      TextView audioAlbumTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioAlbumTV == null) {
        break missingId;
      }

      id = R.id.audioRVIV;
      // The view with this ID must be an ImageFilterView; another type throws ClassCastException
      // rather than the missing-ID error.
      ImageFilterView audioRVIV = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (audioRVIV == null) {
        break missingId;
      }

      id = R.id.audioSelectionIV;
      ImageView audioSelectionIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioSelectionIV == null) {
        break missingId;
      }

      id = R.id.audioTitleRVTV;
      TextView audioTitleRVTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioTitleRVTV == null) {
        break missingId;
      }

      id = R.id.audiosTimeTV;
      TextView audiosTimeTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audiosTimeTV == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root cast throws ClassCastException
      // if the top view is not a ConstraintLayout.
      return new AudioSelectionGridViewBindingBinding((ConstraintLayout) rootView, audioAlbumTV,
          audioRVIV, audioSelectionIV, audioTitleRVTV, audiosTimeTV);
    }
    // getResourceName gives the full package:type/entry name of the ID for the message; no binding
    // is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
