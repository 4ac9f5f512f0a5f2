package com.android.ar.ruler.ui.fragments.videos

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.databinding.FragmentVideosBinding
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideosFragment : Hilt_VideosFragment() {
    lateinit var binding: FragmentVideosBinding

    var isVideoNativeAdShown = false

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. The result is ignored.
     */
    private val postNotificationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    // The native ad and banner are only considered for lists of at least three items that all share one known type.
    fun hideOrShowNativeAd(videos: Any?) {
        // A list that is not a MutableList, or that mixes types, matches neither branch and leaves
        // the ad and banner as they were. An empty list passes every all() check and falls to the
        // final else.
        if (videos is MutableList<*>) if (videos.all { it is VideosModelClass }
            || videos.all { it is FoldersModelClass }
            || videos.all { it is ModelPlayList }
        ) {
            // Until isVideoNativeAdShown is true each qualifying call requests a native ad. After
            // that, calls only show or hide the existing container.
            if (videos.size >= 3 && !isVideoNativeAdShown) {
                // A detached fragment has no context and is treated as offline, so the ad and
                // banner are hidden.
                val isInternetAvailable = context?.let {
                    Log.d("hideOrShowNativeAd", "hideOrShowNativeAd: 0")
                    isNetworkAvailable(it)
                } ?: false
                if (isInternetAvailable && !MyBillingUtilsAP.isPurchased()) {
                    nativeAd()
                } else {
                    Log.d("hideOrShowNativeAd", "hideOrShowNativeAd: 2")
                    binding.nativeContainer.gone()
                    hideBanner()
                }

            } else if (videos.size >= 3 && isVideoNativeAdShown) {
                val isInternetAvailable = context?.let { isNetworkAvailable(it) } ?: false
                if (isInternetAvailable && !MyBillingUtilsAP.isPurchased()) {
                    Log.d("hideOrShowNativeAd", "hideOrShowNativeAd: 1")
                    binding.nativeContainer.visible()
                    showBanner()
                } else {
                    Log.d("hideOrShowNativeAd", "hideOrShowNativeAd: 2")
                    binding.nativeContainer.gone()
                    hideBanner()
                }
            } else {
                Log.d("hideOrShowNativeAd", "hideOrShowNativeAd: 2")
                binding.nativeContainer.gone()
                hideBanner()
            }
        }
    }

    private fun hideBanner() {
        val activity = activity
        activity?.let {
            // The banner is toggled only when the host is MainActivity. Other hosts make this a
            // no-op.
            if (activity is MainActivity) {
                (activity as MainActivity).showHideBanner(show = false)
            }
        }
    }

    private fun showBanner() {
        val activity = activity
        activity?.let {
            if (activity is MainActivity) {
                (activity as MainActivity).showHideBanner(show = true)
            }
        }
    }

    private fun get13NotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionCheck =
                context?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                }
            // With no context permissionCheck is null, which is not PERMISSION_GRANTED, so the
            // request is still launched.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                postNotificationPermissionLauncher.launch(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                )
            }
        }
    }

    private fun homeScreenReached() {
        context?.let {
            myPreferences.setBooleanPreferences(
                it,
                Constants.homeScreenReached,
                true
            )
        }
    }

    companion object {
        private var instance: VideosFragment? = null
        var loadDataAgain = false
        /**
         * Every call after the first returns the same fragment, and the check is not synchronized.
         */
        fun getInstance(): VideosFragment {
            if (instance == null) {
                instance = VideosFragment()
            }
            return instance!!
        }
    }
}
