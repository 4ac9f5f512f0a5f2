/*
 * Sits between the screens and MediaPlayerRepository. It turns a UI sort choice into the "ASC" or
 * "DESC" strings that the repository and ModelCreator take. It forwards favorites, playlists,
 * private-area values and sort-preference reads and writes to the repository, and it starts
 * PlayerActivity. It also keeps in-memory lists of videos, audios, albums, artists and folders:
 * callers fill them with the set methods, reorder them with sortVideos or sortFolders, and read
 * them back with the fetch methods. Sizes and dates held as strings are turned into numbers or
 * LocalDate values by the two helpers at the end before they are compared.
 */
package com.android.ar.ruler.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ar.ruler.enums.SortOrder
import com.android.ar.ruler.enums.SortType
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.room.models.AudioFavModel
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.room.models.PlaylistModelClass
import com.android.ar.ruler.room.models.PlaylistModelEntity
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.room.models.VideosModelClassEntity
import com.android.ar.ruler.room.repositories.Album
import com.android.ar.ruler.room.repositories.Artist
import com.android.ar.ruler.room.repositories.MediaPlayerRepository
import com.android.ar.ruler.ui.activities.PlayerActivity
import java.io.File
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own beyond the cached lists and the three nullable fields; every read and
 * write in the shown methods goes through the injected mediaRepo.
 */
class MediaViewModel @Inject constructor(private val mediaRepo: MediaPlayerRepository) : ViewModel() {
    /**
     * These public holders are set and read by callers; nothing in this class writes them, so they
     * stay null until assigned from outside.
     */
    var audiosListInAlbum: List<MusicModelClass>? = null
    var audiosListInArtist: List<MusicModelClass>? = null
    var folderName: String? = null
    /**
     * These are the cache lists behind the fetch and set methods. sortVideos and sortFolders
     * reorder fetchAllVideos and allFolders, which are internal. A SIZE sort replaces the list
     * object, so a reference taken before it no longer follows the cache.
     */
    internal var fetchAllVideos: MutableList<VideosModelClass> = mutableListOf()
    private var fetchAllAudios: MutableList<MusicModelClass> = mutableListOf()
    private var fetchAllAudioAlbums: MutableList<Album> = mutableListOf()
    private var fetchAllAudioArtist: MutableList<Artist> = mutableListOf()
    internal var allFolders: MutableList<FoldersModelClass> = mutableListOf()

    /**
     * Maps the sort choice for the repository: "left" becomes "ASC", and any other non-empty
     * value, such as "right", becomes "DESC". sortType passes through, and
     * ModelCreator.loadDataVideo converts the repository result into the returned list.
     */
    fun getAllVideos(context: Context, sortOrder: String, sortType: Int): List<VideosModelClass> {
        return if (sortOrder.isNotEmpty()) {
            if (sortOrder == "left") {
                ModelCreator.loadDataVideo(
                    mediaRepo.getAllVideos(
                        context, "ASC", sortType
                    )
                )
            } else {
                ModelCreator.loadDataVideo(
                    mediaRepo.getAllVideos(
                        context, "DESC", sortType
                    )
                )
            }
        } else {
            // An empty sortOrder ignores the given sortType and uses "ASC" with type 1.
            ModelCreator.loadDataVideo(
                mediaRepo.getAllVideos(
                    context, "ASC",
                    1
                )
            )
        }
    }

    /**
     * Uses the same mapping as getAllVideos, with path passed on to the repository as a fourth
     * argument.
     */
    fun getVideosInFolder(
        context: Context, sortOrder: String, sortType: Int, path: String
    ): List<VideosModelClass> {
        return if (sortOrder.isNotEmpty()) {
            if (sortOrder == "left") {
                ModelCreator.loadDataVideo(
                    mediaRepo.getAllVideos(
                        context, "ASC", sortType, path
                    )
                )
            } else {
                ModelCreator.loadDataVideo(
                    mediaRepo.getAllVideos(
                        context, "DESC", sortType, path
                    )
                )
            }
        } else {
            ModelCreator.loadDataVideo(
                mediaRepo.getAllVideos(
                    context, "ASC",
                    1, path
                )
            )
        }
    }

