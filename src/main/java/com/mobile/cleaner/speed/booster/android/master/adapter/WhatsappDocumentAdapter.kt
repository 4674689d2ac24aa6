/*
 * Lists the document files that FileTypeManager returns for TYPE_DOCUMENT as rows with a size, a
 * name and a selection toggle. Selection is kept in each CleanFileInfo's isSelected flag, so the
 * counts and totals are computed from the items on each call. Every tap, and every selectAll,
 * changes those flags; a tap also reports through callBack.onSelectedChange. The caller calls
 * addOne as results arrive and finishAdd once at the end.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.device.DimenUtils
import app.device.SizeFormatter
import app.scan.callback.SelectionListener
import app.scan3.FileTypeManager
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemWhatsappDocumentBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo

class WhatsappDocumentAdapter(val callBack: SelectionListener) :
    RecyclerView.Adapter<WhatsappDocumentAdapter.ViewHolder>() {
    /**
     * A getter, so each use, including getItemCount and data[position], asks FileTypeManager for
     * the current list again.
     */
    private val data: List<CleanFileInfo>
        get() = FileTypeManager.getFiles(FileTypeManager.TYPE_DOCUMENT)
    /**
     * Stays true until finishAdd; while true, relayout gives no row the extra bottom margin.
     */
    private var loading = true
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemWhatsappDocumentBinding.bind(view)
    }
    // Leaves extra space below the last item once loading has finished.
    private fun relayout(holder: ViewHolder, position: Int) {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            DimenUtils.dpToPx(56f))
        val bottomMargin = DimenUtils.dpToPx(96f)
        // With 10 rows after finishAdd, position 9 gets a 96dp bottom margin and positions 0 to 8
        // get 0.
        if (position == itemCount - 1 && !loading) {
            params.setMargins(0, 0, 0, bottomMargin)
        } else {
            // Holders are recycled, so a holder that was once the last row must have its margin
            // cleared here.
            params.setMargins(0, 0, 0, 0);
        }
        holder.itemView.layoutParams = params
    }
    fun selectAll(selected: Boolean) {
        data.forEach {
            it.isSelected = selected
        }
        notifyDataSetChanged()
    }
    fun addOne(){
        notifyDataSetChanged()
    }
    /**
     * Rebinding every row lets the current last row pick up its bottom margin.
     */
    fun finishAdd(){
        loading = false
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return data.size
    }
    fun getSelectCount(): Int {
        var selectedCount = 0
        data.forEach {
            if (it.isSelected) {
                ++selectedCount
            }
        }
        return selectedCount
    }
    fun getSelectList(): List<CleanFileInfo> {
        return data.filter { it.isSelected }
    }
    fun getSelectSize(): Long {
        var size = 0L
        data.forEach {
            if (it.isSelected) {
                size += it.size
            }
        }
        return size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        relayout(holder, position)
        val item = data[position]
        holder.binding.sizeTv.text = SizeFormatter.formatSize(item.size)
        holder.binding.nameTv.text = item.name
        holder.binding.checkBox.isSelected = item.isSelected
        holder.binding.rootView.isSelected = item.isSelected
        // The listener captures this item and changes its flag in place before telling the
        // callback.
        holder.binding.checkBox.setOnClickListener {
            item.isSelected = !item.isSelected
            holder.binding.checkBox.isSelected = item.isSelected
            holder.binding.rootView.isSelected = item.isSelected
            callBack.onSelectedChange()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated with no parent, so relayout sets its layout params on each bind.
        val view = View.inflate(CleanApp.getInstance(), R.layout.item_whatsapp_document, null)
        return ViewHolder(view)
    }

}
