/*
 * Shows a three-plan picker (Weekly, Monthly, Lifetime), keeps the current choice in selectedPlan
 * and repaints the plan layouts through updatePlanSelection whenever it changes. The continue
 * button reads selectedPlan to choose which offer token goes to launchTheBillingFlow.
 * BaseVideoActivity.isPremiumVisible is true exactly while this fragment's view exists. The window
 * is made fullscreen in onViewCreated and restored in onDetach. Back presses and the cross button
 * both finish the host activity.
 */
package com.example.newvideoplayer.ui

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import base.BaseVideoActivity
import billing.PremiumKeys
import com.example.newvideoplayer.ui.activities.MainActivity
import com.video.musicplayer.videoplayer.player.R
import com.video.musicplayer.videoplayer.player.databinding.FragmentPremiumBinding
import extensions.clickWithDebounce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pricing.PriceTracker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PremiumFragment : Fragment() {
    lateinit var binding: FragmentPremiumBinding

    /**
     * Must be exactly "Weekly", "Monthly" or "Lifetime", because both updatePlanSelection and the
     * continue handler match these strings case-sensitively. The default means Lifetime is
     * highlighted on first show and is bought if the user taps continue without choosing a plan.
     */
    var selectedPlan: String = "Lifetime"

    companion object {
        const val INITIAL_PLAN_ID = 0
    }

    /**
     * Sets the checked drawable on the chosen plan's layout and the unchecked one on the other
     * two. An unrecognised string matches no branch, so all backgrounds stay as they were. Only
     * the Lifetime branch writes textView14, so switching to Weekly or Monthly leaves the lifetime
     * text in place.
     */
    fun updatePlanSelection(plan: String) {
        val currentDate = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        val dateString = dateFormat.format(currentDate.time)
        // Calculate dates for different plans
        val weeklyEndDate = Calendar.getInstance()
        val monthlyEndDate = Calendar.getInstance()

        // Set end date for weekly plan (7 days from today)
        weeklyEndDate.add(Calendar.DAY_OF_WEEK, 7)
        val weeklyEndDateString =
            SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(weeklyEndDate.time)

        // Set end date for monthly plan (1 month from today)
        monthlyEndDate.add(Calendar.MONTH, 1)
        val monthlyEndDateString =
            SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(monthlyEndDate.time)
        when (plan) {
            "Weekly" -> {
                // Weekly background
                binding.weeklyLayout.setBackgroundResource(R.drawable.ic_prem_chk)

                binding.monthlyLayout.setBackgroundResource(R.drawable.ic_prem_unchk)

                binding.lifetimeLayout.setBackgroundResource(R.drawable.ic_prem_unchk)

            }

            "Monthly" -> {
                binding.weeklyLayout.setBackgroundResource(R.drawable.ic_prem_unchk)

                binding.monthlyLayout.setBackgroundResource(R.drawable.ic_prem_chk)

                binding.lifetimeLayout.setBackgroundResource(R.drawable.ic_prem_unchk)

            }

            "Lifetime" -> {
                val lifetimePlanDetails = getString(R.string.lifetime_purchase_details)
                binding.weeklyLayout.setBackgroundResource(R.drawable.ic_prem_unchk)

                binding.monthlyLayout.setBackgroundResource(R.drawable.ic_prem_unchk)

                binding.lifetimeLayout.setBackgroundResource(R.drawable.ic_prem_chk)

                binding.textView14.text = lifetimePlanDetails

            }

        }
    }

    /**
     * Passing `this` as the lifecycle owner makes the callback active only while the fragment is
     * started and removes it when the fragment is destroyed. A back press then finishes the whole
     * activity instead of popping the fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater with a null parent, so the root's XML layout
        // params are resolved without a container.
        binding = FragmentPremiumBinding.inflate(layoutInflater, null, false)
        // Cleared again in onDestroyView, so the flag tracks the view's lifetime, not the
        // fragment's.
        BaseVideoActivity.isPremiumVisible = true
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BaseVideoActivity.isPremiumVisible = false

    }

    override fun onDetach() {
        super.onDetach()
        // Undoes the flag added in onViewCreated. Because this happens on detach rather than on
        // view destruction, fullscreen stays on while the fragment sits on the back stack.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.logFirebaseEvent("on_resume_on_premium_frag")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Runs on the main thread in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed, not when its view is.
        lifecycleScope.launch(Dispatchers.Main) {
            observePlans(this@PremiumFragment)

        }

        (activity as? MainActivity)?.let {
            it.logScreenView("premium_fragment_screen_shown")
            // Nothing in this fragment makes the bottom navigation visible again.
            it.binding?.bottomNavigationView?.visibility = View.GONE
            val selectedLanguage = Locale.getDefault().toString()
            Log.i("PremiumFragment", "Selected Language: $selectedLanguage")
        }

        // Logs the price only when PremiumKeys.client is non-null; otherwise it logs "null"
        // without calling PriceTracker.
        Log.d("mp_price", "onViewCreated: ${if (PremiumKeys.client != null) PriceTracker.currentPrice() else null}")
        // selectedPlan is a fragment field, so a recreated view shows the last chosen plan while
        // the same fragment instance lives.
        updatePlanSelection(selectedPlan)

        with(binding) {
            premiumMessageThree.paintFlags = premiumMessageThree.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            premiumMessageThree.setOnClickListener {
            }
            weeklyLayout.setOnClickListener {
                selectedPlan = "Weekly"
                updatePlanSelection("Weekly")
            }
            monthlyLayout.setOnClickListener {
                selectedPlan = "Monthly"

                updatePlanSelection("Monthly")
            }
            lifetimeLayout.setOnClickListener {
                selectedPlan = "Lifetime"

                updatePlanSelection("Lifetime")
            }


            premiumContinueBtnId.clickWithDebounce {
                (activity as? MainActivity)?.logFirebaseEvent("premium_continue_btn_clicked_on_premium_screen")
                // When both lifetime flags are true, the toast is shown and no billing flow
                // starts, whatever plan is selected. Otherwise the token for the selected plan is
                // read; a null anywhere in the chain becomes an empty string through orEmpty, and
                // the call still happens.
                if (isLifetimeItemAdded && isLifetimeItemAvailable) {
                    requireActivity().shortToast("Lifetime subscription already purchased")
                } else
                    when (selectedPlan) {
                        "Weekly" -> launchTheBillingFlow(weeklyOffer.value?.subscriptionOfferDetails?.get(0)?.offerToken.orEmpty())
                        "Monthly" -> launchTheBillingFlow(monthlyOffer.value?.subscriptionOfferDetails?.get(0)?.offerToken.orEmpty())

                        "Lifetime" -> launchTheBillingFlow(lifetimeProd.value?.productDetails?.oneTimePurchaseOfferDetails?.offerToken.orEmpty())
                    }
            }
            premiumCrossBtn.clickWithDebounce {
                (activity as? MainActivity)?.logFirebaseEvent("premium_cross_btn_clicked_on_premium_screen")
                // Goes through the same dispatcher, so the cross reaches the onAttach callback and
                // finishes the activity unless a later-registered enabled callback handles it
                // first.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

    }

}
