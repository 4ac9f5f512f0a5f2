/*
 * Runs with the loading dialog and asks deleteMedia to remove the item's URI through the
 * fragment's launcher, passing a result action that carries the dialog, the fragment and the item.
 */
package com.android.ar.ruler.ui.fragments.videos

import android.app.Dialog
import android.content.Context
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.deleteMedia

internal class ItemDeleteLauncherAction(
    private val fragment: VideosInFolderFragment,
    private val item: VideosModelClass,
    private val context: Context,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        deleteMedia(
            fragment.launcher,

            item.uri,
            context,
            ItemDeleteResultAction(
                dialog,
                fragment,
                item
            )
        )
    }
}
