package com.android.ar.ruler.ui.fragments.favourite

import android.app.Dialog
import android.content.Context
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.deleteMedia

/**
 * Passes the dialog, fragment and item on to ItemDeleteCompletion, which deleteMedia receives with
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
            ItemDeleteCompletion(dialog, fragment, item),
        )
    }
}
