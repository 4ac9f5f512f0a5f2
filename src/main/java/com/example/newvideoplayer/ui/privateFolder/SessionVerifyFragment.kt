/*
 * Shows a PIN entry screen that guards access to a private folder. onViewCreated first stores
 * prefs, then uses two saved flags to decide whether to call setupOtpLayout. While
 * AppFlags.showTimer is set, a countdown replaces the forgot-PIN button. setupOtpLayout wires the
 * OTP view to the continue button, which checks the PIN through PrivateFolderViewModel and opens
 * the private list; the forgot button opens the send-OTP screen when the device is online. A
 * back-press callback is added in onResume and removed in onPause, so it exists only while the
 * fragment is resumed.
 */
package com.example.newvideoplayer.ui.privateFolder

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.q0_2
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.example.newvideoplayer.ui.activities.MainActivity
import com.example.newvideoplayer.ui.privateFolder.otpView.OTPListener
import com.video.musicplayer.videoplayer.player.R
import databinding.FragmentSessionVerifyBinding
import extensions.setDebouncedClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.AppFlags
import utils.AppPreferences

class SessionVerifyFragment : Fragment() {

    private var prefs: AppPreferences? = null
    /**
     * Set in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: FragmentSessionVerifyBinding
    /**
     * Reset to 0 on a correct PIN and increased on a wrong one; it lives on this instance, so it
     * starts again at 0 whenever the fragment is recreated.
     */
    var pinRetryCount = 0
    /**
     * A new instance is created on every resume and removed on every pause.
     */
    private var backCallback: q0_2? = null


