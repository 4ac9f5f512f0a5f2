package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the activity hosting [fragment].
 */
internal class ActivityViewModelStore(private val fragment: Fragment): () -> ViewModelStore {
    /**
     * Returns the [ViewModelStore] of the hosting activity
     *
     * @return a [ViewModelStore]
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
