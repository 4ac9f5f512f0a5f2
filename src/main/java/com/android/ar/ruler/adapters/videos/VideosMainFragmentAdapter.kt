/*
 * Shows a list of videos in a RecyclerView, either as list rows or as grid cells, and lets the
 * user narrow it by title. loadData fills the full list and the visible list, and filter rebuilds
 * the visible list from the full one. The mode field decides which row layout getItemViewType
 * reports and so which view holder onCreateViewHolder builds. Binding highlights the current query
 * in each title, and clicks, long clicks and the detail button report the bound position and item
 * to the callbacks passed in. renameVideo hands renaming to the hosting activity off the main
 * thread.
 */
package com.android.ar.ruler.adapters.videos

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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.VideoListItemViewBinding
import com.android.ar.ruler.databinding.VideosFragmentRecyclerviewGriditemBinding
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each callback is optional, and a missing one makes that gesture do nothing beyond what the
 * adapter does itself. The long-click callbacks return a Boolean that the adapter ignores, since
 * its own listener always returns true.
 */
class VideosMainFragmentAdapter(
    private var onItemClick: ((pos: Int, videosModelClass: VideosModelClass) -> Unit)? = null,
    private var onItemLongClick: ((pos: Int, videosModelClass: VideosModelClass) -> Boolean)? = null,
    private var onItemDetailsClick: ((pos: Int, videosModelClass: VideosModelClass) -> Boolean)? = null,

    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the full unfiltered data from the last loadData call; filteredList is what is actually
     * shown.
     */
    private var applicationList: MutableList<VideosModelClass> = mutableListOf()
    private var searchList: List<VideosModelClass> = emptyList()
    /**
     * Holds the last filter text, which bindView uses to highlight titles.
     */
    private var query: String = ""

    private var filteredList: MutableList<VideosModelClass> = mutableListOf()
    private var mode: Int = 1  // 1 represents list selection mode, 2 represents grid selection mode

    init {
        // applicationList is still empty here, so the visible list also starts empty until
        // loadData is called.
        filteredList.addAll(applicationList)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        // View type 1 comes from list mode; any other value falls through to the grid layout.
        return if (viewType == 1) {
            val dataBinding = VideoListItemViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ApplicationViewHolderListSelection(dataBinding)
        } else {
            val dataBinding = VideosFragmentRecyclerviewGriditemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ApplicationViewHolderGridSelection(dataBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        if (holder is ApplicationViewHolderListSelection) {
            try {
                holder.bindView(filteredList[position], query)

                holder.itemView.findViewById<View>(R.id.btnVideoOptionMenu)
                    .setOnOneClickListener {
                        this.onItemDetailsClick?.invoke(position, filteredList[position])

                    }
                holder.itemView.setOnOneClickListener {
                    onItemClick?.invoke(position, filteredList[position])
                }
                holder.itemView.setOnLongClickListener {
                    // notifyItemChanged only schedules a rebind, so when it runs it reads the
                    // isSelected value flipped just below.
                    notifyItemChanged(position)
                    filteredList[position].isSelected =
                        !filteredList[position].isSelected
                    onItemLongClick?.invoke(position, filteredList[position])
                    true
                }
            } catch (e: Exception) {
            }
        } else if (holder is ApplicationViewHolderGridSelection) {
            try {
                holder.bindView(filteredList[position], query)
                holder.itemView.findViewById<View>(R.id.videoDetailIV)
                    .setOnOneClickListener {
                        this.onItemDetailsClick?.invoke(position, filteredList[position])
                    }
                holder.itemView.setOnOneClickListener {
                    onItemClick?.invoke(position, filteredList[position])
                }

                holder.itemView.setOnLongClickListener {
                    notifyItemChanged(position)
                    filteredList[position].isSelected =
                        !filteredList[position].isSelected
                    this@VideosMainFragmentAdapter.onItemLongClick?.invoke(
                        position,
                        filteredList[position]
                    )
                    true
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Every position gets the same type, so all rows share one layout chosen by mode.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mode == 1) 1
        else 2
    }

    /**
     * Flips mode between 1 and 2; the new layout applies once RecyclerView asks for item types and
     * creates holders again.
     */
    fun changeOrientation() {
        if (mode == 1) {
            mode = 2
            getItemViewType(mode)
        } else {
            mode = 1
            getItemViewType(mode)
        }
    }

    override fun getItemCount(): Int {
        // getItemViewType only ever returns 1 or 2, never 0, so the count is always the size of
        // filteredList.
        return if (getItemViewType(0) == 0)
            searchList.size
        else filteredList.size

    }

    /**
     * Replaces the data and shows all of it, but leaves query as it was, so titles can still carry
     * the last highlight. The full list is also published to ModelCreator.videos.
     */
    fun loadData(dataList: List<VideosModelClass>) {
        applicationList.clear()
        applicationList.addAll(dataList)
        // When filteredList is the same object as applicationList after an empty filter, this
        // clear empties the list just filled, and the next line refills it, so the result still
        // holds dataList once.
        filteredList.clear()
        filteredList.addAll(dataList)

        ModelCreator.videos = dataList
        notifyDataSetChanged()
    }

    class ApplicationViewHolderListSelection(
        private val binding: VideoListItemViewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(itemModel: VideosModelClass, query: String) {

            try {
                binding.apply {
                    txtVideoTitle.isSelected = true
                    txtVideoTitle.text = highlightText(itemModel.videoTitle, query, root.context)
                    txtVideoSize.text = itemModel.videoSize
                    // Shows the name of the folder that holds the video file, or nothing if the
                    // URI has no path.
                    txtVideoFolderName.text = itemModel.uri.path?.getFolderNameFromVideoPath()
                    txtVideoQuality.text = itemModel.videoResolution
                    txtVideoLength.text = itemModel.videoDuration
                    Glide.with(root.context)
                        .load(itemModel.uri)
                        .placeholder(R.drawable.ic_new_video_placeholder)
                        .error(R.drawable.ic_new_video_placeholder)
                        .into(imgVideoThumbnail)
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Returns the name of the parent directory, so "/storage/Movies/a.mp4" gives "Movies"; it
         * is null when the path has no parent.
         */
        private fun String.getFolderNameFromVideoPath(): String? {
            return File(this).parentFile?.name
        }
    }

    class ApplicationViewHolderGridSelection(
        private val binding: VideosFragmentRecyclerviewGriditemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(itemModel: VideosModelClass, query: String) {

            try {
                binding.apply {
                    txtVideoTitle.isSelected = true
                    // Marking the views as selected lets TextViews that scroll long text do so
                    // without focus.
                    txtVideoFolderName.isSelected = true

                    txtVideoTitle.text = highlightText(itemModel.videoTitle, query, root.context)
                    txtVideoFolderName.text = itemModel.uri.path?.getFolderNameFromVideoPath()
                    txtVideoLength.text = itemModel.videoDuration
                    Glide.with(root.context)
                        .load(itemModel.uri)
                        .placeholder(R.drawable.ic_new_video_placeholder)
                        .error(R.drawable.ic_new_video_placeholder)
                        .into(imgVideoThumbnail)
                }
            } catch (e: Exception) {
            }

        }

        private fun String.getFolderNameFromVideoPath(): String? {
            return File(this).parentFile?.name
        }
    }

    /**
     * Starts a coroutine on the IO dispatcher and only acts when the activity is a MainActivity;
     * for any other activity dismiss is never called.
     */
    fun renameVideo(
        uri: Uri, newFile: String, context: Context,
        activity: Activity,
        dismiss: (Boolean) -> Unit
    ) {
        val scope = CoroutineScope(Dispatchers.IO)
        var checkStatus = false
        scope.launch {
            when (activity) {
                is MainActivity -> {

                    activity.renameMedia(
                        uri, newFile, context,
                        {
                            Log.d("renameVideo123", "renameVideo: $it")
                            checkStatus = it
                            dismiss.invoke(it)
                        },

                        )
                }


            }



        }
    }

    /**
     * Returns the internal full list itself, not a copy, so later loadData calls show through it.
     */
    fun getVideoList(): List<VideosModelClass> {
        return applicationList
    }

    /**
     * Keeps items whose title contains the query ignoring case, so "CAT" keeps "My cat video". An
     * empty query makes filteredList the same list object as applicationList instead of a copy.
     */
    fun filter(query: String) {
        this.query = query
        filteredList = if (query.isEmpty()) {
            applicationList
        } else {
            applicationList.filter { it ->
                it.videoTitle.contains(
                    query,
                    ignoreCase = true,
                )
            }.toMutableList()

        }
        // The whole list is redrawn so that every title picks up the new highlight as well as the
        // new set of items.
        notifyDataSetChanged()
    }
}

/**
 * Colors only the first match of query in text, matching without regard to case; an empty query or
 * no match returns the text without color.
 */
private fun highlightText(text: String, query: String, context: Context): SpannableString {
    val spannableString = SpannableString(text)

    if (query.isNotEmpty()) {
        val lowerCaseText = text.lowercase()
        val lowerCaseQuery = query.lowercase()
        // Lowercasing both strings makes the search ignore case, so "My Video" with query "vid"
        // gives index 3, and the next line sets the end to 3 + 3 = 6, which colors "Vid".
        val startIndex = lowerCaseText.indexOf(lowerCaseQuery)

        if (startIndex >= 0) {
            val endIndex = startIndex + query.length
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context, R.color.btn_color_primary
                    )
                ),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }


    return spannableString
}
