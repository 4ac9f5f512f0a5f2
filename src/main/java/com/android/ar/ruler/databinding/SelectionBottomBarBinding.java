/*
 * Binds the selection_bottom_bar layout. inflate builds the tree from that resource and hands the
 * root to bind. bind finds three required TextView children by id and stores them, together with
 * the root, in a new instance's final fields. A missing child stops binding with a
 * NullPointerException naming the id that failed.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class SelectionBottomBarBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout, since bind casts the root it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToPlaylistBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView shareBtn;

  private SelectionBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToPlaylistBtn, @NonNull TextView deleteBtn, @NonNull TextView shareBtn) {
    this.rootView = rootView;
    this.addToPlaylistBtn = addToPlaylistBtn;
    this.deleteBtn = deleteBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root is returned unattached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView. The root is added only
    // after inflation completes.
    View root = inflater.inflate(R.layout.selection_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionBottomBarBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      // Lookups run in this order and the first miss is reported. If deleteBtn and shareBtn are
      // both absent, the message names deleteBtn.
      id = R.id.addToPlaylistBtn;
      TextView addToPlaylistBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Only reached after all three views are found. The cast throws ClassCastException if the
      // root is another view type.
      return new SelectionBottomBarBinding((ConstraintLayout) rootView, addToPlaylistBtn, deleteBtn,
          shareBtn);
    }
    // Gives the message the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
