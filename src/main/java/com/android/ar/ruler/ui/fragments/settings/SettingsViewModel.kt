/*
 * Exposes a fixed placeholder string as a state flow through the text property.
 */
package com.android.ar.ruler.ui.fragments.settings

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsViewModel : ViewModel() {

    private val _text = MutableStateFlow("This is setting Fragment")
    val text: MutableStateFlow<String> = _text
}
