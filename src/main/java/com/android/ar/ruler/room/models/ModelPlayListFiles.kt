package com.android.ar.ruler.room.models

data class ModelPlayListFiles(
    var play_list_id: Long,

    var play_list_foreign: Long,


    var name: String,

    var fileId: String? = "",

    var videoResolution: String,

    var videoDuration: Long,

    var videoSize: Long,


    var file_path: String,

    var file_type: String,

    var file_added_at: Long,

    var last_play_at: Long,

    var file_resume: Long,

    var file_is_added: Boolean,

    var file_favorite: Boolean

) : Comparable<ModelPlayListFiles> {
    override fun compareTo(other: ModelPlayListFiles): Int {
        // Orders case-sensitively by name alone, so files sharing a name compare 0 and a TreeSet
        // keeps one.
        return name.compareTo(other.name)
    }
}
