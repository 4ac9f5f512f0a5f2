/*
 * Yields the attached activity's ViewModelStore when invoked, so view models resolved through it
 * share activity scope.
 */
package com.android.ar.ruler.ui.fragments.audios

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProviderTen(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
