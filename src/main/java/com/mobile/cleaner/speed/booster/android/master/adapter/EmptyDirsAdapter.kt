/*
 * Shows the entries of JunkResultHolder.emptyDirs as a checkable RecyclerView list and reports
 * totals for the checked entries. Each read of data goes back to the holder, so counts and
 * selections follow the current shared list. Checked state lives on each CleanFileInfo, not in the
 * adapter, so it survives rebinding and recycling. addOne only redraws, while finishAdd also ends
 * the loading phase.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.device.DimenUtils
import app.scan3.JunkResultHolder
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemEmptyDirsBinding
import app.scan.callback.SelectionListener as ListFileCallBack
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo

class EmptyDirsAdapter(
    val callBack: ListFileCallBack
) :
    RecyclerView.Adapter<EmptyDirsAdapter.ViewHolder>() {

    private var loading = true

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemEmptyDirsBinding.bind(view)
    }

    private val data: List<CleanFileInfo>
        get() = JunkResultHolder.emptyDirs

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with a null parent drops the layout params of the XML root, which is why
        // relayout assigns params on every bind.
        val convertView = View.inflate(CleanApp.getInstance(), R.layout.item_empty_dirs, null)
        return ViewHolder(convertView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        relayout(holder, position)
        val info = data[position]
        holder.binding.apply {
            nameTv.text = info.getFileName()
            // The selected state of the box and the row mirrors the item's checked flag. It is
            // reset on every bind, because a recycled holder may still show the previous item's
            // state.
            checkBox.isSelected = info.isChecked()
            rootView.isSelected = info.isChecked()
            // Each bind replaces this listener, so it always toggles the item bound now. The views
            // update in place and the callback is told the selection changed.
            checkBox.setOnClickListener {
                info.setChecked(!info.isChecked())
                checkBox.isSelected = info.isChecked()
                rootView.isSelected = info.isChecked()
                callBack.onSelectedChange()
            }
        }
    }

    fun selectAll(checked: Boolean) {
        data.forEach {
            it.setChecked(checked)
        }
        notifyDataSetChanged()
    }

    /**
     * These queries filter the whole list on each call instead of keeping counters. With nothing
     * checked, the count is 0 and the list is empty.
     */
    fun getSelectCount() = data.filter { it.isChecked() }.size

    fun getSelectList() = data.filter { it.isChecked() }

    /**
     * Example: two checked entries of 0 and 4096 bytes give 4096, and with none checked the sum is
     * 0.
     */
    fun getSelectSize() = data.filter { it.isChecked() }.sumOf { it.getFileSize() }

    // Rows are 56dp high; the last row gets extra bottom space once loading has finished
    private fun relayout(holder: ViewHolder, position: Int) {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(56f))

        val bottom96dp: Int = DimenUtils.dpToPx(96f)

        if (position == itemCount-1 && !loading) {
            layoutParams.setMargins(0,0,0,bottom96dp)
        } else {
            layoutParams.setMargins(0,0,0,0)
        }
        holder.itemView.layoutParams = layoutParams
    }

    fun addOne() {
        notifyDataSetChanged()
    }

    fun finishAdd() {
        // Clearing loading before redrawing is what gives the last row its 96dp margin.
        loading = false
        notifyDataSetChanged()
    }

}
