/*
 * Plays a list of videos full screen by wrapping a PlayerManager around a StyledPlayerView, and
 * adds controls, gestures, picture-in-picture, an audio-effects sheet and a playlist sheet around
 * it. onCreate finds and wires the views, applies the stored player preferences and queues a
 * resume lookup; onStart builds the PlayerManager once and applies the orientation preference.
 * onPause can switch to picture-in-picture, whose window buttons come back to this activity as
 * broadcasts while it is in that mode. The companion fields, such as currentIndex, presetPosition,
 * bandLevels and pipParams, are static, so their values outlive any single activity instance. Both
 * back paths stop and release the player and drop its references before the activity finishes,
 * sometimes after an interstitial.
 */
package com.example.newvideoplayer.simplePlayer

import a5.EqualizerPresetAdapter
import a5.PresetSelectionListener
import a8.setSafeOnClickListener
import af.GestureOverlay
import android.app.Activity
import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.media.audiofx.Virtualizer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.util.Rational
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b5.MediaItem
import b5.MediaList
import com.bumptech.glide.Glide
import com.example.newvideoplayer.equalizer.VerticalSeekBar
import com.example.newvideoplayer.equalizer.VerticalSeekBarWrapper
import com.example.newvideoplayer.ui.activities.MainActivity
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.video.musicplayer.videoplayer.player.R
import d1.IdleRunnable
import d1.IntroHintRunnable
import d2.BrightnessHelper
import d5.BrightnessController
import f5.BackAdCallback
import f5.BandSeekBarListener
import f5.EffectSeekBarListener
import f5.EqualizerSwitchListener
import f5.OrientationMapping
import f5.PipDialogAction
import f5.PlayerClickAction
import f5.PlayerControllerVisibilityListener
import f5.PlayerEventListener
import f5.PlayerListener
import f5.PlayerManager
import f5.PlayerObserver
import f5.PlayerRunnable
import f5.SheetDismissListener
import f5.SpeedLayoutListener
import f5.ToolboxClickAction
import i5.BaseVideoActivity
import j8.EqualizerManager
import o5.AppPreferences
import o5.AppState
import o5.LocaleHelper
import org.apache.commons.io.FilenameUtils
import p1.AdDismissCallbacks
import p1.ResumePositionCallback
import p5.MediaViewModel
import s4.AdSettings
import t4.EqualizerClickAction
import t4.HomeViewModel
import t4.PlaylistAdapter
import w4.VideoHistoryViewModel
import y4.HistoryEntity
import y8.SdkInitializer
import z4.ActivityNewPlayerBinding
import ze.AdManager
import java.io.File
import java.util.Locale

/**
 * The activity is passed as itself to PlayerManager, to the playlist adapter as its listener and
 * to EqualizerPresetAdapter, so it takes part in player events, playlist picks and preset
 * selection.
 */
