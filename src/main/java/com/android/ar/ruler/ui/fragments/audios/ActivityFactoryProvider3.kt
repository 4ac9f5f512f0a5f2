/*
 * Yields the host activity's default ViewModel factory for creating activity-scoped ViewModels.
 */
package com.android.ar.ruler.ui.fragments.audios

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider3(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Requires an attached fragment when invoked.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
