package com.android.ar.ruler.ui.fragments.videos

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import com.android.ar.ruler.adapters.others.PlaylistMainAdapter
import com.android.ar.ruler.databinding.FragmentVideosBinding
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideosFragment : Fragment() {
    lateinit var binding: FragmentVideosBinding
    private lateinit var playListListAdapter: PlaylistMainAdapter
    /**
     * Holds the most recent emission from whichever query is being observed.
     */
    var getAllPlayList: MutableList<ModelPlayList> = ArrayList()

    // Picks the playlist query from the saved sort type and order, observes its results,
    // and refreshes the list adapter and the empty placeholder.
    internal fun fetchPlaylistFolders(context: Context) {
        Log.d("myTAG", "fetchPlaylistFolders:$ ")
        // Any stored order other than "left" selects the descending query. A missing value falls
        // back to "left", so ascending is the default.
        val orderType = myPreferences.getStringPreferences(context, "HomePlaylistSortOrder", "left").toString()
        // Sort types 1, 2 and 3 each pick a query. Any other stored value attaches no observer,
        // and the list and placeholder stay as they were.
        when (myPreferences.getIntPreferences(context, "HomePlaylistSortType", 1)) {
            1 -> {
                if (orderType == "left") {
                    val playlist = playListDBModel.getAllPlaylistsFoldersASC()
                    // viewLifecycleOwner only exists while the fragment has a view. Calling this
                    // before the view is created, or after it is destroyed, throws. The observer
                    // is removed when the view is destroyed.
                    playlist.observe(viewLifecycleOwner) {
                        Log.d("myTAG", "fetchPlaylistFolders:$ 1L")
                        // Clearing before adding makes getAllPlayList match the latest emission
                        // instead of growing with every update.
                        getAllPlayList.clear()
                        getAllPlayList.addAll(it)
                        // toMutableList makes a new list for each consumer. Changes the ad helper
                        // or adapter make never reach getAllPlayList or each other.
                        hideOrShowNativeAd(it.toMutableList())
                        // playListListAdapter is lateinit and must be set before the first
                        // emission arrives.
                        playListListAdapter.loadData(it.toMutableList(), playListFileDBModel)
                        // The placeholder is visible only while the query returns no playlists.
                        if (it.isNotEmpty()) {
                            binding.emptyPlaceholdersView.gone()
                        } else {
                            binding.emptyPlaceholdersView.visible()
                        }
                    }
                } else {
                    val playlist = playListDBModel.getAllPlaylistsFoldersDec()
                    playlist.observe(viewLifecycleOwner) {
                        Log.d("myTAG", "fetchPlaylistFolders:$ 1R")
                        getAllPlayList.clear()
                        getAllPlayList.addAll(it)
                        hideOrShowNativeAd(it.toMutableList())
                        playListListAdapter.loadData(it.toMutableList(), playListFileDBModel)
                        if (it.isNotEmpty()) {
                            binding.emptyPlaceholdersView.gone()
                        } else {
                            binding.emptyPlaceholdersView.visible()
                        }
                    }
                }
            }

            2 -> {
                if (orderType == "left") {
                    val playlist = playListDBModel.getAllPlaylistsDateAsc()
                    playlist.observe(viewLifecycleOwner) {
                        Log.d("myTAG", "fetchPlaylistFolders:$ 2L")
                        getAllPlayList.clear()
                        getAllPlayList.addAll(it)
                        hideOrShowNativeAd(it.toMutableList())
                        playListListAdapter.loadData(it.toMutableList(), playListFileDBModel)
                        if (it.isNotEmpty()) {
                            binding.emptyPlaceholdersView.gone()
                        } else {
                            binding.emptyPlaceholdersView.visible()
                        }
                    }
                } else {
                    val playlist = playListDBModel.getAllPlaylistsDateDesc()
                    playlist.observe(viewLifecycleOwner) {
                        Log.d("myTAG", "fetchPlaylistFolders:$ 2R")
                        getAllPlayList.clear()
                        getAllPlayList.addAll(it)
                        hideOrShowNativeAd(it.toMutableList())
                        playListListAdapter.loadData(it.toMutableList(), playListFileDBModel)
                        if (it.isNotEmpty()) {
                            binding.emptyPlaceholdersView.gone()
                        } else {
                            binding.emptyPlaceholdersView.visible()
                        }
                    }
                }
            }

            3 -> {
                if (orderType == "left") {
                    val playlist = playListDBModel.getAllPlaylistsSizeAsc()
                    playlist.observe(viewLifecycleOwner) {
                        Log.d("myTAG", "fetchPlaylistFolders:$ 3L")
                        getAllPlayList.clear()
                        getAllPlayList.addAll(it)
                        hideOrShowNativeAd(it.toMutableList())
                        playListListAdapter.loadData(it.toMutableList(), playListFileDBModel)
                        if (it.isNotEmpty()) {
                            binding.emptyPlaceholdersView.gone()
                        } else {
                            binding.emptyPlaceholdersView.visible()
                        }
                    }
                } else {
                    // Unlike the other branches, this logs once per call rather than once per
                    // emission.
                    Log.d("myTAG", "fetchPlaylistFolders:$ 3R")
                    val playlist = playListDBModel.getAllPlaylistsSizeDesc()
                    playlist.observe(viewLifecycleOwner) {
                        getAllPlayList.clear()
                        getAllPlayList.addAll(it)
                        hideOrShowNativeAd(it.toMutableList())
                        playListListAdapter.loadData(it.toMutableList(), playListFileDBModel)
                        if (it.isNotEmpty()) {
                            binding.emptyPlaceholdersView.gone()
                        } else {
                            binding.emptyPlaceholdersView.visible()
                        }
                    }
                }
            }
        }
    }

}
