/*
 * Shows the exit screen inside MainActivity. It hides the bottom navigation and lets the user
 * finish the activity with the cross button, the exit button or the back key. It keeps a local
 * copy of the watch history from ExitViewModel. Each resume drops entries whose files are gone and
 * registers a back callback, which onPause removes again. A clicked history item leads to
 * openPlayerOrPremium, which uses the premium state and RemoteConfig values to open a premium
 * screen, show an interstitial before the player, or start NewPlayerActivity directly.
 */
package com.example.newvideoplayer.ui

import ads.showInterstitial
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import billing.PremiumKeys
import com.example.newvideoplayer.simplePlayer.NewPlayerActivity
import com.example.newvideoplayer.ui.activities.MainActivity
import com.example.newvideoplayer.ui.activities.premium.PremiumActivity
import com.example.newvideoplayer.ui.activities.premium.PremiumTwoActivity
import com.ironsource.sdk.mediation.R
import common.AdManager
import common.ItemActionListener
import config.RemoteConfig
import databinding.ExitFragmentBinding
import extensions.setThrottledClick
import java.io.File
import java.util.ArrayList
import model.WatchHistoryEntry
import settings.ListSettingViewModel
import utils.AppFlags
import utils.AppPreferences
import viewmodel.ExitViewModel

class ExitFragment : Fragment(), ItemActionListener {
    private var prefs: AppPreferences? = null
    /**
     * Holds the latest list from viewModel.resultLiveData, replaced whole on each emission and
     * read in onResume to find entries whose files no longer exist.
     */
    private val items = ArrayList<WatchHistoryEntry>()
    /**
     * Inflated once on first access, with no parent; onCreateView returns its root and
     * onViewCreated wires the buttons on this same instance.
     */
    private val binding by lazy { ExitFragmentBinding.inflate(layoutInflater, null, false) }
    private val viewModel: ExitViewModel by viewModels()
    private val lazyView by lazy { ExitFragmentBinding.inflate(layoutInflater, null, false) }
    /**
     * Created anew in each onResume and removed in onPause, so it is registered only while the
     * fragment is resumed; the isInitialized check covers a pause before any resume.
     */
    private lateinit var callback: OnBackPressedCallback
    private val settingsViewModel: ListSettingViewModel by activityViewModels()
    private val adManager: AdManager by lazy { AdManager(requireActivity()) }

    override fun onItemPreview(position: Int, imageView: ImageView) {

    }

    /**
     * Works only when the host is MainActivity: it logs the click, sends the finish_activity
     * broadcast, then waits 100 ms on the main looper before choosing between a premium screen and
     * the player.
     */
    override fun onItemClick(position: Int, item: WatchHistoryEntry) {
        (activity as? MainActivity)?.apply {
            logFirebaseEvent("video_click_exit_frag")
            sendBroadcast(Intent("finish_activity"))
            Handler(Looper.getMainLooper()).postDelayed({
                openPlayerOrPremium(this)
            }, 100)
        }

    }

    override fun onItemLongClick(item: WatchHistoryEntry) {

    }

