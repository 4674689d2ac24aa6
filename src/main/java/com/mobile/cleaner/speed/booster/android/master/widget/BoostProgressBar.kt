package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.graphics.Bitmap
import app.device.ViewUtils

/**
 * The RAM ring of the persistent notification, drawn off screen; light is for light text on a
 * dark notification.
 */
class BoostProgressBar(context: Context, light: Boolean) : DeskCircleProgressBar(context) {

    init {
        trackColor = if (light) 0x66FFFFFF else 0x33000000
    }

    /**
     * Sizes the ring to a square of size pixels and fills percent of it.
     */
    fun setProgress(size: Int, percent: Int) {
        right = size
        bottom = size
        updateProgress(percent, percent >= 80)
    }

    fun toBitmap(): Bitmap = ViewUtils.captureBitmap(this)
}
