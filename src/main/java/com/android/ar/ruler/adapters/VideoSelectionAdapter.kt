/*
 * Shows one of six kinds of media items (videos, folders, playlists, music, albums and artists) in
 * a RecyclerView, as a list or a grid, and tracks which ones the user has ticked. The string
 * passed to setViewType decides two things: the row layout, because getItemViewType maps it to an
 * int that onCreateViewHolder turns into a binding and holder, and which backing list getItemCount
 * and onBindViewHolder read. The loadData methods fill a list and seed isSelected from a title.
 * The select-all and select-none methods rewrite every flag, and the getSelectedItemsList methods
 * read the flags back. A tap on a row or its checkbox icon flips the item's flag, rebinds that row
 * so its icon follows, and hands the item to the matching constructor callback.
 */
package com.android.ar.ruler.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.AlbumSelectionGridViewBinding
import com.android.ar.ruler.databinding.AlbumSelectionListViewBinding
import com.android.ar.ruler.databinding.ArtistSelectionGridViewBinding
import com.android.ar.ruler.databinding.ArtistSelectionListViewBinding
import com.android.ar.ruler.databinding.AudioSelectionGridViewBindingBinding
import com.android.ar.ruler.databinding.AudioSelectionListViewBindingBinding
import com.android.ar.ruler.databinding.FolderSelectionGridItemViewBinding
import com.android.ar.ruler.databinding.FolderSelectionItemViewBinding
import com.android.ar.ruler.databinding.PlaylistSelectionGridItemViewBinding
import com.android.ar.ruler.databinding.PlaylistSelectionListitemBinding
import com.android.ar.ruler.databinding.VideoSelectionGridItemViewBinding
import com.android.ar.ruler.databinding.VideoSelectionListItemViewBinding
import com.android.ar.ruler.room.models.AlbumModelClass
import com.android.ar.ruler.room.models.ArtistModelClass
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.MusicModelClass
import com.android.ar.ruler.room.models.PlaylistModelClass
import com.android.ar.ruler.room.models.VideosModelClass
import com.bumptech.glide.Glide
import java.io.File

/**
 * Takes three optional callbacks per item kind: row tap, row long press, and checkbox-icon tap.
 * Every parameter defaults to null, and each listener in onBindViewHolder calls its callback with
 * ?.invoke, so a caller can pass only the callbacks it needs and the rest are skipped. The Boolean
 * results of the selection callbacks are never read. The long-press results are read only for
 * music, album and artist rows, where they become the listener's return value.
 */