    /**
     * Returns the repository result unchanged; by its type, both the list and its elements may be
     * null.
     */
    fun getPrivateVideos(context: Context): List<File?>? {
        return mediaRepo.getPrivateDirectoryFiles(context)
    }

    /**
     * The "left" to "ASC" mapping only applies when neither album nor artist is given. Example:
     * sortOrder "left" with an empty album sends "ASC". With a non-empty album, "left" itself is
     * sent, together with album and artist as albumSet and artistSet.
     */
    fun getAllAudios(
        context: Context,
        sortOrder: String,
        sortType: Int,
        album: String = "",
        artist: String = ""
    ): List<MusicModelClass> {
        return if (sortOrder.isNotEmpty() && album.isEmpty() && artist.isEmpty()) {
            if (sortOrder == "left") {
                ModelCreator.loadDataMusic(
                    mediaRepo.getAllAudios(
                        context, "ASC", sortType
                    )
                )
            } else {
                ModelCreator.loadDataMusic(
                    mediaRepo.getAllAudios(
                        context, "DESC", sortType
                    )
                )
            }
        } else {
            // This branch runs for any album or artist filter, or for an empty sortOrder.
            // sortOrder and sortType are passed unchanged, so an empty sortOrder stays empty
            // instead of becoming "ASC".
            ModelCreator.loadDataMusic(
                mediaRepo.getAllAudios(
                    context, sortOrder, sortType, albumSet = album, artistSet = artist
                )
            )
        }
    }

    /**
     * Branches the same way as getAllAudios but calls the repository's getAllSongsFromAlbum, so
     * the raw sortOrder rule also holds here when a filter is given.
     */
    fun getAllSongsFromAlbum(
        context: Context,
        sortOrder: String,
        sortType: Int,
        album: String = "",
        artist: String = ""
    ): List<MusicModelClass> {
        return if (sortOrder.isNotEmpty() && album.isEmpty() && artist.isEmpty()) {
            if (sortOrder == "left") {
                ModelCreator.loadDataMusic(
                    mediaRepo.getAllSongsFromAlbum(
                        context, "ASC", sortType
                    )
                )
            } else {
                ModelCreator.loadDataMusic(
                    mediaRepo.getAllSongsFromAlbum(
                        context, "DESC", sortType
                    )
                )
            }
        } else {
            ModelCreator.loadDataMusic(
                mediaRepo.getAllSongsFromAlbum(
                    context, sortOrder, sortType, albumSet = album, artistSet = artist
                )
            )
        }
    }


    /**
     * Unlike the list methods above, sortOrder goes to the repository as given, with no "left"
     * mapping, and the returned list may hold null entries.
     */
    fun getAllAudioAlbums(context: Context, sortOrder: String, choice: Int): List<Album?> {
        return mediaRepo.getAllAudiosAlbums(context, sortOrder, choice)
    }

    fun getAllAudioArtist(context: Context, sortOrder: String, choice: Int): List<Artist?> {
        return mediaRepo.getAllAudiosArtists(context, sortOrder, choice)
    }

    /**
     * Here ModelCreator.loadDataFolder does the ordering. The repository gets only the context,
     * while the order string and sortType go to loadDataFolder.
     */
    fun getAllVideoFolders(
        context: Context, sortOrder: String, sortType: Int
    ): List<FoldersModelClass> {
        return if (sortOrder.isNotEmpty()) {
            if (sortOrder == "left") {
                ModelCreator.loadDataFolder(
                    mediaRepo.getAllVideoFolders(
                        context
                    ), "ASC", sortType
                )
            } else {
                ModelCreator.loadDataFolder(
                    mediaRepo.getAllVideoFolders(context),
                    "DESC",
                    sortType
                )
            }
        } else {
            ModelCreator.loadDataFolder(
                mediaRepo.getAllVideoFolders(context),
                "ASC",
                1
            )
        }
    }


