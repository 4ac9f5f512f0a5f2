/*
 * Runs the screen for resetting a PIN. onCreateView inflates the layout, finds each required child
 * view in a fixed order, throws a NullPointerException naming the first missing id, and wraps the
 * found views in a CreatePinBinding stored in binding. onViewCreated depends on that binding, so
 * view creation must finish first. It then creates the preference helper, shows the reset layout
 * and subscribes to a shared timer LiveData when AppFlags reports a running timer, dims the verify
 * button, and hands OTP input and three button clicks to listener objects that each receive this
 * fragment. A back-press callback is added on resume and removed on pause, so the fragment only
 * intercepts back while it is resumed.
 */
package com.example.newvideoplayer.ui.privateFolder

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.example.newvideoplayer.ui.privateFolder.otpView.OtpTextView
import com.video.musicplayer.videoplayer.player.R
import databinding.CreatePinBinding
import extensions.setSafeOnClickListener
import helpers.AppFlags
import helpers.AppPreferences
import listeners.ClickAction
import listeners.PinOtpListener
import observers.TimerObserver
import views.findChildViewById

/**
 * Holds no saved state of its own: every field is rebuilt from scratch in onCreateView,
 * onViewCreated or onResume.
 */
class ForgotPinFragment : Fragment() {

    /**
     * Assigned only at the end of onCreateView, and only once every lookup has succeeded.
     * showResendLayout and all setup in onViewCreated read it, so calling them before onCreateView
     * returns throws UninitializedPropertyAccessException. After the view is destroyed it still
     * points at the old views until the next onCreateView replaces it.
     */
    lateinit var binding: CreatePinBinding
    /**
     * Stays null until onViewCreated assigns it, and each new view gets a fresh AppPreferences
     * built from that view's context, so code reading it earlier must handle null.
     */
    var pinPreferences: AppPreferences? = null
    /**
     * Replaced with a new instance on every onResume rather than reused, which is why onPause has
     * to remove whichever instance is current.
     */
    lateinit var backCallback: OnBackPressedCallback
    /**
     * Both PIN strings start empty and are public and mutable, so code outside this class can read
     * and set them; nothing in this class changes them.
     */
    var newPin: String = ""
    var confirmPin: String = ""

    companion object {
        /**
         * Compile-time constant, reachable from other classes as ForgotPinFragment.DEFAULT_INT
         * without an instance.
         */
        const val DEFAULT_INT = 0
    }


