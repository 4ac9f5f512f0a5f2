/*
 * Supplies ViewModel creation extras: the given producer's result when it is non-null, otherwise
 * the hosting activity's default extras.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer11(
    private val extrasProducer: (() -> CreationExtras?)?, private val localProvider: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: localProvider.requireActivity().defaultViewModelCreationExtras
}
