/*
 * Shows the private video folder screen, listing the view model's hidden videos in a RecyclerView
 * that switches between a two-column grid and a single-column list. Lifecycle callbacks keep the
 * screen in step with the PrivateVideos directory: onResume reloads the list when the file count
 * differs from the view model's size, then updateEmptyState picks the list or a placeholder.
 * AppFlags.privateFolderOpen is shared state: it is set true on entry and cleared before the
 * screen starts the all-files-access settings page or a video. A pause that happens while it is
 * still true pops back to sessionVerifyFragment. launchPlayer decides between a premium screen and
 * the player from remote-config values and a stored video counter.
 */
package com.example.newvideoplayer.ui.privateFolder

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.newvideoplayer.simplePlayer.NewPlayerActivity
import com.example.newvideoplayer.ui.activities.MainActivity
import com.example.newvideoplayer.ui.activities.premium.PremiumActivity
import com.example.newvideoplayer.ui.activities.premium.PremiumTwoActivity
import com.video.musicplayer.videoplayer.player.R

import listeners.FolderClickListener
import listeners.FolderSpanSizeLookup

import java.io.File

import actions.ActionViewModel
import adapters.VideoFolderAdapter
import adapters.VideoItemListener
import billing.PremiumKeys
import config.RemoteConfig
import databinding.FragmentPrivateFolderBinding
import extensions.setSafeOnClickListener
import helpers.PermissionHelper
import models.MediaFile
import settings.AppFlags
import settings.AppPreferences
import tasks.DelayedOpenRunnable
import viewmodels.ListSettingViewModel

class PrivateFolderFragment : Fragment(), VideoItemListener {
    /**
     * Assigned in onCreateView; any use before that throws because the property is lateinit.
     */
    lateinit var binding:FragmentPrivateFolderBinding
    private lateinit var callback: OnBackPressedCallback
    private lateinit var preferences: AppPreferences
    private val viewModel: ListSettingViewModel by activityViewModels()
    private var dialog:AlertDialog?=null

    /**
     * Holds a copy of viewModel.videoFiles; refreshAdapter rebuilds it on every layout change.
     */
    val folderItems= ArrayList<Any>()

    companion object {
        // Default for the "FolderGridListView" preference; 0 selects the two-column grid, so a
        // fresh install starts in grid mode.
        const val DEFAULT_VALUE = 0
    }

    private var hasPendingRequest=false
    /**
     * Copies the view model list into folderItems and then into the adapter's own list, and
     * rebinds every row with notifyDataSetChanged.
     */
    private fun refreshAdapter() {
        folderItems.clear()
        folderItems.addAll(viewModel.videoFiles)
        adapter.videoList.clear()
        adapter.videoList.addAll(folderItems)
        adapter.notifyDataSetChanged()
    }
    /**
     * Built on first access and reused afterwards, so each layout switch attaches the same adapter
     * instance.
     */
    private val adapter by lazy {
        VideoFolderAdapter(this).apply {
            listener = this@PrivateFolderFragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivateFolderBinding.inflate(layoutInflater)

        return binding.root
    }
    override fun onPause() {
        super.onPause()
        // Dismisses any open dialog so it is not left attached to a paused screen.
        dialog?.dismiss()

        // The flag is cleared before this screen starts settings or a video, so only other pauses
        // return to sessionVerifyFragment; inclusive false keeps that destination on the stack.
        if (AppFlags.privateFolderOpen) {
            findNavController().popBackStack(R.id.sessionVerifyFragment,false)

        }
        // onResume registers a fresh callback every time, so the old one is disabled and removed
        // here to stop callbacks from piling up on the dispatcher.
        if (::callback.isInitialized) {
            callback.isEnabled=false
            callback.remove()
        }
    }

    override fun onResume() {
        super.onResume()

        // Set again here because leaving for settings or a video cleared it.
        AppFlags.privateFolderOpen=true
        callback=object:OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are consumed while this screen is shown
            }
        }
        // Tied to the activity's lifecycle rather than the fragment's, which is why onPause
        // removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(),callback)
        val activity=activity as? MainActivity ?: return
        val hiddenSize=viewModel.videoFiles.size
        val privateVideosDir = File(
            activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "PrivateVideos/"
        ).apply { mkdirs() }

