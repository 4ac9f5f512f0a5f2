package com.android.ar.ruler.ui.fragments.favourite

import android.app.Dialog
import android.content.Context
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.deleteMedia

/**
 * Passes the dialog and item to the fragment's itemDeleteListener, which deleteMedia receives with
 * the fragment's launcher.
 */
internal class ItemDeleteDialogHandler(
    private val fragment: FavouriteFragment,
    private val item: VideosModelClass,
    private val context: Context,
) : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        deleteMedia(
            fragment.launcher,
            item.uri,
            context,
            fragment.itemDeleteListener(dialog, item),
        )
    }
}
