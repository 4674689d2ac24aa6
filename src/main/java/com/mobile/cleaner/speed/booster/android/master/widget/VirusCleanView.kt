package com.mobile.cleaner.speed.booster.android.master.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.device.DimenUtils
import app.scan.callback.BindableView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewVirusCleanBinding

/**
 * The cleaning animation: a turning fan that each cleaned app's icon shrinks into.
 */
class VirusCleanView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), BindableView<ViewVirusCleanBinding> {

    private val binding = getViewBinding().also { addView(it.root) }
    private val fan = ObjectAnimator.ofFloat(binding.fanView, "rotation", 0f, 360f).apply {
        duration = 800
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    override fun getLayout(): Int = R.layout.view_virus_clean

    override fun getViewBinding(): ViewVirusCleanBinding = ViewVirusCleanBinding.bind(inflate(context, getLayout(), null))

    /**
     * Starts the fan.
     */
    fun startFan() = fan.start()

    /**
     * Shows one cleaned app's icon, which shrinks away into the fan.
     */
    fun shrinkIcon(icon: Drawable) {
        val view = ImageView(context)
        view.setImageDrawable(icon)
        val size = DimenUtils.dpToPx(48f)
        binding.appContainer.addView(view, LayoutParams(size, size, Gravity.CENTER))
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(500)
            .withEndAction { binding.appContainer.removeView(view) }
    }

    /**
     * Stops the fan.
     */
    fun stopFan() = fan.cancel()
}
