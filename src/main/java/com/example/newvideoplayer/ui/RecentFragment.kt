/*
 * Shows the user's watch history as a RecyclerView list or two-column grid, grouped under per-day
 * header rows, with search, multi-selection, per-item popup menus, native and banner ad
 * visibility, and a premium or interstitial gate before playback. Data flows from the
 * RecentViewModel recentVideos LiveData into allItems, then setupRecyclerView calls refreshList,
 * which builds the headed listWithHeaders and submits it to RecentAdapter. Selection state lives
 * in the activity-scoped ListSettingViewModel, so it outlives this fragment's views until
 * onDestroyView clears it. onViewCreated runs setupUi, which sets prefs only when hosted by
 * MainActivity, and setupRecyclerView reads prefs when choosing the column count. The back
 * callback is registered in onCreateView and onResume and removed in onPause.
 */
package com.example.newvideoplayer.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.a3_2
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.q0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.example.newvideoplayer.simplePlayer.NewPlayerActivity
import com.example.newvideoplayer.ui.activities.MainActivity
import com.example.newvideoplayer.ui.activities.premium.PremiumActivity
import com.example.newvideoplayer.ui.activities.premium.PremiumTwoActivity
import com.video.musicplayer.videoplayer.player.R

import fragments.BaseSearchFragment

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import listsettings.ListSettingViewModel

import preferences.AppPreferences
import preferences.AppFlags

import adapters.OnItemMenuClickListener
import adapters.OnRecentItemClickListener
import adapters.RecentAdapter
import adapters.SharedHelper

import monetization.NativeAdManager
import monetization.PremiumKeys

import ads.InterstitialAdManager

import viewmodels.MediaViewModel
import viewmodels.PlaylistViewModel
import viewmodels.RecentViewModel
import viewmodels.SharedViewModel

import databinding.FeedbackBinding
import databinding.ProgressDialogBinding

import media.MediaFile
import media.MediaItem
import media.MediaList

import models.WatchHistoryEntry

import config.RemoteConfig

import extensions.setOnSafeClickListener

import helpers.FragmentHelper

/**
 * Acts as the adapter's listener for row clicks, long clicks and menu taps. Most behaviour is a
 * no-op unless the host activity is MainActivity.
 */
class RecentFragment : BaseSearchFragment(), OnRecentItemClickListener, OnItemMenuClickListener {

    companion object {
        /**
         * Only posts a main-thread task that fills the bar to its max and dismisses the dialog. No
         * per-chunk progress is reported in between.
         */
        fun startProgressTask(
            dialog: AlertDialog,
            itemBinding: ProgressDialogBinding,
            fi: MediaFile,
            frag: RecentFragment
        ) {
            val handle = Handler(Looper.getMainLooper())
            // Long.toInt keeps only the low 32 bits, so a file longer than Int.MAX_VALUE bytes
            // wraps to a different, possibly negative, max.
            itemBinding.progressBar.max =
                fi.file.length().toInt()
            CoroutineScope(Dispatchers.IO).launch {
                handle.post {
                    itemBinding.progressBar.progress = itemBinding.progressBar.max
                    dialog.dismiss()
                }
            }
        }

        /**
         * Completion callback for native ad show and load. Needs at least 3 history entries before
         * the native layout or the banner is made visible.
         */
        fun showAdsIfReady(fragment: RecentFragment) {
            val loadedAd = NativeAdManager.loadedNativeAd
            val items = fragment.allItems

            // This only ever turns the native layout on. Hiding it is left to refreshList and
            // hideSearchBar.
            if (loadedAd != null && items.size >= 3) {
                fragment.binding?.nativeAdLayout?.visibility = View.VISIBLE
            }

            val activity = fragment.activity
            if (activity != null && activity is MainActivity) {
                if (activity.adActive && items.size >= 3) {
                    activity.setBannerVisible(true)
                }
            }
        }

        /**
         * The fragment must be attached to MainActivity, because the cast on the next line throws
         * otherwise. The playlist is only created when a non-empty name is entered.
         */
        fun showCreatePlaylistDialog(fragment: RecentFragment) {
            val activity = fragment.activity as MainActivity
            val dialogBuilder = AlertDialog.Builder(activity)
            val inflater = fragment.layoutInflater
            val view = inflater.inflate(R.layout.dialog_create_playlist, null)
            dialogBuilder.setView(view)
            val btnCreate: TextView = view.findViewById(R.id.btn_create_playlist_create)
            val btnCancel: TextView = view.findViewById(R.id.btn_create_playlist_cancel)
            val playlistNameEditText: EditText = view.findViewById(R.id.create_playlist_edittext)
            val dialog = dialogBuilder.create()

            // Applied to the window before it is shown, so the dialog appears with a transparent
            // window background.
            dialog.window?.let { android.support.v4.media.d_2.x(Color.TRANSPARENT, it) }
            dialog.window?.setGravity(Gravity.CENTER)

            btnCreate.setOnSafeClickListener {
                // Trimming drops every character up to and including space, so a name of only
                // spaces or control characters counts as empty and triggers the toast.
                val playlistName = playlistNameEditText.text.toString().trim { it <= ' ' }
                if (playlistName.isEmpty()) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.plz_enter_playlist_name),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    fragment.getSharedHelper().createPlayListItem(playlistName, fragment.requireActivity())
                    dialog.dismiss()
                }
            }
            btnCancel.setOnSafeClickListener {
                dialog.dismiss()
            }

