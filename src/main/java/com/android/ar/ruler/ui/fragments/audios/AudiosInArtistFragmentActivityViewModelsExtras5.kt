/*
 * Returns the caller's creation extras when a producer is given, otherwise the hosting activity's
 * default extras; requireActivity throws if the fragment is unattached.
 */
package com.android.ar.ruler.ui.fragments.audios

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AudiosInArtistFragmentActivityViewModelsExtras5(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
