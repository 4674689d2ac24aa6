/*
 * Shows the image list that FileTypeManager holds under TYPE_IMAGE as a three-column grid of
 * thumbnails, each with a size label and a selection checkbox. Every read goes through getData, so
 * the adapter keeps no copy of its own. The selected flag lives on each CleanFileInfo and is
 * flipped in place. Callers call addOne as items arrive and finishAdd once they are done, which
 * also gives the last row its larger bottom margin.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemWhatsappImagesBinding
import app.scan.callback.SelectionListener as ListFileCallBack
import app.scan3.FileTypeManager
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.ui.image.similar.ImagePreviewActivity
import app.device.DimenUtils
import app.device.ImageLoader
import app.device.SizeFormatter

class WhatsappLargeImageAdapter(val callBack: ListFileCallBack) :
    RecyclerView.Adapter<WhatsappLargeImageAdapter.ViewHolder>() {

    /**
     * Fetches the list again on every call, so counts, binding and selection totals all reflect
     * whatever the manager holds at that moment.
     */
    private fun getData(): List<CleanFileInfo> {
        return FileTypeManager.getFiles(FileTypeManager.TYPE_IMAGE)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemWhatsappImagesBinding.bind(view)
    }

    /**
     * Stays true until finishAdd is called; while it is true, the last row gets only the normal
     * margin.
     */
    private var loading = true


    // Lays items out in a three-column grid; the last row gets a larger bottom margin once loading is done.
    private fun relayout(holder: ViewHolder, position: Int) {
        val row = position / 3
        val column = position % 3
        val margin = DimenUtils.dpToPx(6f)
        // For example, with a 1080 px screen and an 18 px margin, length is (1080 - 36) / 3 = 348,
        // and the cell height is set to the same value.
        val length = (DimenUtils.getScreenWidth() - margin * 2) / 3
        val params = FrameLayout.LayoutParams(-1, length)
        val maxBottomHeight = DimenUtils.dpToPx(16f + 80f)
        params.topMargin = margin
        // This finds the last row; with 7 items, (7 - 1) / 3 = 2, so only position 6 gets the
        // last-row margin.
        if (row == (getData().size - 1) / 3) {
            if (loading) {
                params.bottomMargin = margin
            } else {
                params.bottomMargin = maxBottomHeight
            }
        }
        params.rightMargin = 0
        // Only columns 1 and 2 get a left gap, so the first column sits flush with the edge.
        if (column != 0) {
            params.leftMargin = margin
        } else {
            params.leftMargin = 0
        }
        holder.itemView.layoutParams = params
    }

    override fun getItemCount(): Int {
        return getData().count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        this.relayout(holder, position)
        val bean = getData()[position]
        ImageLoader.loadImage(holder.binding.iconView, bean.path)
        holder.binding.sizeTv.text = SizeFormatter.formatSize(bean.size)
        holder.binding.rootView.setOnClickListener {
            ImagePreviewActivity.start(CleanApp.getInstance(), position, 103)
        }
        holder.binding.checkBox.isSelected = bean.selected
        holder.binding.mask.visibility = if (holder.binding.checkBox.isSelected) View.VISIBLE else View.GONE
        holder.binding.checkBox.setOnClickListener {
            // The handler keeps the position from bind time and reads the list again, so it
            // toggles whichever item is at that index when clicked.
            getData()[position].selected = !getData()[position].selected
            holder.binding.checkBox.isSelected = getData()[position].selected
            holder.binding.mask.visibility = if (holder.binding.checkBox.isSelected) View.VISIBLE else View.GONE
            callBack.onSelectedChange()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated without a parent, so relayout sets its layout params explicitly.
        val view = View.inflate(CleanApp.getInstance(), R.layout.item_whatsapp_images, null)
        return ViewHolder(view)
    }

    fun selectAll(selected: Boolean) {
        for (i in getData()) {
            i.selected = selected
        }
        // A full rebind is needed because every visible checkbox and mask may change.
        notifyDataSetChanged()
    }

    fun getSelectCount(): Int {
        var count = 0
        for (item in getData()) {
            if (item.selected) {
                count += 1
            }
        }
        return count
    }

    fun getSelectSize(): Long {
        var count = 0L
        for (item in getData()) {
            if (item.selected) {
                count += item.size
            }
        }
        return count
    }

    fun getSelectList(): MutableList<CleanFileInfo> {
        val selectList = mutableListOf<CleanFileInfo>()
        for (index in getData().indices) {
            val item = getData()[index]
            if (item.selected) {
                selectList.add(item)
            }
        }
        return selectList
    }

    fun addOne() {
        // Rebinding everything picks up the new item count from the manager.
        notifyDataSetChanged()
    }

    fun finishAdd() {
        // Rebinds so the last row switches to the larger bottom margin.
        loading = false
        notifyDataSetChanged()
    }
}
