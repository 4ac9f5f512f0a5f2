package com.android.ar.ruler.ui.fragments.videos

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.folders.FoldersMainFragmentAdapter
import com.android.ar.ruler.adapters.others.PlaylistMainAdapter
import com.android.ar.ruler.adapters.videos.VideosMainFragmentAdapter
import com.android.ar.ruler.advertisement.NativeHelper
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.databinding.FragmentVideosBinding
import com.android.ar.ruler.enums.Selected
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.ui.activities.MainActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * This fragment shows lists of videos, folders or playlists, selected by chip, with a native ad
 * container whose visibility follows the selected list's size.
 */
@AndroidEntryPoint
class VideosFragment : Hilt_VideosFragment() {

    lateinit var binding: FragmentVideosBinding

    /**
     * This must be set before nativeAd is called, because that method reads it on its first line.
     */
    private lateinit var currentChip: Selected
    /**
     * nativeAd reads the adapter for the selected chip. That adapter must be initialised before
     * the call.
     */
    lateinit var videosListAdapter: VideosMainFragmentAdapter
    lateinit var foldersListAdapter: FoldersMainFragmentAdapter
    private lateinit var playListListAdapter: PlaylistMainAdapter

    /**
     * This is set to true only from the impression callbacks in nativeAd. Nothing in this class
     * sets it back to false.
     */
    var isVideoNativeAdShown = false

    /**
     * Shows or hides the native ad for the selected chip; the ad is only shown when the
     * list has at least three items. Uses the cached ad if there is one, otherwise loads one.
     */
    private fun nativeAd() {
        // Nothing happens when the fragment has no activity, so the container keeps its current
        // visibility.
        activity?.let {
            // currentChip is lateinit and is read here first. It must be assigned before nativeAd
            // runs, or an UninitializedPropertyAccessException is thrown.
            Log.d(
                "hideOrShowNativeAd",
                "hideOrShowNativeAd: ${MyBillingUtilsAP.isPurchased()} ${RemoteConfig.show_home_native_ad} ${currentChip}"
            )

            if (!MyBillingUtilsAP.isPurchased() && isNetworkAvailable(
                    it
                ) && RemoteConfig.show_home_native_ad) {
                // If currentChip is none of VIDEO, FOLDER or PLAYLIST, the container's visibility
                // is left unchanged.
                if (currentChip == Selected.VIDEO) {

                    Log.d(
                        "hideOrShowNativeAd",
                        "hideOrShowNativeAd: Size 1:: ${videosListAdapter.videoList.size}"
                    )

                    // The ad needs at least three items in the list. With 2 videos the container
                    // is GONE; with 3 or more it is VISIBLE. The check uses itemCount, while the
                    // logs print videoList.size.
                    if (videosListAdapter.itemCount >= 3) {
                        Log.d(
                            "hideOrShowNativeAd",
                            "hideOrShowNativeAd: Inside 1:: ${videosListAdapter.videoList.size}"
                        )

                        // Visibility is set from the item count before any ad is rendered or
                        // loaded. The container is shown or hidden while a load is still pending.
                        binding.nativeContainer.visibility = View.VISIBLE
                    } else {
                        binding.nativeContainer.visibility = View.GONE
                    }

                } else if (currentChip == Selected.FOLDER) {
                    if (foldersListAdapter.itemCount >= 3) {
                        binding.nativeContainer.visibility = View.VISIBLE
                    } else {
                        binding.nativeContainer.visibility = View.GONE
                    }

                } else if (currentChip == Selected.PLAYLIST) {

                    if (playListListAdapter.itemCount >= 3) {
                        binding.nativeContainer.visibility = View.VISIBLE
                    } else {
                        binding.nativeContainer.visibility = View.GONE
                    }
                }

                // With stroke_remote_strategy 1, the tint comes from the remote colour string.
                // Color.parseColor throws IllegalArgumentException if that string is not a colour
                // it can parse. Any other strategy uses the light background colour resource.
                context?.let { context ->
                    if (RemoteConfig.stroke_remote_strategy == 1){
                        binding.nativeContainer.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor(RemoteConfig.stroke_color_code))
                    } else {
                        binding.nativeContainer.backgroundTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.background_nativead_light))
                    }
                }

