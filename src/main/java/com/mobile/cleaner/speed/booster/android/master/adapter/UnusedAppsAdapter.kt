/*
 * Shows the unused-app list that AppManager supplies as selectable rows and reports selection
 * changes through the supplied callback. Rows are re-read from AppManager on every access rather
 * than copied. A loading flag controls the layout: while the scan runs, addOne redraws the list,
 * and once finishAdd is called the last row gets extra bottom space. Selection state lives on each
 * CleanAppInfo, so the select getters and selectAll scan the current list.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemAppsBinding
import app.scan.callback.SelectionListener as ListFileCallBack
import app.scan3.AppManager
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanAppInfo
import app.device.DimenUtils
import app.device.ImageLoader
import app.device.SizeFormatter

class UnusedAppsAdapter(val callBack: ListFileCallBack) : RecyclerView.Adapter<UnusedAppsAdapter.ViewHolder>() {

    /**
     * The getter calls AppManager each time, so item count, binding and selection totals all
     * follow whatever list it returns at that moment.
     */
    private val data: List<CleanAppInfo>
        get() = AppManager.getUnusedApps()

    private var loading = true

    /**
     * Margins are set in both branches because recycled holders may still carry the 96dp margin
     * from an earlier last row.
     */
    private fun relayout(holder: ViewHolder, position: Int) {
        val layoutParams = FrameLayout.LayoutParams(-1, DimenUtils.dpToPx(56F))
        val padding = DimenUtils.dpToPx(96F)
        // Extra bottom space under the last item once loading has finished
        if (position == itemCount - 1 && !loading) {
            layoutParams.setMargins(0, 0, 0, padding)
        } else {
            layoutParams.setMargins(0, 0, 0, 0)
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

    override fun getItemCount(): Int = data.size

    fun getSelectCount(): Int {
        var i = 0
        data.forEach {
            if (it.isSelected) {
                i++
            }
        }
        return i
    }

    fun getSelectList(): List<CleanAppInfo> {
        val targetList = ArrayList<CleanAppInfo>()
        data.forEach {
            if (it.isSelected) {
                targetList.add(it)
            }
        }
        return targetList
    }

    /**
     * Sums sizes of selected items only, so two selected apps of 1000 and 500 bytes give 1500.
     */
    fun getSelectSize(): Long {
        var c = 0L
        data.forEach {
            if (it.isSelected) {
                c += it.size
            }
        }
        return c
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        relayout(holder, position)
        val item = data[position]
        ImageLoader.loadImageDrawable(holder.binding.iconView, item.icon)
        holder.binding.nameTv.text = item.name
        holder.binding.sizeTv.text = SizeFormatter.formatSize(item.size)
        holder.binding.checkBox.isSelected = item.isSelected
        holder.binding.rootView.isSelected = item.isSelected
        // A new listener is attached on every bind, so a recycled holder toggles its current item,
        // not the one it showed before.
        holder.binding.checkBox.setOnClickListener(SelectClickListener(item, holder, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without a parent, so the row gets its size only from relayout.
        val root = View.inflate(CleanApp.getInstance(), R.layout.item_apps, null)
        return ViewHolder(root)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemAppsBinding.bind(view)
    }

    /**
     * Redraws all rows but does not call the callback's onSelectedChange.
     */
    fun selectAll(selected: Boolean) {
        data.forEach {
            it.isSelected = selected
        }
        notifyDataSetChanged()
    }
}
