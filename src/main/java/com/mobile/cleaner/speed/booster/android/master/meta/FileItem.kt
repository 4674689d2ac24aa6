package com.mobile.cleaner.speed.booster.android.master.meta

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A junk entry row under its type's title in the junk list; selected until unticked.
 */
class FileItem(val paths: List<String>, val type: Int, val size: Long) : MultiItemEntity {
    var packageName = ""
    private var selected = true

    override fun getItemType() = 2

    fun isSelected() = selected
    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
