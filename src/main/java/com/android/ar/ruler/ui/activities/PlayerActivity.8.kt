package com.android.ar.ruler.ui.activities

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.ActivityPlayerBinding
import com.android.ar.ruler.helpers.BitmapUtil
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.Extensions
import com.android.ar.ruler.utils.localDirectoryScreenshots
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import org.videolan.libvlc.MediaPlayer

@AndroidEntryPoint
class PlayerActivity : AppCompatActivity(), GestureDetector.OnGestureListener {
    private lateinit var binding: ActivityPlayerBinding
    private var vlcMediaPlayer: MediaPlayer? = null

    private lateinit var audioManager: AudioManager

    private fun resizeVideo() {
        val scaleTypes = MediaPlayer.ScaleType.getMainScaleTypes()
        val currentType: MediaPlayer.ScaleType? = vlcMediaPlayer?.videoScale

        val currentIndex = scaleTypes.indexOf(currentType)
        // An unknown current scale gives indexOf -1, so the cycle restarts at index 0. The modulo
        // wraps the last type back to the first: with 4 types, index 3 goes to 0.
        val nextIndex = (currentIndex + 1).coerceAtLeast(0) % MediaPlayer.ScaleType.getMainScaleTypes().size
        val nextType = MediaPlayer.ScaleType.getMainScaleTypes()[nextIndex]

        vlcMediaPlayer?.videoScale = nextType
    }

    private fun takeScreenshot() {
        try {
            val retriever = MediaMetadataRetriever()
            // Any failure opening the media or writing the file lands in the catch and shows the
            // failure toast.
            retriever.setDataSource(this, vlcMediaPlayer?.media?.uri)

            // Player time is in milliseconds, the retriever expects microseconds
            val bitmap: Bitmap? = vlcMediaPlayer?.time?.let {
                retriever.getFrameAtTime(it * 1000)
            }

            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val screenshotDir = File("${localDirectoryScreenshots(this)}/videoplayer_${timestamp}.jpg")

            // When no frame can be extracted, nothing is written and no message is shown.
            bitmap?.let {
                if (BitmapUtil.saveOnDisk(it, screenshotDir.absolutePath)) {
                    Toast.makeText(this, "Screenshot Saved at path ${screenshotDir.absolutePath}", Toast.LENGTH_LONG).show()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(this, "Failed to save screenshot", Toast.LENGTH_LONG).show()
        }
    }

    private fun setOrientation() {
        // The decision uses the current configuration, not the last requested orientation.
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
            // UNSPECIFIED hands orientation back to the system instead of forcing portrait.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }



    private fun changeBrightness(deltaY: Float) {
        val layoutParams = window.attributes
        var brightness = layoutParams.screenBrightness + deltaY
        // The window's screenBrightness starts at -1 (follow system), so the first swipe clamps up
        // to 0.01. The floor keeps the screen from going fully dark, and 0.5f shows as 50%.
        brightness = brightness.coerceIn(0.01f, 1.0f)
        layoutParams.screenBrightness = brightness
        window.attributes = layoutParams
        showBrightnessBar((brightness * 100).roundToInt())
    }

    private fun showBrightnessBar(value: Int) {
        binding.playerBrightnessStub.brightnessValueText.text = value.toString() + "%"
        binding.playerBrightnessStub.playerBrightnessProgress.value = value
        binding.playerBrightnessStub.playerBrightnessProgress.visibility = View.VISIBLE
        binding.playerBrightnessStub.brightnessValueText.visibility = View.VISIBLE
        binding.playerBrightnessStub.titleText.visibility = View.VISIBLE
    }


    private fun changeVolume(deltaY: Float) {
        val currentVolume = (vlcMediaPlayer?.volume)!!
        // deltaY is truncated toward zero, so a swipe step under 1 leaves the volume unchanged.
        // The result stays within the player's 0..100 scale.
        val newVolume = (currentVolume + deltaY.toInt()).coerceIn(0, 100)

        val currentSystemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // This maps the player volume onto a 0..10 system step, for example 57 -> 5. The system
        // volume is only written when that step differs.
        val targetSystemVolume = newVolume / 10

        if (currentSystemVolume != targetSystemVolume) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetSystemVolume, 0)
        }

        vlcMediaPlayer?.volume = newVolume
        showVolumeBar(newVolume)
    }

    private fun showVolumeBar(value: Int) {
        binding.playerVolumeStub.volumeValueText.text = value.toString() + "%"
        binding.playerVolumeStub.playerVolumeProgress.value = value
        binding.playerVolumeStub.playerVolumeProgress.visibility = View.VISIBLE
        binding.playerVolumeStub.volumeValueText.visibility = View.VISIBLE
        binding.playerVolumeStub.titleText.visibility = View.VISIBLE

    }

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
            // Rounding to hundredths keeps a sum like 1.0 + 0.25 at 1.25 rather than a long float.
            strictSpeed = (strictSpeed * 100).roundToInt() / 100f

            Log.d("changeSpeed", "changeSpeed 01: $strictSpeed")

            // Anything past 4x wraps back to normal speed. The icon below follows the same rule.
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

    private fun incrementVideoCount() {
        // When the counter is unset the default is 1, so the first call stores 2.
        val videoCount = myPreferences.getIntPreferences(this, Constants.videoCounter, 1)
        myPreferences.setIntPreferences(this, Constants.videoCounter, videoCount + 1)
    }

    private fun takeScreenshotLegacy() {
        try {
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val fileName = "videoplayer_$timestamp.jpg"

            // The shared public Pictures/Screenshots folder is created on first use.
            val screenshotDir = getLegacyScreenshotsDirectory()
            val screenshotFile = File(screenshotDir, fileName)

            val retriever = MediaMetadataRetriever().apply {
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
            e.printStackTrace()
            Toast.makeText(this, "Failed to save screenshot", Toast.LENGTH_LONG).show()
        }
    }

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

    private fun hideSystemUI() {
        // The content is drawn behind the system bars, so the layout has to leave room for them
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, binding.root)
        controller.show(WindowInsetsCompat.Type.statusBars())
        controller.hide(WindowInsetsCompat.Type.navigationBars())
        // Hidden navigation bars can be swiped in briefly and then hide again.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    private fun showCustomToast(st: String, duration: Long = 2000L) {
        binding.txtCustomToast.text = st
        Extensions.visible(binding.txtCustomToast)

        // The toast text is cleared after hiding so a stale message is never shown on the next
        // reveal.
        Handler(Looper.getMainLooper()).postDelayed({
            Extensions.gone(binding.txtCustomToast)
            binding.txtCustomToast.text = ""
        }, duration)
    }

    private fun handlePlayerStateChange(event: MediaPlayer.Event) {
        // Only the playing and paused events update the play button. All other events are ignored.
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

    /**
     * Returning true here makes GestureDetector deliver the rest of the gesture; returning false
     * would drop the scroll and fling events that follow.
     */
    override fun onDown(event: MotionEvent): Boolean {
        return true
    }



    override fun onShowPress(event: MotionEvent) {
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return true
    }



    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    override fun onLongPress(event: MotionEvent) {
    }

}
