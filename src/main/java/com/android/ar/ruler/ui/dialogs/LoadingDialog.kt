/*
 * Keeps one shared, non-cancelable loading dialog with a transparent window, using either a
 * progress layout or an ads-loading layout. showLoadingDialog builds and shows it, and
 * hideLoadingDialog dismisses it and clears the reference.
 */
package com.android.ar.ruler.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.android.ar.ruler.R

object LoadingDialog {
    /**
     * Null means the next show call builds a fresh dialog.
     */
    private var dialog: Dialog? = null

    fun showLoadingDialog(activity: Activity?, isProgress: Boolean = false) {
        try {
            // Rebuilt whenever none is showing; while one is showing, later calls reuse its
            // activity and layout, ignoring isProgress.
            if (dialog == null || dialog?.isShowing == false) {
                // With a null activity the reference stays null, so nothing is shown.
                dialog = if (activity != null) {
                    Dialog(activity)
                } else {
                    null
                }
                if (isProgress) dialog?.setContentView(R.layout.loading_progress)
                else dialog?.setContentView(R.layout.layout_loading_ads)
                dialog?.setCancelable(false)
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // A dialog built for a finishing or destroyed activity stays stored but unshown, and
            // the next call rebuilds it.
            if (dialog != null && dialog?.isShowing == false && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                dialog?.show()
            }
        } catch (ex: Exception) {
            // Any failure drops the reference so the next call starts over.
            dialog = null
        }
    }

    fun hideLoadingDialog() {
        try {
            // A dialog that is built but not showing is left stored, and the next show call
            // replaces it.
            if (dialog != null && dialog?.isShowing == true) {
                dialog?.dismiss()
                dialog = null
            }
        } catch (ex: Exception) {
            dialog = null
        }
    }
}
