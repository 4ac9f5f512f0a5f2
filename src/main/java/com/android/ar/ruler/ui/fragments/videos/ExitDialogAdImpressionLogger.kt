/*
 * Ad impression callback that only logs whether the ad was shown.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.util.Log

 object ExitDialogAdImpressionLogger : (Boolean) -> Unit{
    override fun invoke(isShown: Boolean) {
        Log.d("MyNativeAdTag", "Ad impression hOME ALREADY: $isShown")
    }
}
