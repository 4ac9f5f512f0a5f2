/*
 * Shows the language selection screen in MainActivity: it logs its display and each resume, hides
 * the bottom navigation and makes back finish the activity. One radio button toggles on each
 * click, and the next button disables itself and logs the click.
 */
package com.example.newvideoplayer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import base.BaseFragment
import com.example.newvideoplayer.ui.activities.MainActivity
import databinding.LanguageSplashBinding
import extensions.setThrottledClick
import utils.AppPreferences
import utils.SessionState

class LanguageSplashFragment : BaseFragment() {

    private var prefs: AppPreferences? = null
    private var pendingSelection: Boolean = false
    private var radioWasChecked: Boolean = false

    private var sessionState: SessionState? = null
    private lateinit var callback: OnBackPressedCallback
    private lateinit var binding: LanguageSplashBinding

    /**
     * Removes any earlier callback before adding the new one, so the calls from onViewCreated and
     * onResume leave only one registered.
     */
    fun registerBackCallback() {
        try {
            if (::callback.isInitialized) callback.remove()
            callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), callback)
        } catch (e: Exception) {
            // requireActivity() throws while the fragment is not attached
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let { if(it is MainActivity){
            it.logScreenView("language_select_fragment_shown")
        } }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = LanguageSplashBinding.inflate(layoutInflater,null,false)


        return binding.root
    }

    /**
     * Unregisters the back callback together with the view, so later back presses no longer finish
     * the activity through this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (::callback.isInitialized) {
            callback.isEnabled = false

            callback.remove()
        }

    }


    override fun onResume() {
        super.onResume()

        registerBackCallback()

        activity?.let { if(it is MainActivity){
            it.logFirebaseEvent("on_resume_on_board_frag")
        } }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        prefs = AppPreferences(view.context)

        registerBackCallback()

        activity?.let { if (it is MainActivity) {

            it.binding?.bottomNavigation?.visibility = View.GONE
            prefs = AppPreferences(it)

        } }

        // Seeds the flag that toggleSelectedRadio flips, because a radio button on its own does
        // not uncheck when clicked.
        radioWasChecked = binding.selectedRadio.isChecked
        binding.selectedRadio.setOnClickListener {
            toggleSelectedRadio()
        }
        binding.languageRadioGroup.setOnCheckedChangeListener { _, _ ->

        }
        binding.ivLanguageNextbtn.setThrottledClick {

            binding.ivLanguageNextbtn.isEnabled = false

            (activity as? MainActivity)?.logFirebaseEvent("Next_button_clicked_of_lang_screen")

        }
        }

    /**
     * Uses the saved flag instead of isChecked, which the click has already set to true by the
     * time this runs. Starting unchecked, successive clicks give checked, unchecked, checked.
     */
    private fun toggleSelectedRadio() {
        binding.selectedRadio.apply {
            isChecked = !radioWasChecked
            radioWasChecked = isChecked
        }
    }
}
