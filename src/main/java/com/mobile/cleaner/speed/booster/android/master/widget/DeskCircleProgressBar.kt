package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A progress ring over a faint track, blue or, in danger, red. The desk widgets draw it into a
 * bitmap.
 */
open class DeskCircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    protected var trackColor = 0x4D9E9E9E
    private var percent = 0
    private var danger = false

    fun updateProgress(percent: Int, danger: Boolean) {
        this.percent = percent
        this.danger = danger
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.strokeWidth = width / 10f
        val inset = paint.strokeWidth / 2
        val oval = RectF(inset, inset, width - inset, height - inset)
        paint.color = trackColor
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.parseColor(if (danger) "#F94B68" else "#1978FF")
        // Clockwise from 12 o'clock, 3.6 degrees a percent.
        canvas.drawArc(oval, -90f, percent * 3.6f, false, paint)
    }
}
