/*
 * Feeds a RecyclerView with video entries shown either as list rows or as grid cells, and picks
 * the layout from the mode field that getItemViewType reads. Data arrives through loadData, which
 * takes video models directly, or through loadDataPlaylist, which converts playlist entities and
 * may sort them by preferences held in MediaViewModel. Both loaders refill applicationList, copy
 * the result into ModelCreator.videos and redraw everything. onBindViewHolder wires each row's
 * tap, long press and details icon to the optional callbacks passed to the constructor.
 * renameVideo hands renaming off to MainActivity from a background coroutine.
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
import com.android.ar.ruler.room.models.PlaylistModelEntity
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.bumptech.glide.Glide
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The three callbacks are optional; when one is null, the matching gesture does nothing beyond the
 * adapter's own work. Each callback receives the bound position and the item at that position in
 * applicationList.
 */
class VideosInFolderAdapter(
    private var onItemClick: ((Int, VideosModelClass) -> Unit)? = null,
    private var onItemLongClick: ((Int, VideosModelClass) -> Boolean)? = null,
    private var onItemDetailsClick: ((Int, VideosModelClass) -> Boolean)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list that every bind, count and getter reads; it is cleared and refilled in place
     * rather than replaced, so getVideoList always hands out this same mutable instance.
     */
    private var applicationList = mutableListOf<VideosModelClass>()
    private var searchList: List<VideosModelClass> = emptyList()

    // 1 = list layout, 2 = grid layout
    private var mode: Int = 1

    /**
     * Maps the view type from getItemViewType to a binding: 1 inflates the list row and any other
     * value the grid cell, so the holder class matches mode at the time the view is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val from =
                VideoListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ApplicationViewHolderListSelection(from)
        } else {
            val binding = VideosFragmentRecyclerviewGriditemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ApplicationViewHolderGridSelection(binding)
        }
    }

    /**
     * Listeners are set again on every bind, replacing those left from the view's previous
     * position; each lambda captures position as it was at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ApplicationViewHolderListSelection -> {
                holder.bindView(applicationList[position])
                holder.itemView.findViewById<ImageView>(R.id.btnVideoOptionMenu).setOnClickListener {
                    onItemDetailsClick?.invoke(position, applicationList[position])
                }
                holder.itemView.setOnClickListener {
                    onItemClick?.invoke(position, applicationList[position])

                }
                // A long press redraws the row, flips the item's isSelected flag, then passes the
                // item with its new flag to onItemLongClick; returning true consumes the event, so
                // no regular click follows.
                holder.itemView.setOnLongClickListener {
                    notifyItemChanged(position)
                    applicationList[position].isSelected = !applicationList[position].isSelected
                    onItemLongClick?.invoke(position, applicationList[position])
                    return@setOnLongClickListener true
                }

            }

            is ApplicationViewHolderGridSelection -> {
                holder.bindView(applicationList[position])
                // Same wiring as the list branch, except that the details callback hangs off the
                // grid's videoDetailIV icon instead of btnVideoOptionMenu.
                holder.itemView.findViewById<ImageView>(R.id.videoDetailIV).setOnClickListener {
                    onItemDetailsClick?.invoke(position, applicationList[position])
                }
                holder.itemView.setOnClickListener {
                    onItemClick?.invoke(position, applicationList[position])

                }
                holder.itemView.setOnLongClickListener {
                    notifyItemChanged(position)
                    applicationList[position].isSelected = !applicationList[position].isSelected
                    onItemLongClick?.invoke(position, applicationList[position])
                    return@setOnLongClickListener true
                }

            }
        }
    }

    /**
     * Every position gets the same type, taken from mode: 1 for list and 2 for any other value, so
     * list and grid holders never mix at one time.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            1 -> {
                1
            }

            else -> {
                2
            }
        }
    }

    /**
     * Toggles mode between 1 and 2; the getItemViewType calls discard their result, so the other
     * layout appears only once rows are rebound, for example through notifyChangeVideo.
     */
    fun changeOrientation() {

        if (mode == 1) {
            mode = 2
            getItemViewType(2)
        } else {
            mode = 1
            getItemViewType(1)
        }
    }

    /**
     * getItemViewType yields only 1 or 2 here, so the count comes from applicationList.size.
     */
    override fun getItemCount(): Int {
        return if (getItemViewType(0) == 0) {
            searchList.size
        } else applicationList.size
    }

    /**
     * Reports the incoming size to listSize before the list is swapped, so the caller also learns
     * a count of 0; ModelCreator.videos receives dataList itself, not the adapter's copy.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadData(dataList: List<VideosModelClass>, listSize: (Int) -> Unit) {
        listSize.invoke(dataList.size)
        Log.d("loadDataIntoFolder", "loadData: ${dataList.size}")
        Log.d("loadDataIntoFolder", "loadData 2: ${applicationList.size}")
        applicationList.clear()
        applicationList.addAll(dataList)
        ModelCreator.videos = dataList
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the list from playlist rows, parsing each stored mediaUri string into a Uri, then
     * applies at most one sort chosen from playlistVideoSortPrefs before publishing the result the
     * way loadData does.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadDataPlaylist(vidList: List<PlaylistModelEntity>, viewModel: MediaViewModel) {
        applicationList.clear()
        var entityList = ArrayList<VideosModelClass>()
        for (i in vidList) {
            entityList.add(
                VideosModelClass(
                    null,
                    i.mediaTitle,
                    i.mediaDate,
                    i.mediaSize,
                    i.mediaQuality,
                    Uri.parse(i.mediaUri),
                    i.mediaDuration,
                    i.mediaResolution,
                    false
                )
            )
        }

        // "check" picks the direction (left ascending, right descending) and "itemCheck" picks the
        // key (1 title, 2 size, 3 date); at most one pair matches, and an empty map or unmatched
        // values keep playlist order. For example, check=right with itemCheck=3 sorts by videoDate
        // and then reverses, newest first. A non-numeric itemCheck makes toInt throw.
        val prefs = viewModel.playlistVideoSortPrefs
        if (prefs.isNotEmpty()) {
            if (prefs["check"] == "left" && prefs["itemCheck"]?.toInt() == 1) {
                // Lists of zero or one item are only copied, since there is nothing to order.
                entityList = if (entityList.size > 1) {
                    ArrayList(entityList.sortedWith(compareBy { it.videoTitle }))
                } else {
                    ArrayList(entityList)
                }
            } //A TO Z
            if (prefs["check"] == "right" && prefs["itemCheck"]?.toInt() == 1) {
                entityList = if (entityList.size > 1) {
                    ArrayList(entityList.sortedWith(compareBy { it.videoTitle }))
                } else {
                    ArrayList(entityList)
                }
                // Descending orders are the ascending sort reversed in place, so items with equal
                // keys also come out in reversed order.
                entityList.reverse()
            } //Z TO A
            if (prefs["check"] == "left" && prefs["itemCheck"]?.toInt() == 2) {
                entityList = if (entityList.size > 1) {
                    ArrayList(
                        entityList.sortedWith(
                            compareBy {
                                // Size key: the text after the last space is removed and then the
                                // trailing space is dropped, so "250 MB" becomes "250" and sorts
                                // as 250; a value such as "1.5 MB" makes toInt throw
                                // NumberFormatException out of loadDataPlaylist.
                                it.videoSize.replaceAfterLast(
                                    " ", ""
                                ).dropLast(1).toInt()
                            }
                        )
                    )

                } else {
                    ArrayList(entityList)
                }
            } //SMALLEST TO LARGEST

            if (prefs["check"] == "right" && prefs["itemCheck"]?.toInt() == 2) {
                entityList = if (entityList.size > 1) {
                    ArrayList(
                        entityList.sortedWith(
                            compareBy {
                                it.videoSize.replaceAfterLast(
                                    " ", ""
                                ).dropLast(1).toInt()
                            }
                        )
                    )

                } else {
                    ArrayList(entityList)
                }
                entityList.reverse()
            } //LARGEST TO SMALLEST

            if (prefs["check"] == "left" && prefs["itemCheck"]?.toInt() == 3) {
                entityList = if (entityList.size > 1) {
                    ArrayList(entityList.sortedWith(compareBy { it.videoDate }))
                } else {
                    ArrayList(entityList)
                }
            } //OLDEST TO NEWEST

            if (prefs["check"] == "right" && prefs["itemCheck"]?.toInt() == 3) {
                entityList = if (entityList.size > 1) {
                    ArrayList(entityList.sortedWith(compareBy { it.videoDate }))
                } else {
                    ArrayList(entityList)
                }
                entityList.reverse()
            } //NEWEST TO OLDEST
        }
        // applicationList was cleared at the start, so it ends up holding exactly the sorted
        // entries; ModelCreator.videos gets the same ArrayList instance.
        applicationList.addAll(entityList)
        ModelCreator.videos = entityList
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, so later loads change what a caller holding it sees.
     */
    fun getVideoList(): List<VideosModelClass> {
        return applicationList
    }

    fun getListSize(): Int {
        return applicationList.size
    }

    /**
     * Only a MainActivity acts on the request; with any other activity dismiss is never called.
     * renameMedia's result is stored in status and forwarded to dismiss on whatever thread
     * renameMedia calls back on.
     */
    fun renameVideo(
        uri: Uri,
        newFile: String,
        context: Context,
        activity: Activity,
        dismiss: (Boolean) -> Unit
    ) {
        val status = Ref.BooleanRef()
        CoroutineScope(Dispatchers.IO).launch {
            if (activity is MainActivity) {
                activity.renameMedia(uri, newFile, context, {
                    status.element = it
                    dismiss.invoke(it)
                })
            }
        }
    }

    /**
     * Full redraw for callers that changed items outside the loaders; it is also what makes a
     * changeOrientation toggle take effect.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyChangeVideo() {
        notifyDataSetChanged()
    }

    /**
     * Grid cell showing the title, the parent folder name, the duration and a Glide thumbnail.
     */
    class ApplicationViewHolderGridSelection(private val binding: VideosFragmentRecyclerviewGriditemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(itemModel: VideosModelClass) {
            binding.apply {
                txtVideoTitle.isSelected = true
                txtVideoFolderName.isSelected = true
                txtVideoTitle.text = itemModel.videoTitle
                txtVideoFolderName.text =
                    itemModel.uri.path?.let { getFolderNameFromVideoPath(it) }
                txtVideoLength.text = itemModel.videoDuration
                // Glide loads a frame from the video uri; the placeholder shows while loading, and
                // the same drawable stays if loading fails.
                Glide.with(binding.root.context)
                    .load(itemModel.uri)
                    .placeholder(R.drawable.ic_new_video_placeholder)
                    .error(R.drawable.ic_new_video_placeholder)
                    .into(imgVideoThumbnail)
            }
        }

        /**
         * Returns the name of the file's parent directory, so
         * "/storage/emulated/0/Movies/clip.mp4" gives "Movies"; a bare "clip.mp4" has no parent
         * and yields null, which leaves the folder text empty.
         */
        private fun getFolderNameFromVideoPath(videoPath: String): String? {
            val videoFile = File(videoPath)
            val parentFolder = videoFile.parentFile
            return parentFolder?.name
        }
    }

    /**
     * List row showing what the grid cell shows, plus size and resolution, with the resolution
     * placed in txtVideoQuality.
     */
    class ApplicationViewHolderListSelection(private val binding: VideoListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(itemModel: VideosModelClass) {
            binding.apply {
                txtVideoTitle.isSelected = true
                txtVideoTitle.text = itemModel.videoTitle
                txtVideoSize.text = itemModel.videoSize
                txtVideoFolderName.text =
                    itemModel.uri.path?.let { getFolderNameFromVideoPath(it) }
                txtVideoQuality.text = itemModel.videoResolution
                txtVideoLength.text = itemModel.videoDuration
                Glide.with(binding.root.context)
                    .load(itemModel.uri)
                    .placeholder(R.drawable.ic_new_video_placeholder)
                    .error(R.drawable.ic_new_video_placeholder)
                    .into(imgVideoThumbnail)
            }
        }

        /**
         * Same lookup as the grid holder's own copy; a change to one does not affect the other.
         */
        private fun getFolderNameFromVideoPath(videoPath: String): String? {
            val videoFile = File(videoPath)
            val parentFolder = videoFile.parentFile
            return parentFolder?.name
        }
    }
}
