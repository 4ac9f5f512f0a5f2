/*
 * Immutable record of an artist: its Uri, name, album count and artistCount.
 */
package com.android.ar.ruler.room.repositories

import android.net.Uri

data class Artist(val uri: Uri, val artistName: String, val albumCount: Int, val artistCount: Int)