    /**
     * A premium screen is chosen only for non-premium users and only when exitAdMode is 1 or 2.
     * Mode 1 takes it on an odd videoCounter and mode 2 on an even one, so a counter of 3 gives
     * premium in mode 1 and the player in mode 2. Any other mode, or a premium user, goes to the
     * player branch.
     */
    private fun openPlayerOrPremium(context: Context) {
        val isPremium = PremiumKeys.isPremium
        val shouldShowPremium = if (!isPremium) {
            when (RemoteConfig.exitAdMode) {
                0 -> false
                1 -> {
                    // With no attached context the counter is taken as 1, which counts as odd.
                    val counter = this.context?.let { AppPreferences(it).getInt(1, "videoCounter") } ?: 1
                    counter % 2 != 0
                }
                2 -> {
                    val counter = this.context?.let { AppPreferences(it).getInt(1, "videoCounter") } ?: 1
                    counter % 2 == 0
                }
                else -> false
            }
        } else false

        if(shouldShowPremium){
            AppFlags.isPremiumFlowActive = true
            // Modes 2 to 6 open PremiumTwoActivity only when that screen's key from PremiumKeys is
            // non-blank, and a blank key falls back to screen 1 in PremiumActivity. A mode outside
            // 1 to 7 opens nothing.
            when (RemoteConfig.premiumScreenMode) {
                1 -> {
                    AppFlags.premiumScreen=1
                    openPremium(context)
                }
                2 -> {
                    val key = PremiumKeys.screen2Key
                    if (key.isNotEmpty() && key.isNotBlank()) {
                        AppFlags.premiumScreen=2
                        openPremiumTwo(context)
                    } else {
                        AppFlags.premiumScreen=1
                        openPremium(context)
                    }
                }
                3 -> {
                    val key = PremiumKeys.screen3Key
                    if (key.isNotEmpty() && key.isNotBlank()) {
                        AppFlags.premiumScreen=3
                        openPremiumTwo(context)
                    } else {
                        AppFlags.premiumScreen=1
                        openPremium(context)
                    }
                }
                4 -> {
                    val key = PremiumKeys.screen4Key
                    if (key.isNotEmpty() && key.isNotBlank()) {
                        AppFlags.premiumScreen=4
                        openPremiumTwo(context)
                    } else {
                        AppFlags.premiumScreen=1
                        openPremium(context)
                    }
                }
                5 -> {
                    val key = PremiumKeys.screen5Key
                    if (key.isNotEmpty() && key.isNotBlank()) {
                        AppFlags.premiumScreen=5
                        openPremiumTwo(context)
                    } else {
                        AppFlags.premiumScreen=1
                        openPremium(context)
                    }
                }
                6 -> {
                    val key = PremiumKeys.screen6Key
                    if (key.isNotEmpty() && key.isNotBlank()) {
                        AppFlags.premiumScreen=6
                        openPremiumTwo(context)
                    } else {
                        AppFlags.premiumScreen=1
                        openPremium(context)
                    }
                }
                7 -> {
                    // Rotates through the premium screens, one per call
                    val prefs = AppPreferences(context)
                    // The stored index is advanced before use and wraps from 6 back to 1, so index
                    // 3 stores 4 and index 6 stores 1. An index outside 1 to 6 matches no branch
                    // below, so that call opens no screen, and the next call reads the advanced
                    // value.
                    val index = prefs.getInt(1, "premiumScreenToShow")
                    val nextIndex = if (index + 1 >= 7) 1 else index + 1
                    prefs.setInt(nextIndex, "premiumScreenToShow")

                    when (index) {
                        1 -> {
                            AppFlags.premiumScreen=1
                            openPremium(context)
                        }
                        2 -> {
                            val key = PremiumKeys.screen2Key
                            if (key.isNotEmpty() && key.isNotBlank()) {
                                AppFlags.premiumScreen=2
                                openPremiumTwo(context)
                            } else {
                                AppFlags.premiumScreen=1
                                openPremium(context)
                            }
                        }
                        3 -> {
                            val key = PremiumKeys.screen3Key
                            if (key.isNotEmpty() && key.isNotBlank()) {
                                AppFlags.premiumScreen=3
                                openPremiumTwo(context)
                            } else {
                                AppFlags.premiumScreen=1
                                openPremium(context)
                            }
                        }
                        4 -> {
                            val key = PremiumKeys.screen4Key
                            if (key.isNotEmpty() && key.isNotBlank()) {
                                AppFlags.premiumScreen=4
                                openPremiumTwo(context)
                            } else {
                                AppFlags.premiumScreen=1
                                openPremium(context)
                            }
                        }
                        5 -> {
                            val key = PremiumKeys.screen5Key
                            if (key.isNotEmpty() && key.isNotBlank()) {
                                AppFlags.premiumScreen=5
                                openPremiumTwo(context)
                            } else {
                                AppFlags.premiumScreen=1
                                openPremium(context)
                            }
                        }
                        6 -> {
                            val key = PremiumKeys.screen6Key
                            if (key.isNotEmpty() && key.isNotBlank()) {
                                AppFlags.premiumScreen=6
                                openPremiumTwo(context)
                            } else {
                                AppFlags.premiumScreen=1
                                openPremium(context)
                            }
                        }
                    }
                }
            }
        }else{
            // Without an attached activity neither the ad nor the player starts.
            activity?.let { act ->
                val hasInternet = if (!PremiumKeys.isPremium) {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = cm.activeNetwork
                    val caps = network?.let { cm.getNetworkCapabilities(it) }
                    caps?.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } ?: false
                } else false

                // The ad needs both a transport and RemoteConfig.networkCheckEnabled. In that case
                // the player starts from the ad's completion callback; otherwise it starts at
                // once.
                if (hasInternet && RemoteConfig.networkCheckEnabled) {
                    showInterstitial(act) {
                        context.startActivity(Intent(context, NewPlayerActivity::class.java))
                    }
                } else {
                    context.startActivity(Intent(context, NewPlayerActivity::class.java))

                }
            }
        }


    }


    /**
     * Logs the screen view and hides MainActivity's shared bottom navigation before returning the
     * lazily inflated root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.let { if(it is MainActivity){
            it.logScreenView("exit_fragment_shown")
        } }

        MainActivity.bottomNavView?.visibility = View.GONE

        return binding.root
    }
    override fun onPause() {
        super.onPause()
        if (::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
    }

    override fun onResume() {
        super.onResume()

        // Asks the view model to remove each cached entry whose file path no longer exists on
        // disk.
        items.forEach { entry ->
            if (!File(entry.path).exists()) {
                viewModel.removeEntry(entry.path)
            }
        }
        // Back from this screen finishes the whole activity instead of popping the fragment.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), callback)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cross icon is tinted white only in night mode; in day mode the drawable keeps its
        // own colour.
        val uiMode =
            requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
            DrawableCompat.setTint(binding.crossBtn.drawable, ContextCompat.getColor(requireContext(), R.color.white))
        }

        viewModel.resultLiveData.observe(viewLifecycleOwner) { list ->
            items.clear()
            items.addAll(list)
        }



        // The cross and exit buttons differ only in the event they log, and both finish the host
        // activity.
        binding.crossBtn.setThrottledClick {
            activity?.let { if(it is MainActivity){
                it.logFirebaseEvent("cross_icon_exit_frag")
            } }
            requireActivity().finish()
        }
        binding.exitBtn.setThrottledClick {
            activity?.let { if(it is MainActivity){
                it.logFirebaseEvent("exit_button_exit_frag")
            } }
            requireActivity().finish()
        }

        activity?.let { prefs = AppPreferences(it) }



    }

    /**
     * Used for premium screens 2 to 6; the caller sets AppFlags.premiumScreen to say which one,
     * and both launchers pass perm=true.
     */
    private fun openPremiumTwo(context: Context) {
        startActivity(
            Intent(context, PremiumTwoActivity::class.java)
                .putExtra("perm", true)
        )

    }

    private fun openPremium(context: Context) {
        startActivity(
            Intent(context, PremiumActivity::class.java).putExtra("perm", true)
        )
    }

}
