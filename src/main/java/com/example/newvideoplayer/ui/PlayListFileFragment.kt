/*
 * Shows the videos of the playlist passed in the fragment arguments, filters them by title as the
 * user types, can clear the playlist, and starts playback when the adapter reports a tap.
 * onViewCreated reads the playlist, loads its videos on an IO coroutine, and fills the adapter on
 * the main thread. playlistVideos holds the full loaded set, while filteredPlaylistVideos and the
 * adapter's items hold what is shown. A tap goes through toMediaList and playVideo into
 * showPremiumOrPlayer, which opens either a premium screen or the player, the player possibly
 * behind an interstitial ad. The back callback is added on every resume and removed on every
 * pause, and the search-open flag is kept across recreation through the saved state.
 */
package com.example.newvideoplayer.ui

import adapters.PlaylistFileAdapter
import adapters.PlaylistFileListener
import ads.AdManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseSearchFragment
import com.example.newvideoplayer.simplePlayer.NewPlayerActivity
import com.example.newvideoplayer.ui.activities.MainActivity
import com.example.newvideoplayer.ui.activities.premium.PremiumActivity
import com.example.newvideoplayer.ui.activities.premium.PremiumTwoActivity
import com.video.musicplayer.videoplayer.player.R
import com.video.musicplayer.videoplayer.player.databinding.FragmentPlayListFileBinding
import config.RemoteConfig
import extensions.setSafeOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaItem
import media.MediaList
import models.PlaylistModel
import models.PlaylistVideo
import premium.PremiumKeys
import settings.ListSettingViewModel
import utils.AppFlags
import utils.AppPreferences
import viewmodels.PlaylistViewModel
import viewmodels.SharedViewModel

/**
 * The adapter calls toMediaList and playVideo through PlaylistFileListener, but only after the
 * loading coroutine in onViewCreated has set this fragment as its listener.
 */
class PlayListFileFragment : BaseSearchFragment(), PlaylistFileListener {

    /**
     * Built anew in each onResume and removed in onPause, so it stays uninitialized until the
     * first resume; onPause checks isInitialized for that reason.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: FragmentPlayListFileBinding
    private var selectedPlaylist: PlaylistModel? = null
    /**
     * True while the search toolbar is shown; written to the saved state and read back in
     * onActivityCreated.
     */
    private var isSearchOpened = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Full list of the playlist's videos; filtering never changes it, only the filtered copy
     * below.
     */
    val playlistVideos = ArrayList<PlaylistVideo>()
    /**
     * Videos that match the current query; refreshList resets it to every loaded video.
     */
    val filteredPlaylistVideos = ArrayList<PlaylistVideo>()
    /**
     * Lazy, so every refresh and every search reuses this one adapter instance.
     */
    val fileAdapter: PlaylistFileAdapter by lazy { PlaylistFileAdapter() }

    private val playlistViewModel: PlaylistViewModel by viewModels<PlaylistViewModel>()
    private val sharedViewModel: SharedViewModel by viewModels()
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity rather
     * than owned by this fragment.
     */
    private val listSettingViewModel: ListSettingViewModel by activityViewModels()

    /**
     * Shows the unfiltered list: copies all loaded videos into the filtered list, clears the
     * adapter's search state, rebuilds its items and redraws them all. Runs after loading and
     * after clearing the playlist; the text in the search field is left as it is.
     */
    private fun refreshList() {
        filteredPlaylistVideos.clear()
        filteredPlaylistVideos.addAll(playlistVideos)
        val adapter = fileAdapter
        adapter.isSearching = false
        adapter.searchQuery = ""
        adapter.items.clear()
        adapter.items.addAll(filteredPlaylistVideos)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so no layout params come from the container; the binding wraps
        // this view.
        val view = layoutInflater.inflate(R.layout.fragment_play_list_file, null, false)
        binding = FragmentPlayListFileBinding.bind(view)
        return binding.root
    }

