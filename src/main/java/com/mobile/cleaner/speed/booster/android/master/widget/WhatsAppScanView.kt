package com.mobile.cleaner.speed.booster.android.master.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.scan.callback.BindableView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewWhatsappsScanBinding

/**
 * The WhatsApp scan animation: a radar that turns from bindView to unbindView.
 */
class WhatsAppScanView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), BindableView<ViewWhatsappsScanBinding> {

    private val binding = getViewBinding().also { addView(it.root) }
    private val radar = ObjectAnimator.ofFloat(binding.radarView, "rotation", 0f, 360f).apply {
        duration = 1500
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    override fun getLayout(): Int = R.layout.view_whatsapps_scan

    override fun getViewBinding(): ViewWhatsappsScanBinding = ViewWhatsappsScanBinding.bind(inflate(context, getLayout(), null))

    fun bindView() = radar.start()

    fun unbindView() = radar.cancel()
}
