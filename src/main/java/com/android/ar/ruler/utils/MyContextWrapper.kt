package com.android.ar.ruler.utils

import android.content.Context
import android.content.ContextWrapper
import java.util.Locale

object MyContextWrapper {
    /** A context whose resources use [language] (a language code such as "en"). */
    fun wrap(context: Context, language: String): ContextWrapper {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        return ContextWrapper(context.createConfigurationContext(configuration))
    }
}
