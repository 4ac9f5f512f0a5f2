/*
 * Holds typed references to the views of the folders_details_bottom_sheet layout, so callers can
 * reach them without repeated id lookups. Both inflate methods build the view tree and hand its
 * root to bind. bind resolves each required id in a fixed order and only then calls the private
 * constructor, so an instance exists only when every view was found. If any id is absent, bind
 * throws instead of returning a partly filled object. The root ConstraintLayout is stored twice:
 * as rootView for getRoot and as videoDetailsEXPBottomSheet.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class FoldersDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the same object it stores in videoDetailsEXPBottomSheet,
   * so the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView FolderTitleRVTV;

  @NonNull
  public final ImageFilterView VideoRecyclerViewimageviewBottomSheet;

  @NonNull
  public final ImageButton btnCloseDialog;

  @NonNull
  public final LinearLayout btnDeleteVideo;

  @NonNull
  public final LinearLayout btnRenameFile;

  @NonNull
  public final LinearLayout btnShareVideo;

  @NonNull
  public final LinearLayout btnVideoDetail;

  @NonNull
  public final TextView detailsBottomSheetTextView3;

  @NonNull
  public final TextView detailsBottomSheetTextView4;

  @NonNull
  public final TextView detailsBottomSheetTextView6;

  @NonNull
  public final TextView detailsBottomSheetTextView7;

  @NonNull
  public final TextView detailsBottomSheetTextView8;

  @NonNull
  public final TextView detailsBottomSheetTextView9;

  @NonNull
  public final TextView folderDateTextViewBottomSheet;

  @NonNull
  public final TextView folderSizeRVTV;

  @NonNull
  public final ImageView line01;

  @NonNull
  public final ImageView line02;

  @NonNull
  public final ImageView line03;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView txtFolder;

  @NonNull
  public final TextView videoCountRVTV;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the container of all the
   * other fields rather than one of its children.
   */
  @NonNull
  public final ConstraintLayout videoDetailsEXPBottomSheet;

  /**
   * Declared as a plain View, so whatever view class carries this id in the layout is accepted
   * without a narrower cast.
   */
  @NonNull
  public final View view3;

  private FoldersDetailsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView FolderTitleRVTV, @NonNull ImageFilterView VideoRecyclerViewimageviewBottomSheet,
      @NonNull ImageButton btnCloseDialog, @NonNull LinearLayout btnDeleteVideo,
      @NonNull LinearLayout btnRenameFile, @NonNull LinearLayout btnShareVideo,
      @NonNull LinearLayout btnVideoDetail, @NonNull TextView detailsBottomSheetTextView3,
      @NonNull TextView detailsBottomSheetTextView4, @NonNull TextView detailsBottomSheetTextView6,
      @NonNull TextView detailsBottomSheetTextView7, @NonNull TextView detailsBottomSheetTextView8,
      @NonNull TextView detailsBottomSheetTextView9,
      @NonNull TextView folderDateTextViewBottomSheet, @NonNull TextView folderSizeRVTV,
      @NonNull ImageView line01, @NonNull ImageView line02, @NonNull ImageView line03,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull ConstraintLayout topLayout, @NonNull TextView txtFolder,
      @NonNull TextView videoCountRVTV, @NonNull ConstraintLayout videoDetailsEXPBottomSheet,
      @NonNull View view3) {
    this.rootView = rootView;
    this.FolderTitleRVTV = FolderTitleRVTV;
    this.VideoRecyclerViewimageviewBottomSheet = VideoRecyclerViewimageviewBottomSheet;
    this.btnCloseDialog = btnCloseDialog;
    this.btnDeleteVideo = btnDeleteVideo;
    this.btnRenameFile = btnRenameFile;
    this.btnShareVideo = btnShareVideo;
    this.btnVideoDetail = btnVideoDetail;
    this.detailsBottomSheetTextView3 = detailsBottomSheetTextView3;
    this.detailsBottomSheetTextView4 = detailsBottomSheetTextView4;
    this.detailsBottomSheetTextView6 = detailsBottomSheetTextView6;
    this.detailsBottomSheetTextView7 = detailsBottomSheetTextView7;
    this.detailsBottomSheetTextView8 = detailsBottomSheetTextView8;
    this.detailsBottomSheetTextView9 = detailsBottomSheetTextView9;
    this.folderDateTextViewBottomSheet = folderDateTextViewBottomSheet;
    this.folderSizeRVTV = folderSizeRVTV;
    this.line01 = line01;
    this.line02 = line02;
    this.line03 = line03;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.topLayout = topLayout;
    this.txtFolder = txtFolder;
    this.videoCountRVTV = videoCountRVTV;
    this.videoDetailsEXPBottomSheet = videoDetailsEXPBottomSheet;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters for the root, so
   * the root's layout_ attributes are not applied; pass a parent through the three-argument form
   * when one exists.
   */
  @NonNull
  public static FoldersDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldersDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the inflated root itself rather
    // than the parent, while a given parent still shapes the root's layout parameters. Attaching
    // is done by hand on the next lines, and attachToParent set to true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.folders_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through bind, so a layout that lacks a required id fails here
    // rather than later.
    return bind(root);
  }

  /**
   * Looks up each required child id under rootView in the order of the fields, stopping at the
   * first one that is missing, and builds the binding only when all were found.
   */
  @NonNull
  public static FoldersDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the constructor call.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.FolderTitleRVTV;
      TextView FolderTitleRVTV = ViewBindings.findChildViewById(rootView, id);
      if (FolderTitleRVTV == null) {
        break missingId;
      }

      id = R.id.VideoRecyclerViewimageviewBottomSheet;
      ImageFilterView VideoRecyclerViewimageviewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (VideoRecyclerViewimageviewBottomSheet == null) {
        break missingId;
      }

      id = R.id.btnCloseDialog;
      ImageButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btnDeleteVideo;
      LinearLayout btnDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVideo == null) {
        break missingId;
      }

      id = R.id.btnRenameFile;
      LinearLayout btnRenameFile = ViewBindings.findChildViewById(rootView, id);
      if (btnRenameFile == null) {
        break missingId;
      }

      id = R.id.btnShareVideo;
      LinearLayout btnShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnShareVideo == null) {
        break missingId;
      }

      id = R.id.btnVideoDetail;
      LinearLayout btnVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoDetail == null) {
        break missingId;
      }

      id = R.id.detailsBottomSheetTextView3;
      TextView detailsBottomSheetTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomSheetTextView3 == null) {
        break missingId;
      }

      id = R.id.detailsBottomSheetTextView4;
      TextView detailsBottomSheetTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomSheetTextView4 == null) {
        break missingId;
      }

      id = R.id.detailsBottomSheetTextView6;
      TextView detailsBottomSheetTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomSheetTextView6 == null) {
        break missingId;
      }

      id = R.id.detailsBottomSheetTextView7;
      TextView detailsBottomSheetTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomSheetTextView7 == null) {
        break missingId;
      }

      id = R.id.detailsBottomSheetTextView8;
      TextView detailsBottomSheetTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomSheetTextView8 == null) {
        break missingId;
      }

      id = R.id.detailsBottomSheetTextView9;
      TextView detailsBottomSheetTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomSheetTextView9 == null) {
        break missingId;
      }

      id = R.id.folderDateTextViewBottomSheet;
      TextView folderDateTextViewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (folderDateTextViewBottomSheet == null) {
        break missingId;
      }

      id = R.id.folderSizeRVTV;
      TextView folderSizeRVTV = ViewBindings.findChildViewById(rootView, id);
      if (folderSizeRVTV == null) {
        break missingId;
      }

      id = R.id.line01;
      ImageView line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.line02;
      ImageView line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = R.id.line03;
      ImageView line03 = ViewBindings.findChildViewById(rootView, id);
      if (line03 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtFolder;
      TextView txtFolder = ViewBindings.findChildViewById(rootView, id);
      if (txtFolder == null) {
        break missingId;
      }

      id = R.id.videoCountRVTV;
      TextView videoCountRVTV = ViewBindings.findChildViewById(rootView, id);
      if (videoCountRVTV == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, but the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout; the constructor call below casts it the same
      // way.
      ConstraintLayout videoDetailsEXPBottomSheet = (ConstraintLayout) rootView;

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views, so every argument satisfies the
      // constructor's @NonNull parameters.
      return new FoldersDetailsBottomSheetBinding((ConstraintLayout) rootView, FolderTitleRVTV,
          VideoRecyclerViewimageviewBottomSheet, btnCloseDialog, btnDeleteVideo, btnRenameFile,
          btnShareVideo, btnVideoDetail, detailsBottomSheetTextView3, detailsBottomSheetTextView4,
          detailsBottomSheetTextView6, detailsBottomSheetTextView7, detailsBottomSheetTextView8,
          detailsBottomSheetTextView9, folderDateTextViewBottomSheet, folderSizeRVTV, line01, line02,
          line03, linearLayout6, linearLayout7, topLayout, txtFolder, videoCountRVTV,
          videoDetailsEXPBottomSheet, view3);
    }
    // Reached only through a break, with id left at the first missing view; for example, if
    // btnCloseDialog is absent, id is R.id.btnCloseDialog and getResourceName turns it into its
    // full package:id/btnCloseDialog name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing one are never run, so the message names only that single id
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
