/*
 * Builds the player settings screen: three on/off options (quick zoom, background play, resume
 * first file) are read from AppPreferences, shown as checked or unchecked icons, and flipped and
 * saved when their rows are tapped. A back-press callback is registered in onCreateView and
 * removed either on the first back press or in onDestroyView. onViewCreated sets up the
 * preferences, draws the current state of each toggle, decides once whether to show a native ad,
 * and wires every click handler. The binding must exist before onViewCreated runs, because every
 * handler and the ad code read views through it.
 */
package com.example.newvideoplayer.ui.setting

import a8.throttleClick
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.newvideoplayer.ui.activities.MainActivity
import com.video.musicplayer.videoplayer.player.R
import o5.AppPreferences
import s4.RemoteConfig
import u4.NativeAdHelper
import u4.PremiumKeys
import z4.FragmentPlayerSettingBinding

class PlayerSettingFragment : Fragment() {
    /**
     * Assigned in onCreateView and then used by onViewCreated and all the click handlers it sets
     * up.
     */
    private lateinit var binding: FragmentPlayerSettingBinding
    /**
     * Stays null until onViewCreated finds a MainActivity host or a click handler creates it, so
     * reads made before then see no stored values.
     */
    private var preferences: AppPreferences? = null
    /**
     * Initialized in onCreateView; onDestroyView checks isInitialized before touching it.
     */
    private lateinit var callback: OnBackPressedCallback

    companion object {
        private val DEFAULT_MODE = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayerSettingBinding.inflate(layoutInflater)
        // Created enabled, so it catches the very next back press that goes through the activity's
        // dispatcher.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Once the callback is removed, this press is passed on to the activity's default
                // handling.
                callback.isEnabled = false
                callback.remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // Registered with the activity as lifecycle owner, so it is not removed when this view is
        // destroyed; onDestroyView removes it by hand.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), callback)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards against an UninitializedPropertyAccessException if onCreateView never assigned
        // the callback.
        if (::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity is MainActivity) {
            activity.logFirebaseEvent("on_resume_player_setting_frag")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Copying the activity into a local lets the is-check smart-cast it to MainActivity for
        // the calls below.
        val activity = activity
        if (activity is MainActivity) {
            activity.logScreenView("click_player")
            preferences = AppPreferences(activity)
            activity.setBannerVisible(true)
        }


        // The == true comparison treats null preferences as false, so under a host that is not
        // MainActivity all three icons start unchecked.
        val isQuickZoomChecked = preferences?.getBoolean("QuickZoom",false) == true
        if (isQuickZoomChecked)
        {
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.checked_icon, null)
            binding.quickZoomCheckId.setImageDrawable(drawable)
        }
        else{

            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.unchecked_icon, null)
            binding.quickZoomCheckId.setImageDrawable(drawable)
        }