    fun playMedia(context: Context, uri: Uri, position: Int) {

    }

    /**
     * Opens PlayerActivity with extras under the keys "Position", "Shuffle" and "isStream", which
     * the activity must read by the same names. No FLAG_ACTIVITY_NEW_TASK is added, and Android
     * requires that flag when starting an activity from a non-Activity context, so context should
     * be an Activity.
     */
    fun playMediaItem(
        context: Context, pos: Int, shuffle: Boolean = false, streaming: Boolean = false
    ) {
        val intent = Intent(context, PlayerActivity::class.java)
        intent.putExtra("Position", pos)
        intent.putExtra("Shuffle", shuffle)
        intent.putExtra("isStream", streaming)
        context.startActivity(intent)
    }

    /********** Video Favorites **********/

    fun createFavoriteVideos(
        mediaTitle: String,
        mediaUri: String,
        mediaDuration: String,
        mediaSize: String,
        mediaDate: String,
        mediaQuality: String,
        mediaResolution: String
    ) {
        // Stores the seven values as given. No existence check is made here;
        // checkVideoAlreadyExist is a separate call.
        mediaRepo.createFavoriteVideos(
            mediaTitle, mediaUri, mediaDuration, mediaSize, mediaDate, mediaQuality, mediaResolution
        )
    }

    /**
     * Only the title is passed to the repository for the lookup.
     */
    fun checkVideoAlreadyExist(mediaTitle: String): Boolean {
        return mediaRepo.checkVideoAlreadyExist(mediaTitle)
    }

    /**
     * Each of these getters reads the repository property again on every access, so whether the
     * same LiveData comes back depends on the repository.
     */
    val allFavVideosFromDB: LiveData<List<VideosModelClassEntity>> get() {
        return mediaRepo.allFavVideos
    }

    val alFavVideosSortedByNameAndASC: LiveData<List<VideosModelClassEntity>> get() {
        return mediaRepo.alFavVideosSortedByNameASC
    }

    val alFavVideosSortedByNameDESC: LiveData<List<VideosModelClassEntity>> get() {
        return mediaRepo.alFavVideosSortedByNameDESC
    }

    val alFavVideosSortedByDateASC: LiveData<List<VideosModelClassEntity>> get() {
        return mediaRepo.alFavVideosSortedByDateASC
    }

    val alFavVideosSortedByDateDESC: LiveData<List<VideosModelClassEntity>> get() {
        return mediaRepo.alFavVideosSortedByDateDESC
    }

    val alFavVideosSortedBySizeASC: LiveData<List<VideosModelClassEntity>> get() {
        return mediaRepo.alFavVideosSortedBySizeASC
    }

    val alFavVideosSortedBySizeDESC: LiveData<List<VideosModelClassEntity>> get() {
        return mediaRepo.alFavVideosSortedBySizeDESC
    }

    /********** Audio Favorites **********/

    val alFavAudiosSortedByNameAndASC: LiveData<List<AudioFavModel>> get() {
        return mediaRepo.alFavAudiosSortedByNameASC
    }

    val alFavAudiosSortedByNameDESC: LiveData<List<AudioFavModel>> get() {
        return mediaRepo.alFavAudiosSortedByNameDESC
    }

    val alFavAudiosSortedByDateASC: LiveData<List<AudioFavModel>> get() {
        return mediaRepo.alFavAudiosSortedByDateASC
    }

    val alFavAudiosSortedByDateDESC: LiveData<List<AudioFavModel>> get() {
        return mediaRepo.alFavAudiosSortedByDateDESC
    }

    val alFavAudiosSortedBySizeASC: LiveData<List<AudioFavModel>> get() {
        return mediaRepo.alFavAudiosSortedBySizeASC
    }

    val alFavAudiosSortedBySizeDESC: LiveData<List<AudioFavModel>> get() {
        return mediaRepo.alFavAudiosSortedBySizeDESC
    }

