/*
 * Holds app-wide ad switches, ad unit IDs, colour codes, cap values and strategy numbers as
 * mutable singleton fields. They start from hard-coded defaults and are overwritten from Firebase
 * Remote Config. remoteConfig applies the fetch settings and the bundled XML defaults, then
 * fetches and activates. On success, its listener copies each listed key into the matching field,
 * sets isTimeUp, posts 1 to hasFetchedConfig and runs onSuccess. A failed task or read posts 2
 * instead, so observers can tell no result (0), loaded (1) and failed (2) apart.
 */
package com.android.ar.ruler.remote

import android.app.Activity
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.android.ar.ruler.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfig {
    /**
     * Written only with postValue, so observers receive each state later on the main thread, not
     * at the moment it is set.
     */
    var hasFetchedConfig: MutableLiveData<Int> = MutableLiveData(0)
    var isFromMainActivity = false
    /**
     * Set to true only after every remote value has been read; nothing in this object sets it back
     * to false.
     */
    var isTimeUp = false
    /**
     * Replaced by the remote value as is, so unlike app_open_capping a zero or negative remote
     * value is kept.
     */
    var interstitial_capping = 30
    var cta_color_code = "#E5642D"
    var cta_color_code_exit_native = "#1e1f22"
    var stroke_color_code = "#73439FF3"
    var stroke_remote_strategy = 1

    @JvmField
    var app_open_capping = 30
    @JvmField
    var show_app_open_ad= true
    var show_splash_interstitial_ad = true
    var show_inner_interstitial_ad = true
    var show_language_interstitial_ad = true
    var show_social_interstitial_ad = true
    var show_home_native_ad = true
    var show_playlist_native_ad = true
    var show_recent_native_ad = true
    var show_language_native_ad = true
    var show_first_time_language_native_ad = true
    var show_first_feature_native_ad = true
    var show_second_feature_native_ad = true
    var show_third_feature_native_ad = true
    var show_social_native_ad = true
    var show_exit_native_ad = true
    var show_player_settings_native_ad = true
    var show_social_banner_ad = true
    var show_main_banner_ad = true

    /**
     * These literals are used until a successful read replaces each one with the remote string of
     * the same key name.
     */
    @JvmField
    var app_open_ad = "<APP_OPEN_AD_UNIT_ID>"
    var inter_splash_ad = "<INTER_SPLASH_AD_UNIT_ID>"
    var inter_inner_ad = "<INTER_INNER_AD_UNIT_ID>"
    var inter_deeplink_ad = "<INTER_DEEPLINK_AD_UNIT_ID>"
    var native_language_ad = "<NATIVE_LANGUAGE_AD_UNIT_ID>"
    var native_first_feature_ad = "<NATIVE_FEATURE_AD_UNIT_ID>"
    var native_second_feature_ad = "<NATIVE_FEATURE_AD_UNIT_ID>"
    var native_third_feature_ad = "<NATIVE_FEATURE_AD_UNIT_ID>"
    var native_folder_file_ad = "<NATIVE_FOLDER_FILE_AD_UNIT_ID>"
    var native_playlist_ad = "<NATIVE_PLAYLIST_AD_UNIT_ID>"
    var native_recent_ad = "<NATIVE_RECENT_AD_UNIT_ID>"
    var native_exit_ad = "<NATIVE_EXIT_AD_UNIT_ID>"
    var native_player_settings_ad = "<NATIVE_EXIT_AD_UNIT_ID>"
    var banner_feature_ad = "<BANNER_FEATURE_AD_UNIT_ID>"
    var banner_folder_file = "<BANNER_FOLDER_FILE_AD_UNIT_ID>"
    /**
     * Strategy and screen numbers are read remotely as Long and narrowed with toInt like the other
     * integer settings.
     */
    var video_premium_strategy = 1
    var premium_screen = 2
    var weekly_premium_screen = 3

    /**
     * The completion listener is registered with this Activity, so Firebase removes it when the
     * activity stops; if that happens before the fetch completes, neither onSuccess nor the 1 or 2
     * state update from that listener runs.
     */
    fun remoteConfig(activity: Activity, onSuccess: () -> Unit) {

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // With a 3-second minimum interval, a call within 3 seconds of the last fetch is served
        // from cached values rather than a new network request.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Neither this task nor the settings task is awaited before the fetch starts; these
        // defaults are what getters return for keys the fetched config lacks.
        remoteConfig.setDefaultsAsync(R.xml.remote_config)


       remoteConfig.fetchAndActivate().addOnCompleteListener(activity) { task ->
            Log.d("MyRemoteTag", "remoteConfig called 1")
            // A successful task means no error occurred, even if nothing new was activated, so the
            // reads below also run on cached values.
            if (task.isSuccessful) {
                Log.d("MyRemoteTag", "remoteConfig called 2")
                // If any read throws, fields assigned before it keep their new values and the
                // later ones keep their earlier ones. In that case hasFetchedConfig is set to 2
                // and onSuccess is not called.
                try {
                    cta_color_code = remoteConfig.getString("cta_color_code")
                    cta_color_code_exit_native = remoteConfig.getString("cta_color_code_exit_native")
                    stroke_color_code = remoteConfig.getString("stroke_color_code")
                    // toInt keeps only the low 32 bits of the Long, so for example a remote
                    // 4294967297 becomes 1.
                    stroke_remote_strategy = remoteConfig.getLong("stroke_remote_strategy").toInt()

                    interstitial_capping = remoteConfig.getLong("interstitial_capping").toInt()
                    Log.d("MyRemoteTag", interstitial_capping.toString())
                    app_open_capping = remoteConfig.getLong("app_open_capping").toInt()
                    // Non-positive values fall back to 5: remote 0 or -3 gives 5, while 10 stays
                    // 10.
                    app_open_capping = if(app_open_capping > 0) app_open_capping else 5
                    Log.d("MyRemoteTag", app_open_capping.toString())

                    // A key missing from both the fetched values and the XML defaults reads as
                    // false, which turns that ad off.
                    show_app_open_ad = remoteConfig.getBoolean("show_app_open_ad")
                    show_splash_interstitial_ad = remoteConfig.getBoolean("show_splash_interstitial_ad")
                    show_inner_interstitial_ad = remoteConfig.getBoolean("show_inner_interstitial_ad")
                    show_language_interstitial_ad = remoteConfig.getBoolean("show_language_interstitial_ad")
                    show_social_interstitial_ad = remoteConfig.getBoolean("show_social_interstitial_ad")
                    show_home_native_ad = remoteConfig.getBoolean("show_home_native_ad")
                    show_playlist_native_ad = remoteConfig.getBoolean("show_playlist_native_ad")
                    show_recent_native_ad = remoteConfig.getBoolean("show_recent_native_ad")
                    show_language_native_ad = remoteConfig.getBoolean("show_language_native_ad")
                    show_first_feature_native_ad = remoteConfig.getBoolean("show_first_feature_native_ad")
                    show_second_feature_native_ad = remoteConfig.getBoolean("show_second_feature_native_ad")
                    show_third_feature_native_ad = remoteConfig.getBoolean("show_third_feature_native_ad")

                    Log.d("remote_ad", "remoteConfig 1: $show_first_feature_native_ad")
                    Log.d("remote_ad", "remoteConfig 2: $show_second_feature_native_ad")
                    Log.d("remote_ad", "remoteConfig 3: $show_third_feature_native_ad")

                    show_social_native_ad = remoteConfig.getBoolean("show_social_native_ad")
                    show_exit_native_ad = remoteConfig.getBoolean("show_exit_native_ad")

                    show_social_banner_ad = remoteConfig.getBoolean("show_social_banner_ad")
                    show_main_banner_ad = remoteConfig.getBoolean("show_main_banner_ad")
                    show_player_settings_native_ad = remoteConfig.getBoolean("show_player_settings_native_ad")



                    Log.d("cta_color_code", cta_color_code)
                    app_open_ad = remoteConfig.getString("app_open_ad")
                    inter_splash_ad = remoteConfig.getString("inter_splash_ad")
                    inter_inner_ad = remoteConfig.getString("inter_inner_ad")
                    inter_deeplink_ad = remoteConfig.getString("inter_deeplink_ad")
                    native_language_ad = remoteConfig.getString("native_language_ad")
                    native_first_feature_ad = remoteConfig.getString("native_first_feature_ad")
                    Log.d("remote_ad", "remoteConfig 1 Rel: $native_first_feature_ad")
                    native_second_feature_ad = remoteConfig.getString("native_second_feature_ad")
                    Log.d("remote_ad", "remoteConfig 2 Rel: $native_second_feature_ad")
                    native_third_feature_ad = remoteConfig.getString("native_third_feature_ad")
                    Log.d("remote_ad", "remoteConfig 3 Rel: $native_third_feature_ad")
                    native_folder_file_ad = remoteConfig.getString("native_folder_file_ad")
                    native_playlist_ad = remoteConfig.getString("native_playlist_ad")
                    native_recent_ad = remoteConfig.getString("native_recent_ad")
                    native_exit_ad = remoteConfig.getString("native_exit_ad")
                    banner_feature_ad = remoteConfig.getString("banner_feature_ad")
                    banner_folder_file = remoteConfig.getString("banner_folder_file")
                    video_premium_strategy = remoteConfig.getLong("video_premium_strategy").toInt()
                    premium_screen = remoteConfig.getLong("premium_screen").toInt()
                    weekly_premium_screen = remoteConfig.getLong("weekly_premium_screen").toInt()


                    // onSuccess runs right after postValue is queued, so it can run before
                    // observers see the value 1.
                    isTimeUp = true
                    hasFetchedConfig.postValue(1)
                    onSuccess.invoke()
                } catch (e: Exception) {
                    // Errors while reading values are logged and reported as a failed fetch
                    Log.e("MyRemoteTag", "remoteConfig read failed", e)
                    hasFetchedConfig.postValue(2)
                }

            }
            else{
                // A failed fetch or activation leaves every field at its earlier value.
                hasFetchedConfig.postValue(2)
            }

        }

        // A separate fetch whose failure marks the config as not fetched
        remoteConfig.fetchAndActivate().addOnFailureListener {
            // This listener is not tied to the activity, so it can post 2 after the activity has
            // stopped. Because it watches its own fetch, hasFetchedConfig can receive 2 even when
            // the first listener posted 1.
            Log.d("MyRemoteTag", "remoteConfig called 3")
            hasFetchedConfig.postValue(2)
        }

    }

}
