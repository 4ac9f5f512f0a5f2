/*
 * Holds an album's title, Uri, count and artist, plus a mutable isSelected flag.
 */
package com.android.ar.ruler.room.models

import android.net.Uri

data class AlbumModelClass(
    val albumTitle:String,
    val albumUri: Uri,
    val albumCount: String,
    val albumArtist:String,
    var isSelected: Boolean = false,
)
