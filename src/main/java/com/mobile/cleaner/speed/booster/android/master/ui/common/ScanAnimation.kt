package com.mobile.cleaner.speed.booster.android.master.ui.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

/**
 * The scan screens' animation: the scan view turns while the percent view counts from 0 to 100 in
 * 3 s; then, unless the user has left, the next screen opens in place of the scan screen.
 */
object ScanAnimation {
    fun play(activity: Activity, scanView: View, percentView: TextView, next: Class<out Activity>) {
        val sweep = ObjectAnimator.ofFloat(scanView, "rotation", 0f, 360f)
        sweep.duration = 1000
        sweep.repeatCount = ValueAnimator.INFINITE
        sweep.start()
        val count = ValueAnimator.ofInt(0, 100)
        count.duration = 3000
        count.addUpdateListener { percentView.text = "${it.animatedValue}%" }
        count.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                sweep.cancel()
                if (!activity.isFinishing) {
                    activity.startActivity(Intent(activity, next))
                    activity.finish()
                }
            }
        })
        count.start()
    }
}
