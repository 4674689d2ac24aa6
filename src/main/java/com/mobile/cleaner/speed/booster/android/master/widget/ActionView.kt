package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.scan.callback.BindableView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewActionBinding

/**
 * The screens' main button: a text on a ripple button that calls its listener while enabled.
 */
class ActionView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), BindableView<ViewActionBinding> {

    interface ActionListener {
        fun onActionClick()
    }

    private val binding = getViewBinding().also { addView(it.root) }
    private var listener: ActionListener? = null

    init {
        // The bar takes a touch that its disabled button leaves, so the view beneath never gets it.
        isClickable = true
        binding.rippleView.setOnClickListener { if (isEnabled) listener?.onActionClick() }
    }

    override fun getLayout(): Int = R.layout.view_action

    override fun getViewBinding(): ViewActionBinding = ViewActionBinding.bind(inflate(context, getLayout(), null))

    /**
     * Sets the text and the listener; the button starts enabled unless enable says otherwise.
     */
    fun setup(text: String, listener: ActionListener, enable: Boolean = true) {
        this.listener = listener
        setButtonText(text)
        setEnable(enable)
    }

    fun setupAction(text: String, listener: ActionListener, enable: Boolean) = setup(text, listener, enable)

    fun setAction(text: String, listener: ActionListener) = setup(text, listener)

    fun initAction(text: String, listener: ActionListener) = setup(text, listener)

    fun setButton(text: String, listener: ActionListener) = setup(text, listener)

    fun init(text: String, listener: ActionListener) = setup(text, listener)

    fun setButtonText(text: String) {
        binding.textView.text = text
    }

    /**
     * A disabled button is faded, loses its shadow and ignores clicks.
     */
    fun setEnable(enable: Boolean) {
        isEnabled = enable
        binding.rippleView.isEnabled = enable
        binding.actionBtn.isEnabled = enable
        binding.shadowView.visibility = if (enable) View.VISIBLE else View.INVISIBLE
        alpha = if (enable) 1f else 0.5f
    }
}