    /**
     * Builds the binding by hand: each nested when looks up one id, and its null branch throws, so
     * the else branch at the bottom is reached only when all of the ids below are present. The
     * first missing id in this order is the one reported, and creation fails at once instead of
     * failing later on a null view. The inflater and container parameters go unused; the
     * fragment's own layoutInflater does the inflating.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The root is inflated detached, with no parent and attachToRoot false; the fragment
        // manager attaches the returned view to its container after this method returns.
        val view = layoutInflater.inflate(R.layout.fragment_forgot_pin, null, false)
        // The nullable cast only turns a missing view into null. If a view is found under this id
        // but is not a TextView, the cast throws ClassCastException instead of reaching the null
        // branch.
        when (val confirmPinId = findChildViewById(R.id.confirmPinId, view) as TextView?) {
            null -> {
                // getResourceName gives the full package:type/entry form, so for this id the
                // message reads "Missing required view with ID: " followed by the package, then
                // ":id/confirmPinId".
                val resourceName = view.resources.getResourceName(R.id.confirmPinId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            else ->
                when (val createPinBackArrow = findChildViewById(R.id.create_pin_back_arrow, view) as ImageView?) {
                    null -> {
                        val resourceName = view.resources.getResourceName(R.id.create_pin_back_arrow)
                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                    }
                    else ->
                        when (val enterNewOtpLayout = findChildViewById(R.id.enter_new_otp_layout_id, view) as ConstraintLayout?) {
                            null -> {
                                val resourceName = view.resources.getResourceName(R.id.enter_new_otp_layout_id)
                                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                            }
                            else ->
                                when (val enterNewPinConfirmOtpView = findChildViewById(R.id.enter_new_pin_confirm_otpView_id, view) as OtpTextView?) {
                                    null -> {
                                        val resourceName = view.resources.getResourceName(R.id.enter_new_pin_confirm_otpView_id)
                                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                    }
                                    else ->
                                        when (val enterNewPinOtpView = findChildViewById(R.id.enter_new_pin_otpView_id, view) as OtpTextView?) {
                                            null -> {
                                                val resourceName = view.resources.getResourceName(R.id.enter_new_pin_otpView_id)
                                                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                            }
                                            else ->
                                                when (val enterPinId = findChildViewById(R.id.enterPinId, view) as TextView?) {
                                                    null -> {
                                                        val resourceName = view.resources.getResourceName(R.id.enterPinId)
                                                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                                    }
                                                    else ->
                                                        when (val resendCodeLayout = findChildViewById(R.id.resend_code_layout_id, view) as ConstraintLayout?) {
                                                            null -> {
                                                                val resourceName = view.resources.getResourceName(R.id.resend_code_layout_id)
                                                                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                                            }
                                                            else ->
                                                                when (val resetOtpLayout = findChildViewById(R.id.reset_otp_layout_id, view) as ConstraintLayout?) {
                                                                    null -> {
                                                                        val resourceName = view.resources.getResourceName(R.id.reset_otp_layout_id)
                                                                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                                                    }
                                                                    else ->
                                                                        when (val resetPinOtpView = findChildViewById(R.id.reset_pin_otpView_id, view) as OtpTextView?) {
                                                                            null -> {
                                                                                val resourceName = view.resources.getResourceName(R.id.reset_pin_otpView_id)
                                                                                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                                                            }
                                                                            else ->
                                                                                when (val textView123 = findChildViewById(R.id.textView123, view) as TextView?) {
                                                                                    null -> {
                                                                                        val resourceName = view.resources.getResourceName(R.id.textView123)
                                                                                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                                                                    }
                                                                                    else ->
                                                                                        when (findChildViewById(R.id.textView124, view) as TextView?) {
                                                                                            null -> {
                                                                                                val resourceName = view.resources.getResourceName(R.id.textView124)
                                                                                                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                                                                            }
                                                                                            else ->
                                                                                                when (findChildViewById(R.id.textView133, view) as TextView?) {
                                                                                                    null -> {
                                                                                                        val resourceName = view.resources.getResourceName(R.id.textView133)
                                                                                                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                                                                                    }
                                                                                                    else ->
                                                                                                        when (val textView134 = findChildViewById(R.id.textView134, view) as TextView?) {
                                                                                                            null -> {
                                                                                                                val resourceName = view.resources.getResourceName(R.id.textView134)
                                                                                                                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                                                                                            }
                                                                                                            else ->
                                                                                                                when (val toolBarCreatePin = findChildViewById(R.id.tool_bar_create_pin, view) as ConstraintLayout?) {
                                                                                                                    null -> {
                                                                                                                        val resourceName = view.resources.getResourceName(R.id.tool_bar_create_pin)
                                                                                                                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                                                                                                    }
                                                                                                                    else ->
                                                                                                                        when (val tvAppbarTitleName = findChildViewById(R.id.tv_appbar_title_name_id, view) as TextView?) {
                                                                                                                            null -> {
                                                                                                                                val resourceName = view.resources.getResourceName(R.id.tv_appbar_title_name_id)
                                                                                                                                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                                                                                                            }
                                                                                                                            else ->
                                                                                                                                when (val tvConfirmContinueBtn = findChildViewById(R.id.tv_confirm_continue_btn_id, view) as TextView?) {
                                                                                                                                    null -> {
                                                                                                                                        val resourceName = view.resources.getResourceName(R.id.tv_confirm_continue_btn_id)
                                                                                                                                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                                                                                                                    }
                                                                                                                                    else ->
                                                                                                                                        when (val tvCountDownTimer = findChildViewById(R.id.tv_count_down_timer_id2, view) as TextView?) {
                                                                                                                                            null -> {
                                                                                                                                                val resourceName = view.resources.getResourceName(R.id.tv_count_down_timer_id2)
                                                                                                                                                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                                                                                                                            }
                                                                                                                                            else ->
                                                                                                                                                when (val tvVerifyEmailResendBtn = findChildViewById(R.id.tv_verify_email_resend_btn_id, view) as TextView?) {
                                                                                                                                                    null -> {
                                                                                                                                                        val resourceName = view.resources.getResourceName(R.id.tv_verify_email_resend_btn_id)
                                                                                                                                                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                                                                                                                                    }
                                                                                                                                                    else ->
                                                                                                                                                        when (val tvVerifyResetOtpContinueBtn = findChildViewById(R.id.tv_verify_reset_otp_continue_btn_id, view) as TextView?) {
                                                                                                                                                            null -> {
                                                                                                                                                                val resourceName = view.resources.getResourceName(R.id.tv_verify_reset_otp_continue_btn_id)
                                                                                                                                                                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                                                                                                                                            }
                                                                                                                                                            else -> {
                                                                                                                                                                // Arguments are positional, so this order must match
                                                                                                                                                                // CreatePinBinding's constructor exactly: the root
                                                                                                                                                                // first, then 17 views. Swapping two views of the
                                                                                                                                                                // same type would compile and silently wire them to
                                                                                                                                                                // the wrong fields. Casting the root to
                                                                                                                                                                // ConstraintLayout throws ClassCastException if the
                                                                                                                                                                // layout's top element is any other type.
                                                                                                                                                                binding = CreatePinBinding(
                                                                                                                                                                    view as ConstraintLayout,
                                                                                                                                                                    confirmPinId,
                                                                                                                                                                    createPinBackArrow,
                                                                                                                                                                    enterNewOtpLayout,
                                                                                                                                                                    enterNewPinConfirmOtpView,
                                                                                                                                                                    enterNewPinOtpView,
                                                                                                                                                                    enterPinId,
                                                                                                                                                                    resendCodeLayout,
                                                                                                                                                                    resetOtpLayout,
                                                                                                                                                                    resetPinOtpView,
                                                                                                                                                                    textView123,
                                                                                                                                                                    textView134,
                                                                                                                                                                    toolBarCreatePin,
                                                                                                                                                                    tvAppbarTitleName,
                                                                                                                                                                    tvConfirmContinueBtn,
                                                                                                                                                                    tvCountDownTimer,
                                                                                                                                                                    tvVerifyEmailResendBtn,
                                                                                                                                                                    tvVerifyResetOtpContinueBtn
                                                                                                                                                                )
                                                                                                                                                                // This is the only return. Every other branch
                                                                                                                                                                // throws, so the method never hands back a partially
                                                                                                                                                                // bound view.
                                                                                                                                                                return view
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                }
                                                                                                                                        }
                                                                                                                                }
                                                                                                                        }
                                                                                                                }
                                                                                                        }
                                                                                                }
                                                                                        }
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }
    }


    /**
     * Hides resendCodeLayout and shows resetOtpLayout. GONE also removes the hidden layout's
     * space, so the remaining views reflow. The method is public, so code holding this fragment
     * can call it too, but only after binding is set.
     */
    fun showResendLayout() {
        binding.resendCodeLayout.visibility = View.GONE
        binding.resetOtpLayout.visibility = View.VISIBLE
    }


