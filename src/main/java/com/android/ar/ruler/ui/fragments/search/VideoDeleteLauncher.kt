/*
 * Takes the confirmation dialog and starts deleting the video's URI through the fragment's
 * launcher. It gives deleteMedia a VideoDeleteAction that holds this same dialog, so the follow-up
 * step can dismiss it.
 */
package com.android.ar.ruler.ui.fragments.search

import android.app.Dialog
import android.content.Context
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.deleteMedia
import kotlin.jvm.internal.Lambda

internal class VideoDeleteLauncher(
    private val fragment: SearchFragment,
    private val item: VideosModelClass,
    private val mContext: Context
) : Lambda<Unit>(1), Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        deleteMedia(
            fragment.launcher,
            item.uri,
            mContext,
            VideoDeleteAction(dialog, fragment, item, mContext)
        )
    }
}
