/*
 * Shows the unknown-type files from FileTypeManager as selectable rows with name and size. The
 * adapter keeps no list of its own: every count, bind and selection query reads FileTypeManager's
 * list afresh, and selection lives in each CleanFileInfo's isSelected flag. addOne only redraws,
 * while finishAdd clears loading and redraws, which lets the last row get its bottom margin. The
 * select helpers total that same flag for whoever holds the adapter.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemWhatsappJunkFilesBinding
import app.scan.callback.SelectionListener
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import app.scan3.FileTypeManager
import app.device.DimenUtils
import app.device.SizeFormatter

class WhatsappJunkFilesAdapter(val callBack: SelectionListener): RecyclerView.Adapter<WhatsappJunkFilesAdapter.ViewHolder>(){

    /**
     * Stays true until finishAdd; while true no row gets the bottom margin.
     */
    var loading = true

    class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        val binding = ItemWhatsappJunkFilesBinding.bind(view)
    }

    private fun getData(): List<CleanFileInfo>{
        return FileTypeManager.getFiles(FileTypeManager.TYPE_UNKNOWN)
    }

    // The last row gets extra bottom space once loading has finished
    private fun relayout(holder: ViewHolder, position: Int) {
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            DimenUtils.dpToPx(56f)
        )
        val m = DimenUtils.dpToPx(96f)
        // Example: with 5 files and loading false, only position 4 gets the 96dp margin; new
        // LayoutParams are set on every bind, so a recycled row loses an old margin.
        if(position == itemCount -1 && !loading){
            lp.setMargins(0,0,0, m)
        }else{
            lp.setMargins(0,0,0, 0)
        }
        holder.itemView.layoutParams = lp
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        relayout(holder, position)
        val info = getData()[position]

        holder.binding.nameTv.text = info.name
        holder.binding.sizeTv.text = SizeFormatter.formatSize(info.size)
        holder.binding.checkBox.isSelected = info.isSelected
        holder.binding.rootView.isSelected = info.isSelected
        // A fresh listener per bind ties the checkbox to this row's current info, not to whatever
        // a recycled holder showed before.
        holder.binding.checkBox.setOnClickListener(
            ItemSelectClickListener(info, holder, this)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = View.inflate(CleanApp.getInstance(), R.layout.item_whatsapp_junk_files, null)
        return ViewHolder(view)
    }

    fun addOne(){
        notifyDataSetChanged()
    }

    fun finishAdd(){
        loading = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return getData().size
    }

    fun selectAll(selected: Boolean) {
        getData().forEach {
            it.isSelected = selected
        }
        notifyDataSetChanged()
    }

    /**
     * Sums the bytes of selected files in a Long; with nothing selected it returns 0.
     */
    fun getSelectSize(): Long {
        var total = 0L
        getData().forEach {
            if(it.isSelected) total += it.size
        }
        return total
    }

    fun getSelectCount(): Int {
        var total = 0
        getData().forEach {
            if(it.isSelected) total++
        }
        return total
    }

    fun getSelectList(): List<CleanFileInfo> {
        val list = mutableListOf<CleanFileInfo>()
        getData().forEach {
            if(it.isSelected){
                list.add(it)
            }
        }
        return list
    }

}
