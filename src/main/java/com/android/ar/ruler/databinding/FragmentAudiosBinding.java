/*
 * Binds the views of the fragment_audios layout to typed fields, so callers reach them without
 * repeated findViewById calls. Both inflate paths build the view tree and pass it to bind. bind
 * looks up each required child by id, throws a NullPointerException naming the first absent id,
 * and otherwise passes every found view to the private constructor. The root must be a
 * ConstraintLayout, and the stub child is wrapped in a CustomToolbarBinding rather than exposed as
 * a raw View.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

/**
 * The constructor is private, so instances only come from bind, directly or through inflate. That
 * means every public field was found non-null in the tree the binding was built from.
 */
public final class FragmentAudiosBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which ViewBinding requires; it is the same object
   * that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admobContainer;

  @NonNull
  public final RecyclerView audioFragmentRecyclerView;

  @NonNull
  public final TextView btnAlbums;

  @NonNull
  public final TextView btnAllSongs;

  @NonNull
  public final TextView btnArtists;

  @NonNull
  public final ConstraintLayout btnEmptyAudioList;

  @NonNull
  public final ImageView btnEmptyPlaceholder;

  @NonNull
  public final ImageView btnGrid;

  @NonNull
  public final ProgressBar btnProgressBar;

  @NonNull
  public final ImageView btnSortBy;

  @NonNull
  public final TextView loadingAd;

  @NonNull
  public final ConstraintLayout nativeContainer;

  @NonNull
  public final CustomToolbarBinding stub;

  private FragmentAudiosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout admobContainer, @NonNull RecyclerView audioFragmentRecyclerView,
      @NonNull TextView btnAlbums, @NonNull TextView btnAllSongs, @NonNull TextView btnArtists,
      @NonNull ConstraintLayout btnEmptyAudioList, @NonNull ImageView btnEmptyPlaceholder,
      @NonNull ImageView btnGrid, @NonNull ProgressBar btnProgressBar,
      @NonNull ImageView btnSortBy, @NonNull TextView loadingAd,
      @NonNull ConstraintLayout nativeContainer, @NonNull CustomToolbarBinding stub) {
    this.rootView = rootView;
    this.admobContainer = admobContainer;
    this.audioFragmentRecyclerView = audioFragmentRecyclerView;
    this.btnAlbums = btnAlbums;
    this.btnAllSongs = btnAllSongs;
    this.btnArtists = btnArtists;
    this.btnEmptyAudioList = btnEmptyAudioList;
    this.btnEmptyPlaceholder = btnEmptyPlaceholder;
    this.btnGrid = btnGrid;
    this.btnProgressBar = btnProgressBar;
    this.btnSortBy = btnSortBy;
    this.loadingAd = loadingAd;
    this.nativeContainer = nativeContainer;
    this.stub = stub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the inflater has no container to build LayoutParams
    // from, so the root's layout_ attributes are not applied until the caller adds getRoot() to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that the inflater returns the new root rather than the
    // parent; bind needs that root. The parent, when given, only supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_audios, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null;
    // attaching happens before any view is checked, so a failing bind can leave the root already
    // added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudiosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding the id that
    // was not found. Lookups run in field order and stop at the first gap, so only that one view
    // is named even if several are absent.
    missingId: {
      id = R.id.admob_container;
      FrameLayout admobContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobContainer == null) {
        break missingId;
      }

      id = R.id.audioFragmentRecyclerView;
      RecyclerView audioFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (audioFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnAlbums;
      TextView btnAlbums = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbums == null) {
        break missingId;
      }

      id = R.id.btnAllSongs;
      TextView btnAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (btnAllSongs == null) {
        break missingId;
      }

      id = R.id.btnArtists;
      TextView btnArtists = ViewBindings.findChildViewById(rootView, id);
      if (btnArtists == null) {
        break missingId;
      }

      id = R.id.btnEmptyAudioList;
      ConstraintLayout btnEmptyAudioList = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAudioList == null) {
        break missingId;
      }

      id = R.id.btnEmptyPlaceholder;
      ImageView btnEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.btnGrid;
      ImageView btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.btnProgressBar;
      ProgressBar btnProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (btnProgressBar == null) {
        break missingId;
      }

      id = R.id.btnSortBy;
      ImageView btnSortBy = ViewBindings.findChildViewById(rootView, id);
      if (btnSortBy == null) {
        break missingId;
      }

      id = R.id.loading_ad;
      TextView loadingAd = ViewBindings.findChildViewById(rootView, id);
      if (loadingAd == null) {
        break missingId;
      }

      id = R.id.native_container;
      ConstraintLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.stub;
      // Fetched as a plain View because the stub's own binding class, not this one, is given that
      // view to read its inner views from.
      View stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }
      CustomToolbarBinding binding_stub = CustomToolbarBinding.bind(stub);

      // The cast is done only after every child was found, so a root that is not a
      // ConstraintLayout still fails here with a ClassCastException.
      return new FragmentAudiosBinding((ConstraintLayout) rootView, admobContainer,
          audioFragmentRecyclerView, btnAlbums, btnAllSongs, btnArtists, btnEmptyAudioList,
          btnEmptyPlaceholder, btnGrid, btnProgressBar, btnSortBy, loadingAd, nativeContainer,
          binding_stub);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