    fun getAllFavVideosByDesFromDB(): LiveData<List<VideosModelClassEntity>> {
        return mediaRepo.allFavVideosByDes
    }

    /**
     * Reads the playlist sort preferences from the repository and lets ModelCreator order tempList
     * by them.
     */
    @Throws(IOException::class)
    fun getAllPlaylists(tempList: List<PlaylistModelEntity>): List<PlaylistModelClass> {
        // Copies the preference map once into a local that shadows the property, so both keys come
        // from the same map. A non-empty map must hold "itemCheck" as an integer string: a missing
        // key throws from !!, and a non-number throws NumberFormatException. A "check" of "left"
        // gives "ASC"; any other value, including a missing key, gives "DESC".
        val playlistSortPrefs = playlistSortPrefs
        return if (playlistSortPrefs.isNotEmpty()) {
            if (playlistSortPrefs["check"] == "left") {
                ModelCreator.loadDataVideoPlaylist(
                    tempList, "ASC", playlistSortPrefs["itemCheck"]!!.toInt()
                )
            } else {
                ModelCreator.loadDataVideoPlaylist(
                    tempList,
                    "DESC",
                    playlistSortPrefs["itemCheck"]!!.toInt()
                )
            }
        } else {
            // An empty preference map falls back to "ASC" with type 1.
            ModelCreator.loadDataVideoPlaylist(tempList, "ASC", 1)
        }
    }

    /**
     * The video favorite is removed by name alone.
     */
    fun deleteVideoFromDB(mediaName: String) {
        mediaRepo.deleteVideoFromDB(mediaName)
    }

    fun renameVideoFavItem(oldTitle: String, newTitle: String) {
        // Logs the same fixed debug line on every call before forwarding the rename.
        Log.d("renameVideoFavItem", "renameVideoFavItem: 1")
        mediaRepo.renameVideoFavItem(oldTitle, newTitle)
    }

    /**
     * The private key, questions, theme and sort-preference accessors below forward straight to
     * repository properties. Each setter hands over a whole map rather than merging keys into the
     * stored one.
     */
    fun getPrivateKey(): HashMap<String, Int> {
        return mediaRepo.privateKey
    }

    fun setPrivateKey(pk: HashMap<String, Int>) {
        mediaRepo.privateKey = pk
    }

    fun getPrivateQuestions(): HashMap<String, String> {
        return mediaRepo.privateQuestions
    }

    fun setPrivateQuestions(pk: HashMap<String, String>) {
        mediaRepo.privateQuestions = pk
    }

    var theme: HashMap<String, String>
        get() = mediaRepo.theme
        set(pk) {
            mediaRepo.theme = pk
        }

    /**
     * Sort preferences are string-to-string maps. getAllPlaylists shows the playlist shape:
     * "check" holds the direction and "itemCheck" the sort type number.
     */
    var videoSortPrefs: HashMap<String, String>
        get() = mediaRepo.videoSortPrefs
        set(pk) {
            mediaRepo.videoSortPrefs = pk
        }

    var audioSortPrefs: HashMap<String, String>
        get() = mediaRepo.audioSortPrefs
        set(pk) {
            mediaRepo.audioSortPrefs = pk
        }


    var folderSortPrefs: HashMap<String, String>
        get() = mediaRepo.folderSortPrefs
        set(pk) {
            mediaRepo.folderSortPrefs = pk
        }

    var playlistSortPrefs: HashMap<String, String>
        get() = mediaRepo.playlistSortPrefs
        set(pk) {
            mediaRepo.playlistSortPrefs = pk
        }

    var privateVideoSortPrefs: HashMap<String, String>
        get() = mediaRepo.privateVideoSortPrefs
        set(pk) {
            mediaRepo.privateVideoSortPrefs = pk
        }

    var playlistVideoSortPrefs: HashMap<String, String>
        get() = mediaRepo.playlistVideoSortPrefs
        set(pk) {
            mediaRepo.playlistVideoSortPrefs = pk
        }

