/*
 * A FrameLayout that builds its child layout in the constructor and configures a ripple on it. It
 * rounds the ripple's corners using a radius read from the Common styleable. Enabling and click
 * listeners are forwarded to inner children rather than kept on the frame. Because of this, the
 * binding exists before any setter can run.
 */
package com.mobile.cleaner.speed.booster.android.master.widget.ripple

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewRippleBinding

import app.scan.callback.BindableView

/**
 * 自带波纹效果的view
 */
class RippleView : FrameLayout, BindableView<ViewRippleBinding> {

    private lateinit var binding: ViewRippleBinding
    /**
     * Kept so initView can read styled attributes after the constructor stores them.
     */
    val attrs: AttributeSet

    override fun getLayout(): Int = R.layout.view_ripple

    override fun getViewBinding(): ViewRippleBinding {
        val root = View.inflate(
            context, getLayout(), null
        )
        return ViewRippleBinding.bind(root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Must be stored before attatchView, because initView reads attrs.
        this.attrs = attrs
        attatchView()
    }

    override fun setEnabled(enabled: Boolean) {
        // Only rippleGroup receives the enabled state.
        binding.rippleGroup.isEnabled = enabled
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks are registered on the inner text view, so they fire only for touches on that
        // child.
        binding.text.setOnClickListener(l)
    }

    private fun attatchView() {
        binding = getViewBinding()
        addView(binding.root)
        initView()
    }

    @SuppressLint("CustomViewStyleable")
    private fun initView() {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.Common, 0, 0
        )
        // index 2 of the Common styleable holds the corner radius
        val radius = a.getDimension(2, 0f)
        binding.rippleGroup.setDefaultRippleAlpha(0.5f)
        binding.rippleGroup.setRippleColor(-0x111112)
        binding.rippleGroup.setRippleOverlay(true)
        // The radius is truncated to whole pixels, e.g. 12.7f becomes 12. If the attribute is
        // absent it defaults to 0f, giving square corners.
        binding.rippleGroup.setRippleRoundedCorners(radius.toInt())
        // Called after the last read, since the TypedArray must not be used once recycled.
        a.recycle()
    }
}
