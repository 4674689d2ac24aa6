package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.scan.callback.BindableView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewBatteryScanBinding

/**
 * The battery scan screen's picture: a radar over the apps.
 */
class BatteryScanView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), BindableView<ViewBatteryScanBinding> {

    init {
        addView(getViewBinding().root)
    }

    override fun getLayout(): Int = R.layout.view_battery_scan

    override fun getViewBinding(): ViewBatteryScanBinding = ViewBatteryScanBinding.bind(inflate(context, getLayout(), null))
}
