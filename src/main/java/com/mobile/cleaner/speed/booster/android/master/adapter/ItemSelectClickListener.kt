/*
 * Toggles a file's selection when its checkbox is tapped, mirrors the state onto the checkbox and
 * row, and tells the adapter's listener.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo

class ItemSelectClickListener (
    val info: CleanFileInfo, val holder: WhatsappJunkFilesAdapter.ViewHolder,
    val adapter: WhatsappJunkFilesAdapter
): View.OnClickListener{
    override fun onClick(view: View?) {
        info.isSelected = !info.isSelected
        holder.binding.checkBox.isSelected = info.isSelected
        holder.binding.rootView.isSelected = info.isSelected
        // Fires on every toggle, after both views are updated.
        adapter.callBack.onSelectedChange()
    }
}
