/*
 * Plays a list of media items, or a stream, through LibVLC in a full-screen activity, with HUD,
 * toolbar, options, volume and brightness overlays drawn over the video. onCreate stores every
 * option flag, reads the media list and intent extras, and then builds the LibVLC player. The
 * player's event listener feeds handleVlcEvents and handlePlayerStateChange, which drive the
 * seekbar, the play button, looping or shuffling at the end, and the isPlaying LiveData. isPlaying
 * in turn picks the play or pause action offered in picture-in-picture mode, and those actions
 * come back through a receiver that is registered only while in that mode. Touches reach the
 * player through a GestureDetector (swipes seek after a 1.5 s pause), drag listeners on the volume
 * and brightness stubs, and a tap counter that tells single from double taps, all sharing hashMap,
 * currentPos, mediaList and the nullable player.
 */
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
import android.app.AppOpsManager
import android.os.Process
import android.view.MotionEvent
import android.widget.SeekBar
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.shareVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.ar.ruler.utils.Extensions.visible
import android.view.View
import android.widget.Toast
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.utils.setOnDoubleClickListener
import com.android.ar.ruler.utils.timeConverter
import java.util.HashMap
import kotlinx.coroutines.delay
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS
import android.view.Gravity
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.android.ar.ruler.ui.fragments.audios.AudiosInAlbumFragment
import kotlin.random.Random
import android.media.MediaMetadataRetriever
import androidx.core.net.toFile
import com.android.ar.ruler.utils.RealPathUtil
import com.google.gson.Gson
import java.io.IOException
import org.videolan.libvlc.Media
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Environment
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.android.ar.ruler.helpers.BitmapUtil
import com.android.ar.ruler.utils.localDirectoryScreenshots
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

// This file shows part 6 of 8 of the PlayerActivity class. It holds the VLC player
// teardown, the permission dialog, the back press and status bar setup, the media list
// and option states, and the show and hide logic for the player overlays.
// Members used here but declared in other parts:
//   private fun handleVlcEvents(event: MediaPlayer.Event, length: Long?)
//   private fun setVlcMedia(videoPos: Int)
//   private fun startStream()
//   private fun checkMediaList()
@AndroidEntryPoint
@Suppress("DEPRECATION")
class PlayerActivity : Hilt_PlayerActivity(), GestureDetector.OnGestureListener {

    /**
     * Inflated in onCreate before anything else touches a view; every overlay method reaches its
     * views through it.
     */
    lateinit var binding: ActivityPlayerBinding

    /**
     * Last pointer position of a drag on the volume or brightness stub, shared by both listeners.
     * The value -1 on both axes means there was no earlier ACTION_MOVE, so the next move only
     * records the point and changes nothing; ACTION_UP puts both back to -1.
     */
    private var touchX = -1f
    private var touchY = -1f

    @Inject
    lateinit var myPreferences: MyPreferences
    /**
     * Milliseconds of seek offset gathered by onScroll and not yet applied. The runnable adds it
     * to the player time and resets it to 0, so several swipes within 1.5 s add up to a single
     * seek.
     */
    var scrollDifference = 0L

    /**
     * Null before initializeVlcVideoPlayer and after releaseVlcPlayer. Nearly every use goes
     * through ?., so calls made in those windows do nothing; changeVolume is the exception, since
     * its !! needs a live player.
     */
    private var vlcMediaPlayer: MediaPlayer? = null
    /**
     * Assigned in setStatusBarColor, which onCreate runs first. Mute, unmute and changeVolume read
     * it, and they depend on that assignment having happened.
     */
    private lateinit var audioManager: AudioManager
    /**
     * Mirrors the picture-in-picture state and is rewritten on every onPictureInPictureModeChanged
     * call.
     */
    private var currentlyInPictureInPictureMode = false

    /**
     * Holds the PictureInPictureParams.Builder that initObserver creates when PiP is supported.
     * updatePictureInPictureActions casts it back, so that method needs initObserver to have run
     * first.
     */
    private var mPictureInPictureParamsBuilder: Any? = null
    /**
     * Index into mediaList of the item being played, -1 until initializeVlcVideoPlayer copies the
     * start position in. Forward, rewind, loop and shuffle all read and move it, and
     * checkMediaList uses it to enable or dim the skip buttons.
     */
    private var currentPos = -1

    /**
     * Option flags keyed by name, such as Loop, Shuffle, Mute, LockPlayer and PlayerOptions. Many
     * checks compare with == false, and a missing key (null) never matches that. So
     * setOptionsStates must store every key before any listener or player event reads one.
     */
    private var hashMap = HashMap<String, Boolean>()
    /**
     * Media items held as uri strings and parsed with Uri.parse when played. The list stays empty
     * unless initializeMediaList finds a non-empty ModelCreator.playerList.
     */
    private var mediaList: List<String> = ArrayList()
    /**
     * Created in onCreate with this activity as its listener, so onDown, onScroll and
     * onSingleTapUp below receive the touches that the video layout forwards.
     */
    private lateinit var gestureDetector: GestureDetector
    /**
     * Set from the isStream intent extra; when true, the player opens startStream instead of an
     * item from mediaList.
     */
    private var isStream = false
    /**
     * PiP control receiver. It is non-null only between entering and leaving picture-in-picture,
     * so the exit branch unregisters it exactly once.
     */
    private var mReceiver: BroadcastReceiver? = null
    private val sharedViewModel: SharedViewModel by viewModels()

