/*
 * Resolves creation extras for a ViewModel scoped to the host activity, falling back to the
 * activity defaults when no producer exists or it returns null.
 */
package com.android.ar.ruler.ui.fragments.audios

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        } else {
            // Called lazily, so the fragment must be attached by then or requireActivity throws.
            return fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
