/*
 * Supplies a new Handler bound to the main looper on every call.
 */
package com.android.ar.ruler.utils

import android.os.Handler
import android.os.Looper

object MainLooperHandler : () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}
