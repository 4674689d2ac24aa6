package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The done screen's mark: a white tick in a white ring.
 */
class DoneView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f
        val x = width / 2f
        val y = height / 2f
        paint.strokeWidth = r / 10
        canvas.drawCircle(x, y, r - paint.strokeWidth, paint)
        canvas.drawLines(floatArrayOf(x - r / 2, y, x - r / 8, y + r / 3, x - r / 8, y + r / 3, x + r / 2, y - r / 3), paint)
    }
}
