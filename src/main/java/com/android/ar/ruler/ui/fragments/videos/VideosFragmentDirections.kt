/*
 * Builds navigation directions for the three actions that leave the videos screen; each carries
 * only an action id and no arguments, ready to pass to NavController.navigate.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.ar.ruler.R

/**
 * The private constructor means callers can only use the companion's factory methods.
 */
class VideosFragmentDirections private constructor() {
  companion object {
    fun actionVideosFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videosFragment_to_searchFragment)

    fun actionVideosFragmentToMediaSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videosFragment_to_mediaSelectionFragment)

    fun actionVideosFragmentToVideosInPlaylistFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videosFragment_to_videosInPlaylistFragment)
  }
}
