/*
 * Holds one selectable language entry; languageCode defaults to "en" when omitted.
 */
package com.android.ar.ruler.ui.fragments.language

data class Language(
    val countryCode : String,
    val languageName : String,
    val languageCode : String = "en",
    val flag : String
)
