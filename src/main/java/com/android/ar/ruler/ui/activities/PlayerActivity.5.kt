package com.android.ar.ruler.ui.activities

import android.util.Log
import android.view.GestureDetector
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.ActivityPlayerBinding
import com.android.ar.ruler.room.ModelCreator
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.setOnDoubleClickListener
import com.android.ar.ruler.utils.timeConverter
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.videolan.libvlc.MediaPlayer

@Suppress("DEPRECATION")
@AndroidEntryPoint
class PlayerActivity : Hilt_PlayerActivity(), GestureDetector.OnGestureListener {
    private lateinit var binding: ActivityPlayerBinding

    private var vlcMediaPlayer: MediaPlayer? = null
    /**
     * Read with the keys "Loop" and "Shuffle" when playback reaches its end.
     */
    private lateinit var hashMap: HashMap<String, Boolean>
    private var currentPos = 0
    private lateinit var mediaList: List<String>
    /**
     * Playback state codes posted here: 1 when playing, 0 when paused or stopped, and 2 when the
     * end is reached.
     */
    private lateinit var isPlaying: MutableLiveData<Int>

    // Handles VLC player events: drives the HUD overlay, the skip controls, play and pause,
    // and loop or shuffle once playback ends.
    private fun handleVlcEvents(event: MediaPlayer.Event, length: Long?) {

        // The skip buttons are bound again on every event, so each closure uses the length passed
        // to this call.
        binding.playerHudOverlay.playerOverlayLength.text =
            vlcMediaPlayer?.media?.duration?.toInt()?.let { timeConverter(it) }
        binding.playerHudOverlay.playlistPrevious.setOnOneClickListener {
            showCustomToast("-10sec")
            postAnalytic("player_activity_btn_previous_option_clicked")
            // A null player time ends the click with no seek. For example, a time of 4000 ms gives
            // -6000, which is clamped to 0.
            val curDur = vlcMediaPlayer?.time?.minus(10000) ?: return@setOnOneClickListener
            if (curDur.toInt() >= 0) {
                vlcMediaPlayer?.time = curDur
                if (length != null) {
                    // Progress is a percentage of length, e.g. 30000 / 120000 * 100 = 25.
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
        binding.playerHudOverlay.playlistNext.setOnOneClickListener {
            showCustomToast("+10sec")
            postAnalytic("player_activity_btn_next_option_clicked")
            val curDur = vlcMediaPlayer?.time?.plus(10000) ?: return@setOnOneClickListener
            // With a null length the toast and analytic still fire, but no seek happens.
            if (length != null) {
                if (curDur.toInt() <= length.toInt()) {
                    vlcMediaPlayer?.time = curDur
                    Log.d("playerHudOverlay", "handleVlcEvents: $curDur")
                    binding.playerHudOverlay.playerOverlaySeekbar.progress = (curDur.toDouble() / length * 100).toInt()
                    binding.playerHudOverlay.playerOverlayTime.text = timeConverter(curDur.toInt())
                } else {
                    // Clamp to the end. Example: at 115000 of 120000 ms, +10 s gives 125000, so
                    // time is set to 120000 and progress to 100.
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

            MediaPlayer.Event.TimeChanged -> {
                // Skipped when length is null. In picture-in-picture mode only the ModelCreator
                // update is skipped, while the HUD is still updated.
                length?.let { len ->
                    if (!isInPictureInPictureMode) {
                        ModelCreator.setVlcPlayerProgress((event.lengthChanged.toDouble() / len * 100).toInt())
                        ModelCreator.setVlcPlayerTimeChanged(timeConverter(event.timeChanged.toInt()))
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

            MediaPlayer.Event.EndReached -> {

                // A missing key compares unequal to both false and true, so the activity neither
                // finishes nor restarts if either key is absent.
                if (hashMap["Loop"] == false && hashMap["Shuffle"] == false) {
                    finish()
                } else {
                    // When both flags are true, both coroutines run after 500 ms and each calls
                    // setVlcMedia.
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
                                // The draw can return the current index, so the same item may play
                                // again.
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

                // Posted straight away, before the delayed restart, so observers see 2 even when
                // looping or shuffling follows.
                isPlaying.postValue(2)
            }

            MediaPlayer.Event.Paused -> {
                // The play button is rebound on each state change: from Paused it resumes, from
                // Playing it pauses, and the icon is swapped to match.
                binding.playerHudOverlay.playerOverlayPlay.setOnOneClickListener {
                    postAnalytic("player_activity_btn_play_option_clicked")
                    vlcMediaPlayer?.play()
                    binding.playerHudOverlay.playerOverlayPlay.setImageResource(R.drawable.pause_arrow_player)
                }
                Log.d("TAG", "VLC Event Paused")
                isPlaying.postValue(0)
            }

            MediaPlayer.Event.Playing -> {
                binding.playerHudOverlay.playerOverlayPlay.setOnOneClickListener {
                    postAnalytic("player_activity_btn_play_option_clicked")
                    vlcMediaPlayer?.pause()
                    binding.playerHudOverlay.playerOverlayPlay.setImageResource(R.drawable.play_arrow_player)
                }

                // Single-tap overlay toggling and the double-tap skip areas are bound only once a
                // Playing event has arrived.
                binding.doubleTapPause.setOnOneClickListener {
                    postAnalytic("player_activity_btn_manage_overlay_single_tap")
                    manageOverlay()
                }

                // The double-tap skip mirrors the -10 s button and also shows "-10s" in the
                // brightness text.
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
                // The double-tap skip mirrors the +10 s button and does nothing when length is
                // null.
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

            MediaPlayer.Event.Stopped -> {
                isPlaying.postValue(0)
                Log.d("TAG", "VLC Event Stopped")
            }

            // Each error schedules one reload of the item at currentPos after 500 ms.
            MediaPlayer.Event.EncounteredError -> {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(500)
                    setVlcMedia(currentPos)
                }
                Log.d("TAG", "VLC Event Error")
            }

            else -> {
                Log.d("TAG", "VLC Event Other: ${event.type}")
            }
        }
    }
}
