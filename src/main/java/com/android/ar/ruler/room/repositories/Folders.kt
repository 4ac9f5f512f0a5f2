/*
 * Immutable record holding a folder's name, folSize, folPath and vidCount values.
 */
package com.android.ar.ruler.room.repositories

data class Folders(
    val name: String,
    val folSize: Long,
    val folPath: String,
    val vidCount: Int
)
