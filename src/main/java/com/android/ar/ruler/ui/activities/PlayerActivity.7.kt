package com.android.ar.ruler.ui.activities

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toFile
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.ActivityPlayerBinding
import com.android.ar.ruler.utils.Extensions
import com.android.ar.ruler.utils.RealPathUtil
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

@AndroidEntryPoint
class PlayerActivity : AppCompatActivity(),GestureDetector.OnGestureListener {
    lateinit var binding: ActivityPlayerBinding
    private var libVLC: LibVLC? = null
    private var vlcMediaPlayer: MediaPlayer? = null
    /**
     * Keys "PlayerOptions" and "PlayerOptionsExt" record whether those overlays are open.
     */
    private var hashMap = HashMap<String, Boolean>()
    private var currentPos = 0
    private var mediaList: List<String> = ArrayList()
    private var gesturesEnabled = false

    /**
     * Locking hides the HUD and options overlay and records both as closed in hashMap. Unlocking
     * does not show them again.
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
     * Does nothing on an empty list. An out-of-range pos, an unresolvable path or a failure in
     * setPlayerOverlay closes the activity with a toast instead of playing.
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
                // Runs before play(), so the audio or video layout is chosen before playback
                // starts.
                setPlayerOverlay()
                vlcMediaPlayer?.play()
                // Drops this method's reference to the media once it has been handed to the
                // player.
                media.release()
            }
        } catch (e: Exception) {
            finish()
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
        }
    }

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
        // Parsing is started before play(), and the listener above logs each track once it
        // completes.
        media.parseAsync()
        vlcMediaPlayer?.media = media
        vlcMediaPlayer?.play()
    }

    @Throws(IOException::class)
    private fun setPlayerOverlay() {
        val metaDataReceiver = MediaMetadataRetriever()
        metaDataReceiver.setDataSource(this, vlcMediaPlayer?.media?.uri)
        val hasVideo =
            metaDataReceiver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
        // Audio-only media swaps in the audio overlay and hides the video-only options. A null
        // MIME type falls through to the video layout.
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
            // Four options stay in a row here because screenshot, rotate, dark mode and extend are
            // gone and only shuffle is added. The video layout wraps at five.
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

    private fun checkMediaList() {
        if (currentPos > 0) {
            binding.playerHudOverlay.playerOverlayRewind.alpha = 1f
            binding.playerHudOverlay.playerOverlayRewind.isEnabled = true
        } else {
            binding.playerHudOverlay.playerOverlayRewind.alpha = 0.5f
            binding.playerHudOverlay.playerOverlayRewind.isEnabled = false
        }
        // Forward stays enabled only while a later item exists. With 3 items and currentPos 2, 2 >
        // 2 is false, so it is disabled. An empty list disables both buttons.
        if (mediaList.size - 1 > currentPos) {
            binding.playerHudOverlay.playerOverlayForward.alpha = 1f
            binding.playerHudOverlay.playerOverlayForward.isEnabled = true
        } else {
            binding.playerHudOverlay.playerOverlayForward.alpha = 0.5f
            binding.playerHudOverlay.playerOverlayForward.isEnabled = false
        }
    }
}