    var folderVideoSortPrefs: HashMap<String, String>
        get() = mediaRepo.folderVideoSortPrefs
        set(pk) {
            mediaRepo.folderVideoSortPrefs = pk
        }


    /********** Audio Favorite Table **********/

    fun createFavItem(
        title: String,
        album: String,
        artist: String,
        uri: String,
        duration: String,
        size: String,
        date: String,
        quality: String
    ) {
        // Stores the eight values as given without looking for an existing entry; checkFavItem is
        // the separate check.
        mediaRepo.createFavItem(title, album, artist, uri, duration, size, date, quality)
    }

    val allFavItems: LiveData<List<AudioFavModel>> get() {
        return mediaRepo.allFavItems
    }

    fun deleteAllFavItems() {
        mediaRepo.deleteAllFavItems()
    }

    /**
     * Audio favorites are matched by title and artist together, while the video favorite delete
     * above uses the name alone.
     */
    fun deleteFavItem(favTitle: String, favArtist: String) {
        mediaRepo.deleteFavItem(favTitle, favArtist)
    }

    /**
     * Renames by the old title alone; no artist is passed, unlike delete and check.
     */
    fun renameFavItem(oldTitle: String, newTitle: String) {
        mediaRepo.renameFavItem(oldTitle, newTitle)
    }

    fun checkFavItem(title: String, artist: String): Boolean {
        return mediaRepo.checkFavItem(title, artist)
    }

    /********** Cached media lists **********/

    fun fetchAllVideos(): List<VideosModelClass> = fetchAllVideos

    /**
     * fetchAllVideos() returns this cache list itself, not a copy. Replacing the contents in place
     * keeps the list object the same. Passing the list from fetchAllVideos() back in leaves the
     * cache empty, because clear runs on that same object before addAll copies from it.
     */
    fun setAllVideos(videos: List<VideosModelClass>) {
        fetchAllVideos.clear()
        fetchAllVideos.addAll(videos)
    }

    fun fetchAllAudios(): List<MusicModelClass> = fetchAllAudios

    /**
     * Follows the same clear-then-add rule as setAllVideos, including the empty result when given
     * the cache list itself.
     */
    fun setAllAudios(audios: List<MusicModelClass>) {
        fetchAllAudios.clear()
        fetchAllAudios.addAll(audios)
    }

    fun fetchAllAudioAlbums(): List<Album> = fetchAllAudioAlbums

    fun setAllAudioAlbums(albums: List<Album>) {
        fetchAllAudioAlbums.clear()
        fetchAllAudioAlbums.addAll(albums)
    }

    fun fetchAllAudioArtist(): List<Artist> = fetchAllAudioArtist

    fun setAllAudioArtist(artist: List<Artist>) {
        fetchAllAudioArtist.clear()
        fetchAllAudioArtist.addAll(artist)
    }

    fun fetchAllFolders(): List<FoldersModelClass> = allFolders

    /**
     * This list is the one sortFolders reorders, so the order set here holds until the next sort.
     */
    fun setAllFolders(videos: List<FoldersModelClass>) {
        allFolders.clear()
        allFolders.addAll(videos)
    }


    /********** Function to sort Folders **********/

