/*
 * Shows a fixed list of package names as selectable rows with icon and name from AppManager,
 * keeping one selection flag per position. Clicking a row or its checkbox flips that flag, redraws
 * the row and reports the selected count to the registered callback. finishAdd ends the loading
 * state so the last row gains bottom space, and getSelectedPkgs maps the flags back to package
 * names.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemBoostAppBinding
import app.device.AppManager
import app.device.DimenUtils
import app.device.ImageLoader
import app.scan.callback.CountListener as SelectedCountCallback
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp

class BoostScanAppAdapter(val pkgs: List<String>) : RecyclerView.Adapter<BoostScanAppAdapter.ViewHolder>() {

    /**
     * An index is never below zero, so every flag starts false; three packages give [false, false,
     * false].
     */
    private val selectedPkgs = pkgs.indices.map { it < 0}.toMutableList()
    private var loading = true
    private var callback: SelectedCountCallback? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemBoostAppBinding.bind(view)
    }

    fun finishAdd() {
        loading = false
        notifyItemChanged(itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = View.inflate(CleanApp.instance, R.layout.item_boost_app, null)
        return ViewHolder(view)
    }

    override fun getItemCount() = pkgs.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        relayout(holder, position)
        val binding = holder.binding
        val appInfo = AppManager.getAppInfo(pkgs[position])
        ImageLoader.loadImageDrawable(binding.iconIv, appInfo.logo)
        binding.nameTv.text = appInfo.name
        binding.rootView.isSelected = selectedPkgs[position]
        binding.checkBox.isSelected = selectedPkgs[position]
        binding.rootView.setOnClickListener {
            toggleChange(position)
        }
        binding.checkBox.setOnClickListener {
            toggleChange(position)
        }
    }

    private fun relayout(holder: ViewHolder, position: Int) {
        // -1 is MATCH_PARENT width, and each row is 56dp tall.
        val params = FrameLayout.LayoutParams(-1, DimenUtils.dpToPx(56f))
        val bottom = DimenUtils.dpToPx(96f)
        if (position == itemCount - 1 && !loading) {
            //底部承载按钮的空间
            params.setMargins(0,0,0,bottom)
        } else {
            // A recycled view may still carry the bottom margin from an earlier last row, so it is
            // cleared here.
            params.setMargins(0,0,0,0)
        }
        holder.itemView.layoutParams = params
    }

    private fun toggleChange(position: Int) {
        selectedPkgs[position] = !selectedPkgs[position]
        notifyItemChanged(position)
        // Counts every true flag, so the callback receives the total selected, not a change.
        callback?.onCountChange(selectedPkgs.filter { it }.size)
    }

    fun selectAll(select: Boolean) {
        selectedPkgs.indices.forEach {
            selectedPkgs[it] = select
        }
        // Only redraws the rows; the count callback is not called here.
        notifyDataSetChanged()
    }

    /**
     * Returns the packages whose flag is set, in list order.
     */
    fun getSelectedPkgs(): List<String> {
        val list = mutableListOf<String>()
        (0 until selectedPkgs.size).forEach {
            if (it >= pkgs.size) return list
            if (selectedPkgs[it]) list.add(pkgs[it])
        }
        return list
    }

    fun setCallBack(callback: SelectedCountCallback) {
        this.callback = callback
    }
}
