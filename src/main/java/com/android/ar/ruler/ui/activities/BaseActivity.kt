package com.android.ar.ruler.ui.activities

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.android.ar.ruler.utils.PremiumHelper
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint

/**
 * Base of the app's activities: analytics, back handling, font scale and the checks they share.
 */
@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    fun postAnalytic(event: String) {
        FirebaseAnalytics.getInstance(this).logEvent(event, Bundle().apply { putString(event, event) })
    }

    fun postFragNameAnalytic(screenName: String) {
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", Bundle().apply { putString("screen_name", screenName) })
    }

    fun isNetworkAvailable(context: Context) = PremiumHelper.isNetworkAvailable(context)

    /** Back runs [onBack] instead of the default action, for as long as this activity lives. */
    fun configureBackPress(onBack: () -> Unit) {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })
    }

    /** Keeps text at the default size when the system font scale is larger, so layouts don't overflow. */
    fun adjustFontScale(configuration: Configuration) {
        if (configuration.fontScale > 1.0f) {
            configuration.fontScale = 1.0f
            val metrics = resources.displayMetrics
            metrics.scaledDensity = configuration.fontScale * metrics.density
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, metrics)
        }
    }

    /** Starts Play's immediate update flow when the store has a newer version of the app. */
    fun forceUpdate(activity: Activity) {
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), UPDATE_REQUEST_CODE
                )
            }
        }
    }

    companion object {
        /** While true, AppOpenManager shows no app-open ad (the splash sets it). */
        var doNotShowAppOpenAd = false
        private const val UPDATE_REQUEST_CODE = 1001
    }
}
