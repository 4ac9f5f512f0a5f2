/*
 * Wraps one inflated audio list row and exposes its six child views as final fields, so callers
 * read them without searching again. Both inflate overloads inflate the row layout and hand its
 * root to bind. bind can also be called directly on a root that is already inflated. It looks up
 * each required child in a fixed order and builds the binding only when all six are found;
 * otherwise it throws, naming the first missing ID.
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

public final class AudiosFragmentRecyclerviewListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioArtistTV;

  @NonNull
  public final ImageFilterView audioRVIV;

  @NonNull
  public final TextView audioTitleRVTV;

  @NonNull
  public final ImageView audiosDetailIV;

  @NonNull
  public final TextView audiosSizeTV;

  @NonNull
  public final TextView audiosTimeTV;

  /**
   * Private so that instances come only from bind, which passes only views it has actually found.
   */
  private AudiosFragmentRecyclerviewListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioArtistTV, @NonNull ImageFilterView audioRVIV,
      @NonNull TextView audioTitleRVTV, @NonNull ImageView audiosDetailIV,
      @NonNull TextView audiosSizeTV, @NonNull TextView audiosTimeTV) {
    this.rootView = rootView;
    this.audioArtistTV = audioArtistTV;
    this.audioRVIV = audioRVIV;
    this.audioTitleRVTV = audioTitleRVTV;
    this.audiosDetailIV = audiosDetailIV;
    this.audiosSizeTV = audiosSizeTV;
    this.audiosTimeTV = audiosTimeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so LayoutInflater ignores the root's layout_ attributes
   * because there is no container to resolve them against.
   */
  @NonNull
  public static AudiosFragmentRecyclerviewListitemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiosFragmentRecyclerviewListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the root is added by hand below when asked; the parent is
    // still passed so the root gets layout params from it. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.audios_fragment_recyclerview_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiosFragmentRecyclerviewListitemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: any failed lookup jumps past the constructor call to the throw below. For
    // example, if audiosDetailIV is absent, the first three lookups succeed, id is left at
    // R.id.audiosDetailIV, and the message names that ID.
    missingId: {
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

      id = R.id.audiosDetailIV;
      ImageView audiosDetailIV = ViewBindings.findChildViewById(rootView, id);
      if (audiosDetailIV == null) {
        break missingId;
      }

      id = R.id.audiosSizeTV;
      TextView audiosSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (audiosSizeTV == null) {
        break missingId;
      }

      id = R.id.audiosTimeTV;
      TextView audiosTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (audiosTimeTV == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AudiosFragmentRecyclerviewListitemBinding((ConstraintLayout) rootView,
          audioArtistTV, audioRVIV, audioTitleRVTV, audiosDetailIV, audiosSizeTV, audiosTimeTV);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
