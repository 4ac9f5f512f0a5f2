/*
 * Immutable value for one video's Uri, name, duration, size, dimensions and text fields, with
 * resolution defaulting to 0.
 */
package com.android.ar.ruler.room.repositories

import android.net.Uri

data class Video(
    val uri: Uri,
    val name: String,
    val duration: Int,
    val size: Long,
    val data: String,
    val date: String,
    val type:String,
    val width: Int,
    val height: Int,
    val resolution: Int = 0
)