            dialog.show()
            playlistNameEditText.requestFocus()

            // Opens the keyboard for the playlist name
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    MainActivity.showKeyboard(activity, playlistNameEditText)
                }
            }
        }

        const val DEFAULT_MODE = 0
    }

    /**
     * The history exactly as last emitted by recentVideos, with no headers. Selection counts and
     * menu positions are measured against it.
     */
    val allItems = ArrayList<WatchHistoryEntry>()
    val displayItems = ArrayList<WatchHistoryEntry>()
    /**
     * What the adapter displays: allItems interleaved with synthetic "Date Position" header
     * entries. Span sizes are looked up by position in this list.
     */
    val listWithHeaders = ArrayList<WatchHistoryEntry>()
    val extraItems = ArrayList<WatchHistoryEntry>()

    /**
     * Scoped to the activity, so selectedItems is shared with other fragments of the same activity
     * that use this view model.
     */
    private val viewModel: Lazy<ListSettingViewModel> = activityViewModels<ListSettingViewModel>()

    /**
     * Scoped to this fragment. It is created through the application's AndroidViewModelFactory on
     * first access of value.
     */
    private val recentViewModel: Lazy<RecentViewModel> = viewModels<RecentViewModel> {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }

    /**
     * Its sharedData changes only trigger a full adapter redraw; this fragment never reads the
     * value.
     */
    private val folderViewModel: Lazy<SharedViewModel> = viewModels<SharedViewModel> {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }

    init {
        viewModels<PlaylistViewModel> {
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        }

        viewModels<MediaViewModel> {
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        }
    }

    /**
     * Lazy so requireContext runs on first use, after the fragment is attached. The same adapter
     * instance survives view recreation.
     */
    private val adapter: Lazy<RecentAdapter> = lazy { RecentAdapter(requireContext()) }
    private val sharedHelper: Lazy<SharedHelper> = lazy { SharedHelper() }
    val placeholderItems = ArrayList<Any>()

    lateinit var callback: OnBackPressedCallback
    var binding: FeedbackBinding? = null
    var prefs: AppPreferences? = null
    /**
     * Written to the saved state and restored in onActivityCreated, so an open search reopens
     * after recreation.
     */
    var searchOpened = false
    var lastActionTime = 0L

    var isActive: Boolean = false
    var helper: FragmentHelper? = null
    /**
     * True while rows toggle in and out of the selection instead of starting playback. Reset in
     * onDestroyView and when the last selected item is removed.
     */
    var selectionMode = false

    fun getAdapter(): RecentAdapter = adapter.value

    fun getRecentViewModel(): RecentViewModel {
        return this.recentViewModel.value
    }

    fun getSharedHelper(): SharedHelper = sharedHelper.value

    fun getSelectionViewModel(): ListSettingViewModel = this.viewModel.value

    /**
     * The select-all label reads "unselect all" only when the selected count equals allItems.size.
     * For example, 5 selected out of 5 shows "unselect all", while 4 out of 5 shows "select all".
     * The icon swap happens only in selection mode with a non-empty selection.
     */
    fun updateSelectAllText() {
        if (selectionMode && getSelectionViewModel().selectedItems.size > 0) {
            binding?.selectAllText?.visibility = View.VISIBLE
            binding?.selectAllIcon?.visibility = View.VISIBLE
            binding?.gridListIcon?.visibility = View.GONE
            binding?.searchIcon?.visibility = View.GONE
            if (getSelectionViewModel().selectedItems.size == allItems.size) {
                binding?.selectAllText?.setText(resources.getString(R.string.unselect_all))
            } else {
                binding?.selectAllText?.setText(resources.getString(R.string.select_all))
            }
        } else {
            if (getSelectionViewModel().selectedItems.size == allItems.size) {
                binding?.selectAllText?.setText(resources.getString(R.string.unselect_all))
            } else {
                binding?.selectAllText?.setText(resources.getString(R.string.select_all))
            }
        }
    }

    /**
     * Removing any earlier callback first keeps this fragment from stacking duplicate callbacks on
     * the dispatcher across onCreateView and repeated onResume calls.
     */
    fun registerBackCallback() {
        if (::callback.isInitialized) {
            callback.remove()
        }
        callback = q0_2(this, 14)
        // Tied to the activity's lifecycle rather than the fragment's, which is why onPause
        // removes the callback explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(this.requireActivity(), callback)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The saved flag comes from onSaveInstanceState. It is only read when state exists, so a
        // fresh start keeps the search closed.
        if (bundle != null) {
            searchOpened = bundle.getBoolean("searchOpened", false)
            if (searchOpened) {
                openSearch()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        Log.d("UNIQUETESTTAG", "onCreateView - Recent Frag ")
        // Inflated with the fragment's own layoutInflater. The container is ignored, and the root
        // is returned unattached.
        binding = FeedbackBinding.inflate(layoutInflater)
        registerBackCallback()
        return binding?.root ?: FeedbackBinding.inflate(layoutInflater).root
    }

    override fun onDestroyView() {

        // Observers are detached before super.onDestroyView while viewLifecycleOwner is still
        // available.
        getRecentViewModel().recentVideos.removeObservers(viewLifecycleOwner)
        folderViewModel.value.sharedData.removeObservers(viewLifecycleOwner)

        super.onDestroyView()
        // Clearing the shared selection here means a recreated view always starts outside
        // selection mode. Nulling binding makes later binding?. calls no-ops.
        getSelectionViewModel().selectedItems.clear()
        selectionMode = false
        binding = null
    }

    override fun onPause() {
        super.onPause()
        if (::callback.isInitialized) {
            // Disabled and removed so back presses go to other handlers while this fragment is
            // paused. onResume registers a fresh callback.
            callback.isEnabled = false
            callback.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("UNIQUETESTTAG", "onResume - Recent Frag ")

        // Prunes history whose file no longer exists on disk. Deletion is by path through the view
        // model; allItems itself is not edited here.
        allItems.forEach { item ->
            val file = File(item.path)
            if (!file.exists()) {
                getRecentViewModel().deleteByPath(item.path)
            }
        }

        val activity = activity
        if (activity != null && activity is MainActivity) {
            val activity: MainActivity = activity
            // If a query was typed before pausing, focus and the keyboard are restored so the
            // search can continue.
            if (binding?.searchEditText?.text?.length ?: 0 > 0) {
                binding?.searchEditText?.requestFocus()
                binding?.searchEditText?.let { MainActivity.showKeyboard(activity, it) }
            }
        }

        registerBackCallback()

        this.activity?.let {
            if (it is MainActivity) {
                it.logFirebaseEvent("on_resume_recent_frag")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("searchOpened", this.searchOpened)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        Log.d("UNIQUETESTTAG", "onViewCreated - Recent Frag ")
        // setupUi must run first, because it starts the recentVideos observer and sets prefs
        // before any click handler can use them.
        setupUi()

        binding?.searchIcon?.setOnSafeClickListener {
            searchOpened = true
            openSearch()
        }

        binding?.settingsIcon?.setOnSafeClickListener {
            handleSettingsIconClick()
        }

        binding?.gridListIcon?.setOnSafeClickListener {
            handleGridListClick()
        }

        binding?.selectAllIcon?.setOnSafeClickListener {
            handleSelectionListClick()
        }

        binding?.selectAllText?.setOnSafeClickListener {
            handleSelectAllClick()
        }

    }

    /**
     * Expects allItems to be non-empty, because it reads displayItems[0] for the first header;
     * setupRecyclerView returns before calling it when there is no history. Headers are entries
     * named "Date Position" whose date text is formatted as MM-dd-yyyy.
     */
    fun refreshList() {
        displayItems.clear()
        displayItems.addAll(allItems)
        listWithHeaders.clear()
        val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        // The first entry's date always gets a header at index 0. The loop below then adds a
        // header only when the date changes.
        var previousDate = dateFormat.format(Date(displayItems[0].dateAdded))
        listWithHeaders.add(
            WatchHistoryEntry(
                0L,
                "Date Position",
                "",
                0L,
                "",
                "",
                previousDate,
                0L,
                0L,
                false,
                false
            )
        )

        // Insert a date header whenever the date changes
        displayItems.forEachIndexed { index, item ->
            val fileAddedDate = dateFormat.format(Date(item.dateAdded))

            // Example: entries dated 03-01, 03-01 and 02-28 give header 03-01, entry, entry,
            // header 02-28, entry. Entries named "Ad Position" never update previousDate.
            if (index != 0 && fileAddedDate != previousDate && item.name != "Ad Position") {
                listWithHeaders.add(
                    WatchHistoryEntry(
                        0L,
                        "Date Position",
                        "",
                        0L,
                        "",
                        "",
                        fileAddedDate,
                        0L,
                        0L,
                        false,
                        false
                    )
                )
                listWithHeaders.add(item)
                previousDate = fileAddedDate
            } else if (item.name == "Ad Position") {
                // An "Ad Position" entry is inserted at index 2, that is, after the first header
                // and the first history entry, rather than in date order.
                listWithHeaders.add(2, item)
            } else {
                listWithHeaders.add(item)
            }
        }


        // Ads are only considered when there are at least 3 history entries. Fewer entries hide
        // both the native layout and the banner.
        if (allItems.size >= 3) {
            val activity = activity

            if (activity != null) {
                if (!PremiumKeys.isPremium) {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = cm.activeNetwork
                    val capabilities = if (network != null) cm.getNetworkCapabilities(network) else null

                    // Counts as online only with an active network reporting Wi-Fi, cellular or
                    // Ethernet transport. Any other transport, or no network, hides the native ad.
                    val isOnline = network != null && capabilities != null && (
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            )

                    val nativeAdsEnabled = RemoteConfig.nativeAdEnabled

                    if (isOnline && nativeAdsEnabled) {

                        binding?.let { bindings ->
                            bindings.nativeAdLayout.visibility = View.VISIBLE

                            val context = context
                            if (context != null) {
                                // Color mode 1 tints the native ad container with the remotely
                                // configured color string. Any other mode uses the light
                                // background color resource.
                                if (RemoteConfig.nativeAdColorMode == 1) {
                                    bindings.nativeAdLayout.backgroundTintList =
                                        ColorStateList.valueOf(Color.parseColor(RemoteConfig.nativeAdColor))
                                } else {
                                    bindings.nativeAdLayout.backgroundTintList = ColorStateList.valueOf(
                                        ContextCompat.getColor(context, R.color.background_nativead_light)
                                    )
                                }
                            }

                            // An already loaded ad is only shown while the content layout is on
                            // screen and the fragment is visible. Otherwise nothing happens until
                            // the next refresh.
                            if (NativeAdManager.loadedNativeAd != null) {
                                val mainActivity = this.activity
                                if (mainActivity != null && mainActivity is MainActivity) {
                                    if (bindings.contentLayout.isShown && this@RecentFragment.isVisible) {
                                        NativeAdManager.showNativeAd(
                                            mainActivity,
                                            NativeAdManager.loadedNativeAd,
                                            bindings.nativeAdLayout,
                                            bindings.admobContainer,
                                            123
                                        ) {
                                            showAdsIfReady(this@RecentFragment)
                                        }
                                    }
                                }

                            } else {
                                // No loaded ad is available, so one is requested. showAdsIfReady
                                // runs when the request completes.
                                NativeAdManager.loadNativeAd(
                                    activity,
                                    bindings.nativeAdLayout,
                                    bindings.admobContainer,
                                    123, RemoteConfig.nativeAdUnitId, ""
                                ) {
                                    showAdsIfReady(this@RecentFragment)
                                }
                            }
                        }
                    } else {
                        binding?.nativeAdLayout?.visibility = View.GONE
                    }
                } else {
                    binding?.nativeAdLayout?.visibility = View.GONE
                }
            }

            // The banner is shown whenever the activity reports an active ad. It is independent of
            // the native ad branch above.
            val nativeActivity = this.activity
            if (nativeActivity != null && nativeActivity is MainActivity) {
                if (nativeActivity.adActive) {
                    nativeActivity.setBannerVisible(true)
                }
            }
        } else {
            val requireActivity = activity
            if (requireActivity != null) {
                if (requireActivity is MainActivity) {
                    if (allItems.size >= 3) {
                        val searchLayout = binding?.searchLayout
                        if (searchLayout != null && searchLayout.visibility != View.VISIBLE) {
                            requireActivity.setBannerVisible(true)
                        } else {
                            requireActivity.setBannerVisible(false)
                        }
                    } else {
                        requireActivity.setBannerVisible(false)
                    }
                }
                binding?.nativeAdLayout?.visibility = View.GONE

            }
        }

        // Submit to adapter
        getAdapter().submitList(listWithHeaders)
        getAdapter().items.clear()
        getAdapter().items.addAll(allItems)
    }

    /**
     * Decides, per play tap, whether to open a premium screen instead of the player. When no
     * premium screen opens, it shows an interstitial first if possible and then starts the player.
     */
    fun handlePlayClick(context: Context) {
        var showPremium = false
        if (!PremiumKeys.isPremium) {
            // Frequency 1 gates on an odd videoCounter and frequency 2 on an even one. For
            // example, counter 3 shows premium under frequency 1 but not under 2. Any other
            // frequency never shows premium.
            when (RemoteConfig.premiumFrequency) {
                1 -> {
                    val currentContext = this.context
                    val videoCounter = if (currentContext != null) {
                        AppPreferences(currentContext).getInt(1, "videoCounter")
                    } else {
                        // Without an attached context the counter is taken as 1, which is odd, so
                        // frequency 1 shows premium and frequency 2 does not.
                        1
                    }
                    showPremium = videoCounter % 2 != 0
                }
                2 -> {
                    val currentContext = this.context
                    val videoCounter = if (currentContext != null) {
                        AppPreferences(currentContext).getInt(1, "videoCounter")
                    } else {
                        1
                    }
                    showPremium = videoCounter % 2 == 0
                }
            }
        }

        if (showPremium) {
            AppFlags.openedFromPlayer = true
            // Screen types 2 to 6 use the second premium activity only when the matching product
            // id is non-blank. Otherwise they fall back to screen 1 in the first activity.
            when (RemoteConfig.premiumScreenType) {
                1 -> {
                    AppFlags.premiumScreen = 1
                    showPremiumScreen(context)
                }
                2 -> {
                    val productId = PremiumKeys.productIdTwo()
                    if (productId.isNotEmpty() && !productId.isBlank()) {
                        AppFlags.premiumScreen = 2
                        showPremiumTwoScreen(context)
                    } else {
                        AppFlags.premiumScreen = 1
                        showPremiumScreen(context)
                    }
                }
                3 -> {
                    val productId = PremiumKeys.productIdThree()
                    if (productId.isNotEmpty() && !productId.isBlank()) {
                        AppFlags.premiumScreen = 3
                        showPremiumTwoScreen(context)
                    } else {
                        AppFlags.premiumScreen = 1
                        showPremiumScreen(context)
                    }
                }
                4 -> {
                    val productId = PremiumKeys.productIdFour()
                    if (productId.isNotEmpty() && !productId.isBlank()) {
                        AppFlags.premiumScreen = 4
                        showPremiumTwoScreen(context)
                    } else {
                        AppFlags.premiumScreen = 1
                        showPremiumScreen(context)
                    }
                }
                5 -> {
                    val productId = PremiumKeys.productIdFive()
                    if (productId.isNotEmpty() && !productId.isBlank()) {
                        AppFlags.premiumScreen = 5
                        showPremiumTwoScreen(context)
                    } else {
                        AppFlags.premiumScreen = 1
                        showPremiumScreen(context)
                    }
                }
                6 -> {
                    val productId = PremiumKeys.productIdSix()
                    if (productId.isNotEmpty() && !productId.isBlank()) {
                        AppFlags.premiumScreen = 6
                        showPremiumTwoScreen(context)
                    } else {
                        AppFlags.premiumScreen = 1
                        showPremiumScreen(context)
                    }
                }
                // Type 7 rotates through screens 1 to 6 across calls, storing the next value
                // before showing the current one. A stored 6 writes 7, which wraps to 1. A stored
                // value outside 1 to 6 opens no screen but still advances the stored value.
                7 -> {
                    // Rotates through the premium screens on each call
                    val preferences = AppPreferences(context)
                    val screenToShow = preferences.getInt(1, "premiumScreenToShow")
                    val nextScreen = screenToShow + 1
                    preferences.putInt(if (nextScreen >= 7) 1 else nextScreen, "premiumScreenToShow")
                    when (screenToShow) {
                        1 -> {
                            AppFlags.premiumScreen = 1
                            showPremiumScreen(context)
                        }
                        2 -> {
                            val productId = PremiumKeys.productIdTwo()
                            if (productId.isNotEmpty() && !productId.isBlank()) {
                                AppFlags.premiumScreen = 2
                                showPremiumTwoScreen(context)
                            } else {
                                AppFlags.premiumScreen = 1
                                showPremiumScreen(context)
                            }
                        }
                        3 -> {
                            val productId = PremiumKeys.productIdThree()
                            if (productId.isNotEmpty() && !productId.isBlank()) {
                                AppFlags.premiumScreen = 3
                                showPremiumTwoScreen(context)
                            } else {
                                AppFlags.premiumScreen = 1
                                showPremiumScreen(context)
                            }
                        }
                        4 -> {
                            val productId = PremiumKeys.productIdFour()
                            if (productId.isNotEmpty() && !productId.isBlank()) {
                                AppFlags.premiumScreen = 4
                                showPremiumTwoScreen(context)
                            } else {
                                AppFlags.premiumScreen = 1
                                showPremiumScreen(context)
                            }
                        }
                        5 -> {
                            val productId = PremiumKeys.productIdFive()
                            if (productId.isNotEmpty() && !productId.isBlank()) {
                                AppFlags.premiumScreen = 5
                                showPremiumTwoScreen(context)
                            } else {
                                AppFlags.premiumScreen = 1
                                showPremiumScreen(context)
                            }
                        }
                        6 -> {
                            val productId = PremiumKeys.productIdSix()
                            if (productId.isNotEmpty() && !productId.isBlank()) {
                                AppFlags.premiumScreen = 6
                                showPremiumTwoScreen(context)
                            } else {
                                AppFlags.premiumScreen = 1
                                showPremiumScreen(context)
                            }
                        }
                    }
                }
            }
        } else {
            val activity = activity
            if (activity != null) {
                // The player starts either from the interstitial's completion callback or
                // directly. Both paths require an attached activity, so a detached fragment starts
                // nothing.
                if (!PremiumKeys.isPremium && isNetworkAvailable(context) && RemoteConfig.interstitialEnabled) {
                    InterstitialAdManager.showAd(activity) {
                        context.startActivity(Intent(context, NewPlayerActivity::class.java))
                    }
                } else {
                    context.startActivity(Intent(context, NewPlayerActivity::class.java))
                }
            }
        }
    }

    /**
     * Sets prefs only under MainActivity. With prefs null, the grid icon is shown and
     * setupRecyclerView falls back to one column, because null never equals 0.
     */
    fun setupUi() {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            activity.logScreenView("recent_fragment_screen_shown")
            activity.binding?.bottomNavigation?.visibility = View.VISIBLE
            prefs = AppPreferences(activity)
        }
        binding?.searchEditText?.clearFocus()
        // Every emission replaces allItems wholesale and rebuilds the layout manager and list.
        getRecentViewModel().recentVideos.observe(viewLifecycleOwner) { recentVideos ->
            allItems.clear()
            allItems.addAll(recentVideos)
            setupRecyclerView()
        }

        // A stored 0 means grid mode, so the icon shown is the one for switching to the list
        // layout.
        if (prefs != null && prefs?.getInt(0, "FolderGridListView") == 0) {
            binding?.gridListIcon?.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.linear_column, null
                )
            )
        } else {
            binding?.gridListIcon?.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.grid_icon, null
                )
            )
        }

        binding?.searchEditText?.addTextChangedListener(a3_2(this, 4))

        binding?.createPlaylistIcon?.setOnSafeClickListener {
            handleCreatePlaylistClick()
        }

        // sharedData changes only redraw every row; the list itself is not rebuilt.
        folderViewModel.value.sharedData.observe(viewLifecycleOwner) {
            getAdapter().notifyDataSetChanged()
        }

    }

    fun setupRecyclerView() {

        val activity = activity
        // Nothing is built outside MainActivity; with no history the shown list is emptied.
        if (activity == null || activity !is MainActivity) return

        // With no history, both adapter lists are emptied. refreshList is skipped because it needs
        // a first entry.
        if (allItems.size <= 0) {
            listWithHeaders.clear()
            getAdapter().submitList(ArrayList<WatchHistoryEntry>())
            getAdapter().items.clear()
            return
        }


        // A stored 0 gives 2 columns and anything else gives 1. A new GridLayoutManager on each
        // call is what makes a grid/list toggle take effect.
        val isGridView = prefs?.getInt(0, "FolderGridListView") == 0
        val spanCount = if (isGridView) 2 else 1
        val layoutManager = GridLayoutManager(activity, spanCount)
        binding?.recyclerView?.layoutManager = layoutManager

        // listWithHeaders is built before the span lookup below reads it by adapter position.
        refreshList()
        getAdapter().listener = this
        binding?.recyclerView?.adapter = getAdapter()
        // Date headers take the full row
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (listWithHeaders.getOrNull(position)?.name == "Date Position") {
                    // With 2 columns, a header spans both, so each day's entries start on a new
                    // row. Positions outside the list get span 1.
                    layoutManager.spanCount
                } else {
                    1
                }
            }
        })

    }

    /**
     * Maps each entry to a MediaItem in the same order, with 0L as the second constructor
     * argument. i is passed to MediaList unchanged.
     */
    fun wrapItems(list: ArrayList<WatchHistoryEntry>, i: Int): MediaList {
        val items = ArrayList<MediaItem>()
        list.indices.forEach {
            items.add(
                it, MediaItem(
                    list[it].path, 0L, list[it].name, list[it].displayName, list[it].duration, list[it].resolution
                )
            )
        }
        return MediaList(items, i)
    }

    //----------------------------------------------
    //--- Actions
    //----------------------------------------------
    fun openSearch() {
        // Despite its name, hideSearchBar hides the native ad layout and the banner, so ads
        // disappear while searching.
        hideSearchBar()
        val activity = activity
        if (activity != null && activity is MainActivity) {
            activity.logFirebaseEvent("search_click_recent_fragment")
            binding?.searchEditText?.requestFocus()
            binding?.searchEditText?.let { MainActivity.showKeyboard(activity, it) }
        }
        hideSearchBar()
        binding?.searchLayout?.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the toolbar's space in the layout while the search
        // layout covers it.
        binding?.toolbar?.visibility = View.INVISIBLE
    }

    override fun showItemMenu(i: Int, imageView: ImageView) {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            activity.logFirebaseEvent("item_menu_click_recent_fragment")
        }
        val popupMenu = PopupMenu(
            ContextThemeWrapper(
                requireContext(), R.style.popupMenuStyle
            ), imageView, 8388613
        )
        popupMenu.menuInflater.inflate(R.menu.recent_popup_menu, popupMenu.menu)
        // The private-folder entry of the shared menu resource is always hidden on this screen.
        popupMenu.menu.findItem(R.id.recent_private_folder).isVisible = false
        popupMenu.setOnMenuItemClickListener { menuItem ->
            handleMenuItemClick(menuItem.itemId, i)
            true
        }
        popupMenu.show()
    }

    override fun onItemClick(i: Int, item: WatchHistoryEntry) {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            activity.logFirebaseEvent("item_click_recent_fragment")
        }
        // In selection mode a tap toggles the row. Emptying the selection leaves selection mode
        // and restores the grid and search icons.
        if (selectionMode) {
            if (getSelectionViewModel().selectedItems.contains(item)) {
                getSelectionViewModel().selectedItems.remove(item)
            } else {
                getSelectionViewModel().selectedItems.add(item)
            }
            getAdapter().notifyDataSetChanged()
            if (getSelectionViewModel().selectedItems.size <= 0) {
                selectionMode = false
                getSelectionViewModel().selectedItems.clear()
                getAdapter().notifyDataSetChanged()
                binding?.selectAllText?.visibility = View.GONE
                binding?.selectAllIcon?.visibility = View.GONE
                binding?.gridListIcon?.visibility = View.VISIBLE
                binding?.searchIcon?.visibility = View.VISIBLE
            }
            updateSelectAllText()
        } else {
            val activity = this.activity
            if (activity != null && activity is MainActivity) {
                val mainActivity = activity as MainActivity
                // The broadcast is sent first, and handlePlayClick runs 100 ms later on the main
                // looper, using the activity as its context.
                mainActivity.sendBroadcast(Intent("finish_activity"))
                Handler(Looper.getMainLooper()).postDelayed({
                    handlePlayClick(mainActivity)
                }, 100L)
            }
        }
    }

    override fun onItemLongClick(item: WatchHistoryEntry) {
        val activity = activity
        if (activity != null) {
            if (activity is MainActivity) {
                activity.logFirebaseEvent("item_long_click_recent_fragment")
            }

        }
        // A long click only starts selection mode with that single item. It does nothing while
        // already selecting.
        if (!selectionMode) {
            getSelectionViewModel().selectedItems.add(item)
            selectionMode = true
            getAdapter().notifyDataSetChanged()
            updateSelectAllText()
        }
    }

    //----------------------------------------------
    //--- Helpers
    //----------------------------------------------
    fun hideSearchBar() {
        this.binding?.nativeAdLayout?.visibility = View.GONE
        val activity = activity
        if (activity != null && activity is MainActivity) {
            activity.setBannerVisible(false)
        }
    }

    /**
     * Acts only in selection mode. When all allItems are selected it clears the selection,
     * otherwise it selects all of them; the label is refreshed either way.
     */
    private fun handleSelectionListClick() {
        if (this.selectionMode) {
            if (getSelectionViewModel().selectedItems.size == allItems.size) {
                getSelectionViewModel().selectedItems.clear()
            } else {
                getSelectionViewModel().selectedItems.clear()
                getSelectionViewModel().selectedItems.addAll(allItems)
            }
            getAdapter().notifyDataSetChanged()
        }
        updateSelectAllText()
    }

    /**
     * Same toggle as the select-all icon. For example, with 2 of 5 selected, a tap selects all 5
     * and the label turns to "unselect all".
     */
    private fun handleSelectAllClick() {
        if (this.selectionMode) {
            if (getSelectionViewModel().selectedItems.size == allItems.size) {
                getSelectionViewModel().selectedItems.clear()
            } else {
                getSelectionViewModel().selectedItems.clear()
                getSelectionViewModel().selectedItems.addAll(allItems)
            }
            getAdapter().notifyDataSetChanged()
        }
        updateSelectAllText()
    }

    private fun handleSettingsIconClick() {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            activity.logFirebaseEvent("setting_click_recent_fragment")
        }
    }

    private fun handleGridListClick() {
        // Does nothing when prefs was never set, which happens when the host activity is not
        // MainActivity.
        val preferences = prefs ?: return

        // Switches between the grid and the list layout
        val isGridView = preferences.getInt(0, "FolderGridListView") == 0
        // Flips the stored mode. For example, stored 0 (grid) writes 1, shows the grid icon and
        // rebuilds as a single column.
        preferences.putInt(if (isGridView) 1 else 0, "FolderGridListView")
        binding?.gridListIcon?.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources, if (isGridView) R.drawable.grid_icon else R.drawable.linear_column, null
            )
        )
        setupRecyclerView()
    }

    private fun handleCreatePlaylistClick() {
        showCreatePlaylistDialog(this)
    }

    /**
     * position is used directly as an index into allItems. Selecting an item enters selection mode
     * only if it is not already active; removal deletes the history entry by path.
     */
    private fun handleMenuItemClick(itemId: Int, position: Int) {
        if (itemId == R.id.select_item) {
            if (!this.selectionMode) {
                this.selectionMode = true
                this.getAdapter().notifyItemChanged(position)
                this.getSelectionViewModel().selectedItems.add(this.allItems[position])
            }
        } else if (itemId == R.id.removeFromHistory) {
            getRecentViewModel().deleteByPath(this.allItems[position].path)
        }
    }

    /**
     * Both premium screens are opened with the boolean extra "perm" set to true, started from this
     * fragment.
     */
    fun showPremiumTwoScreen(context: Context) {
        startActivity(Intent(context, PremiumTwoActivity::class.java).putExtra("perm", true))
    }

    fun showPremiumScreen(context: Context) {
        startActivity(Intent(context, PremiumActivity::class.java).putExtra("perm", true))
    }

}
