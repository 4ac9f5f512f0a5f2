// Stand-in for Google Mobile Ads (play-services-ads): a native ad's assets. The stand-in never fills one.
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract fun destroy()

    abstract class Image {
        abstract val drawable: android.graphics.drawable.Drawable?
    }
}
