/*
 * Binds the playlist_fragment_recyclerview_griditem layout, a ConstraintLayout root with 13
 * required descendants, to public fields. Callers get an instance either from an inflate overload
 * or by calling bind on a view tree that already exists; both paths end in bind, which checks the
 * views one at a time in a fixed order and stops at the first that is absent. An instance holds
 * only view references and never changes after construction.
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

public final class PlaylistFragmentRecyclerviewGriditemBinding implements ViewBinding {
  /**
   * The exact view that was passed to bind, handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field below holds the first descendant carrying the id of the same name; the root
   * view itself is not searched, only what lies beneath it.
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
  public final ImageFilterView imgPlaylist;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout playList1LL;

  @NonNull
  public final LinearLayout playList2LL;

  @NonNull
  public final ImageView playlistDetailIV;

  @NonNull
  public final TextView playlistVideoCountRVTV;

  /**
   * Private, so every instance comes from bind with all 13 views found; the argument order must
   * match the call at the end of bind.
   */
  private PlaylistFragmentRecyclerviewGriditemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView PlaylistRVIV, @NonNull ImageFilterView PlaylistRVIV1,
      @NonNull ImageFilterView PlaylistRVIV2, @NonNull ImageFilterView PlaylistRVIV3,
      @NonNull ImageFilterView PlaylistRVIV4, @NonNull LinearLayout PlaylistRVIVV,
      @NonNull TextView PlaylistTitleRVTV, @NonNull ImageFilterView imgPlaylist,
      @NonNull LinearLayout linearLayout17, @NonNull LinearLayout playList1LL,
      @NonNull LinearLayout playList2LL, @NonNull ImageView playlistDetailIV,
      @NonNull TextView playlistVideoCountRVTV) {
    this.rootView = rootView;
    this.PlaylistRVIV = PlaylistRVIV;
    this.PlaylistRVIV1 = PlaylistRVIV1;
    this.PlaylistRVIV2 = PlaylistRVIV2;
    this.PlaylistRVIV3 = PlaylistRVIV3;
    this.PlaylistRVIV4 = PlaylistRVIV4;
    this.PlaylistRVIVV = PlaylistRVIVV;
    this.PlaylistTitleRVTV = PlaylistTitleRVTV;
    this.imgPlaylist = imgPlaylist;
    this.linearLayout17 = linearLayout17;
    this.playList1LL = playList1LL;
    this.playList2LL = playList2LL;
    this.playlistDetailIV = playlistDetailIV;
    this.playlistVideoCountRVTV = playlistVideoCountRVTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistFragmentRecyclerviewGriditemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root's layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistFragmentRecyclerviewGriditemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the new root itself, not the parent; the parent, if
    // given, still supplies layout params, and attachment happens by hand afterwards.
    View root = inflater.inflate(R.layout.playlist_fragment_recyclerview_griditem, parent, false);
    if (attachToParent) {
      // If attachToParent is true the parent must be non-null, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view built from this layout, for example one that was already inflated elsewhere;
   * each lookup result is cast to its local's declared type, so a view with the right id but a
   * different class throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static PlaylistFragmentRecyclerviewGriditemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the field order, so when several views are absent the first in this order
      // is the one named.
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

      id = R.id.imgPlaylist;
      ImageFilterView imgPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaylist == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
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

      id = R.id.playlistVideoCountRVTV;
      TextView playlistVideoCountRVTV = ViewBindings.findChildViewById(rootView, id);
      if (playlistVideoCountRVTV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new PlaylistFragmentRecyclerviewGriditemBinding((ConstraintLayout) rootView,
          PlaylistRVIV, PlaylistRVIV1, PlaylistRVIV2, PlaylistRVIV3, PlaylistRVIV4, PlaylistRVIVV,
          PlaylistTitleRVTV, imgPlaylist, linearLayout17, playList1LL, playList2LL, playlistDetailIV,
          playlistVideoCountRVTV);
    }
    // Example: if only playList2LL were missing, ten lookups succeed, playlistDetailIV and
    // playlistVideoCountRVTV are never searched, and id resolves to a name of the form
    // package:id/playList2LL.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that wants to handle a missing view has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
