/*
 * Builds argument-free navigation directions from the favourites screen to the search or
 * media-selection destinations, each wrapping just a navigation action id.
 */
package com.android.ar.ruler.ui.fragments.favourite

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.ar.ruler.R

/**
 * Never instantiated; callers use the companion functions.
 */
public class FavouriteFragmentDirections private constructor() {
    public companion object {
        public fun actionFavouriteFragmentToSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_favouriteFragment_to_searchFragment)

        public fun actionFavouriteFragmentToMediaSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_favouriteFragment_to_mediaSelectionFragment)
    }
}
