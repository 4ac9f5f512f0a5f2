/*
 * Gives typed access to the views of the video_list_item_view layout, so callers need no id
 * lookups of their own. An instance comes either from inflate, which builds the layout and passes
 * the root to bind, or from bind on a root inflated elsewhere. bind looks up nine child views by
 * id in a fixed order and stops at the first one that is absent, throwing a NullPointerException
 * that names it. The private constructor only stores what bind found.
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

public final class VideoListItemViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout whose root is some
     * other type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is non-null, because bind builds the binding only after all of its
     * lookups succeed.
     */
    @NonNull
    public final ImageView btnLine;

    @NonNull
    public final ImageView btnVideoOptionMenu;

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

    /**
     * Private, so bind is the only way to build an instance; the constructor itself checks
     * nothing.
     */
    private VideoListItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnLine,
            @NonNull ImageView btnVideoOptionMenu,
            @NonNull ImageView imgVideoLength,
            @NonNull ImageFilterView imgVideoThumbnail,
            @NonNull TextView txtVideoFolderName,
            @NonNull TextView txtVideoLength,
            @NonNull TextView txtVideoQuality,
            @NonNull TextView txtVideoSize,
            @NonNull TextView txtVideoTitle) {
        this.rootView = rootView;
        this.btnLine = btnLine;
        this.btnVideoOptionMenu = btnVideoOptionMenu;
        this.imgVideoLength = imgVideoLength;
        this.imgVideoThumbnail = imgVideoThumbnail;
        this.txtVideoFolderName = txtVideoFolderName;
        this.txtVideoLength = txtVideoLength;
        this.txtVideoQuality = txtVideoQuality;
        this.txtVideoSize = txtVideoSize;
        this.txtVideoTitle = txtVideoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflater has no container to build layout parameters from, so the
     * root's layout_ attributes are not applied at this point.
     */
    @NonNull
    public static VideoListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoListItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot set to false. The root still gets layout
        // parameters that suit the parent, and the inflater returns the item root rather than the
        // parent.
        View root = inflater.inflate(R.layout.video_list_item_view, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoListItemViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // A full pass returns from inside this labeled block, so the code after it runs only when
        // a lookup failed and id holds the id of that view.
        missingId: {
            id = R.id.btnLine;
            ImageView btnLine = ViewBindings.findChildViewById(rootView, id);
            if (btnLine == null) {
                break missingId;
            }

            id = R.id.btnVideoOptionMenu;
            ImageView btnVideoOptionMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoOptionMenu == null) {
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

            // Reached only when all nine lookups returned a view.
            return new VideoListItemViewBinding((ConstraintLayout) rootView, btnLine,
                    btnVideoOptionMenu, imgVideoLength, imgVideoThumbnail, txtVideoFolderName,
                    txtVideoLength, txtVideoQuality, txtVideoSize, txtVideoTitle);
        }
        // Only the first missing id in lookup order is reported. If txtVideoSize and txtVideoTitle
        // were both absent, the message names txtVideoSize, because its check runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
