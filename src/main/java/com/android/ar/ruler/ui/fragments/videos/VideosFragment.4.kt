package com.android.ar.ruler.ui.fragments.videos

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.folders.FoldersMainFragmentAdapter
import com.android.ar.ruler.adapters.others.PlaylistMainAdapter
import com.android.ar.ruler.adapters.videos.VideosMainFragmentAdapter
import com.android.ar.ruler.databinding.FragmentVideosBinding
import com.android.ar.ruler.databinding.SortFunctionBottomSheetBinding
import com.android.ar.ruler.enums.Selected
import com.android.ar.ruler.enums.SortOrder
import com.android.ar.ruler.enums.SortType
import com.android.ar.ruler.utils.getSortOrder
import com.android.ar.ruler.utils.getSortType
import com.android.ar.ruler.utils.setSortOrder
import com.android.ar.ruler.utils.setSortType
import com.android.ar.ruler.utils.setupBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class VideosFragment : Fragment() {
    lateinit var binding: FragmentVideosBinding
    lateinit var foldersListAdapter: FoldersMainFragmentAdapter
    private lateinit var playListListAdapter: PlaylistMainAdapter
    lateinit var videosListAdapter: VideosMainFragmentAdapter
    /**
     * This selects which adapter searchFunctionality checks. It starts on VIDEO, and any other
     * value makes search do nothing.
     */
    private var currentChip = Selected.VIDEO
    private fun searchFunctionality() {

        when (currentChip) {
            Selected.VIDEO -> {
                if (videosListAdapter.itemCount > 0) {
                    val bundle = Bundle().apply {
                        // "MediaType" tells the search screen which list to search: "video",
                        // "folder" or "playlist".
                        putString("MediaType", "video")
                    }
                    // Navigation happens only while this fragment is visible and the shared view
                    // model reports it as the current destination. Otherwise a tap during a
                    // transition would fire the action from the wrong destination.
                    if(isVisible && sharedViewModel.currentFragmentDestination == R.id.videosFragment){
                    navigateToFragment(
                        R.id.action_videosFragment_to_searchFragment,
                        R.id.searchFragment,
                        bundle
                    )
                    }
                } else {
                    // An empty list gives a toast instead of opening search, so search is never
                    // opened with nothing to match.
                    Toast.makeText(context, "No item found", Toast.LENGTH_LONG).show()
                }
            }

            Selected.FOLDER -> {
                if (foldersListAdapter.itemCount > 0) {
                    val bundle = Bundle().apply {
                        putString("MediaType", "folder")
                    }
                    if(isVisible && sharedViewModel.currentFragmentDestination == R.id.videosFragment) {
                        navigateToFragment(
                            R.id.action_videosFragment_to_searchFragment,
                            R.id.searchFragment,
                            bundle
                        )
                    }
                } else {
                    Toast.makeText(context, "No item found", Toast.LENGTH_LONG).show()
                }
            }

            Selected.PLAYLIST -> {
                if (playListListAdapter.itemCount > 0) {
                    val bundle = Bundle().apply {
                        putString("MediaType", "playlist")
                    }
                    if(isVisible && sharedViewModel.currentFragmentDestination == R.id.videosFragment) {
                        navigateToFragment(
                            R.id.action_videosFragment_to_searchFragment,
                            R.id.searchFragment,
                            bundle
                        )
                    }
                } else {
                    Toast.makeText(context, "No item found", Toast.LENGTH_LONG).show()
                }
            }

            else -> {}
        }
    }
    private fun advanceSorting(section:Int) {
        // The whole sheet is skipped if the fragment has no context, for example when it is
        // detached.
        context?.let {
            // Runs only when a dialog exists and is not already open. A null dialog gives null ==
            // false, which is false, so nothing is shown and a second tap never refills an open
            // sheet.
            if (bottomSheetDialog?.isShowing == false) {
                    val ssbBinding = SortFunctionBottomSheetBinding.inflate(layoutInflater)
                    bottomSheetDialog?.setContentView(ssbBinding.root)
                    bottomSheetDialog?.show()
                    // Section 1 is videos, 2 is folders and 3 is playlists. Each reads its own
                    // saved type and order, falling back to type 1 and "left" when nothing is
                    // stored yet.
                    when (section) {
                        1 -> {
                            val savedSortType = myPreferences.getIntPreferences(it, "HomeVideoSortType",1)
                            val savedSortOrder = myPreferences.getStringPreferences(it, "HomeVideoSortOrder","left")
                            // The saved values are loaded into the shared sort state before
                            // setupBottomSheet, so the sheet opens showing the choices last saved
                            // for this section.
                            setSortType(savedSortType)
                            setSortOrder(savedSortOrder.toString())
                            ssbBinding.setupBottomSheet()
                        }
                        2 -> {
                            val savedSortType = myPreferences.getIntPreferences(it, "HomeFolderSortType",1)
                            val savedSortOrder = myPreferences.getStringPreferences(it, "HomeFolderSortOrder","left")
                            setSortType(savedSortType)
                            setSortOrder(savedSortOrder.toString())
                            ssbBinding.setupBottomSheet()
                        }
                        3 -> {
                            val savedSortType = myPreferences.getIntPreferences(it, "HomePlaylistSortType",1)
                            val savedSortOrder = myPreferences.getStringPreferences(it, "HomePlaylistSortOrder","left")
                            setSortType(savedSortType)
                            setSortOrder(savedSortOrder.toString())
                            ssbBinding.setupBottomSheet()
                        }
                    }
                    // Apply maps "left" to ascending and any other order to descending. Type 1, 2
                    // and 3 map to NAME, DATE and SIZE. Any other type sorts nothing, but the
                    // sheet is still dismissed.
                    ssbBinding.sortingApplyButton.setOnClickListener { _ ->
                        val sortOrder =
                            if (getSortOrder() == "left") SortOrder.ASCENDING else SortOrder.DESCENDING
                        val type = getSortType()
                        when(section){
                            1 ->{
                                when (type) {
                                    1 -> sortAndSaveVideosPreferences(it, SortType.NAME, sortOrder)
                                    2 -> sortAndSaveVideosPreferences(it, SortType.DATE, sortOrder)
                                    3 -> sortAndSaveVideosPreferences(it, SortType.SIZE, sortOrder)
                                }
                            }
                            2 ->{
                                when (type) {
                                    1 -> sortAndSaveFoldersPreferences(it, SortType.NAME, sortOrder)
                                    2 -> sortAndSaveFoldersPreferences(it, SortType.DATE, sortOrder)
                                    3 -> sortAndSaveFoldersPreferences(it, SortType.SIZE, sortOrder)
                                }
                            }
                            3 ->{
                                when (type) {
                                    1 -> sortAndSavePlaylistPreferences(it, SortType.NAME, sortOrder)
                                    2 -> sortAndSavePlaylistPreferences(it, SortType.DATE, sortOrder)
                                    3 -> sortAndSavePlaylistPreferences(it, SortType.SIZE, sortOrder)
                                }
                            }
                        }
                        bottomSheetDialog?.dismiss()
                    }
                    // The shared state is reset before saving, because the save methods store
                    // getSortType() and getSortOrder() rather than their parameters. Swapping
                    // these steps would persist the old choice while sorting by NAME ascending.
                    ssbBinding.sortingResetButton.setOnClickListener { _ ->
                        setSortOrder("left")
                        setSortType(1)
                        when(section){
                            1 -> sortAndSaveVideosPreferences(it,SortType.NAME,SortOrder.ASCENDING)
                            2 -> sortAndSaveFoldersPreferences(it,SortType.NAME,SortOrder.ASCENDING)
                            3 -> sortAndSavePlaylistPreferences(it,SortType.NAME,SortOrder.ASCENDING)
                        }
                        bottomSheetDialog?.dismiss()
                    }
                    ssbBinding.sortBottomSheetCloseButton.setOnClickListener {
                        bottomSheetDialog?.dismiss()
                    }
            }
        }
    }
    private fun sortAndSaveVideosPreferences(context: Context, sortedType: SortType, sortedOrder: SortOrder) {
        Log.d("sortVideos","${getSortType()} : ${getSortOrder()}")
        // The stored preference comes from the shared sort state, not from sortedType or
        // sortedOrder, so callers must set that state first.
        myPreferences.setIntPreferences(context, "HomeVideoSortType", getSortType())
        myPreferences.setStringPreferences(context, "HomeVideoSortOrder", getSortOrder())
        // The callback's list drives both the native ad visibility and the adapter contents.
        viewModel.sortVideos(sortedType, sortedOrder) {
            hideOrShowNativeAd(it)
            videosListAdapter.loadData(it)
        }

    }

    private fun sortAndSaveFoldersPreferences(context: Context, sortedType: SortType, sortedOrder: SortOrder) {
        myPreferences.setIntPreferences(context, "HomeFolderSortType", getSortType())
        myPreferences.setStringPreferences(context, "HomeFolderSortOrder", getSortOrder())
        viewModel.sortFolders(sortedType, sortedOrder) {
            hideOrShowNativeAd(it)
            foldersListAdapter.loadData(it)
        }
    }

    private fun sortAndSavePlaylistPreferences(context: Context, sortedType: SortType, sortedOrder: SortOrder) {
        // The preferences are written before getSortingTypes runs, and the adapter is refreshed
        // only after it returns.
        CoroutineScope(Dispatchers.Main).launch {
        myPreferences.setIntPreferences(context, "HomePlaylistSortType", getSortType())
        myPreferences.setStringPreferences(context, "HomePlaylistSortOrder", getSortOrder())
        getSortingTypes(context)
        withContext(Dispatchers.Main) {
            // Refresh the playlist list with the newly saved sort settings
            playListListAdapter.notifyDataSetChanged()
        }
        }
    }

}
