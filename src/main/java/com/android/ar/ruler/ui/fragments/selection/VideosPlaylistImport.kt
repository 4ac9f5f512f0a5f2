/*
 * Copies each selected video into a playlist's file table and keeps the playlist's stored file
 * count, duration, size and icon in step. Each video is handled inside the shared mutex, so the
 * existence check, the insert and the totals updates for one video never interleave with another
 * holder of the same lock. Running totals live in the shared LongRef holders, so they carry over
 * between videos and between invocations that share them. Videos whose path is already in the
 * playlist are skipped and change no totals.
 */
package com.android.ar.ruler.ui.fragments.selection

import android.util.Log
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.ModelPlayListFiles
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.utils.convertSizeToBytes
import com.android.ar.ruler.utils.parseDuration
import com.android.ar.ruler.utils.parseSizeString
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class VideosPlaylistImport(
    private val selectedList: List<VideosModelClass>,
    private val mutex: Mutex,
    private val fragment: MediaSelectionFragment,
    private val playlist: ModelPlayList,
    private val totalDuration: Ref.LongRef,
    private val totalCount: Ref.LongRef
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Videos are processed in list order, and the lock is taken and released once per video
        // rather than for the whole list.
        selectedList.forEach { modelPlayListFiles ->
            mutex.withLock {
                // Duration is parsed even for skipped videos but is only used when a file row is
                // inserted; the existence check below keys on the uri path together with the
                // playlist id.
                val duration = parseDuration(modelPlayListFiles.videoDuration)
                //step 03: add videos to playlist
                if (!fragment.playListFileDBModel.isExist(
                        modelPlayListFiles.uri.path.toString(),
                        playlist.id
                    )
                ) {
                    // The size string is split into a value and a unit, then converted to bytes
                    // for both the file row and the playlist's folder size.
                    val sizeData = parseSizeString(modelPlayListFiles.videoSize)
                    fragment.playListFileDBModel.insertPlayList(
                        ModelPlayListFiles(
                            play_list_id = 0,
                            play_list_foreign = playlist.id,
                            name = modelPlayListFiles.videoTitle,
                            fileId = "",
                            videoResolution = modelPlayListFiles.videoResolution,
                            videoDuration = duration,
                            videoSize = convertSizeToBytes(
                                sizeData.first, sizeData.second
                            ),
                            file_path = modelPlayListFiles.uri.path.toString(),
                            file_type = "video",
                            file_added_at = System.currentTimeMillis(),
                            last_play_at = 0,
                            file_resume = 0,
                            file_is_added = true,
                            file_favorite = false
                        )
                    )
                    //update step 01: playlist
                    fragment.playListModel = playlist
                    // The icon becomes this video's uri and is written for each inserted video, so
                    // the playlist ends up with the icon of the last video inserted.
                    fragment.playListIcon = modelPlayListFiles.uri.toString()
                    if (fragment.playListModel != null) {
                        // Both branches write the same four updates and differ only in duration.
                        // Here the stored duration is a floor for the running total, while the
                        // else branch, taken when the stored duration or file count is zero, adds
                        // to the running total alone.
                        if (fragment.playListModel?.playlist_duration!! > 0 && fragment.playListModel?.total_files!! > 0) {
                            // Example: stored duration 5000 plus videos of 2000 and 1000 gives 7000,
                            // then 8000. Stored 3 files grows by 1 for each inserted video.
                            totalDuration.element = maxOf(totalDuration.element, fragment.playListModel?.playlist_duration!!.toLong()) + duration
                            totalCount.element =
                                maxOf(totalCount.element, fragment.playListModel?.total_files!!.toLong()) + 1
                            Log.d(
                                "addVideosToPlaylist", "addVideosToPlaylist 03: ${totalCount.element} => $totalDuration"
                            )
                            fragment.playListDBModel.updateFilesCountAt(
                                totalCount.element, fragment.playListModel?.id!!
                            )
                            fragment.playListDBModel.updateFilesDurationAt(
                                totalDuration.element, fragment.playListModel?.id!!
                            )
                            fragment.playListDBModel.updatePlayListIconAt(
                                fragment.playListIcon, fragment.playListModel?.id!!
                            )
                            // folderSize is kept on the shared playlist object, so it accumulates
                            // across videos: starting at 0, videos of 10 and 5 bytes store 10,
                            // then 15.
                            playlist.folderSize += convertSizeToBytes(sizeData.first, sizeData.second)
                            fragment.playListDBModel.updatePlayListFolderSize(
                                playlist.folderSize, fragment.playListModel?.id!!
                            )

                            // The icon holder is emptied after each write, and the next inserted
                            // video sets it again.
                            fragment.playListIcon = ""
                        } else {
                            Log.d(
                                "addVideosToPlaylist", "addVideosToPlaylist 004: ${fragment.playListModel?.playlist_duration} => $duration => $totalDuration"
                            )
                            // Example: a running total of 0 and videos of 2000 and 1000 give 2000,
                            // then 3000; the stored duration plays no part here.
                            totalDuration.element = totalDuration.element + duration
                            Log.d(
                                "addVideosToPlaylist", "addVideosToPlaylist 04: ${totalCount.element} => $totalDuration"
                            )
                            // The file count starts from the stored count and grows by one for
                            // each inserted video.
                            totalCount.element =
                                maxOf(totalCount.element, fragment.playListModel?.total_files!!.toLong()) + 1
                            fragment.playListDBModel.updateFilesCountAt(
                                totalCount.element, fragment.playListModel?.id!!
                            )
                            fragment.playListDBModel.updateFilesDurationAt(
                                totalDuration.element, fragment.playListModel?.id!!
                            )
                            fragment.playListDBModel.updatePlayListIconAt(
                                fragment.playListIcon, fragment.playListModel?.id!!
                            )
                            // Sizes add up across the selection, as the durations do.
                            playlist.folderSize += convertSizeToBytes(sizeData.first, sizeData.second)
                            fragment.playListDBModel.updatePlayListFolderSize(
                                playlist.folderSize, fragment.playListModel?.id!!
                            )

                            fragment.playListIcon = ""
                        }
                    }
                }
                // The field is reset after every video, inserted or skipped, so the fragment holds
                // no playlist once the lock is released.
                fragment.playListModel = null
            }
        }
    }
}
