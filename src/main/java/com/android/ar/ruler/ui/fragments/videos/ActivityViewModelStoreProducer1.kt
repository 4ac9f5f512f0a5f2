/*
 * Returns the hosting activity's ViewModelStore, so ViewModels fetched through it share the
 * activity's scope.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer1(private val localProvider: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        localProvider.requireActivity().viewModelStore
}
