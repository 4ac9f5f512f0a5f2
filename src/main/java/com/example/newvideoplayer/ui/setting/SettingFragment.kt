/*
 * Builds a settings screen and decides where a caller goes between the player and the premium
 * screens. onCreateView inflates the layout, looks up the required views, packs them into a
 * SettingBinding and registers a back-press callback on the host activity. onViewCreated gives one
 * header text a four-color gradient, shows the purchase banner only to non-premium users and
 * attaches click handlers to the rows. openPremiumOrPlayer uses RemoteConfig values and a stored
 * video counter to start either NewPlayerActivity or a premium activity, recording the chosen
 * screen in AppFlags. binding and callback are assigned in onCreateView and are read afterwards by
 * onViewCreated and onDestroyView.
 */
package com.example.newvideoplayer.ui.setting

import actions.SettingActionHandler
import actions.SettingClickListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.q0_2
import androidx.lifecycle.LifecycleOwner
import com.example.newvideoplayer.simplePlayer.NewPlayerActivity
import com.example.newvideoplayer.ui.activities.MainActivity
import com.example.newvideoplayer.ui.activities.premium.PremiumActivity
import com.example.newvideoplayer.ui.activities.premium.PremiumTwoActivity
import com.video.musicplayer.videoplayer.player.R
import config.RemoteConfig
import databinding.SettingBinding
import equalizer.EqualizerClickAction
import extensions.ViewExtensions
import preferences.AppFlags
import preferences.AppPreferences
import premium.PremiumKeys
import strings.StringUtils

class SettingFragment : Fragment() {
    /**
     * Assigned only in onCreateView, so reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingBinding
    /**
     * Registered on the activity's dispatcher, so it outlives this fragment's view unless
     * onDestroyView removes it.
     */
    private lateinit var callback: OnBackPressedCallback
    /**
     * Stays null unless the host is a MainActivity when onViewCreated runs.
     */
    private var prefs: AppPreferences? = null

