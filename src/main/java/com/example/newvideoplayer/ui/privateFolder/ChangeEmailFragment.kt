/*
 * Shows the email the private folder is currently tied to and lets the user continue to the screen
 * for entering a new one. onCreateView inflates the layout and checks its required children one at
 * a time. It builds a FragmentChangeEmailBinding that onViewCreated then uses, so that lookup must
 * succeed before any listener is wired. When AppFlags.timerEnabled is set, the continue button is
 * made unclickable and the shared AppFlags.timerData LiveData drives the countdown text until it
 * reaches 300. At that point a blocked flag is saved in AppPreferences.
 */
package com.example.newvideoplayer.ui.privateFolder

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import extensions.setDebounceClickListener
import com.video.musicplayer.videoplayer.player.R
import settings.AppFlags
import settings.AppPreferences
import databinding.FragmentChangeEmailBinding
import views.ViewLookup

class ChangeEmailFragment : Fragment() {

    /**
     * Assigned only inside onCreateView after every required view is found; because it is
     * lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentChangeEmailBinding
    /**
     * Created in onViewCreated from the view's context, so it is null before that callback runs.
     */
    var sharedPrefs : AppPreferences? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_change_email, null, false)

        // Bind the required child views; the first one missing is reported by its resource name
        var missingId = R.id.create_pin_back_arrow
        // Each missingId assignment records the view about to be looked up, and a null lookup
        // leaves the run block through return@run with that id still stored. For example, if
        // textView10 is absent, missingId is R.id.textView10 and the exception below names that
        // resource.
        run {
            val createPinBackArrow =
                ViewLookup.findChildViewById(R.id.create_pin_back_arrow, view) as ImageView? ?: return@run
            missingId = R.id.create_pin_email_id
            val createPinEmailId =
                ViewLookup.findChildViewById(R.id.create_pin_email_id, view) as EditText? ?: return@run
            missingId = R.id.current_email
            val currentEmail =
                ViewLookup.findChildViewById(R.id.current_email, view) as TextView? ?: return@run
            missingId = R.id.enter_email_layout_id
            val enterEmailLayoutId =
                ViewLookup.findChildViewById(R.id.enter_email_layout_id, view) as ConstraintLayout? ?: return@run
            missingId = R.id.textView10
            // The title, toolbar and this text view are only checked for presence and are not kept
            // in the binding.
            ViewLookup.findChildViewById(R.id.textView10, view) as TextView? ?: return@run
            missingId = R.id.tool_bar_create_pin
            ViewLookup.findChildViewById(R.id.tool_bar_create_pin, view) as ConstraintLayout? ?: return@run
            missingId = R.id.tv_appbar_title_name_id
            ViewLookup.findChildViewById(R.id.tv_appbar_title_name_id, view) as TextView? ?: return@run
            missingId = R.id.tv_count_down_timer_id5
            val tvCountDownTimerId5 =
                ViewLookup.findChildViewById(R.id.tv_count_down_timer_id5, view) as TextView? ?: return@run
            missingId = R.id.tv_verify_pin_email_continue_btn_id
            val tvVerifyPinEmailContinueBtnId =
                ViewLookup.findChildViewById(R.id.tv_verify_pin_email_continue_btn_id, view) as TextView?
                    ?: return@run

            // The layout's root must be a ConstraintLayout; otherwise this cast throws
            // ClassCastException.
            val root = view as ConstraintLayout
            binding = FragmentChangeEmailBinding(
                root,
                createPinBackArrow,
                createPinEmailId,
                currentEmail,
                enterEmailLayoutId,
                tvCountDownTimerId5,
                tvVerifyPinEmailContinueBtnId
            )
            return root
        }

        // Reached only when some lookup returned null, so missingId holds the id of the first
        // absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Initialize shared preferences
        sharedPrefs = AppPreferences(view.context)

        // Appends the saved email after the label's existing text, separated by one space.
        binding.currentEmail.text =
            "${binding.currentEmail.text} ${sharedPrefs?.getString("PrivateFolderSavedEmail")}"

        binding.createPinBackArrow.setDebounceClickListener {
            findNavController().popBackStack()
        }

        binding.enterEmailLayoutId.visibility = View.VISIBLE

        binding.tvVerifyPinEmailContinueBtnId.setDebounceClickListener {
            findNavController().navigate(R.id.action_changeEmailFragment_to_enterEmailFragment)
        }

        // Observe the LiveData from AppFlags
        if (AppFlags.timerEnabled) {
            Log.d("test_time", "Session showTimer called")
            // Disables the continue button before observing, so it stays unclickable while the
            // countdown runs.
            showTimer()

            // Bound to viewLifecycleOwner, so updates stop when this fragment's view is destroyed.
            AppFlags.timerData.observe(viewLifecycleOwner, Observer { timerData ->
                if (timerData != null) {
                    // Format the elapsed time
                    val formattedTime = AppFlags.formatDuration(timerData)

                    // Update the UI on the main thread
                    binding.tvCountDownTimerId5?.text = formattedTime.toString()

                    // At 300 or more, the folder is marked blocked in preferences and the label is
                    // pinned to 00:00 instead of the formatted value. A value of 299 still shows
                    // the formatted time.
                    if (timerData >= 300) {
                        sharedPrefs?.saveBoolean(Constants.KEY_FOLDER_IS_BLOCKED, true)
                        binding.tvCountDownTimerId5.text = "00:00"
                        binding.tvVerifyPinEmailContinueBtnId.isClickable = false
                    }
                }
            })

        }
    }

    /**
     * Shows the countdown label and blocks the continue button; it is called only when
     * AppFlags.timerEnabled is true.
     */
    fun showTimer() {
        binding.tvCountDownTimerId5.visibility = View.VISIBLE
        binding.tvVerifyPinEmailContinueBtnId.isClickable = false
    }

}