    // actions for the picture-in-picture mode
    private val ACTION_MEDIA_CONTROL = "media_control"
    /**
     * Extra key that carries CONTROL_TYPE_PLAY or CONTROL_TYPE_PAUSE in the broadcast a PiP action
     * sends back to mReceiver.
     */
    private val EXTRA_CONTROL_TYPE = "control_type"
    /**
     * Request codes for the PiP PendingIntents. PendingIntent matching ignores extras, and the
     * play and pause intents differ only in the control-type extra, so they need different request
     * codes to stay separate.
     */
    private val REQUEST_PLAY = 1
    private val REQUEST_PAUSE = 2
    private val CONTROL_TYPE_PLAY = 1
    private val CONTROL_TYPE_PAUSE = 2
    /**
     * Cleared by lockPlayer(true) and set again on unlock; onScroll returns early while it is
     * false.
     */
    private var gesturesEnabled = true
    /**
     * Playback state for the PiP action observer: 0 means paused or stopped, 1 playing, and 2 end
     * reached. handleVlcEvents posts these values.
     */
    var isPlaying: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Counts ACTION_DOWN events on doubleTapPause within one 300 ms window. The delayed check
     * reads the count and then resets it to 0.
     */
    private var clickCount = 0
    private val doubleClickTimeout = 300L
    private var libVLC: LibVLC? = null
    /**
     * Main-thread handler that runs the delayed single-or-double-tap decision.
     */
    private val handlerDT = Handler(Looper.getMainLooper())
    /**
     * Closes the player whenever a broadcast with the finish_activity action arrives. onCreate
     * registers it and onDestroy unregisters it.
     */
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "finish_activity") {
                finish()
            }
        }
    }
    /**
     * Runs the pending-seek runnable. onScroll removes and reposts it on every scroll event, so it
     * fires 1.5 s after the last one.
     */
    var myHandler = Handler(Looper.getMainLooper())

    // Applies the accumulated scroll offset to the playback position, clamped to the media length
    private var runnable: Runnable = object : Runnable {
        override fun run() {
            try {
                val time = vlcMediaPlayer?.time ?: 0L
                val length = vlcMediaPlayer?.length ?: 0L
                // Example: at time 50000 ms an offset of -60000 gives -10000, which clamps to 0.
                // With length 120000, an offset of +80000 gives 130000, which clamps to 120000.
                var newTime = time + scrollDifference
                if (newTime < 0L) {
                    newTime = 0L
                }
                if (newTime > length) {
                    newTime = length
                }
                vlcMediaPlayer?.setTime(newTime)
                scrollDifference = 0L
                // An empty text with a 20 ms delay clears the "+N sec" label, which onScroll left
                // on screen for 10 s.
                showCustomToast("", 20L)
                val currentTime = vlcMediaPlayer?.time ?: 0L
                // A zero length skips the progress update and so avoids dividing by zero.
                // Otherwise 30000 ms of 120000 sets progress to 25.
                if (length != 0L) {
                    binding.playerHudOverlay.playerOverlaySeekbar.progress =
                        (currentTime * 100 / length).toInt()
                }
                // onScroll hid the overlay at the start of a swipe while playing, so toggling here
                // normally brings it back.
                if (vlcMediaPlayer?.isPlaying == true) {
                    manageOverlay()
                }
            } catch (e: Exception) {
            }
            // Drops any copy still queued, so nothing fires a second time for the same swipe.
            myHandler.removeCallbacks(this)
        }
    }

    /**
     * Applies the language stored under Constants.CHANGE_LANGUAGE in the prefs file, falling back
     * to the device language. This happens before any resource is loaded: the context is first
     * wrapped by MyContextWrapper for that language, and then the same locale is set on the base
     * resources' configuration.
     */
    override fun attachBaseContext(context: Context) {
        val lang = context.getSharedPreferences("prefs", MODE_PRIVATE)
            .getString(Constants.CHANGE_LANGUAGE, Locale.getDefault().language)!!
        super.attachBaseContext(MyContextWrapper.wrap(context, lang))
        val myLocale = Locale(lang)
        val res = baseContext.resources
        val conf = res.configuration
        conf.setLocale(myLocale)
        res.updateConfiguration(conf, res.displayMetrics)
    }

    /**
     * Order matters here. setStatusBarColor obtains audioManager, initializeMediaList fills
     * mediaList, and setOptionsStates stores every flag key before setAudioLoop and setMediaList
     * read or change them. setMediaList then builds the player and starts the first item, and a
     * shuffled start needs both mediaList and the Shuffle flag in place.
     */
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
        initializeMediaList()
        setOptionsStates()
        setAudioLoop()
        val intent = intent
        setMediaList(intent)
        initialiseListeners()
        pipModeActivated()
        backPressCallback()
        incrementVideoCount()
        inAppReview()
        // The three-argument registerReceiver exists from API 26. RECEIVER_EXPORTED marks the
        // receiver as open to finish_activity broadcasts from outside the app as well.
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
        // PictureInPictureParams needs API 26, so the PiP action observer is set up only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initObserver()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("myTAG", "onResume: PlayerActivity ")
        Log.d("PIPTesting", "onResume")
        // When the player exists but its video output has no views attached, this reattaches the
        // layout so returning to the activity shows the picture again. The toolbar and progress
        // overlay are then made visible.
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

    /**
     * Leaving the foreground pauses playback and sets the play button back to its play icon.
     */
    override fun onStop() {
        super.onStop()
        vlcMediaPlayer?.pause()
        binding.playerHudOverlay.playerOverlayPlay.setImageResource(R.drawable.play_arrow_player)
    }

    /**
     * The finish receiver is unregistered first, and then the player, its media and LibVLC are
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
        releaseVlcPlayer()
        clearVlcPlayerMedia()
    }

    /**
     * Keeps the rotate option's icon in line with the real orientation after a rotation: landscape
     * shows the enabled icon and portrait the plain one. setOrientation sets the same icons when
     * it requests the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val currentOrientation = resources.configuration.orientation
        Log.d("configTAG", "onConfigurationChanged: Triggered $currentOrientation")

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

    /**
     * Only raises Constants.SHOULD_SHOW_IN_APP_RATING; the rating prompt itself is not shown by
     * this method.
     */
    private fun inAppReview() {
        Constants.SHOULD_SHOW_IN_APP_RATING = true
    }

    /**
     * Entering PiP creates and registers mReceiver for the play and pause actions. Leaving
     * unregisters and clears it, then calls onPipClosed. Registering on each entry and clearing on
     * each exit keeps at most one PiP receiver registered at a time.
     */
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
                    // Ignores other actions, as well as broadcasts that arrive after the player
                    // has been released.
                    if (intent.action != ACTION_MEDIA_CONTROL || vlcMediaPlayer == null) {
                        Log.d("onPictureInPictureModeChanged", "onPictureInPictureModeChanged: 5")
                        return
                    }
                    // A missing extra yields 0, which matches neither control type, so only the
                    // system bars are adjusted.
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
                    // Re-applies the system bar layout after every PiP control.
                    hideSystemUI()
                }
            }
            // From Android 14 the receiver is registered as not exported, so only broadcasts from
            // this app's own PendingIntents reach it; older releases use the flagless form.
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
                mReceiver = null
            }
        }

        if (isInPictureInPictureMode) {
            Log.d("pipModeActivated", "onPictureInPictureModeChanged: enter")
            currentlyInPictureInPictureMode = true
        } else {
            Log.d("pipModeActivated", "onPictureInPictureModeChanged: exit")
            currentlyInPictureInPictureMode = false
            onPipClosed()
        }
    }

    /**
     * Enters picture-in-picture unless the device lacks the feature or the popup_force_legacy
     * setting is on. From Android 8 the aspect ratio comes from the current video track, with the
     * width capped at 2.39 times the height. A 1920x1080 track gives 2581, capped to 1920, so
     * 1920:1080; a 3000x1000 track becomes 2390:1000. Without a video track the method returns
     * without entering PiP. An IllegalArgumentException from the ratio falls back to the default
     * parameters, and the outer catch drops any other exception.
     */
    fun switchToPopup() {
        try {
            val settings = Settings.getInstance(this)
            val forceLegacy = settings.getBoolean("popup_force_legacy", false)
            if (!isPiPSupported() || forceLegacy) return
            Permissions.checkPiPPermission(this)

            if (AndroidUtil.isOOrLater) {
                try {
                    val videoTrack = vlcMediaPlayer?.currentVideoTrack
                        ?: return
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

    /**
     * Wires the controls whose action does not depend on the playback state. The play button, the
     * ten-second skips and the double-tap seek overlays are bound in handleVlcEvents instead,
     * because their actions change with each player event.
     */
    private fun initialiseListeners() {

        initializePlayerOptions()
        binding.playerOptionsOverlay.btnVideoShare.setOnOneClickListener {
            postAnalytic("player_activity_btn_share_video_clicked")
            // The path comes from the player's current media uri, so after a skip the item now
            // playing is the one shared. Without media nothing happens.
            val string = vlcMediaPlayer?.media?.uri?.path
            string?.let {
                shareVideo(this, string)
            }
        }



        binding.playerToolbarOverlay.goBackFromPlayer.setOnOneClickListener {
            postAnalytic("player_activity_btn_back_pressed_clicked")
            finish()
        }

        // Reached through performClick in onSingleTapUp, because the touch listener set further
        // down sends every touch on the video layout to the gesture detector.
        binding.vlcVideoLayout.setOnOneClickListener {
            postAnalytic("player_activity_btn_manage_overlay_clicked")
            manageOverlay()
        }


        // Cycles the VLC scale type through resizeVideo.
        binding.playerHudOverlay.orientationToggle.setOnOneClickListener {
            postAnalytic("player_activity_btn_orientation_toggle_clicked")
            resizeVideo()
        }

        // Hides the HUD and toolbar before switching to PiP, so the small window shows only video.
        // Any app-op mode other than MODE_ALLOWED pauses playback and opens a dialog that leads to
        // the PiP settings.
        binding.playerHudOverlay.playerResize.setOnOneClickListener {
            postAnalytic("player_activity_btn_resize_clicked")
            hideOverlay()
            binding.playerToolbarOverlay.toolbarPlayer.gone()
            val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Anything other than MODE_ALLOWED means picture-in-picture is not permitted
            val mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(), packageName
            )
            if (mode != AppOpsManager.MODE_ALLOWED) {
                vlcMediaPlayer?.pause()
                showPIPModePermissionDialog()
            } else {
                switchToPopup()
            }
        }

        binding.playerHudOverlay.playerOverlayForward.setOnOneClickListener {
            postAnalytic("player_activity_btn_forward_clicked")
            // With shuffle on, any index can come up, including the current one. Otherwise the
            // step happens only while a next item exists: with 5 items, currentPos 3 moves to 4,
            // but 4 stays. The pause icon is set in every case, since setVlcMedia starts playback.
            if (hashMap["Shuffle"] == true) {
                currentPos = (0 until mediaList.size).random()
                setVlcMedia(currentPos)
                checkMediaList()
            } else {
                if (mediaList.size > currentPos + 1) {
                    currentPos += 1
                    setVlcMedia(currentPos)
                    checkMediaList()
                }
            }
            binding.playerHudOverlay.playerOverlayPlay.setImageResource(R.drawable.pause_arrow_player)
        }

        binding.playerHudOverlay.playerOverlayRewind.setOnOneClickListener {
            postAnalytic("player_activity_btn_rewind_clicked")
            // Mirror of the forward button. Without shuffle it steps back only from index 1 or
            // higher; with shuffle it picks any index.
            if (hashMap["Shuffle"] == true) {
                currentPos = (0 until mediaList.size).random()
                setVlcMedia(currentPos)
                checkMediaList()
            } else {
                if (currentPos > 0) {
                    currentPos -= 1
                    setVlcMedia(currentPos)
                    checkMediaList()
                }
            }
            binding.playerHudOverlay.playerOverlayPlay.setImageResource(R.drawable.pause_arrow_player)
        }
        // Dragging up raises the volume. y falls, so diffY is negative and -diffY / 5 is positive:
        // a 25 px upward move calls changeVolume(5). changeVolume truncates the delta to an Int,
        // so moves under 5 px between events change nothing. ACTION_DOWN is not handled, so the
        // first ACTION_MOVE of a drag only stores the point. Returning true keeps the rest of the
        // gesture coming to this listener.
        binding.playerVolumeStub.playerOverlayVolume.setOnTouchListener { _, event ->
            val diffY = if (touchX != -1f && touchY != -1f) {
                event.y - touchY
            } else {
                0f
            }
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    touchY = event.y
                    touchX = event.x
                    Log.d("playerVolumeStub", "initialiseListeners: 1234 $touchY")
                    Log.d("playerVolumeStub", "initialiseListeners: 12345 $diffY")
                    if (diffY != 0f) {
                        changeVolume(-diffY / 5)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    touchY = -1f
                    touchX = -1f
                    CoroutineScope(Dispatchers.Main).launch {
                        hideVolumeStub()
                    }
                }
            }
            true
        }

        // Same scheme as the volume stub with a finer step: a 25 px upward move adds 0.05 to the
        // window brightness. It shares touchX and touchY with the volume listener, and both reset
        // them on ACTION_UP.
        binding.playerBrightnessStub.playerOverlayBrightness.setOnTouchListener { _, event ->
            val diffY = if (touchX != -1f && touchY != -1f) {
                event.y - touchY
            } else {
                0f
            }

            Log.d("playerVolumeStub", "initialiseListeners: 456")

            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    touchY = event.y
                    touchX = event.x
                    changeBrightness(-diffY / 500)
                }

                MotionEvent.ACTION_UP -> {
                    touchY = -1f
                    touchX = -1f
                    CoroutineScope(Dispatchers.Main).launch {
                        hideBrightnessStub()
                    }
                }
            }

            true
        }
        // Seeks only when the thumb is released, not while dragging. Progress is read as a
        // percentage, so 37 becomes position 0.37 of the media.
        binding.playerHudOverlay.playerOverlaySeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                postAnalytic("player_activity_btn_seekbar_clicked")
                vlcMediaPlayer?.setPosition(seekBar.progress / 100f)
            }
        })


        // The detector takes every touch (onDown returns true); a single tap reaches the click
        // listener set above through onSingleTapUp.
        binding.vlcVideoLayout.setOnTouchListener { v, event ->
            // Pass the touch event to the GestureDetector
            gestureDetector.onTouchEvent(event)
        }

        // Each ACTION_DOWN raises clickCount and posts its own 300 ms check. On a double tap the
        // first check sees 2, toggles play and pause, and resets the count; the second check then
        // sees 0 and does nothing. A single tap toggles the overlay only while playing. Three or
        // more quick taps match no branch and are dropped.
        binding.doubleTapPause.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                clickCount++
                handlerDT.postDelayed({
                    when (clickCount) {
                        1 -> {
                            if (vlcMediaPlayer?.isPlaying == true) {
                                manageOverlay()
                            }
                        }

                        2 -> {
                            if (vlcMediaPlayer?.isPlaying == true) {
                                postAnalytic("player_activity_btn_play_option_clicked")
                                vlcMediaPlayer?.pause()
                                binding.playerHudOverlay.playerOverlayPlay.setImageResource(
                                    R.drawable.play_arrow_player
                                )
                            } else {
                                postAnalytic("player_activity_btn_play_option_clicked")
                                vlcMediaPlayer?.play()
                                binding.playerHudOverlay.playerOverlayPlay.setImageResource(R.drawable.pause_arrow_player)
                            }
                        }
                    }
                    clickCount = 0
                }, doubleClickTimeout)
            }
            true
        }
    }


    /**
     * Turns horizontal swipes into a pending seek. distanceX is the previous x minus the new x, so
     * a swipe right is negative: -12.7 truncates to -12 and adds 1200 ms. The offset is clamped so
     * that time plus offset stays within 0..length; at 5000 ms, a long left swipe ends at -5000.
     * The label shows whole seconds, so +800 ms reads "+0 sec", and a negative value carries its
     * own minus sign. Without a player the method returns false.
     */
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // A locked player takes no swipe.
        if (!gesturesEnabled) return false
        vlcMediaPlayer?.let {
            val currentTime = it.time
            val totalTime = it.length

            myHandler.removeCallbacks(runnable)

            scrollDifference -= distanceX.toInt() * 100L
            val newTime = currentTime + scrollDifference
            if (newTime < 0) {
                scrollDifference = -currentTime
            } else if (newTime > totalTime) {
                scrollDifference = totalTime - currentTime
            }
            if (it.isPlaying) hideOverlay()
            if (scrollDifference != 0L) {
                val sign = if (scrollDifference > 0) "+" else ""
                val seconds = (scrollDifference / 1000).toInt()
                showCustomToast(
                    st = "$sign$seconds"+ " sec",
                    duration = 10000
                )
            }
            myHandler.postDelayed(runnable, 1500)
            return true
        }
        return false
    }

    /**
     * Seeds the PiP parameters with a play action, then keeps a single action that is the opposite
     * of the current state. While playing (1) it offers pause; while paused or stopped (0) it
     * offers play. The value 2 from EndReached leaves the action as it is.
     */
    private fun initObserver() {
        if (isPiPSupported()) {
            mPictureInPictureParamsBuilder = PictureInPictureParams.Builder()
            updatePictureInPictureActions(
                com.android.ar.ruler.R.drawable.ic_play_arrow_24dp,
                com.android.ar.ruler.R.string.exo_controls_play_description,
                CONTROL_TYPE_PLAY,
                REQUEST_PLAY,
            )
        }

        isPlaying.observe(this) {
            if (!isPiPSupported()) return@observe

            when (it) {
                0 -> {
                    Log.d(" ", "initObserver: 0check")
                    Log.d("PIPTesting", "initObserver: 0check")
                    updatePictureInPictureActions(
                        com.android.ar.ruler.R.drawable.ic_play_arrow_24dp,
                        com.android.ar.ruler.R.string.exo_controls_play_description,
                        CONTROL_TYPE_PLAY,
                        REQUEST_PLAY,
                    )
                }

                1 -> {
                    Log.d("PIPTesting", "initObserver: 1check")
                    updatePictureInPictureActions(
                        com.android.ar.ruler.R.drawable.pause_arrow_player,
                        com.android.ar.ruler.R.string.exo_controls_pause_description,
                        CONTROL_TYPE_PAUSE,
                        REQUEST_PAUSE,
                    )
                }

                2 -> {
                    lifecycleScope.launch {
                    }

                }
            }
        }
    }

    /**
     * False below Android 8; otherwise reports whether the device declares the picture-in-picture
     * feature.
     */
    private fun isPiPSupported(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        else
            false
    }

    /**
     * Sets the starting overlay state in onCreate: hidden when the activity starts already in PiP,
     * shown otherwise.
     */
    private fun pipModeActivated() {
        if (isInPictureInPictureMode) {
            hideOverlay()
            binding.playerToolbarOverlay.root.gone()
        } else {
            showOverlay()
            binding.playerToolbarOverlay.root.visible()
        }
    }

    /**
     * Replaces the PiP actions with a single RemoteAction. Its PendingIntent broadcasts
     * ACTION_MEDIA_CONTROL with the given control type, which mReceiver turns into play or pause.
     * The builder cast needs initObserver to have stored a builder first. Returns false when
     * building or applying the parameters throws IllegalStateException, and true otherwise.
     */
    fun updatePictureInPictureActions(
        @DrawableRes iconId: Int, @StringRes resTitle: Int,
        controlType: Int, requestCode: Int,
    ): Boolean {
        try {
            Log.d("PIPTesting", "PIP Testing")
            val actions =
                ArrayList<RemoteAction>()

            val intent: PendingIntent =
                PendingIntent.getBroadcast(
                    applicationContext,
                    requestCode,
                    Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
                    PendingIntent.FLAG_IMMUTABLE
                )
            val icon: Icon = Icon.createWithResource(this, iconId)
            val title: String = getString(resTitle)
            val action: RemoteAction =
                RemoteAction(icon, title, title, intent)
            actions.add(action)

            (mPictureInPictureParamsBuilder as PictureInPictureParams.Builder).setActions(actions)

            setPictureInPictureParams((mPictureInPictureParamsBuilder as PictureInPictureParams.Builder).build())
            return true
        } catch (e: IllegalStateException) {
            Log.d("PIPTesting", "PIP Error $e")
            e.printStackTrace()
            Log.d("PIPTesting", "PIP Error ${Unit}")
            e.printStackTrace()
            return false
        }
    }

    // Wires the toolbar menu and the option buttons of the options overlay.
    private fun initializePlayerOptions() {
        // Lock toggles with the LockPlayer flag. Unlocking also closes the options panel and
        // resets its menu icon, which lockPlayer(false) itself does not do.
        binding.playerToolbarOverlay.toolbarPlayer.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.lockVideoPlayer -> {
                    if (hashMap["LockPlayer"] == false) {
                        hashMap["LockPlayer"] = true
                        lockPlayer(hashMap["LockPlayer"]!!)
                    } else {
                        hashMap["LockPlayer"] = false
                        lockPlayer(hashMap["LockPlayer"]!!)
                        hashMap["PlayerOptions"] = false

                        binding.playerToolbarOverlay.toolbarPlayer.menu.findItem(R.id.playerOptions).setIcon(R.drawable.ic_more_player_option)
                        binding.playerOptionsOverlay.root.animate().alpha(0f)
                        binding.playerOptionsOverlay.root.visibility = View.INVISIBLE
                    }
                }
                // Opens or closes the options panel and swaps the menu icon. The alpha is
                // animated, but the visibility switches at once, so closing hides the panel
                // immediately.
                R.id.playerOptions -> {
                    if (hashMap["PlayerOptions"] == false) {
                        hashMap["PlayerOptions"] = true
                        menuItem.setIcon(R.drawable.ic_more_option_open)

                        binding.playerOptionsOverlay.root.animate().alpha(1f)
                        binding.playerOptionsOverlay.root.visibility = View.VISIBLE
                    } else {
                        hashMap["PlayerOptions"] = false
                        menuItem.setIcon(R.drawable.ic_more_player_option)

                        binding.playerOptionsOverlay.root.animate().alpha(0f)
                        binding.playerOptionsOverlay.root.visibility = View.INVISIBLE
                    }
                }
                else -> return@setOnMenuItemClickListener false
            }
            return@setOnMenuItemClickListener true
        }


        // Expanding shows the shuffle, dark mode and share buttons, and collapsing hides them.
        // hideOverlay and lockPlayer reset PlayerOptionsExt and the chevron but leave these three
        // buttons as they are.
        binding.playerOptionsOverlay.extendOptionMenu.setOnOneClickListener {
            postAnalytic("player_activity_btn_extend_menu_option_clicked")
            if(hashMap["PlayerOptionsExt"] == false){
                hashMap["PlayerOptionsExt"] = true
                binding.playerOptionsOverlay.extendOptionMenu.setImageResource(R.drawable.chevron_bottom_player_close)
                binding.playerOptionsOverlay.ShuffleOption.visible()
                binding.playerOptionsOverlay.darkModeOption.visible()
                binding.playerOptionsOverlay.btnVideoShare.visible()
            }else{
                hashMap["PlayerOptionsExt"] = false
                binding.playerOptionsOverlay.extendOptionMenu.setImageResource(R.drawable.chevron_bottom_player)
                binding.playerOptionsOverlay.ShuffleOption.gone()
                binding.playerOptionsOverlay.darkModeOption.gone()
                binding.playerOptionsOverlay.btnVideoShare.gone()
            }

        }

        binding.playerOptionsOverlay.rotateOption.setOnOneClickListener {
            postAnalytic("player_activity_btn_rotate_option_clicked")
            setOrientation()
        }

        // With a delta of 1, each press steps the rate 1x, 2x, 3x, 4x and then back to 1x.
        binding.playerOptionsOverlay.speedOption.setOnOneClickListener {
            postAnalytic("player_activity_btn_speed_option_clicked")
            changeSpeed(1f)
        }

        // Android 11 and later save through takeScreenshot. Older releases use
        // takeScreenshotLegacy and then show "Saved in Gallery" when the legacyScreenshotSaved
        // flag is still true.
        binding.playerOptionsOverlay.screenshotOption.setOnOneClickListener {
            postAnalytic("player_activity_btn_screenshot_option_clicked")
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                takeScreenshot()
            } else {
                takeScreenshotLegacy()
                if (legacyScreenshotSaved) {
                    Toast.makeText(this, "Saved in Gallery", Toast.LENGTH_LONG).show()
                }
            }
        }

        binding.playerOptionsOverlay.muteOption.setOnOneClickListener {
            postAnalytic("player_activity_btn_mute_option_clicked")
            if (hashMap["Mute"] == false) {
                binding.playerOptionsOverlay.muteOption.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.mute_option_player_enabled,
                    0,
                    0
                )
                hashMap["Mute"] = true

                vlcMediaPlayer?.setVolume(0)
            } else {
                hashMap["Mute"] = false
                binding.playerOptionsOverlay.muteOption.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.mute_option_player,
                    0,
                    0
                )

                // Restores the player volume from the system music stream, scaled to 0..100. For
                // example, a stream volume of 12 with a maximum of 15 gives setVolume(80).
                vlcMediaPlayer?.setVolume(100 * audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
            }
        }

        binding.playerOptionsOverlay.loopOption.setOnOneClickListener {
            postAnalytic("player_activity_btn_loop_option_clicked")
            // Loop and shuffle exclude each other. Loop turns on only when both are off; an active
            // shuffle blocks it with a toast; otherwise loop is turned off.
            if (hashMap["Loop"] == false && hashMap["Shuffle"] == false) {
                hashMap["Loop"] = true
                binding.playerOptionsOverlay.loopOption.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.loop_option_player_enabled,
                    0,
                    0
                )
            } else if (hashMap["Shuffle"] == true) {
                Toast.makeText(this, "Close shuffle to play in loop", Toast.LENGTH_SHORT)
                    .show()
                return@setOnOneClickListener
            } else {
                hashMap["Loop"] = false
                binding.playerOptionsOverlay.loopOption.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.loop_option_player,
                    0,
                    0
                )
            }
        }

        binding.playerOptionsOverlay.ShuffleOption.setOnOneClickListener {
            postAnalytic("player_activity_btn_shuffle_option_clicked")
            // Same rule as loop with the roles swapped: shuffle turns on only when both are off,
            // and an active loop blocks it.
            if (hashMap["Shuffle"] == false && hashMap["Loop"] == false) {
                hashMap["Shuffle"] = true
                binding.playerOptionsOverlay.ShuffleOption.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.shuffle_option_player_enabled,
                    0,
                    0
                )
            } else if (hashMap["Loop"] == true) {
                Toast.makeText(this, "Close loop to play shuffle", Toast.LENGTH_SHORT)
                    .show()

                return@setOnOneClickListener
            } else {
                hashMap["Shuffle"] = false
                binding.playerOptionsOverlay.ShuffleOption.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.shuffle_option_player,
                    0,
                    0
                )
            }
        }

        // Opens the system cast settings screen.
        binding.playerOptionsOverlay.castOption.setOnOneClickListener {
            postAnalytic("player_activity_btn_cast_option_clicked")
            startActivity(Intent(android.provider.Settings.ACTION_CAST_SETTINGS))
        }

        // Dark mode only shows or hides the darkView layer over the video.
        binding.playerOptionsOverlay.darkModeOption.setOnOneClickListener {
            postAnalytic("player_activity_btn_dark_mode_option_clicked")
            if (hashMap["DarkMode"] == false) {
                hashMap["DarkMode"] = true
                binding.playerOptionsOverlay.darkModeOption.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.darkmode_option_player_enabled, 0, 0
                )
                binding.darkView.visibility = View.VISIBLE
            } else {
                hashMap["DarkMode"] = false
                binding.playerOptionsOverlay.darkModeOption.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.darkmode_option_player, 0, 0
                )
                binding.darkView.visibility = View.GONE
            }
        }
    }

    // Handles VLC player events: drives the HUD overlay, the skip controls, play and pause,
    // and loop or shuffle once playback ends.
    private fun handleVlcEvents(event: MediaPlayer.Event, length: Long?) {

        // Runs on every event, so the length label and both skip listeners are rebuilt each time.
        // Each skip lambda captures the length that came with the latest event.
        binding.playerHudOverlay.playerOverlayLength.text =
            vlcMediaPlayer?.media?.duration?.toInt()?.let { timeConverter(it) }
        // Seeks back 10 s and clamps at 0. For example, time 25000 with length 100000 gives 15000
        // and progress 15. The seek happens even without a length; only the bar and label updates
        // need one.
        binding.playerHudOverlay.playlistPrevious.setOnOneClickListener {
            showCustomToast("-10sec")
            postAnalytic("player_activity_btn_previous_option_clicked")
            val curDur = vlcMediaPlayer?.time?.minus(10000) ?: return@setOnOneClickListener
            if (curDur.toInt() >= 0) {
                vlcMediaPlayer?.time = curDur
                if (length != null) {
                    binding.playerHudOverlay.playerOverlaySeekbar.progress = (curDur.toDouble() / length * 100).toInt()
                    binding.playerHudOverlay.playerOverlayTime.text = timeConverter(curDur.toInt())
                }
            } else {
                vlcMediaPlayer?.time = 0
                if (length != null) {
                    binding.playerHudOverlay.playerOverlaySeekbar.progress = 0

                    binding.playerHudOverlay.playerOverlayTime.text = "0.0"
                }
            }
        }
        // Seeks forward 10 s and clamps at the length. At 95000 of 100000 the target 105000 lies
        // past the end, so time becomes 100000 and progress 100. With no length known, the button
        // does nothing.
        binding.playerHudOverlay.playlistNext.setOnOneClickListener {
            showCustomToast("+10sec")
            postAnalytic("player_activity_btn_next_option_clicked")
            val curDur = vlcMediaPlayer?.time?.plus(10000) ?: return@setOnOneClickListener
            if (length != null) {
                if (curDur.toInt() <= length.toInt()) {
                    vlcMediaPlayer?.time = curDur
                    Log.d("playerHudOverlay", "handleVlcEvents: $curDur")
                    binding.playerHudOverlay.playerOverlaySeekbar.progress = (curDur.toDouble() / length * 100).toInt()
                    binding.playerHudOverlay.playerOverlayTime.text = timeConverter(curDur.toInt())
                } else {
                    vlcMediaPlayer?.time = length
                    Log.d("playerHudOverlay", "handleVlcEvents: $length")
                    binding.playerHudOverlay.playerOverlaySeekbar.progress = (length.toDouble() / length * 100).toInt()
                    binding.playerHudOverlay.playerOverlayTime.text = timeConverter(length.toInt())
                }
            }
        }
        when (event.type) {
            MediaPlayer.Event.Opening -> {
                Log.d("TAG", "VLC Event Opening")
            }



            MediaPlayer.Event.Buffering -> {
                Log.d("TAG", "VLC Event Buffering")
            }

            // Updates the seekbar and time label from the event. Outside PiP, the same progress
            // and time text are also written to ModelCreator's shared fields.
            MediaPlayer.Event.TimeChanged -> {
                length?.let { len ->
                    if (!isInPictureInPictureMode) {
                        ModelCreator.vlcPlayerProgress = (event.lengthChanged.toDouble() / len * 100).toInt()
                        ModelCreator.vlcPlayerTimeChanged = timeConverter(event.timeChanged.toInt())
                    }
                    Log.d("playerHudOverlay", "handleVlcEvents 02: ${(event.lengthChanged.toDouble() / len * 100).toInt()}")
                    binding.playerHudOverlay.playerOverlaySeekbar.progress =
                        (event.lengthChanged.toDouble() / len * 100).toInt()
                    binding.playerHudOverlay.playerOverlayTime.text = timeConverter(event.timeChanged.toInt())
                    Log.d("TAG123", "VLC Event Time Changed $len")
                }
            }


            MediaPlayer.Event.PositionChanged -> {
                Log.d("TAG", "VLC Event Position Changed")
            }

            MediaPlayer.Event.SeekableChanged -> {
                Log.d("TAG", "VLC Event Seekable Changed")
            }

            MediaPlayer.Event.PausableChanged -> {
                Log.d("TAG", "VLC Event Pausable Changed")
            }

            // With neither loop nor shuffle on, the activity finishes. Loop replays currentPos
            // after 500 ms. Shuffle picks a random index after 500 ms, which may be the same item,
            // and finishes with a toast if the list is empty. isPlaying gets 2 at once, before
            // either delayed restart runs.
            MediaPlayer.Event.EndReached -> {

                if (hashMap["Loop"] == false && hashMap["Shuffle"] == false) {
                    finish()
                } else {
                    if (hashMap["Loop"] == true) {
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(500)
                            setVlcMedia(currentPos)
                        }
                    }
                    if (hashMap["Shuffle"] == true) {
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(500)
                            if (mediaList.isNotEmpty()) {
                                currentPos = (0 until mediaList.size).random() // Pick a new random index
                                Log.d("Shuffle", "Shuffling to Position: $currentPos")

                                // Set the new media at the shuffled position
                                setVlcMedia(currentPos)

                                // Refresh the playlist
                                checkMediaList()
                            } else {
                                Log.e("Shuffle", "MediaList is empty")
                                Toast.makeText(
                                    this@PlayerActivity,
                                    "Media list is empty, cannot shuffle",
                                    Toast.LENGTH_SHORT,
                                ).show()
                                finish()
                            }
                        }
                    }
                }

                isPlaying.postValue(2)
            }

            // Rebinds the play button to resume playback. Together with the Playing branch, this
            // makes the button act on the last VLC state rather than on its icon.
            MediaPlayer.Event.Paused -> {
                binding.playerHudOverlay.playerOverlayPlay.setOnOneClickListener {
                    postAnalytic("player_activity_btn_play_option_clicked")
                    vlcMediaPlayer?.play()
                    binding.playerHudOverlay.playerOverlayPlay.setImageResource(R.drawable.pause_arrow_player)
                }
                Log.d("TAG", "VLC Event Paused")
                isPlaying.postValue(0)
            }

            // Binds the controls that act on a running player. The play button pauses, a click on
            // doubleTapPause toggles the overlay, and double taps on the backward and forward
            // overlays inside the brightness and volume stubs seek 10 s. Those seeks clamp the
            // same way as the HUD skip buttons.
            MediaPlayer.Event.Playing -> {
                binding.playerHudOverlay.playerOverlayPlay.setOnOneClickListener {
                    postAnalytic("player_activity_btn_play_option_clicked")
                    vlcMediaPlayer?.pause()
                    binding.playerHudOverlay.playerOverlayPlay.setImageResource(R.drawable.play_arrow_player)
                }

                binding.doubleTapPause.setOnOneClickListener {
                    postAnalytic("player_activity_btn_manage_overlay_single_tap")
                    manageOverlay()
                }

                binding.playerBrightnessStub.playBackwardOverlay.setOnDoubleClickListener {
                    postAnalytic("player_activity_btn_previous_option_clicked")
                    showCustomToast("-10sec")
                    val curDur = vlcMediaPlayer?.time?.minus(10000) ?: return@setOnDoubleClickListener
                    if (curDur.toInt() >= 0) {
                        vlcMediaPlayer?.time = curDur
                        if (length != null) {
                            binding.playerHudOverlay.playerOverlaySeekbar.progress =
                                (curDur.toDouble() / length * 100).toInt()

                            binding.playerHudOverlay.playerOverlayTime.text = timeConverter(curDur.toInt())

                            binding.playerBrightnessStub.brightnessValueText.text = "-10s"
                        }
                    } else {
                        vlcMediaPlayer?.time = 0
                        if (length != null) {
                            binding.playerHudOverlay.playerOverlaySeekbar.progress = 0

                            binding.playerHudOverlay.playerOverlayTime.text = "0.0"
                        }
                    }
                }
                binding.playerVolumeStub.playForwardOverlay.setOnDoubleClickListener {
                    postAnalytic("player_activity_btn_next_option_clicked")
                    showCustomToast("+10sec")
                    val curDur = vlcMediaPlayer?.time?.plus(10000) ?: return@setOnDoubleClickListener
                    if (length != null) {
                        if (curDur.toInt() <= length.toInt()) {
                            vlcMediaPlayer?.time = curDur
                            Log.d("playerHudOverlay", "handleVlcEvents: $curDur")
                            binding.playerHudOverlay.playerOverlaySeekbar.progress =
                                (curDur.toDouble() / length * 100).toInt()
                            binding.playerHudOverlay.playerOverlayTime.text = timeConverter(curDur.toInt())
                        } else {
                            vlcMediaPlayer?.time = length
                            postAnalytic("player_activity_btn_next_option_clicked")
                            Log.d("playerHudOverlay", "handleVlcEvents: $length")
                            binding.playerHudOverlay.playerOverlaySeekbar.progress =
                                (length.toDouble() / length * 100).toInt()
                            binding.playerHudOverlay.playerOverlayTime.text = timeConverter(length.toInt())
                        }
                    }
                }

                Log.d("TAG", "VLC Event Playing")
                isPlaying.postValue(1)
            }


            MediaPlayer.Event.Vout -> {
                Log.d("TAG", "VLC Event Video Output")
            }

            MediaPlayer.Event.ESAdded -> {
                Log.d("TAG", "VLC Event Elementary Stream Added")
            }

            MediaPlayer.Event.ESDeleted -> {
                Log.d("TAG", "VLC Event Elementary Stream Deleted")
            }

            MediaPlayer.Event.ESSelected -> {
                Log.d("TAG", "VLC Event Elementary Stream Selected")
            }

            MediaPlayer.Event.LengthChanged -> {
                Log.d("TAG", "VLC Event Length Changed")
            }

            // Stopped posts 0 like Paused, so the PiP window offers play again.
            MediaPlayer.Event.Stopped -> {
                isPlaying.postValue(0)
                Log.d("TAG", "VLC Event Stopped")
            }

            // An item that can't be played closes the player with the same toast as setVlcMedia.
            MediaPlayer.Event.EncounteredError -> {
                finish()
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
                Log.d("TAG", "VLC Event Error")
            }

            else -> {
                Log.d("TAG", "VLC Event Other: ${event.type}")
            }
        }
    }

    /**
     * Frees the player, its media and the LibVLC instance, then nulls both references so later ?.
     * calls do nothing.
     */
    private fun releaseVlcPlayer() {
        Log.d("PIPTesting", "VLC Player Destroyed")
        Log.d("myTAG","releaseVlcPlayer: PlayerActivity ")
        vlcMediaPlayer?.release()
        vlcMediaPlayer?.media?.release()
        libVLC?.release()
        vlcMediaPlayer = null
        libVLC = null
    }

    /**
     * Stops playback and releases the current media, when a player exists.
     */
    private fun clearVlcPlayerMedia() {
        vlcMediaPlayer?.stop()
        vlcMediaPlayer?.media?.release()
    }

    /**
     * Shows a custom dialog that explains the PiP setting. Allow opens the system PiP settings for
     * this package, and Cancel only closes the dialog. setCancelable(false) means back and outside
     * taps do not close it, so one of the two buttons must be used. The transparent window
     * background lets the layout's own shape show.
     */
    private fun showPIPModePermissionDialog() {
        val builder = AlertDialog.Builder(this)
        val view: View =
            layoutInflater.inflate(R.layout.dialog_pip_mode_permission, null)
        builder.setView(view)
        val btnAllow = view.findViewById<TextView>(R.id.btn_allow)
        val btnCancel = view.findViewById<TextView>(R.id.btn_cancel)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.CENTER)
        btnAllow.setOnOneClickListener {
            postAnalytic("player_activity_btn_allow_PIP_mode_permission_clicked")
            startActivity(
                Intent(
                    ACTION_PICTURE_IN_PICTURE_SETTINGS,
                    Uri.fromParts("package", packageName, null)
                )
            )
            dialog.dismiss()
        }
        btnCancel.setOnOneClickListener {
            postAnalytic("player_activity_btn_cancel_PIP_mode_permission_clicked")
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Takes the shared ModelCreator.playerList only when it has items; otherwise mediaList stays
     * the empty list from its declaration.
     */
    private fun initializeMediaList() {
        if (ModelCreator.playerList.isNotEmpty()) {
            mediaList = ModelCreator.playerList
        }
    }

    /**
     * Back always finishes the activity, with no extra step in PiP or while locked.
     */
    private fun backPressCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * Besides painting both system bars black, this obtains audioManager. If the service lookup
     * returned null, the lateinit field would stay unset.
     */
    private fun setStatusBarColor() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        ContextCompat.getSystemService(this, AudioManager::class.java)?.let {
            audioManager = it
        }
    }

    /**
     * Uses up a one-shot loop request left in AudiosInAlbumFragment and clears it, so a later
     * launch does not inherit it. The loop flag and icon are turned on directly, without the
     * shuffle check that the loop button applies.
     */
    private fun setAudioLoop() {
        if (AudiosInAlbumFragment.isAudioLoopOn) {
            AudiosInAlbumFragment.isAudioLoopOn = false
            hashMap["Loop"] = true
            binding.playerOptionsOverlay.loopOption.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.loop_option_player_enabled,
                0,
                0
            )
        }
    }

    /**
     * Stores false under every flag key, so each == false check in the listeners starts out true.
     */
    private fun setOptionsStates() {
        hashMap["PlayerOptionsExt"] = false
        hashMap["PlayerOptions"] = false
        hashMap["LockPlayer"] = false
        hashMap["DarkMode"] = false
        hashMap["Mute"] = false
        hashMap["Loop"] = false
        hashMap["Shuffle"] = false
        hashMap["DoublePress"] = false
    }

    /**
     * Reads the launch extras. With Shuffle set, the start index is random, and Kotlin's random()
     * throws NoSuchElementException on an empty range, so this needs a filled mediaList. Otherwise
     * Position is used: when that extra is missing it is -1, and with a non-empty list
     * mediaList[-1] throws inside setVlcMedia, whose catch finishes the activity with a toast.
     */
    private fun setMediaList(intent: Intent) {
        if (intent.getBooleanExtra("isStream", false)) {
            isStream = true
        }
        if (intent.getBooleanExtra("Shuffle", false)) {
            hashMap.set("Shuffle", true)
            binding.playerOptionsOverlay.ShuffleOption.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.shuffle_option_player_enabled,
                0,
                0
            )

            val startRandomPosition = (0 until mediaList.size).random(Random)
            currentPos = startRandomPosition
            initializeVlcVideoPlayer(startRandomPosition)
        } else {
            val videoPos = intent.getIntExtra("Position", -1)
            initializeVlcVideoPlayer(videoPos)
        }
    }

    /**
     * Creates LibVLC and the player, attaches the video layout, and installs the event listener
     * before any media is set, so the first Opening and Playing events are caught. Each event
     * passes the player's current length to handleVlcEvents. The method then opens the stream or
     * the list item and toggles the overlay, which shows it when it was hidden.
     */
    private fun initializeVlcVideoPlayer(mediaPos: Int?) {
        mediaPos?.let {
            currentPos = it
            checkMediaList()
            val videoPos = it
            libVLC = LibVLC(this@PlayerActivity, null)
            Log.d("PIPTesting", "VLC Intialize")
            vlcMediaPlayer = MediaPlayer(libVLC)
            vlcMediaPlayer?.attachViews(binding.vlcVideoLayout, null, false, false)

            vlcMediaPlayer?.setEventListener { event ->
                Log.d(
                    "initializeVlcVideoPlayer",
                    "initializeVlcVideoPlayer: $event vlcMediaPlayer?.length" + vlcMediaPlayer?.length + "}"
                )
                handleVlcEvents(event, vlcMediaPlayer?.length)
                handlePlayerStateChange(event)
            }

            if (isStream)
                startStream()
            else
                setVlcMedia(videoPos)

            manageOverlay()
        }
    }

    /**
     * Toggles the overlay based on the HUD's visibility alone; the toolbar follows along.
     */
    private fun manageOverlay() {
        if (binding.playerHudOverlay.root.visibility == View.VISIBLE) {
            hideOverlay()
        } else {
            showOverlay()
        }
    }

    /**
     * Does nothing in PiP. Otherwise the HUD and toolbar slide back to their resting positions and
     * become visible at once, without waiting for the animation.
     */
    private fun showOverlay() {
        if (!isInPictureInPictureMode) {
            Log.d("MyPlayerTag", "showOverlay: ")


            binding.apply {
                playerHudOverlay.root.animate()
                    .translationY(0f)

                playerHudOverlay.root.visibility = View.VISIBLE
                playerToolbarOverlay.root.animate()
                    .translationY(0f)

                playerToolbarOverlay.root.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Slides the HUD down by its own height and the toolbar up by its own, and makes both
     * invisible at once. It also closes the options panel and resets both option flags, so the
     * next press on the menu opens the panel again.
     */
    private fun hideOverlay() {
        Log.d("MyPlayerTag", "hideOverlay: ")


        binding.apply {
            playerHudOverlay.root.animate()
                .translationY(playerHudOverlay.root.height.toFloat())

            playerHudOverlay.root.visibility = View.INVISIBLE

            playerToolbarOverlay.root.animate()
                .translationY(-playerToolbarOverlay.root.height.toFloat())

            playerToolbarOverlay.root.visibility = View.INVISIBLE

        }

        hashMap.set("PlayerOptions", false)
        binding.playerOptionsOverlay.root.visibility = View.INVISIBLE
        hashMap.set("PlayerOptionsExt", false)
        binding.playerOptionsOverlay.extendOptionMenu?.setImageResource(R.drawable.chevron_bottom_player)
    }

    /**
     * Locking turns the video unclickable and hides the options menu item, the HUD, the options
     * panel, both drag stubs and the double-tap area, and stops swipe seeking. Unlocking restores
     * clicks, gestures, the stubs and the double-tap area, but leaves the HUD hidden until the
     * next tap.
     */
    private fun lockPlayer(lockStatus: Boolean) {
        if (lockStatus) {
            binding.playerToolbarOverlay.toolbarPlayer.menu.findItem(R.id.lockVideoPlayer)
                .setIcon(R.drawable.lock_close_player)
            binding.vlcVideoLayout.setClickable(false)
            binding.playerToolbarOverlay.toolbarPlayer.menu.findItem(R.id.playerOptions)
                .setVisible(false)
            binding.playerHudOverlay.root.animate()
                .translationY(binding.playerHudOverlay.root.height.toFloat())
            binding.playerHudOverlay.root.setVisibility(View.INVISIBLE)
            hashMap["PlayerOptions"] = false
            binding.playerOptionsOverlay.root.setVisibility(View.INVISIBLE)
            hashMap["PlayerOptionsExt"] = false
            binding.playerOptionsOverlay.extendOptionMenu?.setImageResource(R.drawable.chevron_bottom_player)
            binding.playerBrightnessStub.root.visibility = View.GONE
            binding.playerVolumeStub.root.visibility = View.GONE
            Extensions.gone(binding.playerVolumeStub.root)
            Extensions.gone(binding.playerBrightnessStub.root)
            Extensions.gone(binding.doubleTapPause)

            gesturesEnabled = false
        } else {
            binding.vlcVideoLayout.setClickable(true)
            binding.playerToolbarOverlay.toolbarPlayer.menu.findItem(R.id.playerOptions)
                .setVisible(true)
            binding.playerToolbarOverlay.toolbarPlayer.menu.findItem(R.id.lockVideoPlayer)
                .setIcon(R.drawable.lock_open_player)
            binding.playerBrightnessStub.root.visibility = View.VISIBLE
            binding.playerVolumeStub.root.visibility = View.VISIBLE
            Extensions.visible(binding.playerVolumeStub.root)
            Extensions.visible(binding.playerBrightnessStub.root)
            Extensions.visible(binding.doubleTapPause)

            gesturesEnabled = true
        }
    }

    /**
     * Resolves the uri string to a path with RealPathUtil and sets it as the player's media. It
     * then takes the title from the file name, adjusts the overlays for audio or video, and starts
     * playback. An index outside the list, a uri that toFile rejects because its scheme is not
     * file, or a failing setPlayerOverlay all end in the catch, which finishes the activity with a
     * toast. An empty list does nothing.
     */
    private fun setVlcMedia(pos: Int) {
        try {
            if (mediaList.isNotEmpty()) {
                Log.d("setVlcMedia", "setVlcMedia: ${mediaList[pos]}")
                val media = Media(libVLC, RealPathUtil.getRealPath(this, Uri.parse(mediaList[pos])))
                Log.d("setVlcMedia", "setVlcMedia 01: ${RealPathUtil.getRealPath(this, Uri.parse(mediaList[pos]))}")
                Log.d("setVlcMedia", "setVlcMedia 02: $media")
                vlcMediaPlayer?.media = media
                binding.playerToolbarOverlay.toolbarTV.text =
                    vlcMediaPlayer?.media?.uri?.toFile()?.name
                setPlayerOverlay()
                vlcMediaPlayer?.play()
                media.release()
            }
        } catch (e: Exception) {
            finish()
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Plays a fixed network address. Parsing runs asynchronously and, once it is done, only logs
     * the track list as JSON; playback starts without waiting for it.
     */
    private fun startStream() {
        val media = Media(libVLC, Uri.parse("https://dai.ly/x8tz178"))
        media.setEventListener { event ->
            // 3: parsed-changed event, 4: parsing done
            if (event.type == 3) {
                if (event.parsedStatus == 4) {
                    Log.i("App", "Parse done, track count " + media.trackCount)
                    val gson = Gson()
                    for (i in 0 until media.trackCount) {
                        Log.i("App", "Track " + i + ": " + gson.toJson(media.getTrack(i)))
                    }
                }
            }
        }
        media.parseAsync()
        vlcMediaPlayer?.media = media
        vlcMediaPlayer?.play()
    }

    /**
     * Reads the MIME type of the current media. A type containing "audio" hides the video-only
     * controls (lock, info, screenshot, rotate, dark mode, extend, brightness, resize), shows the
     * audio overlay and wraps the options flow at 4. Any other type restores the video controls
     * and wraps at 5. The retriever is released both when setDataSource fails, before the
     * exception is rethrown to setVlcMedia, and after success.
     */
    @Throws(IOException::class)
    private fun setPlayerOverlay() {
        val metaDataReceiver = MediaMetadataRetriever()
        try {
            metaDataReceiver.setDataSource(this, vlcMediaPlayer?.media?.uri)
        } catch (e: Exception) {
            metaDataReceiver.release()
            throw e
        }
        val hasVideo =
            metaDataReceiver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
        if (hasVideo?.contains("audio") == true) {
            Log.d("onPause", "initializeVlcVideoPlayer: 1")
            binding.playerToolbarOverlay.toolbarPlayer.menu.findItem(R.id.lockVideoPlayer)
                .setVisible(false)
            binding.playerToolbarOverlay.toolbarPlayer.menu.findItem(R.id.playerInfo)
                .setVisible(false)
            Extensions.gone(binding.playerOptionsOverlay.screenshotOption)
            Extensions.gone(binding.playerOptionsOverlay.rotateOption)
            Extensions.gone(binding.playerOptionsOverlay.darkModeOption)
            Extensions.gone(binding.playerOptionsOverlay.extendOptionMenu)
            Extensions.gone(binding.playerBrightnessStub.playerOverlayBrightness)
            binding.playerOptionsOverlay.flow1.setMaxElementsWrap(4)
            binding.playerHudOverlay.orientationToggle.visibility = View.GONE
            binding.playerHudOverlay.playerResize.visibility = View.GONE
            binding.audioOverlay.root.visibility = View.VISIBLE
            Extensions.visible(binding.playerOptionsOverlay.ShuffleOption)
        } else {
            binding.playerOptionsOverlay.flow1.setMaxElementsWrap(5)
            Log.d("onPause", "initializeVlcVideoPlayer: 2")
            binding.playerHudOverlay.orientationToggle.visibility = View.VISIBLE
            binding.playerHudOverlay.playerResize.visibility = View.VISIBLE
            binding.audioOverlay.root.visibility = View.GONE
        }
        metaDataReceiver.release()
    }

    /**
     * Enables rewind only from index 1 and forward only while another item follows. With 3 items
     * and currentPos 2, rewind stays active and forward is dimmed to 0.5 and disabled.
     */
    private fun checkMediaList() {
        if (currentPos > 0) {
            binding.playerHudOverlay.playerOverlayRewind.alpha = 1f
            binding.playerHudOverlay.playerOverlayRewind.isEnabled = true
        } else {
            binding.playerHudOverlay.playerOverlayRewind.alpha = 0.5f
            binding.playerHudOverlay.playerOverlayRewind.isEnabled = false
        }
        if (mediaList.size - 1 > currentPos) {
            binding.playerHudOverlay.playerOverlayForward.alpha = 1f
            binding.playerHudOverlay.playerOverlayForward.isEnabled = true
        } else {
            binding.playerHudOverlay.playerOverlayForward.alpha = 0.5f
            binding.playerHudOverlay.playerOverlayForward.isEnabled = false
        }
    }

    /**
     * Cycles through VLC's main scale types and wraps around with the modulo. If the current type
     * is not in the list, indexOf gives -1, and -1 + 1 selects the first type.
     */
    private fun resizeVideo() {
        val scaleTypes = MediaPlayer.ScaleType.getMainScaleTypes()
        val currentType: MediaPlayer.ScaleType? = vlcMediaPlayer?.videoScale

        val currentIndex = scaleTypes.indexOf(currentType)
        val nextIndex = (currentIndex + 1).coerceAtLeast(0) % MediaPlayer.ScaleType.getMainScaleTypes().size
        val nextType = MediaPlayer.ScaleType.getMainScaleTypes()[nextIndex]

        vlcMediaPlayer?.videoScale = nextType
    }

    /**
     * Grabs a frame at the player's current time and saves it as a timestamped JPEG under
     * localDirectoryScreenshots. The single-argument getFrameAtTime returns the sync frame closest
     * to that time, not always the exact frame on screen. A null bitmap or an unsuccessful save
     * shows nothing, and any exception shows the failure toast.
     */
    private fun takeScreenshot() {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(this, vlcMediaPlayer?.media?.uri)

            // Player time is in milliseconds, the retriever expects microseconds
            val bitmap: Bitmap? = vlcMediaPlayer?.time?.let {
                retriever.getFrameAtTime(it * 1000)
            }

            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val screenshotDir = File("${localDirectoryScreenshots()}/videoplayer_${timestamp}.jpg")

            bitmap?.let {
                if (BitmapUtil.saveOnDisk(it, screenshotDir.absolutePath)) {
                    Toast.makeText(this, "Screenshot Saved at path ${screenshotDir.absolutePath}", Toast.LENGTH_LONG).show()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(this, "Failed to save screenshot", Toast.LENGTH_LONG).show()
        } finally {
            retriever.release()
        }
    }

    /**
     * In portrait this forces landscape; in any other orientation it hands control back to the
     * system with UNSPECIFIED. The icon is set here ahead of the rotation, and
     * onConfigurationChanged sets it again afterwards.
     */
    private fun setOrientation() {
        val currentOrientation = resources.configuration.orientation
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.d("setOrientation", "Switching to Landscape")
            binding.playerOptionsOverlay.rotateOption.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.orientation_option_player_enabled,
                0,
                0
            )

            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            Log.d("setOrientation", "Switching to Portrait")
            binding.playerOptionsOverlay.rotateOption.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.orientation_option_player,
                0,
                0
            )
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }



    /**
     * Adds the delta to the window's screen brightness, clamps the result to 0.01..1.0, applies
     * it, and shows it as a whole percent: 0.456 shows 46%.
     */
    private fun changeBrightness(deltaY: Float) {
        val layoutParams = window.attributes
        var brightness = layoutParams.screenBrightness + deltaY
        brightness = brightness.coerceIn(0.01f, 1.0f)
        layoutParams.screenBrightness = brightness
        window.attributes = layoutParams
        showBrightnessBar((brightness * 100).roundToInt())
    }

    /**
     * Fills and reveals the brightness stub's bar and labels; hiding them is left to
     * hideBrightnessStub.
     */
    private fun showBrightnessBar(value: Int) {
        binding.playerBrightnessStub.brightnessValueText.text = value.toString() + "%"
        binding.playerBrightnessStub.playerBrightnessProgress.value = value
        binding.playerBrightnessStub.playerBrightnessProgress.visibility = View.VISIBLE
        binding.playerBrightnessStub.brightnessValueText.visibility = View.VISIBLE
        binding.playerBrightnessStub.titleText.visibility = View.VISIBLE
    }


    /**
     * Needs a live player because of the !!. The truncated delta is added to the player volume and
     * clamped to 0..100, so 95 + 8 gives 100.
     */
    private fun changeVolume(deltaY: Float) {
        val currentVolume = (vlcMediaPlayer?.volume)!!
        val newVolume = (currentVolume + deltaY.toInt()).coerceIn(0, 100)

        val currentSystemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // This maps the player volume onto the system stream's 0..max range, for example 57 -> 8
        // with a maximum of 15. The system volume is only written when that step differs.
        val targetSystemVolume = newVolume * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100

        if (currentSystemVolume != targetSystemVolume) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetSystemVolume, 0)
        }

        vlcMediaPlayer?.volume = newVolume
        showVolumeBar(newVolume)
    }

    /**
     * Fills and reveals the volume stub's bar and labels; hiding them is left to hideVolumeStub.
     */
    private fun showVolumeBar(value: Int) {
        binding.playerVolumeStub.volumeValueText.text = value.toString() + "%"
        binding.playerVolumeStub.playerVolumeProgress.value = value
        binding.playerVolumeStub.playerVolumeProgress.visibility = View.VISIBLE
        binding.playerVolumeStub.volumeValueText.visibility = View.VISIBLE
        binding.playerVolumeStub.titleText.visibility = View.VISIBLE

    }

    /**
     * Reads the rate rounded to two decimals, adds deltaY and rounds again. Anything above 4
     * resets the rate to 1x. From the speed button the steps go 1.0, 2.0, 3.0, 4.0, then 5.0,
     * which sets 1 with the 1x icon. Icons cover (1,2], (2,3] and (3,4], so a rate of 1.5 would
     * step to 2.5 and show the 3x icon.
     */
    private fun changeSpeed(deltaY: Float) {
        var playbackSpeed = vlcMediaPlayer?.let {
            (it.rate * 100).roundToInt() / 100.0
        }
        Log.d("changeSpeed", "changeSpeed: $playbackSpeed")

        playbackSpeed?.let { speed ->
            val newSpeed = if (deltaY > 0) {
                Math.floor((speed + 0.005) / 0.05) * 0.05
            } else {
                Math.ceil((speed - 0.005) / 0.05) * 0.05
            }

            var strictSpeed = speed.toFloat() + deltaY
            strictSpeed = (strictSpeed * 100).roundToInt() / 100f

            Log.d("changeSpeed", "changeSpeed 01: $strictSpeed")

            if (strictSpeed > 4.0f) {
                vlcMediaPlayer?.rate = 1f
            } else {
                vlcMediaPlayer?.rate = strictSpeed
            }

            if (strictSpeed > 4f) {
                binding.playerOptionsOverlay.speedOption.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.speed_icon_one_x_player,
                    0,
                    0
                )
            } else if (strictSpeed <= 2f && strictSpeed > 1f) {
                binding.playerOptionsOverlay.speedOption.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.speed_icon_two_x_player,
                    0,
                    0
                )
            } else if (strictSpeed <= 3f && strictSpeed > 2f) {
                binding.playerOptionsOverlay.speedOption.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.speed_icon_three_x_player,
                    0,
                    0
                )
            } else if (strictSpeed <= 4f && strictSpeed > 3f) {
                binding.playerOptionsOverlay.speedOption.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.speed_icon_four_x_player,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Counts player launches in MyPreferences. A missing value counts as 1, so the first launch
     * stores 2.
     */
    private fun incrementVideoCount() {
        val videoCount = myPreferences.getIntPreferences(this, Constants.videoCounter, 1)
        myPreferences.setIntPreferences(this, Constants.videoCounter, videoCount + 1)
    }

    /**
     * Read by the screenshot button on releases before Android 11. It is set at the start of each
     * legacy capture and cleared only when that capture throws.
     */
    private var legacyScreenshotSaved = false

    /**
     * Decodes the frame at the player time, converted from milliseconds to microseconds, and
     * writes it as a JPEG at quality 90 into the public Pictures/Screenshots folder. A null frame
     * writes nothing and shows no toast. Any exception clears legacyScreenshotSaved and shows the
     * failure toast, and the retriever is released in every case.
     */
    private fun takeScreenshotLegacy() {
        legacyScreenshotSaved = true
        val retriever = MediaMetadataRetriever()
        try {
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val fileName = "videoplayer_$timestamp.jpg"

            val screenshotDir = getLegacyScreenshotsDirectory()
            val screenshotFile = File(screenshotDir, fileName)

            retriever.apply {
                vlcMediaPlayer?.media?.uri?.let { setDataSource(this@PlayerActivity, it) }
            }

            val bitmap =
                vlcMediaPlayer?.time?.times(1000L)
                    ?.let { retriever.getFrameAtTime(it) }

            bitmap?.let {
                FileOutputStream(screenshotFile).use { fos ->
                    it.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                    fos.flush()
                }
                Toast.makeText(
                    this,
                    "Screenshot Saved at path ${screenshotFile.absolutePath}",
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            legacyScreenshotSaved = false
            e.printStackTrace()
            Toast.makeText(this, "Failed to save screenshot", Toast.LENGTH_LONG).show()
        } finally {
            retriever.release()
        }
    }

    /**
     * Returns Pictures/Screenshots on shared storage, creating missing folders on the way; the
     * result of mkdirs is not checked.
     */
    private fun getLegacyScreenshotsDirectory(): File {
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "Screenshots"
        )
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Lays the window out edge to edge, keeps the status bar, hides the navigation bar, and lets a
     * swipe bring the bars back briefly.
     */
    private fun hideSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, binding.root)
        controller.show(WindowInsetsCompat.Type.statusBars())
        controller.hide(WindowInsetsCompat.Type.navigationBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Each call posts its own hide after the given duration, and that hide also clears the text. A
     * shorter later call, such as the runnable's 20 ms one, therefore takes down a label that an
     * earlier call meant to keep up longer.
     */
    private fun showCustomToast(st: String, duration: Long = 2000L) {
        binding.txtCustomToast.text = st
        Extensions.visible(binding.txtCustomToast)

        Handler(Looper.getMainLooper()).postDelayed({
            Extensions.gone(binding.txtCustomToast)
            binding.txtCustomToast.text = ""
        }, duration)
    }

    /**
     * Matches the play button icon to VLC's Playing and Paused events and ignores every other
     * event.
     */
    private fun handlePlayerStateChange(event: MediaPlayer.Event) {
        when (event.type) {
            MediaPlayer.Event.Playing -> {
                binding.playerHudOverlay.playerOverlayPlay.setImageResource(R.drawable.pause_arrow_player)
            }

            MediaPlayer.Event.Paused -> {
                binding.playerHudOverlay.playerOverlayPlay.setImageResource(R.drawable.play_arrow_player)
            }
        }
    }

    private fun onPipClosed() {
    }

    override fun onDown(event: MotionEvent): Boolean {
        return true
    }



    override fun onShowPress(event: MotionEvent) {
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        // lockPlayer makes the video unclickable, so a locked player takes no tap
        return binding.vlcVideoLayout.isClickable && binding.vlcVideoLayout.performClick()
    }



    /**
     * Consumes flings without acting on them.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    override fun onLongPress(event: MotionEvent) {
    }
}
