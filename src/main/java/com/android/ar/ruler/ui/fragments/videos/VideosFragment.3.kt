package com.android.ar.ruler.ui.fragments.videos

import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.folders.FoldersMainFragmentAdapter
import com.android.ar.ruler.adapters.others.PlaylistMainAdapter
import com.android.ar.ruler.adapters.videos.VideosMainFragmentAdapter
import com.android.ar.ruler.databinding.FragmentVideosBinding
import com.android.ar.ruler.enums.Selected
import com.android.ar.ruler.enums.ToggleState
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.ui.activities.PremiumActivity
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.Extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VideosFragment : Hilt_VideosFragment() {
    lateinit var binding: FragmentVideosBinding

    /**
     * Starts on VIDEO, so tapping Videos first does not reload. It only hides the placeholder and
     * shows search.
     */
    private var currentChip: Selected = Selected.VIDEO
    @Inject
    lateinit var videosListAdapter : VideosMainFragmentAdapter
    @Inject
    lateinit var foldersListAdapter: FoldersMainFragmentAdapter
    /**
     * Not injected like the other two adapters. It must be assigned before the Playlist chip is
     * tapped, or before grid or sort is tapped while on the playlist chip, because those handlers
     * read its itemCount.
     */
    private lateinit var playListListAdapter: PlaylistMainAdapter


    // Wires the toolbar buttons and the video / folder / playlist chips.
    private fun clickEvents(){
        binding.apply {
            // Listeners are wired only while a Context exists. That Context is the one used for
            // the chip text colors.
            context?.let{
                stub.btnSearch.setOnOneClickListener {
                    searchFunctionality()
                }
                stub.btnPremium.setOnOneClickListener {
                    // The flag is set before the premium screen is started. If the fragment has no
                    // activity, the flag is still set but nothing starts.
                    RemoteConfig.setFromMainActivity(true)
                    activity?.let{
                        startActivity(Intent(it,PremiumActivity::class.java))
                    }
                }
                btnVideos.setOnOneClickListener {
                    binding.emptyPlaceholdersView.gone()
                    binding.stub.btnSearch.visible()
                  // Re-tapping the active chip skips the restyle, layout reset and reload.
                  if (currentChip != Selected.VIDEO)
                  {
                      // Restyling only happens when this chip's tag is UNSELECTED. If the tag
                      // holds anything else, the chip still switches and reloads, but the
                      // highlight is not moved.
                      if (btnVideos.tag==ToggleState.UNSELECTED )
                      {
                          btnVideos.tag=ToggleState.SELECTED
                          btnVideos.setBackgroundResource(R.drawable.ic_folder_bg_select)
                          btnVideos.setTextColor(ContextCompat.getColor(it, R.color.white))

                          btnFolders.tag= ToggleState.UNSELECTED
                          btnFolders.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                          btnFolders.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))

                          btnPlaylist.tag= ToggleState.UNSELECTED
                          btnPlaylist.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                          btnPlaylist.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))
                      }

                      currentChip = Selected.VIDEO
                      // Every chip switch resets with changeOrientation(0). Grid later passes 1, 2
                      // or 3 for the chip that is active at that moment.
                      changeOrientation(0)
                      // The add-playlist button is shown only on the Playlist chip. Every other
                      // chip must hide it again.
                      btnAddPlaylist.gone()
                      // The data codes match the chips: 1 is VIDEO, 2 is FOLDER and 3 is PLAYLIST.
                      // The grid and sort handlers use the same numbers.
                      loadDataIntoAdapter(1)

                  }
                }

                btnFolders.setOnOneClickListener {
                    binding.emptyPlaceholdersView.gone()
                    binding.stub.btnSearch.visible()
                    if (currentChip != Selected.FOLDER)
                    {
                        if (btnFolders.tag==ToggleState.UNSELECTED )
                        {
                            btnFolders.tag=ToggleState.SELECTED
                            btnFolders.setBackgroundResource(R.drawable.ic_folder_bg_select)
                            btnFolders.setTextColor(ContextCompat.getColor(it, R.color.white))


                            btnVideos.tag= ToggleState.UNSELECTED
                            btnVideos.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                            btnVideos.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))


                            btnPlaylist.tag= ToggleState.UNSELECTED
                            btnPlaylist.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                            btnPlaylist.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))
                        }

                        currentChip = Selected.FOLDER
                        changeOrientation(0)
                        btnAddPlaylist.gone()
                        loadDataIntoAdapter(2)

                    }
                }

                btnPlaylist.setOnOneClickListener {
                    // The placeholder check runs before the chip guard, so re-tapping Playlist
                    // still shows or hides the empty view for the current playlist count.
                    if(playListListAdapter.itemCount == 0){
                        binding.emptyPlaceholdersView.visible()
                    }else{
                        binding.emptyPlaceholdersView.gone()
                    }

                    // Search is offered for videos and folders only.
                    binding.stub.btnSearch.gone()
                    if (currentChip != Selected.PLAYLIST)
                    {
                        if (btnPlaylist.tag==ToggleState.UNSELECTED )
                        {
                            btnPlaylist.tag=ToggleState.SELECTED
                            btnPlaylist.setBackgroundResource(R.drawable.ic_folder_bg_select)
                            btnPlaylist.setTextColor(ContextCompat.getColor(it, R.color.white))

                            btnVideos.tag= ToggleState.UNSELECTED
                            btnVideos.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                            btnVideos.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))

                            btnFolders.tag= ToggleState.UNSELECTED
                            btnFolders.setBackgroundResource(R.drawable.ic_folder_bg_unselect)
                            btnFolders.setTextColor(ContextCompat.getColor(it, R.color.txt_color_six))
                        }

                        currentChip = Selected.PLAYLIST
                        changeOrientation(0)
                        btnAddPlaylist.visible()
                        loadDataIntoAdapter(3)

                    }
                }

                btnGrid.setOnOneClickListener {
                    Log.d("btnGrid", "clickEvents: "+currentChip)
                    // The layout changes only when the active chip's list has items. On an empty
                    // list the tap does nothing.
                    when (currentChip) {
                        Selected.VIDEO -> {
                            if(videosListAdapter.itemCount>0){
                                changeOrientation(1)
                            }
                        }
                        Selected.FOLDER -> {
                            if(foldersListAdapter.itemCount>0){
                                changeOrientation(2)
                            }
                        }
                        Selected.PLAYLIST -> {
                            if(playListListAdapter.itemCount>0){
                                changeOrientation(3)
                            }
                        }
                        else -> {}
                    }

                }
                btnSortBy.setOnOneClickListener {
                    // Sorting follows the same rule: codes 1 to 3 by chip, and nothing happens on
                    // an empty list.
                    when (currentChip) {
                        Selected.VIDEO -> {
                            if(videosListAdapter.itemCount>0){
                                advanceSorting(1)
                            }

                        }
                        Selected.FOLDER -> {
                            if(foldersListAdapter.itemCount>0){
                                advanceSorting(2)
                            }
                        }
                        Selected.PLAYLIST -> {
                            if(playListListAdapter.itemCount>0){
                                advanceSorting(3)
                            }
                        }
                        else -> {}
                    }
                }

            }
        }
    }
}
