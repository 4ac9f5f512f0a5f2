/*
 * Immutable record of an album: its Uri, id, name, audio count and artist.
 */
package com.android.ar.ruler.room.repositories

import android.net.Uri

data class Album(val uri: Uri, val albumId:Long, val albumName: String, val audioCount: Int, val artistName: String)
