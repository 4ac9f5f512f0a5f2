/*
 * Binds the views of the video_selection_grid_item_view layout to typed final fields. inflate
 * builds the layout and passes the root to bind, and bind can also be called on any root of this
 * layout that already exists. bind resolves eight child views, among them a LinearLayout and an
 * ImageFilterView, in a fixed order. It throws a NullPointerException that names the first missing
 * one, so a binding is built only when all of them are present.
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

public final class VideoSelectionGridItemViewBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. The cast in bind requires the layout root to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field here, it is set once by the constructor and is never null once bind
     * returns.
     */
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
    public final ImageView videoSelectionIV;

    /**
     * Only bind calls this, after checking each argument for null.
     */
    private VideoSelectionGridItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView2,
            @NonNull ImageView imgVideoLength,
            @NonNull ImageFilterView imgVideoThumbnail,
            @NonNull LinearLayout linearLayout15,
            @NonNull TextView txtVideoFolderName,
            @NonNull TextView txtVideoLength,
            @NonNull TextView txtVideoTitle,
            @NonNull ImageView videoSelectionIV) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.imgVideoLength = imgVideoLength;
        this.imgVideoThumbnail = imgVideoThumbnail;
        this.linearLayout15 = linearLayout15;
        this.txtVideoFolderName = txtVideoFolderName;
        this.txtVideoLength = txtVideoLength;
        this.txtVideoTitle = txtVideoTitle;
        this.videoSelectionIV = videoSelectionIV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static VideoSelectionGridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoSelectionGridItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the item root itself and not the
        // parent, which lets bind receive the right view.
        View root = inflater.inflate(R.layout.video_selection_grid_item_view, parent, false);
        // Attaching by hand needs a non-null parent. Passing true with a null parent ends at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoSelectionGridItemViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Control leaves this block by break only on a failed lookup; success returns from inside
        // it.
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
            ImageFilterView imgVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imgVideoThumbnail == null) {
                break missingId;
            }

            // The lookup is typed as LinearLayout, so the view with this id must be of that type
            // for the assignment to hold.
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

            id = R.id.videoSelectionIV;
            ImageView videoSelectionIV = ViewBindings.findChildViewById(rootView, id);
            if (videoSelectionIV == null) {
                break missingId;
            }

            // All eight lookups succeeded when this line is reached.
            return new VideoSelectionGridItemViewBinding((ConstraintLayout) rootView, imageView2,
                    imgVideoLength, imgVideoThumbnail, linearLayout15, txtVideoFolderName,
                    txtVideoLength, txtVideoTitle, videoSelectionIV);
        }
        // getResourceName turns the numeric id into its package:type/name form. For example, a
        // missing linearLayout15 is reported by that name, and checks that come later are never
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
