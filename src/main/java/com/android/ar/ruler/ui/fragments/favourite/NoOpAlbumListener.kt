/*
 * Does nothing when called with an album, and keeps no state.
 */
package com.android.ar.ruler.ui.fragments.favourite

import com.android.ar.ruler.room.models.AlbumModelClass

/**
 * No-op `(AlbumModelClass) -> Unit` listener.
 */
internal object NoOpAlbumListener : (AlbumModelClass) -> Unit {
    override fun invoke(album: AlbumModelClass) {}
}
