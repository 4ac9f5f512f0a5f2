/*
 * Shows the splash screen, binding its views by hand, and then leaves for either a language screen
 * or a social onboarding screen. A runnable posted on a main-looper handler and a tap on the start
 * text both call navigateToNextScreen. onResume calls it again when navigationPending is set, and
 * after a pause. Navigation happens only while a storage or video read permission is missing, and
 * only while the nav controller still sits on the splash destination, so repeated calls navigate
 * at most once. Pending handler callbacks are cleared before navigating and when the view is
 * destroyed.
 */
package com.example.newvideoplayer.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.example.newvideoplayer.ui.activities.MainActivity
import com.video.musicplayer.videoplayer.player.R
import h5.BaseFragment
import j8.ViewLookup
import o5.AppPreferences
import o5.OnboardingPreferences
import p5.ListSettingViewModel
import z4.MainActivityBinding

class SplashFragment : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX =
            0
    }

    /**
     * This is assigned only in onCreateView once all five child views are found, so touching it
     * before then throws.
     */
    lateinit var binding: MainActivityBinding

    private var progress: Int? = null

    private var isPaused = false
    private var shouldNavigate = false
    var navigationPending: Boolean = false


    private val viewModel: ListSettingViewModel by activityViewModels()
    lateinit var preferences: OnboardingPreferences

    private val handler = Handler(Looper.getMainLooper())
    private var timeoutRunnable: Runnable = Runnable { }
    /**
     * onResume uses this both as the progress value that counts as finished and as the value the
     * bar is filled to before navigating.
     */
    private val splashDuration = 1500

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_splash, null, false)
        // id reported when a required view is missing from the layout
        var missingId = R.id.iv_splash_icon
        val splashIcon = ViewLookup.findChildViewById(R.id.iv_splash_icon, view) as LottieAnimationView?
        if (splashIcon != null) {
            // missingId moves forward just before each lookup. If, say, the progress text is
            // absent, the chain stops with missingId equal to R.id.progresstv, and that name goes
            // into the exception.
            missingId = R.id.progressBar
            val progressBar = ViewLookup.findChildViewById(R.id.progressBar, view) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.progresstv
                val progressText = ViewLookup.findChildViewById(R.id.progresstv, view) as TextView?
                if (progressText != null) {
                    missingId = R.id.start
                    val startText = ViewLookup.findChildViewById(R.id.start, view) as TextView?
                    if (startText != null) {
                        missingId = R.id.tv_splash_text
                        val splashText = ViewLookup.findChildViewById(R.id.tv_splash_text, view) as TextView?
                        if (splashText != null) {
                            // The binding is built only when every lookup in the chain succeeded.
                            binding = MainActivityBinding(
                                view as ConstraintLayout, splashIcon, progressBar, progressText, startText, splashText, 1
                            )
                            Log.d("testingit12", "onCreateView splash fragment")
                            return binding.root
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, which makes the thrown message
        // point at the exact layout id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removes the pending timeout runnable so it cannot trigger navigation after the view
        // is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // The flag makes the restore logic in onResume run only on a resume that follows a pause,
        // not on the first resume.
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.logFirebaseEvent("on_resume_splash_frag")

        if (isPaused) {
            isPaused = false

            // A saved progress of 1500 or more counts as complete. For example, 1500 puts the bar
            // at 1500, and navigation is then tried when isLanguageSet() returns false.
            progress?.let {
                val pb = binding.progressBar as ProgressBar
                pb.progress = it
                if (it >= splashDuration) {
                    if (!preferences.isLanguageSet()) navigateToNextScreen()
                }
            }

            // When the language is not set and shouldNavigate is true, the bar is filled to
            // splashDuration before navigating.
            if (!preferences.isLanguageSet() && shouldNavigate) {
                val pb = binding.progressBar as ProgressBar
                pb.progress = splashDuration
                navigateToNextScreen()
            }
        }


        if (MainActivity.permissionScreenShown) {

        }
        // navigateToNextScreen raises this flag when a permission is missing, so every later
        // resume tries again; the destination check inside stops a second navigate.
        if (navigationPending) {
            navigateToNextScreen()
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pref = AppPreferences(view.context)
        preferences = OnboardingPreferences(view.context)

        (activity as? MainActivity)?.logScreenView("splash_fragment")

        timeoutRunnable = Runnable {
            navigateToNextScreen()
        }
        // The 1 ms delay moves the navigation attempt to a later main-loop pass, after
        // onViewCreated returns.
        handler.postDelayed(timeoutRunnable, 1)

        binding.startText.setOnClickListener {
            navigateToNextScreen()
        }


    }

    private fun navigateToNextScreen() {
        (activity as? MainActivity)?.run {
            // screenKind is true when a needed permission is not granted. Below Android 13
            // (TIRAMISU) that means read or write external storage is missing. On 13 and above it
            // means READ_MEDIA_VIDEO is missing.
            val screenKind = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            } else {
                ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            }

            if (screenKind) {
                // The flag is set before the destination check, so onResume keeps retrying even
                // when this call does not navigate.
                navigationPending = true

                findNavController().run {
                    // After the first navigate the current destination is no longer
                    // splashFragment, so later calls from the timeout, the start text or onResume
                    // do nothing.
                    if (currentDestination?.id == R.id.splashFragment) {

                        // Pending callbacks are dropped before leaving, so the timeout runnable
                        // does not run again once navigation starts.
                        handler.removeCallbacksAndMessages(null)
                        // When isLanguageSet() is true the screen goes to languageSplashFragment;
                        // when it is false it goes to social_on_boarding.
                        if (preferences.isLanguageSet()) {
                            Log.i("SPLASH_LOG", "changeScreen: language")

                            findNavController().navigate(
                                R.id.languageSplashFragment, null
                            )
                        } else {
                            Log.i("SPLASH_LOG", "changeScreen: social")
                            findNavController().navigate(
                                R.id.social_on_boarding, null
                            )
                        }
                    }

                }
            }


        }


    }
}
