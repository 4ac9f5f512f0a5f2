/*
 * Runs the private-folder PIN screen, which shows one of three panels (create PIN, enter PIN, or
 * confirm email). onViewCreated picks the panel from the "PrivateFolderPinCreated" and
 * "PrivateFolderIsOtpVerified" preferences. onCreateView inflates the layout, resolves each
 * required child into a CreatePinBinding and reads the optional "routePoint" argument. Every
 * button click is funnelled into the shared onClick dispatcher, keyed by view id. routePoint
 * decides, for both the back arrow and the system back button, whether the activity finishes or
 * the app navigates to settingFragment. The back callback is added in onResume and removed in
 * onPause, so it intercepts back only between those two calls.
 */
package com.example.newvideoplayer.ui.privateFolder

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.c_2
import com.example.newvideoplayer.ui.activities.MainActivity
import com.example.newvideoplayer.ui.privateFolder.otpView.OtpTextView
import com.video.musicplayer.videoplayer.player.R
import compat.ColorHelper
import compat.DrawableHelper
import databinding.CreatePinBinding
import extensions.setOnSafeClickListener
import listeners.OtpChangeListener
import utils.AppFlags
import utils.AppPreferences
import views.ViewLookup

class CreatePinFragment : Fragment() {
    lateinit var binding: CreatePinBinding
    lateinit var prefs: AppPreferences
   /**
    * Read from the "routePoint" argument; it stays 0 (DEFAULT_ROUTE) when no arguments were
    * supplied, and then back finishes the activity.
    */
   private var routePoint   = 0
    var count = 0

