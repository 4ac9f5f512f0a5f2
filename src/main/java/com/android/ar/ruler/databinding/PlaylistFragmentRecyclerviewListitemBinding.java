/*
 * Binds the playlist_fragment_recyclerview_listitem layout, a ConstraintLayout root with 16
 * required descendants, to public fields. Both inflate overloads build the tree and pass its root
 * to bind, which can also be called on its own for a tree that already exists; bind looks the
 * views up one at a time in a fixed order and gives up at the first that is absent. Compared with
 * the grid item binding in this package it holds btnLine, linearLayout10, playlistDurationRVTV and
 * playlistSizeRVTV, and has no linearLayout17. An instance keeps only these references and never
 * changes after construction.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class PlaylistFragmentRecyclerviewListitemBinding implements ViewBinding {
  /**
   * The same view object that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and each one below hold the first descendant with the id of the same name; the root
   * view itself is never matched.
   */
  @NonNull
  public final CardView PlaylistRVIV;

  @NonNull
  public final ImageFilterView PlaylistRVIV1;

  @NonNull
  public final ImageFilterView PlaylistRVIV2;

  @NonNull
  public final ImageFilterView PlaylistRVIV3;

  @NonNull
  public final ImageFilterView PlaylistRVIV4;

  @NonNull
  public final LinearLayout PlaylistRVIVV;

  @NonNull
  public final TextView PlaylistTitleRVTV;

  @NonNull
  public final ImageView btnLine;

  @NonNull
  public final ImageFilterView imgPlaylist;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout playList1LL;

  @NonNull
  public final LinearLayout playList2LL;

  @NonNull
  public final ImageView playlistDetailIV;

  @NonNull
  public final TextView playlistDurationRVTV;

  @NonNull
  public final TextView playlistSizeRVTV;

  @NonNull
  public final TextView playlistVideoCountRVTV;

  /**
   * Private, so instances come only from bind after all 16 lookups succeed; arguments must stay in
   * the order used by that call.
   */
  private PlaylistFragmentRecyclerviewListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView PlaylistRVIV, @NonNull ImageFilterView PlaylistRVIV1,
      @NonNull ImageFilterView PlaylistRVIV2, @NonNull ImageFilterView PlaylistRVIV3,
      @NonNull ImageFilterView PlaylistRVIV4, @NonNull LinearLayout PlaylistRVIVV,
      @NonNull TextView PlaylistTitleRVTV, @NonNull ImageView btnLine,
      @NonNull ImageFilterView imgPlaylist, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout playList1LL, @NonNull LinearLayout playList2LL,
      @NonNull ImageView playlistDetailIV, @NonNull TextView playlistDurationRVTV,
      @NonNull TextView playlistSizeRVTV, @NonNull TextView playlistVideoCountRVTV) {
    this.rootView = rootView;
    this.PlaylistRVIV = PlaylistRVIV;
    this.PlaylistRVIV1 = PlaylistRVIV1;
    this.PlaylistRVIV2 = PlaylistRVIV2;
    this.PlaylistRVIV3 = PlaylistRVIV3;
    this.PlaylistRVIV4 = PlaylistRVIV4;
    this.PlaylistRVIVV = PlaylistRVIVV;
    this.PlaylistTitleRVTV = PlaylistTitleRVTV;
    this.btnLine = btnLine;
    this.imgPlaylist = imgPlaylist;
    this.linearLayout10 = linearLayout10;
    this.playList1LL = playList1LL;
    this.playList2LL = playList2LL;
    this.playlistDetailIV = playlistDetailIV;
    this.playlistDurationRVTV = playlistDurationRVTV;
    this.playlistSizeRVTV = playlistSizeRVTV;
    this.playlistVideoCountRVTV = playlistVideoCountRVTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistFragmentRecyclerviewListitemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have nothing to resolve against and default
    // layout params are used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistFragmentRecyclerviewListitemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root rather than the parent; a non-null parent
    // still provides layout params, and attaching is done manually just below.
    View root = inflater.inflate(R.layout.playlist_fragment_recyclerview_listitem, parent, false);
    if (attachToParent) {
      // When attachToParent is true a null parent makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout; every lookup result is cast to its local's
   * type, so a view whose id matches but whose class differs throws ClassCastException rather than
   * counting as missing.
   */
  @NonNull
  public static PlaylistFragmentRecyclerviewListitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of the lookups decides which id is named when more than one view is absent.
      id = R.id.PlaylistRVIV;
      CardView PlaylistRVIV = ViewBindings.findChildViewById(rootView, id);
      if (PlaylistRVIV == null) {
        break missingId;
      }

      id = R.id.PlaylistRVIV1;
      ImageFilterView PlaylistRVIV1 = ViewBindings.findChildViewById(rootView, id);
      if (PlaylistRVIV1 == null) {
        break missingId;
      }

      id = R.id.PlaylistRVIV2;
      ImageFilterView PlaylistRVIV2 = ViewBindings.findChildViewById(rootView, id);
      if (PlaylistRVIV2 == null) {
        break missingId;
      }

      id = R.id.PlaylistRVIV3;
      ImageFilterView PlaylistRVIV3 = ViewBindings.findChildViewById(rootView, id);
      if (PlaylistRVIV3 == null) {
        break missingId;
      }

      id = R.id.PlaylistRVIV4;
      ImageFilterView PlaylistRVIV4 = ViewBindings.findChildViewById(rootView, id);
      if (PlaylistRVIV4 == null) {
        break missingId;
      }

      id = R.id.PlaylistRVIVV;
      LinearLayout PlaylistRVIVV = ViewBindings.findChildViewById(rootView, id);
      if (PlaylistRVIVV == null) {
        break missingId;
      }

      id = R.id.PlaylistTitleRVTV;
      TextView PlaylistTitleRVTV = ViewBindings.findChildViewById(rootView, id);
      if (PlaylistTitleRVTV == null) {
        break missingId;
      }

      id = R.id.btnLine;
      ImageView btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.imgPlaylist;
      ImageFilterView imgPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaylist == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.playList1LL;
      LinearLayout playList1LL = ViewBindings.findChildViewById(rootView, id);
      if (playList1LL == null) {
        break missingId;
      }

      id = R.id.playList2LL;
      LinearLayout playList2LL = ViewBindings.findChildViewById(rootView, id);
      if (playList2LL == null) {
        break missingId;
      }

      id = R.id.playlistDetailIV;
      ImageView playlistDetailIV = ViewBindings.findChildViewById(rootView, id);
      if (playlistDetailIV == null) {
        break missingId;
      }

      id = R.id.playlistDurationRVTV;
      TextView playlistDurationRVTV = ViewBindings.findChildViewById(rootView, id);
      if (playlistDurationRVTV == null) {
        break missingId;
      }

      id = R.id.playlistSizeRVTV;
      TextView playlistSizeRVTV = ViewBindings.findChildViewById(rootView, id);
      if (playlistSizeRVTV == null) {
        break missingId;
      }

      id = R.id.playlistVideoCountRVTV;
      TextView playlistVideoCountRVTV = ViewBindings.findChildViewById(rootView, id);
      if (playlistVideoCountRVTV == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; any other type throws a ClassCastException
      // here.
      return new PlaylistFragmentRecyclerviewListitemBinding((ConstraintLayout) rootView, PlaylistRVIV,
          PlaylistRVIV1, PlaylistRVIV2, PlaylistRVIV3, PlaylistRVIV4, PlaylistRVIVV, PlaylistTitleRVTV,
          btnLine, imgPlaylist, linearLayout10, playList1LL, playList2LL, playlistDetailIV,
          playlistDurationRVTV, playlistSizeRVTV, playlistVideoCountRVTV);
    }
    // Example: with only playlistSizeRVTV absent, 14 lookups succeed, playlistVideoCountRVTV is
    // never searched, and id resolves to a name of the form package:id/playlistSizeRVTV.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, which is the type a caller must catch to handle a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
