/*
 * Returns the activity's default ViewModel factory, read through requireActivity, which throws
 * when the fragment is detached.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer6(private val localProvider: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        localProvider.requireActivity().defaultViewModelProviderFactory
}
