package com.android.ar.ruler.utils

import android.os.SystemClock
import android.view.View

/**
 * View helpers used across the screens, in both forms the code calls them: `view.gone()` and `gone(view)`.
 */
object Extensions {
    fun View.gone() {
        visibility = View.GONE
    }

    fun View.visible() {
        visibility = View.VISIBLE
    }

    fun View.invisible() {
        visibility = View.INVISIBLE
    }

    @JvmName("goneView")
    fun gone(view: View) = view.gone()

    @JvmName("visibleView")
    fun visible(view: View) = view.visible()

    /** Shows the view when [show] is true, else removes it from the layout. */
    fun View.canShow(show: Boolean) {
        if (show) visible() else gone()
    }

    /** A click listener that ignores a second click within [debounceMs] of the last one that ran. */
    fun View.setOnOneClickListener(debounceMs: Long = 600L, action: () -> Unit) {
        var lastClick = -debounceMs
        setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= debounceMs) {
                lastClick = now
                action()
            }
        }
    }
}
