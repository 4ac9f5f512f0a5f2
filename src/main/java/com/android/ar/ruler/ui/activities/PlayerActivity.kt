package com.android.ar.ruler.ui.activities

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Rational
import android.view.GestureDetector
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.ActivityPlayerBinding
import com.android.ar.ruler.resources.AndroidDevices
import com.android.ar.ruler.tools.Settings
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Extensions
import com.android.ar.ruler.utils.MyContextWrapper
import com.android.ar.ruler.utils.MyPreferences
import com.android.ar.ruler.utils.Permissions
import com.android.ar.ruler.viewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.util.AndroidUtil

@AndroidEntryPoint
class PlayerActivity : Hilt_PlayerActivity(), GestureDetector.OnGestureListener {

    lateinit var binding: ActivityPlayerBinding

    private var touchX = -1f
    private var touchY = -1f

    @Inject
    lateinit var myPreferences: MyPreferences
    var scrollDifference = 0L
    private var vlcMediaPlayer: MediaPlayer? = null
    private var audioManager: AudioManager? = null
    private var currentlyInPictureInPictureMode = false
    private var mPictureInPictureParamsBuilder: Any? = null
    private var currentPos = -1
    private var hashMap = HashMap<String, Boolean>()
    private var mediaList: List<String> = ArrayList()
    private var gestureDetector: GestureDetector? = null
    private var isStream = false
    private var mReceiver: BroadcastReceiver? = null
    private val sharedViewModel: SharedViewModel by viewModels()
    private val ACTION_MEDIA_CONTROL = "media_control"
    private val EXTRA_CONTROL_TYPE = "control_type"
    private val REQUEST_PLAY = 1
    private val REQUEST_PAUSE = 2
    private val CONTROL_TYPE_PLAY = 1
    private val CONTROL_TYPE_PAUSE = 2
    private var gesturesEnabled = true
    var isPlaying: MutableLiveData<Int> = MutableLiveData(0)
    private var clickCount = 0
    private val doubleClickTimeout = 300L
    private var libVLC: LibVLC? = null
    private val handlerDT = Handler(Looper.getMainLooper())
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "finish_activity") {
                finish()
            }
        }
    }
    var myHandler = Handler(Looper.getMainLooper())

    // Applies the accumulated scroll offset to the playback position, clamped to the media length
    private var runnable: Runnable = object : Runnable {
        override fun run() {
            try {
                val time = vlcMediaPlayer?.time ?: 0L
                val length = vlcMediaPlayer?.length ?: 0L
                // The pending scroll offset is added to the position and kept within 0..length. If
                // the length is unknown (0), any forward seek lands at 0.
                var newTime = time + scrollDifference
                if (newTime < 0L) {
                    newTime = 0L
                }
                if (newTime > length) {
                    newTime = length
                }
                vlcMediaPlayer?.setTime(newTime)
                // Reset so the next scroll gesture accumulates from zero instead of re-applying
                // this offset.
                scrollDifference = 0L
                showCustomToast("", 20L)
                val currentTime = vlcMediaPlayer?.time ?: 0L
                // Guards the percentage against division by zero. For example, 30000 ms of 120000
                // ms sets the progress to 25.
                if (length != 0L) {
                    binding.playerHudOverlay.playerOverlaySeekbar.progress =
                        (currentTime * 100 / length).toInt()
                }
                if (vlcMediaPlayer?.isPlaying == true) {
                    manageOverlay()
                }
            } catch (e: Exception) {
            }
            // Drops any further posts of this runnable still queued, so one scroll leads to one
            // seek.
            myHandler.removeCallbacks(this)
        }
    }

    override fun attachBaseContext(context: Context) {
        // Uses the saved language, or the device language when none is saved. The context must be
        // wrapped before super.attachBaseContext so resources load in that locale.
        val lang = context.getSharedPreferences("prefs", MODE_PRIVATE)
            .getString(Constants.CHANGE_LANGUAGE, Locale.getDefault().language)!!
        super.attachBaseContext(MyContextWrapper.wrap(context, lang))
        val myLocale = Locale(lang)
        val res = baseContext.resources
        val conf = res.configuration
        conf.setLocale(myLocale)
        res.updateConfiguration(conf, res.displayMetrics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.d("myTAG", "onCreate: PlayerActivity ")
        gestureDetector = GestureDetector(this, this)
        Log.d("PIPTesting", "onCreate")
        postFragNameAnalytic("player_activity")
        postAnalytic("player_activity_onCreate_called")
        setStatusBarColor()
        setAudioLoop()
        initializeMediaList()
        setOptionsStates()
        val intent = intent
        setMediaList(intent)
        initialiseListeners()
        pipModeActivated()
        backPressCallback()
        incrementVideoCount()
        inAppReview()
        // Any broadcast with the "finish_activity" action closes this player.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter("finish_activity"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                broadcastReceiver,
                IntentFilter("finish_activity")
            )
        }
        // The observer is set up only on O and later, so older devices run without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initObserver()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("myTAG", "onResume: PlayerActivity ")
        Log.d("PIPTesting", "onResume")
        // Views are attached only when the vout has none, so returning to the activity does not
        // attach them a second time.
        if (vlcMediaPlayer != null && vlcMediaPlayer?.getVLCVout() != null && vlcMediaPlayer?.getVLCVout()?.areViewsAttached() != true) {
            vlcMediaPlayer?.attachViews(binding.vlcVideoLayout, null, false, false)
        }
        Extensions.visible(binding.playerToolbarOverlay.toolbarPlayer)
        Extensions.visible(binding.playerHudOverlay.progressOverlay)
    }

    override fun onPause() {
        super.onPause()
        Log.d("PIPTesting", "onPause")
    }

    override fun onStop() {
        super.onStop()
        // Playback pauses whenever the activity is no longer visible. The play icon is restored so
        // the button matches that state.
        vlcMediaPlayer?.pause()
        binding.playerHudOverlay.playerOverlayPlay.setImageResource(R.drawable.play_arrow_player)
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseVlcPlayer()
        clearVlcPlayerMedia()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val currentOrientation = resources.configuration.orientation
        Log.d("configTAG", "onConfigurationChanged: Triggered $currentOrientation")

        // The enabled icon marks landscape and the plain icon marks portrait. Other orientations
        // leave the icon unchanged.
        when (currentOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                Log.d("configTAG", "Switched to Portrait")
                binding.playerOptionsOverlay.rotateOption.setCompoundDrawablesWithIntrinsicBounds(
                    0,                                             // left
                    R.drawable.orientation_option_player,          // top (custom icon)
                    0,                                             // right
                    0                                              // bottom
                )
                binding.playerOptionsOverlay.rotateOption.isClickable = true

            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                Log.d("configTAG", "Switched to Landscape")
                binding.playerOptionsOverlay.rotateOption.setCompoundDrawablesWithIntrinsicBounds(
                    0,                                             // left
                    R.drawable.orientation_option_player_enabled,  // top (custom icon)
                    0,                                             // right
                    0                                              // bottom
                )
                binding.playerOptionsOverlay.rotateOption.isClickable = true
            }
        }
    }

    private fun inAppReview() {
        Constants.SHOULD_SHOW_IN_APP_RATING = true
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        Log.d("onPictureInPictureModeChanged", "onPictureInPictureModeChanged: 1")

        Log.d("onPictureInPictureModeChanged", "onPictureInPictureModeChanged: 2")
        if (isInPictureInPictureMode) {
            Log.d("onPictureInPictureModeChanged", "onPictureInPictureModeChanged: 3")
            // Register receiver only when entering PiP mode
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    Log.d("onPictureInPictureModeChanged", "onPictureInPictureModeChanged: 4")
                    Log.d(
                        "onPictureInPictureModeChanged",
                        "onPictureInPictureModeChanged: ${intent.action != ACTION_MEDIA_CONTROL}"
                    )
                    Log.d(
                        "onPictureInPictureModeChanged",
                        "onPictureInPictureModeChanged: ${vlcMediaPlayer == null}"
                    )
                    // Broadcasts with another action, or those arriving after the player is gone,
                    // are ignored.
                    if (intent.action != ACTION_MEDIA_CONTROL || vlcMediaPlayer == null) {
                        Log.d("onPictureInPictureModeChanged", "onPictureInPictureModeChanged: 5")
                        return
                    }
                    // A missing extra reads as 0, which matches neither control type, so nothing
                    // changes.
                    val controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)
                    if (controlType == CONTROL_TYPE_PLAY) {
                        Log.d("PIPTesting", "PIP Play")
                        Log.d("onPictureInPictureModeChanged", "onPictureInPictureModeChanged: 6")
                        Log.d("onPictureInPictureModeChanged", "$vlcMediaPlayer: 6")
                        vlcMediaPlayer?.play()
                    } else if (controlType == CONTROL_TYPE_PAUSE) {
                        Log.d("PIPTesting", "PIP Pause")
                        Log.d("onPictureInPictureModeChanged", "onPictureInPictureModeChanged: 7")
                        Log.d("onPictureInPictureModeChanged", "$vlcMediaPlayer: 7")
                        vlcMediaPlayer?.pause()
                    }
                    hideSystemUI()
                }
            }
            // From UPSIDE_DOWN_CAKE on, the receiver is registered as not exported, so only this
            // app's own broadcasts reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(
                    mReceiver, IntentFilter(ACTION_MEDIA_CONTROL),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(mReceiver, IntentFilter(ACTION_MEDIA_CONTROL))
            }
        } else {
            // Unregister receiver when exiting PiP mode
            mReceiver?.let {
                unregisterReceiver(it)
                // Cleared after unregistering so a second exit from PiP does not unregister it
                // twice.
                mReceiver = null
            }
        }

        if (isInPictureInPictureMode) {
            Log.d("pipModeActivated", "onPictureInPictureModeChanged: enter")
            currentlyInPictureInPictureMode = true
        } else {
            Log.d("pipModeActivated", "onPictureInPictureModeChanged: exit")
            currentlyInPictureInPictureMode = false
            // Runs after the flag is false, so onPipClosed sees the activity as out of PiP.
            onPipClosed()
        }
    }

    fun switchToPopup() {
        try {
            val settings = Settings.getInstance(this)
            val forceLegacy = settings.getBoolean("popup_force_legacy", false)
            // PiP is skipped when the device lacks it or the legacy popup setting is on.
            if (!AndroidDevices.hasPiP || forceLegacy) return
            Permissions.checkPiPPermission(this)

            if (AndroidUtil.isOOrLater) {
                try {
                    // With no current video track, for example audio only, the method returns
                    // without entering PiP.
                    val videoTrack = vlcMediaPlayer?.currentVideoTrack
                        ?: return
                    // Cap the width at 2.39 times the height, the widest ratio
                    // PictureInPictureParams accepts. A 3840x1080 track becomes 2581:1080, while a
                    // 1920x1080 track keeps 1920:1080.
                    val darAspect = videoTrack.height * 2.39f
                    val width = darAspect.toInt().coerceAtMost(videoTrack.width)
                    val videoRational = Rational(width, videoTrack.height)
                    val params = PictureInPictureParams.Builder()
                        .setAspectRatio(videoRational)
                        .build()
                    enterPictureInPictureMode(params)
                } catch (e: IllegalArgumentException) {
                    enterPictureInPictureMode()
                }
            } else {
                enterPictureInPictureMode()
            }
        } catch (_: Exception) {
        }
    }
}
