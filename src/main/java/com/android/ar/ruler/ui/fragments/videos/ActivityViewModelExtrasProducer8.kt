/*
 * Gives the optional producer's extras when non-null; otherwise uses the activity's defaults,
 * which throws if the fragment is detached.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer8(
    private val extrasProducer: (() -> CreationExtras?)?, private val localProvider: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: localProvider.requireActivity().defaultViewModelCreationExtras
}
