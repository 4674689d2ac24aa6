/*
 * Toggles one app row's selection when its checkbox is tapped, mirrors the new state onto the
 * checkbox and row views, then notifies the adapter's callback.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import com.mobile.cleaner.speed.booster.android.master.meta.CleanAppInfo

class SelectClickListener(private val info: CleanAppInfo, private val holder: UnusedAppsAdapter.ViewHolder, private val adapter: UnusedAppsAdapter) : View.OnClickListener {
    override fun onClick(view: View?) {
        info.isSelected = !info.isSelected
        holder.binding.checkBox.isSelected = info.isSelected
        holder.binding.rootView.isSelected = info.isSelected
        // Runs after both views are updated, so listeners that re-read the adapter's selection
        // totals see the new state.
        adapter.callBack.onSelectedChange()
    }
}
