/*
 * Hosts one VerticalSeekBar as its first child and sizes and places it to fit the wrapper's inner
 * box. When the bar reports isRunningInApp(), onMeasure measures it with width and height specs
 * swapped. onSizeChanged then re-measures it, and layoutSeekBar stretches it to the inner height
 * and rotates it by 90 or 270 degrees about a pivot, with translations that bring it back inside
 * the padding. Otherwise the bar stays unrotated, takes the inner height and is centred
 * horizontally by a left margin. With no VerticalSeekBar child, every method falls through to
 * plain FrameLayout behaviour.
 */
package com.example.newvideoplayer.equalizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class VerticalSeekBarWrapper extends FrameLayout {
    /**
     * Only the child at index 0 counts, and only when it is a VerticalSeekBar; a missing child or
     * one of any other type gives null.
     */
    private VerticalSeekBar getChildSeekBar() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child instanceof VerticalSeekBar ? (VerticalSeekBar) child : null;
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }


    /**
     * Must run after the bar has been measured, since its offsets come from the measured size.
     * Example: w 100 with 10 padding on each side leaves 80, and a bar measured 40 high gives
     * horizontalOffset (80 - 40) * 0.5 = 20, which centres the rotated bar across the width.
     */
    public final void layoutSeekBar(final int w, final int h) {
        final VerticalSeekBar seekBar = getChildSeekBar();
        if(seekBar!=null){
            boolean isLayoutRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR;
            int rotation = seekBar.getRotationAngle();

            int seekBarWidth = seekBar.getMeasuredWidth();
            int seekBarHeight = seekBar.getMeasuredHeight();

            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();

            int horizontalPadding = paddingLeft + paddingRight;
            int verticalPadding = paddingTop + paddingBottom;

            float scale = 0.5f;
            float horizontalOffset = (Math.max(0, w - horizontalPadding) - seekBarHeight) * scale;

            ViewGroup.LayoutParams lp = seekBar.getLayoutParams();
            // The bar's unrotated length becomes the inner height: h 300 with 20 vertical padding
            // gives lp.width 280. The clamp stops the length going negative when the padding
            // exceeds h.
            int requestedLength = h - verticalPadding;
            lp.width = Math.max(0, requestedLength);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            seekBar.setLayoutParams(lp);

            // When isLayoutRtl is true the bar turns about its top-left corner; otherwise it turns
            // about the top edge at x = requestedLength.
            float pivotX = isLayoutRtl ? 0 : Math.max(0, requestedLength);
            float pivotY = 0f;
            seekBar.setPivotX(pivotX);
            seekBar.setPivotY(pivotY);

            // Angles other than 90 and 270 leave rotation and translation untouched, so only the
            // layout params and pivot set above take effect.
            if(rotation==90){
                seekBar.setRotation(90f);
                if(isLayoutRtl){
                    seekBar.setTranslationX(horizontalOffset + seekBarHeight);
                    seekBar.setTranslationY(0f);
                }else{
                    seekBar.setTranslationX(-horizontalOffset);
                    seekBar.setTranslationY(seekBarWidth);
                }
            }else if(rotation==270){
                seekBar.setRotation(270f);
                if(isLayoutRtl){
                    seekBar.setTranslationX(horizontalOffset);
                    seekBar.setTranslationY(seekBarWidth);
                }else{
                    seekBar.setTranslationX(-(horizontalOffset + seekBarHeight));
                    seekBar.setTranslationY(0f);
                }
            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final View child = getChildSeekBar();
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        // With an exact width or no bar to measure, sizing is left entirely to FrameLayout.
        if (child == null || wMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int horizontalPadding = paddingLeft + paddingRight;
        int verticalPadding = paddingTop + paddingBottom;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, wSize - horizontalPadding), wMode);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, hSize - verticalPadding), hMode);
        int measuredWidth;
        int measuredHeight;
        VerticalSeekBar seekBar = getChildSeekBar();
        if (seekBar != null && seekBar.isRunningInApp()) {
            // The child is rotated, so its width and height swap
            child.measure(childHeightSpec, childWidthSpec);
            measuredWidth = child.getMeasuredHeight();
            measuredHeight = child.getMeasuredWidth();
        } else {
            child.measure(childWidthSpec, childHeightSpec);
            measuredWidth = child.getMeasuredWidth();
            measuredHeight = child.getMeasuredHeight();
        }
        // Example: width AT_MOST 200, height 500, no padding. In-app, the bar is measured against
        // width 500 and height 200; if it measures 500 by 30, the wrapper asks for 30 by 500, and
        // resolveSizeAndState then fits that to the incoming specs.
        int totalWidth = measuredWidth + horizontalPadding;
        int totalHeight = measuredHeight + verticalPadding;
        int resolvedWidth = View.resolveSizeAndState(totalWidth, widthMeasureSpec, 0);
        int resolvedHeight = View.resolveSizeAndState(totalHeight, heightMeasureSpec, 0);
        setMeasuredDimension(resolvedWidth, resolvedHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        VerticalSeekBar seekBar = getChildSeekBar();
        if (seekBar != null && seekBar.isRunningInApp()) {
            final View child = getChildSeekBar();
            if (child != null) {
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                int paddingTop = getPaddingTop();
                int paddingBottom = getPaddingBottom();
                int horizontalPadding = paddingLeft + paddingRight;
                int verticalPadding = paddingTop + paddingBottom;
                // layoutSeekBar turns the bar sideways, so its width spec takes the inner height
                // exactly and its height spec takes the inner width only as a bound. layoutSeekBar
                // then reads the size this measure produces.
                int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, h - verticalPadding), MeasureSpec.EXACTLY);
                int heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, w - horizontalPadding), MeasureSpec.AT_MOST);
                child.measure(widthSpec, heightSpec);
            }
            layoutSeekBar(w, h);
            super.onSizeChanged(w, h, oldw, oldh);
        } else {
            final View child = getChildSeekBar();
            if (child != null) {
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                int paddingTop = getPaddingTop();
                int paddingBottom = getPaddingBottom();
                int horizontalPadding = paddingLeft + paddingRight;
                int verticalPadding = paddingTop + paddingBottom;
                // Assumes the child's params are FrameLayout.LayoutParams; params of any other
                // type make this cast throw ClassCastException.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = Math.max(0, h - verticalPadding);
                child.setLayoutParams(lp);
                // measure(0, 0) passes UNSPECIFIED specs of size 0, so intrinsicWidth is the width
                // the bar wants with no limit; the next measure then bounds the bar by the inner
                // box.
                child.measure(0, 0);
                int intrinsicWidth = child.getMeasuredWidth();
                int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, w - horizontalPadding), MeasureSpec.AT_MOST);
                int heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, h - verticalPadding), MeasureSpec.EXACTLY);
                child.measure(widthSpec, heightSpec);
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                // Gravity is pinned to left and top, so the margin alone centres the bar. Example:
                // an inner width of 100 and an intrinsic width of 30 give leftMargin (100 - 30) /
                // 2 = 35; a bar wider than the box gets a negative margin.
                lp.leftMargin = (Math.max(0, w - horizontalPadding) - intrinsicWidth) / 2;
                child.setLayoutParams(lp);
            }
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
