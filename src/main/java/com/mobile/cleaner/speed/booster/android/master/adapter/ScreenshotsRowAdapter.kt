/*
 * Grid adapter for the images of one category, laid out in three columns. It reads that category's
 * list from JunkResultHolder on every call instead of keeping a copy, so its count and selection
 * follow the shared holder. Tapping an image opens ImagePreviewActivity at the image's flat index
 * across all categories. The check box hands selection changes to CheckBoxClickListener, which
 * reports them through callBack.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.mobile.cleaner.speed.booster.android.master.R
import app.scan3.JunkResultHolder
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemLargeImageBinding
import app.scan.callback.SelectionListener as ListFileCallBack
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.ui.image.similar.ImagePreviewActivity
import app.device.DimenUtils
import app.device.ImageLoader
import app.device.SizeFormatter

class ScreenshotsRowAdapter(val position: Int, val callBack: ListFileCallBack) :
    RecyclerView.Adapter<ScreenshotsRowAdapter.ViewHolder>() {

    private fun relayout(holder: ViewHolder, index: Int) {
        // For example, index 4 is row 1, column 1.
        val row = index / 3
        val col = index % 3

        val spaceSize = DimenUtils.dpToPx(6F)
        val size = (DimenUtils.getScreenWidth() - spaceSize * 2) / 3
        holder.itemView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size).apply {
            val bottomSpace = DimenUtils.dpToPx(6F)
            topMargin = 0
            // The last row is (size-1)/3, which is row 2 for 7 items. Its cells drop the 6dp
            // bottom gap only after loading ends.
            bottomMargin = if (row == (getData().size - 1) / 3 && !loading) 0 else bottomSpace
            rightMargin = 0
            // Columns 1 and 2 get a left gap, and these two gaps match the 2*spaceSize taken out
            // of the width.
            leftMargin = if (col == 0) 0 else spaceSize
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated without a parent, so its sizing comes entirely from relayout.
        val view = View.inflate(CleanApp.getInstance(), R.layout.item_large_image, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        relayout(holder, position)
        val fileInfo = getData()[position]
        ImageLoader.loadImage(holder.binding.iconView, fileInfo.path)
        holder.binding.sizeTv.text = SizeFormatter.formatSize(fileInfo.size)

        holder.binding.rootView.setOnClickListener {
            // this.position is the adapter's category index. The bare position is the cell index,
            // which shadows it.
            ImagePreviewActivity.start(CleanApp.getInstance(), getSubIndex(this.position, position), 102)
        }

        val bindData = getData()
        holder.binding.checkBox.isSelected = bindData[position].isSelected
        holder.binding.checkBox.setOnClickListener(CheckBoxClickListener(bindData, position, holder, this))
    }

    // Index of the item across all categories laid out one after another
    private fun getSubIndex(dataPosition: Int, subPosition: Int): Int {
        if (dataPosition <= 0) {
            return subPosition
        } else {
            // For example, with category sizes [4, 5, 2], category 2 and cell 1 give 4+5+1 = 10.
            var subIndex = 0
            JunkResultHolder.categories.forEachIndexed { index, itemWrapper ->
                if (index < dataPosition) {
                    subIndex += itemWrapper.list.size
                }
            }
            return subIndex + subPosition
        }
    }

    override fun getItemCount(): Int {
        return getData().size
    }

    private var loading = true

    fun addOne() {
        notifyDataSetChanged()
    }

    fun finishAdd() {
        loading = false
        // Only the last cell is refreshed, so it re-runs relayout with loading now false.
        notifyItemChanged(itemCount - 1)
    }

    fun getSelectedList(): List<CleanFileInfo> {
        return getData().filter { it.isSelected }.toList()
    }

    private fun getData(): MutableList<CleanFileInfo> {
        return JunkResultHolder.categories[position].list
    }

    /**
     * This is true only while selectAll updates the items and calls notifyDataSetChanged.
     */
    var updateAll = false
    fun selectAll(isSelected: Boolean) {
        updateAll = true
        for (fileInfo in getData()) {
            fileInfo.isSelected = isSelected
        }
        notifyDataSetChanged()
        updateAll = false
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = ItemLargeImageBinding.bind(v)
    }
}
