package com.android.ar.ruler.ui.fragments.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the given extras producer, falling back to the activity's default extras.
internal class ActivityExtrasProvider2(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?, private val fragment: Fragment
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        // Read into a local so the null check and call see one value.
        val extrasProducer = extrasProducer
        // The producer wins when given; otherwise the activity's defaults apply.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
