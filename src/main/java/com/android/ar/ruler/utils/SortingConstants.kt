/*
 * Defines string keys for the sort type and sort order of the home video, audio, playlist and
 * folder lists. They are held as compile-time constants in a companion object, so callers read
 * them without creating an instance.
 */
package com.android.ar.ruler.utils

class SortingConstants {
    companion object {
        const val Home_Video_Sort_Type: String = "HomeVideoSortType"
        const val Home_Video_Sort_Order: String = "HomeVideoSortOrder"
        const val Home_Audio_Sort_Type: String = "HomeAudioSortType"
        const val Home_Audio_Sort_Order: String = "HomeAudioSortOrder"
        const val Home_Playlist_Sort_Type: String = "HomePlaylistSortType"
        const val Home_Playlist_Sort_Order: String = "HomePlaylistSortOrder"
        const val Home_Folder_Sort_Type: String = "HomeFolderSortType"
        const val Home_Folder_Sort_Order: String = "HomeFolderSortOrder"
    }
}
