package com.mobile.cleaner.speed.booster.android.master.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.scan.callback.BindableView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewQuitBinding

/**
 * The quit prompt over the home screen: verify closes the activity, cancel hides the prompt.
 */
class QuitView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), BindableView<ViewQuitBinding> {

    private val binding = getViewBinding().also { addView(it.root) }

    init {
        visibility = View.GONE
        binding.cancelBtn.setOnClickListener { hide() }
    }

    override fun getLayout(): Int = R.layout.view_quit

    override fun getViewBinding(): ViewQuitBinding = ViewQuitBinding.bind(inflate(context, getLayout(), null))

    /**
     * Shows the prompt for activity.
     */
    fun show(activity: Activity) {
        binding.verifyBtn.setOnClickListener { activity.finish() }
        visibility = View.VISIBLE
    }

    /**
     * Hides the prompt.
     */
    fun hide() {
        visibility = View.GONE
    }
}
