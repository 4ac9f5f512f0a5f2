/*
 * Does nothing when called with a position and an album, and keeps no state.
 */
package com.android.ar.ruler.ui.fragments.favourite

import com.android.ar.ruler.room.models.AlbumModelClass

/**
 * No-op `(Int, AlbumModelClass) -> Unit` listener.
 */
internal object NoOpAlbumIndexedListener : (Int, AlbumModelClass) -> Unit {
    override fun invoke(position: Int, album: AlbumModelClass) {}
}
