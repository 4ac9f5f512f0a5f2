/*
 * Holds an artist's title, Uri and two count strings, plus a mutable isSelected flag.
 */
package com.android.ar.ruler.room.models

import android.net.Uri

data class ArtistModelClass(
    val artistTitle:String,
    val artistUri: Uri,
    val albumCount:String,
    val artistCount: String,
    var isSelected: Boolean = false,
)
