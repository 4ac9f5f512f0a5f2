/*
 * Gives the activity-level ViewModelStore, so fragments of one activity see the same ViewModels.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer7(private val localProvider: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        localProvider.requireActivity().viewModelStore
}
