package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The progress ring of a scan item.
 */
class CircleProgressBar(context: Context, attrs: AttributeSet?) : DeskCircleProgressBar(context, attrs) {

    fun setProgress(progress: Int) = updateProgress(progress, false)
}
