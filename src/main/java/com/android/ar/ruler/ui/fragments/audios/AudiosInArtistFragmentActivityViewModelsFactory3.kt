/*
 * Supplies the hosting activity's default view-model factory; calling it before the fragment is
 * attached makes requireActivity throw.
 */
package com.android.ar.ruler.ui.fragments.audios

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AudiosInArtistFragmentActivityViewModelsFactory3(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
