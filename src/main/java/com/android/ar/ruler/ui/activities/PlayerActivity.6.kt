package com.android.ar.ruler.ui.activities

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.provider.Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.ActivityPlayerBinding
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.ui.fragments.audios.AudiosInAlbumFragment
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlin.random.Random
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.MediaPlayer

// This file shows part 6 of 8 of the PlayerActivity class. It holds the VLC player
// teardown, the permission dialog, the back press and status bar setup, the media list
// and option states, and the show and hide logic for the player overlays.
// Members used here but declared in other parts:
//   private fun handleVlcEvents(event: MediaPlayer.Event, length: Long?)
//   private fun setVlcMedia(videoPos: Int)
//   private fun startStream()
//   private fun checkMediaList()
@AndroidEntryPoint
class PlayerActivity : Hilt_PlayerActivity(), GestureDetector.OnGestureListener {
    private lateinit var binding: ActivityPlayerBinding
    private var libVLC: LibVLC? = null
    private var vlcMediaPlayer: MediaPlayer? = null
    private var isStream = false
    private lateinit var mediaList: List<String>
    private lateinit var hashMap: HashMap<String, Boolean>
    private lateinit var audioManager: AudioManager
    private var currentPos: Int = 0

    private fun releaseVlcPlayer() {
        Log.d("PIPTesting", "VLC Player Destroyed")
        Log.d("myTAG","releaseVlcPlayer: PlayerActivity ")
        vlcMediaPlayer?.release()
        vlcMediaPlayer?.media?.release()
        libVLC?.release()
        // Nulling both fields makes later ?. calls, including a repeated release, do nothing.
        vlcMediaPlayer = null
        libVLC = null
    }

    private fun clearVlcPlayerMedia() {
        // Only the media is dropped here; the player and LibVLC stay alive for reuse.
        vlcMediaPlayer?.stop()
        vlcMediaPlayer?.media?.release()
    }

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
        // Not cancelable, so only the two buttons close the dialog.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun initializeMediaList() {
        // mediaList is set only when playerList has entries; otherwise the lateinit stays unset
        // and reading it throws.
        if (ModelCreator.playerList.isNotEmpty()) {
            mediaList = ModelCreator.playerList
        }
    }

    private fun backPressCallback() {
        // Enabled from the start and tied to this activity's lifecycle, so Back always finishes
        // the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun setStatusBarColor() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        // audioManager is assigned only if the service is returned; otherwise the lateinit stays
        // unset.
        ContextCompat.getSystemService(this, AudioManager::class.java)?.let {
            audioManager = it
        }
    }

    private fun setAudioLoop() {
        // The shared flag is cleared once read, so the loop setting carries over into one player
        // session only.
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
     * These keys are filled before other steps read or set them, so every option starts off.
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

            // The index is drawn from 0 until mediaList.size, so five items give 0 to 4; an empty
            // list throws here, since random() has no value to pick from an empty range.
            val startRandomPosition = (0 until mediaList.size).random(Random)
            currentPos = startRandomPosition
            initializeVlcVideoPlayer(startRandomPosition)
        } else {
            // With no "Position" extra this passes -1 on unchanged.
            val videoPos = intent.getIntExtra("Position", -1)
            initializeVlcVideoPlayer(videoPos)
        }
    }

    private fun initializeVlcVideoPlayer(mediaPos: Int?) {
        // A null position skips player creation entirely.
        mediaPos?.let {
            // currentPos is set before checkMediaList() and before the media is chosen, so both
            // see the requested index.
            currentPos = it
            checkMediaList()
            val videoPos = it
            // Each call builds a new LibVLC and MediaPlayer; the views are attached before any
            // media is set.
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
            }

            if (isStream)
                startStream()
            else
                setVlcMedia(videoPos)

            // This toggles against the HUD's current visibility, so the overlay ends up in the
            // opposite state from before.
            manageOverlay()
        }
    }

    private fun manageOverlay() {
        if (binding.playerHudOverlay.root.visibility == View.VISIBLE) {
            hideOverlay()
        } else {
            showOverlay()
        }
    }

    private fun showOverlay() {
        // Overlays are not shown while in picture-in-picture, but hideOverlay() runs in either
        // mode.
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

        // Hiding also collapses the options menu and resets its chevron, so the next show starts
        // collapsed.
        hashMap.set("PlayerOptions", false)
        binding.playerOptionsOverlay.root.visibility = View.INVISIBLE
        hashMap.set("PlayerOptionsExt", false)
        binding.playerOptionsOverlay.extendOptionMenu?.setImageResource(R.drawable.chevron_bottom_player)
    }

}
