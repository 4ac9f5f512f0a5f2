package com.android.ar.ruler.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/** The player's seek bar. */
class AccessibleSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs)
