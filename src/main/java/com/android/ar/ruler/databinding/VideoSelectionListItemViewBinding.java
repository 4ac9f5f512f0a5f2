/*
 * Wraps the video_selection_list_item_view layout in typed final fields for nine of its child
 * views, including btnLine, txtVideoQuality, txtVideoSize and videoSelectionIV. inflate builds the
 * layout under an optional parent and hands the root to bind. bind checks each id in order and
 * throws a NullPointerException naming the first absent view, so a binding exists only for a
 * complete layout. getRoot returns the root, cast to ConstraintLayout.
 */
package com.android.ar.ruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

public final class VideoSelectionListItemViewBinding implements ViewBinding {
    /**
     * Kept private and handed out by getRoot. bind obtains it through a ConstraintLayout cast,
     * which fails for a root of any other type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All public fields are final and checked for null in bind before the constructor runs, so
     * callers can use them without checks.
     */
    @NonNull
    public final ImageView btnLine;

    @NonNull
    public final ImageView imgVideoLength;

    @NonNull
    public final ImageFilterView imgVideoThumbnail;

    @NonNull
    public final TextView txtVideoFolderName;

    @NonNull
    public final TextView txtVideoLength;

    @NonNull
    public final TextView txtVideoQuality;

    @NonNull
    public final TextView txtVideoSize;

    @NonNull
    public final TextView txtVideoTitle;

    @NonNull
    public final ImageView videoSelectionIV;

    /**
     * Stores its arguments unchanged. Validation happens only in bind, which is the only caller.
     */
    private VideoSelectionListItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnLine,
            @NonNull ImageView imgVideoLength,
            @NonNull ImageFilterView imgVideoThumbnail,
            @NonNull TextView txtVideoFolderName,
            @NonNull TextView txtVideoLength,
            @NonNull TextView txtVideoQuality,
            @NonNull TextView txtVideoSize,
            @NonNull TextView txtVideoTitle,
            @NonNull ImageView videoSelectionIV) {
        this.rootView = rootView;
        this.btnLine = btnLine;
        this.imgVideoLength = imgVideoLength;
        this.imgVideoThumbnail = imgVideoThumbnail;
        this.txtVideoFolderName = txtVideoFolderName;
        this.txtVideoLength = txtVideoLength;
        this.txtVideoQuality = txtVideoQuality;
        this.txtVideoSize = txtVideoSize;
        this.txtVideoTitle = txtVideoTitle;
        this.videoSelectionIV = videoSelectionIV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given and nothing is attached, so the caller must add getRoot to a container
     * itself.
     */
    @NonNull
    public static VideoSelectionListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoSelectionListItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout parameters for that
        // parent, and returns the root itself for bind.
        View root = inflater.inflate(R.layout.video_selection_list_item_view, parent, false);
        // This step needs parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root inflated from this layout, whether it came from inflate or not.
     */
    @NonNull
    public static VideoSelectionListItemViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Each check that fails breaks out with id still set to the view it was looking for, which
        // skips the constructor call.
        missingId: {
            id = R.id.btnLine;
            ImageView btnLine = ViewBindings.findChildViewById(rootView, id);
            if (btnLine == null) {
                break missingId;
            }

            id = R.id.imgVideoLength;
            ImageView imgVideoLength = ViewBindings.findChildViewById(rootView, id);
            if (imgVideoLength == null) {
                break missingId;
            }

            id = R.id.imgVideoThumbnail;
            ImageFilterView imgVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imgVideoThumbnail == null) {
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

            id = R.id.txtVideoQuality;
            TextView txtVideoQuality = ViewBindings.findChildViewById(rootView, id);
            if (txtVideoQuality == null) {
                break missingId;
            }

            id = R.id.txtVideoSize;
            TextView txtVideoSize = ViewBindings.findChildViewById(rootView, id);
            if (txtVideoSize == null) {
                break missingId;
            }

            id = R.id.txtVideoTitle;
            TextView txtVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtVideoTitle == null) {
                break missingId;
            }

            // The last check. Passing it means all nine views were found.
            id = R.id.videoSelectionIV;
            ImageView videoSelectionIV = ViewBindings.findChildViewById(rootView, id);
            if (videoSelectionIV == null) {
                break missingId;
            }

            // Only a complete set of views reaches the constructor.
            return new VideoSelectionListItemViewBinding((ConstraintLayout) rootView, btnLine,
                    imgVideoLength, imgVideoThumbnail, txtVideoFolderName, txtVideoLength,
                    txtVideoQuality, txtVideoSize, txtVideoTitle, videoSelectionIV);
        }
        // Names only the earliest failure. If btnLine and videoSelectionIV were both missing, the
        // message names btnLine, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
