/*
 * A completion card that inflates view_done_function after XML inflation and keeps its binding. A
 * single init call fills the icon, texts and button action, and gone hides the whole card.
 */
package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewDoneFunctionBinding
import app.scan.callback.BindableView
import app.device.ImageLoader

class DoneFunctionView(context: Context, attributeSet: AttributeSet): FrameLayout(context, attributeSet), BindableView<ViewDoneFunctionBinding> {

    override fun getLayout(): Int = R.layout.view_done_function

    override fun getViewBinding(): ViewDoneFunctionBinding = ViewDoneFunctionBinding.bind(inflate(context, getLayout(), null))

    private lateinit var binding: ViewDoneFunctionBinding

    override fun onFinishInflate() {
        binding = getViewBinding()
        addView(binding.root)
        super.onFinishInflate()
    }

    fun gone() {
        // GONE also drops the card's space from the parent layout.
        visibility = View.GONE
    }

    /**
     * This must be called after onFinishInflate. Calling it again overwrites the texts and
     * replaces the button listener.
     */
    fun init(icon: Int, title: String, tips: String, actionText: String, action: () -> Unit) {
        with(binding) {
            ImageLoader.loadImageRes(iconView, icon)
            titleTv.text = title
            tipsTv.text = tips
            buttonTv.text = actionText
            actionBtn.setOnClickListener { action.invoke() }
        }
    }
}
