/*
 * Keeps one shared, in-memory cache of media lists (audio, video, folders, video playlists,
 * albums, artists) and builds those lists from repository records. The loadData functions turn raw
 * records into display models, skip entries whose URI has no path, and fill the matching backing
 * list. Folders and playlists are also sorted by the requested key. Each loader returns the
 * backing list itself. Property setters instead replace a list's contents wholesale; for audio,
 * video and folders they first copy the same items into a separate search list.
 */
package com.android.ar.ruler.room

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import com.android.ar.ruler.room.models.AlbumModelClass
import com.android.ar.ruler.room.models.ArtistModelClass
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.room.models.PlaylistModelClass
import com.android.ar.ruler.room.models.PlaylistModelEntity
import com.android.ar.ruler.room.models.PlaylistModelMusicClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.room.repositories.Audios
import com.android.ar.ruler.room.repositories.Folders
import com.android.ar.ruler.room.repositories.Video
import com.android.ar.ruler.utils.dateConverter
import com.android.ar.ruler.utils.getFolderDate
import com.android.ar.ruler.utils.getSize
import com.android.ar.ruler.utils.mimeConverter
import com.android.ar.ruler.utils.timeConverter
import java.io.IOException
import java.util.Locale

/**
 * The object holds no locks, so every caller, on whatever thread, reads and mutates the same list
 * instances.
 */
object ModelCreator {
    private val audioList: MutableList<MusicModelClass> = mutableListOf()
    /**
     * This is a separate copy that only the audios setter fills. loadDataMusic rebuilds audioList
     * alone, so after a load the two lists can differ.
     */
    private val searchAudioList: MutableList<MusicModelClass> = mutableListOf()

    private val videoList: MutableList<VideosModelClass> = mutableListOf()
    private val searchVideoList: MutableList<VideosModelClass> = mutableListOf()

    /**
     * Declared var because the size sort in loadDataFolder swaps in a new list instead of sorting
     * in place.
     */
    private var folderList: MutableList<FoldersModelClass> = mutableListOf()
    private val searchFolderList: MutableList<FoldersModelClass> = mutableListOf()

    private val playlistList: MutableList<PlaylistModelClass> = mutableListOf()
    private val playListFolders: MutableList<ModelPlayList> = mutableListOf()
    private val playlistListAudio: MutableList<PlaylistModelMusicClass> = mutableListOf()

    var playerList: List<String> = mutableListOf()

    var albumList: MutableList<AlbumModelClass> = mutableListOf()
        set(albums) {
            // Both branches end with the field holding exactly the given albums. The list instance
            // itself is kept, so code that grabbed albumList earlier sees the new contents.
            if (field.isNotEmpty()) {
                field.clear()
                field.addAll(albums)
            } else {
                field.addAll(albums)
            }
        }
    var artistList: MutableList<ArtistModelClass> = mutableListOf()
        set(artists) {
            if (field.isNotEmpty()) {
                field.clear()
                field.addAll(artists)
            } else {
                field.addAll(artists)
            }
        }
    var videos: List<VideosModelClass>
        get() {
            Log.d("setVideos", "getVideos: ${videoList.size}")
            return videoList
        }
        set(vidList) {
            // The search copy is filled before the main list, from the same input, so both start
            // with identical items.
            setSearchVideos(vidList)
            Log.d("setVideos", "setVideos: ${vidList.size}")
            if (videoList.isNotEmpty()) {
                videoList.clear()
                videoList.addAll(vidList)
            } else videoList.addAll(vidList)
        }

    /**
     * Neither loadDataVideo nor removeVideo touches this list, so it keeps whatever the videos
     * setter last gave it.
     */
    val searchVideos: List<VideosModelClass>
        get() {
            Log.d("setVideos", "getSearchVideos: ${searchVideoList.size}")
            return searchVideoList
        }

    private fun setSearchVideos(vidList: List<VideosModelClass>) {
        Log.d("setVideos", "setSearchVideos: ${vidList.size}")
        if (searchVideoList.isNotEmpty()) {
            searchVideoList.clear()
            searchVideoList.addAll(vidList)
        } else {
            searchVideoList.addAll(vidList)
        }
        Log.d("setVideos", "setSearchVideos 1 : ${searchVideoList.size}")
    }

