package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.scan.callback.BindableView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewCpuScanBinding

/**
 * The cpu scan screen's picture: a radar over the apps.
 */
class CpuScanView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), BindableView<ViewCpuScanBinding> {

    init {
        addView(getViewBinding().root)
    }

    override fun getLayout(): Int = R.layout.view_cpu_scan

    override fun getViewBinding(): ViewCpuScanBinding = ViewCpuScanBinding.bind(inflate(context, getLayout(), null))
}
