package com.android.ar.ruler.ui.fragments.selection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * ViewModel store producer that returns activity's view model store.
 * Used for activity-scoped ViewModels to be shared with Fragments.
 */
class ActivityStoreProducer4(
    private val fragment: Fragment
): () -> ViewModelStore {
    /**
     * Throws IllegalStateException when called before the fragment is attached to an activity.
     */
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
