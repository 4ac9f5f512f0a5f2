package com.android.ar.ruler.ui.fragments.selection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel factory producer that returns activity's default factory.
 * Used when no custom factory or extras are provided.
 */
class ActivityFactoryProducer12(
    private val fragment: Fragment
): () -> ViewModelProvider.Factory {
    /**
     * Read on each call; throws IllegalStateException when the fragment has no attached activity
     * yet.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