    private fun showPremiumOrPlayer(context: Context) {
        // Decides from the remote trigger mode and the video counter whether a premium screen comes first
        val showPremium: Boolean = if (!PremiumKeys.isPremium) {
            // Example: with mode 1 and a videoCounter of 3, 3 % 2 is 1, so the premium screen
            // comes first; a counter of 4 goes straight to the player. Mode 2 is the reverse. A
            // missing counter or a null context counts as 1, and any other mode value means no
            // premium screen.
            when (RemoteConfig.premiumTriggerMode) {
                0 -> false
                1 -> {
                    val currentContext = getContext()
                    val count = if (currentContext != null) AppPreferences(currentContext).getInt(
                        1,
                        "videoCounter"
                    ) else 1
                    count % 2 != 0
                }

                2 -> {
                    val currentContext = getContext()
                    val count = if (currentContext != null) AppPreferences(currentContext).getInt(
                        1,
                        "videoCounter"
                    ) else 1
                    count % 2 == 0
                }

                else -> false
            }
        } else {
            false
        }
        // isPremiumShown is set before any screen opens, and premiumScreen records the number of
        // the screen chosen in each branch.
        if (showPremium) {
            AppFlags.isPremiumShown = true
            // Screens 2 to 6 open PremiumTwoActivity only when their key from PremiumKeys is not
            // blank, and otherwise fall back to screen 1 and PremiumActivity. Values outside 1 to
            // 7 open nothing, and in that case the player is not started either.
            when (RemoteConfig.premiumScreenToShow) {
                1 -> {
                    AppFlags.premiumScreen = 1
                    openPremiumActivity(context)
                }

                2 -> {
                    val screenKey = PremiumKeys.screenTwoKey()
                    if (screenKey.isNotEmpty() && screenKey.isNotBlank()) {
                        AppFlags.premiumScreen = 2
                        openPremiumTwoActivity(context)
                    } else {
                        AppFlags.premiumScreen = 1
                        openPremiumActivity(context)
                    }
                }

                3 -> {
                    val screenKey = PremiumKeys.screenThreeKey()
                    if (screenKey.isNotEmpty() && screenKey.isNotBlank()) {
                        AppFlags.premiumScreen = 3
                        openPremiumTwoActivity(context)
                    } else {
                        AppFlags.premiumScreen = 1
                        openPremiumActivity(context)
                    }
                }

                4 -> {
                    val screenKey = PremiumKeys.screenFourKey()
                    if (screenKey.isNotEmpty() && screenKey.isNotBlank()) {
                        AppFlags.premiumScreen = 4
                        openPremiumTwoActivity(context)
                    } else {
                        AppFlags.premiumScreen = 1
                        openPremiumActivity(context)
                    }
                }

                5 -> {
                    val screenKey = PremiumKeys.screenFiveKey()
                    if (screenKey.isNotEmpty() && screenKey.isNotBlank()) {
                        AppFlags.premiumScreen = 5
                        openPremiumTwoActivity(context)
                    } else {
                        AppFlags.premiumScreen = 1
                        openPremiumActivity(context)
                    }
                }

                6 -> {
                    val screenKey = PremiumKeys.screenSixKey()
                    if (screenKey.isNotEmpty() && screenKey.isNotBlank()) {
                        AppFlags.premiumScreen = 6
                        openPremiumTwoActivity(context)
                    } else {
                        AppFlags.premiumScreen = 1
                        openPremiumActivity(context)
                    }
                }

                7 -> {
                    // Rotates through the premium screens 1 to 6
                    val appPreferences = AppPreferences(context)
                    // Example: a stored 6 writes 7, which wraps to 1, and screen 6 is shown; the
                    // next call reads 1, writes 2 and shows screen 1. When nothing is stored yet,
                    // the value starts at 1.
                    val premiumScreenToShow = appPreferences.getInt(1, "premiumScreenToShow")
                    appPreferences.putInt(
                        (premiumScreenToShow + 1).let { if (it >= 7) 1 else it },
                        "premiumScreenToShow"
                    )
                    when (premiumScreenToShow) {
                        1 -> {
                            AppFlags.premiumScreen = 1
                            openPremiumActivity(context)
                        }

                        2 -> {
                            val screenKey = PremiumKeys.screenTwoKey()
                            if (screenKey.isNotEmpty() && screenKey.isNotBlank()) {
                                AppFlags.premiumScreen = 2
                                openPremiumTwoActivity(context)
                            } else {
                                AppFlags.premiumScreen = 1
                                openPremiumActivity(context)
                            }
                        }

                        3 -> {
                            val screenKey = PremiumKeys.screenThreeKey()
                            if (screenKey.isNotEmpty() && screenKey.isNotBlank()) {
                                AppFlags.premiumScreen = 3
                                openPremiumTwoActivity(context)
                            } else {
                                AppFlags.premiumScreen = 1
                                openPremiumActivity(context)
                            }
                        }

                        4 -> {
                            val screenKey = PremiumKeys.screenFourKey()
                            if (screenKey.isNotEmpty() && screenKey.isNotBlank()) {
                                AppFlags.premiumScreen = 4
                                openPremiumTwoActivity(context)
                            } else {
                                AppFlags.premiumScreen = 1
                                openPremiumActivity(context)
                            }
                        }

                        5 -> {
                            val screenKey = PremiumKeys.screenFiveKey()
                            if (screenKey.isNotEmpty() && screenKey.isNotBlank()) {
                                AppFlags.premiumScreen = 5
                                openPremiumTwoActivity(context)
                            } else {
                                AppFlags.premiumScreen = 1
                                openPremiumActivity(context)
                            }
                        }

                        6 -> {
                            val screenKey = PremiumKeys.screenSixKey()
                            if (screenKey.isNotEmpty() && screenKey.isNotBlank()) {
                                AppFlags.premiumScreen = 6
                                openPremiumTwoActivity(context)
                            } else {
                                AppFlags.premiumScreen = 1
                                openPremiumActivity(context)
                            }
                        }
                    }
                }
            }
        } else {
            // Without an attached activity nothing starts. The interstitial is tried only for
            // non-premium users when isPipSupportedOrPurchased and the remote interstitial flag
            // are both true, and the player is then started from the ad's callback rather than at
            // once.
            val activity = activity
            if (activity != null) {
                if (!PremiumKeys.isPremium && isPipSupportedOrPurchased(context) && RemoteConfig.isInterstitialEnabled) {
                    AdManager.showInterstitial(activity) {
                        startActivity(Intent(context, NewPlayerActivity::class.java))
                    }
                } else {
                    context.startActivity(Intent(context, NewPlayerActivity::class.java))
                }
            }
        }
    }

