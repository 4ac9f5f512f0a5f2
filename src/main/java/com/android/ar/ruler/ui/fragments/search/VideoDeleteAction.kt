/*
 * Runs once a media deletion request finishes. It dismisses the confirmation dialog and shows a
 * toast naming the video. It then deletes the video's database record by title and removes it from
 * playlist storage. VideoDeleteCallback is passed along so the video list reloads afterwards.
 */
package com.android.ar.ruler.ui.fragments.search

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.deleteMediaFromDb
import com.android.ar.ruler.utils.deletePlaylistItem
import kotlin.jvm.internal.Lambda

internal class VideoDeleteAction(
    private val dialog: Dialog,
    private val fragment: SearchFragment,
    private val item: VideosModelClass,
    private val mContext: Context
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    /**
     * The Boolean argument is not read, so these steps run whatever its value is.
     */
    override fun invoke(p1: Boolean) {
        dialog.dismiss()
        Toast.makeText(fragment.context, "${item.videoTitle} Deleted", Toast.LENGTH_SHORT)
            .show()
        deleteMediaFromDb(fragment.viewModel, item.videoTitle)
        deletePlaylistItem(
            item.videoTitle,
            fragment.playListFileDBModel,
            VideoDeleteCallback(fragment, mContext)
        )
    }

}
