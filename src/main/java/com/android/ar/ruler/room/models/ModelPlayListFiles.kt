/*
 * Room entity for one file entry in a playlist; each row points to its parent playlist by id and
 * sorts by file name.
 */
package com.android.ar.ruler.room.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a playlist row removes all file rows whose play_list_foreign matches its id.
 */
@Entity(
    tableName = "table_play_list_files",
    foreignKeys = [ForeignKey(entity = ModelPlayList::class, parentColumns = ["id"], childColumns = ["play_list_foreign"], onDelete = ForeignKey.CASCADE)]
)
/**
 * play_list_id is generated on insert when left at 0; play_list_foreign must hold an existing
 * playlist id.
 */
data class ModelPlayListFiles(
    @PrimaryKey(autoGenerate = true) var play_list_id: Long,

    var play_list_foreign: Long,


    @ColumnInfo(name = "file_name") var name: String,

    @ColumnInfo(name = "file_id") var fileId: String? = "",

    @ColumnInfo(name = "video_resolution") var videoResolution: String,

    @ColumnInfo(name = "video_duration") var videoDuration: Long,

    @ColumnInfo(name = "video_size") var videoSize: Long,


    var file_path: String,

    var file_type: String,

    var file_added_at: Long,

    var last_play_at: Long,

    var file_resume: Long,

    var file_is_added: Boolean,

    var file_favorite: Boolean

) : Comparable<ModelPlayListFiles> {
    override fun compareTo(other: ModelPlayListFiles): Int {
        return name.compareTo(other.name)
    }
}
