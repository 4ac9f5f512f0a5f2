/*
 * Builds a typed handle over the fragment_videos_in_playlist layout. inflate creates the view tree
 * and passes its root to bind, which looks up eighteen required children one after another, and
 * the private constructor runs only if every lookup returns a view. Callers then work with the
 * public final fields. The first id not found stops bind with a NullPointerException that names
 * it, so later ids are never checked.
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

public final class FragmentVideosInPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only CardView here, while PlaylistRVIV1 through PlaylistRVIV4 are ImageFilterView; each
   * lookup must find the class its field declares.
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

  /**
   * PlaylistRVIVV, playList1LL and playList2LL are LinearLayouts; a view with one of these ids but
   * another class throws ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout PlaylistRVIVV;

  @NonNull
  public final ImageView btnAllPlaylist;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEmptyPlaceholder;

  @NonNull
  public final ImageView btnGrid;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSortBy;

  @NonNull
  public final ConstraintLayout btnToolbar;

  @NonNull
  public final ConstraintLayout emptyPlaceholdersView;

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

  private FragmentVideosInPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView PlaylistRVIV, @NonNull ImageFilterView PlaylistRVIV1,
      @NonNull ImageFilterView PlaylistRVIV2, @NonNull ImageFilterView PlaylistRVIV3,
      @NonNull ImageFilterView PlaylistRVIV4, @NonNull LinearLayout PlaylistRVIVV,
      @NonNull ImageView btnAllPlaylist, @NonNull ImageView btnBack,
      @NonNull ImageView btnEmptyPlaceholder, @NonNull ImageView btnGrid,
      @NonNull ImageView btnSearch, @NonNull ImageView btnSortBy,
      @NonNull ConstraintLayout btnToolbar, @NonNull ConstraintLayout emptyPlaceholdersView,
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
    this.btnAllPlaylist = btnAllPlaylist;
    this.btnBack = btnBack;
    this.btnEmptyPlaceholder = btnEmptyPlaceholder;
    this.btnGrid = btnGrid;
    this.btnSearch = btnSearch;
    this.btnSortBy = btnSortBy;
    this.btnToolbar = btnToolbar;
    this.emptyPlaceholdersView = emptyPlaceholdersView;
    this.playList1LL = playList1LL;
    this.playList2LL = playList2LL;
    this.txtFolderName = txtFolderName;
    this.txtTotalVideos = txtTotalVideos;
    this.videoFragmentRecyclerView = videoFragmentRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosInPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosInPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching makes it return the parent, while bind needs
    // the layout's own root; the parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_videos_in_playlist, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosInPlaylistBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Checks run in the order below and stop at the first miss. For example, if playList1LL and
    // playList2LL are both absent, the error names playList1LL, and txtFolderName, txtTotalVideos
    // and videoFragmentRecyclerView are never searched.
    missingId: {
      id = R.id.PlaylistRVIV;
      // The generic lookup takes its type from this local, so a view under this id that is not a
      // CardView throws ClassCastException here rather than taking the break path.
      CardView PlaylistRVIV = ViewBindings.findChildViewById(rootView, id);
      if (PlaylistRVIV == null) {
        break missingId;
      }

      id = R.id.PlaylistRVIV1;
      // These four lookups each expect an ImageFilterView, a class from the constraintlayout
      // library, not a plain ImageView.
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

      id = R.id.btnAllPlaylist;
      ImageView btnAllPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAllPlaylist == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      // btnToolbar must be a ConstraintLayout, unlike the btn fields above, which are ImageViews.
      id = R.id.btnToolbar;
      ConstraintLayout btnToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbar == null) {
        break missingId;
      }

      id = R.id.emptyPlaceholdersView;
      ConstraintLayout emptyPlaceholdersView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholdersView == null) {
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

      id = R.id.videoFragmentRecyclerView;
      RecyclerView videoFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoFragmentRecyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a non-ConstraintLayout root fails with
      // ClassCastException, not the missing-view error.
      return new FragmentVideosInPlaylistBinding((ConstraintLayout) rootView, PlaylistRVIV,
          PlaylistRVIV1, PlaylistRVIV2, PlaylistRVIV3, PlaylistRVIV4, PlaylistRVIVV, btnAllPlaylist,
          btnBack, btnEmptyPlaceholder, btnGrid, btnSearch, btnSortBy, btnToolbar,
          emptyPlaceholdersView, playList1LL, playList2LL, txtFolderName, txtTotalVideos,
          videoFragmentRecyclerView);
    }
    // id still holds the failed lookup's id; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
