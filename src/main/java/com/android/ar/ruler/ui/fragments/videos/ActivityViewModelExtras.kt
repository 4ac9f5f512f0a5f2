package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] used as arguments in [androidx.lifecycle.ViewModelProvider.Factory.create].
 */
internal class ActivityViewModelExtras(private val extrasProducer: (()->CreationExtras)?,private val fragment: Fragment) : () -> CreationExtras {
    /**
     * Returns the extras from [extrasProducer]; if it is omitted or yields nothing,
     * the hosting activity's default creation extras are returned.
     */
    override fun invoke(): CreationExtras = extrasProducer ?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
