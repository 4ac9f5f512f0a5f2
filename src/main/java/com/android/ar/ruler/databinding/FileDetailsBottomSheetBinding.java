/*
 * Holds direct references to the views of the file_details_bottom_sheet layout, so callers can
 * read and set them without repeated id lookups. A caller gets an instance from inflate, which
 * builds the layout from XML and hands its root to bind, or by calling bind on a view tree that
 * already exists. bind resolves every field by id under the root and throws, naming the first id
 * it cannot find, so no field of a returned instance is null. The root ConstraintLayout is held
 * twice, as the private root returned by getRoot and as videoDetailsEXPBottomSheet. All fields are
 * final and set only by the private constructor, which only bind calls.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

/**
 * Implements ViewBinding, whose contract is getRoot; every other member is a static factory or a
 * final view field.
 */
public final class FileDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so it is the same object as
   * videoDetailsEXPBottomSheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCloseDialog;

  @NonNull
  public final LinearLayout btnDeleteVideo;

  @NonNull
  public final LinearLayout btnShareVideo;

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
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtFileDate;

  @NonNull
  public final TextView txtFileFormat;

  @NonNull
  public final TextView txtFileLenght;

  @NonNull
  public final TextView txtFileLocation;

  @NonNull
  public final TextView txtFileName;

  @NonNull
  public final TextView txtFileSize;

  /**
   * Not looked up by id: bind stores the root view itself here, so it always refers to the same
   * ConstraintLayout as getRoot().
   */
  @NonNull
  public final ConstraintLayout videoDetailsEXPBottomSheet;

  @NonNull
  public final View view3;

  /**
   * Private so instances come only from bind, which passes views already checked to be non-null;
   * the constructor does no checks of its own.
   */
  private FileDetailsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCloseDialog, @NonNull LinearLayout btnDeleteVideo,
      @NonNull LinearLayout btnShareVideo, @NonNull TextView detailsBottomSheetTextView3,
      @NonNull TextView detailsBottomSheetTextView4, @NonNull TextView detailsBottomSheetTextView6,
      @NonNull TextView detailsBottomSheetTextView7, @NonNull TextView detailsBottomSheetTextView8,
      @NonNull TextView detailsBottomSheetTextView9, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull TextView textView2,
      @NonNull TextView txtFileDate, @NonNull TextView txtFileFormat,
      @NonNull TextView txtFileLenght, @NonNull TextView txtFileLocation,
      @NonNull TextView txtFileName, @NonNull TextView txtFileSize,
      @NonNull ConstraintLayout videoDetailsEXPBottomSheet, @NonNull View view3) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnDeleteVideo = btnDeleteVideo;
    this.btnShareVideo = btnShareVideo;
    this.detailsBottomSheetTextView3 = detailsBottomSheetTextView3;
    this.detailsBottomSheetTextView4 = detailsBottomSheetTextView4;
    this.detailsBottomSheetTextView6 = detailsBottomSheetTextView6;
    this.detailsBottomSheetTextView7 = detailsBottomSheetTextView7;
    this.detailsBottomSheetTextView8 = detailsBottomSheetTextView8;
    this.detailsBottomSheetTextView9 = detailsBottomSheetTextView9;
    this.linearLayout4 = linearLayout4;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.textView2 = textView2;
    this.txtFileDate = txtFileDate;
    this.txtFileFormat = txtFileFormat;
    this.txtFileLenght = txtFileLenght;
    this.txtFileLocation = txtFileLocation;
    this.txtFileName = txtFileName;
    this.txtFileSize = txtFileSize;
    this.videoDetailsEXPBottomSheet = videoDetailsEXPBottomSheet;
    this.view3 = view3;
  }

  /**
   * Returns the top view of the layout, which callers add to a window or container; it is the view
   * that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes from the XML have
   * no parent to produce LayoutParams, and the caller places the returned root itself.
   */
  @NonNull
  public static FileDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because the parent is then used for
   * addView; with false, parent may be null.
   */
  @NonNull
  public static FileDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than the parent; a non-null parent still sets the LayoutParams type for the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.file_details_bottom_sheet, parent, false);
    // Attaching here, not inside the inflater, keeps root pointing at the layout root, which is
    // the view bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every field under rootView in declaration order and wraps them in a new instance;
   * rootView must be a ConstraintLayout or the casts below throw ClassCastException. For example,
   * if btnCloseDialog is found but btnDeleteVideo is not, the block exits with id =
   * R.id.btnDeleteVideo and the exception names that id, even when later views are missing too.
   */
  @NonNull
  public static FileDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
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

      id = R.id.btnShareVideo;
      LinearLayout btnShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnShareVideo == null) {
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

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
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

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtFileDate;
      TextView txtFileDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFileDate == null) {
        break missingId;
      }

      id = R.id.txtFileFormat;
      TextView txtFileFormat = ViewBindings.findChildViewById(rootView, id);
      if (txtFileFormat == null) {
        break missingId;
      }

      id = R.id.txtFileLenght;
      TextView txtFileLenght = ViewBindings.findChildViewById(rootView, id);
      if (txtFileLenght == null) {
        break missingId;
      }

      id = R.id.txtFileLocation;
      TextView txtFileLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtFileLocation == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txtFileSize;
      TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSize == null) {
        break missingId;
      }

      // The root itself fills this field; this cast runs before view3 is checked, so a root that
      // is not a ConstraintLayout throws ClassCastException even if view3 is also absent.
      ConstraintLayout videoDetailsEXPBottomSheet = (ConstraintLayout) rootView;

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root, so
      // it and videoDetailsEXPBottomSheet share one object.
      return new FileDetailsBottomSheetBinding((ConstraintLayout) rootView, btnCloseDialog,
          btnDeleteVideo, btnShareVideo, detailsBottomSheetTextView3, detailsBottomSheetTextView4,
          detailsBottomSheetTextView6, detailsBottomSheetTextView7, detailsBottomSheetTextView8,
          detailsBottomSheetTextView9, linearLayout4, linearLayout6, linearLayout7, linearLayout8,
          textView2, txtFileDate, txtFileFormat, txtFileLenght, txtFileLocation, txtFileName,
          txtFileSize, videoDetailsEXPBottomSheet, view3);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName turns it
    // into a readable package:type/entry name for the message. Labels and variables live in
    // separate namespaces, so this local does not clash with the block label.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
