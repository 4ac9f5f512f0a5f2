/*
 * Helpers shared by the media screens: the sort bottom sheet, rename and delete flows for videos,
 * audio, folders and playlists, share intents, storage folders, click throttling and the URI list
 * handed to the player. Their state lives in top-level vars (sort choice, share guard, click
 * times, delete callback, player list), so every caller in the process sees the same values.
 * Rename and delete flows bind click listeners on sheets the caller supplies. On confirmation they
 * either show a loading dialog and pass it to an action object, or launch an IO coroutine.
 * Deleting media first tries a direct ContentResolver delete and otherwise waits for a system
 * request whose result comes back through onFileDeleteSuccess.
 */
package com.android.ar.ruler.utils

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.audios.MusicMainFragmentAdapter
import com.android.ar.ruler.adapters.folders.FoldersMainFragmentAdapter
import com.android.ar.ruler.adapters.videos.VideosInFolderAdapter
import com.android.ar.ruler.adapters.videos.VideosInPlaylistAdapter
import com.android.ar.ruler.adapters.videos.VideosMainFragmentAdapter
import com.android.ar.ruler.databinding.DeleteVideoFileDialogBinding
import com.android.ar.ruler.databinding.LoadingProgressBinding
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.databinding.SortFunctionBottomSheetBinding
import com.android.ar.ruler.interfaces.DeletionCallback
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.room.models.PlaylistModelClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.PlayListDBModel
import com.android.ar.ruler.viewmodel.PlayListFileDBModel
import com.android.ar.ruler.viewmodel.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Selected sort direction, "left" or "right". setupBottomSheet reads it to restore the highlighted
 * side and the slider listeners write it, so the choice lasts across sheet openings for the life
 * of the process.
 */
var sortOrder = "left"
/**
 * Selected sort key: 1 is name, 2 is date and 3 is size, matching the toggle that setupBottomSheet
 * checks. Any other value leaves every toggle as the layout set it.
 */
var sortType = 1
var isPrivateVisited = false
/**
 * Guard for shareVideos2 and shareAudios. It is set when a chooser starts and cleared 1200 ms
 * later on the main handler, so repeated taps inside that window start no second chooser.
 */
var isSharingInProgress = false
/**
 * Last accepted click time in elapsedRealtime milliseconds, shared by every view that uses
 * setOnSingleClickListener.
 */
var clickTime: Long = 0
/**
 * Wall-clock time in milliseconds of the previous unpaired tap for setOnDoubleClickListener, where
 * 0 means no tap is pending. It is shared by all views.
 */
var lastClickTime: Long = 0

private var newFrom: File? = null
private var newTo: File? = null
/**
 * Holds the dismiss callback from the latest deleteMedia call, for whatever receives the system
 * delete-request result to invoke. Each deleteMedia call replaces it, so only the newest
 * deletion's callback is kept.
 */
var onFileDeleteSuccess: ((Boolean) -> Unit)? = null

/**
 * Main-thread handler created on first use; it posts the delayed reset of isSharingInProgress.
 */
private val handler: Handler by lazy {
    Handler(Looper.getMainLooper())
}

/**
 * First syncs the sheet with the stored sortOrder and sortType. It then installs listeners that
 * restyle the sheet and write the choice back to those vars, so the caller reads them after the
 * sheet closes.
 */
fun setupBottomSheet(detailsSheetBinding: SortFunctionBottomSheetBinding) {
    if (sortOrder=="left") setLeftSlider(detailsSheetBinding) else setRightSlider(detailsSheetBinding)
    if (sortType == 1) setAtoZBottomSheet(detailsSheetBinding)
    else if (sortType == 2) setDateSortingBottomSheet(detailsSheetBinding)
    else if (sortType == 3) setFileSortingBottomSheet(detailsSheetBinding)

    // Tapping a side changes only the direction and keeps the key; for example, name sort with the
    // right side selected means Z to A.
    detailsSheetBinding.sliderRightSide.setOnClickListener {
        setRightSlider(detailsSheetBinding)
        sortOrder = "right"
    }
    detailsSheetBinding.sliderLeftSide.setOnClickListener {
        setLeftSlider(detailsSheetBinding)
        sortOrder = "left"
    }

    // Picking a key keeps the current direction but relabels both sides for that key.
    detailsSheetBinding.AtoZSortingTextView.setOnClickListener {
        sortType = 1
        setAtoZBottomSheet(detailsSheetBinding)
        detailsSheetBinding.sliderRightSide.text = "Z to A"
        detailsSheetBinding.sliderLeftSide.text = "A to Z"
    }

    detailsSheetBinding.fileSizeSortingTextView.setOnClickListener {
        sortType = 3
        setFileSortingBottomSheet(detailsSheetBinding)
        detailsSheetBinding.sliderRightSide.text = "Descending"
        detailsSheetBinding.sliderLeftSide.text = "Ascending"
    }

    detailsSheetBinding.dateSortingTextView.setOnClickListener {
        sortType = 2
        setDateSortingBottomSheet(detailsSheetBinding)
        detailsSheetBinding.sliderRightSide.text = "Latest"
        detailsSheetBinding.sliderLeftSide.text = "Oldest"
    }
}

