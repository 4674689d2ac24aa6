/*
 * Draws a 240-degree arc of short radial ticks with a pointer bitmap, filling ticks up to a 0–100
 * progress value and animating that fill. setProgress stores a target, then waveOnce replays
 * progress from 0 up to it and requests a redraw on each changed integer. onDraw reads the shared
 * progress field to colour the ticks and rotate the pointer, and copies the value into an optional
 * attached TextView. setAttrs prepares both paints and the scaled pointer bitmap during
 * construction.
 */
package com.mobile.cleaner.speed.booster.android.master.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import com.mobile.cleaner.speed.booster.android.master.R

import app.device.BitmapUtils
import app.device.DimenUtils

class HomeCleanView : View {

    /**
     * Optional label set through attachTextView; onDraw writes the current progress into it on
     * every draw.
     */
    private var textView: TextView? = null

    constructor(context: Context) : super(context) {
        setAttrs()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setAttrs()
    }

    constructor(context: Context, attrs: AttributeSet, style: Int) : super(context, attrs, style) {
        setAttrs()
    }

    private val bgPaint: Paint = Paint()
    private val progressPaint: Paint = Paint()
    private lateinit var mask: Bitmap
    private var progress: Int = 0

    /**
     * Alpha 0x3F over black gives the translucent track colour; colorProgress is a Long literal,
     * so both pass through toInt() when set on the paints.
     */
    private val colorBg = 0x3F000000
    private val colorProgress = 0xFFFFFFFF
    private val itemWidth = DimenUtils.dpToPx(2f)
    private val itemHeight = DimenUtils.dpToPx(20f)
    /**
     * Ticks run from 150 to 390 degrees (startAngle plus rotationMax) every 3 degrees, which gives
     * 81 ticks.
     */
    private val startAngle = 150
    private val rotationMax = 240
    private val angleStep = 3

    private fun setAttrs() {
        bgPaint.isAntiAlias = true
        bgPaint.style = Paint.Style.FILL
        bgPaint.strokeWidth = itemWidth.toFloat()
        bgPaint.color = colorBg.toInt()

        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.FILL
        progressPaint.strokeWidth = itemWidth.toFloat()
        progressPaint.color = colorProgress.toInt()

        // The pointer image is decoded once and scaled through BitmapUtils with a 10dp size
        // argument; onDraw reuses the result.
        val maskBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_pointer)
        mask = BitmapUtils.scaleBitmap(maskBitmap, DimenUtils.dpToPx(10f))
    }

    fun attachTextView(textView: TextView) {
        this.textView = textView
    }

    // start wave animation
    fun waveOnce() {
        // Zero or negative progress returns without animating.
        if (progress <= 0) return

        var lastValue = 0
        val animator = ValueAnimator.ofInt(0, progress)

        // Duration grows with the target at 30 ms per unit, so a target of 80 runs for 2400 ms.
        animator.duration = progress * 30L
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            val pickValue = animator.animatedValue.toString().toInt()
            // Update callbacks often repeat the same integer; skipping repeats avoids redundant
            // invalidations.
            if (lastValue == pickValue) return@addUpdateListener

            progress = pickValue
            lastValue = pickValue
            postInvalidate()
        }

        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        /**
         * for every angle step:
         * 1. draw a 'short radiate(灰色短波)'
         * 2. draw a 'short radiate(白色短波)' over it if the angle is under the progress
         * then draw the pointer
         */
        val progressAngle = progress / 100f * rotationMax + startAngle
        val maxAngle = startAngle + rotationMax
        // progressAngle maps 0–100 onto the arc: progress 50 gives 50/100*240+150 = 270, so ticks
        // up to 270 degrees are drawn white.
        for (angle in startAngle..maxAngle step angleStep) {
            canvas.save()
            // Subtracting 270 makes 270 the unrotated, straight-up position; 150 turns the canvas
            // 120 degrees counter-clockwise and 390 turns it 120 degrees clockwise, about the view
            // centre.
            canvas.rotate(angle - 270f, width / 2f, height / 2f)
            // step1
            canvas.drawLine(width / 2f, itemWidth / 2f, width / 2f, itemWidth / -2f + itemHeight, bgPaint)
            // step2
            if (angle <= progressAngle) {
                // Same segment as the grey tick, drawn over it; its ends sit half a stroke width
                // inside 0 and itemHeight from the top edge.
                canvas.drawLine(width / 2f, itemWidth / 2f, width / 2f, itemWidth / -2f + itemHeight, progressPaint)
            }
            canvas.restore()
        }

        // pointer
        canvas.save()
        // Uses the same rotation as the ticks so the pointer lines up with the last filled tick,
        // centred horizontally 2dp below the tick band.
        canvas.rotate(progressAngle - 270f, width / 2f, height / 2f)
        canvas.drawBitmap(mask, width / 2f - mask.width / 2f,
                itemHeight.toFloat() + DimenUtils.dpToPx(2f), progressPaint)

        // update text
        textView?.let {
            it.text = progress.toString()
        }
    }

    /**
     * Stores the target, then waveOnce animates progress from 0 back up to it.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        // start wave animation
        waveOnce()
    }
}
