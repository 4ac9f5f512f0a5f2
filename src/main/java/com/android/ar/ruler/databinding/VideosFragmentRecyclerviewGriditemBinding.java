/*
 * Binds the eight child views of a video grid item layout to typed final fields. Inflating goes
 * through bind, which finds each child by id and passes it, together with the root cast to
 * ConstraintLayout, to the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so every returned instance has all of its
 * fields non-null.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class VideosFragmentRecyclerviewGriditemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated or passed-in view cast to ConstraintLayout, not a
   * child looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgVideoLength;

  @NonNull
  public final ImageFilterView imgVideoThumbnail;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final TextView txtVideoFolderName;

  @NonNull
  public final TextView txtVideoLength;

  @NonNull
  public final TextView txtVideoTitle;

  @NonNull
  public final ImageView videoDetailIV;

  /**
   * Only bind calls this constructor, after all eight lookups have succeeded.
   */
  private VideosFragmentRecyclerviewGriditemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView imgVideoLength,
      @NonNull ImageFilterView imgVideoThumbnail, @NonNull LinearLayout linearLayout15,
      @NonNull TextView txtVideoFolderName, @NonNull TextView txtVideoLength,
      @NonNull TextView txtVideoTitle, @NonNull ImageView videoDetailIV) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imgVideoLength = imgVideoLength;
    this.imgVideoThumbnail = imgVideoThumbnail;
    this.linearLayout15 = linearLayout15;
    this.txtVideoFolderName = txtVideoFolderName;
    this.txtVideoLength = txtVideoLength;
    this.txtVideoTitle = txtVideoTitle;
    this.videoDetailIV = videoDetailIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosFragmentRecyclerviewGriditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosFragmentRecyclerviewGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching is done by addView below,
    // so the inflated item itself is bound rather than the parent.
    View root = inflater.inflate(R.layout.videos_fragment_recyclerview_griditem, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosFragmentRecyclerviewGriditemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in the order shown. If txtVideoLength is absent, for example, the break
    // leaves id equal to R.id.txtVideoLength, and that id is the one named in the exception.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgVideoLength;
      ImageView imgVideoLength = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoLength == null) {
        break missingId;
      }

      id = R.id.imgVideoThumbnail;
      // A view with this id that is not an ImageFilterView fails this assignment with a
      // ClassCastException, not with the missing-view exception.
      ImageFilterView imgVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.txtVideoFolderName;
      TextView txtVideoFolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoFolderName == null) {
        break missingId;
      }

      id = R.id.txtVideoLength;
      TextView txtVideoLength = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoLength == null) {
        break missingId;
      }

      id = R.id.txtVideoTitle;
      TextView txtVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      id = R.id.videoDetailIV;
      ImageView videoDetailIV = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailIV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child was found.
      return new VideosFragmentRecyclerviewGriditemBinding((ConstraintLayout) rootView, imageView2,
          imgVideoLength, imgVideoThumbnail, linearLayout15, txtVideoFolderName, txtVideoLength,
          txtVideoTitle, videoDetailIV);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
