package com.android.ar.ruler.ui.fragments.selection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the hosting activity's view model store for an activity-scoped view model. */
internal class ActivityViewModelStoreProducer(
    private val thisActivityViewModels: Fragment
) : Function0<ViewModelStore> {
    /**
     * Throws IllegalStateException if the fragment is detached, so only call this while attached.
     */
    override fun invoke() = thisActivityViewModels.requireActivity().viewModelStore
}
