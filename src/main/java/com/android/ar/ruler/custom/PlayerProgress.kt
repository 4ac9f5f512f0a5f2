/*
 * Draws a translucent track over the whole view and a white bar that rises from the bottom in
 * proportion to value.
 */
package com.android.ar.ruler.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The player's vertical volume/brightness gauge: [value] (0–100) fills it from the bottom. */
class PlayerProgress(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val track = Paint().apply { color = Color.argb(96, 255, 255, 255) }
    private val fill = Paint().apply { color = Color.WHITE }

    var value: Int = 0
        set(v) {
            field = v.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), track)
        // Example: height 200 and value 25 put the bar top at 200 × 0.75 = 150, filling the lowest
        // 50 px.
        canvas.drawRect(0f, height * (1 - value / 100f), width.toFloat(), height.toFloat(), fill)
    }
}
