/*
 * Serves the media player's data needs from three sources: Room DAOs holding favourite videos and
 * audios, SharedPreferenceClass holding theme, sort and security settings, and the device's
 * MediaStore index and file system. Favourite titles are cut at their first dot before they are
 * stored, deleted, renamed or looked up, so every favourite method must apply the same cut for
 * lookups to match. Favourite inserts run on a new IO coroutine, while the other DAO calls run on
 * the caller's thread. getAllVideoFolders calls getAllVideos once per new folder to get counts and
 * sizes. moveFile does blocking file work on the caller's dispatcher and reports its result on the
 * main thread through a callback.
 */
package com.android.ar.ruler.room.repositories

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.LiveData
import com.android.ar.ruler.room.SharedPreferenceClass
import com.android.ar.ruler.room.dao.AudioFavDao
import com.android.ar.ruler.room.dao.VideoFavDao
import com.android.ar.ruler.room.models.AudioFavModel
import com.android.ar.ruler.room.models.VideosModelClassEntity
import com.android.ar.ruler.utils.privateDirectory
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.io.FileUtils

/**
 * Holds no state of its own beyond the two DAOs and the preference store, so every read goes back
 * to one of them.
 */
class MediaPlayerRepository(
    private val videoPlaylist: VideoFavDao,
    private val daoFavAudio: AudioFavDao,
    private val SP: SharedPreferenceClass
) {

    /**
     * Each get and set goes straight through to SP with no local copy, so a value set here is what
     * the next get reads back from SP.
     */
    var  theme: HashMap<String, String>
        get() = SP.getTheme()
        set(value) {
            SP.setTheme(value)
        }

    /**
     * Returns at once: the insert runs on a CoroutineScope created for this call and tied to no
     * lifecycle, so a checkVideoAlreadyExist made right after this call may not yet see the new
     * row. The title is stored without anything from its first dot onward, and 0 is passed as the
     * entity's first field.
     */
    fun createFavoriteVideos(mediaTitle: String, mediaUri: String, mediaDuration: String, mediaSize: String, mediaDate: String, mediaQuality: String, mediaResolution: String){
        CoroutineScope(Dispatchers.IO).launch {
            videoPlaylist.insertVideoIntoFav(VideosModelClassEntity(0, removeAfterDot(mediaTitle), mediaUri, mediaDuration, mediaSize, mediaDate, mediaQuality, mediaResolution))
        }
    }

    /**
     * Keeps the text before the first dot: "trip.final.mp4" gives "trip", a name with no dot comes
     * back unchanged, and ".hidden" gives an empty string.
     */
    private fun removeAfterDot(input: String): String {
        return input.substringBefore(".")
    }

    /**
     * Each access calls the DAO method again rather than reusing a stored LiveData instance; the
     * same holds for every LiveData property below.
     */
    val allFavVideos: LiveData<List<VideosModelClassEntity>>
    get() =  videoPlaylist.getAllFavVideos()

    /**
     * The six video sort variants map one to one onto DAO queries; this class adds no ordering of
     * its own.
     */
    val alFavVideosSortedByNameASC: LiveData<List<VideosModelClassEntity>>
        get() =  videoPlaylist.getAlFavVideosSortedByNameASC()

    val alFavVideosSortedByNameDESC: LiveData<List<VideosModelClassEntity>>
        get() =  videoPlaylist.getAlFavVideosSortedByNameDESC()

    val alFavVideosSortedByDateASC: LiveData<List<VideosModelClassEntity>>
        get() =  videoPlaylist.getAlFavVideosSortedByDateASC()

    val alFavVideosSortedByDateDESC: LiveData<List<VideosModelClassEntity>>
        get() =  videoPlaylist.getAlFavVideosSortedByDateDESC()

    val alFavVideosSortedBySizeASC: LiveData<List<VideosModelClassEntity>>
        get() =  videoPlaylist.getAlFavVideosSortedBySizeASC()

    val alFavVideosSortedBySizeDESC: LiveData<List<VideosModelClassEntity>>
        get() =  videoPlaylist.getAlFavVideosSortedBySizeDESC()


    /**
     * Audio counterparts of the video sort variants, again delegating the ordering entirely to the
     * DAO.
     */
    val alFavAudiosSortedByNameASC: LiveData<List<AudioFavModel>>
        get() =  daoFavAudio.getAlFavAudiosSortedByNameASC()

    val alFavAudiosSortedByNameDESC: LiveData<List<AudioFavModel>>
        get() =  daoFavAudio.getAlFavAudiosSortedByNameDESC()

    val alFavAudiosSortedByDateASC: LiveData<List<AudioFavModel>>
        get() =  daoFavAudio.getAlFavAudiosSortedByDateASC()

    val alFavAudiosSortedByDateDESC: LiveData<List<AudioFavModel>>
        get() =  daoFavAudio.getAlFavAudiosSortedByDateDESC()

    val alFavAudiosSortedBySizeASC: LiveData<List<AudioFavModel>>
        get() =  daoFavAudio.getAlFavAudiosSortedBySizeASC()

    val alFavAudiosSortedBySizeDESC: LiveData<List<AudioFavModel>>
        get() =  daoFavAudio.getAlFavAudiosSortedBySizeDESC()

    val allFavVideosByDes: LiveData<List<VideosModelClassEntity>>
    get() =  videoPlaylist.getAllFavVideosByDes()

    /**
     * Runs the DAO check synchronously on the caller's thread. "Movie.mp4" is checked as "Movie",
     * matching how createFavoriteVideos stored it; a null title is passed to the DAO as null.
     */
    fun checkVideoAlreadyExist(mediaTitle: String?): Boolean{
        val spaceLessName = mediaTitle?.let { removeAfterDot(it) }
        return videoPlaylist.checkPlaylist(spaceLessName)
    }

    /**
     * Reads and writes the whole String-to-Int map through SP in one call; there is no per-key
     * access here.
     */
    var privateKey: HashMap<String,Int>
        get() = SP.readFromSP()
    set(value) {
        SP.insertToSp(value)
    }

    /**
     * Every sort-preference property below reads or writes its whole map through SP on each
     * access, so changing one entry means reading the map, editing it and assigning it back.
     */
    var videoSortPrefs: java.util.HashMap<String, String>
        get() = SP.readVideosSortPrefs()
        set(value) {
            SP.saveVideosSortPrefs(value)
        }

    var audioSortPrefs: java.util.HashMap<String, String>
        get() = SP.readAudioSortPrefs()
        set(value) {
            SP.saveAudioSortPrefs(value)
        }

    var folderSortPrefs: java.util.HashMap<String, String>
        get() = SP.readFolderSortPrefs()
        set(value) {
            SP.saveFolderSortPrefs(value)
        }

    var playlistSortPrefs: java.util.HashMap<String, String>
        get() = SP.readPlaylistSortPrefs()
        set(value) {
            SP.savePlaylistSortPrefs(value)
        }

    var privateVideoSortPrefs: java.util.HashMap<String, String>
        get() = SP.readPrivateVideoSortPrefs()
        set(value) {
            SP.savePrivateVideoSortPrefs(value)
        }

    var playlistVideoSortPrefs: java.util.HashMap<String, String>
        get() = SP.readPlaylistVideoSortPrefs()
        set(value) {
            SP.savePlaylistVideoSortPrefs(value)
        }

    var folderVideoSortPrefs: java.util.HashMap<String, String>
        get() = SP.readFolderVideoSortPrefs()
        set(value) {
            SP.saveFolderVideoSortPrefs(value)
        }

    /**
     * Follows the same whole-map pattern as the sort preferences, backed by SP's security-question
     * methods.
     */
    var privateQuestions: java.util.HashMap<String, String>
        get() = SP.readSecurityQuestions()
        set(value) {
            SP.saveSecurityQuestions(value)
        }



    /**
     * The name reaches the DAO exactly as given, with no dot cut, so callers must pass the cut
     * title under which the entry was stored.
     */
    fun deleteVideoFromDB(mediaName: String){
        videoPlaylist.deleteVideoFromPlaylist(mediaName)
    }

    fun renameVideoFavItem(oldTitle: String, newTitle: String){
        // Both titles are cut at their first dot, matching how favourites are stored.
        videoPlaylist.renameVideoFavItem(removeAfterDot(oldTitle), removeAfterDot(newTitle))
    }

    /**
     * Fire-and-forget like createFavoriteVideos. Only the title is cut at its first dot; album,
     * artist and the other fields are stored as given.
     */
    fun createFavItem(title: String, album: String, artist: String, uri: String, duration: String, size: String, date: String, quality: String){
        CoroutineScope(Dispatchers.IO).launch {
            daoFavAudio.createFavItem(AudioFavModel(0, removeAfterDot(title), album, artist, uri, duration, size, date, quality))
        }
    }

    val allFavItems: LiveData<List<AudioFavModel>>
        get() = daoFavAudio.getAllFavItems()

    /**
     * Runs synchronously on the caller's thread.
     */
    fun deleteAllFavItems(){
        daoFavAudio.deleteAllFavItems()
    }

    /**
     * Matches on both the cut title and the artist, so two favourites with the same title but
     * different artists are told apart; the artist is passed unchanged.
     */
    fun deleteFavItem(favTitle: String, favArtist: String){
        daoFavAudio.deleteFavItem(removeAfterDot(favTitle), favArtist)
    }

    fun renameFavItem(oldTitle: String, newTitle: String){
        daoFavAudio.renameFavItem(removeAfterDot(oldTitle), removeAfterDot(newTitle))
    }

    /**
     * Same key as deleteFavItem: the title cut at its first dot plus the artist as given.
     */
    fun checkFavItem(title: String, artist: String): Boolean{
        return daoFavAudio.checkFavItem(removeAfterDot(title), artist)
    }

    /**
     * Asks the media scanner to index the path; the completion callback ignores its results, so
     * this gives no signal of when or whether scanning finished. Any exception thrown while
     * starting the scan is only logged.
     */
    fun scanFile(context: Context, downloadDirectory: String) {
        try {
            MediaScannerConnection.scanFile(context, arrayOf(downloadDirectory), null) { _, _ -> }
        } catch (e: java.lang.Exception) {
            Log.e("Exception", e.toString())
        }
    }

    /**
     * Does not switch dispatchers for the move itself, so the file work runs on whatever
     * dispatcher the caller uses; only the callback is moved to Main. The destination is des
     * joined directly to the file name, so des must end with a separator: "/storage/x/Movies/"
     * plus "a.mp4" gives "/storage/x/Movies/a.mp4", while "/storage/x/Movies" would give
     * "/storage/x/Moviesa.mp4". Only the source's write permission is checked before moving.
     * Commons IO throws if the destination already exists; that exception and every other one end
     * in dismiss(false, file).
     */
    suspend fun moveFile(context: Context, file: File, des: String, dismiss: (Boolean, File)->Unit){
        try {
            val destinationPath = "$des${file.name}"  // getting the path where we will move the file (Ex: Media/Pictures/Screenshot.png)
            val destinationFile = File(destinationPath)
            if (file.canWrite()) {
                FileUtils.moveFile(file, destinationFile)
                // Stamps the moved file with the current time, so any list sorted by last-modified
                // shows it as newest.
                destinationFile.setLastModified(System.currentTimeMillis())
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = Uri.fromFile(destinationFile)
                context.sendBroadcast(intent)  // sending broad casting to make our file visible so other app will also find it
                // Scans both the old path, which no longer holds the file, and the new one, so the
                // media index can update both the removed and the added location.
                scanFile(context, file.absolutePath) // scanning the file by path
                scanFile(context, destinationFile.absolutePath)  // scanning destination path and broad casting in order to make our moved file visible to other apps
                // The callback runs on Main so it can update UI; on success it gets the new File,
                // and on every failure path it gets the original one.
                withContext(Dispatchers.Main) {
                    dismiss(
                        true, destinationFile
                    )
                }
                return
            } else {

                withContext(Dispatchers.Main) {
                    dismiss(
                        false, file
                    )
                }
            }
        }catch (e: Exception){
            Log.i("load function", "loaddata: $e ")
            withContext(Dispatchers.Main) {
                dismiss(
                    false, file
                )
            }
        }
    }

    /**
     * Lists only the folder's direct children, newest first by last-modified time. A null listing,
     * for example when the path is not a readable directory, yields an empty list.
     */
    fun getVideoInFolder(folderPath: String): List<File>{
        val filesList = arrayListOf<File>()
        filesList.clear()
        try{
            val f = File(folderPath).listFiles()
            // Sorting is skipped for zero or one entries, where order cannot change.
            if (f != null && f.size > 1) f.sortByDescending { it.lastModified() }
            f?.forEach { video ->
                val videoName = video.name
                // Any name containing ".temp" anywhere, in any case, is dropped before the format
                // check.
                if (!videoName.contains(".temp",ignoreCase = true)) {
                    val videoFormatsArray = arrayOf(
                        ".mp4", ".3g2", ".3gpp", ".3gp2", ".amv", ".asf", ".avi", ".bik", ".divx", ".drc", ".dv",
                        ".f4v", ".flv", ".gvi", ".gxf", ".h264", ".ismv", ".iso", ".m1v", ".m2v", ".m2t", ".m2ts",
                        ".m4v", ".mkv", ".mov", ".mp2v", ".mp4v", ".mpeg1", ".mpeg2", ".mpeg4", ".mpg", ".mpv2",
                        ".mts", ".mtv", ".mxf", ".mxg", ".nsv", ".nut", ".nuv", ".ogm", ".ogv", ".ogx", ".ps", ".rec", ".rm",
                        ".rmvb", ".rpl", ".thp", ".tod", ".ts", ".tts", ".vob", ".vro", ".webm", ".wm", ".wmv", ".wtv", ".xesc"
                    )
                    // The format check uses contains rather than a suffix match, so a listed
                    // extension anywhere in the name counts: "notes.psd" matches ".ps".
                    // Directories are not filtered out, so a folder whose name contains a listed
                    // extension is returned too.
                    val containsVideo = videoFormatsArray.any { videoName.contains(it, ignoreCase = true) }
                    if (containsVideo){
                        filesList.add(video)
                    }
                }
            }
        }catch (e: java.lang.Exception){
            Log.i("info","$e")
        }

        return filesList
    }

    /**
     * Builds one entry per distinct parent directory of indexed videos whose path contains
     * "/storage/". For "/storage/emulated/0/Movies/a.mp4" the folder path is
     * "/storage/emulated/0/Movies" and the name is "Movies". Because the result comes from a
     * Kotlin mutableSetOf, which keeps insertion order, folders appear in the order of their first
     * video by display name. A null cursor gives an empty list.
     */
    fun getAllVideoFolders(context: Context): List<Folders> {
        val projection = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
        )
        val folders = mutableSetOf<Folders>()
        // Uri of the External content
        val videoUri : Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // This query has no duration condition, unlike getAllVideos, so a folder can be listed
        // while getAllVideos counts fewer of its videos, or even none.
        val cursor = context.applicationContext.contentResolver.query(
            videoUri,
            projection, "${MediaStore.Video.Media.DATA} like '%/storage/%'",
            null,
            "${MediaStore.Video.Media.DISPLAY_NAME} ASC"
        )

        // Getting Column Indexes
        cursor?.use { videoCursor ->

            val videoPathColIndex = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            while (videoCursor.moveToNext()) {

                val videoPath = videoCursor.getString(videoPathColIndex)
                val folderPath = videoPath.substringBeforeLast("/")
                val folderName = folderPath.substringAfterLast("/")

                // Check if a folder with the same folderPath already exists in the mutable set
                if (!folders.any { it.folPath == folderPath }) {
                    var videoNo = 0
                    var videoSize = 0L
                    // This runs a full video query for every new folder, so the cost grows with
                    // folders times videos. The count and size come from getAllVideos' path
                    // match, so they include videos in subfolders.
                    val videosList = getAllVideos(context,"ASC",1,folderPath)
                    videosList.forEach { video ->
                        videoNo++
                        videoSize += video.size
                    }

                    // Add the folder to the mutable set
                    folders.add(
                        Folders(
                            name = folderName,
                            folSize = videoSize,
                            folPath = folderPath,
                            vidCount = videoNo
                        )
                    )
                }
            }

            // Convert the mutable set to a list at the end
            val list = folders.toList()

            return list
        }

        return listOf()

    }

    /**
     * sortOrder goes straight into the ORDER BY clause, so it must be "ASC" or "DESC". Unlike the
     * album and artist queries, it is not mapped from "left". choice 1 to 4 sorts by display name,
     * date added, size or album; any other value, including null, sorts by artist. Any exception
     * is printed and whatever rows were collected up to that point are returned.
     */
    fun getAllAudios(context: Context, sortOrder: String, choice: Int?, albumSet: String = "", artistSet: String = ""): List<Audios> {
        val list = mutableListOf<Audios>()
        try {
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST,
            )

            // TimeUnit.MILLISECONDS.convert(1, TimeUnit.MICROSECONDS) truncates to 0, so the
            // condition is "duration >= 0". This keeps every row with a duration and drops rows
            // whose duration is NULL, since SQL comparisons with NULL are never true.
            val selection = MediaStore.Video.Media.DURATION + " >= ?"
            val selectionArgs = arrayOf(
                TimeUnit.MILLISECONDS.convert(1, TimeUnit.MICROSECONDS).toString()
            )

            val orderBy = when (choice) {
                1 -> "${MediaStore.Audio.Media.DISPLAY_NAME} $sortOrder"
                2 -> "${MediaStore.Audio.Media.DATE_ADDED} $sortOrder"
                3 -> "${MediaStore.Audio.Media.SIZE} $sortOrder"
                4 -> "${MediaStore.Audio.Media.ALBUM} $sortOrder"
                else -> "${MediaStore.Audio.Media.ARTIST} $sortOrder"
            }

            context.applicationContext.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                orderBy
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                val dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
                val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)
                val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
                val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // Missing display name, album and artist fall back to placeholder text, so the
                    // Audios entry never receives null for those three.
                    val displayName = cursor.getString(displayNameColumn)?: "Unknown Name"
                    val duration = cursor.getInt(durationColumn)
                    val size = cursor.getInt(sizeColumn)
                    val data = cursor.getString(dataColumn)
                    val dateAdded = cursor.getString(dateAddedColumn)
                    val mimeType = cursor.getString(mimeTypeColumn)
                    val albumName = cursor.getString(albumColumn)?: "Unknown Album"
                    val artistName = cursor.getString(artistColumn)?: "Unknown Artist"

                    // Item URIs are always built on EXTERNAL_CONTENT_URI plus the row id,
                    // whichever collection URI the query used.
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        id
                    )

                    // Rows without a file path are skipped, so every returned entry has a path.
                    if (!data.isNullOrEmpty()) {
                        list += Audios(contentUri, displayName, duration, size, data, dateAdded, mimeType, album = albumName, artistName)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * "left" selects ascending order and any other sortOrder selects descending. Both choice
     * branches sort by album name, so choice has no effect on the result. Albums named
     * "<unknown>", in any letter case, are left out. Failures are logged and the rows collected so
     * far are returned.
     */
    fun getAllAudiosAlbums(context: Context, sortOrder: String, choice: Int): List<Album> {
        val list = mutableListOf<Album>()
        try {
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Audio.Albums.getContentUri(MediaStore.VOLUME_EXTERNAL)
            else MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI

            val projection = arrayOf(
                MediaStore.Audio.Albums._ID,
                MediaStore.Audio.Albums.ALBUM,
                MediaStore.Audio.Albums.NUMBER_OF_SONGS,
                MediaStore.Audio.Albums.ARTIST
            )

            val selection = null
            val selectionArgs = null
            val orderType = when (sortOrder) {
                "left" -> "ASC"
                else -> "DESC"
            }
            val orderBy = when (choice) {
                1 -> "${MediaStore.Audio.Albums.ALBUM} $orderType"
                else -> "${MediaStore.Audio.Albums.ALBUM} $orderType"
            }

            context.applicationContext.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                orderBy
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID)
                val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM)
                val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.ARTIST)
                val totalFilesColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.NUMBER_OF_SONGS)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val albumName = cursor.getString(albumColumn)?: "Unknown Album"
                    val totalFiles = cursor.getInt(totalFilesColumn)
                    val artistName = cursor.getString(artistColumn)?:"Unknown Artist"
                    // The URI is the album row's own content URI, built from the Albums table and
                    // the row id.
                    val artUri = ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, id)

                    if (!albumName.equals("<unknown>",ignoreCase = true)) {
                        list += Album(artUri, id, albumName, totalFiles, artistName)
                    }
                }
            }
        } catch (e: SQLiteException) {
            Log.d("getAllAudiosAlbums", ": ${e.message}")
        } catch (e: Exception) {
            Log.d("getAllAudiosAlbums", ": ${e.message}")
        }
        return list
    }

    /**
     * Uses the same "left"-to-ASC mapping as the album query. Every choice sorts by artist name,
     * and artists named "<unknown>", in any letter case, are left out.
     */
    fun getAllAudiosArtists(context: Context, sortOrder: String, choice: Int): List<Artist> {
        val list = mutableListOf<Artist>()
        try {
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Audio.Artists.getContentUri(MediaStore.VOLUME_EXTERNAL)
            else MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI

            val projection = arrayOf(
                MediaStore.Audio.Artists._ID,
                MediaStore.Audio.Artists.ARTIST,
                MediaStore.Audio.Artists.NUMBER_OF_ALBUMS,
                MediaStore.Audio.Artists.NUMBER_OF_TRACKS
            )

            val selection = null
            val selectionArgs = null
            val orderType = when (sortOrder) {
                "left" -> "ASC"
                else -> "DESC"
            }
            val orderBy = when (choice) {
                1 -> "${MediaStore.Audio.Artists.ARTIST} $orderType"
                else -> "${MediaStore.Audio.Artists.ARTIST} $orderType"
            }

            context.applicationContext.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                orderBy
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists._ID)
                val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.ARTIST)
                val noALbumsColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS)
                val noTracksColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.NUMBER_OF_TRACKS)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val artistName = cursor.getString(artistColumn)
                    val noAlbums = cursor.getInt(noALbumsColumn)
                    val noTracks = cursor.getInt(noTracksColumn)
                    val artUri = ContentUris.withAppendedId(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, id)

                    if (!artistName.equals("<unknown>",ignoreCase = true)) {
                        list += Artist(artUri, artistName, noAlbums, noTracks)
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("getAllAudiosArtists", ": ${e.message}")
        }
        return list
    }

    /**
     * Builds its selection from parts: "duration >= ?" always, plus "album = ?" and "artist = ?"
     * only when albumSet or artistSet is non-empty. For albumSet "X" and an empty artistSet, the
     * selection is "duration >= ? AND album = ?" with arguments ["1", "X"]. Values are bound as
     * arguments rather than pasted into the SQL, and they must match exactly as SQLite compares
     * them. An empty string therefore means "no filter", not "match empty".
     */
    fun getAllSongsFromAlbum(context: Context, sortOrder: String, choice: Int?, albumSet: String = "", artistSet: String = ""): List<Audios> {
        val list = mutableListOf<Audios>()
        try {
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST,
            )

            // TimeUnit.MILLISECONDS.convert(1, TimeUnit.MILLISECONDS) is 1, so this query drops
            // zero-length tracks as well as NULL durations, while getAllAudios keeps zero-length
            // tracks.
            var selection = "${MediaStore.Audio.Media.DURATION} >= ?"
            val selectionArgs = mutableListOf(
                TimeUnit.MILLISECONDS.convert(1, TimeUnit.MILLISECONDS).toString()
            )

            Log.d("getAllSongsFromAlbum", "albumSet: $albumSet")
            Log.d("getAllSongsFromAlbum", "artistSet: $artistSet")

            if (albumSet.isNotEmpty()) {
                Log.d("getAllSongsFromAlbum", "albumSet 01: $albumSet")
                selection += " AND ${MediaStore.Audio.Media.ALBUM} = ?"
                selectionArgs.add(albumSet)
            }

            if (artistSet.isNotEmpty()) {
                Log.d("getAllSongsFromAlbum", "artistSet 01: $artistSet")
                selection += " AND ${MediaStore.Audio.Media.ARTIST} = ?"
                selectionArgs.add(artistSet)
            }

            val orderType = when (sortOrder) {
                "left" -> "ASC"
                else -> "DESC"
            }

            // Same column choices as getAllAudios, but the direction comes from the "left" mapping
            // above instead of raw sortOrder.
            val orderBy = when (choice) {
                1 -> "${MediaStore.Audio.Media.DISPLAY_NAME} $orderType"
                2 -> "${MediaStore.Audio.Media.DATE_ADDED} $orderType"
                3 -> "${MediaStore.Audio.Media.SIZE} $orderType"
                4 -> "${MediaStore.Audio.Media.ALBUM} $orderType"
                else -> "${MediaStore.Audio.Media.ARTIST} $orderType"
            }

            context.applicationContext.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs.toTypedArray(),
                orderBy
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                val dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
                val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)
                val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
                val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val displayName = cursor.getString(displayNameColumn)
                    val duration = cursor.getInt(durationColumn)
                    val size = cursor.getInt(sizeColumn)
                    val data = cursor.getString(dataColumn)
                    val dateAdded = cursor.getString(dateAddedColumn)
                    val mimeType = cursor.getString(mimeTypeColumn)
                    val albumName = cursor.getString(albumColumn)
                    val artistName = cursor.getString(artistColumn)

                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        id
                    )

                    // This filter checks the display name rather than the file path, and no null
                    // fallbacks are applied, so album and artist can reach Audios as null.
                    if (!displayName.equals(("<unknown>") ,ignoreCase = true)) {
                        list += Audios(contentUri, displayName, duration, size, data, dateAdded, mimeType, albumName, artistName)
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("getAllSongsFromAlbum", ": ${e.message}")
        }
        return list
    }

    /**
     * Unlike the audio queries, the query itself is not wrapped in try, so a failing query throws
     * to the caller; only per-row errors are swallowed. sortType 1 to 3 sorts by display name,
     * date added or size in sortOrder. Any other value, including null, passes an empty sort
     * string, giving no ORDER BY column. The duration condition reduces to "duration >= 0", as in
     * getAllAudios.
     */
    fun getAllVideos(context: Context, sortOrder: String, sortType: Int?, path: String? = null): List<Video> {
        val list = mutableListOf<Video>()

        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.RESOLUTION,
        )

        val selection = MediaStore.Video.Media.DURATION + " >= ?"
        val selectionArgs = arrayOf(
            TimeUnit.MILLISECONDS.convert(1, TimeUnit.MICROSECONDS).toString()
        )

        val orderBy = when (sortType) {
            1 -> "${MediaStore.Video.Media.DISPLAY_NAME} $sortOrder"
            2 -> "${MediaStore.Video.Media.DATE_ADDED} $sortOrder"
            3 -> "${MediaStore.Video.Media.SIZE} $sortOrder"
            else -> ""
        }

        context.applicationContext.contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            orderBy
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
            val widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)
            val heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)
            val resolutionColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val displayName = cursor.getString(displayNameColumn)
                val duration = cursor.getInt(durationColumn)
                // Size is read as a Long here, which getAllVideoFolders sums into folSize.
                val size = cursor.getLong(sizeColumn)
                val data = cursor.getString(dataColumn)
                val dateAdded = cursor.getString(dateAddedColumn)
                val mimeType = cursor.getString(mimeTypeColumn)
                val width = cursor.getInt(widthColumn)
                val height = cursor.getInt(heightColumn)
                val resolution = cursor.getInt(resolutionColumn)

                // rows with missing values are skipped
                try {
                    // A file is in the folder when its path continues with a separator after the
                    // folder's path: "/a/Movies" matches "/a/Movies/Sub/b.mp4", not "/a/Movies2/c.mp4".
                    if (path.isNullOrEmpty() || data.startsWith(path + File.separator)){
                        val contentUri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            id
                        )

                        list += Video(contentUri, displayName, duration, size, data, dateAdded, mimeType, width, height, resolution)
                    }
                } catch (e: Exception) {
                }
            }
        }

        return list
    }

    /**
     * Returns the private directory's direct child files, newest first by last-modified time.
     * Directories and any name containing ".temp", in any case, are excluded, but there is no
     * extension filter, so files of every type are returned. If the directory cannot be listed,
     * the result is empty.
     */
    fun getPrivateDirectoryFiles(context: Context): List<File> {

        val filesList = arrayListOf<File>()
        filesList.clear()
        try{
            val f = File(context.privateDirectory()).listFiles()
            if (f != null && f.size > 1) f.sortByDescending { it.lastModified() }
            f?.forEach { privateFile ->
                val videoName = privateFile.name

                if (!videoName.contains(".temp",ignoreCase = true)&& !privateFile.isDirectory) {
                    filesList.add(privateFile)
                }
            }
        }catch (e: java.lang.Exception){
            Log.i("info","$e")
        }

        return filesList
    }

}