class VideoSelectionAdapter(
    private var onItemClickVideo: ((VideosModelClass?) -> Unit)? = null,
    private var onItemLongClickVideo: ((VideosModelClass?) -> Boolean)? = null,
    private var onItemSelectionClickVideo: ((VideosModelClass?) -> Boolean)? = null,
    private var onItemClickFolder: ((FoldersModelClass?) -> Unit)? = null,
    private var onItemLongClickFolder: ((FoldersModelClass?) -> Boolean)? = null,
    private var onItemSelectionClickFolder: ((FoldersModelClass?) -> Boolean)? = null,
    private var onItemClickPlaylist: ((PlaylistModelClass?) -> Unit)? = null,
    private var onItemLongClickPlaylist: ((PlaylistModelClass?) -> Boolean)? = null,
    private var onItemSelectionClickPlaylist: ((PlaylistModelClass?) -> Boolean)? = null,
    private var onItemClickMusic: ((MusicModelClass?) -> Unit)? = null,
    private var onItemLongClickMusic: ((MusicModelClass?) -> Boolean)? = null,
    private var onItemSelectionClickMusic: ((MusicModelClass?) -> Boolean)? = null,
    private var onItemClickAlbum: ((AlbumModelClass?) -> Unit)? = null,
    private var onItemLongClickAlbum: ((AlbumModelClass?) -> Boolean)? = null,
    private var onItemSelectionClickAlbum: ((AlbumModelClass?) -> Boolean)? = null,
    private var onItemClickArtist: ((ArtistModelClass?) -> Unit)? = null,
    private var onItemLongClickArtist: ((ArtistModelClass?) -> Boolean)? = null,
    private var onItemSelectionClickArtist: ((ArtistModelClass?) -> Boolean)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Only the video list may hold null entries. The loader and getter handle nulls with safe
    // calls, but onBindViewHolder and the select-all/none methods use !!, so a null entry throws
    // NullPointerException once it is bound or when every flag is set.
    private var applicationListVideo: MutableList<VideosModelClass?> = mutableListOf<VideosModelClass?>()
    // Each kind of item has its own list, and the lists are never mixed. The viewType string picks
    // which one getItemCount and onBindViewHolder read, so a list that is filled while another
    // mode is active is not shown until setViewType switches to it and the adapter is notified.
    private var applicationListFolder: MutableList<FoldersModelClass> = mutableListOf()
    private var applicationListPlaylist: MutableList<PlaylistModelClass> = mutableListOf()
    private var applicationListMusic: MutableList<MusicModelClass> = mutableListOf()
    private var applicationListAlbum: MutableList<AlbumModelClass> = mutableListOf()
    private var applicationListArtist: MutableList<ArtistModelClass> = mutableListOf()
    // Holds the mode string compared in getItemViewType and getItemCount. It starts as a value
    // that matches none of their cases, so before setViewType is called both fall to their else
    // branches: grid video rows (type 2) counted from applicationListVideo.
    private var viewType: String = ""
    // Only stores the string and does not notify. RecyclerView picks up the new type and count
    // only on its next layout or notify call, so follow this with adapterNotify or one of the
    // loaders, which all call notifyDataSetChanged.
    fun setViewType(type: String) {
        viewType = type
    }

    // Turns the int from getItemViewType into a binding and holder. Types 1 and 2 are video list
    // and grid, 3 and 12 are playlist grid and list, 5 and 6 are music list and grid, 7 is the
    // folder list, 8 and 10 are album list and grid, and 9 and 11 are artist list and grid. Any
    // other number, including the 4 returned for "folderGrid", reaches else and gets the grid
    // folder holder. Each binding is inflated with attachToParent false because RecyclerView
    // attaches the item view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val binding =
                    VideoSelectionListItemViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                val holder = ApplicationViewHolderListSelected(binding)
                return holder

            }
            2 -> {
                val binding =
                    VideoSelectionGridItemViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                val holder = ApplicationViewHolderGridSelected(binding)
                return holder

            }
            3 -> {
                val binding =
                    PlaylistSelectionGridItemViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                val holder = ApplicationViewHolderGridPlaylistSelected(binding)
                return holder

            }
            5 -> {
                val binding =
                    AudioSelectionListViewBindingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                val holder = ApplicationViewHolderMusicListView(binding)
                return holder

            }
            6 -> {
                val binding =
                    AudioSelectionGridViewBindingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                val holder = ApplicationViewHolderMusicGridView(binding)
                return holder

            }
            // The tag reads "onBindViewHolder" even though this is creation, and the logged value
            // is the int parameter, not the viewType string field, which the parameter shadows in
            // this method.
            7 -> {
                Log.d("onBindViewHolder", "onBindViewHolder 11: " + viewType)
                val binding =
                    FolderSelectionItemViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                val holder = ApplicationViewHolderFolderSelected(binding)
                return holder

            }
            8 -> {
                val binding =
                    AlbumSelectionListViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                val holder = ApplicationViewHolderAlbumListSelected(binding)
                return holder

            }
            9 -> {
                val binding =
                    ArtistSelectionListViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                val holder = ApplicationViewHolderArtistListSelected(binding)
                return holder

            }
            10 -> {
                val binding =
                    AlbumSelectionGridViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                val holder = ApplicationViewHolderAlbumGridSelected(binding)
                return holder

            }
            11 -> {
                val binding =
                    ArtistSelectionGridViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                val holder = ApplicationViewHolderArtistGridSelected(binding)
                return holder

            }
            12 -> {
                val binding =
                    PlaylistSelectionListitemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                val holder = ApplicationViewHolderPlaylistSelected(binding)
                return holder

            }
            else -> {
                // Logs the int that fell through, so a folderGrid row shows 4 here. An unmapped
                // string never reaches this branch, because getItemViewType turns it into 2.
                Log.d("onBindViewHolder", "onBindViewHolder 00: " + viewType)
                val binding =
                    FolderSelectionGridItemViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                val holder = ApplicationViewHolderGridFolderSelected(binding)
                return holder
            }
        }

    }

    // Finds the row's model by the holder's runtime class rather than the view type, then binds it
    // and attaches fresh listeners that replace any from an earlier bind of the same recycled
    // view. Each listener flips the model's isSelected, calls notifyItemChanged so RecyclerView
    // rebinds the row and bindView redraws the checked or unchecked icon, then invokes the
    // callback with the same model. For example, a tapped unticked album becomes isSelected true,
    // its icon becomes ic_sort_by_checked on rebind, and onItemClickAlbum receives it.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("onBindViewHolder", "onBindViewHolder: " + viewType)
        // Video list rows (type 1). Both the checkbox icon and the whole row report to
        // onItemClickVideo, so in this layout a caller cannot tell the two taps apart. The grid
        // branch below sends icon taps to onItemSelectionClickVideo instead.
        if (holder is ApplicationViewHolderListSelected) {
            holder.bindView(applicationListVideo[position]!!)
            // The icon has its own listener, so a tap on it is handled here and does not also fire
            // the row listener. Either way the flag flips exactly once per tap.
            holder.itemView.findViewById<ImageView>(R.id.videoSelectionIV).setOnClickListener {

                run {
                    this.applicationListVideo[position]!!.isSelected =
                        !this.applicationListVideo[position]!!.isSelected
                    notifyItemChanged(position)
                    this.onItemClickVideo?.invoke(this.applicationListVideo[position])
                }
            }
            holder.itemView.setOnClickListener {

                run {
                    this.applicationListVideo[position]!!.isSelected =
                        !this.applicationListVideo[position]!!.isSelected
                    notifyItemChanged(position)
                    this.onItemClickVideo?.invoke(this.applicationListVideo[position])
                }
            }
            // Long press flips the flag just like a tap, then returns true no matter what
            // onItemLongClickVideo returns. Returning true consumes the press, so lifting the
            // finger does not also run the row's click listener and flip the flag back.
            holder.itemView.setOnLongClickListener {

                run {
                    this.applicationListVideo[position]!!.isSelected =
                        !this.applicationListVideo[position]!!.isSelected
                    notifyItemChanged(position)
                    this.onItemLongClickVideo?.invoke(this.applicationListVideo[position])
                }
                return@setOnLongClickListener true
            }

        } else if (holder is ApplicationViewHolderGridSelected) {
            // Video grid rows (type 2 and every unmapped mode string). This branch differs from
            // the list branch only in that icon taps go to onItemSelectionClickVideo. Row taps and
            // long presses match the list branch.
            holder.bindView(applicationListVideo[position]!!)
            holder.itemView.findViewById<ImageView>(R.id.videoSelectionIV).setOnClickListener {

                run {
                    this.applicationListVideo[position]!!.isSelected =
                        !this.applicationListVideo[position]!!.isSelected
                    notifyItemChanged(position)
                    this.onItemSelectionClickVideo?.invoke(this.applicationListVideo[position])
                }
            }
            holder.itemView.setOnClickListener {

                run {
                    this.applicationListVideo[position]!!.isSelected =
                        !this.applicationListVideo[position]!!.isSelected
                    notifyItemChanged(position)
                    this.onItemClickVideo?.invoke(this.applicationListVideo[position])
                }
            }
            holder.itemView.setOnLongClickListener {

                run {
                    this.applicationListVideo[position]!!.isSelected =
                        !this.applicationListVideo[position]!!.isSelected
                    notifyItemChanged(position)
                    this.onItemLongClickVideo?.invoke(this.applicationListVideo[position])
                }
                return@setOnLongClickListener true
            }

        } else if (holder is ApplicationViewHolderGridFolderSelected) {
            // Folder grid rows ("folderGrid", reached through the else of onCreateViewHolder). The
            // checkbox here is foldersDetailIV, and taps on it go to onItemSelectionClickFolder,
            // while row taps go to onItemClickFolder.
            holder.bindView(applicationListFolder[position])
            holder.itemView.findViewById<ImageView>(R.id.foldersDetailIV).setOnClickListener {

                run {
                    this.applicationListFolder[position].isSelected = !this.applicationListFolder[position].isSelected
                    notifyItemChanged(position)
                    this.onItemSelectionClickFolder?.invoke(this.applicationListFolder[position])
                }
            }
            holder.itemView.setOnClickListener {

                run {
                    this.applicationListFolder[position].isSelected = !this.applicationListFolder[position].isSelected
                    notifyItemChanged(position)
                    this.onItemClickFolder?.invoke(this.applicationListFolder[position])
                }
            }
            // As with videos, the folder long press always returns true and ignores the callback's
            // result. This differs from the music, album and artist branches, which return the
            // callback's answer.
            holder.itemView.setOnLongClickListener {

                run {
                    this.applicationListFolder[position].isSelected = !this.applicationListFolder[position].isSelected
                    notifyItemChanged(position)
                    this.onItemLongClickFolder?.invoke(this.applicationListFolder[position])
                }
                return@setOnLongClickListener true
            }

        } else if (holder is ApplicationViewHolderGridPlaylistSelected) {
            // Playlist grid rows (type 3). The model comes from applicationListPlaylist, which
            // loadDataPlaylist replaces by reference, so the flag flips here land on the caller's
            // own list objects.
            holder.bindView(applicationListPlaylist[position])
            holder.itemView.findViewById<ImageView>(R.id.playlistDetailIV).setOnClickListener {

                run {
                    this.applicationListPlaylist[position].isSelected = !this.applicationListPlaylist[position].isSelected
                    notifyItemChanged(position)
                    this.onItemSelectionClickPlaylist?.invoke(this.applicationListPlaylist[position])
                }
            }
            holder.itemView.setOnClickListener {

                run {
                    this.applicationListPlaylist[position].isSelected = !this.applicationListPlaylist[position].isSelected
                    notifyItemChanged(position)
                    this.onItemClickPlaylist?.invoke(this.applicationListPlaylist[position])
                }
            }
            holder.itemView.setOnLongClickListener {

                run {
                    this.applicationListPlaylist[position].isSelected = !this.applicationListPlaylist[position].isSelected
                    notifyItemChanged(position)
                    this.onItemLongClickPlaylist?.invoke(this.applicationListPlaylist[position])
                }
                return@setOnLongClickListener true
            }

        }  else if (holder is ApplicationViewHolderPlaylistSelected) {
            // Playlist list rows (type 12) get the same three listeners and callbacks as the
            // playlist grid. Only the holder class and its layout differ.
            holder.bindView(applicationListPlaylist[position])
            holder.itemView.findViewById<ImageView>(R.id.playlistDetailIV).setOnClickListener {

                run {
                    this.applicationListPlaylist[position].isSelected = !this.applicationListPlaylist[position].isSelected
                    notifyItemChanged(position)
                    this.onItemSelectionClickPlaylist?.invoke(this.applicationListPlaylist[position])
                }
            }
            holder.itemView.setOnClickListener {

                run {
                    this.applicationListPlaylist[position].isSelected = !this.applicationListPlaylist[position].isSelected
                    notifyItemChanged(position)
                    this.onItemClickPlaylist?.invoke(this.applicationListPlaylist[position])
                }
            }
            holder.itemView.setOnLongClickListener {

                run {
                    this.applicationListPlaylist[position].isSelected = !this.applicationListPlaylist[position].isSelected
                    notifyItemChanged(position)
                    this.onItemLongClickPlaylist?.invoke(this.applicationListPlaylist[position])
                }
                return@setOnLongClickListener true
            }

        } else if (holder is ApplicationViewHolderMusicListView) {
            // Music list rows (type 5). Icon taps go to onItemSelectionClickMusic and row taps go
            // to onItemClickMusic, and the flag flips before either callback runs, so a callback
            // already sees the new isSelected value.
            holder.bindView(applicationListMusic[position])
            holder.itemView.findViewById<ImageView>(R.id.audioSelectionIV).setOnClickListener {

                run {
                    this.applicationListMusic[position].isSelected = !this.applicationListMusic[position].isSelected
                    notifyItemChanged(position)
                    this.onItemSelectionClickMusic?.invoke(this.applicationListMusic[position])
                }
            }
            holder.itemView.setOnClickListener {

                run {
                    this.applicationListMusic[position].isSelected = !this.applicationListMusic[position].isSelected
                    notifyItemChanged(position)
                    this.onItemClickMusic?.invoke(this.applicationListMusic[position])
                }
            }
            // The long-press result comes from onItemLongClickMusic, or false when that callback
            // is null. A false result leaves the press unconsumed, so the release can also count
            // as a click on the row, which runs the row listener and flips the flag a second time.
            holder.itemView.setOnLongClickListener {

                run {
                    this.applicationListMusic[position].isSelected = !this.applicationListMusic[position].isSelected
                    notifyItemChanged(position)
                    return@setOnLongClickListener this.onItemLongClickMusic?.invoke(this.applicationListMusic[position]) ?: false
                }
            }

        }  else if (holder is ApplicationViewHolderMusicGridView) {
            // Music grid rows (type 6) repeat the music list handling exactly, including a
            // long-press result that depends on the callback.
            holder.bindView(applicationListMusic[position])
            holder.itemView.findViewById<ImageView>(R.id.audioSelectionIV).setOnClickListener {

                run {
                    this.applicationListMusic[position].isSelected = !this.applicationListMusic[position].isSelected
                    notifyItemChanged(position)
                    this.onItemSelectionClickMusic?.invoke(this.applicationListMusic[position])
                }
            }
            holder.itemView.setOnClickListener {

                run {
                    this.applicationListMusic[position].isSelected = !this.applicationListMusic[position].isSelected
                    notifyItemChanged(position)
                    this.onItemClickMusic?.invoke(this.applicationListMusic[position])
                }
            }
            holder.itemView.setOnLongClickListener {

                run {
                    this.applicationListMusic[position].isSelected = !this.applicationListMusic[position].isSelected
                    notifyItemChanged(position)
                    return@setOnLongClickListener this.onItemLongClickMusic?.invoke(this.applicationListMusic[position]) ?: false
                }
            }

        }  else if (holder is ApplicationViewHolderFolderSelected) {
            // Folder list rows (type 7) read the same applicationListFolder as the folder grid, so
            // a flag changed in one mode shows up in the other after a rebind.
            holder.bindView(applicationListFolder[position])
            // In the folder list layout, taps toggle isSelected as in the grid layout, but no
            // long-click listener is set.
            holder.itemView.findViewById<ImageView>(R.id.foldersDetailIV).setOnClickListener {

                run {
                    this.applicationListFolder[position].isSelected = !this.applicationListFolder[position].isSelected
                    notifyItemChanged(position)
                    this.onItemSelectionClickFolder?.invoke(this.applicationListFolder[position])
                }
            }
            holder.itemView.setOnClickListener {

                run {
                    this.applicationListFolder[position].isSelected = !this.applicationListFolder[position].isSelected
                    notifyItemChanged(position)
                    this.onItemClickFolder?.invoke(this.applicationListFolder[position])
                }
            }
            
        } else if (holder is ApplicationViewHolderAlbumListSelected) {
            // Album list rows (type 8). Icon taps go to onItemSelectionClickAlbum and row taps go
            // to onItemClickAlbum.
            holder.bindView(applicationListAlbum[position])
            holder.itemView.findViewById<ImageView>(R.id.albumSelectionIV).setOnClickListener {

                run {
                    this.applicationListAlbum[position].isSelected = !this.applicationListAlbum[position].isSelected
                    notifyItemChanged(position)
                    this.onItemSelectionClickAlbum?.invoke(this.applicationListAlbum[position])
                }
            }
            holder.itemView.setOnClickListener {

                run {
                    this.applicationListAlbum[position].isSelected = !this.applicationListAlbum[position].isSelected
                    notifyItemChanged(position)
                    this.onItemClickAlbum?.invoke(this.applicationListAlbum[position])
                }
            }
            // Like music, the album long press returns onItemLongClickAlbum's answer, falling back
            // to false when that callback is null. The flag has already been flipped and the row
            // rebound by then, whatever the answer is.
            holder.itemView.setOnLongClickListener {

                run {
                    this.applicationListAlbum[position].isSelected = !this.applicationListAlbum[position].isSelected
                    notifyItemChanged(position)
                    return@setOnLongClickListener this.onItemLongClickAlbum?.invoke(this.applicationListAlbum[position]) ?: false
                }
            }

        }else if (holder is ApplicationViewHolderAlbumGridSelected) {
            // Album grid rows (type 10) repeat the album list handling, with the checkbox view id
            // albumSelectionIV shared by both layouts.
            holder.bindView(applicationListAlbum[position])
            holder.itemView.findViewById<ImageView>(R.id.albumSelectionIV).setOnClickListener {

                run {
                    this.applicationListAlbum[position].isSelected = !this.applicationListAlbum[position].isSelected
                    notifyItemChanged(position)
                    this.onItemSelectionClickAlbum?.invoke(this.applicationListAlbum[position])
                }
            }
            holder.itemView.setOnClickListener {

                run {
                    this.applicationListAlbum[position].isSelected = !this.applicationListAlbum[position].isSelected
                    notifyItemChanged(position)
                    this.onItemClickAlbum?.invoke(this.applicationListAlbum[position])
                }
            }
            holder.itemView.setOnLongClickListener {

                run {
                    this.applicationListAlbum[position].isSelected = !this.applicationListAlbum[position].isSelected
                    notifyItemChanged(position)
                    return@setOnLongClickListener this.onItemLongClickAlbum?.invoke(this.applicationListAlbum[position]) ?: false
                }
            }

        } else if (holder is ApplicationViewHolderArtistListSelected) {
            // Artist list rows (type 9). Icon taps go to onItemSelectionClickArtist and row taps
            // go to onItemClickArtist, while a long press returns onItemLongClickArtist's result,
            // or false when that callback is null.
            holder.bindView(applicationListArtist[position])
            holder.itemView.findViewById<ImageView>(R.id.artistSelectionIV).setOnClickListener {

                run {
                    this.applicationListArtist[position].isSelected = !this.applicationListArtist[position].isSelected
                    notifyItemChanged(position)
                    this.onItemSelectionClickArtist?.invoke(this.applicationListArtist[position])
                }
            }
            holder.itemView.setOnClickListener {

                run {
                    this.applicationListArtist[position].isSelected = !this.applicationListArtist[position].isSelected
                    notifyItemChanged(position)
                    this.onItemClickArtist?.invoke(this.applicationListArtist[position])
                }
            }
            holder.itemView.setOnLongClickListener {

                run {
                    this.applicationListArtist[position].isSelected = !this.applicationListArtist[position].isSelected
                    notifyItemChanged(position)
                    return@setOnLongClickListener this.onItemLongClickArtist?.invoke(this.applicationListArtist[position]) ?: false
                }
            }

        }else if (holder is ApplicationViewHolderArtistGridSelected) {
            // Artist grid rows (type 11) repeat the artist list handling. This is the last branch,
            // so any other holder class would be bound without data or listeners.
            holder.bindView(applicationListArtist[position])
            holder.itemView.findViewById<ImageView>(R.id.artistSelectionIV).setOnClickListener {

                run {
                    this.applicationListArtist[position].isSelected = !this.applicationListArtist[position].isSelected
                    notifyItemChanged(position)
                    this.onItemSelectionClickArtist?.invoke(this.applicationListArtist[position])
                }
            }
            holder.itemView.setOnClickListener {

                run {
                    this.applicationListArtist[position].isSelected = !this.applicationListArtist[position].isSelected
                    notifyItemChanged(position)
                    this.onItemClickArtist?.invoke(this.applicationListArtist[position])
                }
            }
            holder.itemView.setOnLongClickListener {

                run {
                    this.applicationListArtist[position].isSelected = !this.applicationListArtist[position].isSelected
                    notifyItemChanged(position)
                    return@setOnLongClickListener this.onItemLongClickArtist?.invoke(this.applicationListArtist[position]) ?: false
                }
            }

        }
    }



    // Ignores position, so every row in the list has the same type and all rows switch layout
    // together when the mode changes. For example, "albumGrid" gives 10 for every row.
    // "folderGrid" maps to 4, which onCreateViewHolder handles in its else branch, and any
    // unmatched string gives 2.
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            "video" -> 1
            "playlistGrid" -> 3
            "audio" -> 5
            "audioGrid" -> 6
            "folder" -> 7
            "folderGrid" -> 4
            "albumList" -> 8
            "artistList" -> 9
            "albumGrid" -> 10
            "artistGrid" -> 11
            "playlist" -> 12
            else -> 2
        }
    }
    // Must pick the same list that onBindViewHolder indexes for the current mode, or binding reads
    // past the end of a shorter list. For example, in "albumGrid" mode with 5 albums and 2
    // artists, 5 rows are created and each indexes applicationListAlbum. Unmatched strings count
    // the video list, matching the type 2 video grid rows.
    override fun getItemCount(): Int {
        return when (viewType) {
            "folder" -> applicationListFolder.size
            "folderGrid" -> applicationListFolder.size
            "audio" -> applicationListMusic.size
            "audioGrid" -> applicationListMusic.size
            "video" -> applicationListVideo.size
            "playlistGrid" -> applicationListPlaylist.size
            "playlist" -> applicationListPlaylist.size
            "albumList" -> applicationListAlbum.size
            "artistList" -> applicationListArtist.size
            "albumGrid" -> applicationListAlbum.size
            "artistGrid" -> applicationListArtist.size
            else -> applicationListVideo.size
        }
    }

    // Clears the adapter's list and copies in the caller's items, so later adds or removes on
    // albumList do not show here. The item objects themselves are shared, and their flags are set
    // in place. Each flag becomes a title comparison: for albums "A", "B" and "C" with selected
    // "B", the flags end up false, true, false, so exactly the matching titles start ticked and
    // every other item is unticked.
    fun loadDataAlbum(albumList: List<AlbumModelClass>, selected : String ) {
        applicationListAlbum.clear()
        for (item in albumList) {
            item.isSelected = item.albumTitle == selected
        }
        applicationListAlbum.addAll(albumList)
        notifyDataSetChanged()
    }
    // Sets every album flag to true and redraws all rows. On an empty list it only notifies.
    fun loadDataAllSelectedAlbums() {
        for (item in applicationListAlbum) {
            item.isSelected = true
        }
        notifyDataSetChanged()
    }
    // Clears every album flag. The next getSelectedItemsListAlbum then returns an empty list.
    fun loadDataNonSelectedAlbums() {
        for (item in applicationListAlbum) {
            item.isSelected = false
        }
        notifyDataSetChanged()
    }

    // Returns the ticked albums in list order as the same objects the adapter holds, not copies,
    // so changing them changes what the adapter shows after the next notify.
    fun getSelectedItemsListAlbum(): List<AlbumModelClass> {
        val selected: MutableList<AlbumModelClass> = ArrayList()
        for (item in applicationListAlbum) {
            if (item.isSelected) selected.add(item)
        }
        return selected
    }


    // Same flow as loadDataAlbum, matching on artistTitle: the list is cleared and refilled by
    // copy, and each flag is set to whether its title equals selected.
    fun loadDataArist(artistList: List<ArtistModelClass>, selected : String) {
        applicationListArtist.clear()
        for (item in artistList) {
            item.isSelected = item.artistTitle == selected
        }
        applicationListArtist.addAll(artistList)
        notifyDataSetChanged()
    }
    // Marks every artist selected. It does not check the current mode, so it works even while
    // artists are not on screen.
    fun loadDataAllSelectedArtist() {
        for (item in applicationListArtist) {
            item.isSelected = true
        }
        notifyDataSetChanged()
    }
    // Unticks every artist and triggers a full redraw through notifyDataSetChanged.
    fun loadDataNonSelectedArtist() {
        for (item in applicationListArtist) {
            item.isSelected = false
        }
        notifyDataSetChanged()
    }

    // Collects ticked artists in order and returns the adapter's own instances.
    fun getSelectedItemsListArtist(): List<ArtistModelClass> {
        val selected: MutableList<ArtistModelClass> = ArrayList()
        for (item in applicationListArtist) {
            if (item.isSelected) selected.add(item)
        }
        return selected
    }

    // Replaces the music list by copy, unlike loadData below, which adopts the caller's list
    // object. Flags are set from audioTitle equality, so a selected value that matches no title
    // leaves every track unticked.
    fun loadDataAudio(audiosList: MutableList<MusicModelClass>, selected : String ) {
        applicationListMusic.clear()
        for (item in audiosList) {
            item.isSelected = item.audioTitle == selected
        }
        applicationListMusic.addAll(audiosList)
        notifyDataSetChanged()
    }
    // Ticks every track in applicationListMusic.
    fun loadDataAllSelectedAudio() {
        for (item in applicationListMusic) {
            item.isSelected = true
        }
        notifyDataSetChanged()
    }
    // Unticks every track in applicationListMusic.
    fun loadDataNonSelectedAudio() {
        for (item in applicationListMusic) {
            item.isSelected = false
        }
        notifyDataSetChanged()
    }

    // Returns the ticked tracks as the adapter's own MusicModelClass objects, in list order.
    fun getSelectedItemsListAudio(): List<MusicModelClass> {
        val selected: MutableList<MusicModelClass> = ArrayList()
        for (item in applicationListMusic) {
            if (item.isSelected) selected.add(item)
        }
        return selected
    }

    // Null entries are kept in the list, and their flag assignment is skipped through the safe
    // calls. For a non-null item, videoTitle is compared with selected, so with titles "x" and "y"
    // and selected "y" the flags become false and true.
    fun loadDataVideo(dataList: List<VideosModelClass?>, selected : String ) {
        applicationListVideo.clear()
        for (item in dataList) {
            item?.isSelected = item?.videoTitle == selected
        }
        applicationListVideo.addAll(dataList)
        notifyDataSetChanged()
    }
    // Copies the entries in without touching any flag, so each video keeps whatever isSelected it
    // already carried.
    fun loadDataVideoFromPlaylist(dataList: List<VideosModelClass?>) {
        applicationListVideo.clear()
        applicationListVideo.addAll(dataList)
        notifyDataSetChanged()
    }
    // Uses !!, so a null entry loaded through loadDataVideo or loadDataVideoFromPlaylist makes
    // this throw NullPointerException before notifyDataSetChanged is reached.
    fun loadDataAllSelectedVideo() {
        for (item in applicationListVideo) {
            item!!.isSelected = true
        }
        notifyDataSetChanged()
    }
    // Clears every video flag. A null entry throws here the same way it does in select-all.
    fun loadDataNonSelectedVideo() {
        for (item in applicationListVideo) {
            item!!.isSelected = false
        }
        notifyDataSetChanged()
    }

    // A null entry counts as unticked through ?: false and is skipped, so the !! calls below run
    // only on non-null items. Each ticked video becomes a new VideosModelClass built from its
    // fields with null as the first constructor argument, so changing the result does not touch
    // the adapter's items.
    fun getSelectedItemsListVideo(): List<VideosModelClass?> {
        val selected: MutableList<VideosModelClass?> = ArrayList()
        for (item in applicationListVideo) {
            if (item?.isSelected ?: false) selected.add(
                VideosModelClass(
                    null,
                    item!!.videoTitle,
                    item!!.videoDate,
                    item!!.videoSize,
                    item!!.videoQuality,
                    item!!.uri,
                    item!!.videoDuration,
                    item!!.videoResolution
                )
            )
        }
        return selected
    }

    // Unlike the other loaders, this only sets flags to true on a title match and never clears
    // them. A folder that arrives already marked isSelected stays ticked even when its folderTitle
    // differs from selected.
    fun loadDataFolder(dataList: List<FoldersModelClass>, selected : String ) {
        applicationListFolder.clear()
        for (item in dataList) {
            if (item.folderTitle  == selected) {
                item.isSelected = true
            }
        }
        applicationListFolder.addAll(dataList)
        notifyDataSetChanged()
    }
    // Ticks every folder in the shared folder list, which both folder modes display.
    fun loadDataAllSelectedFolder() {
        for (item in applicationListFolder) {
            item.isSelected = true
        }
        notifyDataSetChanged()
    }
    // Unticks every folder in the shared folder list.
    fun loadDataNonSelectedFolder() {
        for (item in applicationListFolder) {
            item.isSelected = false
        }
        notifyDataSetChanged()
    }

    // Returns new FoldersModelClass objects built from each ticked folder's fields with null as
    // the first argument, so the caller gets copies rather than the adapter's items.
    fun getSelectedItemsListFolder(): List<FoldersModelClass> {
        val selected: MutableList<FoldersModelClass> = ArrayList()
        for (item in applicationListFolder) {
            if (item.isSelected) selected.add(
                FoldersModelClass(
                    null,
                    item.folderTitle,
                    item.folderSize,
                    item.folderVideoCount,
                    item.folderPath,
                    item.folderDate
                )
            )
        }
        return selected
    }

    // Unlike the other loaders, this keeps the caller's list itself rather than copying it, so
    // later changes the caller makes to tempList show up here after a notify.
    fun loadDataPlaylist(tempList: MutableList<PlaylistModelClass>, selected: String) {
        // With exactly one playlist, the flag is set only on a title match, and a single playlist
        // that does not match keeps whatever isSelected it already had. Any other size, including
        // zero, takes the loop below, which overwrites every flag with the title comparison.
        if(tempList.size == 1)
        {
            if(tempList[0].playlistTitle == selected)
            {
                tempList[0].isSelected = true
            }
        }
        else
        {
            for(item in tempList )
            {
                item.isSelected = item.playlistTitle == selected
            }
        }
        applicationListPlaylist = tempList
        notifyDataSetChanged()
    }
    fun loadDataAllSelectedPlaylist() {
        for(item in applicationListPlaylist)
        {
            item.isSelected = true
        }
        notifyDataSetChanged()
    }
    fun loadDataNonSelectedPlaylist() {
        for(item in applicationListPlaylist)
        {
            item.isSelected = false
        }
        notifyDataSetChanged()
    }


    // Copies each ticked playlist into a new PlaylistModelClass from six of its fields. vidList is
    // passed as the same list reference, so the copy and the original share the video list.
    fun getSelectedItemsListPlaylist(): List<PlaylistModelClass> {
        val selected: MutableList<PlaylistModelClass> = ArrayList()
        for(item in applicationListPlaylist)
        {
            if(item.isSelected)
                selected.add(PlaylistModelClass(item.playlistTitle,item.playlistDate, item.playlistSize, item.playlistVidCount, item.playlistDuration,item.vidList))
        }
        return selected
    }

    // Forces a full rebind, for example after setViewType or after a caller changes item flags
    // directly.
    fun adapterNotify() {
        notifyDataSetChanged()
    }

    // Adopts audiosList by reference and leaves every flag as it is, unlike loadDataAudio, which
    // copies the list and sets flags from a title.
    fun loadData(audiosList: MutableList<MusicModelClass>) {
        applicationListMusic = audiosList
        notifyDataSetChanged()
    }

    // Binds one video list row. It sets every field and the checkbox icon on each call, so a
    // recycled view never keeps text or an icon from the item it showed before.
    class ApplicationViewHolderListSelected(private val binding: VideoSelectionListItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(itemModel: VideosModelClass) {
            // Marks the title view selected, which a TextView with marquee ellipsizing needs
            // before it will scroll.
            binding.txtVideoTitle.setSelected(true)
            binding.txtVideoTitle.setText(itemModel.videoTitle)
            binding.txtVideoSize.setText(itemModel.videoSize)
            // When uri.path is null, let is skipped and the text is set to null. Otherwise the
            // folder name shown is the last directory in the path.
            binding.txtVideoFolderName.setText(itemModel.uri.path?.let { getFolderNameFromVideoPath(it) })
            binding.txtVideoQuality.setText(itemModel.videoResolution)
            binding.txtVideoLength.setText(itemModel.videoDuration)
            // Glide loads the video's uri into the thumbnail and shows ic_audio_placeholder while
            // loading and on failure.
            Glide.with(binding.root.context)
                .load(itemModel.uri)
                .placeholder(R.drawable.ic_audio_placeholder)
                .error(R.drawable.ic_audio_placeholder)
                .into(binding.imgVideoThumbnail)

            // Both branches set an image, which keeps recycled rows in step with the model's flag
            // after notifyItemChanged.
            if(itemModel.isSelected){
                binding.videoSelectionIV.setImageResource(R.drawable.ic_sort_by_checked)
            } else{
                binding.videoSelectionIV.setImageResource(R.drawable.ic_sort_by_unchecked)
            }
        }
        /**
         * Takes the parent directory's name from the path. For example,
         * "/storage/emulated/0/Movies/clip.mp4" gives "Movies", and a bare "clip.mp4" has no
         * parent, so the result is null.
         */
        private fun getFolderNameFromVideoPath(videoPath: String): String? {
            val videoFile = File(videoPath)
            val folder = videoFile.parentFile
            return folder?.name
        }

    }

    // Binds one video grid cell. It shows fewer fields than the list row (no size or resolution),
    // and it also marks the folder name selected so that text can scroll as well.
    class ApplicationViewHolderGridSelected(private val binding: VideoSelectionGridItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(itemModel: VideosModelClass) {
            binding.txtVideoTitle.setSelected(true)
            binding.txtVideoFolderName.setSelected(true)
            binding.txtVideoTitle.setText(itemModel.videoTitle)
            binding.txtVideoFolderName.setText(itemModel.uri.path?.let { getFolderNameFromVideoPath(it) })
            binding.txtVideoLength.setText(itemModel.videoDuration)
            Glide.with(binding.root.context)
                .load(itemModel.uri)
                .placeholder(R.drawable.ic_audio_placeholder)
                .error(R.drawable.ic_audio_placeholder)
                .into(binding.imgVideoThumbnail)

            if(itemModel.isSelected){
                binding.videoSelectionIV.setImageResource(R.drawable.ic_sort_by_checked)
            } else{
                binding.videoSelectionIV.setImageResource(R.drawable.ic_sort_by_unchecked)
            }
        }
        private fun getFolderNameFromVideoPath(videoPath: String): String? {
            val videoFile = File(videoPath)
            val folder = videoFile.parentFile
            return folder?.name
        }

    }

    // Binds a playlist grid cell built from up to four video thumbnails. It resets layout weights
    // and clears old images first, then picks a layout by exact match on the playlistVidCount
    // string.
    class ApplicationViewHolderGridPlaylistSelected(private val binding: PlaylistSelectionGridItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(itemModel: PlaylistModelClass) {

            // Must run before the when block: a recycled cell may still carry weights and images
            // from a playlist with a different count, and each branch only changes the views it
            // uses.
            setDefaultParams()

            // Thumbnail layout depends on how many videos the playlist holds
            when (itemModel.playlistVidCount) {
                "1 Video/s" -> {
                    // One video: playList1LL gets height weight 2 against the 1 that
                    // setDefaultParams left on playList2LL, and PlaylistRVIV1 gets width weight 2
                    // while the other thumbnails keep 1. Only vidList[0] is loaded, so the list
                    // must hold at least one entry.
                    val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2f)
                    val playlistItemLayout: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2f)
                    binding.playList1LL.layoutParams = playlistItemLayout
                    binding.PlaylistRVIV1.layoutParams = params
                    Glide.with(binding.root.context)
                        .load(itemModel.vidList[0].uri)
                        .placeholder(R.drawable.ic_audio_placeholder)
                        .error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV1)
                }

                "2 Video/s" -> {
                    // Two videos: playList1LL gets height weight 2, as in the one-video case, and
                    // the first two thumbnails keep width weight 1 each. vidList[0] and vidList[1]
                    // are loaded, so two entries are needed.
                    val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    val playlistItemLayout: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2f)
                    binding.playList1LL.layoutParams = playlistItemLayout
                    binding.PlaylistRVIV1.layoutParams = params
                    binding.PlaylistRVIV2.layoutParams = params
                    Glide.with(binding.root.context).load(itemModel.vidList[0].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV1)
                    Glide.with(binding.root.context).load(itemModel.vidList[1].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV2)
                }

                "3 Video/s" -> {
                    // Three videos: the row weights stay at the default 1, PlaylistRVIV3 gets
                    // width weight 2, and the first two thumbnails keep 1. Indexes 0 to 2 are
                    // read, while PlaylistRVIV4 stays cleared.
                    val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    binding.PlaylistRVIV1.layoutParams = params
                    binding.PlaylistRVIV2.layoutParams = params
                    val paramsTemp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2f)
                    binding.PlaylistRVIV3.layoutParams = paramsTemp
                    Glide.with(binding.root.context).load(itemModel.vidList[0].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV1)
                    Glide.with(binding.root.context).load(itemModel.vidList[1].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV2)
                    Glide.with(binding.root.context).load(itemModel.vidList[2].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV3)
                }

                else -> {
                    // Any count string other than the three above, such as "4 Video/s" or "7
                    // Video/s", loads four thumbnails at the default weights. This reads
                    // vidList[0] to vidList[3], so the list must hold at least four entries.
                    Glide.with(binding.root.context).load(itemModel.vidList[0].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV1)
                    Glide.with(binding.root.context).load(itemModel.vidList[1].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV2)
                    Glide.with(binding.root.context).load(itemModel.vidList[2].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV3)
                    Glide.with(binding.root.context).load(itemModel.vidList[3].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV4)
                }
            }


            // The title and count text are set after the thumbnails, and the count is shown
            // exactly as the string the when block matched on.
            binding.PlaylistTitleRVTV.setText(itemModel.playlistTitle)
            binding.playlistVideoCountRVTV.setText(itemModel.playlistVidCount)
            if(itemModel.isSelected){
                binding.playlistDetailIV.setImageResource(R.drawable.ic_sort_by_checked)
            } else{
                binding.playlistDetailIV.setImageResource(R.drawable.ic_sort_by_unchecked)
            }
        }
        /**
         * Resets every thumbnail to width weight 1 and both rows to height weight 1. One
         * LayoutParams instance is shared by all four thumbnails, and another by both rows.
         */
        private fun setDefaultParams() {
            val firstParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            binding.PlaylistRVIV1.setLayoutParams(firstParams)
            binding.PlaylistRVIV2.setLayoutParams(firstParams)
            binding.PlaylistRVIV3.setLayoutParams(firstParams)
            binding.PlaylistRVIV4.setLayoutParams(firstParams)

            val linearParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            binding.playList1LL.layoutParams = linearParams
            binding.playList2LL.layoutParams = linearParams
            // Glide.clear cancels any pending load into the view and drops its image.
            // PlaylistRVIV1 is not cleared because every branch of bindView loads into it.
            Glide.with(binding.root.context).clear(binding.PlaylistRVIV2)
            Glide.with(binding.root.context).clear(binding.PlaylistRVIV3)
            Glide.with(binding.root.context).clear(binding.PlaylistRVIV4)
        }

    }

    // Binds a music list row. The artwork comes from audioUri through Glide, with a placeholder
    // but no error drawable.
    class ApplicationViewHolderMusicListView(private val binding: AudioSelectionListViewBindingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(itemModel: MusicModelClass) {

            binding.audioTitleRVTV.setText(itemModel.audioTitle)
            binding.audioArtistTV.setText(itemModel.audioArtist)
            binding.audiosTimeTV.setText(itemModel.audioDuration)

            Glide.with(binding.root.context)
                .load(itemModel.audioUri).placeholder(R.drawable.ic_audio_placeholder)
                .into(binding.audioRVIV)

            if(itemModel.isSelected){
                binding.audioSelectionIV.setImageResource(R.drawable.ic_sort_by_checked)
            } else{
                binding.audioSelectionIV.setImageResource(R.drawable.ic_sort_by_unchecked)
            }
        }

    }

    // Binds a music grid cell. The view named audioAlbumTV is given audioArtist.
    class ApplicationViewHolderMusicGridView(private val binding: AudioSelectionGridViewBindingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(itemModel: MusicModelClass) {

            binding.audioTitleRVTV.setText(itemModel.audioTitle)
            binding.audioAlbumTV.setText(itemModel.audioArtist)
            binding.audiosTimeTV.setText(itemModel.audioDuration)

            Glide.with(binding.root.context)
                .load(itemModel.audioUri).placeholder(R.drawable.ic_audio_placeholder)
                .into(binding.audioRVIV)

            if(itemModel.isSelected){
                binding.audioSelectionIV.setImageResource(R.drawable.ic_sort_by_checked)
            } else{
                binding.audioSelectionIV.setImageResource(R.drawable.ic_sort_by_unchecked)
            }
        }

    }

    // List row for a folder. Its selection changes through the folder loaders and through the tap
    // listeners set in onBindViewHolder.
    class ApplicationViewHolderFolderSelected(private val binding: FolderSelectionItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the title, the video count and the checkbox icon. This layout has no thumbnail.
         */
        fun bindView(itemModel: FoldersModelClass) {

            binding.FolderTitleRVTV.setText(itemModel.folderTitle)
            binding.videoCountRVTV.setText(itemModel.folderVideoCount)

            if(itemModel.isSelected){
                binding.foldersDetailIV.setImageResource(R.drawable.ic_sort_by_checked)
            } else{
                binding.foldersDetailIV.setImageResource(R.drawable.ic_sort_by_unchecked)
            }
        }

    }

    // Binds an album list row, reusing audio-named views: albumCount goes into audiosTimeTV and
    // albumArtist into audioArtistTV.
    class ApplicationViewHolderAlbumListSelected(private val binding: AlbumSelectionListViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(itemModel: AlbumModelClass) {

            binding.audioTitleRVTV.setText(itemModel.albumTitle)
            binding.audiosTimeTV.setText(itemModel.albumCount)
            binding.audioArtistTV.setText(itemModel.albumArtist)

            Glide.with(binding.root.context)
                .load(itemModel.albumUri).placeholder(R.drawable.ic_audio_placeholder)
                .into(binding.audioRVIV)

            if(itemModel.isSelected){
                binding.albumSelectionIV.setImageResource(R.drawable.ic_sort_by_checked)
            } else{
                binding.albumSelectionIV.setImageResource(R.drawable.ic_sort_by_unchecked)
            }
        }

    }

    // Binds an artist list row with its title, album count and albumUri-style artwork taken from
    // artistUri.
    class ApplicationViewHolderArtistListSelected(private val binding: ArtistSelectionListViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(itemModel: ArtistModelClass) {

            binding.artistTitleRVTV.setText(itemModel.artistTitle)
            binding.albumCountTV.setText(itemModel.albumCount)
            Glide.with(binding.root.context)
                .load(itemModel.artistUri).placeholder(R.drawable.ic_audio_placeholder)
                .into(binding.artistRVIV)

            if(itemModel.isSelected){
                binding.artistSelectionIV.setImageResource(R.drawable.ic_sort_by_checked)
            } else{
                binding.artistSelectionIV.setImageResource(R.drawable.ic_sort_by_unchecked)
            }
        }

    }

    // Binds an album grid cell with the same fields as the album list row, but from album-named
    // views.
    class ApplicationViewHolderAlbumGridSelected(private val binding: AlbumSelectionGridViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(itemModel: AlbumModelClass) {

            binding.albumTitleRVTV.setText(itemModel.albumTitle)
            binding.albumTimeTV.setText(itemModel.albumCount)
            binding.albumAlbumTV.setText(itemModel.albumArtist)

            Glide.with(binding.root.context)
                .load(itemModel.albumUri).placeholder(R.drawable.ic_audio_placeholder)
                .into(binding.albumRVIV)

            if(itemModel.isSelected){
                binding.albumSelectionIV.setImageResource(R.drawable.ic_sort_by_checked)
            } else{
                binding.albumSelectionIV.setImageResource(R.drawable.ic_sort_by_unchecked)
            }
        }

    }

    // Binds an artist grid cell. It shows artistCount, where the list row shows albumCount.
    class ApplicationViewHolderArtistGridSelected(private val binding: ArtistSelectionGridViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(itemModel: ArtistModelClass) {

            binding.artistTitleRVTV.setText(itemModel.artistTitle)
            binding.artistAlbumTV.setText(itemModel.artistCount)
            Glide.with(binding.root.context)
                .load(itemModel.artistUri).placeholder(R.drawable.ic_audio_placeholder)
                .into(binding.artistRVIV)

            if(itemModel.isSelected){
                binding.artistSelectionIV.setImageResource(R.drawable.ic_sort_by_checked)
            } else{
                binding.artistSelectionIV.setImageResource(R.drawable.ic_sort_by_unchecked)
            }
        }

    }

    // Binds a playlist list row with the same weight and thumbnail logic as the playlist grid
    // holder, applied to the list layout's views of the same names.
    class ApplicationViewHolderPlaylistSelected(private val binding: PlaylistSelectionListitemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(itemModel: PlaylistModelClass) {

            // Resets the weights and clears thumbnails 2 to 4 before the count-specific layout,
            // for the same reason as in the grid holder.
            setDefaultParams()

            // Thumbnail layout depends on how many videos the playlist holds
            when (itemModel.playlistVidCount) {
                "1 Video/s" -> {
                    val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2f)
                    val playlistItemLayout: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2f)
                    binding.playList1LL.layoutParams = playlistItemLayout
                    binding.PlaylistRVIV1.layoutParams = params
                    Glide.with(binding.root.context)
                        .load(itemModel.vidList[0].uri)
                        .placeholder(R.drawable.ic_audio_placeholder)
                        .error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV1)
                }

                "2 Video/s" -> {
                    val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    val playlistItemLayout: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2f)
                    binding.playList1LL.layoutParams = playlistItemLayout
                    binding.PlaylistRVIV1.layoutParams = params
                    binding.PlaylistRVIV2.layoutParams = params
                    Glide.with(binding.root.context).load(itemModel.vidList[0].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV1)
                    Glide.with(binding.root.context).load(itemModel.vidList[1].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV2)
                }

                "3 Video/s" -> {
                    val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    binding.PlaylistRVIV1.layoutParams = params
                    binding.PlaylistRVIV2.layoutParams = params
                    val paramsTemp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2f)
                    binding.PlaylistRVIV3.layoutParams = paramsTemp
                    Glide.with(binding.root.context).load(itemModel.vidList[0].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV1)
                    Glide.with(binding.root.context).load(itemModel.vidList[1].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV2)
                    Glide.with(binding.root.context).load(itemModel.vidList[2].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV3)
                }

                else -> {
                    Glide.with(binding.root.context).load(itemModel.vidList[0].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV1)
                    Glide.with(binding.root.context).load(itemModel.vidList[1].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV2)
                    Glide.with(binding.root.context).load(itemModel.vidList[2].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV3)
                    Glide.with(binding.root.context).load(itemModel.vidList[3].uri)
                        .placeholder(R.drawable.ic_audio_placeholder).error(R.drawable.ic_audio_placeholder)
                        .into(binding.PlaylistRVIV4)
                }
            }


            binding.PlaylistTitleRVTV.setText(itemModel.playlistTitle)
            binding.playlistVideoCountRVTV.setText(itemModel.playlistVidCount)
            if(itemModel.isSelected){
                binding.playlistDetailIV.setImageResource(R.drawable.ic_sort_by_checked)
            } else{
                binding.playlistDetailIV.setImageResource(R.drawable.ic_sort_by_unchecked)
            }
        }
        /**
         * Sets every thumbnail and row back to weight 1 and cancels Glide loads on the thumbnails
         * that the count-specific branches may leave unused.
         */
        private fun setDefaultParams() {
            val firstParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            binding.PlaylistRVIV1.setLayoutParams(firstParams)
            binding.PlaylistRVIV2.setLayoutParams(firstParams)
            binding.PlaylistRVIV3.setLayoutParams(firstParams)
            binding.PlaylistRVIV4.setLayoutParams(firstParams)

            val linearParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            binding.playList1LL.layoutParams = linearParams
            binding.playList2LL.layoutParams = linearParams
            Glide.with(binding.root.context).clear(binding.PlaylistRVIV2)
            Glide.with(binding.root.context).clear(binding.PlaylistRVIV3)
            Glide.with(binding.root.context).clear(binding.PlaylistRVIV4)
        }

    }

    // Binds a folder grid cell with the same fields and icon logic as the folder list row. It is
    // created for type 4 and for any type number that onCreateViewHolder does not list.
    class ApplicationViewHolderGridFolderSelected(private val binding: FolderSelectionGridItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(itemModel: FoldersModelClass) {

            binding.FolderTitleRVTV.setText(itemModel.folderTitle)
            binding.videoCountRVTV.setText(itemModel.folderVideoCount)
            if(itemModel.isSelected){
                binding.foldersDetailIV.setImageResource(R.drawable.ic_sort_by_checked)
            } else{
                binding.foldersDetailIV.setImageResource(R.drawable.ic_sort_by_unchecked)
            }
        }

    }


}
