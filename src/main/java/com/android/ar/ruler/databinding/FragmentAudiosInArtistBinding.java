/*
 * Binds the views of the fragment_audios_in_artist layout to typed fields for the screen listing
 * one artist's audio. inflate creates the tree from that layout and passes it to bind. bind checks
 * twenty required children one after another and aborts with a NullPointerException naming the
 * first id it cannot find. On success it casts the root to ConstraintLayout and builds the binding
 * through the private constructor. The resulting object holds final references tied to that single
 * tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

/**
 * Because the constructor is private and only bind calls it, any instance implies that every
 * listed child was present under the root it was bound to.
 */
public final class FragmentAudiosInArtistBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; getRoot is the only way to read it, and it is the same view
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The PlaylistRVIV fields mix a CardView, four ImageFilterView and a LinearLayout. Each lookup
   * in bind is assigned straight to the field's declared type, so the layout must use matching
   * view classes for these ids.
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
  public final ImageView btnAudioLoop;

  @NonNull
  public final ImageView btnAudioShuffle;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnGrid;

  @NonNull
  public final ImageView btnPlayAudios;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSortBy;

  @NonNull
  public final ConstraintLayout btnToolbar;

  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final LinearLayout playList1LL;

  @NonNull
  public final LinearLayout playList2LL;

  @NonNull
  public final TextView txtFolderName;

  @NonNull
  public final TextView txtTotalVideos;

  @NonNull
  public final RecyclerView videoFragmentRecyclerView;

  /**
   * Assigns each argument to its field in order; there is no validation here because bind breaks
   * out before calling it whenever any view is null.
   */
  private FragmentAudiosInArtistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView PlaylistRVIV, @NonNull ImageFilterView PlaylistRVIV1,
      @NonNull ImageFilterView PlaylistRVIV2, @NonNull ImageFilterView PlaylistRVIV3,
      @NonNull ImageFilterView PlaylistRVIV4, @NonNull LinearLayout PlaylistRVIVV,
      @NonNull ImageView btnAudioLoop, @NonNull ImageView btnAudioShuffle,
      @NonNull ImageView btnBack, @NonNull ImageView btnGrid, @NonNull ImageView btnPlayAudios,
      @NonNull ImageView btnSearch, @NonNull ImageView btnSortBy,
      @NonNull ConstraintLayout btnToolbar, @NonNull ImageFilterView imageFilterView,
      @NonNull LinearLayout playList1LL, @NonNull LinearLayout playList2LL,
      @NonNull TextView txtFolderName, @NonNull TextView txtTotalVideos,
      @NonNull RecyclerView videoFragmentRecyclerView) {
    this.rootView = rootView;
    this.PlaylistRVIV = PlaylistRVIV;
    this.PlaylistRVIV1 = PlaylistRVIV1;
    this.PlaylistRVIV2 = PlaylistRVIV2;
    this.PlaylistRVIV3 = PlaylistRVIV3;
    this.PlaylistRVIV4 = PlaylistRVIV4;
    this.PlaylistRVIVV = PlaylistRVIVV;
    this.btnAudioLoop = btnAudioLoop;
    this.btnAudioShuffle = btnAudioShuffle;
    this.btnBack = btnBack;
    this.btnGrid = btnGrid;
    this.btnPlayAudios = btnPlayAudios;
    this.btnSearch = btnSearch;
    this.btnSortBy = btnSortBy;
    this.btnToolbar = btnToolbar;
    this.imageFilterView = imageFilterView;
    this.playList1LL = playList1LL;
    this.playList2LL = playList2LL;
    this.txtFolderName = txtFolderName;
    this.txtTotalVideos = txtTotalVideos;
    this.videoFragmentRecyclerView = videoFragmentRecyclerView;
  }

  /**
   * Satisfies ViewBinding by returning the stored root; the same object is returned on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudiosInArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attaching, so the root has no container LayoutParams
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  /**
   * Callers that want the root added immediately pass true with a non-null parent; with false the
   * parent only shapes the LayoutParams.
   */
  @NonNull
  public static FragmentAudiosInArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new root instead of the parent, which is
    // what bind must search.
    View root = inflater.inflate(R.layout.fragment_audios_in_artist, parent, false);
    // A true flag with a null parent reaches addView on null. The root is attached before bind
    // runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when all twenty ids resolve under rootView and the root is a ConstraintLayout;
   * otherwise it throws and returns nothing.
   */
  @NonNull
  public static FragmentAudiosInArtistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups proceed in field order, and id is overwritten just before each one so the failing id
    // survives the break. For example, with btnToolbar missing, thirteen lookups succeed, id is
    // R.id.btnToolbar when the block exits, and imageFilterView and the later ids are never
    // searched.
    missingId: {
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

      id = R.id.btnAudioLoop;
      ImageView btnAudioLoop = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioLoop == null) {
        break missingId;
      }

      id = R.id.btnAudioShuffle;
      ImageView btnAudioShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioShuffle == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGrid;
      ImageView btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.btnPlayAudios;
      ImageView btnPlayAudios = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAudios == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSortBy;
      ImageView btnSortBy = ViewBindings.findChildViewById(rootView, id);
      if (btnSortBy == null) {
        break missingId;
      }

      id = R.id.btnToolbar;
      ConstraintLayout btnToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbar == null) {
        break missingId;
      }

      id = R.id.imageFilterView;
      ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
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

      id = R.id.txtFolderName;
      TextView txtFolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderName == null) {
        break missingId;
      }

      id = R.id.txtTotalVideos;
      TextView txtTotalVideos = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalVideos == null) {
        break missingId;
      }

      // The last required view; once this check passes, every local holds a non-null view.
      id = R.id.videoFragmentRecyclerView;
      RecyclerView videoFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoFragmentRecyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all children were found, so a root of another
      // type surfaces as ClassCastException here.
      return new FragmentAudiosInArtistBinding((ConstraintLayout) rootView, PlaylistRVIV,
          PlaylistRVIV1, PlaylistRVIV2, PlaylistRVIV3, PlaylistRVIV4, PlaylistRVIVV, btnAudioLoop,
          btnAudioShuffle, btnBack, btnGrid, btnPlayAudios, btnSearch, btnSortBy, btnToolbar,
          imageFilterView, playList1LL, playList2LL, txtFolderName, txtTotalVideos,
          videoFragmentRecyclerView);
    }
    // Runs only after a break; it converts the integer id into its package:type/name resource name
    // so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from returning a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
