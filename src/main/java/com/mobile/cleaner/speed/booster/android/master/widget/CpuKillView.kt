package com.mobile.cleaner.speed.booster.android.master.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.scan3.CpuInfoHelper
import kotlin.math.roundToInt

/**
 * The cooling animation: the view turns like a fan while the shown temperature falls.
 */
class CpuKillView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var finished = false

    /**
     * Whether the cooling run is over.
     */
    fun isFinished(): Boolean = finished

    /**
     * Counts tempTv from one Celsius value to the other over duration ms, one turn a second.
     */
    fun startCooling(duration: Long, from: Float, to: Float, tempTv: BoldTextView) {
        ValueAnimator.ofFloat(from, to).setDuration(duration).apply {
            addUpdateListener {
                tempTv.text = CpuInfoHelper.formatTemperature(((it.animatedValue as Float) * 10).roundToInt() / 10f)
                rotation = it.animatedFraction * duration * 360 / 1000
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    finished = true
                }
            })
            start()
        }
    }
}
