package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo

class CheckBoxClickListener(
    private val info: CleanFileInfo,
    private val holder: WhatsappAudiosAdapter.ViewHolder,
    private val adapter: WhatsappAudiosAdapter
) : View.OnClickListener {

    /**
     * Updates the views in place rather than rebinding, then tells the owner so selection totals
     * can be re-read.
     */
    override fun onClick(v: View?) {
        info.isSelected = !info.isSelected
        holder.binding.checkBox.isSelected = info.isSelected
        holder.binding.rootView.isSelected = info.isSelected
        adapter.callBack.onSelectedChange()
    }
}
