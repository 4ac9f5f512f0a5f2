package com.android.ar.ruler.ui.fragments.videos

import android.app.Activity
import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.android.ar.ruler.R
import com.android.ar.ruler.adapters.folders.FoldersMainFragmentAdapter
import com.android.ar.ruler.adapters.others.PlaylistMainAdapter
import com.android.ar.ruler.adapters.videos.VideosMainFragmentAdapter
import com.android.ar.ruler.advertisement.NativeHelper
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.databinding.FragmentVideosBinding
import com.android.ar.ruler.databinding.PlaylistFileDialogBinding
import com.android.ar.ruler.databinding.RenameFileDialogBinding
import com.android.ar.ruler.databinding.SheetExitBinding
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.room.models.FoldersModelClass
import com.android.ar.ruler.room.models.ModelPlayList
import com.android.ar.ruler.room.models.VideosModelClass
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Extensions.canShow
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.renameMediaFileFunc
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class VideosFragment : Fragment() {

    companion object {
        /**
         * Kept in the companion, so getInstance hands back this same fragment object for as long
         * as the process lives; nothing in this class clears it.
         */
        private var instance: VideosFragment? = null

        var loadDataAgain = false

        // returns the single shared instance, creating it on first use
        fun getInstance(): VideosFragment {
            if (instance == null) {
                instance = VideosFragment()

            }
            return instance!!
        }
    }

    //for binding the videos fragment layout
    lateinit var binding: FragmentVideosBinding

    //adapters
    lateinit var foldersListAdapter: FoldersMainFragmentAdapter
    lateinit var videosListAdapter: VideosMainFragmentAdapter
    private lateinit var playListListAdapter: PlaylistMainAdapter

    /**
     * Shows the rename sheet for a video, folder or playlist, chosen by the runtime type of
     * singleModel. It does nothing when the shared bottomSheetDialog is null or already showing,
     * so a second tap while the sheet is open is ignored. Any other type gets a sheet where only
     * Cancel does something.
     */
    private fun itemRenameDialog(singleModel: Any) {
        context?.let { mContext ->
            if (bottomSheetDialog != null && bottomSheetDialog?.isShowing == false) {
                val sheetBinding = RenameFileDialogBinding.inflate(layoutInflater)
                bottomSheetDialog?.setContentView(sheetBinding.root)
                bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                activity?.let { activity ->
                    when (singleModel) {
                        is VideosModelClass -> {
                            bottomSheetDialog?.let {
                                renameMediaFileFunc(
                                    activity = activity as Activity,
                                    isVideo = false,
                                    context = mContext,
                                    singleModel = singleModel,
                                    sheetBinding = sheetBinding,
                                    bottomSheetDialog = it,
                                    adapter = videosListAdapter,
                                    mediaViewModel = viewModel,
                                    sharedViewModel = sharedViewModel,
                                    playListDBModel = playListDBModel,
                                    playListFileDBModel = playListFileDBModel,
                                    afterRename = {
                                        Log.d("renameMedia", "itemRenameDialog: after rename")
                                        loadDataIntoAdapter(1, 1)
                                    }
                                )
                            }

                        }

                        is FoldersModelClass -> {
                            bottomSheetDialog?.let {
                                renameMediaFileFunc(
                                    activity = activity as Activity,
                                    isVideo = false,
                                    context = mContext,
                                    singleModel = singleModel,
                                    sheetBinding = sheetBinding,
                                    bottomSheetDialog = it,
                                    adapter = foldersListAdapter,
                                    mediaViewModel = viewModel,
                                    sharedViewModel = sharedViewModel,
                                    playListDBModel = playListDBModel,
                                    playListFileDBModel = playListFileDBModel
                                )
                            }
                            loadDataIntoAdapter(2)
                        }

                        is ModelPlayList -> {
                            bottomSheetDialog?.let {
                                renameMediaFileFunc(
                                    activity = activity as Activity,
                                    isVideo = false,
                                    context = mContext,
                                    singleModel = singleModel,
                                    sheetBinding = sheetBinding,
                                    bottomSheetDialog = it,
                                    adapter = playListListAdapter,
                                    mediaViewModel = viewModel,
                                    sharedViewModel = sharedViewModel,
                                    playListDBModel = playListDBModel,
                                    playListFileDBModel = playListFileDBModel
                                )
                            }
                            loadDataIntoAdapter(3)
                        }
                    }
                }

                // Cancel only dismisses. The same dialog object is reused by the rename and exit
                // sheets, which each replace its content.
                sheetBinding.btnCancel.setOnOneClickListener {
                    bottomSheetDialog?.dismiss()
                }
                bottomSheetDialog?.show()
            }
        }


    }

    private fun exitDialogSheet() {
        // Reuses the shared bottomSheetDialog. The sheet is shown before the ad decision, so the
        // container's visibility is settled after it is on screen.
        val sheetBinding = SheetExitBinding.inflate(layoutInflater, null, false)
        bottomSheetDialog?.setContentView(sheetBinding.root)
        bottomSheetDialog?.show()

        if (context?.isNetworkAvailable() == true && !MyBillingUtilsAP.isPurchased() && (Constants.SHOW_EXIT_DIALOG_NATIVE_AD == 1)) {
            sheetBinding.nativeContainer.canShow(true)
        }

        // Native Ad for Exit Dialog
        if (Constants.SHOW_EXIT_DIALOG_NATIVE_AD == 1 && !MyBillingUtilsAP.isPurchased()) {
            if (context?.isNetworkAvailable() != true) {
                sheetBinding.nativeContainer.canShow(false)
            } else {

                // Converts 295 dp to pixels for the current screen density, truncated by toInt.
                // For example, at density 3.0 this gives 885 px. Both containers get the same
                // height.
                val nativeAdHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    295f,
                    resources.displayMetrics
                ).toInt()

                val nativeAdHeightAdmob = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    295f,
                    resources.displayMetrics
                ).toInt()

                // The heights are set before the ad is loaded, so the space is already reserved
                // when it arrives.
                sheetBinding.nativeContainer.layoutParams.height = nativeAdHeight
                sheetBinding.admobContainer.layoutParams.height = nativeAdHeightAdmob

                nativeAdExitDialog(sheetBinding)


            }
        } else {
            sheetBinding.nativeContainer.canShow(false)
        }

        sheetBinding.btnExit.setOnClickListener {
            bottomSheetDialog?.dismiss()
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity.
            activity?.finishAffinity()
        }

    }

    private fun backPressCallback() {
        // exitDialogSheet is passed as the back-press action, so back shows the exit sheet first.
        configureBackPress {
            exitDialogSheet()
        }
    }

    /**
     * If a native ad is already cached in NativeHelper, it is shown at once. Otherwise one is
     * loaded from the remote config string and shown only if loading succeeds.
     */
    private fun nativeAdExitDialog(sheetBinding: SheetExitBinding) {

        val isNetAvailable = context?.isNetworkAvailable() == true
        if (isNetAvailable) {
//reuse the already loaded native ad if there is one, otherwise load a new one

            if (activity is MainActivity) {
                if (NativeHelper.getAdMobNativeAd() != null) {
                    (activity as? MainActivity)?.let { mActivity ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            if (mActivity.isNetworkAvailable()) {
                                // Skips populating if the exit sheet was dismissed before this
                                // ran.
                                if (sheetBinding.root.isShown) {
                                    val adMobNativeAd = withContext(Dispatchers.Main) {
                                        NativeHelper.getAdMobNativeAd()
                                    }

                                    NativeHelper.populateUnifiedNativeAdView(
                                        activity = mActivity,
                                        unifiedAdMobNativeAd = adMobNativeAd,
                                        adLayout = sheetBinding.nativeContainer,
                                        adLayoutAdmob = sheetBinding.admobContainer,
                                        adHeightPixels = 250,
                                        ctaColorCode = RemoteConfig.cta_color_code_exit_native,
                                        callback = { }
                                    )
                                }
                            }
                        }
                    }
                } else {

                    NativeHelper.loadAdsWithConfiguration(
                        activity = requireActivity(),
                        adLayout = sheetBinding.nativeContainer,
                        adLayoutAdmob = sheetBinding.admobContainer,
                        adHeightPixels = 250,
                        configString = RemoteConfig.native_exit_ad,
                        null,
                        callback = { isLoaded ->
                            if (isLoaded) {
                                activity?.let { activity ->

                                    if (activity is MainActivity) {
                                        // Loading is asynchronous, so the sheet may be gone or the
                                        // fragment hidden by the time the callback fires. The
                                        // cached ad is read again instead of being assumed
                                        // present.
                                        if (sheetBinding.root.isShown && isVisible) {
                                            if (NativeHelper.getAdMobNativeAd() != null) {
                                                NativeHelper.populateUnifiedNativeAdView(
                                                    activity = activity,
                                                    unifiedAdMobNativeAd = NativeHelper.getAdMobNativeAd(),
                                                    adLayout = sheetBinding.nativeContainer,
                                                    adLayoutAdmob = sheetBinding.admobContainer,
                                                    adHeightPixels = 250,
                                                    ctaColorCode = RemoteConfig.cta_color_code_exit_native,
                                                    callback = { }
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    )
                }

            }

        } else {
            sheetBinding.nativeContainer.canShow(false)
        }
    }

    // dialog for creating a playlist
    private fun createPlaylist() {
        context?.let { context ->
            val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
            val binding = PlaylistFileDialogBinding.inflate(layoutInflater)
            dialog.setContentView(binding.root)
            dialog.show()
            // Checks run in this order: a destroyed view dismisses the dialog, a blank name shows
            // an error, and a taken name shows an error. Only after all three pass is the playlist
            // inserted.
            binding.addToListBtn.setOnOneClickListener {
                if (view == null) {
                    dialog.dismiss()
                    return@setOnOneClickListener
                }
                // isNullOrBlank treats a name of only spaces as empty.
                if (binding.playlistEditText.text.isNullOrBlank()) {
                    binding.playlistEditText.error =
                        resources.getString(R.string.enter_playlist_name)
                    return@setOnOneClickListener
                }

                // The name is trimmed before the lookup and again before the insert, so "  Mix "
                // is checked and stored as "Mix".
                if (playListDBModel.isExist(binding.playlistEditText.text?.trim().toString())) {
                    binding.playlistEditText.error =
                        resources.getString(R.string.already_exist_enter_another_name)
                    return@setOnOneClickListener
                }

                (activity as? MainActivity)?.let {
                    dialog.dismiss()
                    // Read once and passed in three positions, so those values are identical.
                    val currentTime = System.currentTimeMillis()
                    val singleItemModel = ModelPlayList(
                        currentTime,
                        binding.playlistEditText.text?.trim().toString(),
                        0L,
                        currentTime,
                        0L,
                        0L,
                        currentTime,
                        0L,
                        "",
                        false
                    )

                    playListDBModel.insertPlayList(singleItemModel)
                    Toast.makeText(
                        context,
                        R.string.msg_success_create_playlist,
                        Toast.LENGTH_SHORT
                    ).show()
                    // Reloads the playlist list so the new entry appears.
                    loadDataIntoAdapter(3, 1)
                    hideKeyboard(context,binding.playlistEditText)

                }
            }

            binding.btnCancel.setOnOneClickListener {
                dialog.dismiss()
            }
        }

    }

    /**
     * Hides the soft keyboard attached to editText's window; a flags value of 0 means no extra
     * conditions.
     */
    fun hideKeyboard(context: Context, editText: EditText) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

}