    fun sortFolders(
        sortType: SortType,
        sortOrder: SortOrder,
        sortedFolders: (List<FoldersModelClass>) -> Unit
    ) {
        // Sorting and the callback both run on Main. Name and date sorts
        // reorder allFolders in place and are stable, so ties keep their earlier order. The size
        // sort builds a new list and reassigns the field. Through the Pair, each size string is
        // converted once before sorting.
        viewModelScope.launch(Dispatchers.Main) {
            when (sortType) {
                SortType.NAME -> {
                    if (sortOrder == SortOrder.ASCENDING) {
                        if (this@MediaViewModel.allFolders.size > 1) {
                            // lowercase() makes the comparison ignore case: "apple", "Banana",
                            // "cherry" keep that order instead of "Banana" coming first.
                            this@MediaViewModel.allFolders.sortBy { it.folderTitle.lowercase() }
                        }
                    } else {
                        if (this@MediaViewModel.allFolders.size > 1) {
                            this@MediaViewModel.allFolders.sortByDescending { it.folderTitle.lowercase() }
                        }
                    }
                }

                // There is no size guard here, so even an empty or single-item list becomes a new
                // list. A folderSize that convertToKilobytes cannot read throws inside the
                // coroutine, and the callback is not called.
                SortType.SIZE -> {
                    if (sortOrder == SortOrder.ASCENDING) {
                        this@MediaViewModel.allFolders = this@MediaViewModel.allFolders.map { video ->
                            Pair(
                                video,
                                convertToKilobytes(video.folderSize)
                            )
                        }.sortedBy { it.second }.map { it.first }.toMutableList()
                    } else {
                        this@MediaViewModel.allFolders = this@MediaViewModel.allFolders.map { video ->
                            Pair(
                                video,
                                convertToKilobytes(video.folderSize)
                            )
                        }.sortedByDescending { it.second }.map { it.first }.toMutableList()
                    }
                }

                SortType.DATE -> {
                    if (sortOrder == SortOrder.ASCENDING) {
                        if (this@MediaViewModel.allFolders.size > 1) {
                            // folderDate is compared by its own natural order, without parseDate
                            // as the video date sort uses.
                            this@MediaViewModel.allFolders.sortBy { it.folderDate }
                        }
                    } else {
                        if (this@MediaViewModel.allFolders.size > 1) {
                            this@MediaViewModel.allFolders.sortByDescending { it.folderDate }
                        }
                    }
                }

                else -> {
                }
            }
            // The callback receives allFolders itself, not a copy. A sortType that no branch
            // matches leaves the order unchanged.
            withContext(Dispatchers.Main) {
                sortedFolders(this@MediaViewModel.allFolders)
            }
        }
    }

    /********** Function to sort Videos **********/

    fun sortVideos(
        sortType: SortType, sortOrder: SortOrder, sortedList: (List<VideosModelClass>) -> Unit
    ) {
        // Follows the same flow as sortFolders but on fetchAllVideos, except that the date sort
        // parses videoDate first.
        viewModelScope.launch(Dispatchers.Main) {
            when (sortType) {
                SortType.NAME -> {
                    if (sortOrder == SortOrder.ASCENDING) {
                        if (this@MediaViewModel.fetchAllVideos.size > 1) {
                            this@MediaViewModel.fetchAllVideos.sortBy { it.videoTitle.lowercase() }
                        }
                    } else {
                        if (this@MediaViewModel.fetchAllVideos.size > 1) {
                            this@MediaViewModel.fetchAllVideos.sortByDescending { it.videoTitle.lowercase() }
                        }
                    }
                }

                SortType.SIZE -> {
                    if (sortOrder == SortOrder.ASCENDING) {
                        // Example: "2 MB" becomes 2048 and "900 KB" stays 900, so ascending order
                        // puts the 900 KB video first.
                        this@MediaViewModel.fetchAllVideos = this@MediaViewModel.fetchAllVideos.map { video ->
                            Pair(
                                video,
                                convertToKilobytes(video.videoSize)
                            )
                        }.sortedBy { it.second }.map { it.first }.toMutableList()
                    } else {
                        this@MediaViewModel.fetchAllVideos = this@MediaViewModel.fetchAllVideos.map { video ->
                            Pair(
                                video,
                                convertToKilobytes(video.videoSize)
                            )
                        }.sortedByDescending { it.second }.map { it.first }.toMutableList()
                    }
                }

                SortType.DATE -> {
                    if (sortOrder == SortOrder.ASCENDING) {
                        if (this@MediaViewModel.fetchAllVideos.size > 1) {
                            // sortBy calls its selector on each comparison, so parseDate runs many
                            // times per video. A videoDate outside the parseDate pattern throws,
                            // and the callback is not called.
                            this@MediaViewModel.fetchAllVideos.sortBy { parseDate(it.videoDate) }
                        }
                    } else {
                        if (this@MediaViewModel.fetchAllVideos.size > 1) {
                            this@MediaViewModel.fetchAllVideos.sortByDescending { parseDate(it.videoDate) }
                        }
                    }
                }

                else -> {
                }
            }
            withContext(Dispatchers.Main) {
                sortedList(this@MediaViewModel.fetchAllVideos)
            }
        }
    }

