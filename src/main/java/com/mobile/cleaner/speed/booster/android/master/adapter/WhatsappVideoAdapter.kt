/*
 * Shows the video files held by FileTypeManager as a three-column grid with a checkbox per cell,
 * and reports selection changes to a SelectionListener. Items are read through the data getter
 * rather than stored, and each item's selection lives in its own isSelected flag. The loader calls
 * addOne as items arrive and finishAdd once they are all in, which switches the last row to its
 * larger bottom margin. After onSelectedChange fires, the host reads the totals through the
 * getSelect methods.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.device.DimenUtils
import app.device.ImageLoader
import app.device.SizeFormatter
import app.scan.callback.SelectionListener
import app.scan3.FileTypeManager
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemWhatsappVideoBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.ui.duplicate.VideoPlayerActivity

class WhatsappVideoAdapter(val callBack: SelectionListener) :
    RecyclerView.Adapter<WhatsappVideoAdapter.ViewHolder>() {
    /**
     * Stays true until finishAdd is called; relayout uses it to pick the last row's bottom margin.
     */
    private var loading = true
    fun addOne() {
        notifyDataSetChanged()
    }

    fun finishAdd() {
        loading = false
        notifyDataSetChanged()
    }
    /**
     * Fetched from FileTypeManager on each access, so counts and binds see whatever the store
     * currently holds.
     */
    private val data: List<CleanFileInfo>
        get() = FileTypeManager.getFiles(FileTypeManager.TYPE_VIDEO)

    override fun getItemCount(): Int {
        return data.size
    }

    fun getSelectCount(): Int {
        var count = 0
        for (info in data) {
            if (info.isSelected) count++
        }
        return count
    }

    fun getSelectSize(): Long {
        var size = 0L
        for (info in data) {
            if (info.isSelected) size += info.size
        }
        return size
    }

    fun getSelectList(): List<CleanFileInfo> {
        val list: MutableList<CleanFileInfo> = ArrayList()
        for (info in data) {
            if (info.isSelected) list.add(info)
        }
        return list
    }

    // Three-column grid: spacing between cells, extra bottom space under the last row once loading is done
    private fun relayout(holder: ViewHolder, position: Int) {
        val row = position / 3
        val col = position % 3
        val space = DimenUtils.dpToPx(6F)
        // Two gaps per row, matching the left margin given to columns 1 and 2; for example, a 1080
        // px screen with 18 px spacing gives (1080 - 36) / 3 = 348 px cells.
        val size = (DimenUtils.getScreenWidth() - space * 2) / 3
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
        val bottomHeight = DimenUtils.dpToPx(96F)
        params.topMargin = space
        // This is the last row's index: with 7 items, (7 - 1) / 3 = 2, so only position 6 gets the
        // bottom margin.
        if (row == (data.size - 1) / 3) {
            if (loading) {
                params.bottomMargin = space
            } else {
                params.bottomMargin = bottomHeight
            }
        }
        params.rightMargin = 0
        if (col != 0) {
            params.leftMargin = space
        } else {
            params.leftMargin = 0
        }
        // The view is inflated with a null parent, so these params are assigned on every bind.
        holder.itemView.layoutParams = params
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        relayout(holder, position)
        val info = data[position]
        ImageLoader.loadImage(holder.binding.iconView, info.path)
        holder.binding.sizeTv.text = SizeFormatter.formatSize(info.size)
        holder.binding.rootView.setOnClickListener {
            // The lambda passes the position captured when this cell was bound.
            VideoPlayerActivity.start(
                CleanApp.getInstance(), 0,
                position, 2002
            )
        }
        holder.binding.checkBox.isSelected = info.isSelected
        holder.binding.mask.visibility = if (holder.binding.checkBox.isSelected) View.VISIBLE else View.GONE
        // Updates this cell in place without notifying the adapter, then lets the listener re-read
        // the totals.
        holder.binding.checkBox.setOnClickListener {
            info.isSelected = !info.isSelected
            holder.binding.checkBox.isSelected = info.isSelected
            holder.binding.mask.visibility =
                if (holder.binding.checkBox.isSelected) View.VISIBLE else View.GONE
            callBack.onSelectedChange()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = View.inflate(CleanApp.getInstance(), R.layout.item_whatsapp_video, null)
        return ViewHolder(view)
    }

    /**
     * Sets every item's flag, then rebinds all cells so the checkboxes and masks match.
     */
    fun selectAll(selected: Boolean) {
        for (info in data) {
            info.isSelected = selected
        }
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemWhatsappVideoBinding

        init {
            binding = ItemWhatsappVideoBinding.bind(view)
        }
    }
}
