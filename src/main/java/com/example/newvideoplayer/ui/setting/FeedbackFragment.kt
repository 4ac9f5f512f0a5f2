/*
 * Shows a feedback form made of topic chips, a text field and a submit button, and gives each chip
 * its own checked look. onCreateView looks up each required view, fails fast on any that is
 * missing, and packs them into a FeedbackBinding that every later step reads through. It then
 * wires the chip listeners, the debounced back arrow and submit clicks, and a system Back
 * callback. That callback is registered against the activity and must be removed in onDestroyView.
 * onResume and onPause switch the window's soft-input mode while the screen is in front.
 */
package com.example.newvideoplayer.ui.setting

import a8.setDebouncedClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.newvideoplayer.ui.activities.MainActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.video.musicplayer.videoplayer.player.R
import z4.FeedbackBinding

/**
 * Feedback form with one chip per topic, a free-text field and a submit button. Each chip's look
 * follows its own checked state. The back arrow leaves the screen through the NavController, and
 * submit through the activity's fragment manager.
 */
class FeedbackFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, so every listener here only runs after that
     * assignment.
     */
    lateinit var binding: FeedbackBinding
    /**
     * Created in onCreateView and removed in onDestroyView; the isInitialized check there covers
     * an onCreateView that threw on a missing view before reaching the assignment.
     */
    lateinit var callback: OnBackPressedCallback

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * The root returned here must be a ConstraintLayout, because it is cast before being stored in
     * the binding, and any other root type throws ClassCastException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager attaches the view itself.
        val view = inflater.inflate(R.layout.fragment_feedback, container, false)

        // Binding: every view below is required, a missing one fails with its resource name
        val appNotRespondingChip = view.findViewById<Chip>(R.id.app_not_responding_chip)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.app_not_responding_chip))
        val cardView = view.findViewById<CardView>(R.id.cardView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cardView))
        val chipGroup = view.findViewById<ChipGroup>(R.id.chipGroup)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.chipGroup))
        val crashChip = view.findViewById<Chip>(R.id.crash_chip)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.crash_chip))
        val dontKnowHowToUseChip = view.findViewById<Chip>(R.id.don_t_know_how_to_use_chip)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.don_t_know_how_to_use_chip))
        val feedbackBackArrow = view.findViewById<ImageView>(R.id.feedback_back_arrow)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.feedback_back_arrow))
        val feedbackTv = view.findViewById<EditText>(R.id.feedback_tv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.feedback_tv))
        val noTranslationChip = view.findViewById<Chip>(R.id.no_translation_chip)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.no_translation_chip))
        val othersChip = view.findViewById<Chip>(R.id.others_chip)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.others_chip))
        val premiumNotWorkingChip = view.findViewById<Chip>(R.id.premium_not_working_chip)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.premium_not_working_chip))
        val submitFeedbackBtn = view.findViewById<MaterialButton>(R.id.submit_feedback_btn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.submit_feedback_btn))
        val suggestionsChip = view.findViewById<Chip>(R.id.suggestions_chip)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.suggestions_chip))
        // The result is discarded: this lookup only checks that the view exists and is not kept in
        // the binding.
        view.findViewById<TextView>(R.id.textView35)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView35))
        // Presence check only, like textView35 above.
        view.findViewById<TextView>(R.id.textView36)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView36))
        val tooMuchAdsChip = view.findViewById<Chip>(R.id.too_much_ads_chip)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.too_much_ads_chip))
        val toolBarFeedback = view.findViewById<ConstraintLayout>(R.id.tool_bar_feedback)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tool_bar_feedback))
        // Presence check only; the title view is not part of the binding.
        view.findViewById<TextView>(R.id.tv_appbar_title_name_id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_appbar_title_name_id))

        // The casted root and the inflated view are the same object, so rootView is what
        // onCreateView returns.
        binding = FeedbackBinding(
            btnFeedbackChipAppNotResponding = appNotRespondingChip,
            cardView = cardView,
            chipGroup = chipGroup,
            btnFeedbackChipCrash = crashChip,
            btnFeedbackChipCantUse = dontKnowHowToUseChip,
            btnFeedbackBackArrow = feedbackBackArrow,
            feedbackTv = feedbackTv,
            btnFeedbackChipNoTranslation = noTranslationChip,
            btnFeedbackChipOthers = othersChip,
            btnFeedbackChipPremiumNotWorking = premiumNotWorkingChip,
            btnSubmit = submitFeedbackBtn,
            btnFeedbackChipSuggestion = suggestionsChip,
            btnFeedbackChipTooMuchAds = tooMuchAdsChip,
            rootView = view as ConstraintLayout,
            toolbar = toolBarFeedback,
        )
        (activity as? MainActivity)?.logScreenView("feedback_fragment_screen")
        // The arrow pops the NavController, the same way system Back, handled below, does.
        setDebouncedClickListener(binding.btnFeedbackBackArrow) {
            findNavController().popBackStack()
        }

        // The listener fires only on a change of checked state, so a chip's first look comes from
        // the layout until it is toggled. For example, checking then unchecking it ends with a
        // null background and the regular chip text color.
        binding.btnFeedbackChipAppNotResponding.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The border drawable plus white text marks the checked state.
                binding.btnFeedbackChipAppNotResponding.background = requireContext().getDrawable(R.drawable.border_background)
                binding.btnFeedbackChipAppNotResponding.setTextColor(getColor(requireContext(), R.color.white))
            } else {
                // A null background removes the chip's background entirely rather than restoring a
                // stored one.
                binding.btnFeedbackChipAppNotResponding.background = null
                binding.btnFeedbackChipAppNotResponding.setTextColor(getColor(requireContext(), R.color.feedback_screen_chip_text_color))
            }
        }
        // Same checked and unchecked styling as the first chip; each of the eight chip listeners
        // restyles only its own chip.
        binding.btnFeedbackChipCrash.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnFeedbackChipCrash.background = requireContext().getDrawable(R.drawable.border_background)
                binding.btnFeedbackChipCrash.setTextColor(getColor(requireContext(), R.color.white))
            } else {
                binding.btnFeedbackChipCrash.background = null
                binding.btnFeedbackChipCrash.setTextColor(getColor(requireContext(), R.color.feedback_screen_chip_text_color))
            }
        }
        // The same pattern for the can't-use chip: border and white text when checked, no
        // background and chip text color when not.
        binding.btnFeedbackChipCantUse.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnFeedbackChipCantUse.background = requireContext().getDrawable(R.drawable.border_background)
                binding.btnFeedbackChipCantUse.setTextColor(getColor(requireContext(), R.color.white))
            } else {
                binding.btnFeedbackChipCantUse.background = null
                binding.btnFeedbackChipCantUse.setTextColor(getColor(requireContext(), R.color.feedback_screen_chip_text_color))
            }
        }
        // No-translation chip, styled the same way.
        binding.btnFeedbackChipNoTranslation.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnFeedbackChipNoTranslation.background = requireContext().getDrawable(R.drawable.border_background)
                binding.btnFeedbackChipNoTranslation.setTextColor(getColor(requireContext(), R.color.white))
            } else {
                binding.btnFeedbackChipNoTranslation.background = null
                binding.btnFeedbackChipNoTranslation.setTextColor(getColor(requireContext(), R.color.feedback_screen_chip_text_color))
            }
        }
        // Others chip, styled the same way.
        binding.btnFeedbackChipOthers.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnFeedbackChipOthers.background = requireContext().getDrawable(R.drawable.border_background)
                binding.btnFeedbackChipOthers.setTextColor(getColor(requireContext(), R.color.white))
            } else {
                binding.btnFeedbackChipOthers.background = null
                binding.btnFeedbackChipOthers.setTextColor(getColor(requireContext(), R.color.feedback_screen_chip_text_color))
            }
        }
        // Premium chip, styled the same way.
        binding.btnFeedbackChipPremiumNotWorking.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnFeedbackChipPremiumNotWorking.background = requireContext().getDrawable(R.drawable.border_background)
                binding.btnFeedbackChipPremiumNotWorking.setTextColor(getColor(requireContext(), R.color.white))
            } else {
                binding.btnFeedbackChipPremiumNotWorking.background = null
                binding.btnFeedbackChipPremiumNotWorking.setTextColor(getColor(requireContext(), R.color.feedback_screen_chip_text_color))
            }
        }
        // Suggestions chip, styled the same way.
        binding.btnFeedbackChipSuggestion.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnFeedbackChipSuggestion.background = requireContext().getDrawable(R.drawable.border_background)
                binding.btnFeedbackChipSuggestion.setTextColor(getColor(requireContext(), R.color.white))
            } else {
                binding.btnFeedbackChipSuggestion.background = null
                binding.btnFeedbackChipSuggestion.setTextColor(getColor(requireContext(), R.color.feedback_screen_chip_text_color))
            }
        }
        // Too-many-ads chip, the last of the eight, styled the same way.
        binding.btnFeedbackChipTooMuchAds.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnFeedbackChipTooMuchAds.background = requireContext().getDrawable(R.drawable.border_background)
                binding.btnFeedbackChipTooMuchAds.setTextColor(getColor(requireContext(), R.color.white))
            } else {
                binding.btnFeedbackChipTooMuchAds.background = null
                binding.btnFeedbackChipTooMuchAds.setTextColor(getColor(requireContext(), R.color.feedback_screen_chip_text_color))
            }
        }

        // Submit leaves the screen through the activity's fragment manager.
        setDebouncedClickListener(binding.btnSubmit) {
            // Null-safe: if the fragment is no longer attached to an activity, the click does
            // nothing.
            activity?.supportFragmentManager?.popBackStack()
        }

        // Enabled from the start. The dispatcher calls the most recently added enabled callback
        // first, so while this one is registered it takes Back before earlier ones.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        // The owner is the activity, not the view, so the callback outlives this view unless
        // onDestroyView removes it. Without that removal, each new onCreateView would stack
        // another callback.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), callback)
        return binding.rootView
    }

    /**
     * Disables and removes the Back callback so a later Back press does not reach a fragment whose
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
    }

    /**
     * Sets ADJUST_NOTHING whatever the mode was before onResume changed it.
     */
    override fun onPause() {
        super.onPause()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onResume() {
        super.onResume()
        // ADJUST_RESIZE lets the keyboard shrink the window while the form is in front, so the
        // text field can stay on screen.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        (activity as? MainActivity)?.logFirebaseEvent("on_resume_feedback_frag")
    }
}
