/*
 * Adapts a rename dialog's button to a View.OnClickListener: it stores every value
 * handleRenameClick needs at construction and, on each click, passes them through unchanged along
 * with the clicked view.
 */
package com.android.ar.ruler.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.PlayListDBModel
import com.android.ar.ruler.viewmodel.PlayListFileDBModel
import com.android.ar.ruler.viewmodel.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Values are captured once, so every click works on the same binding, dialog and model instances
 * given at construction.
 */
internal class HelperFunctionsClickListener(
    private val binding: RenameFileDialogBinding,
    private val item: Any,
    private val context: Context,
    private val playlistModel: PlayListDBModel,
    private val dialog: BottomSheetDialog,
    private val selected: Any,
    private val activity: Activity,
    private val viewModel: MediaViewModel,
    private val fileModel: PlayListFileDBModel,
    private val onDone: () -> Unit,
    private val name: String,
    private val sharedViewModel: SharedViewModel,
    private val title: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The clicked view goes to the parameter named it; the other arguments are the stored
        // fields, passed by name.
        handleRenameClick(
            binding = binding,
            item = item,
            context = context,
            playlistModel = playlistModel,
            dialog = dialog,
            selected = selected,
            activity = activity,
            viewModel = viewModel,
            fileModel = fileModel,
            onDone = onDone,
            name = name,
            sharedViewModel = sharedViewModel,
            title = title,
            it = view
        )
    }
}
