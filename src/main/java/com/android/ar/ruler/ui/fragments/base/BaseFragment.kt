package com.android.ar.ruler.ui.fragments.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.android.ar.ruler.R
import com.android.ar.ruler.ui.activities.BaseActivity
import com.android.ar.ruler.utils.PremiumHelper
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint

/**
 * Base of the app's fragments: analytics, navigation, back handling and the checks they share.
 */
@AndroidEntryPoint
abstract class BaseFragment : Hilt_BaseFragment() {

    fun postAnalytic(event: String) {
        (activity as? BaseActivity)?.postAnalytic(event)
    }

    fun postFragNameAnalytic(screenName: String) {
        (activity as? BaseActivity)?.postFragNameAnalytic(screenName)
    }

    fun isNetworkAvailable(context: Context) = PremiumHelper.isNetworkAvailable(context)

    @JvmName("isContextNetworkAvailable")
    fun Context.isNetworkAvailable() = PremiumHelper.isNetworkAvailable(this)

    fun adjustFontScale(configuration: Configuration) {
        (activity as? BaseActivity)?.adjustFontScale(configuration)
    }

    /** Back runs [onBack] instead of the default action while this fragment's view exists. */
    fun configureBackPress(onBack: () -> Unit) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })
    }

    /**
     * Goes to [fragmentId], through [actionId] when that is an action of the current destination (so its
     * animations and pops apply), else straight to the destination.
     */
    fun navigateToFragment(actionId: Int? = null, fragmentId: Int, bundle: Bundle? = null) {
        val navController = findNavController()
        if (actionId != null && navController.currentDestination?.getAction(actionId) != null) {
            navController.navigate(actionId, bundle)
        } else {
            navController.navigate(fragmentId, bundle)
        }
    }

    fun setStatusBarColor() {
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.activity_bg)
    }

    /** Asks Play for its in-app review sheet. */
    fun showInAppRating() {
        val activity = activity ?: return
        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow().addOnSuccessListener { reviewInfo ->
            reviewManager.launchReviewFlow(activity, reviewInfo)
        }
    }
}
