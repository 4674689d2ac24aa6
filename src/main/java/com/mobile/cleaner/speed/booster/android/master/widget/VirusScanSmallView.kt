/*
 * A small scan-result tile that inflates its own layout and adds it as a child once XML inflation
 * finishes. init (or bindItem) sets the icon and hides the danger marker, the healthy marker and
 * the count. setProgress then drives the progress bar while a scan runs. finish (or setNum) hides
 * the bar and shows one marker next to the count.
 */
package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewVirusScanSmallBinding

import app.scan.callback.BindableView

class VirusScanSmallView : FrameLayout, BindableView<ViewVirusScanSmallBinding> {

    override fun getLayout(): Int = R.layout.view_virus_scan_small
    private var count = 0

    /**
     * Only the two-argument constructor exists, so the view can only be built with an
     * AttributeSet, as layout inflation supplies.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Hides the progress bar and shows the danger or healthy marker together with the found count.
     */
    fun setNum(count: Int) = finish(count)

    fun finish(count: Int) {
        binding.progressBar.visibility = View.GONE
        // Zero or negative counts take the healthy branch: 3 shows dangerView, 0 shows headthView.
        // Neither marker is hidden here, so init must run first to clear an earlier result.
        if (count > 0) {
            binding.dangerView.visibility = View.VISIBLE
        } else {
            binding.headthView.visibility = View.VISIBLE
        }
        binding.countTv.visibility = View.VISIBLE
        binding.countTv.text = count.toString()
    }

    /**
     * Sets the icon and resets the result markers and the count.
     */
    fun bindItem(icon: Int) = init(icon)

    fun init(icon: Int) {
        binding.iconView.setBackgroundResource(icon)
        binding.headthView.visibility = View.GONE
        binding.dangerView.visibility = View.GONE
        binding.countTv.visibility = View.GONE
    }

    /**
     * Assigned only in onFinishInflate, so calling init, finish or setProgress before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewVirusScanSmallBinding
    override fun getViewBinding(): ViewVirusScanSmallBinding {
        // A null parent returns a detached root, which onFinishInflate then adds as this frame's
        // child.
        val root = View.inflate(
            context, getLayout(), null
        )
        return ViewVirusScanSmallBinding.bind(root)
    }


    override fun onFinishInflate() {
        binding = getViewBinding()
        addView(binding.root)
        super.onFinishInflate()
    }

    fun setProgress(progress: Int) {
        binding.progressBar.setProgress(progress)
    }

}
