/*
 * Runs the code-entry step that confirms the private-folder email and completes PIN creation.
 * onCreateView builds a VerifyEmailBinding and reads the "routePoint" and "routeName" arguments.
 * onViewCreated titles the toolbar, shows the countdown when AppFlags.isTimerRunning is set, and
 * routes the back arrow, continue and resend buttons into onClick. Continue compares the typed
 * code with the "PrivateFolderOtpSent" preference and, on a match, writes the preferences
 * CreatePinFragment checks on its next launch. A flag set on that success makes a later onResume
 * navigate back here when the current destination is createPinFragment.
 */
package com.example.newvideoplayer.ui.privateFolder

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.c_2
import com.example.newvideoplayer.ui.privateFolder.otpView.OtpTextView
import com.video.musicplayer.videoplayer.player.R
import databinding.VerifyEmailBinding
import extensions.setOnSafeClickListener
import listeners.OtpInputListener
import observers.TimerObserver
import utils.AppFlags
import utils.AppPreferences
import viewmodels.ListSettingViewModel
import views.ViewLookup

class CreatePinVerifyEmailFragment : Fragment() {
    lateinit var binding: VerifyEmailBinding
    private val verifyViewModel: ListSettingViewModel by activityViewModels()
    lateinit var prefs: AppPreferences
    private var routePoint = 0
    /**
     * Set after a successful code match and consumed by the next onResume that finds
     * createPinFragment as the current destination.
     */
    private var needsNavigationReset = false
    /**
     * "no" marks a missing routeName, and onViewCreated then falls back to the create_pin string
     * for the title.
     */
    var routeName = "no"
    var count = 0

    private var backCallback: OnBackPressedCallback? = null


    override fun onPause() {
        super.onPause()
        backCallback?.isEnabled = false
        backCallback?.remove()
    }


