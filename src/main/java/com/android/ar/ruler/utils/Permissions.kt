/*
 * Reads the picture-in-picture app-op for this process's uid and package name.
 */
package com.android.ar.ruler.utils

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.provider.Settings

object Permissions {
    /** True when the app may enter picture-in-picture; otherwise opens the system setting that allows it. */
    fun checkPiPPermission(activity: Activity): Boolean {
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), activity.packageName)
        // MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all count as not allowed.
        if (mode == AppOpsManager.MODE_ALLOWED) return true
        // The package uri opens the setting for this app. The method returns false without
        // waiting, so callers must check again after the user comes back.
        activity.startActivity(
            Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
        return false
    }
}
