package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import app.device.SizeFormatter
import app.scan.callback.BindableView
import app.scan.callback.SelectionListener
import app.scan3.JunkResultHolder
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.adapter.ScreenshotsRowAdapter
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewScreenshotsRowBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyGridLayoutManager

/**
 * One day of screenshots, JunkResultHolder.categories[position], in a three-column grid under a
 * header whose box selects the whole day. Like DuplicateRowView, initView must run first.
 */
class ScreenshotsRowView(context: Context) : FrameLayout(context), BindableView<ViewScreenshotsRowBinding>, SelectionListener {

    private lateinit var binding: ViewScreenshotsRowBinding
    private lateinit var adapter: ScreenshotsRowAdapter
    private var callback: SelectionListener? = null
    private var position = 0

    override fun getLayout(): Int = R.layout.view_screenshots_row

    override fun getViewBinding(): ViewScreenshotsRowBinding = ViewScreenshotsRowBinding.bind(inflate(context, getLayout(), null))

    fun initView() {
        binding = getViewBinding()
        addView(binding.rootView)
        binding.allCheckBox.setOnClickListener {
            adapter.selectAll(!binding.allCheckBox.isSelected)
            onSelectedChange()
        }
    }

    fun setCallBack(callback: SelectionListener) {
        this.callback = callback
    }

    fun setData(pos: Int) {
        position = pos
        binding.dateTv.text = JunkResultHolder.categories[pos].date
        binding.listView.layoutManager = MyGridLayoutManager(context, 3)
        adapter = ScreenshotsRowAdapter(pos, this)
        binding.listView.adapter = adapter
        showSelection()
    }

    override fun onSelectedChange() {
        showSelection()
        callback?.onSelectedChange()
    }

    /**
     * The header box is ticked when every file of the day is; the size shows the selected files.
     */
    private fun showSelection() {
        val files = JunkResultHolder.categories[position].list
        val selected = files.filter { it.isSelected }
        binding.allCheckBox.isSelected = selected.size == files.size
        binding.allRoot.isSelected = binding.allCheckBox.isSelected
        binding.fileSizeTv.text = if (selected.isEmpty()) "Select All" else SizeFormatter.formatSize(selected.sumOf { it.size })
        binding.fileSizeTv.setTextColor(Color.parseColor(if (selected.isEmpty()) "#1978FF" else "#F94B68"))
    }
}
