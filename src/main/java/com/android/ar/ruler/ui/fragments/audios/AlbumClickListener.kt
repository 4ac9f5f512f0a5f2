/*
 * Album click handler that accepts an album and does nothing with it.
 */
package com.android.ar.ruler.ui.fragments.audios

import com.android.ar.ruler.room.models.AlbumModelClass

object AlbumClickListener : (AlbumModelClass) -> Unit {
    override fun invoke(it: AlbumModelClass) {

    }
}
