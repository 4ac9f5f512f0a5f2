/*
 * Feeds a RecyclerView with playlist rows from one of two sources: database playlists
 * (ModelPlayList) passed to loadData, or audio playlists that loadDataMusic builds from flat track
 * entries. Whether the music list is empty decides which list getItemCount and onBindViewHolder
 * read, so each loader clears the other source's list. The adapter-wide mode value, flipped by
 * changeOrientation, is returned as the view type of every position and picks list holders (1) or
 * grid holders (any other value). Each holder fills its binding's text, image and layout weights,
 * and row clicks go back through the three nullable callbacks along with the bound position.
 */
package com.android.ar.ruler.adapters.others

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.PlaylistFragmentRecyclerviewGriditemBinding
import com.android.ar.ruler.databinding.PlaylistFragmentRecyclerviewListitemBinding
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.room.models.PlaylistModelEntityMusic
import com.android.ar.ruler.room.models.PlaylistModelMusicClass
import com.android.ar.ruler.viewmodel.PlayListFileDBModel
import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All three callbacks are optional; a null callback makes its click do nothing, and a null
 * long-click handler makes the long click report the event as not consumed.
 */
class PlaylistMainAdapter(
    private var onPlaylistClick: ((ModelPlayList) -> Unit)? = null,
    private var onPlaylistDetailsClick: ((Int,ModelPlayList) -> Boolean)? = null,
    private var onPlaylistLongClick: ((Int,ModelPlayList) -> Boolean)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only by loadData; grid holders in database mode fill in their content only once this is
     * non-null.
     */
    private var playlistViewModel: PlayListFileDBModel? = null
    /**
     * Database rows shown while the music list is empty; also exposed read-only through
     * playlistList.
     */
    private var applicationListPlaylist: MutableList<ModelPlayList> = ArrayList()
    /**
     * A non-empty list here means music mode, which overrides applicationListPlaylist in
     * getItemCount and onBindViewHolder.
     */
    internal var applicationListPlaylistMusic: MutableList<PlaylistModelMusicClass> = ArrayList()
    /**
     * 1 selects the list layout and any other value the grid layout; the adapter starts in list
     * layout.
     */
    private var mode = 1

    /**
     * viewType is always the current mode, so every holder created after a mode change uses the
     * new layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            PlaylistViewHolderListSelection(PlaylistFragmentRecyclerviewListitemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        } else {
            PlaylistViewHolderGridSelection(PlaylistFragmentRecyclerviewGriditemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }
    }

    /**
     * Listeners capture the bound position and index the list only when clicked, so they use the
     * list as it is at click time. Any exception inside the try, such as an out-of-range index, is
     * swallowed and leaves the holder with whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is PlaylistViewHolderListSelection) {
            try {
                // Database mode: binds the row and wires all three callbacks.
                if (applicationListPlaylistMusic.isEmpty()) {
                    holder.bindView(applicationListPlaylist[position])
                    holder.itemView.findViewById<ImageView>(R.id.playlistDetailIV).setOnClickListener {
                        onPlaylistDetailsClick?.invoke(position,applicationListPlaylist[position])
                    }
                    holder.itemView.setOnClickListener {
                        onPlaylistClick?.invoke(applicationListPlaylist[position])
                    }
                    // Consumes the long click only when a callback exists and returns true.
                    holder.itemView.setOnLongClickListener { onPlaylistLongClick?.invoke(position, applicationListPlaylist[position]) == true }
                }
                else{
                    // Music mode: the text comes from the music entry, but both clicks look up
                    // applicationListPlaylist at the same index. They fire only when a database
                    // playlist exists there, and no long-click listener is set in this mode.
                    holder.bindViewMusic(applicationListPlaylistMusic[position])
                    holder.itemView.findViewById<ImageView>(R.id.playlistDetailIV).setOnClickListener {
                        applicationListPlaylist.getOrNull(position)?.let { onPlaylistDetailsClick?.invoke(position, it) }
                    }
                    holder.itemView.setOnClickListener {
                        applicationListPlaylist.getOrNull(position)?.let { onPlaylistClick?.invoke(it) }

                    }
                }
            }catch (exp : Exception){
            }
        }
        else if (holder is PlaylistViewHolderGridSelection) {
            try {
                if (applicationListPlaylistMusic.isEmpty()) {
                    // The grid binds a database row only after loadData has supplied the view
                    // model; the listeners below are wired either way.
                    if (playlistViewModel != null) {
                        holder.bindView(applicationListPlaylist[position])
                    }
                    holder.itemView.findViewById<ImageView>(R.id.playlistDetailIV).setOnClickListener {
                        onPlaylistDetailsClick?.invoke(position,applicationListPlaylist[position])
                    }
                    holder.itemView.setOnClickListener {
                        onPlaylistClick?.invoke(applicationListPlaylist[position])
                    }
                    holder.itemView.setOnLongClickListener { onPlaylistLongClick?.invoke(position, applicationListPlaylist[position]) == true }
                }
                else{
                    holder.bindViewMusic(applicationListPlaylistMusic[position])
                    holder.itemView.findViewById<ImageView>(R.id.playlistDetailIV).setOnClickListener {
                        applicationListPlaylist.getOrNull(position)?.let { onPlaylistDetailsClick?.invoke(position, it) }
                    }
                    holder.itemView.setOnClickListener {
                        applicationListPlaylist.getOrNull(position)?.let { onPlaylistClick?.invoke(it) }
                    }
                }
            } catch (exp: Exception) {
            }
        }
    }

    /**
     * Every position reports the same type, so a list never mixes layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return mode
    }

    /**
     * The id is just the position, so it changes whenever rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * pos 1 switches to grid (mode 2) and pos 2 to list (mode 1); any other value leaves mode
     * unchanged. Nothing is notified here, so existing holders keep their layout until the caller
     * refreshes the adapter.
     */
    fun changeOrientation(pos : Int){
        when(pos){
            1 ->{
                mode = 2
                getItemViewType(mode)
            }
            2 ->{
                mode = 1
                getItemViewType(mode)
            }
        }
    }

    /**
     * Music mode wins whenever it has rows; with both lists empty the count is 0.
     */
    override fun getItemCount(): Int {
        return if (applicationListPlaylistMusic.isEmpty()) applicationListPlaylist.size else applicationListPlaylistMusic.size
    }

    /**
     * Replaces all rows with tempList, hands them to ModelCreator (as the other lists do) and leaves
     * music mode.
     */
    fun loadData(tempList : MutableList<ModelPlayList>, playlistViewModel: PlayListFileDBModel) {
        this.playlistViewModel = playlistViewModel
        // Clearing the music list first puts the adapter back in database mode, since getItemCount
        // keys off its emptiness.
        applicationListPlaylistMusic.clear()
        applicationListPlaylist.clear()
        applicationListPlaylist.addAll(tempList)
        // Assigns the caller's list itself, not the adapter's internal copy.
        ModelCreator.playlist = tempList
        this.notifyDataSetChanged()
    }

    // Groups consecutive entries sharing a playlist title into one playlist item
    fun loadDataMusic(tempList: MutableList<PlaylistModelEntityMusic>) {
        // The database rows are cleared at once, but the music rows only change after the
        // background work finishes. This try covers only the launch; an exception thrown inside
        // the coroutine is not caught by it.
        try {
            applicationListPlaylist.clear()
            var musList = arrayListOf<MusicModelClass>()
            val playlists = mutableListOf<PlaylistModelMusicClass>()
            var size = 0
            var count = 0
            var index = 0
            // Grouping runs on the IO dispatcher. Entries with the same title are merged only when
            // they are adjacent, so the caller must pass them sorted or grouped by playlist title.
            CoroutineScope(Dispatchers.IO).launch {
                // An empty tempList goes to the else branch, builds no playlists, clears the music
                // list and leaves an empty database list, so the adapter shows 0 rows.
                if (tempList.size == 1) {
                    musList.add(
                        MusicModelClass(
                            null,
                            tempList[0].audioTitle,
                            tempList[0].audioAlbum,
                            tempList[0].audioArtist,
                            Uri.parse(tempList[0].audioUri),
                            tempList[0].audioSize,
                            tempList[0].audioDuration,
                            tempList[0].audioType,
                            tempList[0].audioDate
                        )
                    )
                    // The size text keeps the integer before the first space, so "12 MB" becomes
                    // "12 mb"; a value like "3.5 MB" makes toInt throw.
                    playlists.add(
                        PlaylistModelMusicClass(
                            tempList[0].playListTitle,
                            "${tempList[0].audioSize.substringBefore(" ").toInt()} mb",
                            "1 Audio/s",
                            tempList[0].audioDuration,
                            musList
                        )
                    )
                } else {
                    for (music in tempList) {
                        // index follows the loop's position so the next entry can be compared.
                        // Example: titles A, A, B with sizes "3 MB", "4 MB", "5 MB" give A as "7
                        // mb", "2 Audio/s" and B as "5 mb", "1 Audio/s".
                        if (index < tempList.size - 1 && music.playListTitle == tempList[index + 1].playListTitle) {
                            size += music.audioSize.substringBefore(" ").toInt()
                            count++
                            index++
                            musList.add(
                                MusicModelClass(
                                    null,
                                    music.audioTitle,
                                    music.audioAlbum,
                                    music.audioArtist,
                                    Uri.parse(music.audioUri),
                                    music.audioSize,
                                    music.audioDuration,
                                    music.audioType,
                                    music.audioDate
                                )
                            )
                        } else {
                            // Last entry of a run: it closes the group. The duration stored is
                            // this entry's own audioDuration, not a sum over the run.
                            count++
                            size += music.audioSize.substringBefore(" ").toInt()
                            musList.add(
                                MusicModelClass(
                                    null,
                                    music.audioTitle,
                                    music.audioAlbum,
                                    music.audioArtist,
                                    Uri.parse(music.audioUri),
                                    music.audioSize,
                                    music.audioDuration,
                                    music.audioType,
                                    music.audioDate
                                )
                            )
                            playlists.add(
                                PlaylistModelMusicClass(
                                    music.playListTitle,
                                    "$size mb",
                                    "$count Audio/s",
                                    music.audioDuration,
                                    musList
                                )
                            )
                            // count, size and the song list restart so the next run is totalled on its
                            // own.
                            index++
                            count = 0
                            size = 0
                            musList = arrayListOf()
                        }
                    }
                }
                // The adapter's list is replaced and notified only on the main thread, where
                // RecyclerView reads it.
                withContext(Dispatchers.Main) {
                    applicationListPlaylistMusic.clear()
                    applicationListPlaylistMusic.addAll(playlists)
                    notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Returns the live internal list, so later loads show through this view.
     */
    val playlistList: List<ModelPlayList>
        get() = applicationListPlaylist

    /**
     * Only rebinds rows; the renamed values must already be in the list's objects.
     */
    fun renamePlaylist() {
        this.notifyDataSetChanged()
    }

    /**
     * Holds the list layout, which shows title, file count, total duration, folder size and a
     * cover image.
     */
    class PlaylistViewHolderListSelection(private val binding: PlaylistFragmentRecyclerviewListitemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(itemModel: ModelPlayList) {
            try {
                binding.apply {
                    // Holders are recycled, so the weights are reset before the first row and the
                    // first image are widened again below.
                    setDefaultParams()
                    val count = when {
                        itemModel.total_files < 1 -> -1
                        itemModel.total_files == 1L -> 0
                        else -> 1
                    }
                    val paramTwo1 = LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f
                    )
                    val paramTwo2 = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0, 2.0f
                    )
                    // Weight 2 against the second row's 1 gives the first image row two thirds of
                    // the height.
                    playList1LL.layoutParams = paramTwo2
                    PlaylistRVIV1.layoutParams = paramTwo1

                    // A playlist with no files always shows the placeholder; otherwise the icon
                    // path is loaded, falling back to the placeholder on error.
                    if (itemModel.total_files.toInt() == 0) {
                        Glide.with(binding.root.context)
                            .load(R.drawable.playlist_placeholder)
                            .placeholder(R.drawable.playlist_placeholder)
                            .error(R.drawable.playlist_placeholder)
                            .into(imgPlaylist)
                    } else {
                        Glide.with(binding.root.context).load(itemModel!!.playlist_icon_path)
                            .placeholder(R.drawable.playlist_placeholder)
                            .error(R.drawable.playlist_placeholder).into(imgPlaylist)
                    }
                    Log.d("bindView", "bindView 33: " + itemModel!!.playlist_duration)
                    val playlistDurationFormat = formatDuration(itemModel.playlist_duration)
                    Log.d("bindView", "bindView 44: $playlistDurationFormat")
                    PlaylistTitleRVTV.text = itemModel.name

                    // Every branch produces "<n> Video/s", e.g. "0 Video/s" or "5 Video/s".
                    playlistSizeRVTV.text = (if (itemModel.total_files
                            .toInt() == 0
                    ) itemModel.total_files.toString() + " Video/s" else if (itemModel.total_files
                            .toInt() == 1
                    ) itemModel.total_files.toString() + " Video/s" else itemModel.total_files
                        .toString() + " Video/s")


                    // The view named for the count gets the duration text, and
                    // playlistDurationRVTV gets the folder size.
                    playlistVideoCountRVTV.text = playlistDurationFormat
                    val playlistFolderSize = itemModel.folderSize
                    val formattedSize = convertBytesToSize(playlistFolderSize)
                    val playlistSize = formattedSize.first
                    val playlistSizeUnit = formattedSize.second
                    playlistDurationRVTV.text = "$playlistSize $playlistSizeUnit"

                }
            } catch (exp: Exception) {
            }
        }

        /**
         * Example: 3,725,000 ms gives seconds 5, minutes 62 % 60 = 2 and hours 1, so "1h2m5s";
         * values under a minute give only seconds, such as "45s".
         */
        private fun formatDuration(durationInMillis: Long): String {
            val seconds = (durationInMillis / 1000) % 60
            val minutes = (durationInMillis / (1000 * 60)) % 60
            val hours = (durationInMillis / (1000 * 60 * 60))
            return when {
                hours > 0 -> "${hours}h${minutes}m${seconds}s"
                minutes > 0 -> "${minutes}m${seconds}s"
                else -> "${seconds}s"
            }
        }

        /**
         * Uses 1024-based steps, e.g. 1536 bytes gives ("1.50", "KB") and 500 gives ("500",
         * "Bytes"). format uses the default locale, so the decimal separator can be a comma.
         */
        private fun convertBytesToSize(sizeInBytes: Long): Pair<String, String> {
            val kb = 1024.0
            val mb = kb * kb
            val gb = kb * mb
            return when {
                sizeInBytes < kb -> "$sizeInBytes" to "Bytes"
                sizeInBytes < mb -> "%.2f".format(sizeInBytes / kb) to "KB"
                sizeInBytes < gb -> "%.2f".format(sizeInBytes / mb) to "MB"
                sizeInBytes < (kb * gb) -> "%.2f".format(sizeInBytes / gb) to "GB"
                else -> "%.2f".format(sizeInBytes / (kb * gb)) to "TB"
            }
        }

        /**
         * Copies the prebuilt strings only; the image and weights are not touched, so a recycled
         * holder keeps the ones from its earlier bind.
         */
        fun bindViewMusic(itemModel: PlaylistModelMusicClass) {
            try {
                binding.apply {
                    PlaylistTitleRVTV.text = itemModel.playlistTitle
                    playlistSizeRVTV.text = itemModel.playlistSize
                    playlistVideoCountRVTV.text = itemModel.playlistAudCount
                    playlistDurationRVTV.text = itemModel.playlistDuration
                }
            } catch (exp: Exception) {
            }
        }

        private fun convertToKilobytes(size: String): Long {
            val regex = "(\\d+)\\s*(Bytes|KB|MB|GB|TB)".toRegex()
            val matchResult = regex.find(size) ?: throw IllegalArgumentException("Invalid size format")
            val (value, unit) = matchResult.destructured

            return when (unit) {
                "Bytes" -> value.toLong() / 1024
                "KB" -> value.toLong()
                "MB" -> value.toLong() * 1024
                "GB" -> value.toLong() * 1024 * 1024
                "TB" -> value.toLong() * 1024 * 1024 * 1024
                else -> throw IllegalArgumentException("Unknown unit")
            }
        }

        /**
         * Gives all four images width 0 with weight 1 and both rows height 0 with weight 1, which
         * splits space evenly. One LayoutParams instance is shared by the views of each kind.
         */
        fun setDefaultParams() {
            try {
                with(binding){
                    val paramTwo = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                    PlaylistRVIV1.layoutParams = paramTwo
                    PlaylistRVIV2.layoutParams = paramTwo
                    PlaylistRVIV3.layoutParams = paramTwo
                    PlaylistRVIV4.layoutParams = paramTwo
                    val paramTworow = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f)
                    playList1LL.layoutParams = paramTworow
                    playList2LL.layoutParams = paramTworow
                }
            } catch (exp: Exception) {
            }
        }
    }

    /**
     * Holds the grid layout, which shows only the title, file count and a center-cropped cover
     * image.
     */
    class PlaylistViewHolderGridSelection(private val binding: PlaylistFragmentRecyclerviewGriditemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Follows the same weight and image steps as the list holder, but uses the grid
         * placeholder and center-crops the image.
         */
        fun bindView(itemModel: ModelPlayList) {
            try {
                binding.apply {
                    setDefaultParams()
                    val count = when {
                        itemModel.total_files < 1 -> -1
                        itemModel.total_files == 1L -> 0
                        else -> 1
                    }
                    val paramTwo1 = LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f
                    )
                    val paramTwo2 = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0, 2.0f
                    )
                    playList1LL.layoutParams = paramTwo2
                    PlaylistRVIV1.layoutParams = paramTwo1

                    if (itemModel.total_files.toInt() == 0) {
                        Glide.with(binding.root.context)
                            .load(R.drawable.playlist_placeholder_grid)
                            .centerCrop()
                            .placeholder(R.drawable.playlist_placeholder_grid)
                            .error(R.drawable.playlist_placeholder_grid)
                            .into(imgPlaylist)
                    } else {
                        Glide.with(binding.root.context).load(itemModel!!.playlist_icon_path)
                            .centerCrop()
                            .placeholder(R.drawable.playlist_placeholder_grid)
                            .error(R.drawable.playlist_placeholder_grid).into(imgPlaylist)
                    }
                    PlaylistTitleRVTV.text = itemModel.name

                    // Every branch yields "<n> Video/s".
                    playlistVideoCountRVTV.text = (if (itemModel.total_files
                            .toInt() == 0
                    ) itemModel.total_files.toString() + " Video/s" else if (itemModel.total_files
                            .toInt() == 1
                    ) itemModel.total_files.toString() + " Video/s" else itemModel.total_files
                        .toString() + " Video/s")
                }
            } catch (exp: Exception) {
            }
        }

        /**
         * Only the title and the "<n> Audio/s" text are set; size and duration are not shown in
         * the grid.
         */
        fun bindViewMusic(itemModel: PlaylistModelMusicClass) {
            try {
                binding.apply {
                    PlaylistTitleRVTV.text = itemModel.playlistTitle
                    playlistVideoCountRVTV.text = itemModel.playlistAudCount
                }
            } catch (exp: Exception) {
            }
        }

        /**
         * Resets the grid's images and rows to equal weights before bindView widens the first of
         * each.
         */
        private fun setDefaultParams() {
            try {
                with(binding){
                    val paramTwo = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                    PlaylistRVIV1.layoutParams = paramTwo
                    PlaylistRVIV2.layoutParams = paramTwo
                    PlaylistRVIV3.layoutParams = paramTwo
                    PlaylistRVIV4.layoutParams = paramTwo
                    val paramTwoOne = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f)
                    playList1LL.layoutParams = paramTwoOne
                    playList2LL.layoutParams = paramTwoOne
                }
            } catch (exp: Exception) {
            }
        }
    }
}
