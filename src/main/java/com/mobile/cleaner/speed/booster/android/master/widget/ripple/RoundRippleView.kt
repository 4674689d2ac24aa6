package com.mobile.cleaner.speed.booster.android.master.widget.ripple

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.scan.callback.BindableView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewRoundRippleBinding

/**
 * A round icon button; the icon is its background, set by the owner.
 */
class RoundRippleView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), BindableView<ViewRoundRippleBinding> {

    init {
        addView(getViewBinding().root)
    }

    override fun getLayout(): Int = R.layout.view_round_ripple

    override fun getViewBinding(): ViewRoundRippleBinding = ViewRoundRippleBinding.bind(inflate(context, getLayout(), null))
}
