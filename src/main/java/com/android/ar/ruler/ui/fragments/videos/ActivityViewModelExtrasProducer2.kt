/*
 * Returns the caller's extras if that producer gives non-null, falling back to the hosting
 * activity's default creation extras.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras?)?, private val localProvider: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: localProvider.requireActivity().defaultViewModelCreationExtras
}
