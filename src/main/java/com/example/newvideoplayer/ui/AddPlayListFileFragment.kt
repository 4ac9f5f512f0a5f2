/*
 * Shows the files held in the activity-scoped ListSettingViewModel's fileList as a vertical list
 * and lets the user confirm adding them to a playlist. The list is copied into selectedFiles and
 * then into the adapter when the view is created and again on every resume, so changes made to the
 * shared view model by other screens show up here. Tapping the add button hands the selection and
 * a matching list of checked states to the view model, and its completion callback pops two
 * back-stack entries. While the screen is resumed, system back presses are swallowed, so the
 * on-screen back arrow is the way out. When the arguments mark the screen as opened from the
 * private flow, a global private-session flag is set, and on pause that flag sends navigation back
 * to sessionVerifyFragment.
 */
package com.example.newvideoplayer.ui

import adapters.FileListAdapter
import adapters.PlaylistAdapterListener
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.newvideoplayer.VideoModel
import com.example.newvideoplayer.ui.activities.MainActivity
import com.video.musicplayer.videoplayer.player.R
import config.AppFlags
import databinding.AddPlayListFileBinding
import extensions.setSafeClick
import models.PlaylistModel
import settings.ListSettingViewModel
import viewmodels.MediaViewModel
import viewmodels.PlaylistViewModel
import viewmodels.SharedViewModel

class AddPlayListFileFragment : Fragment(), PlaylistAdapterListener {
    /**
     * Built on first access and seeded from selectedFiles; when that first access happens inside
     * updateFileList, the seeded items are cleared and refilled straight after.
     */
    private val adapter: FileListAdapter by lazy {
        FileListAdapter().apply {
            items.addAll(selectedFiles)
        }
    }

    private lateinit var binding: AddPlayListFileBinding
    /**
     * Activity-scoped, so fileList and the selections are shared with the other fragments of the
     * same activity and survive navigation to and from this screen.
     */
    private val playListViewModel: ListSettingViewModel by activityViewModels()
    private val fileViewModel: PlaylistViewModel by viewModels()
    private val folderViewModel: SharedViewModel by viewModels()
    /**
     * Local copy of the view model's fileList; this list, not the adapter, is what the add button
     * submits.
     */
    private val selectedFiles = mutableListOf<VideoModel>()
    private var playListModel: PlaylistModel? = null
    private val mediaViewModel: MediaViewModel by viewModels()
    private var fromPrivate = false
    private var startTime = 0L
    private var endTime = 0L
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Fills selectedFiles before touching the adapter, so a lazily created adapter seeds from the
     * fresh list; the whole list is replaced, hence notifyDataSetChanged.
     */
    private fun updateFileList() {
        selectedFiles.clear()
        selectedFiles.addAll(playListViewModel.fileList)
        adapter.items.clear()
        adapter.items.addAll(selectedFiles)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so layout params declared on the root of the XML are not
        // applied.
        binding = AddPlayListFileBinding.bind(layoutInflater.inflate(R.layout.fragment_add_play_list_file, null, false))
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // While the global flag is set, leaving this screen returns to sessionVerifyFragment and
        // keeps that destination on the stack (inclusive is false).
        if (AppFlags.privateSessionActive) {
            findNavController().popBackStack(R.id.sessionVerifyFragment, false)
        }
        // Disabled and removed so the callback stops consuming back presses once this screen is no
        // longer in front.
        backCallback?.let {
            it.isEnabled = false
            it.remove()
        }
    }


    override fun onResume() {
        super.onResume()
        // A fresh callback is made on each resume and paired with its removal in onPause; being
        // created enabled, it consumes every back press.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are consumed while this screen is shown
            }
        }
        // Registered with the activity as lifecycle owner, so it is not removed automatically when
        // the fragment pauses, which is why onPause removes it itself.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backCallback!!)
        updateFileList()
        // Sets the flag again on each return, so the pop in onPause also happens on the next
        // pause.
        if (fromPrivate) {
            AppFlags.privateSessionActive = true
        }
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).logFirebaseEvent("on_resume_add_playlist_file_frag")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).logScreenView("add_playlist_file_screen")
            (activity as MainActivity).binding?.bottomNavigationView?.visibility = View.GONE
        }
        val bundle = arguments
        playListModel = bundle?.getParcelable("playListModel")
        // The == true comparison turns missing arguments (null) into false.
        fromPrivate = arguments?.getBoolean("FromPrivate", false) == true
        if (fromPrivate) {
            AppFlags.privateSessionActive = true
        }
        // The count layout is hidden as soon as either selection list has at least one entry.
        if (playListViewModel.modelSelection.size > 0 || playListViewModel.customSelection.size > 0) {
            binding.selectedFileCountLayout.visibility = View.GONE
        }
        Log.d("Tag-AddPlayListFileFragment", "InitListener called")
        binding.addFileBackArrow.setSafeClick {
            findNavController().popBackStack()
        }
        binding.mediaAddNowBtn.setSafeClick {
            logFirebaseEvent("addFileToPlayListFolder")
            Log.d("Folder-Selected", "addFileToPlayListFolder")
            // The selection has to be stored before the update call so that the update works on
            // it.
            playListViewModel.setSelectedList(selectedFiles)
            // Null counts as unchecked: files with isSelected true, null and false give [true,
            // false, false].
            playListViewModel.getCheckedFilesStatusList(selectedFiles.map { it.isSelected ?: false })
            playListViewModel.UpdateFileToPlayListFolder(requireContext()) {
                findNavController().popBackStack()
                // Two pops remove this screen and the destination beneath it.
                findNavController().popBackStack()
                filesAddedToast(it)
            }
        }
        // The list is only wired up when the host is MainActivity; otherwise it stays empty.
        activity?.let { currActivity ->
            if (currActivity is MainActivity) {
                binding.searchFolderRecyclerViewAddFile.layoutManager = LinearLayoutManager(currActivity, LinearLayoutManager.VERTICAL, false)
                updateFileList()
                adapter.listener = this@AddPlayListFileFragment
                binding.searchFolderRecyclerViewAddFile.adapter = adapter
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