/**
 * Marks the left side as selected: the selected background and primary text color go to the left,
 * the card background and secondary text color to the right. setRightSlider is its mirror image.
 */
fun setLeftSlider(detailsSheetBinding: SortFunctionBottomSheetBinding) {
    detailsSheetBinding.sliderLeftSide.setBackgroundResource(R.drawable.ic_sort_option_selected_bg)
    detailsSheetBinding.sliderLeftSide.setTextColor(
        ResourcesCompat.getColor(
            detailsSheetBinding.root.resources,
            R.color.btn_color_primary,
            null
        )
    )
    detailsSheetBinding.sliderRightSide.setBackgroundColor(
        ResourcesCompat.getColor(
            detailsSheetBinding.root.resources,
            R.color.card_bg,
            null
        )
    )
    detailsSheetBinding.sliderRightSide.setTextColor(
        ResourcesCompat.getColor(
            detailsSheetBinding.root.resources,
            R.color.txt_color_nine,
            null
        )
    )
}

fun setRightSlider(detailsSheetBinding: SortFunctionBottomSheetBinding) {
    detailsSheetBinding.sliderRightSide.setBackgroundResource(R.drawable.ic_sort_option_right_selected_bg)
    detailsSheetBinding.sliderRightSide.setTextColor(
        ResourcesCompat.getColor(
            detailsSheetBinding.root.resources,
            R.color.btn_color_primary,
            null
        )
    )
    detailsSheetBinding.sliderLeftSide.setBackgroundColor(
        ResourcesCompat.getColor(
            detailsSheetBinding.root.resources,
            R.color.card_bg,
            null
        )
    )
    detailsSheetBinding.sliderLeftSide.setTextColor(
        ResourcesCompat.getColor(
            detailsSheetBinding.root.resources,
            R.color.txt_color_nine,
            null
        )
    )
}


/**
 * Checks only the name toggle and labels the sides for alphabetic order. The size and date
 * variants below follow the same pattern, so exactly one toggle ends up checked.
 */
fun setAtoZBottomSheet(detailsSheetBinding: SortFunctionBottomSheetBinding) {
    detailsSheetBinding.btnSortByNameToggle.isChecked = true
    detailsSheetBinding.btnSortByDateToggle.isChecked = false
    detailsSheetBinding.btnSortBySizeToggle.isChecked = false
    detailsSheetBinding.sliderRightSide.text = "Z to A"
    detailsSheetBinding.sliderLeftSide.text = "A to Z"
}

fun setFileSortingBottomSheet(detailsSheetBinding: SortFunctionBottomSheetBinding) {
    detailsSheetBinding.btnSortBySizeToggle.isChecked = true
    detailsSheetBinding.btnSortByNameToggle.isChecked = false
    detailsSheetBinding.btnSortByDateToggle.isChecked = false

    detailsSheetBinding.sliderRightSide.text = "Descending"
    detailsSheetBinding.sliderLeftSide.text = "Ascending"
}

fun setDateSortingBottomSheet(detailsSheetBinding: SortFunctionBottomSheetBinding) {
    detailsSheetBinding.btnSortByDateToggle.isChecked = true
    detailsSheetBinding.btnSortBySizeToggle.isChecked = false
    detailsSheetBinding.btnSortByNameToggle.isChecked = false

    detailsSheetBinding.sliderRightSide.text = "Latest"
    detailsSheetBinding.sliderLeftSide.text = "Oldest"
}

/**
 * Prefills the rename field with the current name and binds the confirm button to a rename path
 * chosen by the runtime types of item and adapter. A combination that matches no branch does
 * nothing beyond dismissing the sheet.
 */
