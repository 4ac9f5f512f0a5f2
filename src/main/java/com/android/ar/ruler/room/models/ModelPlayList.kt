package com.android.ar.ruler.room.models

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class ModelPlayList(
    //playlist attributes
    var id: Long,

    var name: String,

    var folderSize: Long,

    var added_at: Long,

    var list_update: Long,

    var total_files: Long,

    var open_at: Long,

    var playlist_duration: Long,

    var playlist_icon_path: String,

    var is_favorite: Boolean

) : Comparable<ModelPlayList>, Parcelable {
    override fun compareTo(other: ModelPlayList): Int {
        // Case-sensitive by name only: "Zoo" sorts before "apple", and same-named playlists
        // compare as 0 though not equal.
        return name.compareTo(other.name)
    }
}
