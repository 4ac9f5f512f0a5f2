/*
 * Immutable record of one audio item: Uri, name, duration, size, data, date, type, album, artist.
 */
package com.android.ar.ruler.room.repositories

import android.net.Uri

data class Audios(val uri: Uri, val name: String, val duration: Int, val size: Int, val data: String, val date: String, val type: String, val album: String, val artist: String)
