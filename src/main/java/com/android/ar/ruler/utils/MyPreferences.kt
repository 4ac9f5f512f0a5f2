/*
 * Stores single typed values in one private shared-preferences file. Each method opens that file
 * through the Context it is given.
 */
package com.android.ar.ruler.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The app's settings, in the same file as the premium flags ("HDVideoPlayerPref").
 */
class MyPreferences @Inject constructor(@ApplicationContext private val appContext: Context) {
    private fun prefs(context: Context) = context.getSharedPreferences("HDVideoPlayerPref", Context.MODE_PRIVATE)

    /**
     * Reading a key that was stored with another type throws ClassCastException.
     */
    fun getBooleanPreferences(context: Context, key: String, defaultValue: Boolean = false) =
        prefs(context).getBoolean(key, defaultValue)

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * made right after already sees the new value.
     */
    fun setBooleanPreferences(context: Context, key: String, value: Boolean) =
        prefs(context).edit().putBoolean(key, value).apply()

    fun getIntPreferences(context: Context, key: String, defaultValue: Int = 0) = prefs(context).getInt(key, defaultValue)

    fun setIntPreferences(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()

    /**
     * The elvis turns a null result into defaultValue, so callers always get a non-null String.
     */
    fun getStringPreferences(context: Context, key: String, defaultValue: String = "") =
        prefs(context).getString(key, defaultValue) ?: defaultValue

    fun setStringPreferences(context: Context, key: String, value: String) =
        prefs(context).edit().putString(key, value).apply()
}
