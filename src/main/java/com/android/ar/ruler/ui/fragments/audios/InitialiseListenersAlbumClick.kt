package com.android.ar.ruler.ui.fragments.audios

import com.android.ar.ruler.room.models.AlbumModelClass

// Album click listener that intentionally does nothing.
object InitialiseListenersAlbumClick : (AlbumModelClass) -> Unit {
    /**
     * A singleton object, so every caller shares this one stateless instance.
     */
    override fun invoke(album: AlbumModelClass) {
    }
}
