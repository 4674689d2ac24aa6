/*
 * Shows a size that falls from totalSize to zero, updating the size and unit text as the progress
 * animator counts down from 1000 to 0.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.junk

import android.animation.ValueAnimator
import app.device.SizeFormatter

class SizeUpdateListener(private val totalSize:Long,private val activity:JunkCleanActivity) : ValueAnimator.AnimatorUpdateListener {
    private var lastValue:Int = 0
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val c = animation.animatedValue.toString()
        val cInt = c.toInt()
        if (cInt != lastValue) {
            // Example: a totalSize of 2,000,000 and a value of 250 display 500,000 bytes.
            // lastValue skips frames that repeat the same integer.
            val cleanData1 = totalSize * cInt / 1000.0
            val ss = SizeFormatter.splitSizeUnit(cleanData1.toLong())
            activity.progressBinding().sizeTv.text = ss[0]
            activity.progressBinding().unitTv.text = ss[1]
            lastValue = cInt
        }
    }

}
