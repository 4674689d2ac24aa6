/*
 * Shows the groups of matching files from JunkResultHolder in a RecyclerView, with one
 * DuplicateRowView per group, and type decides which group list is used. The adapter keeps no copy
 * of the groups, because each read of data goes back to the holder. When the shared list grows,
 * addOne redraws the rows. finishAdd ends the loading phase and redraws, after which the last row
 * gets its bottom margin.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.device.DimenUtils
import app.scan3.JunkResultHolder
import app.scan.callback.SelectionListener as ListFileCallBack
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.widget.DuplicateRowView

class DuplicationAdapter(val type: Int, val callBack: ListFileCallBack) :
    RecyclerView.Adapter<DuplicationAdapter.ViewHolder>() {

    class ViewHolder(view: DuplicateRowView) : RecyclerView.ViewHolder(view) {}

    private var loading = true

    // Types 2 and 3 show the similar groups, every other type the duplicate groups
    private val data: MutableList<MutableList<CleanFileInfo>>
        get() {
            return if (type == 2 || type == 3) {
                JunkResultHolder.duplicateMediaGroups
            } else {
                JunkResultHolder.duplicateGroups
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Rows are built with the application context, not the parent's context. The callback and
        // type are set once when the row is created, and the callback is set again on every bind.
        return ViewHolder(DuplicateRowView(CleanApp.getInstance()).apply {
            setCallBack(this@DuplicationAdapter.callBack)
            initWithType(this@DuplicationAdapter.type)
        })
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // relayout runs before setData, so the margins are in place before the content changes.
        // Only the position is passed to the row, not the group itself.
        relayout(holder, position)
        (holder.itemView as DuplicateRowView).apply {
            setData(position)
            setCallBack(this@DuplicationAdapter.callBack)
        }
    }

    /**
     * Gives every file in every group the same checked state, then redraws all rows.
     */
    fun selectAll(checked: Boolean) {
        data.forEach {
            it.forEach { info ->
                info.setChecked(checked)
            }
        }
        notifyDataSetChanged()
    }

    // The last row gets extra bottom space once loading has finished
    private fun relayout(holder: ViewHolder, position: Int) {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val bottom96dp: Int = DimenUtils.dpToPx(96f)

        // Example: with 5 groups after finishAdd, position 4 gets a 96dp bottom margin. While
        // loading it gets none, since more groups may still follow.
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
        loading = false
        notifyDataSetChanged()
    }
}
