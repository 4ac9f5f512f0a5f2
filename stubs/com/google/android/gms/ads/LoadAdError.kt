// Stand-in for Google Mobile Ads (play-services-ads): the error every load ends with here.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        /** Every request ends with this: the stand-in has no ad to serve. */
        internal fun noFill() = LoadAdError(3, "No fill: ads are not served here", "com.google.android.gms.ads")
    }
}
