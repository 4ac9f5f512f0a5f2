package com.android.ar.ruler.utils

import com.example.newvideoplayer.ui.activities.premium.EnumClasses.PremiumType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Preference keys and the process-wide state that screens hand to each other.
 */
class Constants {
    companion object {
        /** Key of the chosen language code in the "prefs" file. */
        const val CHANGE_LANGUAGE = "CHANGE_LANGUAGE"
        /** Keys in MyPreferences. */
        const val homeScreenReached = "homeScreenReached"
        const val demoScreenReached = "demoScreenReached"
        const val videoCounter = "videoCounter"

        const val privacyPolicy = "https://www.example.com/privacy-policy"

        /** A play request parked while a paywall or the demo screen is shown. */
        var navigateToVideoViaPremium = false
        var posForPremium = 0
        var shuffleForPremium = false
        var streamingForPremium = false

        var premiumType = PremiumType.WEEKLY_TRIAL
        var SHOULD_SHOW_IN_APP_RATING = false
        var SHOW_EXIT_DIALOG_NATIVE_AD = 1

        /** Outlives every screen, for work such as preference writes. */
        val myAppCoroutineScope = CoroutineScope(SupervisorJob())
    }
}
