package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default [ViewModelProvider.Factory] of the activity hosting [fragment].
 */
internal class ActivityViewModelFactoryFallback(private val fragment: Fragment): ()-> ViewModelProvider.Factory {
    /**
     * Resolved per call; requireActivity() throws unless the fragment is currently attached to an
     * activity.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
