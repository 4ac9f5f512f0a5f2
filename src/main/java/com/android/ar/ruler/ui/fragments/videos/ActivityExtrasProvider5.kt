/*
 * Uses the given producer's CreationExtras when it is set, else the host activity's default
 * extras; throws if the fragment has no activity.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider5(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
