/*
 * Returns the hosting activity's ViewModelStore; requireActivity throws if the fragment is not
 * attached.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer4(private val localProvider: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        localProvider.requireActivity().viewModelStore
}
