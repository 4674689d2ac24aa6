package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.scan.callback.BindableView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewBoostScanBinding

/**
 * The boost scan screen's picture: a radar over the apps.
 */
class BoostScanView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), BindableView<ViewBoostScanBinding> {

    init {
        addView(getViewBinding().root)
    }

    override fun getLayout(): Int = R.layout.view_boost_scan

    override fun getViewBinding(): ViewBoostScanBinding = ViewBoostScanBinding.bind(inflate(context, getLayout(), null))
}
