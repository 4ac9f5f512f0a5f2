package com.android.ar.ruler.ui.activities

import android.app.AppOpsManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.ActivityPlayerBinding
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.shareVideo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.videolan.libvlc.MediaPlayer

@AndroidEntryPoint
class PlayerActivity : Hilt_PlayerActivity(), GestureDetector.OnGestureListener {

    var scrollDifference = 0L
    private var currentPos: Int = 0
    private var touchX = 0.0f
    private var touchY = 0.0f
    private val doubleClickTimeout = 300L
    private var clickCount = 0
    private lateinit var gestureDetector: GestureDetector
    private val handlerDT: Handler = Handler(Looper.getMainLooper())


    private lateinit var binding: ActivityPlayerBinding


    private var vlcMediaPlayer: org.videolan.libvlc.MediaPlayer? = null
    lateinit var myHandler: Handler
    lateinit var runnable: Runnable
    private lateinit var hashMap: HashMap<String, Boolean>
    private lateinit var mediaList: List<String>
    private lateinit var isPlaying: MutableLiveData<Int>

    private fun initialiseListeners() {

        initializePlayerOptions()
        binding.playerOptionsOverlay.btnVideoShare.setOnOneClickListener {
            postAnalytic("player_activity_btn_share_video_clicked")
            // Sharing only happens when the current media has a URI path. Otherwise the click does
            // nothing.
            val string = vlcMediaPlayer?.media?.uri?.path
            string?.let {
                shareVideo(this, this, string)
            }
        }



        binding.playerToolbarOverlay.goBackFromPlayer.setOnOneClickListener {
            postAnalytic("player_activity_btn_back_pressed_clicked")
            finish()
        }

        binding.vlcVideoLayout.setOnOneClickListener {
            postAnalytic("player_activity_btn_manage_overlay_clicked")
            manageOverlay()
        }


        binding.playerHudOverlay.orientationToggle.setOnOneClickListener {
            postAnalytic("player_activity_btn_orientation_toggle_clicked")
            resizeVideo()
        }

        binding.playerHudOverlay.playerResize.setOnOneClickListener {
            postAnalytic("player_activity_btn_resize_clicked")
            // The overlay and toolbar are hidden before the popup or the dialog is shown.
            hideOverlay()
            binding.playerToolbarOverlay.toolbarPlayer.gone()
            val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Anything other than MODE_ALLOWED means picture-in-picture is not permitted
            val mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(), packageName
            )
            if (mode != AppOpsManager.MODE_ALLOWED) {
                // Pausing keeps the video from playing on behind the permission dialog.
                vlcMediaPlayer?.pause()
                showPIPModePermissionDialog()
            } else {
                switchToPopup()
            }
        }

        binding.playerHudOverlay.playerOverlayForward.setOnOneClickListener {
            postAnalytic("player_activity_btn_forward_clicked")
            // Shuffle picks any index in the list, including the current one. random() throws on
            // an empty list.
            if (hashMap["Shuffle"] == true) {
                currentPos = (0 until mediaList.size).random()
                setVlcMedia(currentPos)
                checkMediaList()
            } else {
                // Without shuffle this stops at the last item and does not wrap around.
                if (mediaList.size > currentPos + 1) {
                    currentPos += 1
                    setVlcMedia(currentPos)
                    checkMediaList()
                }
            }
            // The pause icon is set even when the position did not change.
            binding.playerHudOverlay.playerOverlayPlay.setImageResource(R.drawable.pause_arrow_player)
        }

        binding.playerHudOverlay.playerOverlayRewind.setOnOneClickListener {
            postAnalytic("player_activity_btn_rewind_clicked")
            if (hashMap["Shuffle"] == true) {
                currentPos = (0 until mediaList.size).random()
                setVlcMedia(currentPos)
                checkMediaList()
            } else {
                // Without shuffle this stops at the first item and does not wrap around.
                if (currentPos > 0) {
                    currentPos -= 1
                    setVlcMedia(currentPos)
                    checkMediaList()
                }
            }
            binding.playerHudOverlay.playerOverlayPlay.setImageResource(R.drawable.pause_arrow_player)
        }
        // The volume and brightness stubs share touchX and touchY. A value of -1 means no earlier
        // point, so the first move after a release gives a diff of 0.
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
                        // The sign is flipped so that dragging up raises the volume. For example,
                        // moving 20 px up gives a diffY of -20 and calls changeVolume(4).
                        changeVolume(-diffY / 5)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    touchY = -1f
                    touchX = -1f
                    CoroutineScope(Dispatchers.Main).launch {
                        volumeTouchRelease(this@PlayerActivity)
                    }
                }
            }
            true
        }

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
                    // This uses a much smaller scale than volume. For example, moving 20 px up
                    // calls changeBrightness(0.04).
                    changeBrightness(-diffY / 500)
                }

                MotionEvent.ACTION_UP -> {
                    touchY = -1f
                    touchX = -1f
                    CoroutineScope(Dispatchers.Main).launch {
                        brightnessTouchRelease(this@PlayerActivity)
                    }
                }
            }

            true
        }
        binding.playerHudOverlay.playerOverlaySeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                postAnalytic("player_activity_btn_seekbar_clicked")
                // Progress is treated as a percentage of the media length. For example, 50 becomes
                // setPosition(0.5).
                vlcMediaPlayer?.setPosition(seekBar.progress / 100f)
            }
        })


        // Returning the detector's result lets touches it does not consume reach the click
        // listener set above.
        binding.vlcVideoLayout.setOnTouchListener { v, event ->
            // Pass the touch event to the GestureDetector
            gestureDetector.onTouchEvent(event)
        }

        // Taps are only counted on ACTION_DOWN, and every tap posts its own check that runs
        // doubleClickTimeout later. Returning true keeps the whole gesture on this view.
        binding.doubleTapPause.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                clickCount++
                handlerDT.postDelayed({
                    // The count is read after the 300 ms window, so taps inside it add up. One tap
                    // toggles the overlay, but only while playing. Two taps toggle play and pause.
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
                    // Resetting the count makes the next tap start a new gesture.
                    clickCount = 0
                }, doubleClickTimeout)
            }
            true
        }
    }

}
