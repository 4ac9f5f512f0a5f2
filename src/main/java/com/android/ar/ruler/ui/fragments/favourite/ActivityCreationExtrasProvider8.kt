/*
 * Produces ViewModel creation extras, using the supplied producer if non-null, else the host
 * activity's default extras.
 */
package com.android.ar.ruler.ui.fragments.favourite

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityCreationExtrasProvider8(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * If the fragment has no activity, the fallback's requireActivity throws.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
