/*
 * Builds the navigation action from the videos-in-folder screen to search, carrying only an action
 * ID with no arguments.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.android.ar.ruler.R

/**
 * The private constructor leaves the companion function as the only way in.
 */
class VideosInFolderFragmentDirections private constructor() {
  companion object {
    fun actionVideosInFolderFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videosInFolderFragment_to_searchFragment)
  }
}
