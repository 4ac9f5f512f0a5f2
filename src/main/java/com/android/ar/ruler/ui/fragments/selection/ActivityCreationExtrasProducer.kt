package com.android.ar.ruler.ui.fragments.selection

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses the given extras producer when it yields extras, otherwise the activity's default creation extras. */
internal class ActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val thisActivityViewModels: Fragment
) : Function0<CreationExtras> {
    /**
     * A missing producer and a producer returning null both fall back to the activity's extras,
     * which requires the fragment to be attached.
     */
    override fun invoke() =
        extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