    /********** Function to sort Playlist **********/

    fun sortPlaylist(
        playList: MutableList<PlaylistModelClass>, sortType: SortType, sortOrder: SortOrder
    ): List<PlaylistModelClass> {
        // Sorts the given list in place and returns that same object, so the caller's list changes
        // too. It runs synchronously with no coroutine, and the size sort compares playlistSize
        // directly rather than through convertToKilobytes.
        when (sortType) {
            SortType.NAME -> {
                if (sortOrder == SortOrder.ASCENDING) {
                    if (playList.size > 1) {
                        playList.sortBy { it.playlistTitle.lowercase() }
                    }
                } else {
                    if (playList.size > 1) {
                        playList.sortByDescending { it.playlistTitle.lowercase() }
                    }
                }
            }

            SortType.SIZE -> {
                if (sortOrder == SortOrder.ASCENDING) {
                    if (playList.size > 1) {
                        playList.sortBy { it.playlistSize }
                    }
                } else {
                    if (playList.size > 1) {
                        playList.sortByDescending { it.playlistSize }
                    }
                }
            }

            SortType.DATE -> {
                if (sortOrder == SortOrder.ASCENDING) {
                    if (playList.size > 1) {
                        playList.sortBy { it.playlistDate }
                    }
                } else {
                    if (playList.size > 1) {
                        playList.sortByDescending { it.playlistDate }
                    }
                }
            }

            else -> {
            }
        }
        // Returns the argument itself; a sortType that no branch matches returns it in its
        // original order.
        return playList
    }


    /********** Utils Functions **********/

    internal fun convertToKilobytes(size: String): Long {
        // The number before the unit may have a fraction. "3 MB" gives 3 * 1024 = 3072, "1.5 MB"
        // gives 1536, and "900 Bytes" gives 900 / 1024 = 0, so every size under 1 KB ties with
        // every other.
        val regex = "(\\d+(?:\\.\\d+)?)\\s*(Bytes|KB|MB|GB|TB)".toRegex()
        // find searches the whole string and takes the first match, so "Size: 2 GB" works. Units
        // are case-sensitive, so "2 mb" finds no match and throws IllegalArgumentException.
        val matchResult = regex.find(size) ?: throw IllegalArgumentException("Invalid size format")
        val (sizeStr, unit) = matchResult.destructured
        // The fraction is kept until the final toLong, which truncates toward zero: "1.7 KB" gives
        // 1.
        val sizeValue = sizeStr.toDouble()

        // Here, 1 KB = 1 Kilobyte, 1 MB = 1024 KB, 1 GB = 1024 MB, 1 TB = 1024 GB
        return when (unit) {
            "Bytes" -> sizeValue / 1024
            "KB" -> sizeValue
            "MB" -> sizeValue * 1024
            "GB" -> sizeValue * 1024 * 1024
            "TB" -> sizeValue * 1024 * 1024 * 1024
            else -> throw IllegalArgumentException("Unknown unit")
        }.toLong()
    }

    /**
     * Expects a day number, a full English month name and a four-digit year separated by spaces.
     * Locale.ENGLISH keeps month names English whatever the device locale is. Any other shape
     * makes LocalDate.parse throw DateTimeParseException. A new formatter is built on each call.
     */
    internal fun parseDate(dateString: String): LocalDate {
        val formatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH)
        return LocalDate.parse(dateString, formatter)
    }
}