    /**
     * A new callback is created on each resume, enabled from the start. It is registered with the
     * activity as its lifecycle owner, so it would outlive this fragment's visible phase unless
     * onPause removed it. The dispatcher tries the most recently added enabled callback first, so
     * while resumed this one takes priority over callbacks added earlier.
     */
    override fun onResume() {
        super.onResume()
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Pops the top entry of the parent manager's back stack. The pop is queued and not
                // run immediately; with an empty back stack nothing is popped, and the back press
                // is still consumed.
                parentFragmentManager.popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backCallback)
    }

    override fun onPause() {
        super.onPause()

        // onResume may not have run yet, so the callback can still be unset
        if (::backCallback.isInitialized) {
            // Disabling first stops the callback from handling a press in the meantime. Removing
            // it detaches it from the dispatcher, so the callback made on the next resume does not
            // stack on top of this one.
            backCallback.isEnabled = false
            backCallback.remove()
        }
    }


    /**
     * Runs after onCreateView has returned the view, so binding is already set for every line
     * below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val context = view.context

        // Built from the view's context, so the helper is tied to the same activity as the view.
        pinPreferences = AppPreferences(context)

        // AppFlags is shared, process-wide state, so a timer started elsewhere still switches this
        // screen to the reset layout. When the flag is false, both layouts keep the visibility
        // declared in the layout file.
        if (AppFlags.isTimerRunning) {

            Log.d("test_time", "showTimer called")
            showResendLayout()

            // Observing with viewLifecycleOwner ends delivery when this view is destroyed, and the
            // observer is added again on the next onViewCreated, so recreated views do not pile up
            // observers. If the LiveData already holds a value, it is delivered as soon as the
            // view's lifecycle reaches STARTED. The observer gets this fragment and the number 10.
            AppFlags.timerLiveData.observe(viewLifecycleOwner, TimerObserver(this, 10))
        }

        val res = resources

        // Puts the verify button in its dimmed starting look before any code is typed: dim text
        // color, e7e7e7_corner background, and not selected. Colors and drawables are resolved
        // with a null theme, so theme attributes inside them are not applied.
        binding.tvVerifyResetOtpContinueBtnId.setTextColor(ResourcesCompat.getColor(res, R.color.text_color_dim, null))
        binding.tvVerifyResetOtpContinueBtnId.background =
            ResourcesCompat.getDrawable(res, R.drawable.e7e7e7_corner, null)
        binding.tvVerifyResetOtpContinueBtnId.isSelected = false

        // Events from the reset-code input go to a PinOtpListener that holds this fragment and the
        // number 2; what it does with the entered code is decided in that class.
        binding.resetPinOtpView.setOtpListener(PinOtpListener(this@ForgotPinFragment, 2))

        // The three clickable views share one ClickAction class and differ only in the integer
        // they pass: 1 for verify, 2 for resend and 3 for the back arrow. Which work each integer
        // triggers is decided inside ClickAction. The arrow's handler is separate from the system
        // back callback registered in onResume.
        binding.tvVerifyResetOtpContinueBtnId.setSafeOnClickListener(action = ClickAction(this@ForgotPinFragment, 1))

        binding.tvVerifyEmailResendBtnId.setSafeOnClickListener(action = ClickAction(this@ForgotPinFragment, 2))

        binding.createPinBackArrow.setSafeOnClickListener(action = ClickAction(this@ForgotPinFragment, 3))

    }

}
