// Stand-in for Firebase Remote Config, which isn't served here: it serves the defaults the app sets from its XML
// resource (a defaultsMap of key/value entries), and a fetch completes with nothing new to activate.
package com.google.firebase.remoteconfig

import android.app.ActivityThread
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = this
        fun build() = FirebaseRemoteConfigSettings()
    }
}

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = ActivityThread.currentApplication().resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { defaults[it] = parser.text.trim() }
                }
            }
        }
        return Tasks.forResult(null)
    }

    /** Nothing is fetched, so nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String) = defaults[key] ?: ""

    fun getLong(key: String) = defaults[key]?.toLongOrNull() ?: 0L

    fun getBoolean(key: String) = defaults[key].toBoolean()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
