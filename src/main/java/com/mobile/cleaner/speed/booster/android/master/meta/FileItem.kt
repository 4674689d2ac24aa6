package com.mobile.cleaner.speed.booster.android.master.meta

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A junk entry row under its type's title in the junk list; selected until unticked. The short
 * names are the ones CleanListAdapter reads the same values by.
 */
class FileItem(val paths: List<String>, val type: Int, val size: Long) : MultiItemEntity {
    var packageName = ""
    private var selected = true

    override fun getItemType() = 2

    fun b() = type
    fun c() = paths
    fun d() = packageName
    fun e() = size
    fun f() = selected
    fun g(selected: Boolean) {
        this.selected = selected
    }
}
