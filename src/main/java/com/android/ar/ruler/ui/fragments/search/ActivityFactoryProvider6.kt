/*
 * Supplies the hosting activity's default ViewModel factory, not the fragment's own, and looks it
 * up again on every invocation.
 */
package com.android.ar.ruler.ui.fragments.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProvider6(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException while the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
