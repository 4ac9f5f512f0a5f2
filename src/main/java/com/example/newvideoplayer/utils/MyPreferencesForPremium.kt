/*
 * Reads and writes typed values in the private "HDVideoPlayerPref" shared preferences file of the
 * given context. Getters run on the caller's thread and return the stored value, or the given
 * default when the key is absent. Setters start a coroutine on the IO dispatcher in
 * Constants.myAppCoroutineScope and save with apply(), so a get straight after a set may still see
 * the old value. Each key holds a single type, and reading it with another type's getter throws
 * ClassCastException.
 */
package com.example.newvideoplayer.utils

import android.content.Context
import android.content.SharedPreferences
import com.android.ar.ruler.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The context is kept for the life of the object and is also used by the background writes.
 */
class MyPreferencesForPremium(val mContext: Context) {
    /**
     * A missing key returns "English" unless the caller passes another default.
     */
    fun getStringPreferences(key: String?, defaultValue: String = "English"): String? {
        val prefs: SharedPreferences =
            mContext.getSharedPreferences("HDVideoPlayerPref", Context.MODE_PRIVATE)
        return prefs.getString(key, defaultValue)
    }

    fun setStringPreferences(key: String?, result: String?) {
        // Returns before the value is stored; if the scope is cancelled first, the write never
        // happens.
        Constants.myAppCoroutineScope.launch(Dispatchers.IO) {
            val prefs: SharedPreferences =
                mContext.getSharedPreferences("HDVideoPlayerPref", Context.MODE_PRIVATE)
            val prefsEditor = prefs.edit()
            // Passing a null result removes the key instead of storing a value.
            prefsEditor.putString(key, result)
            // apply() updates the in-memory values at once and writes to disk later without
            // reporting errors.
            prefsEditor.apply()
        }
    }

    /**
     * A missing key returns 0 unless the caller passes another default.
     */
    fun getIntPreferences(key: String, def: Int = 0): Int {
        val prefs: SharedPreferences =
            mContext.getSharedPreferences("HDVideoPlayerPref", Context.MODE_PRIVATE)
        return prefs.getInt(key, def)
    }

    fun setIntPreferences(key: String, result: Int) {
        Constants.myAppCoroutineScope.launch(Dispatchers.IO) {
            val prefs: SharedPreferences =
                mContext.getSharedPreferences("HDVideoPlayerPref", Context.MODE_PRIVATE)
            val prefsEditor = prefs.edit()
            prefsEditor.putInt(key, result)
            prefsEditor.apply()
        }
    }

    fun getLongPreferences(key: String, defaultValue: Long = 0): Long {
        val prefs: SharedPreferences =
            mContext.getSharedPreferences("HDVideoPlayerPref", Context.MODE_PRIVATE)
        return prefs.getLong(key, defaultValue)
    }

    fun setLongPreferences(key: String, result: Long) {
        Constants.myAppCoroutineScope.launch(Dispatchers.IO) {
            val prefs: SharedPreferences =
                mContext.getSharedPreferences("HDVideoPlayerPref", Context.MODE_PRIVATE)
            val prefsEditor = prefs.edit()
            prefsEditor.putLong(key, result)
            prefsEditor.apply()
        }
    }

    /**
     * A missing key returns false, so any flag read through this getter is off until it has been
     * set.
     */
    fun getBooleanPreferences(key: String?, defaultValue: Boolean = false): Boolean {
        val prefs: SharedPreferences =
            mContext.getSharedPreferences("HDVideoPlayerPref", Context.MODE_PRIVATE)
        return prefs.getBoolean(key, defaultValue)
    }

    fun setBooleanPreferences(key: String?, result: Boolean) {
        Constants.myAppCoroutineScope.launch(Dispatchers.IO) {
            val prefs: SharedPreferences =
                mContext.getSharedPreferences("HDVideoPlayerPref", Context.MODE_PRIVATE)
            val prefsEditor = prefs.edit()
            prefsEditor.putBoolean(key, result)
            prefsEditor.apply()
        }
    }

    /**
     * The value is stored as a 32-bit float, so a Double must be narrowed before it is passed to
     * the setter.
     */
    fun getFloatPreferences(key: String?, defaultValue: Float = 0f): Float {
        val prefs: SharedPreferences =
            mContext.getSharedPreferences("HDVideoPlayerPref", Context.MODE_PRIVATE)
        return prefs.getFloat(key, defaultValue)
    }

    fun setFloatPreferences(key: String?, result: Float) {
        Constants.myAppCoroutineScope.launch(Dispatchers.IO) {
            val prefs: SharedPreferences =
                mContext.getSharedPreferences("HDVideoPlayerPref", Context.MODE_PRIVATE)
            val prefsEditor = prefs.edit()
            prefsEditor.putFloat(key, result)
            prefsEditor.apply()
        }
    }
}
