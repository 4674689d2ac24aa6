/*
 * Outer list of the screenshots screen, with one ScreenshotsRowView per entry in
 * JunkResultHolder.categories. Each row view is built in code and receives the shared selection
 * callback. Each row's height is set by hand to fit its image grid. A loading flag, cleared only
 * by finishAdd, decides whether the last row gets extra bottom space. addOne and finishAdd re-bind
 * everything while results arrive.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.scan3.JunkResultHolder
import app.scan.callback.SelectionListener as ListFileCallBack
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import app.device.DimenUtils
import app.device.LogUtils
import com.mobile.cleaner.speed.booster.android.master.widget.ScreenshotsRowView
import kotlin.math.roundToInt

class ScreenshotsImageAdapter(val callBack: ListFileCallBack) :
    RecyclerView.Adapter<ScreenshotsImageAdapter.ViewHolder>() {

    // Height of a row view: three image columns plus a 52dp header
    private fun getRealHeight(position: Int): Int {
        val vertical = DimenUtils.dpToPxFloat(6F)
        val width = (DimenUtils.getScreenWidth() - vertical * 2) / 3
        // Rounds up to whole grid rows. For example, 7 files give (7+2)/3 = 3 rows and 3 files
        // give 1.
        val rows = (JunkResultHolder.categories[position].list.size + 2) / 3
        LogUtils.logDebug("getRealHeight", "ROWS:  $rows")
        // For example, on a 1080px-wide screen at 3x density, 6dp is 18px and each cell is
        // (1080-36)/3 = 348. Three rows then give 348*3 + 18*2 + 156 = 1236px.
        return (width * rows + vertical * (rows - 1) + DimenUtils.dpToPx(52F)).roundToInt()
    }

    private fun relayout(holder: ViewHolder, position: Int) {
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getRealHeight(position))
        val bottomMargin = DimenUtils.dpToPx(96F)
        // The 96dp bottom margin goes only on the final row, and only once loading is false.
        if (position == itemCount - 1 && !loading) {
            lp.setMargins(0, 0, 0, bottomMargin)
        } else {
            lp.setMargins(0, 0, 0, 0)
        }
        holder.itemView.layoutParams = lp
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rowView = ScreenshotsRowView(CleanApp.getInstance())
        rowView.initView()
        rowView.setCallBack(callBack)
        return ViewHolder(rowView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Layout params are set before setData, so the row is sized for the current size of its
        // category.
        relayout(holder, position)
        (holder.itemView as ScreenshotsRowView).setData(position)
    }

    override fun getItemCount(): Int {
        return JunkResultHolder.categories.size
    }

    fun selectAll(isSelected: Boolean) {
        for (itemWrapper in JunkResultHolder.categories) {
            for (fileInfo in itemWrapper.list) {
                // This changes the shared file objects directly, so every row sees the new state
                // when it is re-bound.
                fileInfo.isSelected = isSelected
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Starts true and is set false only by finishAdd. Until then no row gets the bottom margin.
     */
    private var loading = true
    fun addOne() {
        notifyDataSetChanged()
    }

    fun finishAdd() {
        // Clear the flag before refreshing, so the re-bind of the last row applies its bottom
        // margin.
        loading = false
        try {
            notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    class ViewHolder(view: ScreenshotsRowView) : RecyclerView.ViewHolder(view)
}
