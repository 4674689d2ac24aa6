/*
 * Shows the large-document list held by JunkResultHolder as fixed-height rows. The selection state
 * lives on each CleanFileInfo item. CheckClickListener and selectAll change that state, and the
 * count, list and size getters filter it on demand. While loading is true, every row has no
 * margin; after finishAdd, the last row gets a 96dp bottom margin.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemLargeDocumentBinding
import app.scan.callback.SelectionListener as ListFileCallBack
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import app.scan3.JunkResultHolder
import app.device.DimenUtils
import app.device.SizeFormatter

class LargeDocumentAdapter(val callBack: ListFileCallBack) :
    RecyclerView.Adapter<LargeDocumentAdapter.ViewHolder>() {

    /**
     * This getter reads the holder on every access, so the item count and each bind follow the
     * holder's current contents.
     */
    private val data get() = JunkResultHolder.largeDocuments
    var loading = true

    /**
     * The zero-margin branch matters because a recycled view may still carry the 96dp margin from
     * an earlier last position.
     */
    private fun relayout(holder: ViewHolder, position: Int) {
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(56f))
        val margin = DimenUtils.dpToPx(96f)
        // Once loading has finished, the last item gets extra bottom space
        if (position == itemCount - 1 && !loading) {
            lp.setMargins(0, 0, 0, margin)
        } else {
            lp.setMargins(0, 0, 0, 0)
        }

        holder.itemView.layoutParams = lp
    }

    fun addOne() {
        // A full redraw also recomputes the margin of the row that was previously last.
        notifyDataSetChanged()
    }

    fun finishAdd() {
        // This must be set before the redraw so that relayout gives the final row its margin.
        loading = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getSelectCount(): Int {
        return data.filter { it.isSelected }.size
    }

    fun getSelectList(): List<CleanFileInfo> {
        return data.filter { it.isSelected }
    }

    fun getSelectSize(): Long {
        // The result is 0 when nothing is selected; for example, selected sizes 2 and 3 give 5.
        return data.filter { it.isSelected }.sumOf { it.size }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        relayout(holder, position)
        val info = data[position]
        holder.binding.nameTv.text = info.name
        holder.binding.sizeTv.text = SizeFormatter.formatSize(info.size)
        holder.binding.checkBox.isSelected = info.isSelected
        holder.binding.rootView.isSelected = info.isSelected

        // Each bind creates a new listener for this item and holder, so a recycled holder toggles
        // the item it now shows.
        holder.binding.checkBox.setOnClickListener(CheckClickListener(info, holder, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated without a parent, and relayout later gives it layout params.
        val inflate = View.inflate(CleanApp.getInstance(), R.layout.item_large_document, null)
        return ViewHolder(inflate)
    }

    fun selectAll(checked: Boolean) {
        // This sets the flag on every item, including off-screen ones, and does not call the
        // callback.
        data.forEach { it.isSelected = checked }
        notifyDataSetChanged()
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemLargeDocumentBinding.bind(view)
    }
}