        val totalPrivateFiles = privateVideosDir.listFiles() as Array<File>
        // A count mismatch, for example 3 videos in the view model against 4 files on disk,
        // triggers a reload whose callback refreshes the empty state.
        if (hiddenSize!=totalPrivateFiles.size){
            viewModel.loadFolders { updateEmptyState() }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        preferences= AppPreferences(view.context)
        AppFlags.privateFolderOpen=true
        val activity=activity
        if (activity is MainActivity){
            val bottomNav= activity.binding?.bottomNavigationView
            bottomNav?.visibility = View.GONE
        }
        binding.privateFolderBackArrow.setSafeOnClickListener{
            findNavController().popBackStack()
        }
        binding.addToPrivateFolderBtn.setSafeOnClickListener{
            // The settings page is only opened on Android 11 and later when all-files access is
            // missing; otherwise the tap does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                // Cleared so the pause caused by leaving for the settings page does not pop back
                // to sessionVerifyFragment.
                AppFlags.privateFolderOpen=false
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:${requireContext().packageName}")
                    ),
                    1090
                )
            }
        }
        binding.ivAppbarMoreBtnId.setSafeOnClickListener{
            Toast.makeText(requireContext(),"Upcoming",Toast.LENGTH_SHORT).show()
        }
        binding.ivAppbarGridListBtnId.setSafeOnClickListener{
            // Flips the stored mode: a stored 0 becomes 1 (list) and a stored 1 becomes 0 (grid).
            val currentIndex = if (preferences.getInt(DEFAULT_VALUE, "FolderGridListView") == 0) 1 else 0
            preferences.putInt(currentIndex, "FolderGridListView")
            val layoutManager: GridLayoutManager
            if (currentIndex  == 0) {
                layoutManager=GridLayoutManager(this.activity,2)
                binding.privateFolderRvId.layoutManager=layoutManager

                refreshAdapter()
                adapter.listener = this@PrivateFolderFragment
                binding.privateFolderRvId.adapter = adapter

            } else {
                layoutManager=GridLayoutManager(this.activity,1)
                binding.privateFolderRvId.layoutManager=layoutManager

                refreshAdapter()
                adapter.listener = this@PrivateFolderFragment
                binding.privateFolderRvId.adapter = adapter
            }
            // The lookup is set after the layout manager is attached to the RecyclerView, and it
            // is replaced on every toggle.
            layoutManager.spanSizeLookup = FolderSpanSizeLookup(1, this@PrivateFolderFragment)
        }
        binding.privateFolderRvId.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls of more than 20 pixels hide the bar; upward scrolls leave
                // it as it is.
                if (dy > 20) {
                    val bottomNav = (this@PrivateFolderFragment.activity as? MainActivity)?.binding?.bottomNavigationView
                    bottomNav?.visibility = View.GONE
                    bottomNav?.let {
                        // Slides the bar down by its own height over 180 ms.
                        ObjectAnimator.ofFloat(it, "translationY", 0f, it.height * 1f)
                            .apply {
                                duration = 180
                            }
                            .start()
                    }
                }
            }
        })

        updateEmptyState()
        Log.d("test_private", "onViewCreated: ${viewModel.videoFiles.size}")
    }

    private fun updateEmptyState() {
        val activity = activity ?: return
        // Nothing changes unless the host is MainActivity.
        if (activity is MainActivity) {
            if(viewModel.videoFiles.size > 0) {
                binding.noHiddenFilesLayoutId.visibility = View.GONE
                binding.privateFolderRvId.visibility = View.VISIBLE
                binding.ivAppbarGridListBtnId.visibility = View.VISIBLE
                // Rebuilds the layout manager and refills the adapter only when there is something
                // to show.
                updateLayoutManager()
            }else {
                binding.noHiddenFilesLayoutId.visibility = View.VISIBLE
                binding.privateFolderRvId.visibility = View.GONE
                binding.ivAppbarGridListBtnId.visibility = View.GONE
            }

        }
    }
    private fun updateLayoutManager() {
        val activity = activity ?: return

        // Reads the same key that the grid/list toggle writes, so the saved mode is restored each
        // time the empty state is refreshed.
        val currentIndex = preferences.getInt(DEFAULT_VALUE, "FolderGridListView")
        val layoutManager: GridLayoutManager
        if (currentIndex == 0) {
            layoutManager = GridLayoutManager(activity, 2)
            binding.privateFolderRvId.layoutManager = layoutManager
            refreshAdapter()
            adapter.listener = this@PrivateFolderFragment
            binding.privateFolderRvId.adapter = adapter
        } else {
            layoutManager = GridLayoutManager(activity, 1)
            binding.privateFolderRvId.layoutManager = layoutManager
            refreshAdapter()
            adapter.listener = this@PrivateFolderFragment
            binding.privateFolderRvId.adapter = adapter
        }
        layoutManager.spanSizeLookup = FolderSpanSizeLookup(1, this)
    }


    override fun onClickMoreVid(position: Int, binding: ImageView, fileList: ArrayList<Any>) {
        showVideoMenu(position,binding,fileList)
    }

    override fun onClickItem(position: Int, fileList: ArrayList<Any>) {
openVideoDelayed(position,fileList)
    }

    private val actionViewModel: ActionViewModel by viewModels(factoryProducer = {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    })


    private fun showVideoMenu(position: Int, binding: ImageView, list: ArrayList<Any>){
        var newPosition=position
        // Positions from 2 on are shifted back by one to index the view model list
        if (position>=2){
            newPosition=position-1
        }
        val fileItem = viewModel.videoFiles[newPosition]
        val video=fileItem as MediaFile
        val popup = PopupMenu(ContextThemeWrapper(requireContext(), R.style.popupMenuStyle), binding, Gravity.END)
        popup.menuInflater.inflate(R.menu.private_folder_video_menu, popup.menu)
        // Passes the shifted index, so the menu actions refer to the same item that was just read
        // from viewModel.videoFiles.
        popup.setOnMenuItemClickListener(FolderClickListener(this@PrivateFolderFragment,video,newPosition,1))
        popup.show()
    }



    private fun openVideoDelayed(position: Int, fileList: ArrayList<Any>) {
        // Cleared first so the pause caused by opening the video does not pop back to
        // sessionVerifyFragment.
        AppFlags.privateFolderOpen=false
        val activity=activity as? MainActivity ?: return
            // The broadcast is sent before the player opens, and only when the host is
            // MainActivity.
            activity.sendBroadcast(Intent("finish_activity"))
        var newPosition=position
        // Positions from 2 on are shifted back by one to index the view model list
        if (position>=2){
            newPosition=position-1
        }
        // Opens the video 100 ms later on the main thread, using the shifted index; for example,
        // row 4 becomes index 3.
        Handler(Looper.getMainLooper()).postDelayed(DelayedOpenRunnable(this,activity,newPosition,5), 100)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1090 is the request code used by the add button, so only that settings page is handled
        // here.
        if (requestCode == 1090) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Toast.makeText(context, "Permission required to add videos into private folder.", Toast.LENGTH_SHORT).show()
                } else {
                    // Reports the granted permission to whatever callback the view model holds; if
                    // it holds none, nothing happens.
                    viewModel.permissionCallback?.invoke(true)
                }
            }
        }
    }

    fun launchPlayer(activity: Context) {
        // Premium is considered only when PremiumKeys.shouldShowPremium is false: group 1 shows it
        // on odd counter values and group 2 on even ones. For example, a counter of 3 in group 1
        // gives 3 % 2 = 1, so premium is shown.
        val showPremium = if (!PremiumKeys.shouldShowPremium) {
            when (RemoteConfig.experimentGroup) {
                1 -> videoCounter() % 2 != 0
                2 -> videoCounter() % 2 == 0
                else -> false
            }
        } else false

        if (showPremium) {
            // Marks the premium screen as pending before any screen type is chosen, including type
            // values with no matching branch.
            AppFlags.premiumPending = true
            when (RemoteConfig.premiumScreenType) {
                1 -> {
                    AppFlags.premiumRoute = 1
                    openPremium(activity)
                }
                2 -> openPremiumByKey(activity,2,PremiumKeys.screenKey2)
                3 -> openPremiumByKey(activity,3,PremiumKeys.screenKey3)
                4 -> openPremiumByKey(activity,4,PremiumKeys.screenKey4)
                5 -> openPremiumByKey(activity,5,PremiumKeys.screenKey5)
                6 -> openPremiumByKey(activity,6,PremiumKeys.screenKey6)
                7 -> {
                    val pref = AppPreferences(activity)
                    val length=1
                    // A missing value reads as 1, so the rotation starts at screen 1.
                    val index = pref.getInt(length,"premiumScreenToShow")

                    // Cycles through screens 1 to 6
                    val nextIndex = when {
                        index+1>=7->1
                        else->index+1
                    }
                    pref.putInt(nextIndex,"premiumScreenToShow")
                    when(index){
                        1->{
                            AppFlags.premiumRoute = 1
                            openPremium(activity)
                        }
                        2->openPremiumByKey(activity,2,PremiumKeys.screenKey2)
                        3->openPremiumByKey(activity,3,PremiumKeys.screenKey3)
                        4->openPremiumByKey(activity,4,PremiumKeys.screenKey4)
                        5->openPremiumByKey(activity,5,PremiumKeys.screenKey5)
                        6->openPremiumByKey(activity,6,PremiumKeys.screenKey6)
                    }
                }
                else -> {
                }
            }


        } else {
            // When the fragment is no longer attached, the method returns here and no player
            // starts.
            val act=this.activity ?: return
            // Internet check
            if (!PremiumKeys.shouldShowPremium){
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Online means the active network has Wi-Fi, cellular or Ethernet transport; with
                // no active network or no capabilities, the result is false.
                val isOnline = cm.activeNetwork?.let { network ->
                    cm.getNetworkCapabilities(network)?.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } ?: false
                } ?: false

                if (isOnline && RemoteConfig.permissionPromptEnabled) {
                    // The player opens only from the permission callback, and the return stops it
                    // from also opening below.
                    PermissionHelper.requestPermission(act) {
                        activity.startActivity(Intent(activity, NewPlayerActivity::class.java))
                    }
                    return
                }
            }

        // Reached when premium is not shown and either the device is offline, the prompt is
        // disabled, or PremiumKeys.shouldShowPremium is true.
        activity.startActivity(Intent(activity, NewPlayerActivity::class.java))

        }
    }

    private fun videoCounter():Int{
        // Falls back to 1 when the fragment has no context, and in group 1 that value counts as
        // odd.
        val counter = context?.let { AppPreferences(it).getInt(1, "videoCounter") } ?: 1
        return counter
    }

    private fun openPremiumByKey(activity: Context, type: Int, key: String) {
        // A key with at least one non-whitespace character routes to the second premium screen
        // with its own type; any other key falls back to screen 1.
        if (key.isNotEmpty() && !key.isBlank()){
            AppFlags.premiumRoute = type
            openPremiumTwo(activity)
        }else{
            // Fallback to default premium screen
            AppFlags.premiumRoute = 1
            openPremium(activity)
        }
    }

    private fun openPremiumTwo(activity: Context){
        // Started through the fragment, so the Context argument is only used to build the Intent.
        startActivity(Intent(activity,PremiumTwoActivity::class.java)
            .putExtra("perm",true))

    }

    private fun openPremium(activity: Context) {
           startActivity(Intent(activity, PremiumActivity::class.java)
               .putExtra("perm",true))
    }
}
