/*
 * Runs the settings screen: onCreateView returns the root of an injected binding, and
 * onViewCreated then applies font scaling, fills in the theme and premium rows and wires each row
 * to a handler. onResume refreshes the language row each time the screen comes back. Theme,
 * rating, privacy and share actions open bottom sheets or outside activities, while language and
 * feedback navigate within the nav graph. The theme dialog keeps its pending choice in
 * selectedTheme and writes the "UIMode" preference only when that choice differs from the stored
 * value. The stored values -1, 1 and 2 are the AppCompatDelegate constants for follow-system,
 * light and dark, so setThemeText and the dialog read the same numbers that Done writes.
 */
package com.android.ar.ruler.ui.fragments.settings

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import com.android.ar.ruler.R
import com.android.ar.ruler.billing.MyBillingUtilsAP
import com.android.ar.ruler.databinding.AppThemeDialogBinding
import com.android.ar.ruler.databinding.FragmentSettingsBinding
import com.android.ar.ruler.databinding.RateUsDialogBinding
import com.android.ar.ruler.remote.RemoteConfig
import com.android.ar.ruler.ui.activities.MainActivity
import com.android.ar.ruler.ui.activities.PremiumActivity
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.languages
import com.android.ar.ruler.utils.MyPreferences
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Supplied by injection instead of being inflated here, so onCreateView only hands back its
     * root; every handler in this class reaches its views through this one object.
     */
    @Inject
    lateinit var binding: FragmentSettingsBinding
    /**
     * Pending night-mode constant for the theme dialog. showThemeDialog reloads it from the stored
     * preference when that value is -1, 1 or 2. Any other stored value leaves whatever was last
     * set, starting from MODE_NIGHT_NO.
     */
    private var selectedTheme: Int = AppCompatDelegate.MODE_NIGHT_NO


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // to post analytics of this fragment
        postFragNameAnalytic("setting_fragment")
        postAnalytic("setting_fragment_onCreate_called")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return binding.root
    }

    /**
     * Setup runs in this order: font scale from the current configuration, then row text, then
     * click handlers, then observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = this.resources.configuration
        adjustFontScale(config)
        initialization()
        clickEvents()
        observers()
    }

    override fun onResume() {
        super.onResume()
        // Also on the way back from the language screen, so the row names the language chosen there.
        updateSelectedLanguageText()
    }

    private fun initialization() {
        setThemeText()
        // premium users have no need for the upgrade entry
        if (MyBillingUtilsAP.isPurchased()){
            binding.btnPremiumScreen.gone()
        }
    }

    /**
     * Maps the stored "UIMode" value to a label: -1 shows system default, 1 light and 2 dark. Any
     * other value leaves the label unchanged, and nothing happens while the fragment has no
     * context.
     */
    private fun setThemeText() {
        context?.let { ctx ->
            when (MyPreferences(ctx).getIntPreferences(ctx,"UIMode", -1)) {
                -1 -> {
                    binding.txtThemeName.text = (ctx.getString(R.string.system_default))
                }

                1 -> {
                    binding.txtThemeName.text = (ctx.getString(R.string.light_mode))
                }

                2 -> {
                    binding.txtThemeName.text = (ctx.getString(R.string.dark_mode))
                }
            }
        }
    }

    private fun clickEvents() {
        // The flag is set before the launch so it is already true when PremiumActivity starts.
        binding.btnPremium.setOnOneClickListener {
            RemoteConfig.isFromMainActivity = true
            activity?.let {
                startActivity(Intent(it, PremiumActivity::class.java))
            }
        }
        // Language and feedback navigate only while the fragment is visible and the current
        // destination is still settings, so a second quick tap after the first navigation has
        // moved on does nothing.
        binding.btnChangeLanguage.setOnOneClickListener {
            if (isVisible) {
                val navController = findNavController()
                if (navController.currentDestination?.id == R.id.nav_settingsFragment) {
                    navigateToFragment(fragmentId = R.id.languageFragment)
                }
            }

        }
        binding.btnRateUs.setOnOneClickListener {
            showRateUsDialog()
        }
        binding.btnAppTheme.setOnOneClickListener {
            context?.let {
                showThemeDialog(it)
            }
        }
        binding.btnFeedback.setOnOneClickListener {
            if (isVisible) {
                val navController = findNavController()
                if (navController.currentDestination?.id == R.id.nav_settingsFragment) {
                    navigateToFragment(fragmentId = R.id.feedbackFragment)
                }
            }

        }
        binding.btnPrivacyPolicy.setOnOneClickListener {
            showPrivacyPolicy()
        }
        binding.btnShareApp.setOnOneClickListener {
            showShareApp()
        }
    }

    /**
     * Reads the saved code from the "prefs" file and falls back to the device language when none
     * is saved. It then scans languages in order and shows the first entry whose code matches. For
     * example, with nothing saved on a device set to "fr", the row shows the entry coded "fr". If
     * no entry matches, the label keeps its previous text.
     */
    private fun updateSelectedLanguageText() {
        val selectedLanguageCode: String? =
            context?.getSharedPreferences("prefs", Context.MODE_PRIVATE)?.getString(
                Constants.CHANGE_LANGUAGE,
                Locale.getDefault().language
            )
        selectedLanguageCode?.let {
            for (language in languages) {
                if (language.code == selectedLanguageCode) {
                    binding.selectedLanguageName.text = language.name.toString()
                    break
                }
            }
        }
    }

    /**
     * Builds a new rating bottom sheet on each call. Submit stays disabled until the rating bar
     * reaches at least one star.
     */
    private fun showRateUsDialog() {
        context?.let { ctx ->
            val dialogBinding = RateUsDialogBinding.inflate(layoutInflater)
            val bottomSheetDialog =
                BottomSheetDialog(ctx, R.style.CustomBottomSheetDialogTheme)
            bottomSheetDialog.setContentView(dialogBinding.root)
            bottomSheetDialog.setCancelable(true)

            bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            bottomSheetDialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Submit starts disabled with the unselected background. This matches a zero rating
            // until the listener below sees a change.
            dialogBinding.btnSubmit.isEnabled = false
            dialogBinding.btnSubmit.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_submit_unselected
                )

            dialogBinding.ivClose.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            // Keeps Submit's enabled state and background in step with the rating: 1 or more
            // enables it, and dropping back below 1 disables it again.
            dialogBinding.rbRateUs.setOnRatingBarChangeListener { _, rating, _ ->
                if (rating >= 1) {
                    dialogBinding.btnSubmit.isEnabled = true
                    dialogBinding.btnSubmit.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_submit_selected)
                } else {
                    dialogBinding.btnSubmit.isEnabled = false
                    dialogBinding.btnSubmit.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_submit_unselected
                        )
                }

            }

            // Checks the star count again before opening the store page for this package. If no
            // app can handle the market URI, the exception is caught and a toast is shown. The
            // sheet is dismissed in every case.
            dialogBinding.btnSubmit.setOnClickListener {
                val stars: Float = dialogBinding.rbRateUs.rating
                if (stars >= 1) {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=${ctx.packageName}")
                            )
                        )
                    } catch (e: Exception) {
                        Toast.makeText(ctx, "Links are down", Toast.LENGTH_SHORT).show()
                    }
                }

                bottomSheetDialog.dismiss()
            }

            bottomSheetDialog.show()
        }
    }

    /**
     * Builds a new theme bottom sheet on each call. The radio buttons start from the stored
     * preference, and the choice goes into selectedTheme until Done or Cancel is pressed.
     */
    private fun showThemeDialog(ctx: Context) {
        val dialogBinding = AppThemeDialogBinding.inflate(layoutInflater)
        val bottomSheetDialog =
            BottomSheetDialog(ctx, R.style.CustomBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(dialogBinding.root)
        bottomSheetDialog.setCancelable(true)

        // Checked buttons are tinted with the primary color, and unchecked ones with the secondary
        // text color.
        val selectedTintColor = ContextCompat.getColor(ctx, R.color.btn_color_primary)
        val unSelectedTintColor = ContextCompat.getColor(ctx, R.color.txt_color_nine)

        // Checks the radio button that matches the stored value and sets selectedTheme to the same
        // constant, so pressing Done without changing anything is a no-op.
        activity?.let {
            when (MyPreferences(it).getIntPreferences(it,"UIMode", -1)) {
                -1 -> {
                    dialogBinding.rbSystemDefault.isChecked = true
                    selectedTheme = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }

                1 -> {
                    dialogBinding.rbLight.isChecked = true
                    selectedTheme = AppCompatDelegate.MODE_NIGHT_NO
                }

                2 -> {
                    dialogBinding.rbDark.isChecked = true
                    selectedTheme = AppCompatDelegate.MODE_NIGHT_YES
                }
            }
        }



        // Initial tints follow the check state set just above.
        dialogBinding.rbSystemDefault.buttonTintList =
            if (dialogBinding.rbSystemDefault.isChecked) ColorStateList.valueOf(
                selectedTintColor
            ) else ColorStateList.valueOf(
                unSelectedTintColor
            )
        dialogBinding.rbLight.buttonTintList =
            if (dialogBinding.rbLight.isChecked) ColorStateList.valueOf(
                selectedTintColor
            ) else ColorStateList.valueOf(
                unSelectedTintColor
            )
        dialogBinding.rbDark.buttonTintList =
            if (dialogBinding.rbDark.isChecked) ColorStateList.valueOf(
                selectedTintColor
            ) else ColorStateList.valueOf(
                unSelectedTintColor
            )

        // Each click handler sets all three check states itself and then re-tints all three. This
        // keeps exactly one button checked and highlighted, and records the matching night-mode
        // constant.
        dialogBinding.rbSystemDefault.setOnClickListener {
            dialogBinding.rbSystemDefault.isChecked = true
            dialogBinding.rbLight.isChecked = false
            dialogBinding.rbDark.isChecked = false

            dialogBinding.rbSystemDefault.buttonTintList =
                if (dialogBinding.rbSystemDefault.isChecked) ColorStateList.valueOf(
                    selectedTintColor
                ) else ColorStateList.valueOf(
                    unSelectedTintColor
                )
            dialogBinding.rbLight.buttonTintList =
                if (dialogBinding.rbLight.isChecked) ColorStateList.valueOf(
                    selectedTintColor
                ) else ColorStateList.valueOf(
                    unSelectedTintColor
                )
            dialogBinding.rbDark.buttonTintList =
                if (dialogBinding.rbDark.isChecked) ColorStateList.valueOf(
                    selectedTintColor
                ) else ColorStateList.valueOf(
                    unSelectedTintColor
                )

            selectedTheme = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        dialogBinding.rbLight.setOnClickListener {
            dialogBinding.rbSystemDefault.isChecked = false
            dialogBinding.rbLight.isChecked = true
            dialogBinding.rbDark.isChecked = false

            dialogBinding.rbSystemDefault.buttonTintList =
                if (dialogBinding.rbSystemDefault.isChecked) ColorStateList.valueOf(
                    selectedTintColor
                ) else ColorStateList.valueOf(
                    unSelectedTintColor
                )
            dialogBinding.rbLight.buttonTintList =
                if (dialogBinding.rbLight.isChecked) ColorStateList.valueOf(
                    selectedTintColor
                ) else ColorStateList.valueOf(
                    unSelectedTintColor
                )
            dialogBinding.rbDark.buttonTintList =
                if (dialogBinding.rbDark.isChecked) ColorStateList.valueOf(
                    selectedTintColor
                ) else ColorStateList.valueOf(
                    unSelectedTintColor
                )

            selectedTheme = AppCompatDelegate.MODE_NIGHT_NO
        }
        dialogBinding.rbDark.setOnClickListener {
            dialogBinding.rbSystemDefault.isChecked = false
            dialogBinding.rbLight.isChecked = false
            dialogBinding.rbDark.isChecked = true

            dialogBinding.rbSystemDefault.buttonTintList =
                if (dialogBinding.rbSystemDefault.isChecked) ColorStateList.valueOf(
                    selectedTintColor
                ) else ColorStateList.valueOf(
                    unSelectedTintColor
                )
            dialogBinding.rbLight.buttonTintList =
                if (dialogBinding.rbLight.isChecked) ColorStateList.valueOf(
                    selectedTintColor
                ) else ColorStateList.valueOf(
                    unSelectedTintColor
                )
            dialogBinding.rbDark.buttonTintList =
                if (dialogBinding.rbDark.isChecked) ColorStateList.valueOf(
                    selectedTintColor
                ) else ColorStateList.valueOf(
                    unSelectedTintColor
                )

            selectedTheme = AppCompatDelegate.MODE_NIGHT_YES
        }

        // Compares the stored value with the pending choice. For example, if stored is -1 and Dark
        // was picked, selectedTheme is 2, which differs, so 2 is saved, applied as the default
        // night mode, the sheet is dismissed and MainActivity is recreated to redraw with the new
        // mode. If the values are equal, the sheet just closes.
        dialogBinding.btnDone.setOnClickListener {
            if (MyPreferences(ctx).getIntPreferences(ctx,"UIMode", -1) != selectedTheme) {
                activity?.let {
                    MyPreferences(it).setIntPreferences(it, "UIMode", selectedTheme)
                }
                AppCompatDelegate.setDefaultNightMode(selectedTheme)
                bottomSheetDialog.dismiss()
                // Recreation happens only when the host is MainActivity; with any other host, the
                // mode is still saved and applied.
                if (activity != null && activity is MainActivity) {
                    (activity as MainActivity).recreate()
                }
            } else {
                bottomSheetDialog.dismiss()
            }
        }
        dialogBinding.btnCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    /**
     * Checks connectivity first and shows a toast when it is missing. A failure to open the policy
     * link shows a separate toast.
     */
    private fun showPrivacyPolicy() {
        context?.let {
            if (isNetworkAvailable(it)) {
                try {
                    val pp = Constants.privacyPolicy
                    startActivity(Intent(Intent.ACTION_VIEW, pp.toUri()))
                } catch (e: Exception) {
                    Toast.makeText(it, "Links are down", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(it, "No internet connection", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Sends a plain-text chooser with the app name as title and subject, plus a store link built
     * from this package name. Any exception is dropped without a toast.
     */
    private fun showShareApp() {
        try {
            context?.let {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TITLE, it.getString(R.string.app_name))
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, it.getString(R.string.app_name))
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "\nLet me recommend you best HD Video Player All Formats App i ever found on play store, check this outstanding with below given link \n\n" +
                            "https://play.google.com/store/apps/details?id=" + it.packageName
                )
                startActivityForResult(
                    Intent.createChooser(
                        shareIntent,
                        "Share via"
                    ), 9999
                )
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Acts only when hosted by MainActivity: if that activity reports its banner as not shown, it
     * loads the banner and makes it visible.
     */
    private fun nativeAndBannerAd() {
        if (activity != null && activity is MainActivity) {
            val mainActivity = activity as MainActivity
            if (!mainActivity.isBannerAdShown) {
                mainActivity.loadBannerAd()
                mainActivity.showHideBanner(true)
            }
        }
    }

    private fun observers() {

    }
}
