/*
 * Holds one folder's display data as strings, plus a mutable bitmap and selection flag.
 */
package com.android.ar.ruler.room.models

import android.graphics.Bitmap

data class FoldersModelClass(
    var folderImage: Bitmap? = null,
    val folderTitle: String,
    val folderSize: String,
    val folderVideoCount: String,
    val folderPath: String,
    val folderDate: String,

    var isSelected: Boolean = false
)
