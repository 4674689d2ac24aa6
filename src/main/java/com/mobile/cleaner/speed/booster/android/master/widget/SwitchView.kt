/*
 * A toggle switch view that paints a rounded track with a horizontal two-color gradient and a
 * round thumb, both driven by a progress value from 0 to 100. A click flips isSelected, and the
 * setSelected override either sets progress at once (first call) or runs a 300 ms linear animation
 * between 0 and 100. Each animation frame stores the new progress and posts an invalidate, so
 * onDraw recomputes the gradient colors and the thumb position from it. The listener hears of
 * every selection change.
 */
package com.mobile.cleaner.speed.booster.android.master.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.annotation.Keep

import app.scan.callback.CheckListener as OnSelectChangeListener
import app.device.DimenUtils

@Keep
open class SwitchView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Both left and right start colors are the same, so the off state is a flat track; the end
     * pair differ, so the on state shows a gradient.
     */
    private val START_COLOR_LEFT = "#FFD3D7DE"
    private val START_COLOR_RIGHT = "#FFD3D7DE"
    private val END_COLOR_LEFT = "#FF47A9FF"
    private val END_COLOR_RIGHT = "#FF2977FF"
    private val P_START_COLOR = "#FFFFFFFF"
    private val P_END_COLOR = "#FFFFFFFF"

    private var mProgress = 0
    /**
     * Remembers the last applied animator value so repeated values skip a redundant redraw.
     */
    private var mLastProgress = 0

    private val MAX_PROGRESS = 100f

    private var mBgPaint: Paint? = null

    private var mProgressPaint: Paint? = null

    private var mValueAnim: ValueAnimator? = null

    // The first selection change jumps straight to the end state without animating
    private var first = true

    private var listener: OnSelectChangeListener? = null

    init {
        initVariable()
        // Toggling goes through the setSelected override, which animates and notifies the
        // listener.
        setOnClickListener {
            isSelected = !isSelected
        }
    }

    /**
     * Rebuilt on each draw because the colors depend on progress and the gradient spans the
     * current width.
     */
    private fun applyShader() {
        val shader = LinearGradient(
            0f,
            height.toFloat() / 2,
            width.toFloat(),
            height.toFloat() / 2,
            intArrayOf(
                caculateLeftColor(mProgress / MAX_PROGRESS),
                caculateRightColor(mProgress / MAX_PROGRESS)
            ),
            null,
            Shader.TileMode.CLAMP
        )
        mBgPaint?.shader = shader
    }

    private fun caculateLeftColor(rate: Float): Int {
        return Color.parseColor(caculateLeftColor(START_COLOR_LEFT, END_COLOR_LEFT, rate))
    }

    private fun caculateProgressColor(rate: Float): Int {
        return Color.parseColor(caculateLeftColor(P_START_COLOR, P_END_COLOR, rate))
    }

    private fun caculateRightColor(rate: Float): Int {
        return Color.parseColor(caculateLeftColor(START_COLOR_RIGHT, END_COLOR_RIGHT, rate))
    }

    private fun drawBg(canvas: Canvas) {
        val radius = DimenUtils.dpToPxFloat(12f)

        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())

        applyShader()

        canvas.drawRoundRect(rectF, radius, radius, mBgPaint!!)
    }

    private fun drawSwitch(canvas: Canvas) {
        val radius = DimenUtils.dpToPxFloat(8f)

        val padding = DimenUtils.dpToPxFloat(4f)

        // The thumb travels width minus both paddings and its diameter; with width 100, padding 4
        // and radius 8 (in px), travel is 76, so progress 50 gives l = 42 and r = 58, and progress
        // 100 gives r = 96.
        val l = (width - padding - 2 * radius - padding) * mProgress / MAX_PROGRESS + padding
        val t = padding
        val r = radius * 2 + l
        // The thumb height follows the view height, so it is a circle only when the height equals
        // 2 * radius + 2 * padding.
        val b = height - padding

        val rectF = RectF(l, t, r, b)

        mProgressPaint?.color = caculateProgressColor(mProgress / MAX_PROGRESS)
        canvas.drawOval(rectF, mProgressPaint!!)
    }

    // Interpolates each #AARRGGBB channel between the two colors
    private fun caculateLeftColor(start: String, end: String, fraction: Float): String {
        // The fixed substring offsets require a nine-character "#AARRGGBB" string.
        val startA = Integer.valueOf(start.substring(1, 3), 16)
        val startR = Integer.valueOf(start.substring(3, 5), 16)
        val startG = Integer.valueOf(start.substring(5, 7), 16)
        val startB = Integer.valueOf(start.substring(7), 16)

        val endA = Integer.valueOf(end.substring(1, 3), 16)
        val endR = Integer.valueOf(end.substring(3, 5), 16)
        val endG = Integer.valueOf(end.substring(5, 7), 16)
        val endB = Integer.valueOf(end.substring(7), 16)

        // For red going from D3 (211) to 47 (71) at fraction 0.5, this gives 211 - 70 = 141, which
        // is "8d"; toInt truncates.
        val currentA: Int = (startA + (endA - startA) * fraction).toInt()
        val currentR: Int = (startR + (endR - startR) * fraction).toInt()
        val currentG: Int = (startG + (endG - startG) * fraction).toInt()
        val currentB: Int = (startB + (endB - startB) * fraction).toInt()

        return "#" + getHexString(currentA) + getHexString(currentR) + getHexString(currentG) + getHexString(currentB)
    }

    /**
     * Pads single hex digits, so 5 becomes "05" and every channel stays two characters for
     * Color.parseColor.
     */
    private fun getHexString(value: Int): String {
        val str = Integer.toHexString(value)
        return if (str.length == 1) "0$str" else str
    }

    private fun initVariable() {
        mBgPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        applyShader()

        mProgressPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#6C6F75")
        }
    }

    private fun startAnim(toOpen: Boolean) {
        mValueAnim = if (toOpen) ValueAnimator.ofInt(0, MAX_PROGRESS.toInt()) else ValueAnimator.ofInt(MAX_PROGRESS.toInt(), 0)
        mValueAnim?.run {
            duration = 300
            interpolator = LinearInterpolator()
            addUpdateListener {
                // Converts the animated value to Int by way of its string form.
                val value = it.animatedValue.toString().toInt()
                if (value == mLastProgress) {
                    return@addUpdateListener
                }
                mProgress = value
                mLastProgress = mProgress
                postInvalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawBg(canvas)
        drawSwitch(canvas)
    }

    fun setOnSelectChangeListener(listener: OnSelectChangeListener) {
        this.listener = listener
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Only the first call, for example an initial setSelected(true), jumps straight to the end
        // state; every later call animates from the fixed start value.
        if (!first) {
            startAnim(selected)
        } else {
            mProgress = if (selected) MAX_PROGRESS.toInt() else 0
            postInvalidate()
        }
        first = false
        listener?.onCheckedChange(selected)
    }
}
