package com.mobile.cleaner.speed.booster.android.master.meta

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A junk type's title row, expandable to its FileItem rows. Ticking it ticks all of them;
 * updateChecked() takes the tick back from them after one of them changed.
 */
class FileTitleItem(private val name: String) : AbstractExpandableItem<FileItem>(), MultiItemEntity {
    private var checked = true

    override fun getItemType() = 1

    fun getName() = name
    fun getSubItemCount() = subItems.size
    fun getSelectedItems() = subItems.filter { it.isSelected() }
    fun getSelectedSize() = getSelectedItems().sumOf { it.size }
    fun isChecked() = checked
    fun setChecked(checked: Boolean) {
        this.checked = checked
        subItems.forEach { it.setSelected(checked) }
    }

    fun updateChecked() {
        checked = subItems.any { it.isSelected() }
    }
}
