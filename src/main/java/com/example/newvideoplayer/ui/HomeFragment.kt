/*
 * Shows the device's videos on the home screen, either as a file list or as a folder list, with
 * sorting, a grid/list toggle, a storage-permission flow, native ads and a premium screen that can
 * come before playback. Both lists are filled from the activity-scoped ListSettingViewModel: its
 * filesLoaded and foldersLoaded observers copy videoFiles and videoFolders into fileList and
 * folderList, and from there into each adapter's items. The chosen mode ("FileSelected",
 * "FolderSelected" or empty) and the layout flag "FolderGridListView" live in AppPreferences and
 * steer which list is built. onCreateView must build the binding before onViewCreated sets
 * appPrefs and picks a mode. onResume then checks storage permission and restores the last played
 * item, and onPause removes the back handler that onResume added.
 */
package com.example.newvideoplayer.ui

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.newvideoplayer.simplePlayer.NewPlayerActivity
import com.example.newvideoplayer.ui.activities.MainActivity
import com.example.newvideoplayer.ui.activities.premium.PremiumActivity
import com.example.newvideoplayer.ui.activities.premium.PremiumTwoActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.video.musicplayer.videoplayer.player.R
import a8.setSafeOnClickListener
import b5.MediaFile
import b5.MediaItem
import b5.MediaList
import h5.BaseSearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o5.AppFlags
import o5.AppPreferences
import p1.NativeColorModel
import p5.ListSettingViewModel
import s4.RemoteConfig
import t4.FileClickListener
import t4.FilterListener
import t4.FolderAdapter
import t4.FolderListAdapter
import t4.ItemMenuListener
import t4.VideoListAdapter
import u4.NativeAdHelper
import u4.PremiumKeys
import w4.SharedViewModel
import z4.FileExtensionBinding
import z4.LayoutPermissionNotGrantBinding
import z4.PlaylistModel
import ze.showInterstitial

/**
 * Serves as the click, filter and item-menu listener that the file and folder adapters call back
 * into; methods it uses but does not define, such as playAt, editCall and addToPlaylist, come from
 * BaseSearchFragment.
 */
