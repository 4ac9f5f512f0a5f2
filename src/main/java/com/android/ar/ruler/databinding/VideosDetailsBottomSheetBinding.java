/*
 * Binds the child views of the video details bottom-sheet layout to typed final fields, so callers
 * can reach them without repeated id lookups. Both inflate overloads end in bind, which looks up
 * each required child by id and then calls the private constructor. The root ConstraintLayout
 * itself fills both rootView and videoDetailsEXPBottomSheet. If any lookup returns null, bind
 * throws a NullPointerException naming the first missing id, so every instance that is returned
 * has all of its fields non-null and set once.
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

public final class VideosDetailsBottomSheetBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; it is the same object as videoDetailsEXPBottomSheet,
   * because bind passes the cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView VideoRecyclerViewimageviewBottomSheet;

  @NonNull
  public final TextView VideoRecyclerViewtextviewBottomSheet;

  @NonNull
  public final LinearLayout btnAddToFavorite;

  @NonNull
  public final LinearLayout btnAddToPlaylist;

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
  public final ImageView line01;

  @NonNull
  public final ImageView line02;

  @NonNull
  public final ImageView line03;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView txtVideoPaused;

  @NonNull
  public final TextView txtVideoPixel;

  @NonNull
  public final TextView txtVideoSize;

  /**
   * Not found by id like the other fields: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout videoDetailsEXPBottomSheet;

  /**
   * Declared as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View view3;

  private VideosDetailsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView VideoRecyclerViewimageviewBottomSheet,
      @NonNull TextView VideoRecyclerViewtextviewBottomSheet,
      @NonNull LinearLayout btnAddToFavorite, @NonNull LinearLayout btnAddToPlaylist,
      @NonNull ImageButton btnCloseDialog, @NonNull LinearLayout btnDeleteVideo,
      @NonNull LinearLayout btnRenameFile, @NonNull LinearLayout btnShareVideo,
      @NonNull LinearLayout btnVideoDetail, @NonNull TextView detailsBottomSheetTextView3,
      @NonNull TextView detailsBottomSheetTextView4, @NonNull TextView detailsBottomSheetTextView6,
      @NonNull TextView detailsBottomSheetTextView7, @NonNull TextView detailsBottomSheetTextView8,
      @NonNull TextView detailsBottomSheetTextView9, @NonNull ImageView line01,
      @NonNull ImageView line02, @NonNull ImageView line03, @NonNull TextView textView2,
      @NonNull ConstraintLayout topLayout, @NonNull TextView txtVideoPaused,
      @NonNull TextView txtVideoPixel, @NonNull TextView txtVideoSize,
      @NonNull ConstraintLayout videoDetailsEXPBottomSheet, @NonNull View view3) {
    this.rootView = rootView;
    this.VideoRecyclerViewimageviewBottomSheet = VideoRecyclerViewimageviewBottomSheet;
    this.VideoRecyclerViewtextviewBottomSheet = VideoRecyclerViewtextviewBottomSheet;
    this.btnAddToFavorite = btnAddToFavorite;
    this.btnAddToPlaylist = btnAddToPlaylist;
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
    this.line01 = line01;
    this.line02 = line02;
    this.line03 = line03;
    this.textView2 = textView2;
    this.topLayout = topLayout;
    this.txtVideoPaused = txtVideoPaused;
    this.txtVideoPixel = txtVideoPixel;
    this.txtVideoSize = txtVideoSize;
    this.videoDetailsEXPBottomSheet = videoDetailsEXPBottomSheet;
    this.view3 = view3;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * constraint-layout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no LayoutParams from a
    // container; use the three-argument form when the view will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent only supplies LayoutParams for the root,
    // and attaching is done by the explicit addView below, so bind receives the inflated view
    // rather than the parent.
    View root = inflater.inflate(R.layout.videos_details_bottom_sheet, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, so a parent is
    // required whenever attachment is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // The children are checked only after attaching, so if one is missing, the root has already
    // been added to the parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static VideosDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A successful pass leaves the block through the return at its end. Any break jumps past the
    // block with id still holding the id that failed. For example, if btnCloseDialog is absent, id
    // is R.id.btnCloseDialog when the break runs, the message names that id, and the views already
    // found are discarded.
    missingId: {
      id = R.id.VideoRecyclerViewimageviewBottomSheet;
      // findChildViewById is generic, and its result type is inferred from the variable. A view
      // with this id but of another class therefore throws ClassCastException at this assignment
      // instead of taking the missing-view path.
      ImageFilterView VideoRecyclerViewimageviewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (VideoRecyclerViewimageviewBottomSheet == null) {
        break missingId;
      }

      id = R.id.VideoRecyclerViewtextviewBottomSheet;
      TextView VideoRecyclerViewtextviewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (VideoRecyclerViewtextviewBottomSheet == null) {
        break missingId;
      }

      id = R.id.btnAddToFavorite;
      LinearLayout btnAddToFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFavorite == null) {
        break missingId;
      }

      id = R.id.btnAddToPlaylist;
      LinearLayout btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtVideoPaused;
      TextView txtVideoPaused = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoPaused == null) {
        break missingId;
      }

      id = R.id.txtVideoPixel;
      TextView txtVideoPixel = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoPixel == null) {
        break missingId;
      }

      id = R.id.txtVideoSize;
      TextView txtVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Because it sits
      // before the view3 lookup, a non-ConstraintLayout root fails here even when view3 is also
      // missing.
      ConstraintLayout videoDetailsEXPBottomSheet = (ConstraintLayout) rootView;

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The root is cast again for the rootView
      // field, giving the same object as videoDetailsEXPBottomSheet.
      return new VideosDetailsBottomSheetBinding((ConstraintLayout) rootView,
          VideoRecyclerViewimageviewBottomSheet, VideoRecyclerViewtextviewBottomSheet,
          btnAddToFavorite, btnAddToPlaylist, btnCloseDialog, btnDeleteVideo, btnRenameFile,
          btnShareVideo, btnVideoDetail, detailsBottomSheetTextView3, detailsBottomSheetTextView4,
          detailsBottomSheetTextView6, detailsBottomSheetTextView7, detailsBottomSheetTextView8,
          detailsBottomSheetTextView9, line01, line02, line03, textView2, topLayout, txtVideoPaused,
          txtVideoPixel, txtVideoSize, videoDetailsEXPBottomSheet, view3);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as a
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the ids after it in the block are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
