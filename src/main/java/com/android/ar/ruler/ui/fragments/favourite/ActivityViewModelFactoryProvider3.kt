/*
 * Looks up the host activity's default ViewModel factory on every call, throwing via
 * requireActivity when the fragment is detached.
 */
package com.android.ar.ruler.ui.fragments.favourite

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ActivityViewModelFactoryProvider3(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
