/*
 * Opens the private SharedPreferences file named "<package>_preferences", so every caller shares
 * one settings store.
 */
package com.android.ar.ruler.tools

import android.content.Context
import android.content.SharedPreferences

/** The app's default settings file. */
object Settings {
    fun getInstance(context: Context): SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
}
