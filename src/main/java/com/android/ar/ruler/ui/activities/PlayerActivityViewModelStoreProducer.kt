/*
 * Returns the activity's view-model store, read when invoked, so view models are kept in that
 * activity's store.
 */
package com.android.ar.ruler.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PlayerActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