        val isBackgroundPlayChecked = preferences?.getBoolean("BackgroundPlay",false) == true
        if (isBackgroundPlayChecked)
        {
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.checked_icon, null)
            binding.backgroundPlayCheckId.setImageDrawable(drawable)
        }
        else{

            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.unchecked_icon, null)
            binding.backgroundPlayCheckId.setImageDrawable(drawable)
        }

        val isResumeFirstFileChecked = preferences?.getBoolean("ResumeFirstFile",false) == true
        if (isResumeFirstFileChecked)
        {
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.checked_icon, null)
            binding.resumeFirstFileCheckId.setImageDrawable(drawable)
        }
        else{

            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.unchecked_icon, null)
            binding.resumeFirstFileCheckId.setImageDrawable(drawable)
        }

        // Returns true only when there is an active network, its capabilities can be read, and it
        // uses Wi-Fi, cellular or Ethernet; for example, a network with only a Bluetooth transport
        // gives false.
        fun isInternetAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null

            return network != null &&
                    capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }

        // The ad container is shown only when all three checks pass (not premium, connected, and
        // the remote flag is on); otherwise both the container and its border are hidden.
        fun setupNativeAd() {
            context?.let { ctx ->
                val shouldShowAd = !PremiumKeys.isPremium &&
                        isInternetAvailable(ctx) &&
                        RemoteConfig.showNativeAd

                if (shouldShowAd) {
                    binding.nativeContainer.visibility = View.VISIBLE

                    // Set border color
                    val borderColor = RemoteConfig.nativeBorderColor
                    // A blank value keeps the border's layout tint; a non-blank value must be a
                    // color string that Color.parseColor accepts, such as #RRGGBB, or that call
                    // throws IllegalArgumentException.
                    if (!borderColor.isBlank()) {
                        binding.nativeBorder.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(borderColor))
                    }

                    // Set border visibility
                    binding.nativeBorder.visibility = if (RemoteConfig.nativeBorderStatus == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // Load Admob
                    activity?.let { currentActivity ->
                        NativeAdHelper.loadNativeAd(
                            currentActivity,
                            binding.nativeContainer,
                            binding.admobContainer,
                            125,
                            RemoteConfig.nativeAdId,
                            ""
                        ) {
                        }
                    }
                } else {

                    binding.nativeContainer.visibility = View.GONE
                    binding.nativeBorder.visibility = View.GONE
                }
            }
        }


        // Only delegates; its one call sits just below, so the ad decision is made once each time
        // the view is created and not again when connectivity changes.
        fun CheckNetwork(){
            setupNativeAd()
        }


        CheckNetwork()

        // activity.onBackPressed goes through the activity's OnBackPressedDispatcher, so the
        // registered callback handles this tap just as it would a system back press.
        binding.playerSettingBackArrow.throttleClick {
            if (activity != null)
            {
                activity?.onBackPressed();
            }
        }

        binding.screenLayoutId.throttleClick {
            // Opens the screen-mode settings destination through this fragment's NavController.
            findNavController().navigate(R.id.fragmentPlayerSettingMode)
        }

        binding.controlLayoutId.throttleClick {

        }

        binding.quickZoomLayoutId.throttleClick {

            // Builds the preferences here when onViewCreated did not, so a toggle still saves
            // under a host that is not MainActivity.
            if (preferences == null) {
                preferences = AppPreferences(requireContext())
            }

            // The icon is chosen from the value before the flip: a stored false is written as true
            // and the checked icon is shown, while a stored true is written as false and the
            // unchecked icon is shown.
            val isQuickZoomChecked = preferences?.getBoolean("QuickZoom", false) ?: false
            preferences?.setBoolean("QuickZoom", !isQuickZoomChecked)

            if (!isQuickZoomChecked) {
                val drawable = ResourcesCompat.getDrawable(resources, R.drawable.checked_icon, null)
                binding.quickZoomCheckId.setImageDrawable(drawable)
            } else {
                val drawable = ResourcesCompat.getDrawable(resources, R.drawable.unchecked_icon, null)
                binding.quickZoomCheckId.setImageDrawable(drawable)
            }
        }


        binding.resumeLayoutId.throttleClick {

        }

        binding.resumeFirstFileLayoutId.throttleClick {

            if (preferences == null) {
                preferences = AppPreferences(requireContext())
            }

            // Same read, flip and redraw pattern as quick zoom, using the ResumeFirstFile key and
            // its own icon.
            val isResumeFirstFileChecked = preferences?.getBoolean("ResumeFirstFile", false) ?: false
            preferences?.setBoolean("ResumeFirstFile", !isResumeFirstFileChecked)

            if (!isResumeFirstFileChecked) {
                val drawable = ResourcesCompat.getDrawable(resources, R.drawable.checked_icon, null)
                binding.resumeFirstFileCheckId.setImageDrawable(drawable)
            } else {
                val drawable = ResourcesCompat.getDrawable(resources, R.drawable.unchecked_icon, null)
                binding.resumeFirstFileCheckId.setImageDrawable(drawable)
            }

        }

        binding.backgroundPlayLayoutId.throttleClick {

            if (preferences == null) {
                preferences = AppPreferences(requireContext())
            }

            // Same read, flip and redraw pattern, using the BackgroundPlay key; the onViewCreated
            // setup reads this key to draw the starting icon.
            val isBackgroundPlayChecked = preferences?.getBoolean("BackgroundPlay", false) ?: false
            preferences?.setBoolean("BackgroundPlay", !isBackgroundPlayChecked)

            if (!isBackgroundPlayChecked) {
                val drawable = ResourcesCompat.getDrawable(resources, R.drawable.checked_icon, null)
                binding.backgroundPlayCheckId.setImageDrawable(drawable)
            } else {
                val drawable = ResourcesCompat.getDrawable(resources, R.drawable.unchecked_icon, null)
                binding.backgroundPlayCheckId.setImageDrawable(drawable)
            }

        }

    }

}
