/*
 * Sets up app-wide services at process start: billing, a network callback that reconnects billing
 * each time a network becomes available, and the app-open ad manager. Any Exception or VerifyError
 * thrown during setup is caught and ignored, so startup goes on with whatever steps completed.
 */
package com.android.ar.ruler.ui.activities

import android.app.Application
import android.util.Log
import com.android.ar.ruler.advertisement.AppOpenManager
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.pdfSpeaker.utils.NetworkMonitor
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApp : Hilt_MyApp() {
    private var appOpenManager: AppOpenManager? = null

    override fun onCreate() {
        super.onCreate()
        try {
            MyBillingUtilsAP.init(this)
            NetworkMonitor(this).registerNetworkCallback(
                onAvailable = {
                    MyBillingUtilsAP.setUpConnection(this@MyApp)
                    Log.d("networkCheck", "Available")
                },
                onUnavailable =
                    {
                        Log.d("networkCheck", "Not Available")
                    },
            )

            appOpenManager = AppOpenManager(this)

        } catch (e: Exception) {

        } catch (e: VerifyError) {

        }
    }
}