    /**
     * Makes the entry layout visible and starts the continue button dim and unselected.
     */
    fun setupOtpLayout() {
        binding.enterOtpLayoutId.visibility = View.VISIBLE
        binding.tvVerifyEnteredOtpContinueBtnId.setTextColor(
            ResourcesCompat.getColor(resources, R.color.text_color_dim, null)
        )
        binding.tvVerifyEnteredOtpContinueBtnId.background =
            ResourcesCompat.getDrawable(resources, R.drawable.e7e7e7_corner, null)
        binding.tvVerifyEnteredOtpContinueBtnId.isSelected = false
        // onOTPComplete switches the button to black text, a yellow background and selected once
        // the OTP view reports a full code.
        binding.enterPinOtpViewId.otpListener = object : OTPListener {
            override fun onInteractionListener() = Unit

            override fun onOTPComplete(otp: String) {
                binding.tvVerifyEnteredOtpContinueBtnId.setTextColor(resources.getColor(R.color.black))
                binding.tvVerifyEnteredOtpContinueBtnId.background =
                    resources.getDrawable(R.drawable.yellow_corner)
                binding.tvVerifyEnteredOtpContinueBtnId.isSelected = true
            }
        }

        binding.tvVerifyEnteredOtpContinueBtnId.setDebouncedClick {
            // The PIN is checked only when the view model's verified flag is set; otherwise the
            // user gets a generic error toast.
            if (PrivateFolderViewModel.getInstance().isPrivateFolderPinVerified) {
                if (PrivateFolderViewModel.getInstance()
                        .verifyPrivateFolderPin(object : OnPinMatchListener {
                            override fun onPinMatch(isMatch: Boolean): Boolean {
                                // Compares the code typed in the OTP view with the PIN saved under
                                // USER_CREATE_PIN_STR.
                                return binding.enterPinOtpViewId.otp == prefs?.getString(
                                    PREF_NAME.USER_CREATE_PIN_STR,
                                    ""
                                )
                            }
                        }, binding.enterPinOtpViewId.otp.toString())
                ) {
                    pinRetryCount = 0
                    // Also clears the saved backup PIN attempt count on success.
                    prefs?.setInt(GMAIL_CREDENTIALS_LOGIN_DETAILS.BACKUP_PIN_ATTEMPT_CNT, 0)
                    hideKeyboardFrom(requireContext(), view)
                    with(findNavController()) {
                        // Removes this screen; the `!!` throws if there is no current destination.
                        // Because this pop runs first, the currentDestination read later inside
                        // navOptions is the entry that was under this screen, and inclusive
                        // removes it too.
                        popBackStack(currentDestination?.id!!, true)
                        // Chooses the global action when isPrivateFolderInstalled() is true, and
                        // the private list destination id otherwise.
                        navigate(
                            if (isPrivateFolderInstalled())
                                R.id.action_global_to_private_list
                            else
                                R.id.private_list_fragment
                            ,
                            null,
                            navOptions {
                                // Turns off the exit and pop animations so the swap to the list is
                                // not animated.
                                anim {
                                    popEnter = 0
                                    popExit = 0
                                    exit = 0
                                }
                                popUpTo(currentDestination?.id!!) {
                                    inclusive = true
                                }
                            }
                        )
                    }
                } else {
                    pinRetryCount++
                }
            } else {
                requireContext().showToast(getString(R.string.something_went_wrong))
            }
        }
        binding.tvVerifyForgetPinBtnId.setDebouncedClick {
            if (isPrivateFolderInstalled()) {
                // On API levels below 18 this click does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // Runs in lifecycleScope, so the coroutine is cancelled if the fragment is
                    // destroyed during the delay.
                    lifecycleScope.launch {
                        binding.apply {
                            PrivateFolderViewModel.getInstance()
                                .ivLoader.value?.show()
                        }
                        // Keeps the view model's loader showing for one second before the
                        // connectivity check.
                        delay(1000L)
                        binding.apply {
                            // The loader is hidden on both branches, so it never stays up after
                            // the check.
                            if (requireContext().isOnline()) {
                                PrivateFolderViewModel.getInstance()
                                    .ivLoader.value?.hide()
                                findNavController().navigate(
                                    R.id.send_otp_fragment,
                                    null,
                                    navOptions {
                                        anim {
                                            enter = R.anim.from_right_slide
                                            exit = R.anim.to_left_slide
                                            popEnter = R.anim.from_left_slide
                                            popExit = R.anim.to_right_slide
                                        }
                                    })
                            } else {
                                PrivateFolderViewModel.getInstance()
                                    .ivLoader.value?.hide()
                                requireContext().showToast(getString(R.string.no_internet))
                            }
                        }
                    }
                }
            } else {
                requireContext().showToast(getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Swaps the forgot-PIN button for the countdown text.
     */
    fun showTimerView() {
        binding.tvVerifyForgetPinBtnId.visibility = View.GONE
        binding.tvCountDownTimerId3.visibility = View.VISIBLE
    }

    /**
     * Inflates with the fragment's own layoutInflater and does not attach the view to container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        /* Set your fragment layout */

        binding = FragmentSessionVerifyBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Disables the callback and removes it from the dispatcher, so back presses on other screens
     * do not reach it.
     */
    override fun onPause() {
        super.onPause()
        // Remove the callback
        backCallback?.let {
            it.isEnabled = false
            it.remove()
        }
    }

    /**
     * Adds the callback with the activity as lifecycle owner; it is also removed if the activity
     * is destroyed first.
     */
    override fun onResume() {
        super.onResume()
        // Create a new callback when the fragment resumes
        backCallback = q0_2(this, 21)

        // Add the callback to the activity's onBackPressedDispatcher
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backCallback!!)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before setupOtpLayout, because its click handlers read prefs.
        prefs = AppPreferences(view.context)
        (activity as? MainActivity)?.binding?.bottomNavigationView?.visibility = View.GONE
        Log.d("test_timer", "onViewCreated: called.....")
        if (AppFlags.showTimer) {
            Log.d("test_time", "Session showTimer called")
            showTimerView()
            // Observing with viewLifecycleOwner drops the observer when this view is destroyed.
            AppFlags.timerLiveData.observe(viewLifecycleOwner, Observer { timer ->
                if (timer == 0L) {
                    binding.tvVerifyForgetPinBtnId.visibility = View.VISIBLE
                    binding.tvCountDownTimerId3.visibility = View.GONE
                    AppFlags.showTimer = false
                } else {
                    // Splits milliseconds into parts, and hours wrap at 24. For example, 3,725,000
                    // ms gives 1 hour, 2 minutes and 5 seconds, shown as "1 Hours 2 Minutes 5
                    // Seconds". For 120,000 ms, the zero hour and second parts are empty strings
                    // and trim leaves "2 Minutes".
                    val seconds = (timer / 1000L).toInt() % 60
                    val minutes = (timer / (1000L * 60)).toInt() % 60
                    val hours = (timer / (1000L * 60 * 60)).toInt() % 24
                    binding.tvCountDownTimerId3.text =
                        "${if (hours > 0) "$hours Hours" else ""} ${
                            if (minutes > 0) "$minutes Minutes" else ""
                        } ${if (seconds > 0) "$seconds Seconds" else ""}".trim()
                }
            })
        }
        binding.apply {
            createPinBackArrow.setDebouncedClick {
                // Goes to the private list by action if the previous back stack entry's label
                // equals the private_folder string; otherwise it simply navigates up.
                if (NavHostFragment.findNavController(this@SessionVerifyFragment)
                        .previousBackStackEntry != null && NavHostFragment.findNavController(
                        this@SessionVerifyFragment).previousBackStackEntry?.destination?.label == this@SessionVerifyFragment.getString(
                        R.string.private_folder)
                ) {
                    NavHostFragment.findNavController(this@SessionVerifyFragment)
                        .navigate(R.id.action_session_verify_fragment_to_private_list_fragment2)
                } else {
                    NavHostFragment.findNavController(this@SessionVerifyFragment).navigateUp()
                }
            }
        }

        // If a PIN was created and the OTP was verified, the title is set and the layout is set
        // up. If a PIN was created without verification, only a toast appears and setupOtpLayout
        // is not called. If no PIN was created, the layout is set up without changing the title.
        if (prefs?.getBoolean("PrivateFolderPinCreated", false) == true) {
            if (prefs?.getBoolean("PrivateFolderIsOtpVerified", false) == true) {
                binding.tvAppbarTitleNameId.text = resources.getString(R.string.private_folder)
                setupOtpLayout()
            } else {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.email_not_verified),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            setupOtpLayout()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    companion object {
        const val DEFAULT_STATE = 0

    }
}
