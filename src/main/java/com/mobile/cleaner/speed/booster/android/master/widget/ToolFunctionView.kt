package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.scan.callback.BindableView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewToolFunctionBinding

/**
 * A tool tile: the icon and title come from the Common attributes, as in MainFunctionView.
 */
class ToolFunctionView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), BindableView<ViewToolFunctionBinding> {

    private val binding = getViewBinding().also { addView(it.root) }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Common, 0, 0)
        binding.iconView.background = typedArray.getDrawable(1)
        binding.contentTv.text = typedArray.getString(3)
        typedArray.recycle()
    }

    override fun getLayout(): Int = R.layout.view_tool_function

    override fun getViewBinding(): ViewToolFunctionBinding = ViewToolFunctionBinding.bind(inflate(context, getLayout(), null))

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks go to the inner content view, which the ripple group clicks.
        binding.contentView.setOnClickListener(l)
    }
}
