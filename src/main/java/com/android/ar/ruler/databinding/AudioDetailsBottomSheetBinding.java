/*
 * Binds the audio_details_bottom_sheet layout to typed, final fields so callers reach its views
 * without repeated lookups. Either inflate overload inflates the layout and hands the top view to
 * bind. bind finds each required child by resource ID, casts it to its declared widget type and
 * passes them all to the private constructor. It stops at the first ID it cannot find and throws a
 * NullPointerException naming that ID, so a returned binding has every field set. Nothing is
 * shared between instances, and each call yields a new binding over the given view tree.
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

/**
 * Implements ViewBinding, whose getRoot exposes the top view of the bound tree; every field is
 * final and set once in the constructor.
 */
public final class AudioDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Top of the bound tree, typed as ConstraintLayout because bind casts the passed view to it; it
   * is the same object stored in videoDetailsEXPBottomSheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAddToFavourite;

  @NonNull
  public final LinearLayout btnAddToPlaylist;

  @NonNull
  public final LinearLayout btnAudioDetail;

  @NonNull
  public final ImageButton btnCloseDialog;

  @NonNull
  public final LinearLayout btnDeleteAudio;

  @NonNull
  public final LinearLayout btnRenameAudio;

  @NonNull
  public final LinearLayout btnShareAudio;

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
  public final ImageFilterView imgAudioThumbnail;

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
  public final TextView txtAudioPaused;

  @NonNull
  public final TextView txtAudioPixel;

  @NonNull
  public final TextView txtAudioSize;

  @NonNull
  public final TextView txtAudioTitle;

  /**
   * Holds the root view itself rather than a child: bind fills it by casting rootView instead of
   * looking up an ID, so it gets no missing-ID check.
   */
  @NonNull
  public final ConstraintLayout videoDetailsEXPBottomSheet;

  /**
   * Typed as a plain View, so bind stores the lookup result without a cast and a view of any class
   * with this ID is accepted.
   */
  @NonNull
  public final View view3;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate; the
   * fields rely on bind having found a non-null view for every argument.
   */
  private AudioDetailsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddToFavourite, @NonNull LinearLayout btnAddToPlaylist,
      @NonNull LinearLayout btnAudioDetail, @NonNull ImageButton btnCloseDialog,
      @NonNull LinearLayout btnDeleteAudio, @NonNull LinearLayout btnRenameAudio,
      @NonNull LinearLayout btnShareAudio, @NonNull TextView detailsBottomSheetTextView3,
      @NonNull TextView detailsBottomSheetTextView4, @NonNull TextView detailsBottomSheetTextView6,
      @NonNull TextView detailsBottomSheetTextView7, @NonNull TextView detailsBottomSheetTextView8,
      @NonNull TextView detailsBottomSheetTextView9, @NonNull ImageFilterView imgAudioThumbnail,
      @NonNull ImageView line01, @NonNull ImageView line02, @NonNull ImageView line03,
      @NonNull TextView textView2, @NonNull ConstraintLayout topLayout,
      @NonNull TextView txtAudioPaused, @NonNull TextView txtAudioPixel,
      @NonNull TextView txtAudioSize, @NonNull TextView txtAudioTitle,
      @NonNull ConstraintLayout videoDetailsEXPBottomSheet, @NonNull View view3) {
    this.rootView = rootView;
    this.btnAddToFavourite = btnAddToFavourite;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnAudioDetail = btnAudioDetail;
    this.btnCloseDialog = btnCloseDialog;
    this.btnDeleteAudio = btnDeleteAudio;
    this.btnRenameAudio = btnRenameAudio;
    this.btnShareAudio = btnShareAudio;
    this.detailsBottomSheetTextView3 = detailsBottomSheetTextView3;
    this.detailsBottomSheetTextView4 = detailsBottomSheetTextView4;
    this.detailsBottomSheetTextView6 = detailsBottomSheetTextView6;
    this.detailsBottomSheetTextView7 = detailsBottomSheetTextView7;
    this.detailsBottomSheetTextView8 = detailsBottomSheetTextView8;
    this.detailsBottomSheetTextView9 = detailsBottomSheetTextView9;
    this.imgAudioThumbnail = imgAudioThumbnail;
    this.line01 = line01;
    this.line02 = line02;
    this.line03 = line03;
    this.textView2 = textView2;
    this.topLayout = topLayout;
    this.txtAudioPaused = txtAudioPaused;
    this.txtAudioPixel = txtAudioPixel;
    this.txtAudioSize = txtAudioSize;
    this.txtAudioTitle = txtAudioTitle;
    this.videoDetailsEXPBottomSheet = videoDetailsEXPBottomSheet;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams and the view is not attached anywhere.
   */
  @NonNull
  public static AudioDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand below keeps the returned view equal to the
    // layout's top view; with true, LayoutInflater would return parent and bind would search the
    // wrong tree. parent is still passed so the root gets LayoutParams for that container.
    View root = inflater.inflate(R.layout.audio_details_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing; it is read after the labeled block ends.
    int id;
    // The labeled block gives every failure a single exit: each null lookup breaks to the error
    // path below, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.btnAddToFavourite;
      // findChildViewById searches the views under rootView for this ID; if a view with the ID
      // exists but is of another type, the cast throws ClassCastException instead of the
      // missing-ID error.
      LinearLayout btnAddToFavourite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFavourite == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several IDs are absent only the first in this order
      // is reported; for example, if btnAudioDetail and line02 are both missing, the message names
      // btnAudioDetail.
      id = R.id.btnAddToPlaylist;
      LinearLayout btnAddToPlaylist = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btnAudioDetail;
      LinearLayout btnAudioDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAudioDetail == null) {
        break missingId;
      }

      id = R.id.btnCloseDialog;
      ImageButton btnCloseDialog = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btnDeleteAudio;
      LinearLayout btnDeleteAudio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAudio == null) {
        break missingId;
      }

      id = R.id.btnRenameAudio;
      LinearLayout btnRenameAudio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnRenameAudio == null) {
        break missingId;
      }

      id = R.id.btnShareAudio;
      LinearLayout btnShareAudio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnShareAudio == null) {
        break missingId;
      }

      id = R.id.detailsBottomSheetTextView3;
      TextView detailsBottomSheetTextView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomSheetTextView3 == null) {
        break missingId;
      }

      id = R.id.detailsBottomSheetTextView4;
      TextView detailsBottomSheetTextView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomSheetTextView4 == null) {
        break missingId;
      }

      id = R.id.detailsBottomSheetTextView6;
      TextView detailsBottomSheetTextView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomSheetTextView6 == null) {
        break missingId;
      }

      id = R.id.detailsBottomSheetTextView7;
      TextView detailsBottomSheetTextView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomSheetTextView7 == null) {
        break missingId;
      }

      id = R.id.detailsBottomSheetTextView8;
      TextView detailsBottomSheetTextView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomSheetTextView8 == null) {
        break missingId;
      }

      id = R.id.detailsBottomSheetTextView9;
      TextView detailsBottomSheetTextView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomSheetTextView9 == null) {
        break missingId;
      }

      id = R.id.imgAudioThumbnail;
      // The cast needs the ConstraintLayout library's ImageFilterView at this ID; a plain
      // ImageView would fail here.
      ImageFilterView imgAudioThumbnail = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (imgAudioThumbnail == null) {
        break missingId;
      }

      id = R.id.line01;
      ImageView line01 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.line02;
      ImageView line02 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = R.id.line03;
      ImageView line03 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (line03 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtAudioPaused;
      TextView txtAudioPaused = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAudioPaused == null) {
        break missingId;
      }

      id = R.id.txtAudioPixel;
      TextView txtAudioPixel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAudioPixel == null) {
        break missingId;
      }

      id = R.id.txtAudioSize;
      TextView txtAudioSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAudioSize == null) {
        break missingId;
      }

      id = R.id.txtAudioTitle;
      TextView txtAudioTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAudioTitle == null) {
        break missingId;
      }

      // The root is this view, so it is cast instead of looked up, and no null check is made for
      // it; a top view that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout videoDetailsEXPBottomSheet = (ConstraintLayout) rootView;

      // Checked after the root cast, so a wrong root type fails with ClassCastException before a
      // missing view3 can be reported.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; rootView is cast again for the root field,
      // the same object as videoDetailsEXPBottomSheet.
      return new AudioDetailsBottomSheetBinding((ConstraintLayout) rootView, btnAddToFavourite,
          btnAddToPlaylist, btnAudioDetail, btnCloseDialog, btnDeleteAudio, btnRenameAudio,
          btnShareAudio, detailsBottomSheetTextView3, detailsBottomSheetTextView4,
          detailsBottomSheetTextView6, detailsBottomSheetTextView7, detailsBottomSheetTextView8,
          detailsBottomSheetTextView9, imgAudioThumbnail, line01, line02, line03, textView2,
          topLayout, txtAudioPaused, txtAudioPixel, txtAudioSize, txtAudioTitle,
          videoDetailsEXPBottomSheet, view3);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // says which view is absent; an ID unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind throws and never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