    /**
     * Kept so onPause can disable and detach the same instance that onResume registered.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun onPause() {
        super.onPause()
        // onResume adds a fresh callback on every resume with the activity as lifecycle owner, so
        // without this removal old callbacks would pile up on the activity's dispatcher.
        backCallback?.isEnabled = false
        backCallback?.remove()
    }



    override fun onResume() {
        super.onResume()

        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // routePoint 0 means there is no screen to return to, so the whole activity
                // closes; any other value goes back to settings.
                if (routePoint == DEFAULT_ROUTE){
                    requireActivity().finish()
                }else {
                    c_2.b0(this@CreatePinFragment).navigate(R.id.settingFragment, null, null)
                }
            }
        }
        // The activity, not the fragment's view, owns this registration, so it is detached only by
        // the removal in onPause or when the activity is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backCallback!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent, so the layout's root must itself be a ConstraintLayout for
        // the cast when the binding is built.
        val view = layoutInflater.inflate(R.layout.fragment_create_pin, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> bindView(id: Int): T =
            ViewLookup.findChildViewById(id, view) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val createPinBackArrow: ImageView = bindView(R.id.create_pin_back_arrow)
        val createPinEmailId: EditText = bindView(R.id.create_pin_email_id)
        val createPinLayoutId: ConstraintLayout = bindView(R.id.create_pin_layout_id)
        val createPinOtpViewId: OtpTextView = bindView(R.id.create_pin_otpView_id)
        val currentEmail: TextView = bindView(R.id.current_email)
        val enterEmailLayoutId: ConstraintLayout = bindView(R.id.enter_email_layout_id)
        val enterOtpLayoutId: ConstraintLayout = bindView(R.id.enter_otp_layout_id)
        val enterPinOtpViewId: OtpTextView = bindView(R.id.enter_pin_otpView_id)
        val textView10: TextView = bindView(R.id.textView10)
        val textView12: TextView = bindView(R.id.textView12)
        // These two lookups only check that the views exist; their results are not stored in the
        // binding.
        bindView<TextView>(R.id.textView13)
        bindView<TextView>(R.id.textView8)
        val textView9: TextView = bindView(R.id.textView9)
        val toolBarCreatePin: ConstraintLayout = bindView(R.id.tool_bar_create_pin)
        val tvAppbarTitleNameId: TextView = bindView(R.id.tv_appbar_title_name_id)
        val tvCreatePinContinueBtnId: TextView = bindView(R.id.tv_create_pin_continue_btn_id)
        val tvVerifyEnteredOtpContinueBtnId: TextView = bindView(R.id.tv_verify_entered_otp_continue_btn_id)
        val tvVerifyForgetPinBtnId: TextView = bindView(R.id.tv_verify_forget_pin_btn_id)
        val tvVerifyPinEmailContinueBtnId: TextView = bindView(R.id.tv_verify_pin_email_continue_btn_id)

        // Arguments are positional and must follow CreatePinBinding's constructor order.
        binding = CreatePinBinding(
            view as ConstraintLayout,
            createPinBackArrow,
            createPinEmailId,
            createPinLayoutId,
            createPinOtpViewId,
            currentEmail,
            enterEmailLayoutId,
            enterOtpLayoutId,
            enterPinOtpViewId,
            textView10,
            textView12,
            textView9,
            toolBarCreatePin,
            tvAppbarTitleNameId,
            tvCreatePinContinueBtnId,
            tvVerifyEnteredOtpContinueBtnId,
            tvVerifyForgetPinBtnId,
            tvVerifyPinEmailContinueBtnId
        )
        // requireArguments throws IllegalStateException when no bundle was passed, and the catch
        // leaves routePoint at 0; a bundle without the key also yields 0 from getInt.
        try {
         routePoint=   requireArguments().getInt("routePoint")
        }catch (e:IllegalStateException){
            Log.d("test_route" , "onCreateView: error while argument")
        }
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // prefs is lateinit and first set here, so onClick and isEnteredEmailCorrect must not run
        // before onViewCreated.
        prefs = AppPreferences(view.context)

        (activity as? MainActivity)?.let {
            // The bottom navigation is hidden only when the host is MainActivity; the safe cast
            // skips this for any other host.
            it.binding?.bottomNavigationView?.let { nav ->
                nav.visibility = View.GONE
            }
        }

        binding.createPinBackArrow.setOnSafeClickListener {
            if (routePoint == DEFAULT_ROUTE){
                requireActivity().finish()
            }else {
                c_2.b0(this@CreatePinFragment).navigate(R.id.settingFragment, null, null)
            }

        }

        // Three cases: PIN created and verified shows the enter-PIN panel, PIN created but not
        // verified shows a toast and the email panel, and no PIN shows the create panel.
        if (prefs.getBoolean("PrivateFolderPinCreated", false)) {
            val isOtpVerified: Boolean = prefs.getBoolean("PrivateFolderIsOtpVerified", false)
            if (isOtpVerified) {
                val title = resources.getString(R.string.private_folder)
                binding.tvAppbarTitleNameId.text = title
                binding.createPinLayoutId.visibility = View.GONE
                binding.enterOtpLayoutId.visibility = View.VISIBLE
                binding.enterEmailLayoutId.visibility = View.GONE
                binding.enterPinOtpViewId.requestFocusOtp()
                // The continue button is reset to the dim text color, the e7e7e7_corner background
                // and the unselected state each time this panel is shown.
                val btnTextNewColor = ColorHelper.getColor(resources, R.color.text_color_dim, null)
                binding.tvVerifyEnteredOtpContinueBtnId.setTextColor(btnTextNewColor)
                val btnBgNewColor =
                    DrawableHelper.getDrawable(resources, R.drawable.e7e7e7_corner, null)
                binding.tvVerifyEnteredOtpContinueBtnId.background = btnBgNewColor
                binding.tvVerifyEnteredOtpContinueBtnId.isSelected = false
                // OtpChangeListener receives this fragment and 0 here, while the create-PIN view
                // below passes 1.
                binding.enterPinOtpViewId.setOtpListener(OtpChangeListener(this@CreatePinFragment, 0))
                // Routing by the button's own id keeps all click handling in the single when block
                // of onClick.
                binding.tvVerifyEnteredOtpContinueBtnId.setOnSafeClickListener {
                    val viewId: Int = binding.tvVerifyEnteredOtpContinueBtnId.id
                    onClick(viewId)
                }
                binding.tvVerifyForgetPinBtnId.setOnSafeClickListener {
                    val viewId: Int = binding.tvVerifyForgetPinBtnId.id
                    onClick(viewId)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.email_not_verified),
                    Toast.LENGTH_SHORT
                ).show()
                showEmailEntryState()

            }
        } else {
            binding.createPinLayoutId.visibility = View.VISIBLE
            binding.enterOtpLayoutId.visibility = View.GONE
            binding.enterEmailLayoutId.visibility = View.GONE
            binding.createPinOtpViewId.setOtpListener(OtpChangeListener(this@CreatePinFragment, 1))
            binding.tvCreatePinContinueBtnId.setOnSafeClickListener {
                val viewId: Int = binding.tvCreatePinContinueBtnId.id
                onClick(
                    viewId
                )
            }


            // The keyboard opens after a 1000 ms delay and only if AppFlags.showKeyboard is set
            // and the fragment is still added, because requireContext would throw once the
            // fragment is detached.
            Handler(Looper.getMainLooper()).postDelayed({
                if (AppFlags.showKeyboard && isAdded) {
                    Log.d("test_facing", " last stack: ==> resume check 4 if not ")
                    binding.createPinOtpViewId.requestFocus()
                    val imm: InputMethodManager =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.createPinOtpViewId, InputMethodManager.SHOW_IMPLICIT)
                }
            }, 1000)

        }


    }

    /**
     * Matches the given view id against the four buttons and does nothing for any other id.
     */
    private fun onClick(state: Int) {

        when (state) {
            // Moves to the email panel; this branch does not read the digits typed into
            // createPinOtpViewId.
            binding.tvCreatePinContinueBtnId.id -> {
                showEmailEntryState()
            }

            binding.tvVerifyEnteredOtpContinueBtnId.id ->{
               c_2.b0(this@CreatePinFragment).navigate(R.id.mainFragment, null, null)

            }
            binding.tvVerifyForgetPinBtnId.id ->{
                // The "Forget pin" routeName becomes the verify screen's toolbar title.
                c_2.b0(this@CreatePinFragment).navigate(R.id.createPinVerifyEmailFragment,bundleOf("routeName" to "Forget pin"), null)
            }
            binding.tvVerifyPinEmailContinueBtnId.id ->{
                // On a matching email, AppFlags.isTimerRunning is set before navigating, so the
                // verify screen shows its countdown and starts observing the timer on arrival.
                val isEnteredEmailCorrect: Boolean = isEnteredEmailCorrect()
                if (isEnteredEmailCorrect) {
                    AppFlags.isTimerRunning = true
                    Log.d("test_time", "CreatePin onClick state==>> path 3")
                    Toast.makeText(requireContext(), "Verification code sent successfully..!", Toast.LENGTH_SHORT).show()

                    // direct move to verify fragment
                    c_2.b0(this@CreatePinFragment).navigate(R.id.createPinVerifyEmailFragment,bundleOf("routeName" to "Create pin" ), null)
                }
            }
        }
    }

    /**
     * Returns true only for a trimmed entry that is non-empty, is not "null", and equals the
     * stored "PrivateFolderEmail". With no email stored, the comparison is against "null": an
     * empty entry fails the first check, "null" fails the second, and any other text differs, so
     * every input is rejected.
     */
    private fun isEnteredEmailCorrect(): Boolean {
        val emailString: String = binding.createPinEmailId.text.toString().trim()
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
     * Used both by the create-PIN continue click and by the unverified-email branch; it
     * re-attaches the email continue listener on each call.
     */
    private fun showEmailEntryState() {
        binding.createPinLayoutId.visibility = View.GONE
        binding.enterEmailLayoutId.visibility = View.VISIBLE
        binding.enterOtpLayoutId.visibility = View.GONE
        binding.tvVerifyPinEmailContinueBtnId.setOnSafeClickListener {
            val viewId: Int = binding.tvVerifyPinEmailContinueBtnId.id
            onClick(viewId)
        }
    }

    companion object {
        /**
         * The routePoint value that makes back and the back arrow finish the activity instead of
         * navigating.
         */
        const val DEFAULT_ROUTE = 0
    }


}
