/*
 * Album click listener that does nothing, for use where a callback is required.
 */
package com.android.ar.ruler.ui.fragments.audios

import com.android.ar.ruler.room.models.AlbumModelClass

 internal object NoOpAlbumListener : (AlbumModelClass) -> Unit {
        override fun invoke(it: AlbumModelClass) {}
    }
