/*
 * Shows playlist rows in a RecyclerView in one of two modes: rows come from the music list
 * whenever it is non-empty, and otherwise from the playlist list. loadData and loadDataMusic
 * switch modes by clearing one list and filling or scheduling the other, then call
 * notifyDataSetChanged. onBindViewHolder and getItemCount apply the same emptiness test, so the
 * row count and the binding always follow the same list. Clicks on any row go to the optional
 * constructor callback, which gets a copy of the playlist list and the row position.
 */
package com.android.ar.ruler.adapters.others

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.PlaylistHistoryItemBinding
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.PlaylistModelMusicClass
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When onPlaylistClick is null, row clicks do nothing because the invoke is null-safe.
 */
class PlaylistHistoryDialogAdapter( private var onPlaylistClick: ((MutableList<ModelPlayList>, Int) -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var applicationListPlaylist: List<ModelPlayList>
    private lateinit var applicationListPlaylistMusic: List<PlaylistModelMusicClass>

    init {
        applicationListPlaylist = emptyList()
        applicationListPlaylistMusic = emptyList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PlaylistHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaylistViewHolderListSelection(binding)
    }


    /**
     * The mode is picked on each bind. For example, with three playlists and an empty music list,
     * getItemCount returns 3 and each row goes through bindView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (applicationListPlaylistMusic.isEmpty()) {
            if (holder is PlaylistViewHolderListSelection) {
                holder.bindView(applicationListPlaylist[position])
            }
            holder.itemView.setOnClickListener {
                // The listener keeps the position from bind time. toMutableList hands the callback
                // a new list, so changes the callback makes do not reach the adapter's list.
                onPlaylistClick?.invoke(applicationListPlaylist.toMutableList(), position)
            }
        } else {
            if (holder is PlaylistViewHolderListSelection) {
                holder.bindViewMusic(applicationListPlaylistMusic[position])
            }
            holder.itemView.setOnClickListener {
                onPlaylistClick?.invoke(applicationListPlaylist.toMutableList(), position)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (applicationListPlaylistMusic.isEmpty()) applicationListPlaylist.size else applicationListPlaylistMusic.size
    }

    class PlaylistViewHolderListSelection(private val binding: PlaylistHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(itemModel: ModelPlayList) {

            Log.d("PlaylistViewHolderListSelection", "bindView: ${itemModel.total_files}")
            val binding = binding
            // Holders are recycled, so every weight is reset to 1 before the first image cell and
            // first row get weight 2. Without the reset, values from an earlier bind would carry
            // over.
            setDefaultParams()
            val comparison = itemModel.total_files.compareTo(1L)
            val layoutParamsLL = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0F)
            val layoutParamsLLParent = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2.0F)

            binding.playList1LL.layoutParams = layoutParamsLLParent
            binding.PlaylistRVIV1.layoutParams = layoutParamsLL

            // A playlist with zero files always shows the placeholder drawable and never tries to
            // load its icon path.
            if (itemModel.total_files.toInt() == 0) {
                Glide.with(binding.root.context).load(R.drawable.playlist_placeholder)
                    .placeholder(R.drawable.playlist_placeholder).error(R.drawable.playlist_placeholder).into(binding.imgPlaylist)

            } else {
                Glide.with(binding.root.context).load(itemModel.playlist_icon_path)
                    .placeholder(R.drawable.playlist_placeholder).error(R.drawable.playlist_placeholder).into(binding.imgPlaylist)
            }

            binding.PlaylistTitleRVTV.text = itemModel.name
            binding.playlistSizeRVTV.text = itemModel.playlist_duration.toString()
            binding.playlistVideoCountRVTV.text = itemModel.total_files.toString()
            // Counts of 0 and 1 get the singular label, so 1 gives "1 Video" and 5 gives "5
            // Videos".
            binding.playlistDurationRVTV.text = "${itemModel.total_files}" + if (itemModel.total_files.toInt() == 0 || itemModel.total_files.toInt() == 1)
                " Video" else " Videos"
        }

        /**
         * Only the four text fields are set here. The image and layout params keep whatever an
         * earlier bind left on the recycled view.
         */
        fun bindViewMusic(itemModel: PlaylistModelMusicClass) {

            Log.d("PlaylistViewHolderListSelection", "bindView 001: ${itemModel.playlistTitle}")
            val binding = binding

            binding.PlaylistTitleRVTV.text = itemModel.playlistTitle
            binding.playlistSizeRVTV.text = itemModel.playlistSize
            binding.playlistVideoCountRVTV.text = itemModel.playlistAudCount
            binding.playlistDurationRVTV.text = itemModel.playlistDuration
        }

        /**
         * One LayoutParams instance is shared by all four image cells, and one other instance by
         * both rows.
         */
        fun setDefaultParams() {
            val weight = 1F
            val layoutParamsLL = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight)
            val layoutParamsLLParent = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, weight)

            binding.PlaylistRVIV1.layoutParams = layoutParamsLL
            binding.PlaylistRVIV2.layoutParams = layoutParamsLL
            binding.PlaylistRVIV3.layoutParams = layoutParamsLL
            binding.PlaylistRVIV4.layoutParams = layoutParamsLL

            binding.playList1LL.layoutParams = layoutParamsLLParent
            binding.playList2LL.layoutParams = layoutParamsLLParent
        }
    }

    /**
     * The music list is cleared so that onBindViewHolder and getItemCount fall back to the
     * playlist list.
     */
    fun loadData(tempList: List<ModelPlayList>) {
        applicationListPlaylistMusic = emptyList()
        applicationListPlaylistMusic = emptyList()
        this.applicationListPlaylist = tempList
        notifyDataSetChanged()
    }

    /**
     * The playlist list is cleared at once, but the music list is replaced only later on the main
     * thread. If the music list was empty, the adapter reports zero rows until then. The tempList
     * argument is not read.
     */
    fun loadDataMusic(tempList: List<ModelPlayList>) {
        applicationListPlaylist = emptyList()
        val applicationListPlaylistMusicNEW: ArrayList<PlaylistModelMusicClass> = arrayListOf()
        val tempArr: ArrayList<PlaylistModelMusicClass> = arrayListOf()
        CoroutineScope(Dispatchers.IO).launch {
            // List updates must happen on the main thread
            withContext(Dispatchers.Main) {
                applicationListPlaylistMusic = applicationListPlaylistMusicNEW
                notifyDataSetChanged()
            }
        }

    }

    /**
     * This returns the held list itself, not a copy. After loadDataMusic it is empty.
     */
    fun getPlaylistList(): List<ModelPlayList> {
        return applicationListPlaylist
    }

    /**
     * The id equals the position, so an item's id changes whenever it moves to another position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Only a full rebind happens here, so the new name must already be stored in the held list's
     * objects.
     */
    fun renamePlaylist() {
        notifyDataSetChanged()
    }

}
