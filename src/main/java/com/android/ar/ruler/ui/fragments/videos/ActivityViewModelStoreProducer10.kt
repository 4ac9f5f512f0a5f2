/*
 * Supplies the activity's ViewModelStore, scoping ViewModels to the activity rather than the
 * fragment.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer10(private val localProvider: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        localProvider.requireActivity().viewModelStore
}
