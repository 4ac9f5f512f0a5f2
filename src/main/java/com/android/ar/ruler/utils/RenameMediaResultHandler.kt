package com.android.ar.ruler.utils

import android.app.Dialog
import android.content.Context
import android.util.Log
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.viewmodel.MediaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback that receives the rename outcome; it holds everything MediaRenameTask needs, so the
 * caller only passes a Boolean.
 */
class RenameMediaResultHandler(
    private val viewModel: MediaViewModel,
    private val item: MusicModelClass,
    private val renameSheetBinding: RenameFileDialogBinding,
    private val dialog: Dialog,
    private val context: Context,
    private val onDelete: () -> Unit
) :
    (Boolean) -> Unit {
    override fun invoke(isRenamed: Boolean) {
        if (isRenamed) {
            // A fresh IO scope tied to no lifecycle: MediaRenameTask runs off the main thread
            // and is not cancelled if the screen closes.
            CoroutineScope(Dispatchers.IO).launch {
                MediaRenameTask(
                    viewModel,
                    item,
                    renameSheetBinding,
                    dialog,
                    context,
                    onDelete
                ).run()
            }
        } else {
            // A failed rename only logs; nothing else is touched.
            Log.d("MusicModelClass", "isRenamed FAIL")
        }

    }
}