    var audios: List<MusicModelClass>
        get() = audioList
        set(musList) {
            setSearchAudios(musList)
            if (audioList.isNotEmpty()) {
                audioList.clear()
                audioList.addAll(musList)
            } else audioList.addAll(musList)
        }
    val searchAudios: List<MusicModelClass>
        get() = searchAudioList

    private fun setSearchAudios(musList: List<MusicModelClass>) {
        if (searchAudioList.isNotEmpty()) {
            searchAudioList.clear()
            searchAudioList.addAll(musList)
        } else {
            searchAudioList.addAll(musList)
        }
    }

    var folders: List<FoldersModelClass>
        get() = folderList
        set(folList) {
            setSearchFolders(folList)
            if (folderList.isNotEmpty()) {
                folderList.clear()
                folderList.addAll(folList)
            } else folderList.addAll(folList)
        }
    val searchFolders: List<FoldersModelClass>
        get() = searchFolderList

    fun setSearchFolders(folList: List<FoldersModelClass>) {
        if (searchFolderList.isNotEmpty()) {
            searchFolderList.clear()
            searchFolderList.addAll(folList)
        } else {
            searchFolderList.addAll(folList)
        }
    }

    /** The video playlists the Videos tab lists (the playlist list hands them here, as the other lists do). */
    var playlist: List<ModelPlayList>
        get() = playListFolders
        set(playList) {
            if (playListFolders.isNotEmpty()) {
                playListFolders.clear()
                playListFolders.addAll(playList)
            } else playListFolders.addAll(playList)
        }
    var vlcPlayerProgress: Int = 0
    var vlcPlayerTimeChanged: String = ""

    fun loadDataMusic(dataList: List<Audios>): List<MusicModelClass> {
        // Two empty lists compare equal, so an empty input with an empty cache returns at once.
        // Any other input clears and rebuilds the cache.
        if (audioList == dataList) return audioList
        audioList.clear()
        for (audios in dataList) {
            // Records whose URI path is null or empty are dropped, so the result can be shorter
            // than dataList.
            if (!audios.uri.path.isNullOrEmpty()) {
                val mmc = MusicModelClass(
                    audioTitle = audios.name,
                    audioAlbum = audios.album,
                    audioArtist = audios.artist,
                    audioUri = audios.uri,
                    audioSize = getSize(audios.size.toLong()),
                    audioDuration = timeConverter(audios.duration),
                    audioType = audios.type,
                    audioDate = dateConverter(audios.date)
                )
                audioList.add(mmc)
            }
        }
        return audioList
    }

    fun loadDataVideo(dataList: List<Video>): List<VideosModelClass> {
        Log.d("setVideos", "loadDataVideo: ${videoList == dataList}")
        if (videoList == dataList) return videoList

        videoList.clear()
        for (video in dataList) {
            if (!video.uri.path.isNullOrEmpty()) {
                // The resolution gets a "P" suffix, so a stored 1080 shows as "1080P".
                val vmc = VideosModelClass(
                    videoTitle = video.name,
                    videoDate = dateConverter(video.date),
                    videoSize = getSize(video.size.toLong()),
                    uri = video.uri,
                    videoDuration = timeConverter(video.duration),
                    videoResolution = "${video.resolution}P",
                    videoQuality = mimeConverter(video.type)
                )
                videoList.add(vmc)
            }
        }
        Log.d("setVideos", "loadDataVideo 01: ${videoList.size}")
        return videoList
    }

