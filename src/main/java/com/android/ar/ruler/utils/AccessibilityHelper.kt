package com.android.ar.ruler.utils

import android.app.Activity
import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * A function check accessibility is enable or not
 */
fun Activity.isTalkbackIsEnabled(): Boolean {
    // Touch exploration stands in for TalkBack; a missing service counts as disabled.
    val accessibilityManager =
        getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    return accessibilityManager?.isTouchExplorationEnabled ?: false
}
