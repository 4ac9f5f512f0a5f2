/*
 * Lazily supplies the hosting activity's default view model factory for activity-scoped view
 * models.
 */
package com.android.ar.ruler.ui.fragments.selection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Supplies the hosting activity's default view model factory. */
internal class ActivityViewModelFactoryProducer(
    private val thisActivityViewModels: Fragment
) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws IllegalStateException before the fragment is attached, so call invoke
     * only after attachment.
     */
    override fun invoke() = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
