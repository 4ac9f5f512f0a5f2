package com.android.ar.ruler.ui.fragments.audios

import com.android.ar.ruler.room.models.ArtistModelClass

// Artist click listener that intentionally does nothing.
object InitialiseListenersArtistClick : (ArtistModelClass) -> Unit {
    /**
     * A singleton object, so every caller shares this one stateless instance.
     */
    override fun invoke(artist: ArtistModelClass) {
    }
}
