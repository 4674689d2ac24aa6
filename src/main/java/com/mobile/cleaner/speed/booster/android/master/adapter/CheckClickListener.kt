/*
 * Flips one file's selection when its row checkbox is tapped. It then mirrors the new state onto
 * the checkbox and the row root, and notifies the adapter's callback through onSelectedChange.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo

class CheckClickListener(
    private val info: CleanFileInfo,
    private val holder: LargeDocumentAdapter.ViewHolder,
    private val adapter: LargeDocumentAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        info.isSelected = !info.isSelected
        holder.binding.checkBox.isSelected = info.isSelected
        holder.binding.rootView.isSelected = info.isSelected
        adapter.callBack.onSelectedChange()
    }
}
