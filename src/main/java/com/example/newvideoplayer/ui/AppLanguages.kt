/*
 * Shows a language picker whose radio buttons reflect the locale code saved under
 * "NewVideoPlayerLocale". onCreateView inflates the layout, checks that every view exists, builds
 * the binding and registers a back-press callback. onViewCreated then hides the bottom navigation,
 * fills in a default code, checks the matching button and routes the back-arrow and tick-button
 * clicks to LanguageClickHandler. The binding must be assigned in onCreateView before
 * onViewCreated reads it. Analytics and preference work run only when the host is a MainActivity.
 */
package com.example.newvideoplayer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import bindings.AppLanguagesBinding
import com.example.newvideoplayer.ui.activities.MainActivity
import com.video.musicplayer.videoplayer.player.R
import extensions.setDebouncedClickListener
import handlers.LanguageClickHandler
import prefs.AppPreferences

class AppLanguages : Fragment() {
    /**
     * Assigned once per view in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AppLanguagesBinding
    /**
     * Stays uninitialized if onCreateView throws before reaching its assignment, so onDestroyView
     * checks it first.
     */
    lateinit var backPressCallback: OnBackPressedCallback

    /**
     * Set only in onViewCreated and only when the host is a MainActivity; otherwise it stays null.
     */
    var preferences: AppPreferences? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with a null parent, so the layout's root layout params are not resolved against
        // a container.
        val rootview = layoutInflater.inflate(R.layout.fragment_app_languages, null, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            rootview.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootview.resources.getResourceName(id)
                )

        val arabic = requireChild<RadioButton>(R.id.arabic)
        val bengali = requireChild<RadioButton>(R.id.bengali)
        val chinese = requireChild<RadioButton>(R.id.chinese)
        val dutch = requireChild<RadioButton>(R.id.dutch)
        val english = requireChild<RadioButton>(R.id.english)
        val french = requireChild<RadioButton>(R.id.french)
        val german = requireChild<RadioButton>(R.id.german)
        val hindi = requireChild<RadioButton>(R.id.hindi)
        val indonesian = requireChild<RadioButton>(R.id.indonesian)
        val italian = requireChild<RadioButton>(R.id.italian)
        val ivLanguageTickBtn = requireChild<ImageView>(R.id.iv_language_tick_btn)
        val japanese = requireChild<RadioButton>(R.id.japanese)
        val korean = requireChild<RadioButton>(R.id.korean)
        val languageRadioGroup = requireChild<RadioGroup>(R.id.language_radio_group)
        val languagesBackArrow = requireChild<ImageView>(R.id.languages_back_arrow)
        val malay = requireChild<RadioButton>(R.id.malay)
        val persian = requireChild<RadioButton>(R.id.persian)
        val polish = requireChild<RadioButton>(R.id.polish)
        val portuguese = requireChild<RadioButton>(R.id.portuguese)
        val romanian = requireChild<RadioButton>(R.id.romanian)
        val russian = requireChild<RadioButton>(R.id.russian)
        val spanish = requireChild<RadioButton>(R.id.spanish)
        val tamil = requireChild<RadioButton>(R.id.tamil)
        val thai = requireChild<RadioButton>(R.id.thai)
        // The toolbar and title are looked up only so a missing one fails early; neither is passed
        // to the binding.
        requireChild<ConstraintLayout>(R.id.tool_bar_languages)
        val turkish = requireChild<RadioButton>(R.id.turkish)
        requireChild<TextView>(R.id.tv_appbar_title_name_id)
        val urdu = requireChild<RadioButton>(R.id.urdu)

        // Arguments are positional and must follow the binding constructor's order. The root must
        // be a ConstraintLayout or the cast throws.
        binding = AppLanguagesBinding(
            rootview as ConstraintLayout,
            arabic,
            bengali,
            chinese,
            dutch,
            english,
            french,
            german,
            hindi,
            indonesian,
            italian,
            ivLanguageTickBtn,
            japanese,
            korean,
            languageRadioGroup,
            languagesBackArrow,
            malay,
            persian,
            polish,
            portuguese,
            romanian,
            russian,
            spanish,
            tamil,
            thai,
            turkish,
            urdu
        )

        val activity = activity
        if (activity is MainActivity) {
            activity.logScreenView("app_language_fragment_screen")
        }

        // Enabled from the start with an empty handler, so a system back press does nothing while
        // this screen's view exists.
        backPressCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            }

        // Tied to the activity's lifecycle rather than the fragment's view, so the callback has to
        // be removed explicitly when the view goes away.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backPressCallback)


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disabling and removing the callback lets back presses reach other handlers again once
        // this view is gone.
        if (::backPressCallback.isInitialized) {
            backPressCallback.isEnabled = false
            backPressCallback.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity is MainActivity) {
            // Logged on every resume, including returns from the background, unlike the screen
            // view logged once per view creation.
            activity.logFirebaseEvent("on_resume_app_lang_frag")
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val activity = activity
        if (activity is MainActivity) {
            val navigationView = activity.binding?.bottomNavigationView

            navigationView?.setVisibility(View.GONE)

            preferences = AppPreferences(activity)


            // Only an empty stored value gets the "en" default. If getString returns null, the
            // comparison is false and nothing is written.
            if (preferences!!.getString("NewVideoPlayerLocale")?.isEmpty() == true) {
                preferences?.putString("NewVideoPlayerLocale", "en")

            }


            // A code matching no branch leaves every button unchecked. "in" is the legacy code
            // that Java's Locale uses for Indonesian.
            when (preferences?.getString("NewVideoPlayerLocale")) {
                "ar" -> binding.arabic.isChecked = true
                "bn" -> binding.bengali.isChecked = true
                "en" -> binding.english.isChecked = true
                "zh" -> binding.chinese.isChecked = true
                "nl" -> binding.dutch.isChecked = true
                "fr" -> binding.french.isChecked = true
                "de" -> binding.german.isChecked = true
                "hi" -> binding.hindi.isChecked = true
                "in" -> binding.indonesian.isChecked = true
                "it" -> binding.italian.isChecked = true
                "ja" -> binding.japanese.isChecked = true
                "ko" -> binding.korean.isChecked = true
                "ms" -> binding.malay.isChecked = true
                "fa" -> binding.persian.isChecked = true
                "pl" -> binding.polish.isChecked = true
                "pt" -> binding.portuguese.isChecked = true
                "ro" -> binding.romanian.isChecked = true
                "ru" -> binding.russian.isChecked = true
                "es" -> binding.spanish.isChecked = true
                "ta" -> binding.tamil.isChecked = true
                "th" -> binding.thai.isChecked = true
                "tr" -> binding.turkish.isChecked = true
                "ur" -> binding.urdu.isChecked = true
            }
        }

        // Both buttons share one handler type and differ only by the integer passed: 0 for the
        // back arrow and 1 for the tick.
        binding.languagesBackArrow.setDebouncedClickListener(callback = LanguageClickHandler(this, 0))
        binding.ivLanguageTickBtn.setDebouncedClickListener(callback = LanguageClickHandler(this, 1))

    }

}