    fun loadDataFolder(
        dataList: List<Folders>,
        sortOrder: String,
        sortType: Int?
    ): List<FoldersModelClass> {
        if (folderList == dataList) return folderList
        folderList.clear()
        for (folders in dataList) {
            // folPath is a plain string, parsed as a URI only to test that it has a path. The
            // unparsed string is what goes into the model.
            if (!Uri.parse(folders.folPath).path.isNullOrEmpty()) {
                val fmc = FoldersModelClass(
                    folderTitle = folders.name,
                    folderSize = getSize(folders.folSize),
                    folderVideoCount = "${folders.vidCount} Videos",
                    folderPath = folders.folPath,
                    folderDate = getFolderDate(folders.folPath)
                )
                folderList.add(fmc)
            }
        }
        // Sort type 1 orders by title, lowercased with Locale.ROOT, so "apple" comes before
        // "Banana". Any order/type pair not matched below, including a null sortType, leaves the
        // folders in load order.
        if (sortOrder == "ASC" && sortType == 1) if (folderList.size > 1) folderList.sortBy { it.folderTitle.lowercase(Locale.ROOT) }
        if (sortOrder == "DESC" && sortType == 1) {
            if (folderList.size > 1) folderList.sortBy { it.folderTitle.lowercase(Locale.ROOT) }
            // Descending is the ascending sort reversed, so folders with equal titles come out in
            // reverse load order.
            folderList.reverse()
        }
        if (sortOrder == "ASC" && sortType == 3) {
            // Each size text is converted once and paired with its folder. For example, "900 KB"
            // keys to 900 and "1.5 MB" to 1536, so ascending puts the 900 KB folder first. "1536
            // Bytes" and "1 KB" both key to 1 and keep their load order.
            val sortedFiles = folderList.map { it to convertToKilobytes(it.folderSize) }
                .sortedBy { it.second }
                .map { it.first }
            // After this, folderList is a new instance, so a list this function returned earlier
            // is no longer the one the folders getter returns.
            folderList = sortedFiles.toMutableList()
        }
        if (sortOrder == "DESC" && sortType == 3) {
            val sortedFiles = folderList.map { it to convertToKilobytes(it.folderSize) }
                .sortedByDescending { it.second }
                .map { it.first }
            folderList = sortedFiles.toMutableList()
        }
        // Sort type 2 orders by whatever getFolderDate produced for each path; descending again
        // reverses the ascending result.
        if (sortOrder == "ASC" && sortType == 2) if (folderList.size > 1) folderList.sortBy { it.folderDate }
        if (sortOrder == "DESC" && sortType == 2) {
            if (folderList.size > 1) folderList.sortBy { it.folderDate }
            folderList.reverse()
        }
        return folderList
    }

    /**
     * The number before a unit may have a fraction. For example, "1536 Bytes" gives 1, "2 MB"
     * gives 2048 and "1.5 MB" gives 1536. Text without a matching unit throws
     * IllegalArgumentException, which escapes loadDataFolder.
     */
    private fun convertToKilobytes(size: String): Long {
        // find takes the first number-unit pair anywhere in the text, so "about 3 GB left" gives
        // 3145728. toLong truncates, so "1.9 KB" gives 1.
        val regex = Regex("""(\d+(?:\.\d+)?)\s*(Bytes|KB|MB|GB|TB)""")
        val (valueStr, unit) = regex.find(size)?.destructured
            ?: throw IllegalArgumentException("Invalid size format")
        val value = valueStr.toDouble()
        return when (unit) {
            "Bytes" -> value / 1024
            "KB" -> value
            "MB" -> value * 1024
            "GB" -> value * 1024 * 1024
            "TB" -> value * 1024 * 1024 * 1024
            else -> throw IllegalArgumentException("Unknown unit")
        }.toLong()
    }

