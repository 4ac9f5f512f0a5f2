/*
 * Binds the sheet_exit layout. inflate builds the tree from that resource and passes the root to
 * bind. bind finds four required child views by id, of FrameLayout, AppCompatButton, TextView and
 * ConstraintLayout type, and stores them in final fields of a new instance with the root. The
 * first one not found ends binding with a NullPointerException carrying its resource name, so the
 * layout must keep these ids and compatible types.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class SheetExitBinding implements ViewBinding {
  /**
   * Root returned by getRoot, cast from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admobContainer;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final TextView loadingAd;

  @NonNull
  public final ConstraintLayout nativeContainer;

  private SheetExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout admobContainer, @NonNull AppCompatButton btnExit,
      @NonNull TextView loadingAd, @NonNull ConstraintLayout nativeContainer) {
    this.rootView = rootView;
    this.admobContainer = admobContainer;
    this.btnExit = btnExit;
    this.loadingAd = loadingAd;
    this.nativeContainer = nativeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds the root itself when attachToParent is true. That path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.sheet_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetExitBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      // id tracks the current lookup so the error names the first missing view. If btnExit and
      // native_container are both absent, btnExit is reported.
      id = R.id.admob_container;
      FrameLayout admobContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobContainer == null) {
        break missingId;
      }

      id = R.id.btnExit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.loading_ad;
      TextView loadingAd = ViewBindings.findChildViewById(rootView, id);
      if (loadingAd == null) {
        break missingId;
      }

      id = R.id.native_container;
      // The view at this id must be a ConstraintLayout or subclass, or the implicit cast from the
      // generic lookup throws ClassCastException.
      ConstraintLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      // All four lookups returned views. A non-ConstraintLayout root still fails at this cast.
      return new SheetExitBinding((ConstraintLayout) rootView, admobContainer, btnExit, loadingAd,
          nativeContainer);
    }
    // Looks up the full resource name of the failing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
