/*
 * Binds the sort_function_bottom_sheet layout. inflate builds the tree from that resource and
 * hands the root to bind. bind looks up twenty required child views by id in a fixed order and
 * fills one more field, sortButtonScreen, with the root itself rather than a lookup. Every lookup
 * must return a view. The first that does not ends binding with a NullPointerException naming its
 * id, and a root that is not a ConstraintLayout fails with ClassCastException. A successful bind
 * yields a final, fully populated instance whose fields all point into that one tree.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

/**
 * The only way to build one is bind, so every public field is non-null and fixed once returned.
 * Nothing here sets listeners or states on the views.
 */
public final class SortFunctionBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as sortButtonScreen, because bind passes the root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a ConstraintLayout, so the layout must put a ConstraintLayout or subclass at this
   * id. Otherwise the lookup's implicit cast throws ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout AtoZSortingTextView;

  @NonNull
  public final ImageView abc;

  /**
   * The three SwitchCompat fields are separate views. This class links none of their checked
   * states.
   */
  @NonNull
  public final SwitchCompat btnSortByDateToggle;

  @NonNull
  public final SwitchCompat btnSortByNameToggle;

  @NonNull
  public final SwitchCompat btnSortBySizeToggle;

  @NonNull
  public final ConstraintLayout dateSortingTextView;

  @NonNull
  public final ConstraintLayout fileSizeSortingTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView sliderLeftSide;

  @NonNull
  public final TextView sliderLeftSide01;

  @NonNull
  public final TextView sliderRightSide;

  @NonNull
  public final TextView sliderRightSide01;

  @NonNull
  public final ImageButton sortBottomSheetCloseButton;

  /**
   * Always the root itself, so it can never be null and never triggers the missing-view error.
   */
  @NonNull
  public final ConstraintLayout sortButtonScreen;

  @NonNull
  public final TextView sortingApplyButton;

  @NonNull
  public final TextView sortingResetButton;

  @NonNull
  public final TextView textView2;

  /**
   * Held as ImageView, so the view at this id must be an ImageView or subclass for bind to
   * succeed.
   */
  @NonNull
  public final ImageView txtSortByDate;

  @NonNull
  public final ImageView txtSortByName;

  @NonNull
  public final ImageView txtSortBySize;

  /**
   * Typed as plain View, so any view class at this id satisfies bind and no narrowing cast can
   * fail.
   */
  @NonNull
  public final View view3;

  /**
   * Private, so callers go through bind, where every argument has already been checked non-null.
   */
  private SortFunctionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout AtoZSortingTextView, @NonNull ImageView abc,
      @NonNull SwitchCompat btnSortByDateToggle, @NonNull SwitchCompat btnSortByNameToggle,
      @NonNull SwitchCompat btnSortBySizeToggle, @NonNull ConstraintLayout dateSortingTextView,
      @NonNull ConstraintLayout fileSizeSortingTextView, @NonNull LinearLayout linearLayout,
      @NonNull TextView sliderLeftSide, @NonNull TextView sliderLeftSide01,
      @NonNull TextView sliderRightSide, @NonNull TextView sliderRightSide01,
      @NonNull ImageButton sortBottomSheetCloseButton,
      @NonNull ConstraintLayout sortButtonScreen, @NonNull TextView sortingApplyButton,
      @NonNull TextView sortingResetButton, @NonNull TextView textView2,
      @NonNull ImageView txtSortByDate, @NonNull ImageView txtSortByName,
      @NonNull ImageView txtSortBySize, @NonNull View view3) {
    this.rootView = rootView;
    this.AtoZSortingTextView = AtoZSortingTextView;
    this.abc = abc;
    this.btnSortByDateToggle = btnSortByDateToggle;
    this.btnSortByNameToggle = btnSortByNameToggle;
    this.btnSortBySizeToggle = btnSortBySizeToggle;
    this.dateSortingTextView = dateSortingTextView;
    this.fileSizeSortingTextView = fileSizeSortingTextView;
    this.linearLayout = linearLayout;
    this.sliderLeftSide = sliderLeftSide;
    this.sliderLeftSide01 = sliderLeftSide01;
    this.sliderRightSide = sliderRightSide;
    this.sliderRightSide01 = sliderRightSide01;
    this.sortBottomSheetCloseButton = sortBottomSheetCloseButton;
    this.sortButtonScreen = sortButtonScreen;
    this.sortingApplyButton = sortingApplyButton;
    this.sortingResetButton = sortingResetButton;
    this.textView2 = textView2;
    this.txtSortByDate = txtSortByDate;
    this.txtSortByName = txtSortByName;
    this.txtSortBySize = txtSortBySize;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFunctionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root comes back detached and with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortFunctionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView below. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.sort_function_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortFunctionBottomSheetBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      // The first null in this order is the one reported. If both abc and view3 are missing, the
      // error names abc, because the block exits at the second lookup.
      id = R.id.AtoZSortingTextView;
      ConstraintLayout AtoZSortingTextView = ViewBindings.findChildViewById(rootView, id);
      if (AtoZSortingTextView == null) {
        break missingId;
      }

      id = R.id.abc;
      ImageView abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.btnSortByDateToggle;
      SwitchCompat btnSortByDateToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnSortByDateToggle == null) {
        break missingId;
      }

      id = R.id.btnSortByNameToggle;
      SwitchCompat btnSortByNameToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnSortByNameToggle == null) {
        break missingId;
      }

      id = R.id.btnSortBySizeToggle;
      SwitchCompat btnSortBySizeToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnSortBySizeToggle == null) {
        break missingId;
      }

      id = R.id.dateSortingTextView;
      ConstraintLayout dateSortingTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateSortingTextView == null) {
        break missingId;
      }

      id = R.id.fileSizeSortingTextView;
      ConstraintLayout fileSizeSortingTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeSortingTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.sliderLeftSide;
      TextView sliderLeftSide = ViewBindings.findChildViewById(rootView, id);
      if (sliderLeftSide == null) {
        break missingId;
      }

      id = R.id.sliderLeftSide01;
      TextView sliderLeftSide01 = ViewBindings.findChildViewById(rootView, id);
      if (sliderLeftSide01 == null) {
        break missingId;
      }

      id = R.id.sliderRightSide;
      TextView sliderRightSide = ViewBindings.findChildViewById(rootView, id);
      if (sliderRightSide == null) {
        break missingId;
      }

      id = R.id.sliderRightSide01;
      TextView sliderRightSide01 = ViewBindings.findChildViewById(rootView, id);
      if (sliderRightSide01 == null) {
        break missingId;
      }

      id = R.id.sortBottomSheetCloseButton;
      ImageButton sortBottomSheetCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (sortBottomSheetCloseButton == null) {
        break missingId;
      }

      // No lookup and no id update here, so this step cannot take the missing-view path. Its cast
      // runs before the remaining lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here even if sortingApplyButton or a later view is also missing.
      ConstraintLayout sortButtonScreen = (ConstraintLayout) rootView;

      id = R.id.sortingApplyButton;
      TextView sortingApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (sortingApplyButton == null) {
        break missingId;
      }

      id = R.id.sortingResetButton;
      TextView sortingResetButton = ViewBindings.findChildViewById(rootView, id);
      if (sortingResetButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtSortByDate;
      ImageView txtSortByDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSortByDate == null) {
        break missingId;
      }

      id = R.id.txtSortByName;
      ImageView txtSortByName = ViewBindings.findChildViewById(rootView, id);
      if (txtSortByName == null) {
        break missingId;
      }

      id = R.id.txtSortBySize;
      ImageView txtSortBySize = ViewBindings.findChildViewById(rootView, id);
      if (txtSortBySize == null) {
        break missingId;
      }

      id = R.id.view3;
      // Last of the twenty lookups. Once it passes, every required child is present.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as sortButtonScreen. The cast repeats
      // the one made for sortButtonScreen, so it cannot fail here.
      return new SortFunctionBottomSheetBinding((ConstraintLayout) rootView, AtoZSortingTextView,
          abc, btnSortByDateToggle, btnSortByNameToggle, btnSortBySizeToggle, dateSortingTextView,
          fileSizeSortingTextView, linearLayout, sliderLeftSide, sliderLeftSide01, sliderRightSide,
          sliderRightSide01, sortBottomSheetCloseButton, sortButtonScreen, sortingApplyButton,
          sortingResetButton, textView2, txtSortByDate, txtSortByName, txtSortBySize, view3);
    }
    // Converts the failing id to its resource name so the message shows which lookup broke off the
    // sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
