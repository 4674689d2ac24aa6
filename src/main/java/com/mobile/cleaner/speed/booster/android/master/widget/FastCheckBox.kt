package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A check mark that shows the view's selected state. It does not toggle itself: the owner flips
 * isSelected in its click listener.
 */
class FastCheckBox(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f
        paint.strokeWidth = r / 5
        // Selected: a filled blue disc with a white tick. Not selected: a grey ring.
        paint.style = if (isSelected) Paint.Style.FILL else Paint.Style.STROKE
        paint.color = if (isSelected) Color.parseColor("#1978FF") else Color.parseColor("#C4C9D2")
        canvas.drawCircle(width / 2f, height / 2f, r - paint.strokeWidth, paint)
        if (!isSelected) return
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
        val x = width / 2f
        val y = height / 2f
        canvas.drawLines(floatArrayOf(x - r / 2, y, x - r / 8, y + r / 3, x - r / 8, y + r / 3, x + r / 2, y - r / 3), paint)
    }
}
