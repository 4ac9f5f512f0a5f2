/*
 * Holds no instances; its companion builds argument-free NavDirections that wrap the action
 * resource ID leading to the search fragment.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.ar.ruler.R

class VideosInPlaylistFragmentDirections private constructor() {
    companion object {
        fun actionVideosInPlaylistFragmentToSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_videosInPlaylistFragment_to_searchFragment)
    }
}