fun renameMediaFileFunc(
    activity: Activity,
    isFromFavourite: Boolean = false,
    context: Context,
    item: Any,
    renameSheetBinding: RenameFileDialogBinding,
    renameSheet: BottomSheetDialog,
    adapter: Any,
    viewModel: MediaViewModel,
    sharedViewModel: SharedViewModel,
    playlistViewModel: PlayListDBModel,
    playListFileDBModel: PlayListFileDBModel,
    foldTitle: String = "",
    type: String = "",
    onDelete: () -> Unit = {},
) {
    Log.d("renameMediaFileFunc", "VideosModelClass called $item")
    if (item is VideosModelClass) {
        Log.d("renameMediaFileFunc", "VideosModelClass called ")
        // Shows the title without its extension: replaceAfterLast drops the text after the last
        // dot and dropLast removes the dot itself, so "trip.final.mp4" becomes "trip.final".
        renameSheetBinding.renameEditText.setText(
            item.videoTitle.replaceAfterLast(".", "").dropLast(1)
        )
        // Whitespace-only input counts as blank, so "   " shows the toast and the sheet stays
        // open.
        renameSheetBinding.renameSheetButton.setOnClickListener { view ->
            if (renameSheetBinding.renameEditText.text.isNullOrEmpty() || renameSheetBinding.renameEditText.text.isNullOrBlank())
                Toast.makeText(context, "Enter In the Given Field", Toast.LENGTH_SHORT).show()
            else {
                if (adapter is VideosMainFragmentAdapter) {
                    // The loading dialog is shown first and then passed to the action, which gets
                    // it to close when the action is done. The sheet is dismissed right after the
                    // action starts, not after it finishes.
                    context.loadingDialog {
                        RenameDialogConfirm(
                            adapter,
                            item,
                            renameSheetBinding,
                            context,
                            activity,
                            view,
                            viewModel,
                            playListFileDBModel,
                            onDelete
                        )(it)
                    }
                }
                if (adapter is VideosInPlaylistAdapter) {
                    // For playlist videos, a trimmed name already known to the playlist database
                    // puts an error on the field and returns early, so the sheet stays open for
                    // another entry.
                    if (playlistViewModel.isExist(renameSheetBinding.renameEditText.text?.trim().toString())) {
                        renameSheetBinding.renameEditText.error = context.getString(R.string.already_exist_enter_another_name)
                        return@setOnClickListener
                    } else {
                        context.loadingDialog {
                            PlaylistVideoRenameAction(
                                adapter,
                                item,
                                renameSheetBinding,
                                context,
                                activity,
                                viewModel,
                                playListFileDBModel,
                                onDelete
                            )(it)
                        }
                    }
                }
                if (adapter is VideosInFolderAdapter) {
                    context.loadingDialog {
                        FolderVideoRenameAction(
                            adapter,
                            item,
                            renameSheetBinding,
                            context,
                            activity,
                            type,
                            viewModel,
                            sharedViewModel,
                            foldTitle, playListFileDBModel
                        )(it)
                    }
                }
                // Reached for every non-blank entry, including when no adapter type matched.
                renameSheet.dismiss()
            }
        }
    } else if (item is FoldersModelClass) {
        Log.d("renameMediaFileFunc", "FoldersModelClass called ")
        // Folder names are shown whole, with no extension stripping.
        renameSheetBinding.renameEditText.setText(item.folderTitle)
        renameSheetBinding.renameSheetButton.setOnClickListener {
            if (renameSheetBinding.renameEditText.text.isNullOrEmpty() || renameSheetBinding.renameEditText.text.isNullOrBlank())
                Toast.makeText(context, "Enter In the Given Field", Toast.LENGTH_SHORT).show()
            else {
                if (adapter is FoldersMainFragmentAdapter) {
                    context.loadingDialog {
                        FolderRenameAction(
                            adapter,
                            item,
                            renameSheetBinding,
                            context,
                            viewModel,
                            sharedViewModel
                        )(it)
                    }
                }
                renameSheet.dismiss()
            }
        }
    } else if (item is ModelPlayList) {
        Log.d("renameMediaFileFunc", "ModelPlayList called ")
        renameSheetBinding.renameEditText.setText(item.name)
        renameSheetBinding.renameSheetButton.setOnClickListener {
            if (renameSheetBinding.renameEditText.text.isNullOrEmpty() || renameSheetBinding.renameEditText.text.isNullOrBlank())
                Toast.makeText(context, "Enter In the Given Field", Toast.LENGTH_SHORT).show()
            else {
                // The duplicate check uses the trimmed text, so " Road " is checked as "Road".
                if (playlistViewModel.isExist(renameSheetBinding.renameEditText.text?.trim().toString())) {
                    renameSheetBinding.renameEditText.error = context.getString(R.string.already_exist_enter_another_name)
                    return@setOnClickListener
                }

                // The rename task runs on an IO coroutine and receives the sheet, so closing the
                // sheet in this branch is left to that task.
                CoroutineScope(Dispatchers.IO).launch {
                    PlaylistRenameTask(
                        playlistViewModel,
                        renameSheetBinding,
                        item,
                        adapter,
                        renameSheet,
                        context
                    ).run()
                }
            }
        }
    } else if (item is MusicModelClass) {
        Log.d("renameMediaFileFunc", "MusicModelClass called ")
        // Same extension stripping as for videos, so "song.mp3" shows "song".
        renameSheetBinding.renameEditText.setText(
            item.audioTitle.replaceAfterLast(
                ".",
                ""
            ).dropLast(1)
        )
        renameSheetBinding.renameSheetButton.setOnClickListener {
            if (renameSheetBinding.renameEditText.text.isNullOrEmpty() || renameSheetBinding.renameEditText.text.isNullOrBlank())
                Toast.makeText(context, "Enter In the Given Field", Toast.LENGTH_SHORT).show()
            else {
                if (adapter is MusicMainFragmentAdapter) {
                    Log.d(
                        "MusicModelClass", "renameMediaFileFunc 01: " +
                                item.audioTitle + " : " + renameSheetBinding.renameEditText.text
                    )
                    context.loadingDialog {
                        RenameDialogConfirmHandler(
                            adapter,
                            item,
                            renameSheetBinding,
                            context,
                            activity,
                            viewModel,
                            onDelete
                        )(it)
                    }
                } else Log.d("MusicModelClass", "Adapter Incorrect")
                renameSheet.dismiss()
            }
        }
    }
}