class HomeFragment : BaseSearchFragment(), FileClickListener, FilterListener, ItemMenuListener {
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Assigned only in onCreateView; any method here that touches binding before that point throws
     * an UninitializedPropertyAccessException.
     */
    lateinit var binding: FileExtensionBinding
    /**
     * Created once in onViewCreated, or left null when there is no context, and reused by every
     * call to showSetAsDefaultDialog.
     */
    var setDefaultDialog: Dialog? = null
    /**
     * Set in onViewCreated only when the host is MainActivity, and replaced in
     * initFolderRecyclerView. While it is null, checks such as getBoolean(...) == false compare
     * null and come out false, so the guarded steps are skipped.
     */
    var appPrefs: AppPreferences? = null
    /**
     * Built once by setupFileList and kept for the fragment's lifetime; later calls only refill
     * its items.
     */
    var videoListAdapter: VideoListAdapter? = null
    /**
     * Starts at -2 and is overwritten by restoreLastPosition, first with the saved index and then
     * with the index of the matching file, which is -1 when nothing matches.
     */
    var resumePosition = -2
    var folderListAdapter: FolderListAdapter? = null
    /**
     * Both view models are scoped to the activity, so sorting videoFiles or videoFolders here
     * reorders the same lists that other fragments of that activity read.
     */
    val listViewModel: ListSettingViewModel by activityViewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()
    var resumeTime = 0L
    var rationaleDialog: AlertDialog? = null
    /**
     * Dismissed after a filter item is picked in onFilterItem.
     */
    var filterDialog: BottomSheetDialog? = null
    val pendingItems = ArrayList<Any>()
    /**
     * A new callback is made in every onResume and removed in onPause, so at most one back handler
     * from this fragment is registered at any time.
     */
    var backCallback: OnBackPressedCallback? = null
    companion object {
        /**
         * Set to true in onActivityResult once all-files access is granted; nothing in this class
         * sets it back to false.
         */
        var hasAllFilesAccess = false
        val allFilesAccessLive = MutableLiveData(false)
        /**
         * Set to true by updateFileList after the adapter is refilled, and set back to false at
         * once by the observer added in onViewCreated.
         */
        val refreshLive = MutableLiveData(false)
        /**
         * Needs a MainActivity host, since the cast throws otherwise. The dialog's Create and
         * Cancel buttons pass the EditText and the dialog to onCreatePlaylistClick and
         * onCancelPlaylistClick, which read the name and close it.
         */
        @JvmStatic
        fun showCreatePlaylistDialog(homeFragment: HomeFragment) {
            val activity = homeFragment.activity as MainActivity
            val playBuilder = AlertDialog.Builder(activity)
            val inflater = homeFragment.layoutInflater
            val view  = inflater.inflate(R.layout.dialog_create_playlist,null)
            playBuilder.setView(view)
            val create = view.findViewById<TextView>(R.id.btn_create_playlist_create)
            val cancel = view.findViewById<TextView>(R.id.btn_create_playlist_cancel)
            val editText = view.findViewById<EditText>(R.id.create_playlist_edittext)
            val builder= playBuilder.create()
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            builder.window?.setGravity(Gravity.CENTER)
            create.setSafeOnClickListener {
                homeFragment.onCreatePlaylistClick(editText,builder)
            }
            cancel.setSafeOnClickListener {
                homeFragment.onCancelPlaylistClick(builder)
            }
            builder.show()
            // Focus is requested only after show(), because the EditText has to be in a live
            // window to take it.
            editText.requestFocus()
            // The hop from IO back to Main puts the keyboard request on a later main-thread turn,
            // after the dialog's window has been shown. Calling showSoftInput right away can have
            // no effect.
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    val inputMethodManager =
                        editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }

        /**
         * Opens the file/folder dropdown anchored to the given TextView. Whatever onSortMenuItem
         * returns is used as the "handled" flag for the click.
         */
        @JvmStatic
        fun showSortMenu(homeFragment: HomeFragment, textView: TextView) {
            val valueSortMenu = PopupMenu(
                ContextThemeWrapper(
                    homeFragment.requireContext(),
                    R.style.mainMenuStyle),
                textView,Gravity.CENTER)
            (homeFragment.activity as? MainActivity)?.logEvent("click_drop_down")
            valueSortMenu.menuInflater.inflate(R.menu.home_file_folder_menu, valueSortMenu.menu)
            valueSortMenu.setOnMenuItemClickListener {
                homeFragment.onSortMenuItem(it)
            }
            valueSortMenu.show()
        }

        /**
         * Does no copying itself. It sets the bar's max to the file length, then on the next
         * main-loop turn sets progress to that same length and closes the dialog, so the bar shows
         * as full just before it goes. toInt keeps only the low 32 bits of the length, so a file
         * larger than Int.MAX_VALUE bytes yields a wrapped, possibly negative value for both max
         * and progress.
         */
        @JvmStatic
        fun startCopyProgress(
            dialog: AlertDialog,
            playlistModel: PlaylistModel,
            mediaFile: MediaFile,
            homeFragment: HomeFragment
        ) {
            val mainThreadHandler = Handler(Looper.getMainLooper())
            (playlistModel.progressBar as ProgressBar).max= mediaFile.file.length().toInt()
            CoroutineScope(Dispatchers.IO).launch {
                mainThreadHandler.post {
                    (playlistModel.progressBar as ProgressBar).progress = mediaFile.file.length().toInt()
                    dialog.dismiss()
                }
            }
        }
        /**
         * Checked against listViewModel.videoFiles rather than the adapter's items. For example,
         * with 10 videos, position 9 scrolls, while 10 and the preference default of -1 are
         * ignored.
         */
        @JvmStatic
        fun scrollToPosition(position: Int,homeFragment: HomeFragment){
            if(position < homeFragment.listViewModel.videoFiles.size){
                if (position >= 0) {
                    homeFragment.binding.homeFileRecyclerView.smoothScrollToPosition(position)
                }
            }
        }
    }
    /**
     * Replaces fileList with the view model's current files, decides about the default-player
     * dialog and ads, then pushes the same items into the adapter. Every sort and every
     * filesLoaded event goes through here.
     */
    fun updateFileList() {
        this@HomeFragment.fileList.clear()
        this@HomeFragment.fileList.addAll(listViewModel.videoFiles)
        // Ads and the default-player prompt are used only when at least three files are listed.
        if (fileList.size >= 3) {
            // The prompt is skipped while MainActivity already has a pending default dialog.
            // onResume handles that case.
            if (hasStoragePermission() && !MainActivity.pendingDefaultDialog) {
                // A null appPrefs gives null, which is not false, so the prompt is not shown.
                if (appPrefs?.getBoolean("DefaultBrowser",false) == false) {
                    try {
                        (activity as? MainActivity)?.let { mainActivity ->
                            val path = fileList[0].file.toString()
                            // The first listed file's path is handed to the activity as the sample
                            // video path for the default-player flow.
                            mainActivity.defaultVideoPath = path
                            // isDefaultDialogShown is set before the dialog opens, so the prompt
                            // is offered at most once while that flag stays true; nothing in this
                            // class clears it.
                            if (!MainActivity.pendingDefaultDialog && !PremiumActivity.isDefaultDialogShown) {
                                PremiumActivity.isDefaultDialogShown = true
                                Log.d("MyPendingTag890", "Home onCreate: CALLED")
                                showSetAsDefaultDialog()
                            }
                        }
                    } catch (e: Exception) {

                    }

                }
            }
            // The activity's ad is made visible only if isAdLoaded is already true at this point.
            // A load started by loadAd just above shows here only if it reports loaded by the time
            // that call returns.
            loadNativeAd()
            (activity as? MainActivity)?.let {
                if (!it.isAdLoaded) {
                    it.loadAd()
                }
            }
            (activity as? MainActivity)?.let {
                if (it.isAdLoaded) {
                    it.setAdVisibility(true)
                }
            }
        } else {
            activity?.let {
                if (it is MainActivity) {
                    // In this branch the size is always below three, so this always passes false.
                    it.setAdVisibility(fileList.size >= 3)
                }
                binding.nativeContainer.visibility = View.GONE
            }
        }
        // Runs only once setupFileList has created the adapter. Earlier calls update fileList
        // alone and leave refreshLive untouched.
        videoListAdapter?.let {
            it.items.clear()
            it.items.addAll(fileList)
            // The item list is replaced wholesale, so a full rebind is used rather than per-item
            // notifications.
            it.notifyDataSetChanged()
            refreshLive.value = true
        }
    }
    /**
     * Copies the view model's folders into folderList and the folder adapter, the same way
     * updateFileList does for files. Because it calls initFolderRecyclerView, it also writes
     * "FolderSelected" as the saved mode.
     */
    fun updateFolderList() {
        folderList.clear()
        folderList.addAll(listViewModel.videoFolders)
        Log.d("MyFolderTag", "adNativeAdFolderRecycler: ${folderList.size}")
        initFolderRecyclerView()
        if(folderList.size>=3){
            loadNativeAd()
            (activity as? MainActivity)?.let {
                if (!it.isAdLoaded) {
                    it.loadAd()
                }
            }
            (activity as? MainActivity)?.let {
                if (it.isAdLoaded) {
                    it.setAdVisibility(true)
                }
            }
        }else{
            // lifecycleScope dispatches on Dispatchers.Main.immediate, so from the main thread
            // this runs at once, and it is dropped if the fragment's lifecycle is already
            // destroyed.
            lifecycleScope.launch {
                (activity as? MainActivity)?.setAdVisibility(false)
                binding.nativeContainer.visibility = View.GONE
            }
        }
        folderListAdapter?.let {
            it.items.clear()
            it.items.addAll(folderList)
            it.notifyDataSetChanged()
        }
    }
    /**
     * The argument is a key and a direction separated by one space, such as "date right": "left"
     * sorts ascending and "right" sorts descending, in place on the shared view-model list, and
     * the matching list is then redrawn. An unknown key or direction sorts nothing and redraws
     * nothing. With no space, substringAfter returns the whole string, so "name" alone gets the
     * direction "name" and matches neither. Lists of one item or none skip the sort but are still
     * redrawn.
     */
    fun applySortingFilter(valuesToSortWith: String,isFolderSelected: Boolean){
        try {
            if (isFolderSelected){
                val sortingValue = valuesToSortWith.substringBefore(" ")
                val sortingDirection = valuesToSortWith.substringAfter(" ")
                // Folders can be sorted only by name or by last-modified time. For example, "date
                // right" puts the most recently modified folder first.
                when (sortingValue) {
                    "name" -> {
                        if (sortingDirection == "left") {
                            if(listViewModel.videoFolders.size > 1){
                                listViewModel.videoFolders.sortBy { it.file.name }
                            }
                            updateFolderList()
                        } else if (sortingDirection == "right") {
                            if(listViewModel.videoFolders.size > 1){
                                listViewModel.videoFolders.sortByDescending { it.file.name }
                            }
                            updateFolderList()
                        }
                    }

                    "date" -> {
                        if (sortingDirection == "left") {
                            if(listViewModel.videoFolders.size > 1){
                                // lastModified reads the file system for every comparison, so a
                                // date sort touches the disk once per compared element.
                                listViewModel.videoFolders.sortBy { it.file.lastModified() }
                            }
                            updateFolderList()
                        } else if (sortingDirection == "right") {
                            if(listViewModel.videoFolders.size > 1){
                                listViewModel.videoFolders.sortByDescending { it.file.lastModified() }
                            }
                            updateFolderList()
                        }
                    }
                }
            }else{
                val sortingValue = valuesToSortWith.substringBefore(" ")
                val sortingDirection = valuesToSortWith.substringAfter(" ")
                // Files accept six keys. sortBy and sortByDescending are stable, so items with
                // equal keys keep their current order.
                when (sortingValue) {
                    "resolution" -> {
                        if (sortingDirection == "left") {
                            if(listViewModel.videoFiles.size > 1){
                                listViewModel.videoFiles.sortBy { it.resolution }
                            }
                            updateFileList()
                        } else if (sortingDirection == "right") {
                            if(listViewModel.videoFiles.size > 1){
                                listViewModel.videoFiles.sortByDescending { it.resolution }
                            }
                            updateFileList()
                        }
                    }

                    "length" -> {
                        if (sortingDirection == "left") {
                            if(listViewModel.videoFiles.size > 1){
                                listViewModel.videoFiles.sortBy { it.duration }
                            }
                            updateFileList()
                        } else if (sortingDirection == "right") {
                            if(listViewModel.videoFiles.size > 1){
                                listViewModel.videoFiles.sortByDescending { it.duration }
                            }
                            updateFileList()
                        }
                    }

                    "fileSize" -> {
                        if (sortingDirection == "left") {
                            if(listViewModel.videoFiles.size > 1){
                                listViewModel.videoFiles.sortBy { it.size }
                            }
                            updateFileList()
                        } else if (sortingDirection == "right") {
                            if(listViewModel.videoFiles.size > 1){
                                listViewModel.videoFiles.sortByDescending { it.size }
                            }
                            updateFileList()
                        }
                    }

                    "date" -> {
                        if (sortingDirection == "left") {
                            if(listViewModel.videoFiles.size > 1){
                                listViewModel.videoFiles.sortBy { it.file.lastModified() }
                            }
                            updateFileList()
                        } else if (sortingDirection == "right") {
                            if(listViewModel.videoFiles.size > 1){
                                listViewModel.videoFiles.sortByDescending { it.file.lastModified() }
                            }
                            updateFileList()
                        }
                    }

                    "name" -> {
                        if (sortingDirection == "left") {
                            listViewModel.videoFiles.sortBy { it.file.name }
                            updateFileList()
                        } else if (sortingDirection == "right") {
                            if(listViewModel.videoFiles.size > 1){
                                listViewModel.videoFiles.sortByDescending { it.file.name }
                            }
                            updateFileList()
                        }
                    }

                    "videoType" -> {
                        if (sortingDirection == "left") {
                            if(listViewModel.videoFiles.size > 1){
                                listViewModel.videoFiles.sortBy { it.file.extension }
                            }
                            updateFileList()
                        } else if (sortingDirection == "right") {
                            if(listViewModel.videoFiles.size > 1){
                                listViewModel.videoFiles.sortByDescending { it.file.extension }
                            }
                            updateFileList()
                        }
                    }
                }
            }
        }catch (e:Exception){
            // Any exception from sorting or redrawing is logged and swallowed, so a failed sort
            // leaves the list in whatever order it had reached.
            Log.i("EXCEPTION_LOG", "applySortingFilterOnList: ${e.message}")
        }
    }
    /**
     * Decides whether a premium screen comes before the player. When one is shown, this method
     * does not start NewPlayerActivity. For a non-premium user with premiumFrequency 2 and a
     * stored "videoCounter" of 4, 4 % 2 == 0 gives true and a premium screen opens. With a counter
     * of 3 the player starts, after an interstitial if the device is online and interstitials are
     * enabled. Without a context the counter counts as 1.
     */
    fun openPlayer(requireActivity: FragmentActivity) {
        if (!PremiumKeys.isPremium) {
            // The premium screen is shown on odd or even video counts, depending on the remote setting
            when (RemoteConfig.premiumFrequency) {
                1 -> (context?.let { AppPreferences(it).getInt(1, "videoCounter") } ?: 1) % 2 != 0
                2 -> (context?.let { AppPreferences(it).getInt(1, "videoCounter") } ?: 1) % 2 == 0
                else -> false
            }
        } else {
            false
        }.let {
            // it is the Boolean from the if-expression above. A premiumScreenType outside 1 to 7
            // opens neither a premium screen nor the player.
            if (it) {
                AppFlags.openedFromPlayer = true
                when(RemoteConfig.premiumScreenType){
                    1 -> {
                        AppFlags.premiumScreen = 1
                        openPremium(requireActivity)
                    }
                    2 -> requireActivity.premiumChoice(PremiumKeys.screenTwoKey(), 2)
                    3 -> requireActivity.premiumChoice(PremiumKeys.screenThreeKey(), 3)
                    4 -> requireActivity.premiumChoice(PremiumKeys.screenFourKey(), 4)
                    5 -> requireActivity.premiumChoice(PremiumKeys.screenFiveKey(), 5)
                    6 -> requireActivity.premiumChoice(PremiumKeys.screenSixKey(), 6)
                    7 -> {
                        // Rotates through screens 1 to 6 using a stored counter that defaults to
                        // 1. The stored value is advanced before the current one is shown. For
                        // example, a stored 6 saves 1 and shows screen 6, and a stored 3 saves 4
                        // and shows screen 3. A stored value outside 1 to 6 shows nothing on this
                        // call but still saves its successor, or 1.
                        val prefs = AppPreferences(requireActivity)
                        val current = prefs.getInt(1, "premiumScreenToShow")
                        val next = current + 1
                        // After 6 -> back to 1, otherwise +1
                        prefs.putInt(if (next >= 7) 1 else next,"premiumScreenToShow")

                        when(current){
                            1 -> {
                                AppFlags.premiumScreen = 1
                                openPremium(requireActivity)
                            }
                            2 -> requireActivity.premiumChoice(PremiumKeys.screenTwoKey(), 2)
                            3 -> requireActivity.premiumChoice(PremiumKeys.screenThreeKey(), 3)
                            4 -> requireActivity.premiumChoice(PremiumKeys.screenFourKey(), 4)
                            5 -> requireActivity.premiumChoice(PremiumKeys.screenFiveKey(), 5)
                            6 -> requireActivity.premiumChoice(PremiumKeys.screenSixKey(), 6)
                        }
                    }
                }
            } else {
                // If the fragment has already left its activity, nothing is launched.
                val currentActivity = activity ?: return
                if (!PremiumKeys.isPremium &&
                    isInternetAvailable(requireActivity) && RemoteConfig.isInterstitialEnabled) {
                    currentActivity.showInterstitial {
                        requireActivity.startActivity(
                            Intent(
                                requireActivity,
                                NewPlayerActivity::class.java
                            )
                        )
                    }
                } else {
                    requireActivity.startActivity(
                        Intent(
                            requireActivity,
                            NewPlayerActivity::class.java
                        )
                    )
                }
            }
        }

    }
    /**
     * A screen key that is not blank opens PremiumTwoActivity with that screen number. A blank key
     * falls back to screen 1 in PremiumActivity.
     */
    private fun FragmentActivity.premiumChoice(premiumScreenChoiceModel: String, screen: Int){
        if (premiumScreenChoiceModel.isNotEmpty() && !premiumScreenChoiceModel.isBlank()){
            AppFlags.premiumScreen = screen
            openPremiumTwo(this)
        }else{
            AppFlags.premiumScreen = 1
            openPremium(this)
        }
    }

