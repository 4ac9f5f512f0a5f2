/*
 * Opens the videos-in-playlist destination with the given bundle, but only while the fragment is
 * visible and the shared view model marks the videos fragment as current.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.os.Bundle
import com.android.ar.ruler.R

internal fun navigateToPlaylistIfVisible(fragment: VideosFragment, bundle: Bundle) {
    if (fragment.isVisible && fragment.sharedViewModel.currentFragmentDestination == R.id.videosFragment) {
        fragment.navigateToFragment(
            R.id.action_videosFragment_to_videosInPlaylistFragment,
            R.id.videosInPlaylistFragment,
            bundle
        )
    }
}
