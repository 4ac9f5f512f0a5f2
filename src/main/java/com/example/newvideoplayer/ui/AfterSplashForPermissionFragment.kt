/*
 * Acts as a permission gate that asks for video read access (Android 13 and later) or storage read
 * and write access (older versions) and moves on to the home screen once access is granted. A
 * request goes through permissionLauncher, whose result either continues via onPermissionGranted
 * or, on any denial, checks the rationale state and may offer a dialog that opens the app's system
 * settings. onResume also checks the current grant, so coming back from settings with access
 * granted continues automatically. Back presses are consumed by a callback registered in
 * onCreateView and again on each resume, and it is removed only when the view is destroyed. The
 * same Android 13 split is used for checking, requesting and the rationale test.
 */
package com.example.newvideoplayer.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.example.newvideoplayer.ui.activities.MainActivity
import com.video.musicplayer.videoplayer.player.R
import databinding.MediaBinding
import extensions.setSafeClick
import settings.ListSettingViewModel

class AfterSplashForPermissionFragment : Fragment() {


    private lateinit var binding: MediaBinding
    private var permissionPending: Boolean = false
    private var backCallback: OnBackPressedCallback? = null

    private val viewModel: ListSettingViewModel by activityViewModels()
    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being created, before it reaches STARTED, as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val isMissingPermission = result.any { it.value == false }

        if (isMissingPermission) {
            checkPermissionRationale(requireActivity() as MainActivity)
        } else {
            onPermissionGranted()
        }
    }

    /**
     * Reloads the shared data, sets the static flag on HomeFragment, broadcasts "finish_activity"
     * and then navigates home.
     */
    private fun onPermissionGranted() {
        viewModel.reloadData()
        HomeFragment.isPermissionGranted = true
        when (activity) {
            is MainActivity -> {
                (activity as MainActivity).sendBroadcast(Intent("finish_activity"))
                // Navigates only while this fragment is the current destination, so a second call
                // (for example from a later onResume) does not navigate again from elsewhere.
                if (findNavController().currentDestination != null && findNavController().currentDestination?.id == R.id.afterSplashForPermissionFragment) {
                    findNavController().navigate(R.id.homeFragment)
                }
                // Runs only when currentScreen is set and the private folder flow is off; the
                // destination test repeats the one above, and an IllegalArgumentException from
                // navigate leads to one more navigation to home.
                if (MainActivity.currentScreen != null && !MainActivity.isPrivateFolderFlow) {
                    try {
                        val destination = findNavController().currentDestination
                        if (destination != null && destination.id == R.id.afterSplashForPermissionFragment) {
                            Log.i("TAG", "afterPermissionGranted: Splash Permission if")
                            findNavController().navigate(R.id.homeFragment)
                        } else {
                            Log.i("TAG", "afterPermissionGranted: Splash Permission else")
                        }
                    } catch (e: IllegalArgumentException) {
                        findNavController().navigate(R.id.homeFragment)
                    }
                }
                // Static bottom navigation view; the safe call skips it when it is null.
                MainActivity.bottomNavView?.selectedItemId = R.id.homeFragment
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MediaBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_after_splash_for_permission, null, false
            )
        )
        // Registered when the view is first created, so back presses are blocked from the first
        // display.
        registerBackCallback()
        return binding.root
    }

    companion object {
        const val UNSET = 0
    }

    /**
     * Checks the storage permissions for the app.
     *
     * From Android 13 only the video media permission is checked,
     * older versions need both read and write storage permissions.
     */
    private fun hasStoragePermission(context: Context): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED

            else -> ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * shouldShowRequestPermissionRationale returns false when the user chose not to be asked
     * again, and in that case only the settings page can grant access; when it returns true
     * nothing is shown and the user can tap allow again.
     */
    private fun checkPermissionRationale(context: MainActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val mediaPermissionRationale =
                shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO)

            if (!mediaPermissionRationale) {
                showSettingsDialog(context)
            }
        } else {
            val readPermissionRationale =
                shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
            val writePermissionRationale =
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            // Both permissions must lack a rationale before the dialog appears; if either would
            // still show one, no dialog is shown.
            if (!readPermissionRationale && !writePermissionRationale) {
                showSettingsDialog(context)
            }
        }
    }

    private fun requestStoragePermission() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // The outcome arrives in the permissionLauncher callback above.
                permissionLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_VIDEO))
            }

            else -> {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }
        }
    }

    /**
     * Not cancelable, so the user has to pick either settings or exit.
     */
    private fun showSettingsDialog(context: MainActivity) {
        AlertDialog.Builder(requireContext()).setTitle(resources.getString(R.string.alert))
            .setCancelable(false)
            .setMessage(resources.getString(R.string.cannot_view_video_without_permission_rational))
            .setPositiveButton(resources.getString(com.ironsource.sdk.mediation.R.string.settings)) { dialog, _ ->
                dialog.dismiss()
                val intent: Intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // A package URI for this app makes the settings screen open on this app's
                        // detail page.
                        data = Uri.fromParts("package", context.packageName, null)
                    }

                context.startActivity(intent)
            }.setNegativeButton(
                resources.getString(R.string.exit)
            ) { dialog, _ ->
                dialog.dismiss()
                // finishAffinity finishes this activity and those below it in the same task.
                requireActivity().finishAffinity()
            }.create().show()
    }
    /**
     * Removes any earlier callback before adding the new one, so repeated calls from onCreateView
     * and onResume leave just one registered; any exception, such as requireActivity failing when
     * detached, is ignored.
     */
    private fun registerBackCallback() {
        try {
            backCallback?.remove()
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are consumed while this screen is shown
                }
            }

            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backCallback!!)
        } catch (e: Exception) {
            //ignored
        }
    }
    override fun onResume() {
        // The grant is checked before super.onResume, which covers returning from the settings
        // page after access was granted there.
        registerBackCallback()
        activity?.let {
            if (hasStoragePermission(it)) {
                onPermissionGranted()
            }
        }
        super.onResume()
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).logFirebaseEvent("on_resume_splash_permission_frag")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).logScreenView("permission_required_fragment_shown")
        }

        binding.apply {
            tvAllowPermissionId.setSafeClick {
                requestStoragePermission()
            }

            // Hands over to MainActivity's exit dialog; the safe cast does nothing when the host
            // is another activity.
            tvNotAllowId.setSafeClick {
                (requireActivity() as? MainActivity)?.showExitDialog()
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is removed only here; onPause leaves it in place.
        backCallback?.let {
            it.isEnabled = false
            it.remove()
        }
    }
}
