/*
 * Room entity for one row of the playlist table, also Parcelable so it can be passed in a Bundle
 * or Intent; its natural order sorts playlists by name.
 */
package com.android.ar.ruler.room.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@kotlinx.parcelize.Parcelize
@Entity(tableName = "table_play_list")
data class ModelPlayList(
    //playlist attributes
    @PrimaryKey var id: Long,

    @ColumnInfo(name = "play_list_name") var name: String,

    @ColumnInfo(name = "play_list_size") var folderSize: Long,

    @ColumnInfo(name = "play_list_create") var added_at: Long,

    @ColumnInfo(name = "play_list_update") var list_update: Long,

    @ColumnInfo(name = "play_list_count") var total_files: Long,

    @ColumnInfo(name = "play_list_recent") var open_at: Long,

    @ColumnInfo(name = "play_list_duration") var playlist_duration: Long,

    @ColumnInfo(name = "play_list_icon_path") var playlist_icon_path: String,

    @ColumnInfo(name = "play_list_favorite") var is_favorite: Boolean

) : Comparable<ModelPlayList>, Parcelable {
    /**
     * Compares names with case-sensitive String.compareTo, so "Zoo" sorts before "apple" because
     * uppercase letters come first.
     */
    override fun compareTo(other: ModelPlayList): Int {
        return name.compareTo(other.name)
    }
}
