package com.android.ar.ruler.ui.activities

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.android.ar.ruler.databinding.ActivityPlayerBinding
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.videolan.libvlc.MediaPlayer

@AndroidEntryPoint
class PlayerActivity : AppCompatActivity(), GestureDetector.OnGestureListener {
    private lateinit var binding: ActivityPlayerBinding

    private var vlcMediaPlayer: MediaPlayer? = null

    // actions for the picture-in-picture mode
    private val ACTION_MEDIA_CONTROL = "media_control"
    private val EXTRA_CONTROL_TYPE = "control_type"
    private val REQUEST_PLAY = 1
    private val REQUEST_PAUSE = 2
    private val CONTROL_TYPE_PLAY = 1
    private val CONTROL_TYPE_PAUSE = 2
    private var isPlaying: MutableLiveData<Int> = MutableLiveData<Int>()


    /**
     * Set only when isPiPSupported() is true, and updatePictureInPictureActions casts it, so it
     * must be set before that call.
     */
    private var mPictureInPictureParamsBuilder: Any? = null

    private var scrollDifference: Long = 0L

    private lateinit var myHandler: Handler

    private lateinit var runnable: Runnable


    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        vlcMediaPlayer?.let {
            val currentTime = it.time
            val totalTime = it.length

            // Cancel before re-posting at the end, so the runnable only runs 1500 ms after the
            // last scroll event.
            myHandler.removeCallbacks(runnable)

            // distanceX is the previous x minus the current x, so a rightward drag is negative and
            // moves forward. Each pixel is 100 ms and accumulates across scroll events: -20 px
            // adds 2000 ms.
            scrollDifference -= distanceX.toInt() * 100L
            val newTime = currentTime + scrollDifference
            // Clamp so currentTime + scrollDifference stays within 0..length. With currentTime
            // 3000 and a difference of -5000, the difference becomes -3000.
            if (newTime < 0) {
                scrollDifference = -currentTime
            } else if (newTime > totalTime) {
                scrollDifference = totalTime - currentTime
            }
            if (it.isPlaying) hideOverlay()
            if (scrollDifference != 0L) {
                // Negative values already carry their own minus sign.
                val sign = if (scrollDifference > 0) "+" else ""
                // Integer division truncates toward zero: -1500 ms shows "-1 sec" and 900 ms shows
                // "+0 sec".
                val seconds = (scrollDifference / 1000).toInt()
                showCustomToast(
                    st = "$sign$seconds"+ " sec",
                    duration = 10000
                )
            }
            myHandler.postDelayed(runnable, 1500)
            return true
        }
        // Without a player the gesture is left unconsumed.
        return false
    }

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

            // 0 offers the play action and 1 offers pause.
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

    private fun isPiPSupported(): Boolean {
        // PictureInPictureParams needs API 26, and the device may still lack the PiP feature.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        else
            false
    }

    private fun pipModeActivated() {
        // Hide both overlays in PiP and restore them when leaving it.
        if (isInPictureInPictureMode) {
            hideOverlay()
            binding.playerToolbarOverlay.root.gone()
        } else {
            showOverlay()
            binding.playerToolbarOverlay.root.visible()
        }
    }

    fun updatePictureInPictureActions(
        @DrawableRes iconId: Int, @StringRes resTitle: Int,
        controlType: Int, requestCode: Int,
    ): Boolean {
        try {
            Log.d("PIPTesting", "PIP Testing")
            val actions =
                ArrayList<RemoteAction>()

            // The play and pause requests use distinct request codes because extras don't count
            // when PendingIntents are compared. FLAG_IMMUTABLE is required for PendingIntents from
            // API 31.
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

            // Each call replaces the action list, so PiP shows just this one toggle button.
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
}
