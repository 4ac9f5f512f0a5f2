package com.android.ar.ruler.ui.fragments.selection

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creation extras producer that uses the given extras producer.
 * Falls back to the activity's default view model creation extras if no extras producer is provided.
 *
 * @property extrasProducer Optional custom creation extras producer
 */
class ActivityExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): () -> CreationExtras {
    /**
     * A supplied producer is always used when present; the activity's default extras are read only
     * without one, which requires attachment.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?:
        fragment.requireActivity().defaultViewModelCreationExtras
}
