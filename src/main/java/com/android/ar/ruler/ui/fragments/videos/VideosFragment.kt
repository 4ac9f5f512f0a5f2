package com.android.ar.ruler.ui.fragments.videos

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.folders.FoldersMainFragmentAdapter
import com.android.ar.ruler.adapters.others.PlaylistHistoryDialogAdapter
import com.android.ar.ruler.adapters.others.PlaylistMainAdapter
import com.android.ar.ruler.adapters.videos.VideosMainFragmentAdapter
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.databinding.FragmentVideosBinding
import com.android.ar.ruler.enums.Selected
import com.android.ar.ruler.enums.ToggleState
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.MyPreferences
import com.android.ar.ruler.utils.SharedObject
import com.android.ar.ruler.utils.onFileDeleteSuccess
import com.android.ar.ruler.viewmodel.MediaViewModel
import com.android.ar.ruler.viewmodel.PlayListDBModel
import com.android.ar.ruler.viewmodel.PlayListFileDBModel
import com.android.ar.ruler.viewmodel.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class VideosFragment : Hilt_VideosFragment() {

    lateinit var binding: FragmentVideosBinding
    lateinit var videosListAdapter: VideosMainFragmentAdapter
    lateinit var foldersListAdapter: FoldersMainFragmentAdapter
    private lateinit var playListListAdapter: PlaylistMainAdapter
    private lateinit var playlistHistoryDialogAdapter: PlaylistHistoryDialogAdapter
    val viewModel by activityViewModels<MediaViewModel>()
    val sharedViewModel by activityViewModels<SharedViewModel>()
    val playListDBModel by activityViewModels<PlayListDBModel>()
    val playListFileDBModel by activityViewModels<PlayListFileDBModel>()
    var isVideoNativeAdShown: Boolean = false
    /**
     * If there is no context on first access, the lazy value stays null for the fragment's
     * lifetime.
     */
    val bottomSheetDialog: BottomSheetDialog? by lazy {
        context?.let { BottomSheetDialog(it, R.style.BottomSheetDialog) }
    }

    private var rootView: ViewGroup? = null
    private var isFirstLoaded = false
    private var videosRecyclerView: RecyclerView? = null
    private var backPressedTime: Long = 0

    @Inject
    lateinit var myPreferences: MyPreferences
    private var videoOrientation = 1
    private var folderOrientation = 1
    private var playlistOrientation = 1
    private var getAllPlayList: MutableList<ModelPlayList> = mutableListOf()
    private var currentChip = Selected.VIDEO

    companion object {
        private var instance: VideosFragment? = null
        var loadDataAgain: Boolean = false
        /**
         * Lazily creates one shared fragment when none has been stored yet.
         */
        fun getInstance(): VideosFragment {
            if (instance == null) {
                instance = VideosFragment()
            }
            return instance!!
        }
    }

    // Shows a toast once if any permission was granted; checks the rationale for denied ones
    private val postNotificationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            var toastShown = false
            permissions.entries.forEach { entry ->
                if (entry.value) {
                    // Only one toast is shown, however many permissions were granted.
                    if (!toastShown) {
                        context?.let {
                            Toast.makeText(it, getString(R.string.permission_granted), Toast.LENGTH_SHORT).show()
                        }
                        toastShown = true
                    }
                } else {
                    activity?.let {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            it, "android.permission.POST_NOTIFICATIONS"
                        )
                    }
                }
            }
        }

    lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postFragNameAnalytic("videos_fragment")
        postAnalytic("videos_fragment_onCreate_called")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Log.d("VideosFragment", "onCreateView: called")

        // The view is inflated only once per fragment instance and reused on later onCreateView
        // calls. isFirstLoaded tells onViewCreated whether listeners and permission-gated loading
        // still need to run.
        if (rootView == null) {
            isFirstLoaded = true
            binding = FragmentVideosBinding.inflate(inflater, container, false)

            // Registered inside the first-inflate branch, so a reused view never registers a
            // second launcher.
            launcher = registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) {
                if (it.resultCode == Activity.RESULT_OK) {
                    onFileDeleteSuccess?.let { it(true) }
                    Log.d("VideosFragment", "onCreateView 01: called")

                } else {
                    // Any result other than RESULT_OK, including a cancelled dialog, reports false
                    // to the delete callback.
                    onFileDeleteSuccess?.let { it(false) }
                    Log.d("VideosFragment", "onCreateView 02: called")

                }
            }

            rootView = binding.root
        } else {
            isFirstLoaded = false
        }
        // This runs on every view creation, so getInstance returns the fragment whose view was
        // created last, not necessarily the one getInstance built.
        instance = this@VideosFragment

        context?.let { getSortingTypes(it) }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SharedObject.comeFromVideo = true

        homeScreenReached()
        if (isFirstLoaded) {
            initialiseListeners()

            init()
            if (activity != null) {
                if (activity is MainActivity && (activity as MainActivity).checkStoragePermissions()) {
                    Log.d("StoragePermission", "onViewCreated: yes")
                    fetchVideos()
                } else {
                    Log.d("StoragePermission", "onViewCreated: no")
                }
            }

        } else {
            // On a reused view, the listeners and adapters from the first load stay in place, so
            // only native ad visibility is refreshed.
            hideOrShowNativeAd(viewModel.fetchAllVideos())
        }
        backPressCallback()
        setUpToolbar()
        setStatusBarColor()
        clickEvents()

        get13NotificationPermission()
        checkForInAppReview()
    }

    override fun onResume() {
        super.onResume()

        // The safe cast yields false when the host is not MainActivity or the fragment is
        // detached, so nothing is loaded.
        if ((activity as? MainActivity)?.checkStoragePermissions() == true) {
            Log.d("StoragePermission", "onResume in VideosFragment: Permissions granted, fetching videos")
            loadDataAgain()
        }else{
            Log.d("StoragePermission", "onResume in VideosFragment: Permissions not granted")

        }
    }

    private fun checkForInAppReview() {
        if (Constants.SHOULD_SHOW_IN_APP_RATING) {
            // The flag is cleared before showing, so the rating prompt appears at most once until
            // the flag is set true again.
            Constants.SHOULD_SHOW_IN_APP_RATING = false
            showInAppRating()
        }
    }

    private fun init() {
        binding.btnVideos.tag = ToggleState.SELECTED
        binding.btnFolders.tag = ToggleState.UNSELECTED
        binding.btnPlaylist.tag = ToggleState.UNSELECTED
        // Purchasers do not see the premium button.
        if (MyBillingUtilsAP.isPurchased()){
            binding.stub.btnPremium.gone()
        }
    }

    private fun loadDataAgain() {
        lifecycleScope.launch {
            // The shared flag is cleared before reloading, so later resumes skip the reload until
            // something sets it again.
            if (loadDataAgain) {
                loadDataAgain = false
                when (currentChip) {
                    Selected.VIDEO -> {
                        // In the shown code, the first argument follows the chip: 1 for VIDEO, 2
                        // for FOLDER, 3 for PLAYLIST.
                        loadDataIntoAdapter(1, 1)
                        // This reads the adapter's lateinit list, so the adapter must already be
                        // initialised when the flag is set.
                        hideOrShowNativeAd(videosListAdapter.videoList)
                    }

                    Selected.FOLDER -> {
                        loadDataIntoAdapter(2, 1)
                        hideOrShowNativeAd(foldersListAdapter.folderList)
                    }

                    Selected.PLAYLIST -> {
                        loadDataIntoAdapter(3, 1)
                        hideOrShowNativeAd(playListListAdapter.playlistList)
                    }

                   else -> {

                   }
                }
            }
        }
    }



    private fun nativeAndBannerAd() {
        (activity as? MainActivity)?.let {
            nativeAd()

            // The banner is loaded and shown only when the activity reports that none is shown
            // yet.
            if (!it.isBannerAdShown()){
                it.loadBannerAd()
                it.showHideBanner(true)
            }
        }
    }






    fun fetchVideos() {
        Log.d("StoragePermission", "fetchVideos: called")
        // This needs binding and videosListAdapter to be initialised already, or the lateinit
        // access throws.
        videosRecyclerView = binding.videoFragmentRecyclerView
        videosRecyclerView?.adapter = videosListAdapter
        videosRecyclerView?.setHasFixedSize(true)


        // The span count comes from videoOrientation, which starts at 1.
        videosRecyclerView?.layoutManager = GridLayoutManager(
            context, videoOrientation // colSize
        )
        when(currentChip){
            Selected.VIDEO -> {
                loadDataIntoAdapter(1, 1)
            }

            Selected.FOLDER ->  {
                loadDataIntoAdapter(2, 1)
            }

            Selected.PLAYLIST -> {
                loadDataIntoAdapter(3, 1)
            }
            else -> {}
        }

        nativeAndBannerAd()
    }




}
