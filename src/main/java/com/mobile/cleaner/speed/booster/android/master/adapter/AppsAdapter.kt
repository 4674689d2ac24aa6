/*
 * Lists the apps returned by AppManager.getAppList() with a checkbox per row and lets the user
 * select them. The adapter keeps no copy, so every count, bind and selection query reads that
 * shared list again. Callers call addOne as entries arrive and finishAdd once loading is done.
 * Each checkbox tap flips that entry's isSelected and then calls the SelectionListener.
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
import app.scan3.AppManager
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemAppsBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanAppInfo

class AppsAdapter(val callBack: SelectionListener) : RecyclerView.Adapter<AppsAdapter.ViewHolder>() {

    /**
     * Starts true, so the last row gets no extra bottom margin until finishAdd clears it.
     */
    private var loading = true

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemAppsBinding = ItemAppsBinding.bind(view)
    }

    /**
     * Read on every call, so item counts and positions always follow the list as it is now.
     */
    private fun getData(): List<CleanAppInfo> = AppManager.getAppList()

    // The last item gets extra bottom spacing once loading has finished.
    private fun relayout(holder: ViewHolder, position: Int) {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimenUtils.dpToPx(56f)
        )
        val bottom = DimenUtils.dpToPx(96f)
        if (position == itemCount - 1 && !loading) {
            params.setMargins(0, 0, 0, bottom)
        } else {
            // Holders are recycled, so a view that was once the last row must have its 96dp margin
            // reset when it is bound elsewhere.
            params.setMargins(0, 0, 0, 0)
        }
        holder.itemView.layoutParams = params
    }

    fun addOne() {
        notifyDataSetChanged()
    }

    fun finishAdd() {
        loading = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = getData().size

    fun getSelectCount(): Int = getData().count { it.isSelected }

    fun getSelectList(): List<CleanAppInfo> = getData().filter { it.isSelected }

    /**
     * For example, two selected entries with sizes 10 and 30 give 40.
     */
    fun getSelectSize(): Long = getData().filter { it.isSelected }.sumOf { it.size }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        relayout(holder, position)
        val data = getData()[position]
        ImageLoader.loadImageDrawable(holder.binding.iconView, data.icon)
        holder.binding.nameTv.text = data.name
        holder.binding.sizeTv.text = SizeFormatter.formatSize(data.size)
        holder.binding.checkBox.isSelected = data.isSelected
        holder.binding.rootView.isSelected = data.isSelected
        // The listener keeps this row's entry, flips its flag, updates both views, then tells the
        // callback.
        holder.binding.checkBox.setOnClickListener {
            data.isSelected = !data.isSelected
            holder.binding.checkBox.isSelected = data.isSelected
            holder.binding.rootView.isSelected = data.isSelected
            callBack.onSelectedChange()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            View.inflate(CleanApp.getInstance(), R.layout.item_apps, null)
        return ViewHolder(view)
    }

    fun selectAll(selected: Boolean) {
        getData().forEach {
            it.isSelected = selected
        }
        notifyDataSetChanged()
    }
}
