/*
 * Supplies the hosting activity's ViewModelStore, so view models kept there live as long as that
 * activity does.
 */
package com.android.ar.ruler.ui.fragments.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider1(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
