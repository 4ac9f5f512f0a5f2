/*
 * Does nothing when called with a position and an artist, and keeps no state.
 */
package com.android.ar.ruler.ui.fragments.favourite

import com.android.ar.ruler.room.models.ArtistModelClass

/**
 * No-op `(Int, ArtistModelClass) -> Unit` listener.
 */
internal object NoOpArtistIndexedListener : (Int, ArtistModelClass) -> Unit {
    override fun invoke(position: Int, artist: ArtistModelClass) {}
}