/**
 * Forwards a rename to the playlist file database only when dirPath is already known there;
 * otherwise nothing changes.
 */
fun updateMediaInDB(
    viewModel: PlayListFileDBModel,
    fromString: String,
    toString: String,
    dirPath: String
) {
    Log.d("updateMediaInDB", "updateMediaInDB 1: " + fromString + " : " + toString + " : " + dirPath)
    if (viewModel.isExist(dirPath)) {
        Log.d("updateMediaInDB", "updateMediaInDB 2: $fromString")
        viewModel.updateRenameFile(fromString, toString, dirPath)
    }
}

/**
 * Sets the title and description for the item type, shows the confirmation sheet and binds its
 * delete button. The action runs only when the adapter type also matches, while every tap closes
 * the sheet.
 */
fun deleteMediaFunc(
    adapter: Any,
    context: Context,
    item: Any,
    sheetBinding: DeleteVideoFileDialogBinding,
    confirmationSheet: BottomSheetDialog,
    launcher: ActivityResultLauncher<IntentSenderRequest>,
    viewModel: MediaViewModel,
    sharedViewModel: SharedViewModel,
    mFragment: Fragment,
    onDelete: () -> Unit = {},
) {
    if (item is VideosModelClass) {
        sheetBinding.txtDialogTitle.text = "Delete 1 Video"
        sheetBinding.txtDialogDescription.text = context.getString(R.string.delete_video_description)
        confirmationSheet.show()
        sheetBinding.btnDeleteFile.setOnClickListener { view ->
            if (adapter is VideosMainFragmentAdapter) {
                context.loadingDialog {
                    DeleteVideoDialogHandler(launcher, item, context, view, viewModel, onDelete)(it)
                }
            }
            confirmationSheet.dismiss()
        }
    } else if (item is FoldersModelClass) {
        sheetBinding.txtDialogTitle.text = "Delete 1 Folder"
        sheetBinding.txtDialogDescription.text =
            context.getString(R.string.delete_folder_description)
        confirmationSheet.show()
        sheetBinding.btnDeleteFile.setOnClickListener {
            // Shows the folder path in a toast, then runs deleteDirectory on an IO coroutine with
            // the fragment, leaving any UI update to that call.
            val file = File(item.folderPath)
            Toast.makeText(context, file.toString(), Toast.LENGTH_SHORT).show()
            if (adapter is FoldersMainFragmentAdapter) {
                CoroutineScope(Dispatchers.IO).launch {
                    deleteDirectory(file, context, mFragment)
                }
            }
            confirmationSheet.dismiss()
        }
    } else if (item is PlaylistModelClass) {
        // Playlist entries are not deleted from here
    } else if (item is MusicModelClass) {
        sheetBinding.txtDialogTitle.text = "Delete 1 Audio"
        sheetBinding.txtDialogDescription.text = context.getString(R.string.delete_video_description)
        confirmationSheet.show()
        sheetBinding.btnDeleteFile.setOnClickListener {
            if (adapter is MusicMainFragmentAdapter) {
                context.loadingDialog {
                    DeleteMusicDialogHandler(launcher, item, context, viewModel, onDelete)(it)
                }
            }
            confirmationSheet.dismiss()
        }
    }
}

