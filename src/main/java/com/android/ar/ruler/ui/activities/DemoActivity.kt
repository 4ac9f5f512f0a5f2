package com.android.ar.ruler.ui.activities

import android.content.Intent
import android.os.Bundle
import com.android.ar.ruler.databinding.ActivityDemoBinding
import com.android.ar.ruler.utils.Constants
import com.android.ar.ruler.utils.MyPreferences

/**
 * The player's gestures, shown once before the first video. Done marks it seen and opens the player with the
 * play request parked in Constants.
 */
class DemoActivity : BaseActivity() {
    private lateinit var binding: ActivityDemoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDemoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnDone.setOnClickListener {
            MyPreferences(this).setBooleanPreferences(this, Constants.demoScreenReached, true)
            startActivity(Intent(this, PlayerActivity::class.java).apply {
                putExtra("Position", Constants.posForPremium)
                putExtra("Shuffle", Constants.shuffleForPremium)
                putExtra("isStream", Constants.streamingForPremium)
            })
            finish()
        }
    }
}
