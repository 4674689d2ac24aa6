package com.mobile.cleaner.speed.booster.android.master.meta

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A junk type's title row, expandable to its FileItem rows. Ticking it ticks all of them; o()
 * takes the tick back from them after one of them changed.
 */
class FileTitleItem(private val name: String) : AbstractExpandableItem<FileItem>(), MultiItemEntity {
    private var checked = true

    override fun getItemType() = 1

    fun q() = name
    fun m() = subItems.size
    fun p() = subItems.filter { it.isSelected() }
    fun n() = p().sumOf { it.size }
    fun r() = checked
    fun s(checked: Boolean) {
        this.checked = checked
        subItems.forEach { it.setSelected(checked) }
    }

    fun o() {
        checked = subItems.any { it.isSelected() }
    }
}