    /**
     * Premium users always go to the player; other users may see a premium screen instead,
     * depending on the interval mode and the stored counter's parity. When a premium screen is
     * chosen, premiumScreenType picks which one, and any screen whose key is empty or blank falls
     * back to screen 1.
     */
    fun openPremiumOrPlayer(context: Context) {
        var showPremCondition = false
        if (!PremiumKeys.isPremium) {
            val selectedInterval: Int = RemoteConfig.premiumIntervalMode
            // Mode 1 shows the premium screen on odd video counts, mode 2 on even ones
            if (selectedInterval == 1) {
                var videoCnt: Int
                // The counter is read through the fragment's own context, not the context
                // parameter; when the fragment is detached, the fixed value 1 is used instead.
                val fragmentContext = this.context
                videoCnt = if (fragmentContext != null) {
                    val prefs =
                        AppPreferences(fragmentContext)
                    prefs.getInt(1, "videoCounter")
                } else {
                    1
                }
                // Worked example: a counter of 3 gives 3 % 2 = 1, so mode 1 shows the premium
                // screen; a counter of 4 gives 0, which shows nothing here but does in mode 2.
                // With no fragment context, 1 % 2 = 1, so mode 1 shows the screen and mode 2 does
                // not. Any interval mode other than 1 or 2 leaves the flag false, so the player
                // opens.
                videoCnt %= 2
                if (videoCnt != 0) {
                    showPremCondition = true
                }
            } else if (selectedInterval == 2) {
                var videoCnt: Int
                val fragmentContext = this.context
                videoCnt = if (fragmentContext != null) {
                    val prefs =
                        AppPreferences(fragmentContext)
                    prefs.getInt(1, "videoCounter")
                } else {
                    1
                }
                videoCnt %= 2
                if (videoCnt == 0) {
                    showPremCondition = true
                }
            }
        }
        if (!showPremCondition) {
            // Uses the caller's context, so this branch does not depend on the fragment being
            // attached.
            context.startActivity(Intent(context, NewPlayerActivity::class.java))
        } else {
            // Set before the screen type is checked, so a premiumScreenType outside 1..7 still
            // sets this flag while opening nothing.
            AppFlags.premiumOpened = true
            when (RemoteConfig.premiumScreenType) {
                1 -> {
                    AppFlags.premiumScreen = 1
                    openPremium(context)
                }

                2 -> {
                    // Screens 2 to 6 all open PremiumTwoActivity and differ only in the number
                    // stored in AppFlags.premiumScreen. Each one needs its key to be non-empty and
                    // not blank by StringUtils.isBlank; otherwise screen 1 with PremiumActivity is
                    // used.
                    val hm14: String = PremiumKeys.screenTwoKey()
                    if (hm14.isNotEmpty() && !StringUtils.isBlank(hm14)) {
                        AppFlags.premiumScreen = 2
                        openPremiumTwo(context)
                    } else {
                        AppFlags.premiumScreen = 1
                        openPremium(context)
                    }
                }

                3 -> {
                    val hm12: String = PremiumKeys.screenThreeKey()
                    if (hm12.isNotEmpty() && !StringUtils.isBlank(hm12)) {
                        AppFlags.premiumScreen = 3
                        openPremiumTwo(context)
                    } else {
                        AppFlags.premiumScreen = 1
                        openPremium(context)
                    }
                }

                4 -> {
                    val hm8: String = PremiumKeys.screenFourKey()
                    if (hm8.isNotEmpty() && !StringUtils.isBlank(hm8)) {
                        AppFlags.premiumScreen = 4
                        openPremiumTwo(context)
                    } else {
                        AppFlags.premiumScreen = 1
                        openPremium(context)
                    }
                }

                5 -> {
                    val hm = PremiumKeys.screenFiveKey()
                    if (hm.isNotEmpty() && !StringUtils.isBlank(hm)) {
                        AppFlags.premiumScreen = 5
                        openPremiumTwo(context)
                    } else {
                        AppFlags.premiumScreen = 1
                        openPremium(context)
                    }
                }

                6 -> {
                    val hm16: String = PremiumKeys.screenSixKey()
                    if (hm16.isNotEmpty() && !StringUtils.isBlank(hm16)) {
                        AppFlags.premiumScreen = 6
                        openPremiumTwo(context)
                    } else {
                        AppFlags.premiumScreen = 1
                        openPremium(context)
                    }
                }

                // Rotates through premium screens 1..6, storing the next one to show
                7 -> {
                    val inta = AppPreferences(context)
                    // Uses the context parameter for storage, unlike the counter reads above.
                    val screenToShow = inta.getInt(1, "premiumScreenToShow")
                    val intb = screenToShow + 1
                    // The next value is saved before any screen opens, so the rotation advances
                    // even when a screen falls back to screen 1. Worked example: stored 3 saves 4
                    // and shows screen 3; stored 6 gives 7, which wraps to 1.
                    inta.putInt(if (intb >= 7) 1 else intb, "premiumScreenToShow")
                    // A stored value outside 1..6 opens nothing here: 0 saves 1, and 9 saves 1
                    // because it is at least 7.
                    when (screenToShow) {
                        1 -> {
                            AppFlags.premiumScreen = 1
                            openPremium(context)
                        }

                        2 -> {
                            val hm18: String = PremiumKeys.screenTwoKey()
                            if (hm18.isNotEmpty() && !StringUtils.isBlank(hm18)) {
                                AppFlags.premiumScreen = 2
                                openPremiumTwo(context)
                            } else {
                                AppFlags.premiumScreen = 1
                                openPremium(context)
                            }
                        }

                        3 -> {
                            val hm17: String = PremiumKeys.screenThreeKey()
                            if (hm17.isNotEmpty() && !StringUtils.isBlank(hm17)) {
                                AppFlags.premiumScreen = 3
                                openPremiumTwo(context)
                            } else {
                                AppFlags.premiumScreen = 1
                                openPremium(context)
                            }
                        }

                        4 -> {
                            val hm15: String = PremiumKeys.screenFourKey()
                            if (hm15.isNotEmpty() && !StringUtils.isBlank(hm15)) {
                                AppFlags.premiumScreen = 4
                                openPremiumTwo(context)
                            } else {
                                AppFlags.premiumScreen = 1
                                openPremium(context)
                            }
                        }

                        5 -> {
                            val hm13 = PremiumKeys.screenFiveKey()
                            if (hm13.isNotEmpty() && !StringUtils.isBlank(hm13)) {
                                AppFlags.premiumScreen = 5
                                openPremiumTwo(context)
                            } else {
                                AppFlags.premiumScreen = 1
                                openPremium(context)
                            }
                        }

                        6 -> {
                            val hm9: String = PremiumKeys.screenSixKey()
                            if (hm9.isNotEmpty() && !StringUtils.isBlank(hm9)) {
                                AppFlags.premiumScreen = 6
                                openPremiumTwo(context)
                            } else {
                                AppFlags.premiumScreen = 1
                                openPremium(context)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fragment.startActivity requires the fragment to be attached to a host; the context argument
     * is used only to build the Intent.
     */
    fun openPremiumTwo(context: Context?) {
        startActivity(Intent(context, PremiumTwoActivity::class.java).putExtra("perm", true))
    }

    /**
     * Sends the same true "perm" extra as openPremiumTwo; only the target activity differs.
     */
    fun openPremium(context: Context?) {
        startActivity(Intent(context, PremiumActivity::class.java).putExtra("perm", true))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the root is later cast to ConstraintLayout, so a layout
        // with any other root type fails with ClassCastException.
        val root: View = layoutInflater.inflate(R.layout.fragment_setting, null, false)
        // Same failure a generated view binding raises when a required view is absent
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // Views that are only checked, not kept, still make inflation fail if absent, which ties
        // this code to the exact layout contents.
        root.findViewById<ImageView>(R.id.imageView) ?: throw missingView(R.id.imageView)
        root.findViewById<ImageView>(R.id.premium_icon_two) ?: throw missingView(R.id.premium_icon_two)
        val settingBackArrow: ImageView = root.findViewById<ImageView>(R.id.setting_back_arrow)
            ?: throw missingView(R.id.setting_back_arrow)
        val settingPurchasePremiumLayout: ConstraintLayout =
            root.findViewById<ConstraintLayout>(R.id.setting_purchase_premium_layout)
                ?: throw missingView(R.id.setting_purchase_premium_layout)
        root.findViewById<TextView>(R.id.setting_tool_textview) ?: throw missingView(R.id.setting_tool_textview)
        val textView2: TextView = root.findViewById<TextView>(R.id.textView2)
            ?: throw missingView(R.id.textView2)
        root.findViewById<TextView>(R.id.textView3) ?: throw missingView(R.id.textView3)
        root.findViewById<ConstraintLayout>(R.id.toolbar_setting) ?: throw missingView(R.id.toolbar_setting)
        val tvEqualizerSetting: TextView = root.findViewById<TextView>(R.id.tv_equalizer_setting)
            ?: throw missingView(R.id.tv_equalizer_setting)
        val tvFeedbackSetting: TextView = root.findViewById<TextView>(R.id.tv_feedback_setting)
            ?: throw missingView(R.id.tv_feedback_setting)
        root.findViewById<TextView>(R.id.tv_general_setting) ?: throw missingView(R.id.tv_general_setting)
        val tvLanguagesSetting: TextView = root.findViewById<TextView>(R.id.tv_languages_setting)
            ?: throw missingView(R.id.tv_languages_setting)
        val tvListSetting: TextView = root.findViewById<TextView>(R.id.tv_list_setting)
            ?: throw missingView(R.id.tv_list_setting)
        val tvNetworkSetting: TextView = root.findViewById<TextView>(R.id.tv_network_setting)
            ?: throw missingView(R.id.tv_network_setting)
        val tvNightSetting: TextView = root.findViewById<TextView>(R.id.tv_night_setting)
            ?: throw missingView(R.id.tv_night_setting)
        root.findViewById<TextView>(R.id.tv_others_setting) ?: throw missingView(R.id.tv_others_setting)
        val tvPlayerSetting: TextView = root.findViewById<TextView>(R.id.tv_player_setting)
            ?: throw missingView(R.id.tv_player_setting)
        val tvPrivacyPolicySetting: TextView = root.findViewById<TextView>(R.id.tv_privacy_policy_setting)
            ?: throw missingView(R.id.tv_privacy_policy_setting)
        val tvRateItSetting: TextView = root.findViewById<TextView>(R.id.tv_rate_it_setting)
            ?: throw missingView(R.id.tv_rate_it_setting)
        val tvShareSetting: TextView = root.findViewById<TextView>(R.id.tv_share_setting)
            ?: throw missingView(R.id.tv_share_setting)
        val tvUserDataSetting: TextView = root.findViewById<TextView>(R.id.tv_user_data_setting)
            ?: throw missingView(R.id.tv_user_data_setting)
        val view10: View = root.findViewById<View>(R.id.view10) ?: throw missingView(R.id.view10)
        val view11: View = root.findViewById<View>(R.id.view11) ?: throw missingView(R.id.view11)
        val view12: View = root.findViewById<View>(R.id.view12) ?: throw missingView(R.id.view12)
        val view4: View = root.findViewById<View>(R.id.view4) ?: throw missingView(R.id.view4)
        val view5: View = root.findViewById<View>(R.id.view5) ?: throw missingView(R.id.view5)
        val view6: View = root.findViewById<View>(R.id.view6) ?: throw missingView(R.id.view6)
        val view7: View = root.findViewById<View>(R.id.view7) ?: throw missingView(R.id.view7)
        val viewLang: View = root.findViewById<View>(R.id.view_lang) ?: throw missingView(R.id.view_lang)
        val viewNetwork: View = root.findViewById<View>(R.id.view_network) ?: throw missingView(R.id.view_network)
        val viewNight: View = root.findViewById<View>(R.id.view_night) ?: throw missingView(R.id.view_night)
        // The arguments are positional, so their order must match SettingBinding's constructor;
        // two views of the same type in swapped positions would compile but bind the wrong views.
        binding = SettingBinding(
            root as ConstraintLayout,
            settingBackArrow,
            settingPurchasePremiumLayout,
            textView2,
            tvEqualizerSetting,
            tvFeedbackSetting,
            tvLanguagesSetting,
            tvListSetting,
            tvNetworkSetting,
            tvNightSetting,
            tvPlayerSetting,
            tvPrivacyPolicySetting,
            tvRateItSetting,
            tvShareSetting,
            tvUserDataSetting,
            view10,
            view11,
            view12,
            view4,
            view5,
            view6,
            view7,
            viewLang,
            viewNetwork,
            viewNight
        )
        callback = q0_2(this, 26)
        // The activity is the lifecycle owner, so the callback stays registered for the activity's
        // lifetime rather than the view's; onDestroyView is what removes it.
        val onBackPressedDispatcher: OnBackPressedDispatcher =
            requireActivity().onBackPressedDispatcher
        val requireActivity: LifecycleOwner = requireActivity()
        onBackPressedDispatcher.addCallback(requireActivity, callback)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The check covers the case where onCreateView threw before callback was assigned.
        // Disabling and removing it stops an old view's callback from handling back presses once
        // the view is gone.
        if (::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        // Analytics are logged only when hosted by MainActivity; any other host skips them
        // silently.
        if (activity != null && activity is MainActivity) {
            activity.logFirebaseEvent("on_resume_setting_frag")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            activity.logScreenView("setting_fragment_screen")
            // Hides the host's bottom navigation while this screen is shown; nothing in this class
            // makes it visible again.
            activity.binding?.bottomNavigation?.setVisibility(View.GONE)
            prefs = AppPreferences(activity)
        }

        val textView2: TextView = binding.textView2
        val textShader =
            intArrayOf(
                Color.parseColor("#ECC440"),
                Color.parseColor("#FFFA8A"),
                Color.parseColor("#F9D143"),
                Color.parseColor("#FFFF95")
            )
        try {
            // The first color is set as a plain text color first, so the text still has a color if
            // building the shader throws.
            textView2.setTextColor(textShader.get(0))
            // The gradient runs horizontally from x = 0 to the measured width of the current text,
            // with null positions spacing the four colors evenly. CLAMP repeats the end colors
            // beyond that width, so text changed later is not re-measured.
            val shader = LinearGradient(
                0f,
                0f, textView2.getPaint().measureText(textView2.getText().toString()),
                textView2.getTextSize(), textShader, null as FloatArray?, Shader.TileMode.CLAMP
            )
            textView2.getPaint().setShader(shader)
        } catch (e: Exception) {
            Log.e(android.support.v4.media.session.b_2::class.java.simpleName, e.toString())
        }
        // Checked once per view creation, so a purchase made while this view exists does not hide
        // the banner until the view is recreated.
        if (PremiumKeys.isPremium) {
            binding.settingPurchasePremiumLayout.setVisibility(View.GONE)
        } else {
            binding.settingPurchasePremiumLayout.setVisibility(View.VISIBLE)
        }
        val settingBackArrow: ImageView = binding.settingBackArrow
        // The back arrow and most rows go through ViewExtensions.setDebouncedClickListener, each
        // with its own SettingActionHandler built from this fragment and a distinct integer.
        ViewExtensions.setDebouncedClickListener(
            settingBackArrow,
            0,
            SettingActionHandler(this, 4),
            7
        )
        // The purchase banner and the night, language and network rows use plain listeners, each a
        // SettingClickListener with a distinct integer from 0 to 3.
        binding.settingPurchasePremiumLayout.setOnClickListener(
            SettingClickListener(
                this,
                0
            )
        )
        binding.tvNightSetting
            .setOnClickListener(SettingClickListener(this, 1))
        binding.tvLanguagesSetting
            .setOnClickListener(SettingClickListener(this, 2))
        val tvListSetting: TextView = binding.tvListSetting
        ViewExtensions.setDebouncedClickListener(tvListSetting, 0, SettingActionHandler(this, 5), 7)
        val tvPlayerSetting: TextView = binding.tvPlayerSetting
        ViewExtensions.setDebouncedClickListener(tvPlayerSetting, 0, SettingActionHandler(this, 6), 7)
        val tvUserDataSetting: TextView = binding.tvUserDataSetting
        ViewExtensions.setDebouncedClickListener(tvUserDataSetting, 0, SettingActionHandler(this, 7), 7)
        binding.tvNetworkSetting
            .setOnClickListener(SettingClickListener(this, 3))
        val tvEqualizerSetting: TextView = binding.tvEqualizerSetting
        // The equalizer row gets the shared EqualizerClickAction.openEqualizer handler instead of
        // one built around this fragment.
        ViewExtensions.setDebouncedClickListener(tvEqualizerSetting, 0, EqualizerClickAction.openEqualizer, 7)
        val tvPrivacyPolicySetting: TextView = binding.tvPrivacyPolicySetting
        ViewExtensions.setDebouncedClickListener(tvPrivacyPolicySetting, 0, SettingActionHandler(this, 0), 7)
        val tvShareSetting: TextView = binding.tvShareSetting
        ViewExtensions.setDebouncedClickListener(tvShareSetting, 0, SettingActionHandler(this, 1), 7)
        val tvRateItSetting: TextView = binding.tvRateItSetting
        ViewExtensions.setDebouncedClickListener(tvRateItSetting, 0, SettingActionHandler(this, 2), 7)
        val tvFeedbackSetting: TextView = binding.tvFeedbackSetting
        ViewExtensions.setDebouncedClickListener(tvFeedbackSetting, 0, SettingActionHandler(this, 3), 7)
    }
}
