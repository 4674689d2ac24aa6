/*
 * Lists APK entries from AppManager, using the constructor flag to pick installed or uninstalled
 * files, and tracks which ones the user has selected. Selection is kept on each CleanAppInfo's
 * isSelected field, so the checkbox handler, selectAll and the three getSelect methods all read
 * and write the same objects. The caller refreshes the list with addOne while items arrive and
 * calls finishAdd once to end the loading state. Each checkbox tap reports to the callback so the
 * caller can query counts or sizes again.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.device.DimenUtils
import app.device.ImageLoader
import app.device.SizeFormatter
import app.scan3.AppManager
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemAppsBinding
import app.scan.callback.SelectionListener as ListFileCallBack
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanAppInfo

class ApkFileAdapter(val callBack: ListFileCallBack, val installed: Boolean) :
    RecyclerView.Adapter<ApkFileAdapter.ViewHolder>() {
    /**
     * Read again from AppManager on every access, so item count, binding and selection totals
     * follow whatever list it returns at that moment.
     */
    private val data: List<CleanAppInfo>
        get() = if (installed) {
            AppManager.getInstalledApkFiles()
        } else {
            AppManager.getUninstalledApkFiles()
        }

    private var loading: Boolean = true

    // The last item gets extra bottom spacing once loading has finished.
    private fun relayout(holder: ViewHolder, position: Int) {
        // Built anew on each bind with a fixed 56dp height, because the view is inflated without a
        // parent and so has no layout params of its own.
        val params =
            FrameLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(56F))
        val bottomMargin = DimenUtils.dpToPx(96F)
        if (position == itemCount - 1 && !loading) {
            params.setMargins(0, 0, 0, bottomMargin)
        } else {
            // Resetting to zero matters because a recycled holder may earlier have been bound as
            // the last row.
            params.setMargins(0, 0, 0, 0)
        }
        holder.itemView.layoutParams = params
    }

    fun addOne() {
        // Rebinds every row; no per-item insert notification is sent.
        notifyDataSetChanged()
    }

    fun finishAdd() {
        loading = false
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemAppsBinding = ItemAppsBinding.bind(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        relayout(holder, position)

        val info = data[position]
        ImageLoader.loadImageDrawable(holder.binding.iconView, info.icon)
        holder.binding.nameTv.text = info.name
        holder.binding.sizeTv.text = SizeFormatter.formatSize(info.size)

        holder.binding.checkBox.isSelected = info.isSelected
        holder.binding.rootView.isSelected = info.isSelected

        // Flips the shared flag and updates both views directly without notifying the adapter,
        // then lets the callback recompute totals.
        holder.binding.checkBox.setOnClickListener {
            info.isSelected = !info.isSelected
            holder.binding.checkBox.isSelected = info.isSelected
            holder.binding.rootView.isSelected = info.isSelected
            callBack.onSelectedChange()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the application instance and no parent; row size is applied later in
        // relayout.
        val view = View.inflate(CleanApp.getInstance(), R.layout.item_apps, null)
        return ViewHolder(view)
    }

    fun selectAll(selected: Boolean) {
        for (info in data) {
            info.isSelected = selected
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getSelectCount(): Int {
        var result = 0
        for (info in data) {
            if (info.isSelected) {
                result++
            }
        }
        return result
    }

    fun getSelectList(): List<CleanAppInfo> {
        val result = arrayListOf<CleanAppInfo>()
        for (info in data) {
            if (info.isSelected) {
                result.add(info)
            }
        }
        return result
    }

    /**
     * Adds up sizes of selected entries only; for example, selected items of 10 and 20 bytes plus
     * an unselected one of 5 give 30.
     */
    fun getSelectSize(): Long {
        var result = 0L
        for (info in data) {
            if (info.isSelected) {
                result += info.size
            }
        }
        return result
    }
}
