/*
 * Binds a playlist_selection_listitem layout by holding its root ConstraintLayout and fifteen
 * typed child views as final fields. A caller either inflates the layout through one of the two
 * inflate methods or passes an existing root view to bind. Bind looks up each required id in turn
 * and builds the object only when all fifteen are found. When one is missing, bind throws with
 * that id's resource name. The instance keeps no state beyond references fixed during bind.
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
 * Implements ViewBinding so that getRoot is available wherever a generic binding is expected.
 */
public final class PlaylistSelectionListitemBinding implements ViewBinding {
    /**
     * Holds the view given to bind after its cast to ConstraintLayout; only getRoot exposes it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned exactly once in the constructor, and because bind constructs
     * only after all fifteen lookups succeed, no field on a returned instance is null.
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
    public final ImageView btnLine;

    @NonNull
    public final LinearLayout linearLayout10;

    @NonNull
    public final LinearLayout playList1LL;

    @NonNull
    public final LinearLayout playList2LL;

    @NonNull
    public final ImageView playlistDetailIV;

    @NonNull
    public final TextView playlistDurationRVTV;

    @NonNull
    public final TextView playlistSizeRVTV;

    @NonNull
    public final TextView playlistVideoCountRVTV;

    /**
     * Private, so the only path to an instance is bind; it trusts that every argument was already
     * null-checked there. The parameter order must line up with the argument list in bind's
     * return.
     */
    private PlaylistSelectionListitemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView PlaylistRVIV,
            @NonNull ImageFilterView PlaylistRVIV1, @NonNull ImageFilterView PlaylistRVIV2,
            @NonNull ImageFilterView PlaylistRVIV3, @NonNull ImageFilterView PlaylistRVIV4,
            @NonNull LinearLayout PlaylistRVIVV, @NonNull TextView PlaylistTitleRVTV, @NonNull ImageView btnLine,
            @NonNull LinearLayout linearLayout10, @NonNull LinearLayout playList1LL, @NonNull LinearLayout playList2LL,
            @NonNull ImageView playlistDetailIV, @NonNull TextView playlistDurationRVTV,
            @NonNull TextView playlistSizeRVTV, @NonNull TextView playlistVideoCountRVTV) {
        this.rootView = rootView;
        this.PlaylistRVIV = PlaylistRVIV;
        this.PlaylistRVIV1 = PlaylistRVIV1;
        this.PlaylistRVIV2 = PlaylistRVIV2;
        this.PlaylistRVIV3 = PlaylistRVIV3;
        this.PlaylistRVIV4 = PlaylistRVIV4;
        this.PlaylistRVIVV = PlaylistRVIVV;
        this.PlaylistTitleRVTV = PlaylistTitleRVTV;
        this.btnLine = btnLine;
        this.linearLayout10 = linearLayout10;
        this.playList1LL = playList1LL;
        this.playList2LL = playList2LL;
        this.playlistDetailIV = playlistDetailIV;
        this.playlistDurationRVTV = playlistDurationRVTV;
        this.playlistSizeRVTV = playlistSizeRVTV;
        this.playlistVideoCountRVTV = playlistVideoCountRVTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout bind received, not a new view.
        return rootView;
    }

    @NonNull
    public static PlaylistSelectionListitemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is left detached and gets no
        // layout params derived from a container; getRoot() must be added by the caller.
        return inflate(inflater, null, false);
    }

    /**
     * parent can be null only if attachToParent is false, since a true value leads to
     * parent.addView.
     */
    @NonNull
    public static PlaylistSelectionListitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so inflate returns the layout root itself for bind. A
        // non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.playlist_selection_listitem, parent, false);
        // Because the view is added before bind, a bind failure leaves root already attached to
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistSelectionListitemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // On a null lookup, the break skips the return, and id keeps the value tried last. For
        // example, if the first eight lookups succeed and linearLayout10 is missing, id equals
        // R.id.linearLayout10 at the throw below.
        missingId: {
            id = R.id.PlaylistRVIV;
            // findChildViewById yields null when no descendant of rootView has this id. Its
            // generic result is cast to CardView, so a mismatched view type throws
            // ClassCastException rather than returning null.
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

            id = R.id.btnLine;
            ImageView btnLine = ViewBindings.findChildViewById(rootView, id);
            if (btnLine == null) {
                break missingId;
            }

            id = R.id.linearLayout10;
            LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout10 == null) {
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

            id = R.id.playlistDurationRVTV;
            TextView playlistDurationRVTV = ViewBindings.findChildViewById(rootView, id);
            if (playlistDurationRVTV == null) {
                break missingId;
            }

            id = R.id.playlistSizeRVTV;
            TextView playlistSizeRVTV = ViewBindings.findChildViewById(rootView, id);
            if (playlistSizeRVTV == null) {
                break missingId;
            }

            // Fifteenth and last lookup; after it passes, every required child is known to be
            // present.
            id = R.id.playlistVideoCountRVTV;
            TextView playlistVideoCountRVTV = ViewBindings.findChildViewById(rootView, id);
            if (playlistVideoCountRVTV == null) {
                break missingId;
            }

            return new PlaylistSelectionListitemBinding((ConstraintLayout) rootView, PlaylistRVIV, PlaylistRVIV1,
                    PlaylistRVIV2, PlaylistRVIV3, PlaylistRVIV4, PlaylistRVIVV, PlaylistTitleRVTV, btnLine,
                    linearLayout10, playList1LL, playList2LL, playlistDetailIV, playlistDurationRVTV, playlistSizeRVTV,
                    playlistVideoCountRVTV);
        }
        // Only reached by a break. getResourceName converts the failed numeric id into its
        // package:type/entry name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // Stops at bind time when the layout lacks a required id, so no caller gets an instance
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