    @Throws(IOException::class)
    fun loadDataVideoPlaylist(
        tempList: List<PlaylistModelEntity>,
        sortOrder: String,
        choice: Int
    ): List<PlaylistModelClass> {
        // As with the other loaders, only an empty input against an empty cache returns early.
        if (playlistList == tempList) return playlistList
        playlistList.clear()

        var videoCount = 0
        var length: Long = 0
        var videoLength: Long = 0
        var list1 = mutableListOf<VideosModelClass>()
        // A single entry becomes one playlist of one video. Its size takes the text before the
        // first space as an Int, so "45 MB" becomes "45 mb", while "45.5 MB" throws
        // NumberFormatException.
        if (tempList.size == 1) {
            val vmc = VideosModelClass(
                videoTitle = tempList[0].mediaTitle,
                videoDate = tempList[0].mediaDate,
                videoSize = tempList[0].mediaSize,
                uri = Uri.parse(tempList[0].mediaUri),
                videoDuration = tempList[0].mediaDuration,
                videoResolution = tempList[0].mediaResolution,
                videoQuality = tempList[0].mediaQuality
            )
            list1.add(vmc)
            val pmc = PlaylistModelClass(
                playlistTitle = tempList[0].playlistTitle,
                playlistDate = tempList[0].playlistDate,
                playlistSize = "${tempList[0].mediaSize.substringBefore(" ").toInt()} mb",
                playlistVidCount = "1 Video/s",
                playlistDuration = tempList[0].mediaDuration,
                vidList = list1
            )
            playlistList.add(pmc)
        } else {
            val retriever = MediaMetadataRetriever()
            try {
            // Entries of one playlist are consecutive; collect them until the title changes
            for (i in tempList.indices) {
                val meta = tempList[i]
                // The last entry, or any entry whose successor has a different title, falls
                // through and closes the current playlist.
                if (i < tempList.size - 1) {
                    if (meta.playlistTitle == tempList[i + 1].playlistTitle) {
                        // videoLength sums the sizes of every entry in the run except the last,
                        // which is added when the run closes.
                        videoLength += meta.mediaSize.substringBefore(" ").toInt()
                        videoCount++
                        val vmc = VideosModelClass(
                            videoTitle = meta.mediaTitle,
                            videoDate = meta.mediaDate,
                            videoSize = meta.mediaSize,
                            uri = Uri.parse(meta.mediaUri),
                            videoDuration = meta.mediaDuration,
                            videoResolution = meta.mediaResolution,
                            videoQuality = meta.mediaQuality
                        )
                        list1.add(vmc)
                        continue
                    }
                }
                videoCount += 1
                // Trace: entries A(10 MB), A(20 MB), B(5 MB). At i=0, A adds 10 and continues. At
                // i=1 the run closes as A with "30 mb" and "2 Video/s". At i=2, B closes as "5 mb"
                // and "1 Video/s". Titles that are not adjacent, as in A, B, A, yield two separate
                // playlists named A.
                length = videoLength + meta.mediaSize.substringBefore(" ").toLong()

                val vmc = VideosModelClass(
                    videoTitle = meta.mediaTitle,
                    videoDate = meta.mediaDate,
                    videoSize = meta.mediaSize,
                    uri = Uri.parse(meta.mediaUri),
                    videoDuration = meta.mediaDuration,
                    videoResolution = meta.mediaResolution,
                    videoQuality = meta.mediaQuality
                )
                list1.add(vmc)
                // The playlist's date and duration come from the run's last entry alone; durations
                // are not summed.
                val pmc = PlaylistModelClass(
                    playlistTitle = meta.playlistTitle,
                    playlistDate = meta.playlistDate,
                    playlistSize = "$length mb",
                    playlistVidCount = "$videoCount Video/s",
                    playlistDuration = meta.mediaDuration,
                    vidList = list1
                )
                playlistList.add(pmc)
                videoCount = 0
                videoLength = 0
                length = 0
                // A fresh list is needed because the previous one now belongs to the playlist just
                // added.
                list1 = mutableListOf()
            }
            } finally {
                retriever.release()
            }
        }
        // Choice 1 compares titles with plain String ordering, so unlike the folder sort,
        // uppercase letters sort before lowercase ones.
        if (sortOrder == "ASC" && choice == 1) if (playlistList.size > 1) playlistList.sortBy { it.playlistTitle }
        if (sortOrder == "DESC" && choice == 1) {
            if (playlistList.size > 1) playlistList.sortBy { it.playlistTitle }
            playlistList.reverse()
        }
        // Choice 2 parses the size back out of its text: "30 mb" becomes "30 " after
        // replaceAfterLast, then "30" after dropLast, and sorts as 30.
        if (sortOrder == "ASC" && choice == 2) if (playlistList.size > 1) playlistList.sortBy { it.playlistSize.replaceAfterLast(" ", "").dropLast(1).toInt() }
        if (sortOrder == "DESC" && choice == 2) {
            if (playlistList.size > 1) playlistList.sortBy {
                it.playlistSize.replaceAfterLast(
                    " ",
                    ""
                ).dropLast(1).toInt()
            }
            playlistList.reverse()
        }
        // Choice 3 orders by the stored playlistDate; descending reverses that ascending result.
        if (sortOrder == "ASC" && choice == 3) if (playlistList.size > 1) playlistList.sortBy { it.playlistDate }
        if (sortOrder == "DESC" && choice == 3) {
            if (playlistList.size > 1) playlistList.sortBy { it.playlistDate }
            playlistList.reverse()
        }
        return playlistList
    }

    /**
     * Every cached video with the same URI is removed, not just the first. The any check only
     * gates the log lines, and the search list keeps its entries.
     */
    fun removeVideo(video: VideosModelClass) {
        Log.d("withContext", "deleteConfirmationSheet: yes called : ${videoList.size}")
        if (videoList.any { it.uri == video.uri }) {
            Log.d("withContext", "deleteConfirmationSheet: yes : ${videoList.size}")
            videoList.removeIf { it.uri == video.uri }
            Log.d("withContext", "deleteConfirmationSheet: done : ${videoList.size}")
        }
    }


}
