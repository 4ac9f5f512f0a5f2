// Stand-in for Google Mobile Ads (play-services-ads): initialising does nothing, as no ad is served.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {}
}
