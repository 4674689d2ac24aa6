/*
 * Compound tile that inflates its layout through view binding at construction, applies an icon and
 * title read from XML attributes, and exposes setters for the title, the click target and an
 * optional tip label. Construction runs attatchView, which must finish before any other method
 * touches binding.
 */
package com.mobile.cleaner.speed.booster.android.master.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewMainFunctionBinding

import app.scan.callback.BindableView

class MainFunctionView(context: Context, val attrs: AttributeSet) : FrameLayout(context, attrs),
    BindableView<ViewMainFunctionBinding> {

    init {
        // Runs during construction; binding stays uninitialised until this returns.
        attatchView()
    }

    private lateinit var binding: ViewMainFunctionBinding

    private fun attatchView() {
        binding = getViewBinding()
        addView(binding.root)
        initView()
    }

    override fun setDuplicateParentStateEnabled(enabled: Boolean) {
        super.setDuplicateParentStateEnabled(enabled)
    }

    /**
     * Clicks attach to the inner content view rather than to this frame.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.contentView.setOnClickListener(l)
    }

    fun setTitle(title: String) {
        binding.contentTv.text = title
    }

    override fun getLayout(): Int = R.layout.view_main_function

    @SuppressLint("CustomViewStyleable")
    private fun initView() {
        // Reads the Common styleable from this view's XML attributes, with no default style.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.Common,
            0,
            0
        )

        // icon drawable and title text from the Common styleable
        val icon = typedArray.getDrawable(1)
        // Either value is null when its attribute is not set; the icon becomes the inner icon
        // view's background while the frame's own background is cleared.
        val text = typedArray.getString(3)
        binding.iconView.background = icon
        background = null
        binding.contentTv.text = text
        typedArray.recycle()
    }

    override fun getViewBinding(): ViewMainFunctionBinding {
        // Inflated without a parent and then bound; attatchView adds the root to this frame.
        val layout = View.inflate(context, getLayout(), null)
        return ViewMainFunctionBinding.bind(layout)
    }

    /**
     * Short aliases that delegate to hideTips and showTips.
     */
    fun hideTip() = hideTips()
    fun showTip(tips: String) = showTips(tips)

    fun hideTips() {
        binding.tipsTv.visibility = View.GONE
    }

    /**
     * Sets the text before making the tip visible.
     */
    fun showTips(tips: String) {
        binding.tipsTv.text = tips
        binding.tipsTv.visibility = View.VISIBLE
    }
}