    /**
     * Works out the mode from which swipe layout is hidden. With the file layout gone it checks
     * folders, and with the folder layout gone it checks files. When both are visible, it only
     * hides the empty view while the fetching view is up. The fetching view is hidden in folder
     * mode when folders exist, but in file mode only when no files exist.
     */
    fun updateEmptyState(){
        if (binding.swipeToRefreshFile.visibility == View.GONE){
            if (listViewModel.videoFolders.size > 0){
                binding.noItemLayout.visibility = View.GONE
                binding.fetchingItemLayout.visibility = View.GONE
            }else{
                binding.noItemLayout.visibility = View.VISIBLE
            }
        }else if (binding.swipeToRefreshFolder.visibility == View.GONE){
            if (listViewModel.videoFiles.size > 0){
                binding.noItemLayout.visibility = View.GONE
            }else{
                binding.noItemLayout.visibility = View.VISIBLE
                binding.fetchingItemLayout.visibility = View.GONE
            }
        }else if (binding.fetchingItemLayout.visibility == View.VISIBLE){
            binding.noItemLayout.visibility = View.GONE
        }
    }
    /**
     * Below API 33 both legacy storage permissions must be granted. From API 33 only
     * READ_MEDIA_VIDEO counts. A detached fragment always reports false.
     */
    fun hasStoragePermission(): Boolean {
        val activity = activity
        return (activity != null && (if (Build.VERSION.SDK_INT < 33) {
            (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED)
        } else {
            (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED)
        }))
    }
    /**
     * The parameter is the host activity, used only to build the settings link in
     * showPermissionDialog. shouldShowRequestPermissionRationale is also false before the
     * permission has ever been asked for, so on a first request this path goes straight to the
     * settings dialog.
     */
    fun requestStoragePermission(homeFragment: MainActivity) {
        if (Build.VERSION.SDK_INT < 33) {
            val firstRequest = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
            val secondRequest = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // The settings dialog appears only when the system would show no rationale for any of
            // the permissions. When a rationale applies, that permission is asked for again.
            if (!(firstRequest) && !(secondRequest)) {
                showPermissionDialog(homeFragment)
            } else {
                // One permission is requested per launch: read first when its rationale applies,
                // otherwise write. The result lands in checkPermi2.
                permissionLauncher.launch(if (firstRequest) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        } else {
            val firstRequest = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO)
            if (!(firstRequest)) {
                showPermissionDialog(homeFragment)
            } else {
                permissionLauncher.launch(Manifest.permission.READ_MEDIA_VIDEO)
            }

        }
    }
    /**
     * Hides the permission prompt and, in file mode with last-media marking on (default true),
     * moves the "last played" marker to the item whose path matches the saved one. Both the old
     * and the new adapter positions are redrawn so the marker leaves one row and appears on the
     * other. Files are fetched if the view model has none yet; the result arrives through the
     * filesLoaded observer.
     */
    fun restoreLastPosition() {
        binding.layoutPermissionNotGrant.root.visibility = View.GONE
        var file: MediaFile? = null
        val lastMediaState =
            appPrefs?.getBoolean("ListSettingMarkLastMedia", true) ?: false
        if (lastMediaState && (appPrefs?.getString("FileSelected") == "FileSelected" || appPrefs?.getString("FileSelected") == "")) {
            // The !! holds here because lastMediaState can be true only when appPrefs is not null.
            resumePosition = appPrefs?.getInt(
                -1,
                "ListSettingMarkLastMediaVideoFilePosition"
            )!!
            val resumePath = appPrefs?.getString(
                "ListSettingMarkLastMediaVideoAbsolutePath",
            )
            for (fileItem in fileList) {
                if (fileItem.file.absolutePath == resumePath) {
                    file = fileItem
                    break
                }
            }

            // With no path match, file is still null and indexOf returns -1, which then becomes
            // resumePosition.
            val actualFilePos = fileList.indexOf(file)
            videoListAdapter?.let{
                it.notifyItemChanged(resumePosition)
                it.notifyItemChanged(actualFilePos)
            }
            resumePosition = actualFilePos

        }
        if (listViewModel.videoFiles.size <= 0) {
            listViewModel.fetchFiles()
        }
    }
    /**
     * Marks file mode in preferences and builds the file list: 2 columns when "FolderGridListView"
     * is 0, 1 column otherwise. The adapter is created only once. Nothing happens unless the host
     * is MainActivity.
     */
    fun setupFileList() {
        appPrefs?.putString("FileSelected", "FileSelected")
        lateinit var layoutManager: GridLayoutManager
        (activity as? MainActivity)?.let {
             // File setup runs whatever the folder list holds, so files show before folders are fetched.
             run {
                 if (videoListAdapter == null) {
                     videoListAdapter = appPrefs?.let { prefs ->
                         VideoListAdapter(
                             prefs,
                             it
                         )
                     }
                 }
                 binding.noItemLayout.visibility = View.GONE
                 if (appPrefs?.getInt(0, "FolderGridListView") == 0) {
                     layoutManager = GridLayoutManager(it, 2)
                     binding.homeFileRecyclerView.layoutManager = layoutManager
                 } else {
                     layoutManager = GridLayoutManager(it, 1)
                     binding.homeFileRecyclerView.layoutManager = layoutManager
                 }

                 // When folders are not marked loaded, the saved file sort ("name left" by
                 // default) is applied, which redraws through updateFileList. Otherwise the list
                 // is redrawn unsorted. A null value also takes the else branch.
                 if (listViewModel.foldersLoaded.value == false) {
                     if (appPrefs?.contains("SortingFiles") == true) {
                         appPrefs?.let { prefs -> prefs.getString("SortingFiles")?.let { sorting -> applySortingFilter(sorting, false) } }
                     } else {
                         applySortingFilter("name left", false)
                     }
                 } else {
                     updateFileList()
                 }
                 // The listener is set before the adapter is attached, so the first clicks already
                 // reach this fragment.
                 videoListAdapter?.listener = this
                 binding.homeFileRecyclerView.adapter = videoListAdapter


                 if (appPrefs?.getBoolean(
                         "ListSettingAutoScroll",
                         false
                     ) == true
                 ) {
                     val lastPlayedItem = appPrefs?.getInt(
                         -1,
                         "ListSettingMarkLastMediaPositionVideoPosition"
                     )
                     // The !! holds because getBoolean == true above needs a non-null appPrefs. A
                     // saved -1 passes this check, but scrollToPosition ignores it.
                     if(lastPlayedItem!! < listViewModel.videoFiles.size){
                         // The scroll is posted to the main queue, so it runs after this method
                         // returns and the adapter and layout manager are attached.
                         val handler = Handler(Looper.getMainLooper())
                         CoroutineScope(Dispatchers.IO).launch {
                             handler.post {
                                 scrollToPosition(lastPlayedItem, this@HomeFragment)
                             }
                         }
                     }

                 }
                 // Every item takes one span, so the grid shows exactly as many items per row as
                 // it has columns.
                 layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                     override fun getSpanSize(position: Int): Int {
                         return 1
                     }
                 }
             }
        }

    }
    /**
     * Marks folder mode in preferences on every call, even when there are no folders, in which
     * case nothing else is built. With folders present it uses 3 columns in grid mode or 1 in list
     * mode, and creates the folder adapter only once.
     */
    fun initFolderRecyclerView() {
        Log.d("MyFolderTag", "initFolderRecyclerView: "+folderList.size)
        appPrefs?.putString("FileSelected", "FolderSelected")
        val layoutManager: GridLayoutManager
        (activity as? MainActivity)?.let {
            if(listViewModel.videoFolders.size > 0){
                appPrefs = AppPreferences(it)
                binding.noItemLayout.visibility = View.GONE
                if (folderListAdapter == null) {
                    folderListAdapter = appPrefs?.let { prefs ->
                        FolderListAdapter(
                            prefs,
                            it
                        )
                    }
                }
                if (appPrefs?.getInt(0, "FolderGridListView") == 0) {
                    layoutManager = GridLayoutManager(it, 3)
                    binding.homeFolderRecyclerView.layoutManager = layoutManager
                    folderListAdapter?.listener = this
                    binding.homeFolderRecyclerView.adapter = folderListAdapter
                } else {
                    layoutManager = GridLayoutManager(it, 1)
                    binding.homeFolderRecyclerView.layoutManager = layoutManager
                    folderListAdapter?.listener = this
                    binding.homeFolderRecyclerView.adapter = folderListAdapter
                }
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return 1
                    }
                }
            }
        }
    }
    /**
     * Registered as a property initializer so that registration happens when the fragment is
     * constructed, as the Activity Result API requires. On return from the settings screen,
     * checkPermi2 re-reads the real permission state.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){checkPermi2()}
    /**
     * Keeps the order of the given files, one MediaItem per file, and passes i to MediaList
     * unchanged. For example, three files and i = 1 give a three-item list with 1 as its second
     * argument. Adding at index j is an append, since j always equals the list's current size.
     */
    fun toMediaList(i: Int, it: List<MediaFile>): MediaList {
        val listOfItems =
            ArrayList<MediaItem>()
        for (j in 0 until it.size) {
            listOfItems.add(
                j, MediaItem(
                    (it)[j].file.absolutePath,
                    0L,
                    (it)[j].title,
                    (it)[j].duration,
                    (it)[j].size,
                    (it)[j].resolution
                )
            )
        }
        return MediaList(listOfItems, i)
    }
    /**
     * Shows the native ad area only for non-premium users whose active network uses Wi-Fi,
     * cellular or Ethernet, and only when native ads are enabled remotely; in every other case the
     * container is hidden. A cached ad is reused rather than loaded again, and a failed load hides
     * the container through the callback.
     */
    fun loadNativeAd(){
        activity?.let { activity ->
            // Check premium status and network state
            if (!PremiumKeys.isPremium) {
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                val isConnected = networkCapabilities != null && (
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
                if (isConnected && RemoteConfig.isNativeEnabled) {
                    // Show native ad container
                    binding.nativeContainer.visibility = View.VISIBLE

                    // Set background tint based on RemoteConfig theme
                    context?.let { context ->
                        if (RemoteConfig.nativeColorMode == 1) {
                            // Color.parseColor throws IllegalArgumentException if the remote color
                            // string is not a valid color.
                            binding.nativeContainer.backgroundTintList = ColorStateList.valueOf(
                                Color.parseColor(RemoteConfig.nativeColor)
                            )
                        } else {
                            binding.nativeContainer.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(context, R.color.background_nativead_light)
                            )
                        }
                    }

                    // Show the cached native ad, or load a new one
                    if (NativeAdHelper.nativeAd != null) {
                        (this.activity as? MainActivity)?.let { mainActivity ->
                            if (binding.root.isShown && isVisible) {
                                NativeAdHelper.showNativeAd(
                                    mainActivity,
                                    NativeAdHelper.nativeAd,
                                    binding.nativeContainer,
                                    binding.admobContainer,
                                    25,
                                    NativeColorModel.HomeFrag
                                )
                            }
                        }
                        return
                    }
                    NativeAdHelper.loadNativeAd(
                        activity,
                        binding.nativeContainer,
                        binding.admobContainer,
                        123,
                        RemoteConfig.nativeLayoutPosition,
                        ""
                    ) {
                        binding.nativeContainer.visibility = View.GONE
                    }
                    return
                }
            }
            binding.nativeContainer.visibility = View.GONE
        }
    }
    /**
     * The granted flag passed to the callback is ignored; checkPermi2 checks the real permission
     * state instead.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        checkPermi2()
    }

    /**
     * Created on first use. In this class it is only refilled with the current folders after
     * permission is granted.
     */
    val folderAdapter: FolderAdapter by lazy { FolderAdapter() }
    /**
     * fileList and folderList are copies of the view model's lists, rebuilt on each update. The
     * adapters get their own copies of these items.
     */
    val fileList: ArrayList<MediaFile> = arrayListOf()
    val folderList: ArrayList<MediaFile> = arrayListOf()
    /**
     * Clicks are refused with a toast while either list is refreshing. Navigation happens only
     * while the current destination is still this fragment, which stops a second quick click from
     * navigating twice. The folder's position is the only argument passed to the media screen.
     */
    fun onFolderClick(position: Int,fileList : ArrayList<MediaFile>) {
        activity?.let{
            if (it is MainActivity) {
                it.logEvent("item_folder_click_home_fragment")
                val isFileFetching = binding.swipeToRefreshFile.isRefreshing
                val isFolderFetching = binding.swipeToRefreshFolder.isRefreshing
                if (isFileFetching || isFolderFetching) {
                    Toast.makeText(
                        activity,
                        resources.getString(R.string.fetching_folder_open_when_complete),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                Log.i("test_interAd", "onFolderClick: folder click")
                val currentDest = findNavController().currentDestination
                if (currentDest?.id == R.id.homeFragment) {
                    activity?.let { activity ->
                        if (RemoteConfig.isInterstitialEnabled) {
                            activity.showInterstitial {
                                val args = Bundle().apply {
                                    putInt("position", position)
                                }
                                findNavController().navigate(R.id.action_homeFragment_to_mediaFragment, args, null)
                            }
                        } else {
                            val args = Bundle().apply {
                                putInt("position", position)
                            }
                            Log.i("test_interAd", "onFolderClick: callback recieve ")
                            findNavController().navigate(R.id.action_homeFragment_to_mediaFragment, args, null)
                        }
                    }
                }
            }

        }

    }

    /**
     * Maps an adapter position to an index in listViewModel.videoFiles. Positions below 6 are
     * returned as they are. From 6 on, the item is looked up with indexOf, which returns the first
     * equal element, or -1 when it is missing. While fileList mirrors videoFiles in the same
     * order, both ways give the same number.
     */
    fun realPosition(position: Int): Int {
        val indexOf = listViewModel.videoFiles.indexOf(fileList[position])
        Log.d("test_click", "returnVideoPosition: real position: $indexOf")
        return if (position >= 6) indexOf else position
    }

    /**
     * The finish broadcast is sent before any check, so it goes out even when the click is then
     * refused. After the range check, an item marked new has the flag cleared in the view model
     * and persisted through editCall. Playback starts 100 ms later on the main looper, using the
     * view-model index from realPosition.
     */
    override fun onFileClick(position: Int) {
        activity?.let {
            if (it is MainActivity) {
                it.sendBroadcast(Intent("finish_activity"))
                val isFileFetching = binding.swipeToRefreshFile.isRefreshing
                val isFolderFetching = binding.swipeToRefreshFolder.isRefreshing
                if (isFileFetching || isFolderFetching) {
                    Toast.makeText(
                        activity,
                        resources.getString(R.string.fetching_video_play_when_complete),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                it.logEvent("item_click_files_home_fragment")
                if (position < 0 || position >= fileList.size) return
                // With last-media marking off, the saved path is cleared, so restoreLastPosition
                // finds no match later.
                if (appPrefs?.getBoolean("ListSettingMarkLastMedia", true) == false) {
                    appPrefs?.putString("ListSettingMarkLastMediaVideoAbsolutePath", "")
                }
                val realPosition = realPosition(position)

                if (listViewModel.videoFiles[realPosition].isNew) {
                    listViewModel.videoFiles[realPosition].isNew = false
                    editCall(
                        listViewModel.videoFiles[realPosition].file,
                        false,
                        true
                    )
                    fileList[position].isNew = false
                }

                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    playAt(it, realPosition)
                }, 100)
            }

        }

    }

    /**
     * Adds the chosen files to the playlist, then closes the filter sheet.
     */
    override fun onFilterItem(it: ArrayList<MediaFile>, position: Int, mediaFile: MediaFile?) {
        addToPlaylist(it, position, mediaFile)
        filterDialog?.dismiss()
    }

    /**
     * Refused while either list is refreshing. The toast appears only under a MainActivity host,
     * but the method returns either way. The private-folder entry is hidden from this menu, and a
     * picked entry is passed on with the list and position.
     */
    override fun onItemMenuClick(position: Int, view: ImageView,fileList : ArrayList<MediaFile>) {
        val isFileFetching = binding.swipeToRefreshFile.isRefreshing
        val isFolderFetching = binding.swipeToRefreshFolder.isRefreshing
        if (isFileFetching || isFolderFetching) {
            (activity as? MainActivity)?.let {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.fetching_video_play_when_complete),
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }
        (activity as? MainActivity)?.logEvent("item_menu_click_files_home_fragment")
        val valueItemMenu = PopupMenu(
            ContextThemeWrapper(requireContext(), R.style.popupMenuStyle),
            view,
            Gravity.END
        )
        valueItemMenu.menuInflater.inflate(R.menu.home_popup_menu, valueItemMenu.menu)
        valueItemMenu.menu.findItem(R.id.home_private_folder).isVisible = false
        valueItemMenu.setOnMenuItemClickListener {
            onItemMenuItem(it,fileList,position)
        }
        valueItemMenu.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled, and only on API 30 and later, where
        // Environment.isExternalStorageManager exists. Granted access sets both the static flag
        // and its LiveData; refusal shows a toast.
        if (requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    hasAllFilesAccess = true
                    allFilesAccessLive.value = true
                } else {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.permission_required_open_private_folder),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Builds the binding by hand: each view is looked up by id, and the first missing one throws
     * with its resource name. Some views are looked up only to confirm they exist. The arguments
     * to FileExtensionBinding must stay in the order of its constructor. Inflating with a null
     * parent means the layout root's own layout_* attributes are not applied against the
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("MyAdapterTag", "onCreateView - Home Frag ")
        val value = layoutInflater.inflate(R.layout.fragment_home, null, false)
        // Fails on the first missing view, reporting its resource name
        fun <T : View> View.requireChildView(id: Int): T =
            findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        val admobContainer = value.requireChildView<FrameLayout>(R.id.admob_container)
        val fetchingItemLayout = value.requireChildView<ConstraintLayout>(R.id.fetching_item_layout)
        val fetchingItemProgress = value.requireChildView<ProgressBar>(R.id.fetching_item_progress)
        value.requireChildView<TextView>(R.id.fetching_item_textview)
        val homeFileRecyclerView = value.requireChildView<RecyclerView>(R.id.home_file_recyclerView)
        val homeFolderRecyclerView = value.requireChildView<RecyclerView>(R.id.home_folder_recyclerView)
        val ivArrowDown = value.requireChildView<ImageView>(R.id.iv_arrow_down)
        val ivFilterSort = value.requireChildView<ImageView>(R.id.iv_filter_sort)
        val ivLinearGrid = value.requireChildView<ImageView>(R.id.iv_linear_grid)
        val ivMore = value.requireChildView<ImageView>(R.id.iv_more)
        val ivSearch = value.requireChildView<ImageView>(R.id.iv_search)
        val permissionLayout = value.requireChildView<View>(R.id.layout_permission_not_grant)
        val permissionImage = permissionLayout.requireChildView<ImageView>(R.id.imageView_permission_not)
        permissionLayout.requireChildView<TextView>(R.id.textView_permission_not_detail)
        val permissionTitle = permissionLayout.requireChildView<TextView>(R.id.textView_permission_not_title)
        val allowPermission = permissionLayout.requireChildView<TextView>(R.id.tv_allow_permission)
        // The permission prompt's views are wrapped in their own binding so that they can be
        // reached as binding.layoutPermissionNotGrant.
        val layoutPermissionNotGrant = LayoutPermissionNotGrantBinding(
            permissionLayout as ConstraintLayout,
            permissionImage,
            permissionTitle,
            allowPermission,
        )
        val loadingAd = value.requireChildView<TextView>(R.id.loading_ad)
        val nativeContainer = value.requireChildView<ConstraintLayout>(R.id.native_container)
        val noItemImageview = value.requireChildView<ImageView>(R.id.no_item_imageview)
        val noItemLayout = value.requireChildView<ConstraintLayout>(R.id.no_item_layout)
        val noItemTextview = value.requireChildView<TextView>(R.id.no_item_textview)
        val swipeToRefreshFile = value.requireChildView<SwipeRefreshLayout>(R.id.swipeToRefreshFile)
        val swipeToRefreshFolder = value.requireChildView<SwipeRefreshLayout>(R.id.swipeToRefreshFolder)
        value.requireChildView<Toolbar>(R.id.tool_bar_home)
        val tvAllFolders = value.requireChildView<TextView>(R.id.tv_all_folders)
        binding = FileExtensionBinding(
            value as ConstraintLayout,
            admobContainer,
            fetchingItemLayout,
            fetchingItemProgress,
            homeFileRecyclerView,
            homeFolderRecyclerView,
            ivArrowDown,
            ivFilterSort,
            ivLinearGrid,
            ivMore,
            ivSearch,
            layoutPermissionNotGrant,
            loadingAd,
            nativeContainer,
            noItemImageview,
            noItemLayout,
            noItemTextview,
            swipeToRefreshFile,
            swipeToRefreshFolder,
            tvAllFolders
        )
        Log.d("Home Screen", "onCreate: ")

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Closes the rationale dialog so that it does not stay attached to an activity the
        // fragment is leaving.
        rationaleDialog?.dismiss()
    }
    override fun onPause() {
        backCallback?.isEnabled = false // disable before removal
        // The callback was added with the activity as its lifecycle owner, so without this
        // explicit removal it would stay registered after the fragment is paused.
        backCallback?.remove()
        super.onPause()
    }
    /**
     * Runs on every return to the screen. It may offer the pending default-player dialog, re-shows
     * the fetching view when a refresh is still running, registers a fresh back handler and
     * refreshes the empty state. While the data has not been fetched, the spinner for the saved
     * mode is started. Without storage permission the permission prompt replaces the empty view;
     * with permission, the last-played marker is restored.
     */
    override fun onResume() {
        Log.d("MyAdapterTag123","onViewCreated - Home Frag Tag ${MainActivity.pendingDefaultDialog}")
        Log.d("MyAdapterTag","onResume - Home Frag ")
        if(MainActivity.pendingDefaultDialog){
            if(appPrefs?.getBoolean("DefaultBrowser",false) == false){
                Log.d("MyPendingTag890", "Home onResume: CALLED")
                showSetAsDefaultDialog()
            }
        }
        activity?.let {
            if (it is MainActivity) {
                it.logScreenEvent("on_resume_home_fragment")
            }

            if (binding.swipeToRefreshFolder.isRefreshing || binding.swipeToRefreshFile.isRefreshing){
                binding.fetchingItemLayout.visibility = View.VISIBLE
            }
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedFromHome()
                }
            }

            activity?.onBackPressedDispatcher?.addCallback(
                requireActivity(),
                backCallback!!
            )

            updateEmptyState()
        }
        // The spinner started here is stopped by the filesLoaded or foldersLoaded observer once
        // data arrives.
        if(!listViewModel.isFetched){
            if (appPrefs?.getString("FileSelected") == "FolderSelected"){
                binding.swipeToRefreshFolder.visibility = View.VISIBLE
                binding.swipeToRefreshFolder.isRefreshing = true
            }else{
                binding.swipeToRefreshFile.visibility = View.VISIBLE
                binding.swipeToRefreshFile.isRefreshing = true
            }
        }
        (activity as? MainActivity)?.let { mainActivity ->
            if (!hasStoragePermission()) {
                binding.noItemImageview.visibility = View.GONE
                binding.noItemTextview.visibility = View.GONE
                binding.layoutPermissionNotGrant.root.visibility = View.VISIBLE
                // Each resume sets this listener again, replacing the previous one.
                binding.layoutPermissionNotGrant.tvAllowPermission.setSafeOnClickListener {
                    requestStoragePermission(mainActivity)
                }
            } else {
                restoreLastPosition()
            }
        }
        super.onResume()
    }
    /**
     * appPrefs must be set first, because every branch below reads the saved mode and layout from
     * it. An empty saved mode counts as file mode. The layout icon shows the layout a tap would
     * switch to: linear_column while in grid, grid_icon while in list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let{
            if (it is MainActivity) {
                Log.d("Home Fragnent", "onViewCreated: call for home")
                it.logScreenEvent("main_screen_view_home")
                (it.binding?.bottomNavigation as? BottomNavigationView)?.visibility = View.VISIBLE
                appPrefs = AppPreferences(it)
            }
        }

        setDefaultDialog = context?.let { Dialog(it) }
        if (appPrefs?.getString("FileSelected") == "FileSelected" || appPrefs?.getString("FileSelected") == "") {
            binding.tvAllFolders.text = getString(R.string.files_selected)
            binding.homeFileRecyclerView.visibility = View.VISIBLE
            binding.homeFolderRecyclerView.visibility = View.GONE
        }else{
            binding.tvAllFolders.text = getString(R.string.folder_selected)
            binding.tvAllFolders.isSelected = true
            binding.homeFileRecyclerView.visibility = View.GONE
            binding.homeFolderRecyclerView.visibility = View.VISIBLE
        }
        if (appPrefs?.getInt(0, "FolderGridListView") == 0) {
            binding.ivLinearGrid.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.linear_column,
                    null
                )
            )
        }else{
            binding.ivLinearGrid.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.grid_icon,
                    null
                )
            )
        }

        (activity as? MainActivity)?.let {
            if (appPrefs?.getString("FileSelected") == "FileSelected" || appPrefs?.getString("FileSelected") == ""){
                binding.swipeToRefreshFolder.visibility = View.GONE
                binding.homeFileRecyclerView.visibility = View.VISIBLE
                binding.homeFolderRecyclerView.visibility = View.GONE
                setupFileList()
            }else{
                binding.swipeToRefreshFile.visibility = View.GONE
                binding.homeFolderRecyclerView.visibility = View.VISIBLE
                binding.homeFileRecyclerView.visibility = View.GONE
                initFolderRecyclerView()
            }
        }
        val fragmentActivity = activity
        if (fragmentActivity is MainActivity) {
            // Observed with the activity as owner, so this observer lives until the activity is
            // destroyed, not just this view. It only resets the flag, consuming each true value.
            refreshLive.observe(fragmentActivity) {
                if (it) {
                    refreshLive.value = false

                }
            }
        }
        val sharedActivity = activity
        if (sharedActivity is MainActivity) {
            // Consumes the shared refresh event the same way, by setting it back to false whenever
            // it becomes true.
            sharedViewModel.refreshEvent.observe(sharedActivity) {
                if (it) {
                    sharedViewModel.refreshEvent.value = false

                }
            }
        }
        // Every emission, whatever its value, shows the file list, redraws it from the view model
        // and stops the file spinner.
        listViewModel.filesLoaded.observe(viewLifecycleOwner) {
            binding.swipeToRefreshFile.visibility = View.VISIBLE
            binding.homeFileRecyclerView.visibility = View.VISIBLE
            updateFileList()
            binding.swipeToRefreshFile.isRefreshing = false
            updateEmptyState()
        }

        listViewModel.foldersLoaded.observe(viewLifecycleOwner) {
            // In file mode the loaded folders leave the file list, and the saved mode, as they are.
            if (appPrefs?.getString("FileSelected") != "FolderSelected") return@observe
            binding.homeFileRecyclerView.visibility = View.GONE
            binding.homeFolderRecyclerView.visibility = View.VISIBLE
            updateFolderList()
            binding.swipeToRefreshFolder.isRefreshing = false
            updateEmptyState()
        }
        // Flips the stored layout between 0 (grid) and 1 (list) and rebuilds whichever list is
        // visible. For example, a stored 0 becomes 1, the icon changes to grid_icon and the list
        // is rebuilt with one column.
        binding.ivLinearGrid.setSafeOnClickListener {
            val isGrid = appPrefs?.getInt(0, "FolderGridListView") == 0
            appPrefs?.putInt(if (isGrid) 1 else 0, "FolderGridListView")
            binding.ivLinearGrid.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    if (isGrid) R.drawable.grid_icon else R.drawable.linear_column,
                    null
                )
            )
            if (binding.homeFileRecyclerView.visibility == View.VISIBLE) {
                setupFileList()
            } else {
                initFolderRecyclerView()
            }
        }
        // The label and the arrow both open the same file/folder menu anchored to the label.
        binding.tvAllFolders.setSafeOnClickListener {
            showSortMenu(this, binding.tvAllFolders)
        }
        binding.ivArrowDown.setSafeOnClickListener {
            showSortMenu(this, binding.tvAllFolders)
        }
        binding.ivSearch.setSafeOnClickListener {
            onSearchClick()
        }
        binding.ivFilterSort.setSafeOnClickListener {
           showSortingMenu()
        }
        // While a refresh is running, the fetching dialog is shown instead of the scan options.
        binding.ivMore.setSafeOnClickListener {
            if (binding.swipeToRefreshFolder.isRefreshing || binding.swipeToRefreshFile.isRefreshing){
                (activity as? MainActivity)?.let {
                    showFetchingDialog(it)
                }
                return@setSafeOnClickListener
            }
            updateScanFeature()
        }
        // Pulling down starts a fresh scan of the list shown in that swipe layout.
        binding.swipeToRefreshFolder.setOnRefreshListener {
            requestFolderScanning()
        }
        binding.swipeToRefreshFile.setOnRefreshListener {
            requestFilesScanning()
        }
    }
    /**
     * Called after both the permission request and the return from settings. On a grant it swaps
     * the permission prompt for the normal empty view, marks the activity's ad as not loaded so it
     * is requested again, and starts both file and folder fetches, whose results come back through
     * the observers in onViewCreated.
     */
    private fun checkPermi2(){
        (activity as? MainActivity)?.let {
            if (!hasStoragePermission()) {
                Toast.makeText(
                    context,
                    resources.getString(R.string.storage_permission_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }else{
                Toast.makeText(
                    context,
                    resources.getString(R.string.storage_permission_granted),
                    Toast.LENGTH_SHORT
                ).show()
                binding.layoutPermissionNotGrant.root.visibility = View.GONE
                binding.noItemTextview.visibility = View.VISIBLE
                binding.noItemImageview.visibility = View.VISIBLE
                it.isAdLoaded = false
                folderAdapter.items.clear()
                folderAdapter.items.addAll(listViewModel.videoFolders)
                rationaleDialog?.dismiss()
                listViewModel.fetchFiles()
                listViewModel.fetchFolders()
            }
        }
    }
    /**
     * The dialog cannot be cancelled, so the user must choose. Settings opens this app's details
     * page through settingsLauncher, so returning rechecks permission; Exit finishes the activity.
     */
    fun showPermissionDialog(homeFragment: MainActivity) {
        val dialogValue = AlertDialog.Builder(requireContext())
            .setTitle(resources.getString(R.string.alert))
            .setCancelable(false)
            .setMessage(resources.getString(R.string.cannot_view_video_without_permission_rational))
            .setPositiveButton(resources.getString(com.ironsource.sdk.mediation.R.string.settings)) { _, _ ->
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The "package" scheme with the app's package name points the details screen
                    // at this app.
                    data = Uri.fromParts("package", homeFragment.packageName, null)
                    settingsLauncher.launch(this)
                }
            }
            .setNegativeButton(resources.getString(R.string.exit)) { _, _ ->
                requireActivity().finish()
            }.create()
        dialogValue.show()
    }
    /**
     * Inflates a new layout on every call, and throws with the resource name if a required view is
     * missing. The shared dialog is filled and shown only when it exists and is not already
     * showing, so a call made while it is open does nothing. It cannot be cancelled, so only Not
     * Now or Set As Default closes or acts on it.
     */
    fun showSetAsDefaultDialog() {
        val view = layoutInflater.inflate(R.layout.set_as_default_dialog, null, false)

        view.findViewById<AppCompatCheckBox>(R.id.btnCheckBox)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnCheckBox)}")
        val btnNotNow = view.findViewById<TextView>(R.id.btnNotNow)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnNotNow)}")
        val btnSetAsDefault = view.findViewById<TextView>(R.id.btnSetAsDefault)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnSetAsDefault)}")
        view.findViewById<TextView>(R.id.txtSub)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.txtSub)}")
        view.findViewById<TextView>(R.id.txtTitle)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.txtTitle)}")

        // If all views are found, you can use them safely
        val rootView = view as ConstraintLayout
        Log.d("ShowDialogTag", "showSetAsDefaultDialog 01: $setDefaultDialog")
        if (setDefaultDialog != null && setDefaultDialog?.isShowing==false) {
            // setContentView replaces any content left from an earlier call with the newly
            // inflated layout.
            setDefaultDialog?.setContentView(rootView)
            setDefaultDialog?.setCancelable(false)
            setDefaultDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dialog spans the full width and is only as tall as its content, with the
            // transparent background letting the layout's own shape show.
            setDefaultDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            btnSetAsDefault.setOnClickListener {
                onSetAsDefaultClick()
            }
            btnNotNow.setOnClickListener {
                setDefaultDialog?.dismiss()

            }

            setDefaultDialog?.show()

        }
    }
    /**
     * Uses the fragment's startActivity, so the fragment must be attached, or Android throws an
     * IllegalStateException; the context argument only names the package for the Intent. Both
     * premium launchers set "perm" to true.
     */
    fun openPremium(context: Context){
        val intent = Intent(context, PremiumActivity::class.java).apply {
            putExtra("perm", true)
        }
        startActivity(intent)
    }
    /**
     * Opens the second premium screen with the same extra. Which variant it shows is read from
     * AppFlags.premiumScreen, set by premiumChoice.
     */
    fun openPremiumTwo(context: Context){
        val intent = Intent(context, PremiumTwoActivity::class.java).apply {
            putExtra("perm", true)
        }
        startActivity(intent)
    }
}