    /**
     * Both premium openers put a "perm" extra set to true and start the screen through the
     * fragment.
     */
    private fun openPremiumTwoActivity(context: Context?) {
        val intent = Intent(
            context,
            PremiumTwoActivity::class.java
        ).putExtra("perm", true)
        startActivity(intent)
    }

    private fun openPremiumActivity(context: Context?) {
        val intent = Intent(
            context,
            PremiumActivity::class.java
        ).putExtra("perm", true)
        startActivity(intent)
    }

    /**
     * Builds one MediaItem per video in the same order, with 0L as the second argument, so
     * mediaPosition still points at the tapped video. For example, three videos and position 1
     * give three items paired with 1. The list must be an ArrayList at runtime, or the cast
     * throws.
     */
    override fun toMediaList(
        mediaPosition: Int,
        mediaList: List<PlaylistVideo>
    ): MediaList {
        val mediaItems = ArrayList<MediaItem>()
        val videos = mediaList as ArrayList<PlaylistVideo>
        val size = videos.size
        for (index in 0 until size) {
            mediaItems.add(
                index,
                MediaItem(
                    videos[index].uri,
                    0L,
                    videos[index].title,
                    videos[index].path,
                    videos[index].duration,
                    videos[index].size
                )
            )
        }
        return MediaList(mediaItems, mediaPosition)
    }

