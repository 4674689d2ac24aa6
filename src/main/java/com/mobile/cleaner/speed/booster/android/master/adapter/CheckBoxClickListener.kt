package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo

class CheckBoxClickListener(
    private val list: MutableList<out CleanFileInfo>,
    private val position: Int,
    private val holder: ScreenshotsRowAdapter.ViewHolder,
    private val adapter: ScreenshotsRowAdapter
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Toggles the shared CleanFileInfo so the state survives rebinding. Only this check box is
        // refreshed, not the adapter.
        list[position].isSelected = !list[position].isSelected
        holder.binding.checkBox.isSelected = list[position].isSelected
        adapter.callBack.onSelectedChange()
    }
}