/**
 * Runs on an IO coroutine. The existence check uses the full title, but the delete uses the title
 * cut at its first dot, so "clip.v2.mp4" is checked as given and deleted as "clip".
 */
fun deleteMediaFromDb(viewModel: MediaViewModel, medTitle: String) {
    CoroutineScope(Dispatchers.IO).launch {
        Log.d("deleteMediaFromDb" , "deleteMediaFromDb: 0 => "+medTitle)
        if (viewModel.checkVideoAlreadyExist(medTitle)) {
            Log.d("deleteMediaFromDb" , "deleteMediaFromDb: 1")
            viewModel.deleteVideoFromDB(removeAfterDot(medTitle))
        }
    }
}

/**
 * Returns the text before the first dot, or the whole name when there is no dot; "a.b.c" gives "a"
 * and "notes" gives "notes".
 */
private fun removeAfterDot(fileName: String): String {
    val index = fileName.indexOf(".")
    return if (index != -1) {
        fileName.substring(0, index)
    } else {
        fileName
    }
}

/**
 * Looks up the entry on IO and deletes it when found, then switches to the main thread to notify
 * the callback. notifyPlaylistItemDeleted runs after a deletion and DeletePlaylistItemDone runs
 * when nothing matched.
 */
fun deletePlaylistItem(
    videoTitle: String,
    playListFileDBModel: PlayListFileDBModel,
    callback: DeletionCallback
) {
    CoroutineScope(Dispatchers.IO).launch {
        val files = playListFileDBModel.getPlaylistItemByName(videoTitle)
        if (files != null) {
            playListFileDBModel.deleteSingle(files)
            withContext(Dispatchers.Main) {
                notifyPlaylistItemDeleted(callback)
            }
        } else {
            withContext(Dispatchers.Main) {
                DeletePlaylistItemDone(callback)()
            }
        }
    }
}

/**
 * Sends one existing file through ACTION_SEND. A missing file does nothing, and any exception from
 * the URI lookup or the launch is printed and swallowed.
 */
