/*
 * Hands out the hosting activity's default ViewModel factory, so activity-scoped ViewModels are
 * created through that factory.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer3(private val localProvider: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        localProvider.requireActivity().defaultViewModelProviderFactory
}
