/*
 * Shows an onboarding screen from a lazily inflated binding and logs a screen view once the view
 * exists. It registers a back-press callback on the activity's dispatcher and routes the next
 * button to one of two onboarding destinations. The route depends on backPressEnabled. When it is
 * true, the button opens the first onboarding screen. Otherwise it opens the second onboarding
 * screen with a "default" argument of true.
 */
package com.example.newvideoplayer.ui

import a8.setOnDebouncedClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.q0_2
import androidx.navigation.fragment.findNavController
import com.example.newvideoplayer.ui.activities.MainActivity
import com.video.musicplayer.videoplayer.player.R
import h5.BaseSearchFragment
import z4.SocialMediaOnBoardingBinding

class SocialMediaOnBoardingFragment : BaseSearchFragment() {
    companion object {
        const val DEFAULT_INDEX =
            0
    }

    private lateinit var callback: q0_2
    /**
     * This flag is public and writable, and it is read only inside the click listener, so its
     * value at click time picks the destination.
     */
    var backPressEnabled = false
    /**
     * lazy inflates on first access and caches the result, so repeated onCreateView calls on one
     * instance return the same root.
     */
    private val binding: SocialMediaOnBoardingBinding by lazy {
        SocialMediaOnBoardingBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.logScreenView("second_boarding_fragment_shown")

        try {
            // Registered with the view lifecycle owner, so it follows this fragment's view
            // lifecycle rather than the activity's.
            callback = q0_2(this, 15)
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
        } catch (exception: Exception) {

        }
        binding.ivNextbtn.setOnDebouncedClickListener {
            // A debounced click can arrive after the fragment is detached, and findNavController
            // would then have no host, so the click is ignored unless the fragment is added.
            if (isAdded) {
                (activity as? MainActivity)?.logFirebaseEvent("click_next_fabbutton_second_boarding_fragment")
                if (backPressEnabled) {
                    findNavController().navigate(R.id.action_socialMediaOnBoardingFragment_to_FirstOnBoardingFragment)
                } else {
                    findNavController().navigate(
                        R.id.action_socialMediaOnBoardingFragment_to_secondOnBoardingFragment,
                        bundleOf("default" to true)
                    )
                }

            }

        }
    }
}