fun Context.shareFile(file: File) {
    try {
        if (file.exists()) {
            // The URI comes from FileProvider with a fixed authority. getUriForFile throws
            // IllegalArgumentException for a file outside the provider's configured paths, and the
            // catch below absorbs it.
            val uri = FileProvider.getUriForFile(
                this, "com.video.musicplayer.videoplayer.player.provider", file
            )

            val intent = Intent(Intent.ACTION_SEND)
            // The read grant lets the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "*/*"
            intent.putExtra(
                Intent.EXTRA_STREAM,
                uri
            )
            // FLAG_ACTIVITY_NEW_TASK is required when this Context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Let me recommend you this HD Video Player All Formats Application" + "\n\n" + "https://play.google.com/store/apps/details?id=" + this.applicationContext.packageName
            )
            startActivity(
                intent
            )
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

/**
 * Shares one video through a ShareCompat chooser, using an authority derived from the package
 * name. If the URI cannot be built or the Activity is null, nothing is shown and no error is
 * reported.
 */
fun Context.shareVideo(context: Activity?, filePath: String) {
    val file = File(filePath)
    var path: Uri? = null

    try {
        path = FileProvider.getUriForFile(this, "$packageName.provider", file)
    } catch (e: java.lang.Exception) {
    }
    if (path != null && context != null) {

        ShareCompat.IntentBuilder.from(context)
            .setStream(path) // uri from FileProvider
            .setText(
                "${resources.getString(R.string.msg_share_marketing)}:\n https://play.google.com/store/apps/details?id=${context.packageName}"
            )
            .setType("video/mp4")
            .setChooserTitle(resources.getString(R.string.shareVideo))
            .startChooser()
    }
}

/**
 * Removes duplicate URIs, logs for each one whether it resolves and how large it is, then shares
 * every unique URI. The check only logs, so URIs that fail it are still sent.
 */
fun Context.shareMultipleVideos(context: Context, uris: List<Uri>) {
    Log.d("ShareBtn", "shareMultipleVideos: $uris")
    val uniqueUris = uris.distinct() // Remove duplicates
    Log.d("ShareBtn", "Unique URIs: $uniqueUris")

    for (uri in uniqueUris) {
        val cursor = contentResolver.query(uri, null, null, null, null)
        if (cursor?.moveToFirst() == true) {
            Log.d("ShareBtn", "Valid URI: $uri")
            // The size comes from the file descriptor's statSize, and a null descriptor logs 0.
            val fileSize = contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0
            Log.d("ShareBtn", "File Size: $fileSize bytes")
        } else {
            Log.d("ShareBtn", "Invalid URI: $uri")
        }
        // Closed whether or not moveToFirst succeeded, because a cursor can exist with no rows.
        cursor?.close()
    }

    val intent = Intent().apply {
        action = Intent.ACTION_SEND_MULTIPLE
        type = "video/*"
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uniqueUris))
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // Started from the passed context rather than the receiver and without FLAG_ACTIVITY_NEW_TASK,
    // so that context needs to be an Activity.
    context.startActivity(Intent.createChooser(intent, "Share videos via"))
}

/**
 * Shares a prepared list of URIs with a generic MIME type; failures are printed and swallowed.
 */
fun Context.shareMultipleFiles(uris: ArrayList<Uri>) {
    try {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "*/*"

        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Let me recommend you this HD Video Player All Formats Application" + "\n\n" + "https://play.google.com/store/apps/details?id=" + this.applicationContext.packageName
        )
        startActivity(intent)
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

/**
 * Shares videos through a chooser for an intent pinned to one package, guarded by
 * isSharingInProgress. An empty list or a null Activity does nothing and leaves the guard unset.
 */
fun Context.shareVideos2(context: Activity?, videoURIs: List<Uri>) {
    // The nested if has no braces, so the whole block below belongs to it: the guard is checked
    // first, then the list and the Activity.
    if (!isSharingInProgress)
        if (videoURIs.isNotEmpty() && context != null) {

            isSharingInProgress = true

            val intent = Intent().apply {
                action = Intent.ACTION_SEND_MULTIPLE
                type = "video/*"
                setPackage("com.whatsapp")
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(videoURIs))
                putExtra(
                    Intent.EXTRA_TEXT,
                    "${resources.getString(R.string.msg_share_marketing)}:\n https://play.google.com/store/apps/details?id=${context.packageName}"
                )
            }
            context.startActivity(
                Intent.createChooser(
                    intent,
                    resources.getString(R.string.shareVideo)
                )
            )

            // The guard clears after 1200 ms whether or not the user finished sharing; a tap at
            // 1000 ms blocks further shares until 2200 ms.
            handler.postDelayed({
                isSharingInProgress = false
            }, 1200L)
        }
}

/**
 * Same flow as shareVideo, but with an audio MIME type and chooser title.
 */
fun Context.shareAudio(context: Activity?, filePath: String) {
    val file = File(filePath)
    var path: Uri? = null

    try {
        path = FileProvider.getUriForFile(this, "$packageName.provider", file)
    } catch (e: java.lang.Exception) {
    }
    if (path != null && context != null) {

        ShareCompat.IntentBuilder.from(context)
            .setStream(path) // uri from FileProvider
            .setText(
                "${resources.getString(R.string.msg_share_marketing)}:\n https://play.google.com/store/apps/details?id=${context.packageName}"
            )
            .setType("audio/*")
            .setChooserTitle(resources.getString(R.string.share_audio))
            .startChooser()
    }
}

/**
 * Audio counterpart of shareVideos2, with the same guard and the same 1200 ms reset.
 */
fun Context.shareAudios(context: Activity?, audioURIs: List<Uri>) {
    if (!isSharingInProgress)
        if (audioURIs.isNotEmpty() && context != null) {

            isSharingInProgress = true

            val intent = Intent().apply {
                action = Intent.ACTION_SEND_MULTIPLE
                type = "audio/*"
                setPackage("com.whatsapp")
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(audioURIs))
                putExtra(
                    Intent.EXTRA_TEXT,
                    "${resources.getString(R.string.msg_share_marketing)}:\n https://play.google.com/store/apps/details?id=${context.packageName}"
                )
            }
            context.startActivity(
                Intent.createChooser(
                    intent,
                    resources.getString(R.string.shareVideo)
                )
            )

            handler.postDelayed({
                isSharingInProgress = false
            }, 1200L)
        }
}