class NewPlayerActivity : BaseVideoActivity(), PlayerEventListener, HomeViewModel,
    PresetSelectionListener {
    var playbackSpeed1_0Text: TextView? = null
    var equalizer: Equalizer? = null
    var playbackSpeed0_5Text: TextView? = null
    var bassBoost: BassBoost? = null
    var selectedPlaybackSpeedText: TextView? = null
    var presetReverb: PresetReverb? = null
    var playbackSpeedLayout: ConstraintLayout? = null
    var virtualizer: Virtualizer? = null
    var rotateButton: ConstraintLayout? = null
    var presetAdapter: EqualizerPresetAdapter? = null
    var repeatModeButton: ConstraintLayout? = null
    var presetRecyclerView: RecyclerView? = null
    var playbackSpeedButton: ConstraintLayout? = null
    var equalizerBackArrow: ImageView? = null
    var childLockButton: ConstraintLayout? = null
    var rotateIcon: ImageView? = null
    var repeatModeIcon: ImageView? = null
    /**
     * Number of bands read from the Equalizer when the effects sheet builds its bars; applyPreset
     * loops over this count, so those loops do nothing until showEqualizerSheet has set it.
     */
    var bandCount: Short = 0
    var screenshotButton: ConstraintLayout? = null
    var seekBarWrapper1: VerticalSeekBarWrapper? = null
    var seekBarWrapper2: VerticalSeekBarWrapper? = null
    var seekBarWrapper3: VerticalSeekBarWrapper? = null
    var seekBarWrapper4: VerticalSeekBarWrapper? = null
    var seekBarWrapper5: VerticalSeekBarWrapper? = null
    var seekBarWrapper6: VerticalSeekBarWrapper? = null
    var seekBarWrapper7: VerticalSeekBarWrapper? = null
    var seekBarWrapper8: VerticalSeekBarWrapper? = null
    var seekBarWrapper9: VerticalSeekBarWrapper? = null
    var infoButton: ImageView? = null
    var shareButton: ImageView? = null
    var muteIcon: ImageView? = null
    var resizeModeIcon: ImageView? = null
    var rightArrowLayout: ConstraintLayout? = null
    var toolboxRotateIcon: ImageView? = null
    var toolboxLayout: ConstraintLayout? = null
    var leftArrowLayout: ConstraintLayout? = null
    var audioButton: ConstraintLayout? = null
    var bandSeekBar1: VerticalSeekBar? = null
    var bandSeekBar2: VerticalSeekBar? = null
    var bandSeekBar3: VerticalSeekBar? = null
    var bandSeekBar4: VerticalSeekBar? = null
    var bandSeekBar5: VerticalSeekBar? = null
    var bandSeekBar6: VerticalSeekBar? = null
    var bandSeekBar7: VerticalSeekBar? = null
    var bandSeekBar8: VerticalSeekBar? = null
    var bandSeekBar9: VerticalSeekBar? = null
    var muteButton: ConstraintLayout? = null
    var pipButton: ConstraintLayout? = null
    var playlistButton: ConstraintLayout? = null
    var resizeModeButton: ConstraintLayout? = null
    var equalizerButton: ConstraintLayout? = null
    var previousButton: ImageButton? = null
    var playPauseButton: ImageButton? = null
    var nextButton: ImageFilterView? = null
    var closeButton: ImageButton? = null
    var bandValueText1: TextView? = null
    var bandValueText2: TextView? = null
    var bandValueText3: TextView? = null
    var bandValueText4: TextView? = null
    var bandValueText5: TextView? = null
    var bandValueText6: TextView? = null
    var bandValueText7: TextView? = null
    var bandValueText8: TextView? = null
    var bandValueText9: TextView? = null
    var controllerScrollView: ConstraintLayout? = null
    /**
     * Set when picture-in-picture is not allowed for the app and playback is paused for the
     * permission dialog; the next onResume plays once and clears the flag.
     */
    var resumeAfterPip = false
    var playlist: MediaList? = null
    lateinit var binding: ActivityNewPlayerBinding
    var appAudioManager: AudioManager? = null
    var toolboxRootView: View? = null
    lateinit var backPressedCallback: androidx.fragment.app.q0_2
    /**
     * General preference store, created in attachBaseContext so it exists before onCreate; it
     * holds the locale, the player-control switches, the resume, repeat and last-media keys.
     */
    var mediaControlAction: AppPreferences? = null
    /**
     * Set in onStop and cleared in onResume; if picture-in-picture ends while it is set, the
     * activity finishes instead of restoring its controller.
     */
    var isStopped = false
    var isInPipMode = false
    /**
     * Set by both back paths before teardown so that the onPause which follows does not try to
     * enter picture-in-picture.
     */
    var isBackNavigating = false
    var bassSeekBar: SeekBar? = null
    var virtualizerSeekBar: SeekBar? = null
    /**
     * True from enterPipMode until the next onResume; while it is true, back navigation skips the
     * interstitial and finishes at once.
     */
    var isUserLocked = false
    var reverbSpinner: Spinner? = null
    var playerView: StyledPlayerView? = null
    /**
     * Preference store for the effects sheet, created anew each time the sheet opens; it holds
     * per-band progress under "seekbar<i>", the effect strengths, the reverb preset and the preset
     * position.
     */
    var equalizerPrefs: AppPreferences? = null
    var fragmentContainer: View? = null
    var gestureOverlay: GestureOverlay? = null
    var volumeController: android.support.v4.media.e_2? = null
    var playerManager: PlayerManager? = null
    /**
     * Holds whichever bottom sheet was opened last: both the effects sheet and the playlist sheet
     * assign to it.
     */
    var equalizerDialog: BottomSheetDialog? = null
    lateinit var analytics: FirebaseAnalytics
    /**
     * Receiver for media_control broadcasts; it exists only while in picture-in-picture and is
     * created and dropped in onPictureInPictureModeChanged.
     */
    var pipActionReceiver: PlayerListener? = null
    var audioManager: AudioManager? = null
    var titleText: TextView? = null
    /**
     * Written to and read from the saved-state bundle under itemPositionKey.
     */
    var savedListIndex = 0
    /**
     * Music-stream maximum in volume steps, read in onStart; adjustVolume clamps currentVolume
     * into 0..maxVolume.
     */
    var maxVolume = 0
    var playbackSpeed2_0Text: TextView? = null
    var currentVolume = 0
    var playbackSpeed1_5Text: TextView? = null
    var equalizerSwitch: SwitchCompat? = null
    var bassText: TextView? = null
    var virtualizerText: TextView? = null

    private val mediaViewModel: MediaViewModel by viewModels()
    /**
     * Built on first use from EqualizerClickAction.adapterFactory and reused afterwards, so
     * onNewIntent and the playlist sheet fill the same adapter and item list.
     */
    private val playlistAdapterLazy: Lazy<PlaylistAdapter> = lazy(EqualizerClickAction.adapterFactory)
    /**
     * The factory comes from ToolboxClickAction with selector 3; this view model answers
     * resume-position lookups and stores watch history.
     */
    val historyViewModel: VideoHistoryViewModel by viewModels(factoryProducer = ToolboxClickAction(this, 3))
    var speedString: String = "1.0"
    /**
     * Bounds for the picture-in-picture aspect ratio: 239/100 is about 2.39 wide and its inverse,
     * 100/239, is about 0.418; enterPipMode clamps the video ratio into this range.
     */
    val pipMaxRatio: Rational = Rational(239, 100)
    val pipMinRatio: Rational = Rational(100, 239)
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    var pendingRunnable: Runnable = IdleRunnable(1)
    /**
     * Action of the broadcasts fired by the picture-in-picture buttons; the control type travels
     * in the controlTypeExtra extra.
     */
    val mediaControlFilter = "media_control"
    val controlTypeExtra = "control_type"
    /**
     * Each control has its own request code so that its PendingIntent stays distinct, because
     * PendingIntent matching ignores extras.
     */
    val pipPlayRequestCode = 1
    val pipPauseRequestCode = 2
    /**
     * Values carried in controlTypeExtra to tell play from pause.
     */
    val pipPlayControl = 1
    val pipPauseControl = 2
    val itemPositionKey = "ItemPosition"
    /**
     * Registered for "finish_activity" in onCreate and unregistered in onDestroy; the two calls
     * must stay paired.
     */
    val finishReceiver = PlayerListener(this, 0)

    init {
        PlayerRunnable(this, 0)
        PlayerRunnable(this, 1)
    }

    /**
     * Main-thread handler used only to schedule and cancel hideVolumeRunnable.
     */
    val volumeHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Reverb preset values 0..6, in the same order as the labels in presetItems; a newly made
     * PresetReverb takes entry 0.
     */
    val reverbPresets = shortArrayOf(0, 1, 2, 3, 4, 5, 6)
    /**
     * Labels for the reverb spinner, rebuilt each time the effects sheet opens.
     */
    var presetItems = ArrayList<String>()
    /**
     * Maps band index to its seek bar; it is cleared and refilled in band order on each sheet
     * open, so entry i matches Equalizer band i.
     */
    val bandSeekBars = ArrayList<VerticalSeekBar?>()
    /**
     * Names shown by the preset adapter: entry 0 is the custom item, then each system preset whose
     * name is recognised.
     */
    val presetNames = ArrayList<String>()
    /**
     * Posted 1.5 s after each volume key press; every new press cancels the earlier post first, so
     * it runs 1.5 s after the last press.
     */
    val hideVolumeRunnable = PlayerRunnable(this, 3)

    /**
     * Uses the stored locale, or the system language when none is stored, to wrap the base context
     * through LocaleHelper, then also writes that locale into baseContext's resources. Strings
     * therefore resolve in that language before onCreate inflates any view.
     */
    override fun attachBaseContext(newBase: Context) {
        mediaControlAction = AppPreferences(newBase)
        var selectedLocale = mediaControlAction!!.getString("NewVideoPlayerLocale")
        if (selectedLocale == null) {
            selectedLocale = Locale.getDefault().language
        }
        super.attachBaseContext(LocaleHelper.setLocale(newBase, selectedLocale))
        val newLocale = Locale(selectedLocale)
        val resources = baseContext.resources
        val configuration = resources.configuration
        configuration.locale = newLocale
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Applies the stored locale again after each configuration change and makes it the JVM default
     * as well; with no stored locale, nothing changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val prefs = mediaControlAction
        if (prefs != null) {
            val languageCode = prefs.getString("NewVideoPlayerLocale")
            if (languageCode != null) {
                val newLocale = Locale(languageCode)
                Locale.setDefault(newLocale)
                val resources = resources
                val configuration = resources.configuration
                configuration.setLocale(newLocale)
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }
    }

    /**
     * Every request for the dispatcher returns the platform dispatcher.
     */
    override fun getOnBackInvokedDispatcher(): OnBackInvokedDispatcher {
        Log.d("FlowCheck", "Before Super")
        return super.getOnBackInvokedDispatcher()
    }

    /**
     * Back does teardown only when a PlayerManager exists and is unlocked. Volume keys go to
     * adjustVolume and return true, so the default key handling does not run for them.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                AppState.isBackPressed = true
                val manager = playerManager
                if (manager != null && !manager.isLocked) {
                    AppState.isBackPressed = true
                    isBackNavigating = true
                    if (MainActivity.isLock) {
                        MainActivity.isLock = false
                    }
                    // Order matters: the player is paused, stopped and released before the
                    // references to it are dropped.
                    manager.player?.pause()
                    playerManager?.player?.stop()
                    playerManager?.player?.release()
                    if (appAudioManager != null) {
                        appAudioManager = null
                    }
                    if (playlist != null) {
                        playlist = null
                    }
                    // currentIndex is static; setting it back to -1 makes the next launch take its
                    // start position from the list instead of from this session.
                    currentIndex = -1
                    if (playerManager != null) {
                        playerManager = null
                    }
                    // When this activity is the task root, MainActivity is started first so
                    // finishing does not leave the task empty.
                    if (isTaskRoot) {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    } else {
                        finish()
                    }
                }
            }

            KeyEvent.KEYCODE_VOLUME_UP -> {
                adjustVolume(true)
                return true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                adjustVolume(false)
                return true
            }
        }
        // Every other key, including back, is reported as not consumed.
        return false
    }

    /**
     * Events whose source has bit 2 set and whose action is 8 are reported as handled; every other
     * event, including those in the second branch, goes on to the superclass.
     */
    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        val motionEvent = event!!
        if (motionEvent.source and 2 != 0) {
            if (motionEvent.action == 8) {
                motionEvent.getAxisValue(9)
                return true
            }
        } else if (motionEvent.source and 0x1000010 == 0x1000010 && motionEvent.action == 2) {
            var axisValue = motionEvent.getAxisValue(14)
            for (i in 0 until motionEvent.historySize) {
                val historicalAxisValue = motionEvent.getHistoricalAxisValue(14, i)
                if (Math.abs(historicalAxisValue) > axisValue) {
                    axisValue = historicalAxisValue
                }
            }
            Math.abs(axisValue)
        }
        return super.onGenericMotionEvent(motionEvent)
    }

    /**
     * Inflates the layout, connects each control to a numbered PlayerClickAction or
     * ToolboxClickAction selector, applies the stored preferences, queues the resume lookup and
     * registers the finish receiver and the back callback. The player itself is not created here;
     * onStart builds it.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityNewPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.d("MyVideoTag", "onCreate: 123")
        Log.d("MtRepeatMode", "onCreate: " + mediaControlAction?.getString("RepeatMode"))

        if (intent.hasExtra("Folder_index")) {
            intent.getIntExtra("Folder_index", -1)
        }
        // screenVisible is set true here and in enterPipMode and false in onStop.
        screenVisible.k(true)
        MainActivity.playerStateLiveData.e(this, PlayerObserver(this, 0))
        SdkInitializer.initialize(this)
        analytics = FirebaseAnalytics.getInstance(this)
        logAnalyticsEvent("click_player")

        // The media list to play is handed over by the caller through a shared holder.
        val currentList: MediaList? = com.bumptech.glide.c_2.b
        playlist = currentList
        // A currentIndex kept from an earlier instance wins and is written into the list, so if
        // currentIndex is 3 then list.position becomes 3; at -1, the list's own position seeds
        // currentIndex, and that position must then be non-null.
        if (currentList != null) {
            val index = currentIndex
            if (index != -1) {
                currentList.position = index
            } else {
                currentIndex = currentList.position!!
            }
        }

        titleText = findViewById<TextView>(R.id.exo_video_name)
        rotateButton = findViewById<ConstraintLayout>(R.id.exo_rotate_btn)
        rotateIcon = findViewById<ImageView>(R.id.exo_rotate_icon)
        resizeModeButton = findViewById<ConstraintLayout>(R.id.exo_resize_mode)
        repeatModeButton = findViewById<ConstraintLayout>(R.id.exo_repeat_mode)
        nextButton = findViewById<ImageFilterView>(R.id.exo_next_btn)
        previousButton = findViewById<ImageButton>(com.ironsource.sdk.mediation.R.id.exo_prev)
        closeButton = findViewById<ImageButton>(R.id.exo_close)
        playbackSpeedButton = findViewById<ConstraintLayout>(com.google.android.exoplayer2.R.id.exo_playback_speed)
        childLockButton = findViewById<ConstraintLayout>(R.id.exo_child_lock)
        val ivChildLockIcon = findViewById<ImageView>(R.id.exo_child_lock_icon)
        screenshotButton = findViewById<ConstraintLayout>(R.id.exo_screen_shot)
        playbackSpeedLayout = findViewById<ConstraintLayout>(R.id.exo_playback_speed_layout)
        playbackSpeed2_0Text = findViewById<TextView>(R.id.playback_speed_2_0)
        playbackSpeed1_5Text = findViewById<TextView>(R.id.playback_speed_1_5)
        playbackSpeed1_0Text = findViewById<TextView>(R.id.playback_speed_1_0)
        playbackSpeed0_5Text = findViewById<TextView>(R.id.playback_speed_0_5)
        infoButton = findViewById<ImageView>(R.id.exo_info_btn)
        resizeModeIcon = findViewById<ImageView>(R.id.exo_resize_mode_icon)
        shareButton = findViewById<ImageView>(R.id.exo_share_btn)
        audioButton = findViewById<ConstraintLayout>(R.id.exo_audio_btn)
        muteButton = findViewById<ConstraintLayout>(R.id.exo_mute_btn)
        muteIcon = findViewById<ImageView>(R.id.exo_mute_icon)
        repeatModeIcon = findViewById<ImageView>(R.id.exo_repeat_mode_icon)
        pipButton = findViewById<ConstraintLayout>(R.id.exo_pip_mode_btn)
        playlistButton = findViewById<ConstraintLayout>(R.id.exo_playlist_btn)
        selectedPlaybackSpeedText = findViewById<TextView>(R.id.exo_selected_playback_speed)
        controllerScrollView = findViewById<ConstraintLayout>(R.id.controllerScrollView)
        rightArrowLayout = findViewById<ConstraintLayout>(R.id.right_arrow_layout)
        toolboxLayout = findViewById<ConstraintLayout>(R.id.main_toolboxLayout)
        playPauseButton = findViewById<ImageButton>(com.ironsource.sdk.mediation.R.id.exo_play_pause)

        // Toolbox buttons are looked up from the player view's root view, not the activity
        // content; each gets its own selector so it can mirror a matching button on the controller
        // strip.
        toolboxRootView = binding.exoplayerView.rootView
        toolboxRootView?.findViewById<ConstraintLayout>(R.id.main_toolbox_left_arrow)
            ?.setSafeOnClickListener(action = PlayerClickAction(this, 24))
        toolboxRootView?.findViewById<ConstraintLayout>(R.id.main_toolbox_exo_playback_speed)
            ?.setSafeOnClickListener(action = PlayerClickAction(this, 25))
        toolboxRootView?.findViewById<ConstraintLayout>(R.id.main_toolbox_exo_child_lock)
            ?.setSafeOnClickListener(action = PlayerClickAction(this, 26))
        toolboxRootView?.findViewById<ConstraintLayout>(R.id.main_toolbox_exo_playlist_btn)
            ?.setSafeOnClickListener(action = PlayerClickAction(this, 27))
        toolboxRootView?.findViewById<ConstraintLayout>(R.id.main_toolbox_exo_pip_mode_btn)
            ?.setSafeOnClickListener(action = PlayerClickAction(this, 28))
        toolboxRootView?.findViewById<ConstraintLayout>(R.id.main_toolbox_exo_mute_btn)
            ?.setSafeOnClickListener(action = PlayerClickAction(this, 29))
        toolboxRootView?.findViewById<ConstraintLayout>(R.id.main_toolbox_exo_rotate_btn)
            ?.setSafeOnClickListener(action = ToolboxClickAction(this, 0))
        toolboxRootView?.findViewById<ConstraintLayout>(R.id.main_toolbox_exo_resize_mode)
            ?.setSafeOnClickListener(action = ToolboxClickAction(this, 1))
        toolboxRootView?.findViewById<ConstraintLayout>(R.id.main_toolbox_exo_repeat_mode)
            ?.setSafeOnClickListener(action = ToolboxClickAction(this, 2))
        toolboxRootView?.findViewById<ConstraintLayout>(R.id.main_toolbox_exo_equalizer)
            ?.setSafeOnClickListener(action = PlayerClickAction(this, 23))

        // The toolbox picture-in-picture button is removed when the platform lacks the feature,
        // and the controller's own button is hidden the same way below.
        if (!isPipSupported()) {
            Log.d("test_pip", "initMainToolbox: pip not supported")
            toolboxRootView?.findViewById<ConstraintLayout>(R.id.main_toolbox_exo_pip_mode_btn)?.visibility =
                View.GONE
        } else {
            Log.d("test_pip", "initMainToolbox: pip supported")
        }

        toolboxRotateIcon = findViewById<ImageView>(R.id.main_toolbox_exo_rotate_icon)
        leftArrowLayout = findViewById<ConstraintLayout>(R.id.left_arrow_layout)
        equalizerButton = findViewById<ConstraintLayout>(R.id.exo_equalizer)
        val toolboxEqualizerIcon = findViewById<ImageView>(R.id.main_toolbox_exo_equalizer_icon)
        // First run: show the gesture hints
        if (mediaControlAction?.getBoolean("HasIntroPlayerShown", false) == false) {
            val imgBrightness = findViewById<ImageView>(R.id.imageView_brightness)
            val imgVolume = findViewById<ImageView>(R.id.imageView_volume)
            Glide.with(this).load(R.raw.brightness).into(imgBrightness)
            Glide.with(this).load(R.raw.volume).into(imgVolume)
            Handler(Looper.getMainLooper()).postDelayed(IntroHintRunnable(7, this, imgBrightness, imgVolume), 4000L)
        }

        if (!isPipSupported()) {
            pipButton?.visibility = View.GONE
        }

        // The number given to PlayerClickAction is the only thing that tells the handlers apart,
        // so it must stay matched to its button when buttons are added or moved.
        binding.resumeLayoutCrossId.setSafeOnClickListener(action = PlayerClickAction(this, 10))
        binding.resumeLayoutStartOverId.setSafeOnClickListener(action = PlayerClickAction(this, 16))
        leftArrowLayout?.visibility = View.GONE
        // The right arrow uses a plain click listener, not setSafeOnClickListener, unlike the
        // other buttons here.
        rightArrowLayout?.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 1))
        nextButton?.setSafeOnClickListener(action = PlayerClickAction(this, 17))
        previousButton?.setSafeOnClickListener(action = PlayerClickAction(this, 18))
        closeButton?.setSafeOnClickListener(action = PlayerClickAction(this, 19))
        rotateButton?.setSafeOnClickListener(interval = 1500L, action = PlayerClickAction(this, 20))
        resizeModeButton?.setSafeOnClickListener(interval = 1000L, action = PlayerClickAction(this, 21))
        repeatModeButton?.setSafeOnClickListener(interval = 500L, action = PlayerClickAction(this, 22))
        playbackSpeedButton?.setSafeOnClickListener(action = PlayerClickAction(this, 0))
        playbackSpeed0_5Text?.setSafeOnClickListener(action = PlayerClickAction(this, 1))
        playbackSpeed1_0Text?.setSafeOnClickListener(action = PlayerClickAction(this, 2))
        playbackSpeed1_5Text?.setSafeOnClickListener(action = PlayerClickAction(this, 3))
        playbackSpeed2_0Text?.setSafeOnClickListener(action = PlayerClickAction(this, 4))
        childLockButton?.setSafeOnClickListener(action = PlayerClickAction(this, 5))
        binding.exoChildUnlock.setSafeOnClickListener(action = PlayerClickAction(this, 6))
        screenshotButton?.setSafeOnClickListener(action = PlayerClickAction(this, 7))
        infoButton?.setSafeOnClickListener(action = PlayerClickAction(this, 8))
        shareButton?.setSafeOnClickListener(interval = 1000L, action = PlayerClickAction(this, 9))
        audioButton?.setSafeOnClickListener(action = PlayerClickAction(this, 11))
        muteButton?.setSafeOnClickListener(action = PlayerClickAction(this, 12))
        pipButton?.isEnabled = isPipSupported()

        val pipSupported = isPipSupported()
        // pipParams must already hold a PictureInPictureParams.Builder before setPipActions or
        // enterPipMode cast it; it is built only when picture-in-picture is supported.
        if (pipSupported) {
            controlsEnabled.h(true)
            pipParams = PictureInPictureParams.Builder()
            setPipActions(
                R.drawable.ic_play_arrow_24dp,
                com.ironsource.sdk.mediation.R.string.exo_controls_play_description,
                pipPlayControl,
                pipPlayRequestCode
            )
        }
        pipButton?.setSafeOnClickListener(action = PlayerClickAction(this, 13))
        playlistButton?.setSafeOnClickListener(action = PlayerClickAction(this, 14))
        playbackSpeedLayout?.viewTreeObserver?.addOnGlobalLayoutListener(SpeedLayoutListener(this, 0))
        equalizerButton?.setSafeOnClickListener(action = PlayerClickAction(this, 15))

        playerView = binding.exoplayerView
        val sdkInt = Build.VERSION.SDK_INT
        // pipControl is observed only on API 26 and later, the same level isPipSupported requires.
        if (sdkInt >= 26) {
            pipControl.e(this, PlayerObserver(this, 1))
        }

        brightnessController = BrightnessController(this)
        // Manual brightness: the stored level, 15 by default, sets the controller level and a
        // screen brightness of (level × 0.0312 + 0.064) squared; level 15 gives 0.532 squared,
        // about 0.283.
        if (mediaControlAction?.getBoolean("PlayerSettingAutoBrightness", true) == false) {
            val controller = BrightnessHelper.getController()
            val manualBrightness = mediaControlAction?.let {
                (it.sharedPreferences as SharedPreferences).getFloat("PlayerSettingManualBrightness", 15.0f)
            }!!
            controller.level = manualBrightness.toInt()
            val screenController = BrightnessHelper.getController()
            BrightnessHelper.getController()
            val level = mediaControlAction?.let {
                (it.sharedPreferences as SharedPreferences).getFloat("PlayerSettingManualBrightness", 15.0f)
            }!!
            val scaled = level.toInt() * 0.031200000000000002 + 0.064
            screenController.setScreenBrightness((scaled * scaled).toFloat())
        } else {
            // Automatic brightness: the system value, 0..255, becomes a percent and is then scaled
            // to 0..30 with integer division; 128 gives 50 and then 15, and 255 gives 100 and then
            // 30.
            val screenBrightness = Settings.System.getInt(
                contentResolver,
                "screen_brightness"
            ) * 100 / 255
            BrightnessHelper.getController().level = (screenBrightness * 30.0f).toInt() / 100
        }

        // Each control keeps its layout visibility unless its key exists and is false; child lock
        // is the one control shown or hidden on the stored value.
        if (mediaControlAction?.contains("PlayerControlScreenRotation") == true) {
            if (mediaControlAction?.getBoolean("PlayerControlScreenRotation", false) == false) {
                rotateButton?.visibility = View.GONE
            }
        }
        if (mediaControlAction?.contains("PlayerControlPlaybackSpeed") == true) {
            if (mediaControlAction?.getBoolean("PlayerControlPlaybackSpeed", false) == false) {
                playbackSpeedButton?.visibility = View.GONE
            }
        }
        if (mediaControlAction?.contains("PlayerControlLoopPlay") == true) {
            if (mediaControlAction?.getBoolean("PlayerControlLoopPlay", false) == false) {
                repeatModeButton?.visibility = View.GONE
            }
        }
        if (mediaControlAction?.contains("PlayerControlFloatingWindow") == true) {
            if (mediaControlAction?.getBoolean("PlayerControlFloatingWindow", false) == false) {
                pipButton?.visibility = View.GONE
            }
        }
        if (mediaControlAction?.contains("PlayerControlMute") == true) {
            if (mediaControlAction?.getBoolean("PlayerControlMute", false) == false) {
                muteButton?.visibility = View.GONE
            }
        }
        if (mediaControlAction?.contains("PlayerControlChildLock") == true) {
            if (mediaControlAction?.getBoolean("PlayerControlChildLock", false) == true) {
                childLockButton?.visibility = View.VISIBLE
            } else {
                childLockButton?.visibility = View.GONE
            }
        }
        // The auto-hide value is a whole number of seconds stored as text, so "5" gives 5000 ms;
        // an empty string turns off both the timeout and hide-on-touch, and any other non-numeric
        // text throws.
        if (mediaControlAction?.contains("PlayerControlAutoHideTime") == true) {
            if (mediaControlAction?.getString("PlayerControlAutoHideTime") != "") {
                playerView?.let {
                    it.setControllerShowTimeoutMs(Integer.parseInt(mediaControlAction?.getString("PlayerControlAutoHideTime")!!) * 1000)
                }
                playerView?.setControllerHideOnTouch(true)
            } else {
                playerView?.setControllerShowTimeoutMs(0)
                playerView?.setControllerHideOnTouch(false)
            }
        }
        // QuickZoom picks resize mode 4 when true and 0 when false; with the key absent, the view
        // keeps its current mode.
        if (mediaControlAction?.contains("QuickZoom") == true) {
            if (mediaControlAction?.getBoolean("QuickZoom", false) == true) {
                playerView!!.resizeMode = 4
            } else {
                playerView!!.resizeMode = 0
            }
        }
        // Only the three known option strings trigger a lookup; any other stored value does
        // nothing, and an absent key acts as AskEveryTime.
        if (mediaControlAction?.contains("PlayerResumeOption") == true) {
            when (mediaControlAction?.getString("PlayerResumeOption")) {
                "AskEveryTime" -> handleResumeOption("AskEveryTime")
                "NotResumeStartFromBeginning" -> handleResumeOption("NotResumeStartFromBeginning")
                "YesResumeItFromLastPosition" -> handleResumeOption("YesResumeItFromLastPosition")
            }
        } else {
            handleResumeOption("AskEveryTime")
        }
        // With ResumeFirstFile true, the stored option is handled a second time, so the history
        // lookup can run twice for the same item.
        if (mediaControlAction?.contains("ResumeFirstFile") == true) {
            if (mediaControlAction?.getBoolean("ResumeFirstFile", false) == true) {
                mediaControlAction?.getString("PlayerResumeOption")
                    ?.let { handleResumeOption(it) }
            }
        }
        // The counter takes 1 as its default when absent, so the first value stored is 2.
        val counterPrefs = AppPreferences(this)
        counterPrefs.putInt(counterPrefs.getInt(1, "videoCounter") + 1, "videoCounter")
        if (isPipSupported()) {
            // Builds a fresh Builder again with the play action, replacing the one set above when
            // picture-in-picture is supported.
            pipParams = PictureInPictureParams.Builder()
            setPipActions(
                R.drawable.ic_play_arrow_24dp,
                com.ironsource.sdk.mediation.R.string.exo_controls_play_description,
                pipPlayControl,
                pipPlayRequestCode
            )
        }

        hideSystemUi()

        if (sdkInt >= 26) {
            registerReceiver(finishReceiver, IntentFilter("finish_activity"), Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(finishReceiver, IntentFilter("finish_activity"))
        }
        // Back callback with selector 2, tied to this activity's lifecycle so it is removed when
        // the activity is destroyed.
        backPressedCallback = androidx.fragment.app.q0_2(this, 2)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Releases the player only if it is still held; the back paths null playerManager earlier, so
     * after them this part is skipped. The view is unhooked before release, exceptions are
     * swallowed, and the current-path preference is cleared either way.
     */
    override fun onDestroy() {
        super.onDestroy()
        MainActivity.isLock = false
        unregisterReceiver(finishReceiver)
        val manager = playerManager
        if (manager != null && manager.player != null) {
            try {
                manager.playerView.player = null
                manager.player?.release()
                val listener = manager.listener
                if (listener != null) {
                    manager.player?.removeListener(listener)
                }
                currentIndex = -1
                manager.player = null
            } catch (e: Exception) {
            }
        }
        mediaControlAction?.putString("TestCurrentlyPlayingMediaPath", "")
    }

    /**
     * recreate() schedules a new instance; the adapter refill below still runs on this instance's
     * playlist and puts the selection back to 0.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        recreate()
        val adapter = playlistAdapterLazy.value
        val items = playlist?.items
        adapter.items.clear()
        if (items != null) {
            adapter.items.addAll(items)
            adapter.selectedPosition = 0
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Leaving the foreground always clears the child lock, then tries picture-in-picture unless
     * already in it or leaving through back.
     */
    override fun onPause() {
        super.onPause()
        setControllerLocked(false)
        if (isPipSupported() && !isInPipMode && !isBackNavigating) {
            enterPipMode()
        }
    }

    /**
     * If the activity is already stopped when the mode changes, the receiver is dropped and the
     * whole task finishes. While started, entering registers the media_control receiver (not
     * exported on API 34 and later), and leaving unregisters it, brings back the controller and
     * hides the system bars again if playing.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            pipActionReceiver?.let { unregisterReceiver(it) }
            pipActionReceiver = null
            finishAndRemoveTask()
        } else if (lifecycle.currentState == Lifecycle.State.STARTED) {
            if (isInPictureInPictureMode) {
                val receiver = PlayerListener(this, 1)
                pipActionReceiver = receiver
                if (Build.VERSION.SDK_INT >= 34) {
                    registerReceiver(receiver, IntentFilter(mediaControlFilter), Context.RECEIVER_NOT_EXPORTED)
                } else {
                    registerReceiver(receiver, IntentFilter(mediaControlFilter))
                }
            } else {
                // finish() is only requested; the receiver cleanup and controller restore below
                // still run on this call.
                if (isStopped) {
                    finish()
                }
                val receiver = pipActionReceiver
                if (receiver != null) {
                    unregisterReceiver(receiver)
                    pipActionReceiver = null
                }
                playerView?.controllerAutoShow = true
                playerView?.showController()
                playerView?.useController = true
                val manager = playerManager
                if (manager != null) {
                    val isPlaying = manager.player?.isPlaying ?: false
                    if (isPlaying && playerView != null) {
                        hideSystemUi()
                    }
                }
            }
        } else if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            Log.d("NewPlayerActivity", "onPictureInPictureModeChanged: ")
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Pairs with onSaveInstanceState: both use itemPositionKey.
        savedListIndex = savedInstanceState.getInt(itemPositionKey)
    }

    /**
     * Clears the stop, picture-in-picture and lock flags, resumes once if playback was paused for
     * the picture-in-picture dialog, and hides the system bars again.
     */
    override fun onResume() {
        super.onResume()
        logAnalyticsEvent("on_resume_player_activity")
        isUserLocked = false
        isStopped = false
        isInPipMode = false
        if (androidx.core.app.k_2.a(applicationContext, "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
            androidx.core.app.k_2.a(applicationContext, "android.permission.READ_EXTERNAL_STORAGE")
        }
        if (resumeAfterPip) {
            playerManager?.player?.play()
        }
        resumeAfterPip = false
        playerView?.setControllerVisibilityListener(PlayerControllerVisibilityListener(this))
        if (Build.VERSION.SDK_INT >= 30) {
            // API 30 and later use the platform insets controller; older releases set the legacy
            // visibility flags on the decor view.
            val insetsController = window.insetsController!!
            insetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            insetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            window.decorView.systemUiVisibility = 4102
        }
        val manager = playerManager
        // A locked controller resumes playback here, since locked playback has no visible play
        // control.
        if (manager != null && manager.isLocked) {
            manager.player?.play()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(itemPositionKey, savedListIndex)
    }

    /**
     * Does its work only while playerManager is null, so returning from the background keeps the
     * existing player and the orientation preference is not applied again. A list with no items
     * shows a toast and finishes; setup exceptions are swallowed, and the orientation step still
     * runs afterwards.
     */
    override fun onStart() {
        super.onStart()
        if (playerManager == null) {
            var format: Format? = null
            try {
                if (playlist?.items == null) {
                    Toast.makeText(this, resources.getString(R.string.cannot_play_video), Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    BrightnessHelper.getController()
                    volumeController = android.support.v4.media.e_2(this, 1)
                    gestureOverlay = GestureOverlay(this as Context)
                    val metrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(metrics)
                    audioManager = getSystemService("audio") as AudioManager?
                    val list = playlist
                    if (list != null) {
                        val view = playerView
                        if (view != null) {
                            playerManager = PlayerManager(
                                view, this, list, this, historyViewModel, gestureOverlay, volumeController
                            )
                            updateMediaInfo()
                            val firstItem = list.items?.get(0)
                            appAudioManager = applicationContext.getSystemService("audio") as AudioManager
                            view.subtitleView?.visibility = View.GONE
                            view.controllerAutoShow = false
                            view.useArtwork = false
                            playerManager?.initialize()
                            volumeController?.g("100%")
                            // Stream levels fall back to 100 when no AudioManager was obtained.
                            currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 100
                            maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 100
                            val screenBrightness = window.attributes.screenBrightness
                            volumeController?.f(currentVolume, true)
                            volumeController?.f((window.attributes.screenBrightness * 100).toInt(), false)
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // Each known string sets a fixed orientation value, an absent key sets -1, and an
            // unknown string leaves the orientation unchanged.
            if (mediaControlAction?.contains("PlayerSettingScreenOrientation") == true) {
                when (mediaControlAction?.getString("PlayerSettingScreenOrientation")) {
                    "Use system default" -> requestedOrientation = -1
                    "Landscape" -> requestedOrientation = 0
                    "Auto rotation" -> requestedOrientation = 4
                    "Use video default" -> {
                        format = playerManager?.player?.videoFormat
                        val videoFormat = format
                        if (videoFormat != null) {
                            val rotationDegrees = videoFormat.rotationDegrees
                            // At 90° or 270° the stored width and height are swapped on screen, so
                            // the test is reversed: 1920×1080 at 90° counts as portrait and gets
                            // 7, and at 0° it gets 6.
                            val isRotated = rotationDegrees == 90 || rotationDegrees == 270
                            val isPortrait = if (isRotated) {
                                videoFormat.width > videoFormat.height
                            } else {
                                videoFormat.height > videoFormat.width
                            }
                            requestedOrientation = if (isPortrait) 7 else 6
                        }
                    }
                    "Portrait" -> requestedOrientation = 1
                }
            } else {
                requestedOrientation = -1
            }
        }
    }

    /**
     * isStopped and screenVisible record the stop for picture-in-picture handling and observers,
     * and playback pauses.
     */
    override fun onStop() {
        super.onStop()
        isStopped = true
        screenVisible.k(false)
        playerManager?.player?.pause()
    }

    /**
     * Does nothing while the controller is locked. Both MainActivity.isLock branches run the same
     * teardown; then either the interstitial shows and a BackAdCallback (selector 0 or 1)
     * continues, or the superclass runs first and MainActivity is started when this is the task
     * root.
     */
    override fun onBackPressed() {
        Log.d("FlowCheck", "Before Super")
        if (playerManager?.isLocked == false) {
            isBackNavigating = true
            if (MainActivity.isLock) {
                MainActivity.isLock = false
                Log.d("FlowCheck", "isLock False")
                playerManager?.player?.pause()
                playerManager?.player?.stop()
                playerManager?.player?.release()
                if (appAudioManager != null) {
                    appAudioManager = null
                }
                if (playlist != null) {
                    playlist = null
                }
                currentIndex = -1
                if (playerManager != null) {
                    playerManager = null
                }
                if (AdSettings.isBackAdEnabled && !isUserLocked) {
                    Log.d("FlowCheck", "should Show Ad A")
                    AdManager.showInterstitial(this, BackAdCallback(this, 0))
                } else {
                    Log.d("FlowCheck", "should dont Show Ad A")
                    logAnalyticsEvent("back_click_equalizer_bs_player_activity")
                    super.onBackPressed()
                    if (isTaskRoot) {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    } else {
                        finish()
                    }
                }
            } else {
                Log.d("FlowCheck", "is Lock True")
                playerManager?.player?.pause()
                playerManager?.player?.stop()
                playerManager?.player?.release()
                if (appAudioManager != null) {
                    appAudioManager = null
                }
                if (playlist != null) {
                    playlist = null
                }
                currentIndex = -1
                if (playerManager != null) {
                    playerManager = null
                }
                if (AdSettings.isBackAdEnabled && !isUserLocked) {
                    Log.d("FlowCheck", "should show AD B")
                    AdManager.showInterstitial(this, BackAdCallback(this, 1))
                } else {
                    super.onBackPressed()
                    Log.d("FlowCheck", "should not show AD B")
                    logAnalyticsEvent("back_click_equalizer_bs_player_activity")
                    if (isTaskRoot) {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Lets other classes run the superclass back handling directly, without this override's
     * teardown and ad logic.
     */
    fun superOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * showEqualizerSheet also writes fragmentContainer, so the last writer wins.
     */
    fun setFragmentLayout(view: View?) {
        fragmentContainer = view
    }

    /**
     * Needs API 26 or later and the platform's picture-in-picture feature; every caller that
     * enters picture-in-picture or casts pipParams depends on this check.
     */
    fun isPipSupported(): Boolean {
        return Build.VERSION.SDK_INT >= 26 &&
                packageManager.hasSystemFeature("android.software.picture_in_picture")
    }

    /**
     * Lays content behind the system bars and hides them; a swipe shows them for a short time
     * only.
     */
    fun hideSystemUi() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, binding.root)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Marks the activity as user-locked and visible, then asks AppOpsManager whether
     * picture-in-picture is allowed. If it is, the controller is turned off, the params are sized
     * from the current video format, and the mode is entered; any exception there is logged and
     * dropped.
     */
    fun enterPipMode() {
        isUserLocked = true
        screenVisible.k(true)
        binding.videoResumeLayoutId.visibility = View.GONE
        val appOps = getSystemService("appops") as AppOpsManager
        val mode = appOps.checkOpNoThrow("android:picture_in_picture", android.os.Process.myUid(), packageName)
        // Any mode other than 0 counts as not allowed; the dialog cannot be dismissed and only its
        // two buttons, through PipDialogAction, close it.
        if (mode != 0) {
            // PiP is disabled for this app: pause and ask the user to allow it
            resumeAfterPip = true
            playerManager?.player?.pause()
            val dialogBuilder = AlertDialog.Builder(this)
            val dialogView = layoutInflater.inflate(R.layout.dialog_pip_mode_permission, null)
            dialogBuilder.setView(dialogView)
            val btnAllow = dialogView.findViewById<TextView>(R.id.btn_allow)
            val btnCancel = dialogView.findViewById<TextView>(R.id.btn_cancel)
            val dialog = dialogBuilder.create()
            dialog.window?.let { android.support.v4.media.d_2.x(0, it) }
            dialog.window?.setGravity(Gravity.CENTER)
            btnAllow.setSafeOnClickListener(action = PipDialogAction(this, dialog, 1))
            btnCancel.setSafeOnClickListener(action = PipDialogAction(this, dialog, 2))
            dialog.setCancelable(false)
            dialog.show()
            return
        }
        // Controls are turned off so the small window shows only video;
        // onPictureInPictureModeChanged turns them back on.
        playerView?.controllerAutoShow = false
        playerView?.hideController()
        playerView?.useController = false
        val videoFormat = playerManager?.player?.videoFormat
        if (videoFormat != null) {
            val surfaceView = playerView?.videoSurfaceView
            // Only a SurfaceView gets a fixed buffer size; any other surface type is left alone.
            if (surfaceView is SurfaceView) {
                surfaceView.holder.setFixedSize(videoFormat.width, videoFormat.height)
            }
            val rotationDegrees = videoFormat.rotationDegrees
            // At 90° or 270° the ratio uses height over width. 1920×1080 gives about 1.78 and
            // passes; 3840×1080 gives about 3.56 and becomes 2.39; 1080×3840 gives about 0.28 and
            // becomes 0.418.
            var rational = if (rotationDegrees == 90 || rotationDegrees == 270) {
                Rational(videoFormat.height, videoFormat.width)
            } else {
                Rational(videoFormat.width, videoFormat.height)
            }
            // Keep the aspect ratio within the limits accepted for PiP windows
            var limit = pipMaxRatio
            if (!(rational.toFloat() > limit.toFloat())) {
                limit = pipMinRatio
                if (rational.toFloat() < limit.toFloat()) {
                    rational = limit
                }
            } else {
                rational = limit
            }
            // Requests orientation type 1, which setOrientation resolves through
            // OrientationMapping entry 0.
            setOrientation(this, 1)
            (pipParams as PictureInPictureParams.Builder).setAspectRatio(rational)
        }
        try {
            enterPictureInPictureMode((pipParams as PictureInPictureParams.Builder).build())
        } catch (e: Exception) {
            Log.d("NewPlayerActivity", "enterPiP: ")
            e.message
        }
    }

    /**
     * Replaces all picture-in-picture actions with a single RemoteAction whose PendingIntent
     * broadcasts media_control with the given control type, then pushes the rebuilt params. An
     * IllegalStateException is printed and the old params stay.
     */
    fun setPipActions(iconId: Int, resTitle: Int, controlType: Int, requestCode: Int) {
        try {
            val actions = ArrayList<RemoteAction>()
            val broadcast = PendingIntent.getBroadcast(
                applicationContext, requestCode,
                Intent(mediaControlFilter).putExtra(controlTypeExtra, controlType),
                PendingIntent.FLAG_IMMUTABLE
            )
            val icon = Icon.createWithResource(this, iconId)
            val title = getString(resTitle)
            actions.add(RemoteAction(icon, title, title, broadcast))
            (pipParams as PictureInPictureParams.Builder).setActions(actions)
            setPictureInPictureParams((pipParams as PictureInPictureParams.Builder).build())
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Starts a last-position lookup for the current item; the ResumePositionCallback carries the
     * option and this activity, and acts when the lookup answers. Nothing happens when
     * currentIndex is -1 or past the end of the list, but the list's items must be present
     * whenever currentIndex is set.
     */
    fun handleResumeOption(option: String) {
        val index = currentIndex
        if (index != -1) {
            val size = playlist?.items?.size!!
            if (index < size) {
                val path = playlist?.items?.get(currentIndex)?.path
                if (path != null) {
                    val viewModel = historyViewModel
                    viewModel.getLastPosition(path, ResumePositionCallback(3, option, this))
                }
            }
        }
    }

    /**
     * Dismisses the shared AdManager loading dialog if present and clears its reference; errors
     * from dismissing are logged and ignored.
     */
    fun hideLoadingDialog() {
        Log.i("DIALOG_TAG", "hiding loading dialog")
        try {
            AdManager.loadingDialog?.dismiss()
            AdManager.loadingDialog = null
        } catch (e: IllegalArgumentException) {
            Log.i("DIALOG_TAG", "onReceive: ", e)
        } catch (e: Exception) {
            Log.i("DIALOG_TAG", "onReceive: ", e)
        }
    }

    /**
     * Picks the current item by currentIndex, or by the list's position when currentIndex is -1,
     * then updates the title, the next button, playback and the stored last-media paths, and may
     * queue a resume lookup. The repeat mode is applied from preferences at the end even when no
     * item is found.
     */
    fun updateMediaInfo() {
        val index = currentIndex
        val item: MediaItem? = if (index != -1) {
            playlist?.items?.get(index)
        } else {
            val list = playlist
            if (list != null) {
                val position = list.position!!
                list.items?.get(position)
            } else {
                null
            }
        }
        if (item != null) {
            val path = item.path
            titleText?.text = FilenameUtils.getName(path)
            val size = playlist?.items?.size!!
            // Only the last index disables next; this method never enables it again.
            if (currentIndex == size - 1) {
                setNextButtonDisabled(true)
            }
            val player = playerManager?.player
            // Playback starts here if the player exists and is not already playing.
            if (player != null && !player.isPlaying) {
                playerManager?.player?.play()
            }
            try {
                val current = currentIndex
                if (current > -1) {
                    val currentItem = playlist?.items?.get(current)
                    if (currentItem != null) {
                        if (currentItem.isWatched == true) {
                        }
                    }
                }
                run {
                    // The last-played path and its parent folder are recorded for the current item.
                    if (mediaControlAction?.getBoolean("ListSettingMarkLastMedia", true) == true) {
                        mediaControlAction?.putString("ListSettingMarkLastMediaVideoAbsolutePath", path)
                        val prefs = mediaControlAction
                        if (prefs != null) {
                            val parentFile = File(path!!).parentFile
                            prefs.putString("ListSettingMarkLastMediaVideoParentPath", parentFile?.absolutePath)
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // This key is cleared again in onDestroy.
            mediaControlAction?.putString("TestCurrentlyPlayingMediaPath", path)
            // The resume lookup runs only when ResumeFirstFile is stored as false, with the same
            // option handling as onCreate.
            if (mediaControlAction?.getBoolean("ResumeFirstFile", false) == false) {
                if (mediaControlAction?.contains("PlayerResumeOption") == true) {
                    when (mediaControlAction?.getString("PlayerResumeOption")) {
                        "AskEveryTime" -> handleResumeOption("AskEveryTime")
                        "NotResumeStartFromBeginning" -> handleResumeOption("NotResumeStartFromBeginning")
                        "YesResumeItFromLastPosition" -> handleResumeOption("YesResumeItFromLastPosition")
                    }
                } else {
                    handleResumeOption("AskEveryTime")
                }
            }
        }
        // With no stored RepeatMode, "REPEATNONE" is only written; the player's repeat mode is
        // left as it is until updateRepeatMode next runs.
        if (mediaControlAction?.contains("RepeatMode") == true) {
            updateRepeatMode(mediaControlAction?.getString("RepeatMode"))
        } else {
            mediaControlAction?.putString("RepeatMode", "REPEATNONE")
        }
    }

    /**
     * Skips items already marked watched. An item not yet in history is inserted with a last
     * position of 0 and the current time; an item already there has its last position and time
     * updated, but only when position is 0 or more.
     */
    fun saveWatchHistory(position: Long) {
        val list = playlist
        if (list != null) {
            val index = currentIndex
            if (index >= 0) {
                val items = list.items
                val isWatched = items?.get(index)?.isWatched!!
                if (!isWatched) {
                    val viewModel = historyViewModel
                    val path = items?.get(currentIndex)?.path
                    if (!viewModel.isInHistory(path.toString())) {
                        val duration = items?.get(currentIndex)?.duration
                        val folderName = items?.get(currentIndex)?.folderName
                        val insertViewModel = historyViewModel
                        val name = items?.get(currentIndex)?.name.toString()
                        val folder = folderName!!
                        val length = duration!!
                        val dateAdded = items?.get(currentIndex)?.dateAdded.toString()
                        val videoPath = items?.get(currentIndex)?.path.toString()
                        val currentTimeMillis = System.currentTimeMillis()
                        val history = HistoryEntity(
                            0L, name, folder, length, dateAdded, videoPath, "Video", 0L,
                            currentTimeMillis, false, false
                        )
                        insertViewModel.insertHistory(history)
                    } else if (position >= 0L) {
                        val updateViewModel = historyViewModel
                        val currentTimeMillis = System.currentTimeMillis()
                        val videoPath = items?.get(currentIndex)?.path.toString()
                        updateViewModel.updateLastPosition(position, currentTimeMillis, videoPath)
                    }
                }
            }
        }
    }

    /**
     * Needs both a PlayerManager and a player view, or nothing changes. Locking hides the
     * controller and shows the unlock button; unlocking does the reverse.
     */
    fun setControllerLocked(isLocked: Boolean) {
        val manager = playerManager
        if (manager != null && playerView != null) {
            manager.isLocked = isLocked
            if (isLocked) {
                playerView!!.useController = false
                binding.exoChildUnlock.visibility = View.VISIBLE
                return
            }
            playerView!!.useController = true
            binding.exoChildUnlock.visibility = View.GONE
        }
    }

    /**
     * "VIDEO" and any unknown or missing value show the landscape icon, "AUTO" the portrait icon,
     * and "SENSOR" the auto-rotate icon, on both the controller and the toolbox.
     */
    fun updateRotateIcons() {
        when (mediaControlAction?.getString("AutoRotate")) {
            "VIDEO" -> {
                toolboxRotateIcon?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rotate_landscape, null))
                rotateIcon?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rotate_landscape, null))
            }
            "AUTO" -> {
                toolboxRotateIcon?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rotate_potrait, null))
                rotateIcon?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rotate_potrait, null))
            }
            "SENSOR" -> {
                toolboxRotateIcon?.setImageResource(R.drawable.auto_rotate)
                rotateIcon?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.auto_rotate, null))
            }
            else -> {
                toolboxRotateIcon?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rotate_landscape, null))
                rotateIcon?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rotate_landscape, null))
            }
        }
    }

    // A value of true means the current item is the last one, so "next" is disabled.
    fun setNextButtonDisabled(isDisabled: Boolean) {
        if (isDisabled) {
            nextButton?.isEnabled = false
            nextButton?.alpha = 0.5f
        } else {
            nextButton?.isEnabled = true
            nextButton?.alpha = 1.0f
        }
    }

    /**
     * Reads the music stream level again on each press and steps it by one, clamps to
     * 0..maxVolume, unmutes when the new value is in range, and updates the indicator and the
     * stream. With maxVolume 15: 15 goes to 16, which is clamped to 15; 1 goes down to 0 and the
     * mute icons turn on.
     */
    fun adjustVolume(increase: Boolean) {
        val handler = volumeHandler
        val hideRunnable = hideVolumeRunnable
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, 1500)
        val controller = volumeController
        // Without a volume controller or gesture overlay, the stream is left alone and only the
        // mute icons refresh from the old currentVolume.
        if (controller != null && gestureOverlay != null) {
            controller.a = resources.getString(R.string.volume)
            volumeController?.e(maxVolume, true)
            (gestureOverlay!!.indicatorView as View).visibility = View.INVISIBLE
            volumeController?.h(true)
            if (increase) {
                val volume = (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 100) + 1
                currentVolume = volume
                val max = maxVolume
                if (volume > max) {
                    currentVolume = max
                    volumeController?.f(max, true)
                    volumeController?.e(maxVolume, true)
                    volumeController?.g(maxVolume.toString())
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
                } else if (volume < 0) {
                    currentVolume = 0
                    volumeController?.f(0, true)
                    volumeController?.e(maxVolume, true)
                    volumeController?.g("0")
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
                } else {
                    val isMuted = playerManager?.isMuted()!!
                    if (isMuted) {
                        playerManager?.setMuted(false)
                    }
                    volumeController?.f(currentVolume, true)
                    volumeController?.e(maxVolume, true)
                    volumeController?.g(currentVolume.toString())
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0)
                }
            } else {
                val volume = (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 100) - 1
                currentVolume = volume
                val max = maxVolume
                if (volume > max) {
                    currentVolume = 100
                    volumeController?.f(max, true)
                    volumeController?.e(maxVolume, true)
                    volumeController?.g(maxVolume.toString())
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
                } else if (volume <= 0) {
                    currentVolume = 0
                    volumeController?.f(0, true)
                    volumeController?.e(maxVolume, true)
                    volumeController?.g("0")
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
                } else {
                    val isMuted = playerManager?.isMuted()!!
                    if (isMuted) {
                        playerManager?.setMuted(false)
                    }
                    volumeController?.f(currentVolume, true)
                    volumeController?.e(maxVolume, true)
                    volumeController?.g(currentVolume.toString())
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0)
                }
            }
        }
        // Mute icons follow the resulting level: below 1 means muted.
        updateMuteIcons(currentVolume < 1)
    }

    /**
     * Sets the same icon on the controller button and its toolbox copy so the two stay in step.
     */
    fun updateMuteIcons(isMuted: Boolean) {
        val iconRes = if (isMuted) R.drawable.exo_sound_off_icon else R.drawable.exo_sound_icon
        muteIcon?.setImageDrawable(ResourcesCompat.getDrawable(resources, iconRes, null))
        toolboxRootView?.findViewById<ImageView>(R.id.main_toolbox_exo_mute_icon)
            ?.setImageDrawable(ResourcesCompat.getDrawable(resources, iconRes, null))
    }

    // 1 repeats the current item, 2 turns repeating off.
    fun setRepeatMode(mode: Int) {
        // Any other value leaves the player's repeat mode unchanged.
        when (mode - 1) {
            0 -> playerManager?.player?.repeatMode = Player.REPEAT_MODE_ONE
            1 -> playerManager?.player?.repeatMode = Player.REPEAT_MODE_OFF
        }
    }

    /**
     * Applies the mode to the player, sets both repeat icons and writes the value back; null or
     * any unknown string is handled as "REPEATNONE" and stored as such.
     */
    fun updateRepeatMode(feature: String?) {
        when (feature) {
            "REPEATMODEONCE" -> {
                setRepeatMode(1)
                repeatModeIcon?.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.exo_repeat_once_icon, null)
                )
                toolboxRootView?.findViewById<ImageView>(R.id.main_toolbox_exo_repeat_mode_icon)
                    ?.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.exo_repeat_once_icon, null)
                    )
                mediaControlAction?.putString("RepeatMode", "REPEATMODEONCE")
            }

            "REPEATNONE" -> {
                setRepeatMode(2)
                repeatModeIcon?.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.exo_repeat_none_icon, null)
                )
                toolboxRootView?.findViewById<ImageView>(R.id.main_toolbox_exo_repeat_mode_icon)
                    ?.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.exo_repeat_none_icon, null)
                    )
                mediaControlAction?.putString("RepeatMode", "REPEATNONE")
            }

            else -> {
                Log.d("NewPlayerActivity", "repeatFeature: ")
                setRepeatMode(2)
                repeatModeIcon?.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.exo_repeat_none_icon, null)
                )
                toolboxRootView?.findViewById<ImageView>(R.id.main_toolbox_exo_repeat_mode_icon)
                    ?.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.exo_repeat_none_icon, null)
                    )
                mediaControlAction?.putString("RepeatMode", "REPEATNONE")
            }
        }
    }

    /**
     * Showing the toolbox hides the controller strip and both arrows; hiding it shows the strip
     * and the right arrow only, so the left arrow stays hidden.
     */
    fun setToolboxVisible(isVisible: Boolean) {
        if (isVisible) {
            toolboxLayout?.visibility = View.VISIBLE
            controllerScrollView?.visibility = View.INVISIBLE
            rightArrowLayout?.visibility = View.INVISIBLE
            leftArrowLayout?.visibility = View.INVISIBLE
        } else {
            toolboxLayout?.visibility = View.GONE
            controllerScrollView?.visibility = View.VISIBLE
            rightArrowLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * The event name is also used as the single parameter's key and value; analytics must be set
     * first, which onCreate does.
     */
    fun logAnalyticsEvent(eventName: String) {
        val bundle = Bundle()
        bundle.putString(eventName, eventName)
        analytics.logEvent(eventName, bundle)
    }

    /**
     * Position 0 restores the custom levels: each bar is first set from bandLevels, then
     * overwritten with the stored "seekbar<i>" progress, 0 by default. Any other position applies
     * preset position − 1 through this activity's equalizer field and reads the resulting levels
     * back from the argument. Any exception shows an error toast.
     */
    fun applyPreset(equalizer: Equalizer?, position: Int) {
        if (equalizer != null) {
            try {
                val minLevel = equalizer.bandLevelRange[0]
                val levels = bandLevels
                if (position != 0) {
                    this.equalizer?.usePreset((position - 1).toShort())
                    presetPosition = position
                    for (i in 0 until bandCount) {
                        val band = i.toShort()
                        // Progress is the level's offset from the minimum: with a range of
                        // −1500..1500 mB, a level of 300 gives progress 1800.
                        val progress = equalizer.getBandLevel(band) - minLevel
                        bandSeekBars[i]?.progress = progress
                        levels[i] = equalizer.getBandLevel(band).toInt()
                    }
                } else {
                    for (i in 0 until bandCount) {
                        bandSeekBars[i]?.progress = levels[i] - minLevel
                        val bar = bandSeekBars[i]
                        if (bar != null) {
                            bar.progress = equalizerPrefs?.getInt(0, "seekbar$i")!!
                        }
                    }
                }
                presetAdapter?.notifyDataSetChanged()
                return
            } catch (e: Exception) {
            }
            Toast.makeText(this, "Error while updating Equalizer", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the effects bottom sheet: finds its views, resets the effect references and band
     * lists, takes effects from EqualizerManager or creates the missing ones on the given session,
     * and restores the stored settings. The band bars are set up only when an Equalizer is
     * available, and the sheet is shown only then.
     */
    fun showEqualizerSheet(audioSessionId: Int) {
        equalizerDialog = BottomSheetDialog(this, R.style.SheetDialog)
        equalizerDialog!!.setContentView(R.layout.bottom_sheet_equalizer_layout)
        equalizerDialog?.setCanceledOnTouchOutside(true)
        equalizerDialog?.window?.let { android.support.v4.media.d_2.x(0, it) }
        presetItems.clear()
        equalizerDialog?.setOnDismissListener(SheetDismissListener(this, 0))
        // The seven labels match reverbPresets 0..6 by index.
        presetItems = ArrayList(
            listOf(
                getString(R.string.none),
                getString(R.string.small_room),
                getString(R.string.medium_room),
                getString(R.string.large_room),
                getString(R.string.medium_hall),
                getString(R.string.large_hall),
                getString(R.string.plate)
            )
        )
        equalizerPrefs = AppPreferences(this)
        presetRecyclerView = equalizerDialog?.findViewById<RecyclerView>(R.id.modesRv)
        equalizerBackArrow = equalizerDialog?.findViewById<ImageView>(R.id.equalizer_back_arrow)
        val titleView = equalizerDialog?.findViewById<TextView>(com.inmobi.ads.R.id.title)
        fragmentContainer = equalizerDialog?.findViewById<View>(R.id.fragment_container)
        seekBarWrapper1 = equalizerDialog?.findViewById<VerticalSeekBarWrapper>(R.id.verticalSeekBarWrapper1)
        seekBarWrapper2 = equalizerDialog?.findViewById<VerticalSeekBarWrapper>(R.id.verticalSeekBarWrapper2)
        seekBarWrapper3 = equalizerDialog?.findViewById<VerticalSeekBarWrapper>(R.id.verticalSeekBarWrapper3)
        seekBarWrapper4 = equalizerDialog?.findViewById<VerticalSeekBarWrapper>(R.id.verticalSeekBarWrapper4)
        seekBarWrapper5 = equalizerDialog?.findViewById<VerticalSeekBarWrapper>(R.id.verticalSeekBarWrapper5)
        seekBarWrapper6 = equalizerDialog?.findViewById<VerticalSeekBarWrapper>(R.id.verticalSeekBarWrapper6)
        seekBarWrapper7 = equalizerDialog?.findViewById<VerticalSeekBarWrapper>(R.id.verticalSeekBarWrapper7)
        seekBarWrapper8 = equalizerDialog?.findViewById<VerticalSeekBarWrapper>(R.id.verticalSeekBarWrapper8)
        seekBarWrapper9 = equalizerDialog?.findViewById<VerticalSeekBarWrapper>(R.id.verticalSeekBarWrapper9)
        bandSeekBar1 = equalizerDialog?.findViewById<VerticalSeekBar>(R.id.seekBar1)
        bandSeekBar2 = equalizerDialog?.findViewById<VerticalSeekBar>(R.id.seekBar2)
        bandSeekBar3 = equalizerDialog?.findViewById<VerticalSeekBar>(R.id.seekBar3)
        bandSeekBar4 = equalizerDialog?.findViewById<VerticalSeekBar>(R.id.seekBar4)
        bandSeekBar5 = equalizerDialog?.findViewById<VerticalSeekBar>(R.id.seekBar5)
        bandSeekBar6 = equalizerDialog?.findViewById<VerticalSeekBar>(R.id.seekBar6)
        bandSeekBar7 = equalizerDialog?.findViewById<VerticalSeekBar>(R.id.seekBar7)
        bandSeekBar8 = equalizerDialog?.findViewById<VerticalSeekBar>(R.id.seekBar8)
        bandSeekBar9 = equalizerDialog?.findViewById<VerticalSeekBar>(R.id.seekBar9)
        bandValueText1 = equalizerDialog?.findViewById<TextView>(R.id.seekbar1_value_top)
        bandValueText2 = equalizerDialog?.findViewById<TextView>(R.id.seekbar2_value_top)
        bandValueText3 = equalizerDialog?.findViewById<TextView>(R.id.seekbar3_value_top)
        bandValueText4 = equalizerDialog?.findViewById<TextView>(R.id.seekbar4_value_top)
        bandValueText5 = equalizerDialog?.findViewById<TextView>(R.id.seekbar5_value_top)
        bandValueText6 = equalizerDialog?.findViewById<TextView>(R.id.seekbar6_value_top)
        bandValueText7 = equalizerDialog?.findViewById<TextView>(R.id.seekbar7_value_top)
        bandValueText8 = equalizerDialog?.findViewById<TextView>(R.id.seekbar8_value_top)
        bandValueText9 = equalizerDialog?.findViewById<TextView>(R.id.seekbar9_value_top)
        bassSeekBar = equalizerDialog?.findViewById<SeekBar>(R.id.seekBarBass)
        virtualizerSeekBar = equalizerDialog?.findViewById<SeekBar>(R.id.seekBarVirtualizer)
        bassText = equalizerDialog?.findViewById<TextView>(R.id.bassText)
        virtualizerText = equalizerDialog?.findViewById<TextView>(R.id.virtualizerText)
        reverbSpinner = equalizerDialog?.findViewById<Spinner>(R.id.reverbSpinner)
        equalizerSwitch = equalizerDialog?.findViewById<SwitchCompat>(R.id.equalizerSwitch)
        // Stored preset position, 0 (custom) by default; it overwrites the static value that
        // applyPreset also updates.
        presetPosition = equalizerPrefs!!.getInt(0, "presetPos")
        equalizer = null
        bassBoost = null
        presetReverb = null
        virtualizer = null
        bandSeekBars.clear()
        presetNames.clear()
        val heightPixels = resources.displayMetrics.heightPixels
        equalizerDialog?.behavior?.H(heightPixels / 2)
        val arrayAdapter = ArrayAdapter(this, R.layout.custom_spinner_item, presetItems)
        arrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        reverbSpinner?.adapter = arrayAdapter
        equalizerBackArrow?.setSafeOnClickListener(action = EqualizerClickAction.backArrowClick)

        // EqualizerManager is constructed only when it has no equalizer yet; its static effects
        // are then copied into this activity's fields.
        if (EqualizerManager.equalizer == null) {
            EqualizerManager(this, audioSessionId)
        }
        equalizer = EqualizerManager.equalizer
        bassBoost = EqualizerManager.bassBoost
        presetReverb = EqualizerManager.presetReverb
        // A reverb is created here only when the manager has none, and it starts at preset 0.
        if (presetReverb == null) {
            val reverb = PresetReverb(0, audioSessionId)
            presetReverb = reverb
            reverb.preset = reverbPresets[0]
        }
        // A new BassBoost gets its strength from the static bassStrength, which starts at −1.
        if (EqualizerManager.bassBoost == null) {
            bassBoost = BassBoost(0, audioSessionId)
            val settings = bassBoost?.properties
            val newSettings = BassBoost.Settings(settings.toString())
            newSettings.strength = bassStrength
            bassBoost?.properties = newSettings
        }
        if (EqualizerManager.virtualizer == null) {
            virtualizer = Virtualizer(0, audioSessionId)
        }
        // The manager's virtualizer takes priority over the one just created.
        virtualizer = EqualizerManager.virtualizer ?: virtualizer

        equalizerSwitch?.let {
            it.isChecked = equalizerPrefs!!.getBoolean("isEqualizerEnabled", false)
        }
        // When the stored switch state is on, the covering container is hidden so the controls can
        // be used.
        if (equalizerPrefs!!.getBoolean("isEqualizerEnabled", false)) {
            fragmentContainer?.visibility = View.GONE
        }
        fragmentContainer?.setSafeOnClickListener(action = EqualizerClickAction.containerClick)
        equalizerSwitch?.setOnCheckedChangeListener(EqualizerSwitchListener(this, 0))
        reverbSpinner?.onItemSelectedListener = androidx.appcompat.widget.f2_2(this, 2)

        // Position 0 pushes the cached bandLevels into the effect; any other value applies preset
        // position − 1.
        val position = presetPosition
        val levels = bandLevels
        if (position == 0) {
            val numberOfBands = equalizer?.numberOfBands!!
            for (i in 0 until numberOfBands) {
                equalizer?.setBandLevel(i.toShort(), levels[i].toShort())
            }
        } else {
            equalizer?.usePreset((position - 1).toShort())
        }
        // The bass, virtualizer and reverb controls take their stored values, 0 by default, and
        // the two labels show the stored strengths as percents.
        val prefs = equalizerPrefs
        if (prefs != null) {
            bassSeekBar?.let { it.progress = prefs.getInt(0, "bassStrength") }
        } else {
            bassSeekBar?.progress = 0
        }
        virtualizerSeekBar?.let { it.progress = equalizerPrefs!!.getInt(0, "virtualizerStrength") }
        reverbSpinner?.let { it.setSelection(equalizerPrefs!!.getInt(0, "reverbPreset")) }
        bassText?.let { it.text = "${equalizerPrefs!!.getInt(0, "bassStrength")}%" }
        virtualizerText?.let { it.text = "${equalizerPrefs!!.getInt(0, "virtualizerStrength")}%" }
        bassSeekBar?.setOnSeekBarChangeListener(EffectSeekBarListener(this, 0))
        virtualizerSeekBar?.setOnSeekBarChangeListener(EffectSeekBarListener(this, 1))

        val eq = equalizer
        if (eq != null) {
            bandCount = eq.numberOfBands
            val minLevel = eq.bandLevelRange[0]
            val maxLevel = eq.bandLevelRange[1]
            // Bands 0..8 use the nine bars in the layout, whose wrappers and labels are made
            // visible; bandLevels also has nine entries.
            for (i2 in 0 until bandCount) {
                val minLabel = TextView(this)
                minLabel.layoutParams = ViewGroup.LayoutParams(-2, -1)
                minLabel.text = "${minLevel / 100}dB"
                val maxLabel = TextView(this)
                minLabel.layoutParams = ViewGroup.LayoutParams(-2, -2)
                maxLabel.text = "${maxLevel / 100}dB"
                var bar: VerticalSeekBar? = VerticalSeekBar(this)
                var valueText: TextView? = TextView(this)
                when (i2) {
                    0 -> {
                        seekBarWrapper1?.visibility = View.VISIBLE
                        bandValueText1?.visibility = View.VISIBLE
                        bar = bandSeekBar1
                        valueText = bandValueText1
                    }
                    1 -> {
                        seekBarWrapper2?.visibility = View.VISIBLE
                        bandValueText2?.visibility = View.VISIBLE
                        bar = bandSeekBar2
                        valueText = bandValueText2
                    }
                    2 -> {
                        seekBarWrapper3?.visibility = View.VISIBLE
                        bandValueText3?.visibility = View.VISIBLE
                        bar = bandSeekBar3
                        valueText = bandValueText3
                    }
                    3 -> {
                        seekBarWrapper4?.visibility = View.VISIBLE
                        bandValueText4?.visibility = View.VISIBLE
                        bar = bandSeekBar4
                        valueText = bandValueText4
                    }
                    4 -> {
                        seekBarWrapper5?.visibility = View.VISIBLE
                        bandValueText5?.visibility = View.VISIBLE
                        bar = bandSeekBar5
                        valueText = bandValueText5
                    }
                    5 -> {
                        seekBarWrapper6?.visibility = View.VISIBLE
                        bandValueText6?.visibility = View.VISIBLE
                        bar = bandSeekBar6
                        valueText = bandValueText6
                    }
                    6 -> {
                        seekBarWrapper7?.visibility = View.VISIBLE
                        bandValueText7?.visibility = View.VISIBLE
                        bar = bandSeekBar7
                        valueText = bandValueText7
                    }
                    7 -> {
                        seekBarWrapper8?.visibility = View.VISIBLE
                        bandValueText8?.visibility = View.VISIBLE
                        bar = bandSeekBar8
                        valueText = bandValueText8
                    }
                    8 -> {
                        seekBarWrapper9?.visibility = View.VISIBLE
                        bandValueText9?.visibility = View.VISIBLE
                        bar = bandSeekBar9
                        valueText = bandValueText9
                    }
                }
                bandSeekBars.add(bar)
                bar?.id = i2
                // Bar range is the full level span: a range of −1500..1500 mB gives max 3000.
                bar?.max = maxLevel - minLevel
                val band = i2.toShort()
                val centerFreq = equalizer?.getCenterFreq(band)
                // Center frequency comes in milliHertz, so dividing by 1000 gives Hz: 1000000 is
                // shown as "1000Hz".
                val centerFreqKhz = if (centerFreq != null) centerFreq / 1000 else null
                valueText?.text = "${centerFreqKhz}Hz"
                // When the flag is set, the bar shows the cached bandLevels value. When it is
                // clear, each band's level is read from the effect and cached, and the flag is
                // set after all bands are read.
                if (needsEqualizerSync) {
                    bar?.progress = levels[i2] - minLevel
                } else {
                    if (bar != null) {
                        bar.progress = equalizer?.getBandLevel(band)?.minus(minLevel)!!
                    }
                    levels[i2] = equalizer?.getBandLevel(band)?.toInt()!!
                }
                bar?.setOnSeekBarChangeListener(BandSeekBarListener(this, band, minLevel))
            }
            // Later opens use the cached bandLevels instead of reading the effect again.
            needsEqualizerSync = true
            // Each bar's progress is saved under "seekbar<i>", the key applyPreset reads for the
            // custom position.
            for (i2 in 0 until bandCount) {
                val bar = bandSeekBars[i2]
                if (bar != null) {
                    val progress = bar.progress
                    equalizerPrefs?.putInt(progress, "seekbar$i2")
                }
            }
            val currentEqualizer = equalizer
            presetAdapter = null
            // The custom entry is first, so adapter position n matches preset n − 1 as long as
            // every preset name is recognised; names not in the list are not added.
            presetNames.add(getString(R.string.custom))
            val numberOfPresets = currentEqualizer?.numberOfPresets!!
            for (i2 in 0 until numberOfPresets) {
                when (currentEqualizer!!.getPresetName(i2.toShort())) {
                    "Normal" -> presetNames.add(getString(R.string.eq_normal))
                    "Heavy Metal" -> presetNames.add(getString(R.string.eq_heavy_metal))
                    "Hip Hop" -> presetNames.add(getString(R.string.eq_hip_hop))
                    "Pop" -> presetNames.add(getString(R.string.eq_pop))
                    "Flat" -> presetNames.add(getString(R.string.eq_flat))
                    "Folk" -> presetNames.add(getString(R.string.eq_folk))
                    "Jazz" -> presetNames.add(getString(R.string.eq_jazz))
                    "Dance" -> presetNames.add(getString(R.string.eq_dance))
                    "Classical" -> presetNames.add(getString(R.string.eq_classical))
                }
            }
            val adapterPrefs = equalizerPrefs
            val adapter = if (adapterPrefs != null) EqualizerPresetAdapter(presetNames, this, adapterPrefs) else null
            presetAdapter = adapter
            presetRecyclerView?.adapter = adapter
            // Orientation 0 makes the preset list scroll horizontally.
            presetRecyclerView?.layoutManager = LinearLayoutManager(this, 0, false)
            presetRecyclerView?.setHasFixedSize(true)
            val selected = presetPosition
            // The selection is reset only when presetPosition is a valid index into presetNames;
            // position 0 also records "currentItem" in the adapter's preferences.
            if (selected > -1 && selected < presetNames.size) {
                val selectedView = findViewById<View>(presetPosition)
                val presetAdapterNow = presetAdapter!!
                val current = presetPosition
                if (current == 0) {
                    val previousView = presetAdapterNow.selectedView
                    if (previousView != null && presetAdapterNow.selectedText != null) {
                        previousView.isSelected = false
                        presetAdapterNow.selectedText?.setTextColor(0)
                    }
                    presetAdapterNow.selectedView = selectedView
                    selectedView?.isSelected = true
                    presetAdapterNow.prefs.putInt(current, "currentItem")
                }
                presetAdapterNow.notifyDataSetChanged()
                // Applying the stored preset here also moves the bars to match it.
                applyPreset(currentEqualizer, presetPosition)
            }
            equalizerDialog?.show()
        }
    }

    /**
     * Reuses the lazily built adapter, fills it with the current playlist, and selects and scrolls
     * to currentIndex. The sheet is stored in equalizerDialog, replacing any effects sheet
     * reference.
     */
    fun showPlaylistSheet() {
        equalizerDialog = BottomSheetDialog(this, R.style.SheetDialog)
        equalizerDialog!!.setContentView(R.layout.bottom_sheet_playlist_songs)
        equalizerDialog?.setCanceledOnTouchOutside(true)
        equalizerDialog?.window?.let { android.support.v4.media.d_2.x(0, it) }
        val playlistManager = LinearLayoutManager(this, 1, false)
        val tvCancel = equalizerDialog?.findViewById<TextView>(R.id.btn_cancel)
        val playlistRecyclerView = equalizerDialog?.findViewById<RecyclerView>(R.id.dialog_playlists_list_rv)
        playlistRecyclerView?.layoutManager = playlistManager
        val adapter = playlistAdapterLazy.value
        val items = playlist?.items
        val index = currentIndex
        adapter.items.clear()
        if (items != null) {
            adapter.items.addAll(items)
            adapter.selectedPosition = index
        }
        adapter.notifyDataSetChanged()
        playlistAdapterLazy.value.listener = this
        playlistRecyclerView?.adapter = playlistAdapterLazy.value
        playlistRecyclerView?.scrollToPosition(currentIndex)
        tvCancel?.setSafeOnClickListener(action = ToolboxClickAction(this, 4))
        equalizerDialog?.setOnDismissListener(SheetDismissListener(this, 1))
        equalizerDialog?.show()
    }

    companion object {
        /**
         * 0 means custom levels; n selects Equalizer preset n − 1. It is shared by the sheet,
         * applyPreset and the stored "presetPos".
         */
        @JvmField
        var presetPosition = 0

        /**
         * Holds a PictureInPictureParams.Builder once built; it is typed Any so it can be declared
         * on API levels that lack the class.
         */
        @JvmField
        var pipParams: Any? = null

        @JvmField
        var brightnessController: BrightnessController? = null

        @JvmField
        val screenVisible = androidx.lifecycle.k0_2(false)

        /**
         * Index of the current playlist item, −1 for none; back navigation and onDestroy set it
         * back to −1.
         */
        @JvmField
        var currentIndex = -1

        @JvmField
        val controlsEnabled = androidx.lifecycle.k0_2(false)

        @JvmField
        val pipControl = androidx.lifecycle.k0_2(0)

        /**
         * Starts true, so the first sheet open fills bars from bandLevels as long as no code
         * clears the flag.
         */
        @JvmField
        var needsEqualizerSync = true

        /**
         * Cached band levels in millibels for up to nine bands, read back into the effect when the
         * custom position is active.
         */
        @JvmField
        val bandLevels = IntArray(9)

        @JvmField
        var bassStrength: Short = -1

        /**
         * Type 0 leaves the orientation unchanged; otherwise OrientationMapping entry type − 1
         * chooses a value, and only mapped results 1, 2 and 3 set an orientation (1, 0 and 4).
         */
        @JvmStatic
        fun setOrientation(activity: Activity, type: Int) {
            var mapped = -1
            if (type != 0) {
                mapped = OrientationMapping.mapping[type - 1]
            }
            when (mapped) {
                1 -> activity.requestedOrientation = 1
                2 -> activity.requestedOrientation = 0
                3 -> activity.requestedOrientation = 4
            }
        }
    }
}
