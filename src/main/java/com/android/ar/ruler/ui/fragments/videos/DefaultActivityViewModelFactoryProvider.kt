/*
 * Supplies the host activity's default ViewModel factory on demand; invoking it before the
 * fragment is attached makes requireActivity throw.
 */
package com.android.ar.ruler.ui.fragments.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultActivityViewModelFactoryProvider(private val fragment: Fragment) :
	Function0<ViewModelProvider.Factory> {
	override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