/**
 * Returns the text of the first clip item. It is null when there is no primary clip or the item
 * has no text.
 */
fun Context.getFromClipBoard(): String? {
    return (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(
        0
    )?.text?.toString()
}

/**
 * Deletes one MediaStore item and reports through dismiss, either at once or later through
 * onFileDeleteSuccess after the system request completes.
 */
fun deleteMedia(
    launcher: ActivityResultLauncher<IntentSenderRequest>,
    uri: Uri,
    context: Context,
    dismiss: (Boolean) -> Unit
) {
    Log.d("deleteMedia", "deleteMedia: 1")
    val resolver: ContentResolver = context.contentResolver
    var deleteRequest: PendingIntent? = null

    try {
        Log.d("deleteMedia", "deleteMedia: 12")
        // A direct delete works for items the app may write. Otherwise a SecurityException sends
        // control to a user-confirmed request, and other exceptions are not caught here.
        resolver.delete(uri, null, null)
        // A direct delete that succeeds is the final result
        dismiss(true)
    } catch (securityException: SecurityException) {
        Log.d("deleteMedia", "deleteMedia: 13")
        // Ask the user for permission: a delete request on Android 11+, the recoverable action on Android 10
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val list = ArrayList<Uri>()
            list.add(uri)
            deleteRequest = MediaStore.createDeleteRequest(resolver, list)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (securityException is RecoverableSecurityException) {
                deleteRequest = securityException.userAction.actionIntent
            }
        }

        // If there's a PendingIntent, launch it with the launcher
        if (deleteRequest != null) {
            Log.d("deleteMedia", "deleteMedia: 14")
            // Wraps the PendingIntent's sender so the launcher can start the system confirmation.
            val recoverRequest = IntentSenderRequest.Builder(deleteRequest.intentSender).build()
            launcher.launch(recoverRequest)
        }
    }

    // Set on both paths, including a direct success that has already called dismiss. Below Android
    // 10, or with a non-recoverable SecurityException on Android 10, no request is launched and
    // this hook is the only remaining route.
    onFileDeleteSuccess = {
        Log.d("deleteMedia", "onFileDeleteSuccess: $it")
        dismiss(it)
    }
}

/**
 * Returns the app's private media folder under dataDir, with a trailing slash, creating it when
 * missing. A failed creation only logs, and the path is returned anyway.
 */
fun Context.privateDirectory(): String {
    val privateFolder = "${applicationInfo?.dataDir}/files/media player/"

    if (!File(privateFolder).exists()) {
        // If mkdirs throws, a single-level mkdir is tried; a false result from it is also logged
        // below.
        val mkdirs: Boolean = try {
            File(privateFolder).mkdirs()
        } catch (e: Exception) {
            File(privateFolder).mkdir()
        }
        if (!mkdirs) {
            Log.e("Error", "Directory could not be created")
        }
    }
    return privateFolder
}

/**
 * Removes the same folder as privateDirectory along with all its contents. This path lacks the
 * trailing slash, which File ignores.
 */
fun Context.deletePrivateDirectory(): Unit {
    val privateFolder = "${applicationInfo?.dataDir}/files/media player"

    if (File(privateFolder).exists()) {
        File(privateFolder).deleteRecursively()
    }
}

/**
 * Returns a subfolder of the public Downloads directory, with a trailing slash, creating it when
 * missing. A creation failure only logs.
 */
fun Context.localDirectory(): String {
    val privateFolder = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS
    ).absolutePath + "/HD Video Player All Formats/"

    if (!File(privateFolder).exists()) {
        val mkdirs: Boolean = try {
            File(privateFolder).mkdirs()
        } catch (e: java.lang.Exception) {
            File(privateFolder).mkdir()
        }
        if (!mkdirs) {
            Log.e("Error", "Directory could not be created")
        }
    }

    return privateFolder
}

