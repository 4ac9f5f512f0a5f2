/*
 * Function object that writes a native ad impression flag to the debug log.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.util.Log

internal object AdImpressionLogger : (Boolean) -> Unit {
    override fun invoke(isImp: Boolean) {
        Log.d("MyNativeAdTag", "Ad impression: $isImp")
    }
}