    /**
     * The assignment runs before showPremiumOrPlayer, so it happens whichever screen then opens.
     * An exception from either step is caught and shown as a short toast using the
     * erreo_in_file_delete string.
     */
    override fun playVideo(context: Context, mediaList: MediaList): Unit {
        Log.d("TestingAdapter", "PlayVideo")
        try {
            Log.d("TestingAdapter", "PlayVideo-A2")
            Log.d("TestingAdapter", "PlayVideo-A3")
            com.bumptech.glide.c.b = mediaList
            showPremiumOrPlayer(context)
        } catch (e: Exception) {
            Log.d("TestingAdapter", "PlayVideo-A4")
            Toast.makeText(context, context.resources.getString(R.string.erreo_in_file_delete), 0)
                .show()
        }
    }

    /**
     * The flag, focus and keyboard are handled only when the host is MainActivity, but the
     * toolbars are swapped for any host.
     */
    private fun showSearch() {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            activity.logFirebaseEvent("search_click_playlist_file_frag")
            isSearchOpened = true
            binding.etSearchView.requestFocus()
            MainActivity.showKeyboard(activity, binding.etSearchView)
        }
        binding.toolbarSearch.visibility = View.VISIBLE
        binding.toolBarPlayListFiles.visibility = View.INVISIBLE
    }

    /**
     * Runs only on recreation with saved state, after onViewCreated has run, so the binding exists
     * by the time showSearch uses it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState == null) return
        isSearchOpened = savedInstanceState.getBoolean("searchOpened", false)
        if (isSearchOpened) showSearch()
    }

    /**
     * Disabling and then removing the callback stops a paused fragment from taking back presses;
     * since a new one is made on each resume, callbacks do not pile up.
     */
    override fun onPause() {
        super.onPause()
        if (this::backPressedCallback.isInitialized) {
            backPressedCallback.isEnabled = false
            backPressedCallback.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        // Enabled from the start; every back press navigates up in the navigation graph while this
        // fragment is resumed.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        }
        // The activity is passed as lifecycle owner, so the dispatcher also drops the callback
        // when the activity is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            backPressedCallback
        )

        val activity = activity
        if (activity != null && activity is MainActivity) {
            activity.logFirebaseEvent("on_resume_playlist_file_frag")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("searchOpened", isSearchOpened)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Logs the screen and hides the bottom navigation, but only when the host is MainActivity.
        val activity = activity
        if (activity != null && activity is MainActivity) {
            activity.logScreenView("playlist_video_fragment_screen")
            activity.binding?.bottomNavView?.visibility = View.GONE
        }

        // The playlist must be given under "playListModel"; the force unwrap below throws if it is
        // missing.
        selectedPlaylist = arguments?.getParcelable<PlaylistModel>("playListModel")

        binding.tvPlaylist.text = selectedPlaylist!!.name
        binding.tvPlaylist.isSelected = true

        binding.etSearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Filters by a substring of the title, ignoring case; for example, "cat" matches "My
            // CAT video". An empty query keeps every video and turns off the adapter's search
            // mode.
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString().orEmpty()
                filteredPlaylistVideos.clear()
                playlistVideos.filterTo(filteredPlaylistVideos) {
                    it.title.toString().contains(query, ignoreCase = true)
                }
                fileAdapter.isSearching = query.isNotEmpty()
                fileAdapter.searchQuery = query
                fileAdapter.items.clear()
                fileAdapter.items.addAll(filteredPlaylistVideos)
                fileAdapter.notifyDataSetChanged()
            }
        })

        // Clearing the field fires afterTextChanged with an empty query, which brings back the
        // full list.
        binding.etCrossBtn.setSafeOnClickListener { binding.etSearchView.text?.clear() }
        // Clearing before the load starts keeps stale videos from a previous view out of the list.
        playlistVideos.clear()

        // Loads the playlist's videos in the background, then sets up the list on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            val playlist = selectedPlaylist
            val loadedVideos = if (playlist != null) {
                playlistViewModel.getPlaylistVideos(playlist)
            } else {
                null
            }
            // Lists and views are changed on the main thread. The layout manager, listener and
            // adapter are set only if the host is MainActivity, and the listener is set before the
            // adapter is attached.
            withContext(Dispatchers.Main) {
                playlistVideos.clear()
                if (loadedVideos != null) {
                    playlistVideos.addAll(loadedVideos)
                }
                val currentActivity = getActivity()
                if (currentActivity != null && currentActivity is MainActivity) {
                    binding.rvPlaylistFiles.layoutManager =
                        LinearLayoutManager(currentActivity, LinearLayoutManager.VERTICAL, false)
                    refreshList()
                    fileAdapter.listener = this@PlayListFileFragment
                    binding.rvPlaylistFiles.adapter = fileAdapter
                    Log.d("TestingAdapter", "Done")
                }
            }
        }

        // Hides the search bar but keeps the query, so the list stays filtered until the text is
        // cleared.
        binding.searchBackArrow.setSafeOnClickListener {
            isSearchOpened = false
            binding.toolbarSearch.visibility = View.INVISIBLE
            binding.toolBarPlayListFiles.visibility = View.VISIBLE
        }
        binding.searchFilterBackArrow.setSafeOnClickListener {
            findNavController().navigateUp()
        }
        binding.ivSearch.setSafeOnClickListener {
            showSearch()
        }
        // Only the clear_playlist item is handled; the listener returns true for every item, so
        // every menu click is consumed.
        binding.filePlaylistMore.setSafeOnClickListener {
            val popupMenu = PopupMenu(binding.filePlaylistMore.context, binding.filePlaylistMore)
            popupMenu.menuInflater.inflate(R.menu.menu_file_playlist, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.clear_playlist) {
                    val currentActivity = getActivity()
                    if (currentActivity != null && currentActivity is MainActivity) {
                        currentActivity.logFirebaseEvent("clear_click_menu_playlist_file_frag")
                    }
                    val sharedVm = sharedViewModel
                    val playlistVm = playlistViewModel
                    val playlist = selectedPlaylist
                    // This cast requires a MainActivity host and throws if the host is any other
                    // activity.
                    val mainActivity = getActivity() as MainActivity
                    val dialogBuilder = AlertDialog.Builder(mainActivity)
                    val inflater = this.layoutInflater
                    val dialogView = inflater.inflate(R.layout.dialog_clear_playlist, null)
                    dialogBuilder.setView(dialogView)
                    val btnClear = dialogView.findViewById<TextView>(R.id.btn_clear_playlist_clear)
                    val btnCancel = dialogView.findViewById<TextView>(R.id.btn_cancel_lock_file)
                    val alertDialog = dialogBuilder.create()
                    alertDialog.window?.let { android.support.v4.media.d.x(0, it) }
                    alertDialog.window?.setGravity(Gravity.CENTER)
                    // Asks the view model to clear the playlist, then empties the local list and
                    // refreshes, so the screen shows an empty list.
                    btnClear.setSafeOnClickListener {
                        if (playlist != null) {
                            playlistVm.clearPlaylist(playlist)
                        }
                        playlistVideos.clear()
                        refreshList()
                        alertDialog.dismiss()
                    }
                    btnCancel.setSafeOnClickListener {
                        alertDialog.dismiss()
                    }
                    alertDialog.show()
                }
                true
            }
            popupMenu.show()
        }
        // Going back up is how the user returns to pick more files.
        binding.addPlaylistFilesBtn.setSafeOnClickListener {
            findNavController().navigateUp()
        }

        // Scrolling down hides the add button and scrolling up shows it again; a scroll with dy of
        // 0 leaves it as it is.
        binding.rvPlaylistFiles.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    binding.addPlaylistFilesBtn.hide()
                } else if (dy < 0) {
                    binding.addPlaylistFilesBtn.show()
                }
            }
        })

    }
}
