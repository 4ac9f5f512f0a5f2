package com.android.ar.ruler.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The player's time labels. */
class FocusableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
