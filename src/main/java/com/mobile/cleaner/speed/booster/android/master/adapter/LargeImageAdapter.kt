/*
 * Shows the shared list of large images in a three-column grid, reading and changing that list in
 * place instead of keeping a copy. Binding loads the thumbnail, the size text and the selection
 * state. Tapping the checkbox flips the item's flag and tells the listener, so the host can
 * re-read the selection count, list and size. Both addOne and finishAdd rebind everything;
 * finishAdd switches the last row to its larger bottom margin.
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
import app.scan3.JunkResultHolder
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemLargeImageBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.ui.image.similar.ImagePreviewActivity

class LargeImageAdapter(val callBack: SelectionListener) : RecyclerView.Adapter<LargeImageAdapter.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Size and margins are set on every bind, because a recycled view may still hold the
        // layout of the position it showed before.
        relayout(holder, position)

        val item = getData()[position]
        val imageView = holder.binding.iconView

        ImageLoader.loadImage(imageView, item.path)

        holder.binding.sizeTv.text = SizeFormatter.formatSize(item.size)
        holder.binding.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                 ImagePreviewActivity.start(CleanApp.getInstance(), position, 101)
            }
        })

        holder.binding.checkBox.isSelected = item.isSelected
        // The mask follows the checkbox, so a selected image appears covered.
        holder.binding.mask.visibility = if (holder.binding.checkBox.isSelected)  View.VISIBLE else View.GONE

        holder.binding.checkBox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The flag is flipped on the shared list itself, so the selection getters see the
                // change without a refresh.
                getData()[position].isSelected = getData()[position].isSelected.not()
                holder.binding.checkBox.isSelected = getData()[position].isSelected
                holder.binding.mask.visibility = if (holder.binding.checkBox.isSelected)  View.VISIBLE else View.GONE
                callBack.onSelectedChange()
            }
        })
    }

    // Lays items out in a three-column grid; the last row gets extra bottom space once loading is done.
    private fun relayout(holder: ViewHolder, position: Int) {
        // For example, position 7 falls in row 2, column 1, so it gets a 6dp left margin.
        val row = position / 3
        val column = position % 3

        val dp6 = DimenUtils.dpToPx(6f)

        // The cell height is one third of the screen width after two 6dp gutters are removed.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            (DimenUtils.getScreenWidth() - (2 * dp6)) / 3
        )

        val dp96 = DimenUtils.dpToPx(96f)

        layoutParams.topMargin = dp6

        // With 8 items, (8 - 1) / 3 = 2, so only positions 6 and 7 are in the last row and get the
        // bottom margin.
        if (row == (getData().size - 1) / 3) {
            if (loading) {
                layoutParams.bottomMargin = dp6
            } else {
                layoutParams.bottomMargin = dp96
            }
        }

        layoutParams.rightMargin = 0

        // Only the second and third columns get a gutter, which makes two gutters per row,
        // matching the height calculation.
        if (column == 0) {
            layoutParams.leftMargin = 0
        } else {
            layoutParams.leftMargin = dp6
        }

        holder.itemView.layoutParams = layoutParams
    }

    fun selectAll(selected: Boolean) {
        for (info in getData()) {
            info.isSelected = selected
        }
        // Every item may have changed, so the whole grid is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = View.inflate(CleanApp.getInstance(), R.layout.item_large_image, null)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return getData().size
    }

    fun getSelectCount(): Int {
        return getData().count { it.isSelected }
    }

    fun getSelectList(): MutableList<CleanFileInfo> {
        return getData().filterTo(ArrayList()) { it.isSelected }
    }

    fun getSelectSize(): Long {
        var total = 0L
        getData().forEach {
            if (it.isSelected) {
                total += it.size
            }
        }
        return total
    }

    private fun getData(): MutableList<CleanFileInfo> {
        return JunkResultHolder.largeImages
    }

    fun addOne() {
        notifyDataSetChanged()
    }

    /**
     * The value stays true until finishAdd runs; until then the last row keeps only the 6dp bottom
     * margin.
     */
    private var loading = true
    fun finishAdd() {
        loading = false
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemLargeImageBinding.bind(view)
    }
}
