/*
 * Does nothing when called with an artist, and keeps no state.
 */
package com.android.ar.ruler.ui.fragments.favourite

import com.android.ar.ruler.room.models.ArtistModelClass

/**
 * No-op `(ArtistModelClass) -> Unit` listener.
 */
internal object NoOpArtistListener : (ArtistModelClass) -> Unit {
    override fun invoke(artist: ArtistModelClass) {}
}
