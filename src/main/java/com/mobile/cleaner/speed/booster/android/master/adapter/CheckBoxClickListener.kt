/*
 * Wraps a per-item selection toggle in a View.OnClickListener. Each secondary constructor builds a
 * closure that flips the item's isSelected, mirrors it onto the check box view, and then calls the
 * owning adapter's callBack.onSelectedChange. The private primary constructor stores that closure,
 * and onClick runs it.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo

/**
 * Toggles one file's selection from its check box: a screenshot cell, or a WhatsApp audio row,
 * whose row is marked too.
 */
class CheckBoxClickListener private constructor(private val toggle: () -> Unit) : View.OnClickListener {

    constructor(
        list: MutableList<out CleanFileInfo>,
        position: Int,
        holder: ScreenshotsRowAdapter.ViewHolder,
        adapter: ScreenshotsRowAdapter
    ) : this({
        // The position is captured when the row is bound, so the click reads the item at that
        // bind-time index.
        list[position].isSelected = !list[position].isSelected
        holder.binding.checkBox.isSelected = list[position].isSelected
        adapter.callBack.onSelectedChange()
    })

    constructor(
        info: CleanFileInfo,
        holder: WhatsappAudiosAdapter.ViewHolder,
        adapter: WhatsappAudiosAdapter
    ) : this({
        info.isSelected = !info.isSelected
        holder.binding.checkBox.isSelected = info.isSelected
        // Audio rows also mark the whole row selected, so the row highlight follows the check box.
        holder.binding.rootView.isSelected = info.isSelected
        adapter.callBack.onSelectedChange()
    })

    override fun onClick(v: View?) = toggle()
}
