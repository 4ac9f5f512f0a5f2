/*
 * Returns the hosting activity's default ViewModel factory; requireActivity throws if the fragment
 * is not yet attached.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer12(private val localProvider: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        localProvider.requireActivity().defaultViewModelProviderFactory
}
