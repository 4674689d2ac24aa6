package com.mobile.cleaner.speed.booster.android.master.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.scan.callback.BindableView
import app.scan.callback.FinishListener
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewScanProgressBinding

/**
 * The scan bar: a timed run towards 99% while a scan goes on, which complete() ends at 100% before
 * it tells the FinishListener. Stopping ends the run without telling it.
 */
class ScanProgressView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), BindableView<ViewScanProgressBinding> {

    private val binding = getViewBinding().also { addView(it.root) }
    private var animator: ValueAnimator? = null
    private var callBack: FinishListener? = null

    init {
        binding.progressBar.max = 100
    }

    override fun getLayout(): Int = R.layout.view_scan_progress

    override fun getViewBinding(): ViewScanProgressBinding = ViewScanProgressBinding.bind(inflate(context, getLayout(), null))

    fun setCallBack(callBack: FinishListener) {
        this.callBack = callBack
    }

    fun startProgress(duration: Long = 30000L) = animateTo(99, duration, null)

    /**
     * progress is the scanned share, from 0 to 1.
     */
    fun setProgress(progress: Float) {
        stop()
        binding.progressBar.progress = (progress * 100).toInt()
    }

    /**
     * With timed set, the bar runs towards the end over duration, once; otherwise it shows progress.
     */
    fun setProgress(timed: Boolean, progress: Float, duration: Long) {
        if (!timed) setProgress(progress) else if (animator?.isRunning != true) startProgress(duration)
    }

    fun complete() = animateTo(100, 300L, callBack)

    fun finishProgress() = complete()

    fun stop() {
        // Listeners go first, so a cancelled run does not report onFinish.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    fun cancel() = stop()

    fun stopProgress() = stop()

    private fun animateTo(target: Int, duration: Long, then: FinishListener?) {
        stop()
        animator = ValueAnimator.ofInt(binding.progressBar.progress, target).setDuration(duration).apply {
            addUpdateListener { binding.progressBar.progress = it.animatedValue as Int }
            if (then != null) addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = then.onFinish()
            })
            start()
        }
    }
}
