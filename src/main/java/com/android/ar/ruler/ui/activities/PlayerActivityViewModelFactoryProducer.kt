/*
 * Supplies the activity's default view-model factory, reading it each time it is invoked rather
 * than once at construction.
 */
package com.android.ar.ruler.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PlayerActivityViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