                // When adMobVideoNativeAd is set, no new load is started. Note that the view is
                // filled from NativeHelper.adMobNativeAd, not from adMobVideoNativeAd.
                if (NativeHelper.adMobVideoNativeAd != null) {
                    val activity1 = activity
                    if (activity1 is MainActivity) {
                        // Rendering is skipped when the fragment's root is not on screen or the
                        // fragment is hidden. The visibility set earlier in this call is then left
                        // as it is.
                        if (binding.root.isShown && isVisible) {
                            if (currentChip == Selected.VIDEO) {
                                Log.d(
                                    "hideOrShowNativeAd",
                                    "hideOrShowNativeAd: Size 2:: ${videosListAdapter.videoList.size}"
                                )

                                if (videosListAdapter.itemCount >= 3) {
                                    Log.d(
                                        "hideOrShowNativeAd",
                                        "hideOrShowNativeAd: Inside 2:: ${videosListAdapter.videoList.size}"
                                    )

                                    // Each impression callback copies adMobNativeAd into
                                    // adMobVideoNativeAd and sets isVideoNativeAdShown. Later
                                    // calls therefore take the non-null branch and render without
                                    // loading again.
                                    NativeHelper.populateUnifiedNativeAdView(
                                        activity1,
                                        NativeHelper.adMobNativeAd,
                                        binding.nativeContainer,
                                        binding.admobContainer,
                                        150, callBackisAdShown = {
                                            NativeHelper.adMobVideoNativeAd =
                                                NativeHelper.adMobNativeAd
                                            isVideoNativeAdShown = true
                                            Log.d("MyNativeAdTag", "Ad impression hOME: $it")
                                        })

                                } else {
                                    // Even with a cached ad, a list shorter than three items hides
                                    // the container instead of rendering.
                                    binding.nativeContainer.visibility = View.GONE
                                }

                            } else if (currentChip == Selected.FOLDER) {

                                if (foldersListAdapter.itemCount >= 3) {
                                    NativeHelper.populateUnifiedNativeAdView(
                                        activity1,
                                        NativeHelper.adMobNativeAd,
                                        binding.nativeContainer,
                                        binding.admobContainer,
                                        150, callBackisAdShown = {
                                            NativeHelper.adMobVideoNativeAd =
                                                NativeHelper.adMobNativeAd
                                            isVideoNativeAdShown = true
                                            Log.d("MyNativeAdTag", "Ad impression hOME: $it")
                                        })

                                } else {
                                    binding.nativeContainer.visibility = View.GONE
                                }


                            } else if (currentChip == Selected.PLAYLIST) {

                                if (playListListAdapter.itemCount >= 3) {
                                    NativeHelper.populateUnifiedNativeAdView(
                                        activity1,
                                        NativeHelper.adMobNativeAd,
                                        binding.nativeContainer,
                                        binding.admobContainer,
                                        150, callBackisAdShown = {
                                            NativeHelper.adMobVideoNativeAd =
                                                NativeHelper.adMobNativeAd
                                            isVideoNativeAdShown = true
                                            Log.d("MyNativeAdTag", "Ad impression hOME: $it")
                                        })

                                } else {
                                    binding.nativeContainer.visibility = View.GONE
                                }

                            }
                        }
                    }

                } else {
                    // This path runs only when no cached adMobVideoNativeAd exists. Whether the ad
                    // is rendered or hidden depends on the boolean passed to callBackisAdShown.
                    NativeHelper.loadAdsWithConfiguration(
                        it,
                        binding.nativeContainer,
                        binding.admobContainer,
                        150,
                        RemoteConfig.native_folder_file_ad,
                        "",
                        callBackisAdShown = { Ad ->
                            if (Ad) {
                                // This callback can arrive after the load finishes, when the
                                // fragment may be detached or hidden. The activity, its type and
                                // the root's visibility are all checked again before anything is
                                // touched.
                                activity?.let { it1 ->
                                    if (it1 is MainActivity) {
                                        if (binding.root.isShown && isVisible) {
                                            // A successful load result alone does not start
                                            // rendering. adMobNativeAd must also be non-null at
                                            // this point.
                                            if (NativeHelper.adMobNativeAd != null) {
                                                if (currentChip == Selected.VIDEO) {
                                                    Log.d(
                                                        "hideOrShowNativeAd",
                                                        "hideOrShowNativeAd: Size 3:: ${videosListAdapter.videoList.size}"
                                                    )

                                                    if (videosListAdapter.itemCount >= 3) {
                                                        Log.d(
                                                            "hideOrShowNativeAd",
                                                            "hideOrShowNativeAd: Inside 3:: ${videosListAdapter.videoList.size}"
                                                        )

                                                        NativeHelper.populateUnifiedNativeAdView(
                                                            it1,
                                                            NativeHelper.adMobNativeAd,
                                                            binding.nativeContainer,
                                                            binding.admobContainer,
                                                            150, callBackisAdShown = {
                                                                NativeHelper.adMobVideoNativeAd =
                                                                    NativeHelper.adMobNativeAd
                                                                isVideoNativeAdShown = true
                                                                Log.d(
                                                                    "MyNativeAdTag",
                                                                    "Ad impression hOME: $it"
                                                                )
                                                            })

                                                    } else {
                                                        binding.nativeContainer.visibility = View.GONE
                                                    }

                                                } else if (currentChip == Selected.FOLDER) {

                                                    if (foldersListAdapter.itemCount >= 3) {
                                                        NativeHelper.populateUnifiedNativeAdView(
                                                            it1,
                                                            NativeHelper.adMobNativeAd,
                                                            binding.nativeContainer,
                                                            binding.admobContainer,
                                                            150, callBackisAdShown = {
                                                                NativeHelper.adMobVideoNativeAd =
                                                                    NativeHelper.adMobNativeAd
                                                                isVideoNativeAdShown = true
                                                                Log.d(
                                                                    "MyNativeAdTag",
                                                                    "Ad impression hOME: $it"
                                                                )
                                                            })

                                                    } else {
                                                        binding.nativeContainer.visibility = View.GONE
                                                    }


                                                } else if (currentChip == Selected.PLAYLIST) {

                                                    if (playListListAdapter.itemCount >= 3) {
                                                        NativeHelper.populateUnifiedNativeAdView(
                                                            it1,
                                                            NativeHelper.adMobNativeAd,
                                                            binding.nativeContainer,
                                                            binding.admobContainer,
                                                            150, callBackisAdShown = {
                                                                NativeHelper.adMobVideoNativeAd =
                                                                    NativeHelper.adMobNativeAd
                                                                isVideoNativeAdShown = true
                                                                Log.d(
                                                                    "MyNativeAdTag",
                                                                    "Ad impression hOME: $it"
                                                                )
                                                            })

                                                    } else {
                                                        binding.nativeContainer.visibility = View.GONE
                                                    }


                                                }
                                            }
                                        }

                                    }
                                }

                            } else {
                                // When the load reports no ad, the container is hidden, whatever
                                // the list size is.
                                binding.nativeContainer.visibility = View.GONE
                            }
                        })
                }
            } else {
                // The container is hidden when the user has purchased, when the network is down,
                // or when show_home_native_ad is off. No ad is loaded or rendered in any of these
                // cases.
                binding.nativeContainer.visibility = View.GONE
            }
        }
    }
}
