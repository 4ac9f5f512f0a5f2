/*
 * Ends an audio deletion on the main thread, where deleteSelectedAudio calls it: a toast shows,
 * the bottom sheet closes and the screen pops only while its back stack entry is resumed.
 */
package com.android.ar.ruler.ui.fragments.selection

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.Lifecycle

fun finishAudioDeletion(context: Context, fragment: MediaSelectionFragment) {
    // Unlike finishDeleteConfirmation, there is no delay and the Videos reload flag is not set.
    Toast.makeText(context, "Successfully Deleted", Toast.LENGTH_SHORT).show()
    fragment.bottomSheetDialog?.dismiss()

    fragment.sharedViewModel.findNavController?.let { navController ->
        if (navController.currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
            fragment.sharedViewModel.findNavController?.popBackStack()
        }
    }
}
