/*
 * Shows a SeekBar along a vertical track, turned 90 or 270 degrees, in two modes chosen by
 * isRunningInApp. In the running app the standard measure, draw and touch handling are used, and
 * an enclosing VerticalSeekBarWrapper is asked to lay the bar out again when the angle changes. In
 * the layout editor the view itself swaps width and height, rotates the canvas and maps touches to
 * progress. Key handling in both modes picks the step direction from rotationAngle.
 */
package com.example.newvideoplayer.equalizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.ViewCompat
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class VerticalSeekBar : AppCompatSeekBar {

    private var rotationAngle = 90
    /**
     * Set from an editor-mode down until its up or cancel; move events change progress only while
     * it is set.
     */
    private var dragging = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context) : super(context, null) {
        initAttributes(context, null)
    }

    /**
     * Reflective handle to ProgressBar's setProgress(int, boolean), cached after the first
     * successful lookup.
     */
    private var setProgressMethod: Method? = null

    /**
     * Lets an angle change ask the enclosing wrapper to lay this view out again; null when the
     * parent is anything else.
     */
    private val wrapper: VerticalSeekBarWrapper?
        get() {
            val parent = getParent()
            if (parent is VerticalSeekBarWrapper) {
                return parent
            } else {
                return null
            }
        }

    /**
     * Sets the progress with animation when supported
     */
    @Synchronized
    fun setProgressAnimated(progress: Int) {
        // animate when available
        if (setProgressMethod == null) {
            // Runs under the lock, so concurrent callers fill the cache once; if the method is
            // absent the cache stays null and the lookup repeats on the next call.
            try {
                val clazz = ProgressBar::class.java
                val aClass = Int::class.javaPrimitiveType
                aClass?.let {
                    val paramTypes = arrayOfNulls<Class<*>>(2)
                    paramTypes[0] = aClass
                    paramTypes[1] = Boolean::class.javaPrimitiveType
                    setProgressMethod = clazz.getDeclaredMethod(
                        "setProgress", *paramTypes
                    )
                    setProgressMethod?.isAccessible = true
                }
            } catch (e: NoSuchMethodException) {
            }
        }

        // Invocation failures are ignored and leave progress unchanged; without the method the
        // plain setter applies the value with no animation.
        val method = setProgressMethod
        if (method != null) {
            // call method when it was found
            try {
                method.invoke(this, progress, true)
            } catch (e: IllegalArgumentException) {

            } catch (e: IllegalAccessException) {

            } catch (e: InvocationTargetException) {

            }

        } else {
            super.setProgress(progress)
        }

        // Re-runs size handling at the current size so the superclass repositions thumb and track
        // for the new progress.
        onSizeChanged(width, height, 0, 0)
    }

    /**
     * Initialize the control
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR)

        attrs?.let {
            // The default 0, like any value other than 90 or 270, keeps the angle at 90.
            val rotation = it.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "seekBarRotation", 0)
            if (rotation == 90 || rotation == 270) {
                rotationAngle = rotation
            }
        }
    }

    private fun updateProgressFromTouch(event: MotionEvent) {
        val paddingLeft = getPaddingLeft()
        val paddingRight = getPaddingRight()
        val height = height
        // The height is the track length, and the left and right padding lie along it once
        // rotated. Example: height 300 with padding 10 and 10 gives 280. At 90 degrees, y 150
        // gives 140, scale 0.5 and progress 50 for max 100. At 270, 300 - 10 - 150 also gives 140.
        val availableHeight = height - paddingLeft - paddingRight
        val phi = event.y.toInt()

        val value = when (rotationAngle) {
            90 -> {
                (phi - paddingLeft).toFloat()
            }
            270 -> {
                (height - paddingLeft - phi).toFloat()
            }
            else -> {
                0f
            }
        }

        // Out-of-range touches clamp to 0 or 1, and a zero-length track gives 0 instead of
        // dividing by zero.
        val scale = if (value < 0) {
            0f
        } else if (availableHeight == 0) {
            0f
        } else if (value > availableHeight) {
            1f
        } else {
            (value) / availableHeight.toFloat()
        }

        val progress = (scale * getMax()).toInt()
        setProgressAnimated(progress)
    }

    @Synchronized
    override fun onDraw(c: Canvas) {
        // In the editor the canvas is turned and then shifted back so the rotated track falls
        // inside the view's bounds.
        if (!isRunningInApp()) {
            when (rotationAngle) {
                90 -> {
                    c.rotate(90f)
                    c.translate(0f, -width.toFloat())
                }
                270 -> {
                    c.rotate(-90f)
                    c.translate(-height.toFloat(), 0f)
                }
            }
        }
        super.onDraw(c)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (isEnabled) {
            var direction = 0
            var handled = false

            when (keyCode) {
                // Left and right stay unhandled here. Up raises progress at 270 and down raises it
                // at 90.
                KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT -> return false
                KeyEvent.KEYCODE_DPAD_UP -> {
                    handled = true
                    if (rotationAngle == 270) {
                        direction = 1
                    } else {
                        direction = -1
                    }
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    handled = true
                    if (rotationAngle == 90) {
                        direction = 1
                    } else {
                        direction = -1
                    }
                }
            }

            if (handled) {
                val progress = direction * getKeyProgressIncrement()
                val newProgress = getProgress() + progress
                // A step past 0 or max is dropped, yet the key is still consumed. Example: step 5,
                // progress 98, max 100 gives 103, so nothing changes.
                if (newProgress >= 0 && newProgress <= max) {
                    setProgressAnimated(newProgress)
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isRunningInApp()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // The specs are passed swapped and the result is swapped back, so the tall slot
            // becomes the track's long side; a fixed layout height is used directly as the
            // measured height.
            super.onMeasure(heightMeasureSpec, widthMeasureSpec)
            val lp = getLayoutParams()
            if (isInEditMode() && lp != null && lp.height >= 0) {
                setMeasuredDimension(getMeasuredHeight(), lp.height)
            } else {
                setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth())
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (isRunningInApp()) {
            super.onSizeChanged(w, h, oldw, oldh)
        } else {
            super.onSizeChanged(h, w, oldh, oldw)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isRunningInApp()) {
            // Once a down is consumed, the parent is told not to intercept, so a scrolling
            // container cannot take the vertical drag; this is released on up or cancel.
            val ret = super.onTouchEvent(event)
            if (ret) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val parent = getParent()
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        val parent = getParent()
                        parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            return ret
        }

        if (!isEnabled) {
            return false
        }

        val action = event.action
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                setPressed(true)
                dragging = true
                updateProgressFromTouch(event)
                getParent()?.requestDisallowInterceptTouchEvent(true)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                updateProgressFromTouch(event)
            }
            MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    setPressed(false)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    updateProgressFromTouch(event)
                    dragging = false
                    setPressed(false)
                } else {
                    dragging = true
                    updateProgressFromTouch(event)
                    dragging = false
                    getParent()?.requestDisallowInterceptTouchEvent(false)
                }
                invalidate()
            }
        }
        return true
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        if (!isRunningInApp()) {
            onSizeChanged(width, height, 0, 0)
        }
    }

    fun setRotationAngle(angle: Int) {
        // Any other angle throws IllegalArgumentException; the same angle returns with no
        // relayout.
        require(!(angle != 90 && angle != 270)) { "Invalid angle specified :" + angle }

        if (this.rotationAngle == angle) {
            return
        }

        this.rotationAngle = angle

        if (isRunningInApp()) {
            // Without a wrapper parent, nothing is laid out again until the next layout pass.
            if (this.wrapper != null) {
                this.wrapper?.layoutSeekBar(this.wrapper?.width ?: 0, this.wrapper?.height ?: 0)
            }
        } else {
            requestLayout()
        }
    }

    override fun setThumb(thumb: Drawable) {
        super.setThumb(thumb)
    }

    public fun isRunningInApp(): Boolean {
        return !isInEditMode
    }

    fun getRotationAngle(): Int {
        return rotationAngle
    }

    companion object
}
