/*
 * Builds a typed handle over the fragment_videos layout. inflate creates the view tree and hands
 * its root to bind, which finds each required child by id, wraps the stub child in a
 * CustomToolbarBinding, and only then calls the private constructor. Callers use the public final
 * fields to reach the views and the nested toolbar binding. The first id that cannot be found ends
 * bind with a NullPointerException naming it.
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

public final class FragmentVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admobContainer;

  @NonNull
  public final ImageView btnAddPlaylist;

  @NonNull
  public final ImageView btnEmptyPlaceholder;

  @NonNull
  public final TextView btnFolders;

  @NonNull
  public final ImageView btnGrid;

  @NonNull
  public final TextView btnPlaylist;

  @NonNull
  public final ProgressBar btnProgressBar;

  @NonNull
  public final ImageView btnSortBy;

  @NonNull
  public final TextView btnVideos;

  @NonNull
  public final ConstraintLayout emptyPlaceholdersView;

  @NonNull
  public final TextView loadingAd;

  @NonNull
  public final ConstraintLayout nativeContainer;

  /**
   * Holds a CustomToolbarBinding built over the stub view, not the raw View, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final CustomToolbarBinding stub;

  @NonNull
  public final RecyclerView videoFragmentRecyclerView;

  private FragmentVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout admobContainer, @NonNull ImageView btnAddPlaylist,
      @NonNull ImageView btnEmptyPlaceholder, @NonNull TextView btnFolders,
      @NonNull ImageView btnGrid, @NonNull TextView btnPlaylist,
      @NonNull ProgressBar btnProgressBar, @NonNull ImageView btnSortBy,
      @NonNull TextView btnVideos, @NonNull ConstraintLayout emptyPlaceholdersView,
      @NonNull TextView loadingAd, @NonNull ConstraintLayout nativeContainer,
      @NonNull CustomToolbarBinding stub, @NonNull RecyclerView videoFragmentRecyclerView) {
    this.rootView = rootView;
    this.admobContainer = admobContainer;
    this.btnAddPlaylist = btnAddPlaylist;
    this.btnEmptyPlaceholder = btnEmptyPlaceholder;
    this.btnFolders = btnFolders;
    this.btnGrid = btnGrid;
    this.btnPlaylist = btnPlaylist;
    this.btnProgressBar = btnProgressBar;
    this.btnSortBy = btnSortBy;
    this.btnVideos = btnVideos;
    this.emptyPlaceholdersView = emptyPlaceholdersView;
    this.loadingAd = loadingAd;
    this.nativeContainer = nativeContainer;
    this.stub = stub;
    this.videoFragmentRecyclerView = videoFragmentRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater, because inflating with attachment returns the
    // parent instead of the layout root that bind needs; the parent only provides layout params
    // here.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order and the first failure wins. For example, if both btnGrid and
    // btnSortBy are missing, the error names btnGrid because its check comes first.
    missingId: {
      id = R.id.admob_container;
      FrameLayout admobContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobContainer == null) {
        break missingId;
      }

      id = R.id.btnAddPlaylist;
      ImageView btnAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaylist == null) {
        break missingId;
      }

      id = R.id.btnEmptyPlaceholder;
      ImageView btnEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.btnFolders;
      TextView btnFolders = ViewBindings.findChildViewById(rootView, id);
      if (btnFolders == null) {
        break missingId;
      }

      id = R.id.btnGrid;
      ImageView btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.btnPlaylist;
      TextView btnPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaylist == null) {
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

      id = R.id.btnVideos;
      TextView btnVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnVideos == null) {
        break missingId;
      }

      id = R.id.emptyPlaceholdersView;
      ConstraintLayout emptyPlaceholdersView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholdersView == null) {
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
      // Looked up as a plain View because it is not stored directly; only its wrapping binding is
      // kept.
      View stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }
      // The toolbar binding is built before the recycler lookup, so bind runs on the stub even if
      // a later lookup fails.
      CustomToolbarBinding binding_stub = CustomToolbarBinding.bind(stub);

      id = R.id.videoFragmentRecyclerView;
      RecyclerView videoFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoFragmentRecyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException, not the missing-view error.
      return new FragmentVideosBinding((ConstraintLayout) rootView, admobContainer, btnAddPlaylist,
          btnEmptyPlaceholder, btnFolders, btnGrid, btnPlaylist, btnProgressBar, btnSortBy,
          btnVideos, emptyPlaceholdersView, loadingAd, nativeContainer, binding_stub,
          videoFragmentRecyclerView);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