/**
 * Returns the public Pictures directory itself, without a trailing slash, creating it when
 * missing.
 */
fun Context.localDirectoryScreenshots(): String {
    val privateFolder = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_PICTURES
    ).absolutePath

    if (!File(privateFolder).exists()) {
        val mkdirs: Boolean = try {
            File(privateFolder).mkdirs()
        } catch (e: java.lang.Exception) {
            File(privateFolder).mkdir()
        }
        if (!mkdirs) {
            Log.e("Error", "Directory could not be created")
        }
    }

    return privateFolder
}

/**
 * Appends folderName directly to localDirectory, which ends with a slash, so "Clips" becomes a
 * child of that folder. A nested name such as "a/b" is created in full by mkdirs.
 */
fun Context.createSubFolder(folderName: String) {
    val privateFolder = localDirectory() + folderName

    if (!File(privateFolder).exists()) {
        val mkdirs: Boolean = try {
            File(privateFolder).mkdirs()
        } catch (e: java.lang.Exception) {
            File(privateFolder).mkdir()
        }
        if (!mkdirs) {
            Log.e("Error", "Directory could not be created")
        }
    }
}

/**
 * Shows a transparent, non-cancelable progress dialog and hands it to onShow. Back presses and
 * outside taps do not close it, so it stays until whoever received it dismisses it.
 */
fun Context.loadingDialog(onShow: (Dialog) -> Unit) {
    val binding = LoadingProgressBinding.inflate(LayoutInflater.from(this))
    val dialog = Dialog(this)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(false)
    dialog.setContentView(binding.root)
    dialog.show()
    onShow(dialog)
}

/**
 * Ignores clicks within 2000 ms of the last accepted one, measured with elapsedRealtime so
 * wall-clock changes have no effect. If a click is accepted at 10000, one at 11500 is dropped and
 * one at 12000 runs. The time is shared, so a click on one view blocks the others too.
 */
inline fun View.setOnSingleClickListener(crossinline buttonClicked: () -> Unit) {
    setOnClickListener {
        if (SystemClock.elapsedRealtime() - clickTime < 2000) return@setOnClickListener
        buttonClicked()

        // Stamped after the action returns, so the 2000 ms window starts when buttonClicked
        // finishes.
        clickTime = SystemClock.elapsedRealtime()
    }
}

/**
 * Fires on the second of two taps less than 300 ms apart. Taps at 1000 and 1250 fire and reset the
 * state, and a tap at 1400 then starts a new pair; a lone first tap does nothing.
 */
fun View.setOnDoubleClickListener(buttonClicked: () -> Unit) {
    this.setOnClickListener {
        // This local value shadows the top-level clickTime used by setOnSingleClickListener.
        val clickTime = System.currentTimeMillis()
        if (clickTime - lastClickTime < 300) {
            buttonClicked()
            lastClickTime = 0 // Reset last click time after double click action
        } else {
            lastClickTime = clickTime
        }
    }
}

/**
 * Shared list of URI strings that the setters below rebuild and publish to
 * ModelCreator.playerList.
 */
var playerList = arrayListOf<String>()
/**
 * When the comparison fails, clears playerList, refills it with the string form of each video URI
 * that has a non-empty path, and publishes it.
 */
fun setPlayerListVideo(context: Context, list: List<VideosModelClass>) {
    if (playerList == list) {
        ModelCreator.playerList = playerList
    } else {
        playerList.clear()
        for (i in list) {
            if (i != null) {
                val uri = i.uri
                // URIs with a null or empty path, such as opaque URIs, are left out. The published
                // list can then be shorter than the input, so its indexes may not match the
                // input's.
                if (uri.path != null && uri.path!!.isNotEmpty()) {
                    playerList.add(uri.toString())
                }
            } else {
                Log.e("setPlayerListVideo", "Encountered a null video object")
            }
        }
        ModelCreator.playerList = playerList
    }
}

/**
 * Audio counterpart of setPlayerListVideo, with the same rebuild and the same path filter applied
 * to audioUri.
 */
fun setPlayerListAudio(context: Context, list: List<MusicModelClass>) {
    if (playerList == list) {
        ModelCreator.playerList = playerList
    } else {
        playerList.clear()
        for (i in list) {
            if (i.audioUri.path != null && i.audioUri.path!!.isNotEmpty()) {
                playerList.add(i.audioUri.toString())
            }
        }
        ModelCreator.playerList = playerList
    }
}
