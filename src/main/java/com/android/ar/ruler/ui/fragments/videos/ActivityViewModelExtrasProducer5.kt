/*
 * Yields ViewModel creation extras, preferring the optional producer's non-null output over the
 * hosting activity's default extras.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer5(
    private val extrasProducer: (() -> CreationExtras?)?, private val localProvider: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: localProvider.requireActivity().defaultViewModelCreationExtras
}
