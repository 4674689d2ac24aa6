/*
 * Shows the shared list of large videos in a three-column grid, with a thumbnail, a size label and
 * a selection checkbox in each cell. Items are read straight from JunkResultHolder.largeVideos, so
 * whatever fills that list calls addOne to refresh the grid and finishAdd once it is done.
 * Selection is stored in each CleanFileInfo.selected. The checkbox toggles it and reports through
 * the callback, while selectCount, selectList and selectSize recompute from the list on every
 * read.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.device.DimenUtils
import app.device.ImageLoader
import app.device.SizeFormatter
import app.scan.callback.SelectionListener as ListFileCallBack
import app.scan3.JunkResultHolder
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemLargeVideoBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.ui.duplicate.VideoPlayerActivity

class LargeVideoAdapter(val callBack: ListFileCallBack) :
    RecyclerView.Adapter<LargeVideoAdapter.ViewHolder>() {
    /**
     * Starts true; while it stays true the last row gets only the small bottom margin, and
     * finishAdd clears it.
     */
    private var loading: Boolean = true
    /**
     * Read from JunkResultHolder.largeVideos on every access, so counts and bindings always follow
     * the shared list's current contents.
     */
    private val data: List<CleanFileInfo>
        get() = JunkResultHolder.largeVideos

    // Three-column grid; the last row gets extra bottom space once loading has finished.
    private fun relayout(holder: ViewHolder, position: Int) {
        val row = position / 3
        val col = position % 3
        // Index of the last row: with 7 items, (7 - 1) / 3 = 2, so position 6 is in row 2.
        val maxCount = (data.size - 1) / 3
        val margin: Int = DimenUtils.dpToPx(6f)
        // Width -1 is MATCH_PARENT; the height is a third of the screen width minus two margins,
        // e.g. a 1080px screen with an 18px margin gives (1080 - 36) / 3 = 348.
        val layoutParams = FrameLayout.LayoutParams(
            -1,
            (DimenUtils.getScreenWidth() - margin * 2) / 3
        )
        val bg = DimenUtils.dpToPx(96f)
        layoutParams.topMargin = margin
        if (row == maxCount) {
            if (loading) {
                layoutParams.bottomMargin = margin
            } else {
                layoutParams.bottomMargin = bg
            }
        }

        layoutParams.rightMargin = 0
        // Only columns 1 and 2 get a left margin, so the first column sits flush with the edge.
        if (col != 0) {
            layoutParams.leftMargin = margin
        } else {
            layoutParams.leftMargin = 0
        }

        // New params are built on every bind, so a recycled view never keeps the larger last-row
        // bottom margin.
        holder.itemView.layoutParams = layoutParams
    }

    /**
     * Rebinds every cell rather than inserting one item, which also refreshes the last-row margin.
     */
    fun addOne() {
        this.notifyDataSetChanged()
    }

    fun finishAdd() {
        this.loading = false
        this.notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * Each of these getters walks the whole list on every read, so the cost grows with the number
     * of videos.
     */
    val selectCount: Int
        get() {
            var count = 0
            for (info in data) {
                if (info.selected) {
                    count += 1
                }
            }
            return count
        }

    val selectList: List<CleanFileInfo>
        get() {
            val result = arrayListOf<CleanFileInfo>()
            for (info in data) {
                if (info.selected) {
                    result.add(info)
                }
            }
            return result
        }

    val selectSize: Long
        get() {
            var totalSize: Long = 0
            for (info in data) {
                if (info.selected) {
                    totalSize += info.size
                }
            }
            return totalSize
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        relayout(holder, position)
        val info = data[position]
        ImageLoader.loadImage(
            holder.binding.iconView,
            info.path
        )
        holder.binding.sizeTv.text = SizeFormatter.formatSize(info.size)
        // The position is captured at bind time and passed to the player.
        holder.binding.rootView.setOnClickListener {
            VideoPlayerActivity.start(
                CleanApp.getInstance(),
                0,
                position,
                2001
            )
        }
        holder.binding.checkBox.isSelected = info.selected
        holder.binding.mask.visibility =
            if (holder.binding.checkBox.isSelected()) View.VISIBLE else View.GONE
        // Flips the model flag and updates this cell's checkbox and mask in place without
        // notifying the adapter; the callback lets the host refresh its totals.
        holder.binding.checkBox.setOnClickListener {
            info.selected = !info.selected
            holder.binding.checkBox.isSelected = info.selected
            holder.binding.mask.visibility =
                if (holder.binding.checkBox.isSelected())
                    View.VISIBLE else
                    View.GONE
            callBack.onSelectedChange()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            View.inflate(
                CleanApp.getInstance(),
                R.layout.item_large_video,
                null
            )
        )
    }

    /**
     * Marks every item and rebinds all cells, but does not fire the selection callback.
     */
    fun selectAll(selected: Boolean) {
        for (info in data) {
            info.selected = selected
        }
        this.notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemLargeVideoBinding

        init {
            binding = ItemLargeVideoBinding.bind(view)
        }
    }
}
