/*
 * Lets the user confirm the current private-folder PIN before moving on to create a new one, or go
 * to the forget-PIN screen instead. onCreateView finds the required children, failing with the
 * first missing id, and builds a SearchFragmentBinding that onViewCreated uses to set up the
 * screen from two preference flags. With a PIN created and the OTP verified, the entry layout is
 * shown and the continue button compares the typed code with the stored PIN. When
 * AppFlags.timerEnabled is set, the shared timerData LiveData feeds a countdown and pops the
 * screen once it reaches 300. onResume adds a back-press callback and onPause removes it.
 */
package com.example.newvideoplayer.ui.privateFolder

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import extensions.setDebounceClickListener
import com.example.newvideoplayer.ui.activities.MainActivity
import com.example.newvideoplayer.ui.privateFolder.otpView.OTPListener
import com.example.newvideoplayer.ui.privateFolder.otpView.OtpTextView
import com.video.musicplayer.videoplayer.player.R
import settings.AppFlags
import settings.AppPreferences
import databinding.SearchFragmentBinding
import views.ViewLookup

class ChangePinFragment : Fragment() {

    /**
     * Assigned in onCreateView only when all required views exist; every handler set up in
     * onViewCreated reads it.
     */
    lateinit var binding: SearchFragmentBinding
    /**
     * Set at the start of onViewCreated; the later !! access in the continue handler relies on
     * that assignment having happened.
     */
    var sharedPrefs : AppPreferences? = null
    var pinStep = 0
    /**
     * Replaced with a new instance on every onResume and removed on every onPause, so at most one
     * registration from this fragment is active at a time.
     */
    lateinit var callback: OnBackPressedCallback

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_change_pin, null, false)

        // Bind the required child views; the first one missing is reported by its resource name
        var missingId = R.id.create_pin_back_arrow
        // Each step stores the id it is about to look up in missingId before the lookup. A null
        // result jumps out with return@run, so the throw below names that id.
        run {
            val createPinBackArrow =
                ViewLookup.findChildViewById(R.id.create_pin_back_arrow, view) as ImageView? ?: return@run
            missingId = R.id.create_pin_layout_id
            val createPinLayoutId =
                ViewLookup.findChildViewById(R.id.create_pin_layout_id, view) as ConstraintLayout? ?: return@run
            missingId = R.id.create_pin_otpView_id
            val createPinOtpViewId =
                ViewLookup.findChildViewById(R.id.create_pin_otpView_id, view) as OtpTextView? ?: return@run
            missingId = R.id.enter_otp_layout_id
            val enterOtpLayoutId =
                ViewLookup.findChildViewById(R.id.enter_otp_layout_id, view) as ConstraintLayout? ?: return@run
            missingId = R.id.enter_pin_otpView_id
            val enterPinOtpViewId =
                ViewLookup.findChildViewById(R.id.enter_pin_otpView_id, view) as OtpTextView? ?: return@run
            missingId = R.id.textView12
            // textView12 is only checked for presence and is not passed to the binding.
            ViewLookup.findChildViewById(R.id.textView12, view) as TextView? ?: return@run
            missingId = R.id.textView13
            val textView13 =
                ViewLookup.findChildViewById(R.id.textView13, view) as TextView? ?: return@run
            missingId = R.id.textView8
            val textView8 =
                ViewLookup.findChildViewById(R.id.textView8, view) as TextView? ?: return@run
            missingId = R.id.textView9
            val textView9 =
                ViewLookup.findChildViewById(R.id.textView9, view) as TextView? ?: return@run
            missingId = R.id.tool_bar_create_pin
            val toolBarCreatePin =
                ViewLookup.findChildViewById(R.id.tool_bar_create_pin, view) as ConstraintLayout? ?: return@run
            missingId = R.id.tv_appbar_title_name_id
            val tvAppbarTitleNameId =
                ViewLookup.findChildViewById(R.id.tv_appbar_title_name_id, view) as TextView? ?: return@run
            missingId = R.id.tv_count_down_timer_id4
            val tvCountDownTimerId4 =
                ViewLookup.findChildViewById(R.id.tv_count_down_timer_id4, view) as TextView? ?: return@run
            missingId = R.id.tv_create_pin_continue_btn_id
            val tvCreatePinContinueBtnId =
                ViewLookup.findChildViewById(R.id.tv_create_pin_continue_btn_id, view) as TextView? ?: return@run
            missingId = R.id.tv_verify_entered_otp_continue_btn_id
            val tvVerifyEnteredOtpContinueBtnId =
                ViewLookup.findChildViewById(R.id.tv_verify_entered_otp_continue_btn_id, view) as TextView?
                    ?: return@run
            missingId = R.id.tv_verify_forget_pin_btn_id
            val tvVerifyForgetPinBtnId =
                ViewLookup.findChildViewById(R.id.tv_verify_forget_pin_btn_id, view) as TextView? ?: return@run

            // Fails with ClassCastException if the inflated root is not a ConstraintLayout.
            val root = view as ConstraintLayout
            binding = SearchFragmentBinding(
                root,
                createPinBackArrow,
                createPinLayoutId,
                createPinOtpViewId,
                enterOtpLayoutId,
                enterPinOtpViewId,
                textView13,
                textView8,
                textView9,
                toolBarCreatePin,
                tvAppbarTitleNameId,
                tvCountDownTimerId4,
                tvCreatePinContinueBtnId,
                tvVerifyEnteredOtpContinueBtnId,
                tvVerifyForgetPinBtnId
            )
            return root
        }

        // Reached only after a failed lookup, with missingId pointing at the first absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Initialize shared preferences
        sharedPrefs = AppPreferences(view.context)

        val activity = this.activity
        // Hides the bottom navigation bar only when the host is MainActivity; other hosts are left
        // untouched.
        if (activity is MainActivity) {
            activity.binding?.bottomNavigationView?.visibility = View.GONE
        }

        if (AppFlags.timerEnabled) {
            Log.d("test_time", "showTimer called")

            // While the timer runs, the forget-PIN button is hidden and the countdown label is
            // shown in its place.
            binding.tvVerifyForgetPinBtnId.visibility = View.GONE
            binding.tvCountDownTimerId4.visibility = View.VISIBLE

            // Observe the LiveData from AppFlags
            AppFlags.timerData.observe(viewLifecycleOwner, Observer { timerData ->
                if (timerData != null) {
                    // Format the elapsed time
                    val formattedTime = AppFlags.formatDuration(timerData)

                    // Update the UI on the main thread
                    binding.tvCountDownTimerId4.text = formattedTime.toString()

                    // Once timerData reaches 300, the label is set to 00:00 and this screen is
                    // popped, so the user cannot finish entering a PIN. Below 300, only the
                    // formatted text changes.
                    if (timerData >= 300) {
                        binding.tvCountDownTimerId4.text = "00:00"
                        findNavController().popBackStack()
                    }
                }
            })

            binding.tvVerifyForgetPinBtnId.visibility = View.GONE

        }

        binding.createPinBackArrow.setDebounceClickListener {
            findNavController().popBackStack()
        }

        // Both flags default to false when absent. If no PIN was created, none of the branches
        // below run and the layout keeps its inflated visibility.
        val isPinCreated = sharedPrefs?.getBoolean("PrivateFolderPinCreated", false) ?: false

        if (isPinCreated) {
            val isOtpVerified = sharedPrefs?.getBoolean("PrivateFolderIsOtpVerified", false) ?: false
            // Only with a verified OTP does the screen switch from the create layout to the
            // enter-PIN layout.
            if (isOtpVerified) {
                binding.tvAppbarTitleNameId.setText(resources.getString(R.string.title_change_pin))
                binding.createPinLayoutId.visibility = View.GONE
                binding.enterOtpLayoutId.visibility = View.VISIBLE

                // The continue button starts with the dim color, the gray background and the
                // unselected state. It switches to the white, purple, selected style on the first
                // interaction with the code view.
                binding.tvVerifyEnteredOtpContinueBtnId.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.text_color_dim, null)
                )

                binding.tvVerifyEnteredOtpContinueBtnId.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.e7e7e7_corner, null)

                binding.tvVerifyEnteredOtpContinueBtnId.isSelected = false

                binding.enterPinOtpViewId.otpListener = object : OTPListener {
                    override fun onInteractionListener() {
                        binding.tvVerifyEnteredOtpContinueBtnId.setTextColor(
                            ResourcesCompat.getColor(resources, R.color.white, null)
                        )

                        binding.tvVerifyEnteredOtpContinueBtnId.background =
                            ResourcesCompat.getDrawable(resources, R.drawable.purple_corner, null)

                        binding.tvVerifyEnteredOtpContinueBtnId.isSelected = true
                    }

                    // Completing the code does nothing here; the comparison happens only when
                    // continue is pressed.
                    override fun onOTPComplete(otp: String) { }
                }

                binding.tvVerifyEnteredOtpContinueBtnId.setDebounceClickListener {
                    // Compares the typed code with the PIN stored under Constants.KEY_STORED_PIN.
                    // Any mismatch shows the wrong-pin toast, and only an exact match navigates to
                    // the create-PIN screen.
                    val savedPin = sharedPrefs!!.getString(Constants.KEY_STORED_PIN)
                    val enteredPin = binding.enterPinOtpViewId.otp

                    if (enteredPin != savedPin) {
                        Toast.makeText(context, "Wrong pin code", Toast.LENGTH_SHORT).show()
                    } else {
                        findNavController().navigate(R.id.action_changePinFragment_to_createPinFragment)
                    }
                }

                binding.tvVerifyForgetPinBtnId.setDebounceClickListener {
                    findNavController().navigate(R.id.action_changePinFragment_to_forgetPinFragment)
                }
            }

            else {
                // With a PIN created but the OTP not verified, the user only gets this toast and
                // the create layout is left as inflated.
                Toast.makeText(requireContext(), resources.getString(R.string.email_not_verified), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Disable and remove the back callback when leaving this fragment

        if (::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
    }

    override fun onResume() {
        super.onResume()

        // Create a new OnBackPressedCallback for this fragment
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        // Register the callback with the activity's lifecycle
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            callback
        )
    }
}
