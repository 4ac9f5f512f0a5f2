// Stand-in for Google Mobile Ads (play-services-ads): a banner's size in dp.
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** An anchored adaptive banner: the given width, about a tenth of it high (50 to 90 dp). */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) =
            AdSize(width, (width / 10).coerceIn(50, 90))
    }
}
