/*
 * Gives typed, non-null references to the views of the fragment_media_selection layout. The
 * inflate overloads build the view tree from that layout and pass it to bind. bind looks up each
 * required child by id and wraps the bottom bar in its own nested binding. It then either returns
 * a complete instance or throws, naming the first id it could not find. getRoot returns the
 * ConstraintLayout at the top of that tree.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class FragmentMediaSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a nested binding rather than a plain view, so the bar's own children are reached
   * through it; bind creates it with SelectionBottomBarBinding.bind right after the bar's view is
   * found.
   */
  @NonNull
  public final SelectionBottomBarBinding bottomSelectionBar;

  @NonNull
  public final ImageFilterView closeSelectionScreen;

  @NonNull
  public final RecyclerView selectionRV;

  @NonNull
  public final TextView selectionToolbarTV;

  @NonNull
  public final Toolbar toolbarSelectionScreen;

  /**
   * Private, so instances come only from bind, and only after every view has been found.
   */
  private FragmentMediaSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectionBottomBarBinding bottomSelectionBar,
      @NonNull ImageFilterView closeSelectionScreen, @NonNull RecyclerView selectionRV,
      @NonNull TextView selectionToolbarTV, @NonNull Toolbar toolbarSelectionScreen) {
    this.rootView = rootView;
    this.bottomSelectionBar = bottomSelectionBar;
    this.closeSelectionScreen = closeSelectionScreen;
    this.selectionRV = selectionRV;
    this.selectionToolbarTV = selectionToolbarTV;
    this.toolbarSelectionScreen = toolbarSelectionScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be applied to the root, while attachment
    // is left to the addView call below. If attachToParent is true while parent is null, that
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_media_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id being
    // sought, so the code after the block can name the missing view; only a full set of views
    // reaches the return.
    missingId: {
      id = R.id.bottomSelectionBar;
      View bottomSelectionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelectionBar == null) {
        break missingId;
      }
      SelectionBottomBarBinding bottomSelectionBarBinding = SelectionBottomBarBinding.bind(bottomSelectionBar);

      id = R.id.closeSelectionScreen;
      // findChildViewById infers its result type from the assignment, so a view with this id but
      // of another class fails with ClassCastException here rather than returning null.
      ImageFilterView closeSelectionScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeSelectionScreen == null) {
        break missingId;
      }

      id = R.id.selectionRV;
      RecyclerView selectionRV = ViewBindings.findChildViewById(rootView, id);
      if (selectionRV == null) {
        break missingId;
      }

      id = R.id.selectionToolbarTV;
      TextView selectionToolbarTV = ViewBindings.findChildViewById(rootView, id);
      if (selectionToolbarTV == null) {
        break missingId;
      }

      id = R.id.toolbarSelectionScreen;
      Toolbar toolbarSelectionScreen = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectionScreen == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other type fails this cast with
      // ClassCastException.
      return new FragmentMediaSelectionBinding((ConstraintLayout) rootView,
          bottomSelectionBarBinding, closeSelectionScreen, selectionRV, selectionToolbarTV,
          toolbarSelectionScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
