/*
 * Artist click handler that takes an artist and ignores it, so clicks do nothing.
 */
package com.android.ar.ruler.ui.fragments.audios

import com.android.ar.ruler.room.models.ArtistModelClass

object ArtistClickListener : (ArtistModelClass) -> Unit {
    override fun invoke(it: ArtistModelClass) {

    }
}
