/*
 * Predicate on an index and a playlist that returns true for every playlist.
 */
package com.android.ar.ruler.ui.fragments.search

import com.android.ar.ruler.room.models.ModelPlayList

object AcceptAllPlaylists : (Int, ModelPlayList) -> Boolean {
    override fun invoke(p1: Int, p2: ModelPlayList): Boolean {
        return true
    }
}
