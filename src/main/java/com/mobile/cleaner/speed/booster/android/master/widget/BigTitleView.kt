/*
 * A title bar that inflates its own layout once XML inflation ends, adds that layout's root as its
 * only child and keeps the binding for later. The setters then write text, backgrounds and click
 * listeners into the bound views and return this same view, so calls can be chained. Each paired
 * alias only forwards to one real setter. Every setter reads the lateinit binding, so calling any
 * of them before onFinishInflate has run throws UninitializedPropertyAccessException.
 */
package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewTitleBinding
import app.scan.callback.BindableView

class BigTitleView(context: Context, attributeSet: AttributeSet): FrameLayout(context, attributeSet), BindableView<ViewTitleBinding> {

    override fun getLayout(): Int = R.layout.view_title

    /**
     * Each call inflates a new tree with no parent, so the root's layout_ attributes from the XML
     * are not applied. Only the tree stored in onFinishInflate is ever shown.
     */
    override fun getViewBinding(): ViewTitleBinding = ViewTitleBinding.bind(inflate(context, getLayout(), null))

    private lateinit var binding: ViewTitleBinding

    override fun onFinishInflate() {
        // The binding is set and attached before super runs, so code reacting to the finished
        // inflation already sees the child views.
        binding = getViewBinding()
        addView(binding.root)
        super.onFinishInflate()
    }

    fun setOnBackClick(backAction: () -> Unit) = setBackAction(backAction)
    fun setOnBackListener(backAction: () -> Unit) = setBackAction(backAction)

    /**
     * Calling this again replaces the previous click listener instead of adding a second one.
     */
    fun setBackAction(backAction: () -> Unit): BigTitleView {
        binding.backView.setOnClickListener {
            backAction.invoke()
        }
        return this
    }

    fun setBackground(res: Int): BigTitleView {
        // Zero is taken as "no resource" and removes the current background.
        if (res == 0) {
            binding.rootView.background = null
        } else {
            binding.rootView.setBackgroundResource(res)
        }
        return this
    }

    fun setIcon(res: Int): BigTitleView {
        if (res == 0) {
            binding.iconView.background = null
        } else {
            binding.iconView.setBackgroundResource(res)
        }
        return this
    }

    fun setRightIcon(res: Int, action: () -> Unit) = setRightBtn(res, action)
    fun setRightButton(res: Int, action: () -> Unit) = setRightBtn(res, action)

    fun setRightBtn(res: Int, action: () -> Unit): BigTitleView {
        // The icon is applied as a background, not as an image source. The view is made visible
        // here and nothing in this class hides it again.
        binding.rightView.setBackgroundResource(res)
        binding.rightView.visibility = View.VISIBLE
        binding.rightView.setOnClickListener {
            action.invoke()
        }
        return this
    }

    fun setSubtitle(tips: String) = setTips(tips)
    fun setDescription(tips: String) = setTips(tips)

    fun setTips(tips: String): BigTitleView {
        binding.tipsTv.text = tips
        return this
    }

    fun setTitleText(title: String) = setTitle(title)

    fun setTitle(title: String): BigTitleView {
        binding.titleTv.text = title
        return this
    }

    fun setCount(number: String) = setTotal(number)
    fun setSizeValue(number: String) = setTotal(number)

    fun setTotal(number: String): BigTitleView {
        binding.totalTv.text = number
        return this
    }

    /**
     * The size is read in density-independent units, so 24f becomes 24 × density pixels.
     */
    fun setTotalTextSize(dp: Float): BigTitleView {
        binding.totalTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp)
        return this
    }

    fun setUnit(unit: String) = setTotalUnit(unit)
    fun setSizeUnit(unit: String) = setTotalUnit(unit)

    fun setTotalUnit(unit: String): BigTitleView {
        binding.totalUnitTv.text = unit
        return this
    }
}
