package com.mobile.cleaner.speed.booster.android.master.meta

/**
 * A found file as the tool screens list it. The scanners fill type with the media type
 * (2 audio, 3 video) and selected with the selection flag; the other members are the names the
 * screens and adapters read the same values by.
 */
class CleanFileInfo(val path: String, val name: String, val size: Long, type: Int, selected: Boolean) {
    val type = type
    var isSelected = selected
    var selected: Boolean
        @JvmName("selected") get() = isSelected
        @JvmName("select") set(value) { isSelected = value }
    val fileSize get() = size

    @JvmName("selectedFlag") fun isSelected() = isSelected
    @JvmName("selectFlag") fun setSelected(selected: Boolean) { isSelected = selected }
    fun isChecked() = isSelected
    fun setChecked(checked: Boolean) { isSelected = checked }
    @JvmName("pathOf") fun getPath() = path
    fun getFileName() = name
    @JvmName("sizeOf") fun getSize() = size
    @JvmName("fileSizeOf") fun getFileSize() = size
    fun fileSize() = size
    fun getMediaType() = type
}
