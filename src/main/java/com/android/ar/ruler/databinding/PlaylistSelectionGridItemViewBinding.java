/*
 * Binds a playlist_selection_grid_item_view layout: it holds its root ConstraintLayout and twelve
 * typed child views. Both inflate overloads produce the view tree and pass its root to bind. Bind
 * checks each required id in a fixed order and builds the object through the private constructor
 * only when all twelve are present. Otherwise it throws, naming the missing id. No state exists
 * beyond the final references captured once during bind.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ar.ruler.R;

/**
 * Implements ViewBinding so that getRoot is available to code that handles bindings generically.
 */
public final class PlaylistSelectionGridItemViewBinding implements ViewBinding {
    /**
     * The view handed to bind, kept private and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields are set once by the constructor, and bind never constructs an instance
     * with a null child, so each is non-null.
     */
    @NonNull
    public final CardView PlaylistRVIV;

    @NonNull
    public final ImageFilterView PlaylistRVIV1;

    @NonNull
    public final ImageFilterView PlaylistRVIV2;

    @NonNull
    public final ImageFilterView PlaylistRVIV3;

    @NonNull
    public final ImageFilterView PlaylistRVIV4;

    @NonNull
    public final LinearLayout PlaylistRVIVV;

    @NonNull
    public final TextView PlaylistTitleRVTV;

    @NonNull
    public final LinearLayout linearLayout17;

    @NonNull
    public final LinearLayout playList1LL;

    @NonNull
    public final LinearLayout playList2LL;

    @NonNull
    public final ImageView playlistDetailIV;

    @NonNull
    public final TextView playlistVideoCountRVTV;

    /**
     * Reachable only from bind, which has already resolved and null-checked every argument; the
     * arguments must arrive in the order the final return in bind passes them.
     */
    private PlaylistSelectionGridItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView PlaylistRVIV,
            @NonNull ImageFilterView PlaylistRVIV1, @NonNull ImageFilterView PlaylistRVIV2,
            @NonNull ImageFilterView PlaylistRVIV3, @NonNull ImageFilterView PlaylistRVIV4,
            @NonNull LinearLayout PlaylistRVIVV, @NonNull TextView PlaylistTitleRVTV,
            @NonNull LinearLayout linearLayout17, @NonNull LinearLayout playList1LL, @NonNull LinearLayout playList2LL,
            @NonNull ImageView playlistDetailIV, @NonNull TextView playlistVideoCountRVTV) {
        this.rootView = rootView;
        this.PlaylistRVIV = PlaylistRVIV;
        this.PlaylistRVIV1 = PlaylistRVIV1;
        this.PlaylistRVIV2 = PlaylistRVIV2;
        this.PlaylistRVIV3 = PlaylistRVIV3;
        this.PlaylistRVIV4 = PlaylistRVIV4;
        this.PlaylistRVIVV = PlaylistRVIVV;
        this.PlaylistTitleRVTV = PlaylistTitleRVTV;
        this.linearLayout17 = linearLayout17;
        this.playList1LL = playList1LL;
        this.playList2LL = playList2LL;
        this.playlistDetailIV = playlistDetailIV;
        this.playlistVideoCountRVTV = playlistVideoCountRVTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout given to bind, the top of this item's view tree.
        return rootView;
    }

    @NonNull
    public static PlaylistSelectionGridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching; the root gets no
        // parent-derived layout params, and the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it.
     */
    @NonNull
    public static PlaylistSelectionGridItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the layout's root. Passing parent
        // still lets the inflater derive layout params from it, and attaching is handled by the
        // next step.
        View root = inflater.inflate(R.layout.playlist_selection_grid_item_view, parent, false);
        // The view is attached before bind, so a failed bind leaves root already added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistSelectionGridItemViewBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Every null result breaks out of this labeled block with id holding the failed lookup.
        // For example, if the first seven lookups succeed and linearLayout17 is missing, id is
        // R.id.linearLayout17 when control reaches the throw.
        missingId: {
            id = R.id.PlaylistRVIV;
            // findChildViewById returns null when nothing under rootView has this id. The result
            // is cast to CardView through its generic return type, so a different view type at
            // this id raises ClassCastException.
            CardView PlaylistRVIV = ViewBindings.findChildViewById(rootView, id);
            if (PlaylistRVIV == null) {
                break missingId;
            }

            id = R.id.PlaylistRVIV1;
            ImageFilterView PlaylistRVIV1 = ViewBindings.findChildViewById(rootView, id);
            if (PlaylistRVIV1 == null) {
                break missingId;
            }

            id = R.id.PlaylistRVIV2;
            ImageFilterView PlaylistRVIV2 = ViewBindings.findChildViewById(rootView, id);
            if (PlaylistRVIV2 == null) {
                break missingId;
            }

            id = R.id.PlaylistRVIV3;
            ImageFilterView PlaylistRVIV3 = ViewBindings.findChildViewById(rootView, id);
            if (PlaylistRVIV3 == null) {
                break missingId;
            }

            id = R.id.PlaylistRVIV4;
            ImageFilterView PlaylistRVIV4 = ViewBindings.findChildViewById(rootView, id);
            if (PlaylistRVIV4 == null) {
                break missingId;
            }

            id = R.id.PlaylistRVIVV;
            LinearLayout PlaylistRVIVV = ViewBindings.findChildViewById(rootView, id);
            if (PlaylistRVIVV == null) {
                break missingId;
            }

            id = R.id.PlaylistTitleRVTV;
            TextView PlaylistTitleRVTV = ViewBindings.findChildViewById(rootView, id);
            if (PlaylistTitleRVTV == null) {
                break missingId;
            }

            id = R.id.linearLayout17;
            LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout17 == null) {
                break missingId;
            }

            id = R.id.playList1LL;
            LinearLayout playList1LL = ViewBindings.findChildViewById(rootView, id);
            if (playList1LL == null) {
                break missingId;
            }

            id = R.id.playList2LL;
            LinearLayout playList2LL = ViewBindings.findChildViewById(rootView, id);
            if (playList2LL == null) {
                break missingId;
            }

            id = R.id.playlistDetailIV;
            ImageView playlistDetailIV = ViewBindings.findChildViewById(rootView, id);
            if (playlistDetailIV == null) {
                break missingId;
            }

            // Twelfth and final lookup; success here is what lets control reach the return.
            id = R.id.playlistVideoCountRVTV;
            TextView playlistVideoCountRVTV = ViewBindings.findChildViewById(rootView, id);
            if (playlistVideoCountRVTV == null) {
                break missingId;
            }

            return new PlaylistSelectionGridItemViewBinding((ConstraintLayout) rootView, PlaylistRVIV, PlaylistRVIV1,
                    PlaylistRVIV2, PlaylistRVIV3, PlaylistRVIV4, PlaylistRVIVV, PlaylistTitleRVTV, linearLayout17,
                    playList1LL, playList2LL, playlistDetailIV, playlistVideoCountRVTV);
        }
        // Runs only after a break. getResourceName gives the readable package:type/entry form of
        // the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here surfaces a layout that lacks an expected id at bind time, before any field
        // is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
