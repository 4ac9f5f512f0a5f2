/*
 * Gives typed access to the views of the fragment_favourite layout. inflate builds the view tree
 * and hands it to bind, which looks up each required child by id and wraps them with the root in
 * one immutable holder. Lookups run in field order and stop at the first absent view, throwing a
 * NullPointerException that names its resource. A holder is therefore returned only when every
 * view was found. The child with id stub is wrapped in its own CustomToolbarBinding.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

/**
 * Holds the views of fragment_favourite.
 */
public final class FragmentFavouriteBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admobContainer;

  @NonNull
  public final RecyclerView audioFragmentRecyclerView;

  @NonNull
  public final TextView btnAudios;

  @NonNull
  public final ImageView btnEmptyPlaceholder;

  @NonNull
  public final ImageView btnGrid;

  @NonNull
  public final ImageView btnSortBy;

  @NonNull
  public final TextView btnVideos;

  @NonNull
  public final ConstraintLayout nativeContainer;

  @NonNull
  public final CustomToolbarBinding stub;

  /**
   * Private, so holders come only from bind after all nine child views are found.
   */
  private FragmentFavouriteBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout admobContainer, @NonNull RecyclerView audioFragmentRecyclerView, @NonNull TextView btnAudios, @NonNull ImageView btnEmptyPlaceholder, @NonNull ImageView btnGrid, @NonNull ImageView btnSortBy, @NonNull TextView btnVideos, @NonNull ConstraintLayout nativeContainer, @NonNull CustomToolbarBinding stub) {
    this.rootView = rootView;
    this.admobContainer = admobContainer;
    this.audioFragmentRecyclerView = audioFragmentRecyclerView;
    this.btnAudios = btnAudios;
    this.btnEmptyPlaceholder = btnEmptyPlaceholder;
    this.btnGrid = btnGrid;
    this.btnSortBy = btnSortBy;
    this.btnVideos = btnVideos;
    this.nativeContainer = nativeContainer;
    this.stub = stub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent supplies layout parameters while adding the
    // root is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // Holds the id under test, so after a break it names the view that was absent.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below; reaching the return
    // needs every view to be present.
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

      id = R.id.btnAudios;
      TextView btnAudios = ViewBindings.findChildViewById(rootView, id);
      if (btnAudios == null) {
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

      id = R.id.native_container;
      ConstraintLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.stub;
      // Found as a plain View, then mapped by CustomToolbarBinding.bind into the nested holder
      // exposed as stub.
      View stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }
      CustomToolbarBinding binding_stub = CustomToolbarBinding.bind(stub);

      return new FragmentFavouriteBinding((ConstraintLayout) rootView, admobContainer, audioFragmentRecyclerView, btnAudios, btnEmptyPlaceholder, btnGrid, btnSortBy, btnVideos, nativeContainer, binding_stub);
    }
    // getResourceName gives the package:type/name form, for example
    // com.android.ar.ruler:id/btnGrid, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
