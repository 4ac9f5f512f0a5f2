/*
 * Shows playlist videos in a RecyclerView as either list rows or grid cells, and passes item
 * clicks to the three optional callbacks given to the constructor. Rows come from loadData, which
 * takes ready VideosModelClass items, or from loadDataPlaylist, which builds them from
 * ModelPlayListFiles on an IO coroutine. That coroutine formats size and duration, applies the
 * sort stored in the MediaViewModel and swaps the rows on the main thread. Both paths write the
 * new list to ModelCreator.videos. The mode field decides which layout getItemViewType picks;
 * changeOrientation flips it, and a later notify rebinds the rows in the other layout.
 */
package com.android.ar.ruler.adapters.videos

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.VideoListItemViewBinding
import com.android.ar.ruler.databinding.VideosFragmentRecyclerviewGriditemBinding
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.room.models.ModelPlayListFiles
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.bumptech.glide.Glide
import java.io.File
import java.util.IdentityHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each callback receives the adapter position and the item at that position. A null click or
 * details callback makes that tap do nothing, and a null long-click callback leaves the long press
 * unconsumed.
 */
@Suppress("DEPRECATION")
class VideosInPlaylistAdapter(private var onItemClick: ((pos: Int, videosModelClass: VideosModelClass)->Unit)? = null,
                              private var onItemLongClick: ((pos: Int, videosModelClass: VideosModelClass)->Boolean)? = null,
                              private var onItemDetailsClick: ((pos: Int, videosModelClass: VideosModelClass)->Boolean)? = null)

    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Holds the rows that are shown and counted. It is cleared and refilled in place, so the
         * list returned by getVideoList stays the same object.
         */
        private var applicationList: MutableList<VideosModelClass> = mutableListOf()
        private var searchList: List<VideosModelClass> = emptyList()
        /**
         * 1 selects the list layout and any other value selects the grid layout; changeOrientation
         * switches between 1 and 2.
         */
        private var mode = 1


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // View type 1 inflates the list row and every other type inflates the grid cell, so
            // each type returned by getItemViewType has a holder.
            return if (viewType == 1) {
                val binding = VideoListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ApplicationViewHolderListSelection(binding)

            } else {
                val binding = VideosFragmentRecyclerviewGriditemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ApplicationViewHolderGridSelection(binding)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Listeners are set again on every bind and capture position at bind time. A click
            // reports the index the row was last bound at and reads applicationList at that index
            // when the click happens.
            when (holder) {
                is ApplicationViewHolderListSelection -> {
                    holder.bindView(applicationList[position])
                    // The option icon in list rows and the detail icon in grid cells both go to
                    // onItemDetailsClick, and its return value is ignored.
                    holder.itemView.findViewById<ImageView>(R.id.btnVideoOptionMenu).setOnClickListener {
                        onItemDetailsClick?.invoke(position, applicationList[position])
                    }
                    holder.itemView.setOnClickListener {
                        onItemClick?.invoke(position, applicationList[position])
                    }
                    // The long press counts as handled only when the callback returns true; with
                    // no callback the listener returns false.
                    holder.itemView.setOnLongClickListener { onItemLongClick?.invoke(position, applicationList[position]) == true }

                }
                is ApplicationViewHolderGridSelection -> {
                    holder.bindView(applicationList[position])
                    holder.itemView.findViewById<ImageView>(R.id.videoDetailIV).setOnClickListener {
                        onItemDetailsClick?.invoke(position, applicationList[position])
                    }
                    holder.itemView.setOnClickListener {
                        onItemClick?.invoke(position, applicationList[position])
                    }
                    holder.itemView.setOnLongClickListener { onItemLongClick?.invoke(position, applicationList[position]) == true }

                }
            }

        }

        override fun getItemViewType(position: Int): Int {
            return if (mode!=1) 2 else 1
        }

        /**
         * Only mode changes here, and the getItemViewType calls just return the new type. Rows
         * already on screen keep their layout until the adapter is notified, for example through
         * notifyChangeVideo.
         */
        fun changeOrientation(){
            if (mode==1){
                mode = 2
               getItemViewType(2)
            }else{
                mode = 1
                getItemViewType(1)
            }
        }

        override fun getItemCount(): Int {
            // getItemViewType returns 1 or 2, so the count comes from applicationList.
            return if (getItemViewType(0) == 0) searchList.size else applicationList.size
        }

        class ApplicationViewHolderListSelection(private val binding: VideoListItemViewBinding) :
            RecyclerView.ViewHolder(binding.root)
        {
            fun bindView( itemModel: VideosModelClass) {
                binding.txtVideoTitle.isSelected = true
                binding.txtVideoTitle.text = itemModel.videoTitle
                Log.d("VideoPlaylistAdapter", "bindView: ${itemModel.videoSize}")
                binding.txtVideoSize.text = itemModel.videoSize
                binding.txtVideoFolderName.text =
                    itemModel.uri.path?.let { getFolderNameFromVideoPath(it) }
                binding.txtVideoQuality.text = itemModel.videoResolution
                binding.txtVideoLength.text = itemModel.videoDuration
                Log.d("bindView", "bindView: ${itemModel.uri.path}")
                // Glide shows the placeholder while loading and shows the same drawable if the
                // load fails.
                Glide.with(binding.root.context)
                    .load(itemModel.uri)
                    .placeholder(R.drawable.ic_new_video_placeholder)
                    .error(R.drawable.ic_new_video_placeholder)
                    .into(binding.imgVideoThumbnail)
            }

            /**
             * A path with no directory part, such as a.mp4, has no parent file, so the result is
             * null.
             */
            private fun getFolderNameFromVideoPath(videoPath: String): String? {
                val file = File(videoPath)
                val folder = file.parentFile
                return folder?.name }
        }



        class ApplicationViewHolderGridSelection(private val binding: VideosFragmentRecyclerviewGriditemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindView(itemModel: VideosModelClass) {
                binding.txtVideoTitle.isSelected = true
                binding.txtVideoFolderName.isSelected = true
                binding.txtVideoTitle.text = itemModel.videoTitle
                binding.txtVideoFolderName.text =
                    itemModel.uri.path?.let { getFolderNameFromVideoPath(it) }
                binding.txtVideoLength.text = itemModel.videoDuration
                Glide.with(binding.root.context)
                    .load(itemModel.uri)
                    .placeholder(R.drawable.ic_new_video_placeholder)
                    .error(R.drawable.ic_new_video_placeholder)
                    .into(binding.imgVideoThumbnail)
            }

            /**
             * Uses the same rule as the list holder: the name of the last directory in the path,
             * or null when there is none.
             */
            private fun getFolderNameFromVideoPath(videoPath: String): String? {
                val file = File(videoPath)
                val folder = file.parentFile

                return folder?.name
            }
        }

        /**
         * Changes the rows and notifies RecyclerView directly, so it has to be called on the main
         * thread; every visible row is rebound.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun loadData(dataList: List<VideosModelClass>) {
            applicationList.clear()
            applicationList.addAll(dataList)
            // ModelCreator.videos receives the list object passed in, while applicationList keeps
            // its own copy of the elements.
            ModelCreator.videos = dataList
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun loadDataPlaylist(vidList: List<ModelPlayListFiles>, viewModel: MediaViewModel) {
            // The work runs in a fresh CoroutineScope on the IO dispatcher, so this call returns
            // at once and the rows change later.
            CoroutineScope(Dispatchers.IO).launch {
                // The old rows are replaced on the main thread once the new list is ready.
                val listOfVideos = ArrayList<VideosModelClass>()
                // Keys are compared by reference, not by equals, so two rows with identical fields
                // still keep separate byte counts for the size sort.
                val sizeInBytes = IdentityHashMap<VideosModelClass, Long>()
                for (videos in vidList) {
                    // For example, 1536 bytes and 65000 ms become the texts 1.50 KB and 1:5.
                    val size = convertBytesToSize(videos.videoSize)
                    val duration = formatDuration(videos.videoDuration)
                    listOfVideos.add(
                        VideosModelClass(
                            null,
                            videos.name,
                            videos.file_added_at.toString(),
                            size.first + " " + size.second,
                            videos.videoResolution,
                            Uri.parse("content://media${videos.file_path}"),
                            duration,
                            videos.videoResolution,
                            false
                        )
                    )
                    sizeInBytes[listOfVideos.last()] = videos.videoSize
                }

                val prefs = viewModel.playlistVideoSortPrefs
                if (prefs.isNotEmpty()) {
                    // The "check" value picks the direction: "left" keeps ascending order and
                    // "right" reverses the sorted list. The "itemCheck" value picks the key, as the
                    // sort sheet writes it: 1 is the title, 2 is videoDate and 3 is the size in
                    // bytes. An empty prefs map keeps the playlist order.
                    if (prefs["check"] == "left" && prefs["itemCheck"]?.toInt() == 1) {
                        // Lists with zero or one item skip sorting, and the reverse on the right
                        // branches leaves them unchanged. sortBy is stable, so rows with equal
                        // keys keep their playlist order.
                        if (listOfVideos.size > 1) {
                            listOfVideos.sortBy {
                                it.videoTitle
                            }
                        }
                    }
                    if (prefs["check"] == "right" && prefs["itemCheck"]?.toInt() == 1) {
                        if (listOfVideos.size > 1) {
                            listOfVideos.sortBy {
                                it.videoTitle
                            }
                        }
                        listOfVideos.reverse()
                    }
                    if (prefs["check"] == "left" && prefs["itemCheck"]?.toInt() == 3) {

                        // Sort by the original size in bytes
                        if (listOfVideos.size > 1) listOfVideos.sortBy {
                            // The byte count kept for each row is compared, so the unit of the
                            // size text does not matter.
                            sizeInBytes[it] ?: 0L
                        }
                    }
                    // For example, 5 MB, 900 KB and 2 GB sort ascending to 900 KB, 5 MB, 2 GB, and
                    // the reverse gives 2 GB, 5 MB, 900 KB.
                    if (prefs["check"] == "right" && prefs["itemCheck"]?.toInt() == 3) {
                        if (listOfVideos.size > 1) listOfVideos.sortBy {
                            sizeInBytes[it] ?: 0L
                        }
                        listOfVideos.reverse()
                    }
                    if (prefs["check"] == "left" && prefs["itemCheck"]?.toInt() == 2) {
                        if (listOfVideos.size > 1) listOfVideos.sortBy {
                            it.videoDate
                        }

                    }
                    if (prefs["check"] == "right" && prefs["itemCheck"]?.toInt() == 2) {
                        if (listOfVideos.size > 1) listOfVideos.sortBy {
                            it.videoDate
                        }
                        listOfVideos.reverse()

                    }
                }
                // The list is built on the IO dispatcher, but the rows are replaced and
                // RecyclerView is notified on the main thread.
                withContext(Dispatchers.Main) {
                    applicationList.clear()
                    applicationList.addAll(listOfVideos)
                    ModelCreator.videos = listOfVideos
                    notifyDataSetChanged()
                }

            }
        }

        /**
         * Parts are not zero-padded. For example, 3725000 ms gives 1:2:5, 65000 ms gives 1:5 and
         * 9000 ms gives 00:9.
         */
        private fun formatDuration(durationInMillis: Long): String {
            val seconds = (durationInMillis / 1000) % 60
            val minutes = ((durationInMillis / (1000 * 60)) % 60)
            val hours = (durationInMillis / (1000 * 60 * 60))

            return when {
                hours > 0 -> "$hours:$minutes:$seconds"
                minutes > 0 -> "$minutes:$seconds"
                else -> "00:$seconds"
            }
        }

        /**
         * Uses binary units, where each step is 1024. For example, 500 gives 500 and Bytes, and
         * 1536 gives 1.50 and KB.
         */
        private fun convertBytesToSize(sizeInBytes: Long): Pair<String, String> {
            val bytes = sizeInBytes.toDouble()
            val kb = 1024.0
            val mb = kb * 1024
            val gb = mb * 1024
            val tb = gb * 1024

            return when {
                bytes < kb -> Pair(sizeInBytes.toString(), "Bytes")
                // String.format uses the default locale, so the decimal separator can be a comma,
                // as in 1,50.
                bytes < mb -> Pair(String.format("%.2f", bytes / kb), "KB")
                bytes < gb -> Pair(String.format("%.2f", bytes / mb), "MB")
                bytes < tb -> Pair(String.format("%.2f", bytes / gb), "GB")
                else -> Pair(String.format("%.2f", bytes / tb), "TB")

            }
        }

    /**
     * Returns the adapter's own mutable list, so callers see later reloads through the same
     * reference.
     */
    fun getVideoList(): List<VideosModelClass>{
        return applicationList;
    }
    fun getListSize(): Int{
        return applicationList.size;
    }
    /**
     * Returns at once; the rename runs on an IO coroutine, and its outcome arrives only through
     * dismiss.
     */
    fun renameVideo(uri: Uri, newFile: String, context: Context, activity: Activity, dismiss: (Boolean)-> Unit){
        var status = false
        CoroutineScope(Dispatchers.IO).launch {
            // Only a MainActivity performs the rename. For any other activity nothing runs and
            // dismiss is never called.
            when(activity){
                is MainActivity -> {
                    activity.renameMedia(uri,newFile,context){ result->
                        status = result
                        // dismiss receives the result from renameMedia's callback, on whatever
                        // thread that callback runs.
                        dismiss(result)
                    }
                }
            }
        }
    }
  /**
   * Rebinds every row, which also applies a layout switched by changeOrientation.
   */
  fun notifyChangeVideo(){
    notifyDataSetChanged()
  }

    }
