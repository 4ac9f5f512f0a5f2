/*
 * One RecyclerView adapter shows audio tracks, albums or artists, each as a list or a grid, and
 * picks the layout from a single mode string rather than from each item. Callers set the mode with
 * setItemViewType and fill the matching list with loadData, loadAlbums or loadArtist. Each load
 * also stores its list in ModelCreator and redraws every row. getItemViewType and getItemCount
 * both read the mode, so all rows share one view type and the count comes from the list that mode
 * displays. Audio rows read filteredList, which filter narrows by title, and the saved query also
 * colours the matched text in audio list rows.
 */
package com.android.ar.ruler.adapters.audios

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.AlbumRvGridItemBinding
import com.android.ar.ruler.databinding.ArtistRvGridItemBinding
import com.android.ar.ruler.databinding.ArtistRvListItemBinding
import com.android.ar.ruler.databinding.AudiosFragmentRecyclerviewGriditemBinding
import com.android.ar.ruler.databinding.AudiosFragmentRecyclerviewListitemBinding
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.room.models.AlbumModelClass
import com.android.ar.ruler.room.models.ArtistModelClass
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.room.repositories.Album
import com.android.ar.ruler.room.repositories.Artist
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every callback is optional, and a null one makes that click do nothing. For audio and artist
 * rows, a null long-click callback returns false, so the long press is not consumed. Album long
 * presses return true whether or not a callback is set.
 */