    override fun onResume() {
        super.onResume()
        // The flag is cleared only after the navigate call, so if the destination is something
        // else the reset stays pending for later resumes.
        if (needsNavigationReset) {
            val currentDestination = c_2.b0(this).currentDestination
            if (currentDestination?.id == R.id.createPinFragment) {
                c_2.b0(this@CreatePinVerifyEmailFragment).navigate(R.id.createPinVerifyEmailFragment, null, null)
                needsNavigationReset = false
            }
        }

        // Same add-on-resume, remove-on-pause pattern as the enable/remove calls in onPause, but a
        // non-zero routePoint returns to createPinFragment.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (routePoint == DEFAULT_ROUTE){
                    requireActivity().finish()
                }else {
                    c_2.b0(this@CreatePinVerifyEmailFragment).navigate(R.id.createPinFragment, null, null)
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backCallback!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_create_pin_verify_emain, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> bindView(id: Int): T =
            ViewLookup.findChildViewById(id, view) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val createPinBackArrow: ImageView = bindView(R.id.create_pin_back_arrow)
        // These lookups only check that the views exist; their results are not kept in the
        // binding.
        bindView<TextView>(R.id.current_email)
        val enterEmailVerifyPinOtpViewId: OtpTextView = bindView(R.id.enter_email_verify_pin_otpView_id)
        val resendCodeLayoutId: ConstraintLayout = bindView(R.id.resend_code_layout_id)
        bindView<TextView>(R.id.textView10)
        bindView<ConstraintLayout>(R.id.tool_bar_create_pin)
        val tvAppbarTitleNameId: TextView = bindView(R.id.tv_appbar_title_name_id)
        val tvCountDownTimerId: TextView = bindView(R.id.tv_count_down_timer_id)
        val tvVerifyEmailResendBtnId: TextView = bindView(R.id.tv_verify_email_resend_btn_id)
        val tvVerifyPinEmailContinueBtnId: TextView = bindView(R.id.tv_verify_pin_email_continue_btn_id)

        binding = VerifyEmailBinding(
            view as ConstraintLayout,
            createPinBackArrow,
            enterEmailVerifyPinOtpViewId,
            resendCodeLayoutId,
            tvAppbarTitleNameId,
            tvCountDownTimerId,
            tvVerifyEmailResendBtnId,
            tvVerifyPinEmailContinueBtnId
        )
        // If the arguments bundle is missing, the first call throws, so neither field is assigned
        // and routePoint stays 0 and routeName stays "no".
        try {
            routePoint = requireArguments().getInt("routePoint")
            routeName = requireArguments().getString("routeName") ?: "no"
        }catch (e:IllegalStateException){
            Log.d("test_route" , "onCreateView: error while argument")
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        prefs = AppPreferences(view.context)

        if (routeName != "no"){
            binding.tvAppbarTitleNameId.text = routeName
        }else{
            binding.tvAppbarTitleNameId.text = resources.getString(R.string.create_pin)
        }

        // The flag is set before arriving here by CreatePinFragment's email continue; the observer
        // is tied to viewLifecycleOwner, so it is dropped when this view is destroyed.
        if(AppFlags.isTimerRunning) {
            Log.d("test_time", "CreatePinVerify showTimer called")
            showTimer()
            AppFlags.timerLiveData.observe(viewLifecycleOwner, TimerObserver(this@CreatePinVerifyEmailFragment, 9))
        }
        binding.createPinBackArrow.setOnSafeClickListener {
            val viewId: Int = binding.createPinBackArrow.id
            onClick(
                viewId
            )
        }
        binding.tvVerifyPinEmailContinueBtnId.setOnSafeClickListener {
            val viewId: Int = binding.tvVerifyPinEmailContinueBtnId.id
            onClick(viewId)
        }

        // Only the completion callback acts, and only when isComplete is true; text changes are
        // ignored.
        binding.enterEmailVerifyPinOtpViewId.setOtpListener(object : OtpInputListener {
            override fun onOtpChanged(otp: String) {}

            override fun onOtpComplete(isComplete: Boolean) {
                if (!isComplete) return

                // While the timer runs, completion only switches to the countdown layout;
                // otherwise it calls sendMyBroadCast on the code view.
                if (AppFlags.isTimerRunning) {
                    Log.d("test_time", "CreatePinVerify OnVarifyContinue state==>> path 1")
                    showTimer()
                    Toast.makeText(
                        requireContext(),
                        "Email verified successfully..!",
                        Toast.LENGTH_SHORT
                    ).show()

                } else {
                    Log.d("test_time", "CreatePinVerify OnVarifyContinue state==>> path 2")
                    Toast.makeText(
                        requireContext(),
                        "Email verified successfully..!",
                        Toast.LENGTH_SHORT
                    ).show()

                    binding.enterEmailVerifyPinOtpViewId.sendMyBroadCast()

                }

            }

        })

        binding.tvVerifyEmailResendBtnId.setOnSafeClickListener {
            val viewId: Int = binding.tvVerifyEmailResendBtnId.id
            onClick(viewId)
        }
    }

    private fun onClick(state: Int) {
        when (state) {
            binding.createPinBackArrow.id -> {
                if (routePoint == DEFAULT_ROUTE){
                    requireActivity().finish()
                }else {
                    c_2.b0(this@CreatePinVerifyEmailFragment).navigate(R.id.createPinFragment, null, null)
                }
            }

            // Resend first checks the stored email, then calls sendMyBroadCast and makes sure the
            // timer flag is set.
            binding.tvVerifyEmailResendBtnId.id -> {
                val isEnteredEmailCorrect = isEnteredEmailCorrect()

                if (isEnteredEmailCorrect) {

                    binding.enterEmailVerifyPinOtpViewId.sendMyBroadCast()
                    Toast.makeText(
                        requireContext(),
                        "Verification code sent successfully..!",
                        Toast.LENGTH_SHORT
                    ).show()
                    if (!AppFlags.isTimerRunning) {
                        AppFlags.isTimerRunning=true
                        Log.d("test_time", "Resent showTimer called")
                    }
                    val pinCreated = prefs.getBoolean("PrivateFolderPinCreated", false)

                    // Before any PIN exists, observers tied to this view's owner are removed and
                    // one TimerObserver is added, so repeated resends leave a single observer
                    // instead of stacking them.
                    if(!pinCreated) {
                        AppFlags.timerLiveData.removeObservers(viewLifecycleOwner)
                        AppFlags.timerLiveData.observe(viewLifecycleOwner, TimerObserver(this@CreatePinVerifyEmailFragment, 9))
                    }
                }

            }
            binding.tvVerifyPinEmailContinueBtnId.id -> {
                 // The whole text of the code view is compared as a string; when
                 // "PrivateFolderOtpSent" is unset, the comparison uses the default instead.
                 val typedOtp = binding.enterEmailVerifyPinOtpViewId.text.toString()
                 val otpSentByServer = prefs.getString("PrivateFolderOtpSent", "1234")

                if (otpSentByServer == typedOtp) {
                    val applicationId =
                        binding.resendCodeLayoutId.resources.getString(R.string.real_application_id)
                    // The first two flags make CreatePinFragment open its enter-PIN panel on its
                    // next launch.
                    prefs.putBoolean("PrivateFolderPinCreated", true)
                    prefs.putBoolean("PrivateFolderIsOtpVerified", true)
                    prefs.putString("PrivateFolderPrefName", applicationId)
                    Toast.makeText(
                        requireContext(),
                        getResources().getString(R.string.pin_created),
                        Toast.LENGTH_SHORT
                    ).show()

                    // Set before any navigation, so with routePoint 0 the screen stays put and the
                    // reset waits for a later onResume.
                    needsNavigationReset = true

                    if (routePoint != DEFAULT_ROUTE){
                        c_2.b0(this@CreatePinVerifyEmailFragment).navigate(R.id.action_createPinVerifyEmailFragment_to_privateFragment, null, null)
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getResources().getString(R.string.wrong_otp),
                        Toast.LENGTH_SHORT
                    ).show()
                    // A mismatch clears the code view so the user can type a new code.
                    binding.enterEmailVerifyPinOtpViewId.setText("")
                }
            }
        }
    }

    /**
     * Both values come from the same "PrivateFolderEmail" key, with defaults "" and "null". An
     * unset key gives "" and returns false, a stored "null" returns false, and any other stored
     * value equals itself and returns true.
     */
    private fun isEnteredEmailCorrect(): Boolean {
        val emailString: String = "${prefs.getString("PrivateFolderEmail", "")}"
        val lastFragmentEmail = prefs.getString("PrivateFolderEmail", "null")
        if (emailString.isEmpty() || emailString == "null" || emailString != lastFragmentEmail
        ) {
            Toast.makeText(
                requireContext(),
                "Invalid Email added..!",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }

        return true
    }

    /**
     * Hides the resend controls and shows the countdown text in their place; nothing in this
     * method reverses the swap.
     */
    private fun showTimer() {
        // switch the layout
        binding.resendCodeLayoutId.visibility = View.GONE
        binding.tvCountDownTimerId.visibility = View.VISIBLE

    }

    companion object {
        /**
         * The routePoint value that makes back finish the activity instead of returning to
         * createPinFragment.
         */
        const val DEFAULT_ROUTE = 0
    }
}
