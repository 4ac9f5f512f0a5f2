package com.android.ar.ruler.ui.activities

import android.content.Intent
import android.media.AudioManager
import android.provider.Settings
import android.view.GestureDetector
import android.view.View
import android.widget.Toast
import com.android.ar.ruler.R
import com.android.ar.ruler.databinding.ActivityPlayerBinding
import com.android.ar.ruler.utils.Extensions.gone
import com.android.ar.ruler.utils.Extensions.setOnOneClickListener
import com.android.ar.ruler.utils.Extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import org.videolan.libvlc.MediaPlayer

@AndroidEntryPoint
class PlayerActivity : Hilt_PlayerActivity(), GestureDetector.OnGestureListener {

    internal lateinit var binding: ActivityPlayerBinding
    /**
     * These calls use ?., so they do nothing while no player exists.
     */
    private var vlcMediaPlayer: MediaPlayer? = null
    private lateinit var audioManager: AudioManager
    /**
     * Holds the on/off flags read by the option handlers: LockPlayer, PlayerOptions,
     * PlayerOptionsExt, Mute, Loop, Shuffle and DarkMode. Every check compares with false, so a
     * key that is absent reads as null and takes the else branch.
     */
    private lateinit var hashMap: HashMap<String, Boolean>

    // Wires the toolbar menu and the option buttons of the options overlay.
    private fun initializePlayerOptions() {
        binding.playerToolbarOverlay.toolbarPlayer.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.lockVideoPlayer -> {
                    if (hashMap["LockPlayer"] == false) {
                        hashMap["LockPlayer"] = true
                        lockPlayer(hashMap["LockPlayer"]!!)
                    } else {
                        // Unlocking also closes the options overlay and resets the options icon,
                        // so the overlay is hidden after every unlock.
                        hashMap["LockPlayer"] = false
                        lockPlayer(hashMap["LockPlayer"]!!)
                        hashMap["PlayerOptions"] = false

                        binding.playerToolbarOverlay.toolbarPlayer.menu.findItem(R.id.playerOptions).setIcon(R.drawable.ic_more_player_option)
                        binding.playerOptionsOverlay.root.animate().alpha(0f)
                        // Visibility changes at once, without waiting for the alpha animation
                        // started above.
                        binding.playerOptionsOverlay.root.visibility = View.INVISIBLE
                    }
                }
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
            // Returning true marks the item as handled. Unknown items return false above, so they
            // stay unconsumed.
            return@setOnMenuItemClickListener true
        }


        binding.playerOptionsOverlay.extendOptionMenu.setOnOneClickListener {
            postAnalytic("player_activity_btn_extend_menu_option_clicked")
            // The extended menu shows or hides shuffle, dark mode and share together. The chevron
            // icon reflects the current state.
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

        binding.playerOptionsOverlay.speedOption.setOnOneClickListener {
            postAnalytic("player_activity_btn_speed_option_clicked")
            changeSpeed(1f)
        }

        binding.playerOptionsOverlay.screenshotOption.setOnOneClickListener {
            postAnalytic("player_activity_btn_screenshot_option_clicked")
            // Android 11 (API 30) and above use takeScreenshot. Only the older path shows the
            // "Saved in Gallery" toast.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                takeScreenshot()
            } else {
                takeScreenshotLegacy()
                Toast.makeText(this, "Saved in Gallery", Toast.LENGTH_LONG).show()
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

                // Muting silences only this player through its own volume. The system stream
                // volume is left as it is.
                vlcMediaPlayer?.setVolume(0)
            } else {
                hashMap["Mute"] = false
                binding.playerOptionsOverlay.muteOption.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.mute_option_player,
                    0,
                    0
                )

                // Restores the player volume from the system music stream, scaled by 10. For
                // example, a stream volume of 7 gives setVolume(70).
                vlcMediaPlayer?.setVolume(10 * audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
            }
        }

        binding.playerOptionsOverlay.loopOption.setOnOneClickListener {
            postAnalytic("player_activity_btn_loop_option_clicked")
            // Loop and shuffle exclude each other. One can be turned on only while the other is
            // off, and pressing it while the other is on shows a toast and leaves both flags
            // unchanged.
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
            // This is the mirror of the loop rule, so shuffle cannot be turned on while loop is
            // active.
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

        binding.playerOptionsOverlay.castOption.setOnOneClickListener {
            postAnalytic("player_activity_btn_cast_option_clicked")
            // Opens the system cast settings screen, not a cast session inside the player.
            startActivity(Intent(Settings.ACTION_CAST_SETTINGS))
        }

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
                // GONE takes the dark overlay out of layout, while the options overlay only uses
                // INVISIBLE.
                binding.darkView.visibility = View.GONE
            }
        }
    }

}