class MusicMainFragmentAdapter(
    private val onItemClick: ((Int,MusicModelClass) -> Unit)? = null,
    private val onItemLongClick: ((Int,MusicModelClass) -> Boolean)? = null,
    private val onItemDetailClick: ((MusicModelClass) -> Unit)? = null,

    private val onItemClickAlbum: ((Int,AlbumModelClass) -> Unit)? = null,
    private val onItemLongClickAlbum: ((Int,AlbumModelClass) -> Unit)? = null,
    private val onItemDetailClickAlbum: ((AlbumModelClass) -> Unit)? = null,

    private val onItemClickArtist: ((Int,ArtistModelClass) -> Unit)? = null,
    private val onItemLongClickArtist: ((Int,ArtistModelClass) -> Boolean)? = null,
    private val onItemDetailClickArtist: ((ArtistModelClass) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    /**
     * This is the full audio list from the last loadData. filteredList is either a filtered copy
     * of it or, after filter with an empty query, this very same object.
     */
    private val applicationList: MutableList<MusicModelClass> = mutableListOf()
    private val applicationListAlbum: MutableList<AlbumModelClass> = mutableListOf()
    private val applicationListArtist: MutableList<ArtistModelClass> = mutableListOf()
    /**
     * Audio rows index into this list, so positions reported to the audio callbacks are positions
     * in the filtered view, not in applicationList.
     */
    private var filteredList: MutableList<MusicModelClass> = mutableListOf()
    /**
     * Six strings are recognised here. Any other value falls back to the audio grid in both
     * getItemViewType and getItemCount.
     */
    private var mode: String = "audioList" // Default to list mode
    /**
     * The query is kept so it can be applied again each time an audio list row is bound.
     */
    private var query = ""

    init {
        filteredList.addAll(applicationList) // Initialize filteredList with all items
    }

    /**
     * viewType comes from getItemViewType, so it is 1 to 5, or 6 for the audio grid. Any value
     * outside 1 to 5 builds the audio grid holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            1 -> {
                // Create ViewHolder for list mode
                Log.d("onCreateViewHolder", "onCreateViewHolder: 1 " + mode)
                val binding =
                    AudiosFragmentRecyclerviewListitemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ApplicationViewHolderListView(binding)
            }
            // Album list rows reuse the audio list layout. Their bindView hides the detail icon
            // that this layout contains.
            2-> {
                // Create ViewHolder for list mode
                Log.d("onCreateViewHolder", "onCreateViewHolder: 2 " + mode)
                val binding =
                    AudiosFragmentRecyclerviewListitemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ApplicationViewHolderAlbumListView(binding)
            }

            3-> {
                Log.d("onCreateViewHolder", "onCreateViewHolder: 3 " + mode)
                // Create ViewHolder for grid mode
                val binding =
                    AlbumRvGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ApplicationViewHolderAlbumGridView(binding)
            }
            4-> {
                Log.d("onCreateViewHolder", "onCreateViewHolder: 4 " + mode)
                // Create ViewHolder for list mode
                val binding =
                    ArtistRvListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ApplicationViewHolderArtistListView(binding)
            }

            5-> {
                Log.d("onCreateViewHolder", "onCreateViewHolder: 5 " + mode)
                // Create ViewHolder for grid mode
                val binding =
                    ArtistRvGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ApplicationViewHolderArtistGridView(binding)
            }
            else -> {
                Log.d("onCreateViewHolder", "onCreateViewHolder: else " + mode)
                // Create ViewHolder for grid mode
                val binding =
                    AudiosFragmentRecyclerviewGriditemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ApplicationViewHolderGridView(binding)
            }
        }
        return holder
    }

    /**
     * The branch is chosen by holder class, and each branch reads only the list that its view type
     * belongs to. Listeners capture the position at bind time and read the list at that index when
     * clicked, which stays consistent because every data change calls notifyDataSetChanged and so
     * rebinds all rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ApplicationViewHolderListView) {
            val itemModel = filteredList[position]
            holder.bindView(itemModel,query)
            // Both audio layouts contain a view with this id, which is why the same lookup works
            // in the list branch and the grid branch.
            val audiosDetailIV = holder.itemView.findViewById<View>(R.id.audiosDetailIV)
            audiosDetailIV.setOnOneClickListener {
                onItemDetailClick?.invoke(filteredList[position])
            }
            holder.itemView.setOnOneClickListener {
                onItemClick?.invoke(position,filteredList[position])
            }
            holder.itemView.setOnLongClickListener {
                // With no callback set, the Elvis operator gives false, so the press is passed on
                // instead of being consumed.
                onItemLongClick?.invoke(position,filteredList[position]) ?: false
            }
        }
        else if (holder is ApplicationViewHolderGridView) {
            val itemModel = filteredList[position]
            holder.bindView(itemModel)
            val audiosDetailIV = holder.itemView.findViewById<View>(R.id.audiosDetailIV)
            audiosDetailIV.setOnOneClickListener {
                onItemDetailClick?.invoke(filteredList[position])
            }
            holder.itemView.setOnOneClickListener {
                onItemClick?.invoke(position,filteredList[position])
            }
            holder.itemView.setOnLongClickListener {
                onItemLongClick?.invoke(position,filteredList[position]) ?: false
            }
        }
        else if (holder is ApplicationViewHolderAlbumListView) {
            // Album rows have no detail listener, because their list layout hides the detail icon.
            val itemModel = applicationListAlbum[position]
            holder.bindView(itemModel)
            holder.itemView.setOnOneClickListener {
                onItemClickAlbum?.invoke(position,applicationListAlbum[position])
            }
            holder.itemView.setOnLongClickListener {
                onItemLongClickAlbum?.invoke(position,applicationListAlbum[position])
                // The long press is consumed even when onItemLongClickAlbum is null, since that
                // callback returns Unit and not a Boolean.
                true
            }
        }
        else if (holder is ApplicationViewHolderAlbumGridView) {
            val itemModel = applicationListAlbum[position]
            holder.bindView(itemModel)
            holder.itemView.setOnOneClickListener {
                onItemClickAlbum?.invoke(position,applicationListAlbum[position])
            }
            holder.itemView.setOnLongClickListener {
                onItemLongClickAlbum?.invoke(position,applicationListAlbum[position])
                true
            }
        }

        else if (holder is ApplicationViewHolderArtistListView) {
            val itemModel = applicationListArtist[position]
            holder.bindView(itemModel)
            holder.itemView.setOnOneClickListener {
                onItemClickArtist?.invoke(position,applicationListArtist[position])
            }
            holder.itemView.setOnLongClickListener {
                onItemLongClickArtist?.invoke(position,applicationListArtist[position]) ?: false
            }
        }

        else if (holder is ApplicationViewHolderArtistGridView) {
            val itemModel = applicationListArtist[position]
            holder.bindView(itemModel)
            holder.itemView.setOnOneClickListener {
                onItemClickArtist?.invoke(position,applicationListArtist[position])
            }
            holder.itemView.setOnLongClickListener {
                onItemLongClickArtist?.invoke(position,applicationListArtist[position]) ?: false
            }
        }
    }

    /**
     * This only stores the mode and does not redraw anything. The new type and count take effect
     * at the next notifyDataSetChanged, for example from a load method or filter.
     */
    fun setItemViewType(type: String) {
        mode = type
    }

    /**
     * Position is ignored, so every row has the same type. For example, "albumGrid" maps to 3,
     * which creates an AlbumRvGridItemBinding holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            "audioList" -> 1
            "audioGrid" -> 6
            "albumList" -> 2
            "albumGrid" -> 3
            "artistList" -> 4
            "artistGrid" -> 5
            else ->6
        }
    }

    /**
     * This holder binds an album into the audio list layout. The track-count text such as "12
     * Tracks" goes into the field that audio rows use for duration.
     */
    class ApplicationViewHolderAlbumListView(private val binding: AudiosFragmentRecyclerviewListitemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(itemModel: AlbumModelClass) {
            val audiosDetailIV: ImageView = binding.audiosDetailIV
            gone(audiosDetailIV)
            binding.audioTitleRVTV.text = itemModel.albumTitle
            binding.audiosTimeTV.text = itemModel.albumCount
            binding.audioArtistTV.text = itemModel.albumArtist
            Glide.with(binding.root.context)
                .load(itemModel.albumUri)
                .fitCenter()
                .placeholder(R.drawable.ic_audio_placeholder)
                .into(binding.audioRVIV)

        }



    }

    /**
     * Album grid rows show the title, the track-count string and the artist, with the grid
     * placeholder shown until the image loads.
     */
    class ApplicationViewHolderAlbumGridView(private val binding: AlbumRvGridItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(itemModel: AlbumModelClass) {
            binding.albumTitleRVTV.text = itemModel.albumTitle
            binding.albumTimeTV.text = itemModel.albumCount
            binding.albumAlbumTV.text = itemModel.albumArtist
            Glide.with(binding.root.context)
                .load(itemModel.albumUri)
                .fitCenter()
                .placeholder(R.drawable.ic_audio_grid_placeholder)
                .into(binding.albumRVIV)
        }

    }

    /**
     * Artist list rows show both preformatted count strings that loadArtist builds.
     */
    class ApplicationViewHolderArtistListView(private val binding: ArtistRvListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(itemModel: ArtistModelClass) {
            binding.artistTitleRVTV.text = itemModel.artistTitle
            binding.artistCountTV.text = itemModel.artistCount
            binding.albumCountTV.text = itemModel.albumCount
            Glide.with(binding.root.context)
                .load(itemModel.artistUri)
                .fitCenter()
                .placeholder(R.drawable.ic_audio_placeholder)
                .into(binding.artistRVIV)
        }

    }

    /**
     * The grid variant shows only one of the two count strings.
     */
    class ApplicationViewHolderArtistGridView(private val binding: ArtistRvGridItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(itemModel: ArtistModelClass) {
            binding.artistTitleRVTV.text = itemModel.artistTitle
            binding.artistAlbumTV.text = itemModel.artistCount
            Glide.with(binding.root.context)
                .load(itemModel.artistUri)
                .fitCenter()
                .placeholder(R.drawable.ic_audio_grid_placeholder)
                .into(binding.artistRVIV)
        }

        }

    /**
     * The mode mapping here must match getItemViewType. If a mode is added to one and not the
     * other, the count would come from one list while binding reads a different one, and indexes
     * could run past its end.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            "audioList" -> filteredList.size
            "audioGrid" -> filteredList.size
            "albumList" -> applicationListAlbum.size
            "albumGrid" -> applicationListAlbum.size
            "artistList" -> applicationListArtist.size
            "artistGrid" -> applicationListArtist.size
            else -> filteredList.size
        }
    }


    class ApplicationViewHolderListView(private val binding: AudiosFragmentRecyclerviewListitemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only the title gets highlighting. Artist, duration and size are shown as stored.
         */
        fun bindView(itemModel: MusicModelClass, query: String) {
            binding.audioTitleRVTV.text = highlightText(itemModel.audioTitle, query, binding.root.context)
            binding.audioArtistTV.text = itemModel.audioArtist
            binding.audiosTimeTV.text = itemModel.audioDuration
            binding.audiosSizeTV.text = itemModel.audioSize
            Glide.with(binding.root.context).asBitmap()
                .load(itemModel.audioImage)
                .fitCenter()
                .placeholder(R.drawable.ic_audio_placeholder)
                .into(binding.audioRVIV)
        }

        /**
         * Matching is case-insensitive, and only the first match is coloured. For example, the
         * text "Hello World" with the query "wor" gives index 6, so the span covers 6 to 9 and
         * colours "Wor". If the query is empty or not found, the plain text is returned.
         */
        private fun highlightText(text: String, query: String, context: Context): SpannableString {
            val spannable = SpannableString(text)
            if (query.isNotEmpty()) {
                val startIndex = text.lowercase().indexOf(query.lowercase())
                if (startIndex >= 0) {
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.btn_color_primary)),
                        startIndex,
                        startIndex + query.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannable
        }

    }

    class ApplicationViewHolderGridView(private val binding: AudiosFragmentRecyclerviewGriditemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Grid rows ignore the query, so no text is highlighted there. The artist name goes into
         * the field named for the album.
         */
        fun bindView(itemModel: MusicModelClass) {
            binding.audioTitleRVTV.text = itemModel.audioTitle
            binding.audioAlbumTV.text = itemModel.audioArtist
            binding.audiosTimeTV.text = itemModel.audioDuration
            Glide.with(binding.root.context).asBitmap()
                .load(itemModel.audioImage)
                .fitCenter()
                .placeholder(R.drawable.ic_audio_grid_placeholder)
                .into(binding.audioRVIV)
        }

    }

    /**
     * Both lists are refilled from the same input, which clears any active filter. Even when
     * filteredList and applicationList are the same object, the clear-then-add on each still
     * leaves exactly one copy of audiosList.
     */
    fun loadData(audiosList: List<MusicModelClass>) {
        Log.d("AudioPlaylist", "loadDataIntoAdapter: 3 "+ audiosList.size)
        Log.d("loadData", "loadData: "+ audiosList.size)
        applicationList.clear()
        applicationList.addAll(audiosList)
        filteredList.clear()
        filteredList.addAll(audiosList)
        // ModelCreator receives the caller's list object itself, not applicationList.
        ModelCreator.audios = audiosList
        notifyDataSetChanged()
    }

    /**
     * Each Album becomes an AlbumModelClass with its count turned into text, so an audioCount of
     * 12 becomes "12 Tracks". The new list is built in full before the old one is cleared.
     */
    fun loadAlbums(albumsList: List<Album>) {
        val aList= mutableListOf<AlbumModelClass>()
        for (i in albumsList)
        {
            Log.d("loadAlbums", "loadAlbums: "+ i.albumName +" : "+i.audioCount)
             val album = AlbumModelClass(i.albumName,i.uri,i.audioCount.toString()+" Tracks",i.artistName)
            aList.add(album)
        }
        applicationListAlbum.clear()
        applicationListAlbum.addAll(aList)
        // ModelCreator shares aList, which is a separate list from applicationListAlbum, so later
        // changes to either list do not affect the other.
        ModelCreator.albumList = aList
        notifyDataSetChanged()
    }


    /**
     * The counts are formatted here, so an albumCount of 3 becomes "3 Albums" and an artistCount
     * of 40 becomes "40 Songs". The holders display these strings unchanged.
     */
    fun loadArtist(artistList: List<Artist>) {
        val aList= mutableListOf<ArtistModelClass>()
        for (i in artistList)
        {
            val artist = ArtistModelClass(i.artistName,i.uri,i.albumCount.toString()+" Albums",i.artistCount.toString()+" Songs")
            aList.add(artist)
        }
        applicationListArtist.clear()
        applicationListArtist.addAll(aList)
        ModelCreator.artistList = aList
        notifyDataSetChanged()
    }

    /**
     * These getters return the adapter's live backing lists. If a caller changes one, the
     * displayed data changes without any notify call.
     */
    fun getAudioList():MutableList<MusicModelClass>{
        return applicationList
    }
    fun getAlbumList() :MutableList<AlbumModelClass>{
        return applicationListAlbum
    }

    fun getArtistList() :MutableList<ArtistModelClass>{
        return applicationListArtist
    }


    /**
     * The work runs in a new coroutine on the IO dispatcher. Only a MainActivity can rename, and
     * for any other activity dismiss is never called. The result of renameMedia is passed straight
     * to dismiss.
     */
    fun renameAudio(uri: Uri, newFile: String, context: Context, activity: Activity, dismiss: (Boolean) -> Unit){
        var status = false
        CoroutineScope(Dispatchers.IO).launch {
            if (activity is MainActivity) {
                activity.renameMedia(uri,newFile,context) {
                    status = it
                    dismiss(it)
                }
            }
        }

    }

    /**
     * Filtering affects only audio rows, and album and artist lists are never filtered. An empty
     * query makes filteredList point at applicationList itself. Any other query builds a new list
     * of titles that contain it, ignoring case, so "love" matches "Lovely Day".
     */
    fun filter(query: String) {
        this.query = query
        filteredList = if (query.isEmpty()) {
            applicationList
        } else {
            val filteredList = applicationList.filter {
                it.audioTitle.contains(query, ignoreCase = true)
            }
            filteredList.toMutableList()
        }
        // The whole list is redrawn so that positions and highlighting both reflect the new query.
        notifyDataSetChanged()
    }

}
