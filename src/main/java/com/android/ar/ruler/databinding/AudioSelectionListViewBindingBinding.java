/*
 * Binds the audio_selection_list_view_binding row layout. inflate inflates it and passes the top
 * view to bind, which finds five required children by ID, casts each to its field type and builds
 * the binding through the private constructor. The first child that cannot be found stops bind
 * with a NullPointerException naming its ID.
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

public final class AudioSelectionListViewBindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioArtistTV;

  @NonNull
  public final ImageFilterView audioRVIV;

  @NonNull
  public final ImageView audioSelectionIV;

  @NonNull
  public final TextView audioTitleRVTV;

  @NonNull
  public final TextView audiosTimeTV;

  /**
   * Private, so the only path to an instance is bind, which has already checked each view for
   * null.
   */
  private AudioSelectionListViewBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioArtistTV, @NonNull ImageFilterView audioRVIV,
      @NonNull ImageView audioSelectionIV, @NonNull TextView audioTitleRVTV,
      @NonNull TextView audiosTimeTV) {
    this.rootView = rootView;
    this.audioArtistTV = audioArtistTV;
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
  public static AudioSelectionListViewBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSelectionListViewBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand so bind receives the inflated top view
    // rather than parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.audio_selection_list_view_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSelectionListViewBindingBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read after the block, so the error names whichever view
    // broke out; if audioArtistTV and audiosTimeTV are both missing, only audioArtistTV is
    // reported.
    int id;
    missingId: {
      id = R.id.audioArtistTV;
      TextView audioArtistTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioArtistTV == null) {
        break missingId;
      }

      id = R.id.audioRVIV;
      // A view with this ID that is not an ImageFilterView makes the cast throw ClassCastException
      // instead of the missing-ID error.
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

      // Only reached after all five lookups succeed; casting rootView fails with
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new AudioSelectionListViewBindingBinding((ConstraintLayout) rootView, audioArtistTV,
          audioRVIV, audioSelectionIV, audioTitleRVTV, audiosTimeTV);
    }
    // getResourceName turns the stored ID into its package:type/entry name, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
