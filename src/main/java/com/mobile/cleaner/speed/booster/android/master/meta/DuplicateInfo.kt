package com.mobile.cleaner.speed.booster.android.master.meta

/** One file of a group of equal files; type carries the media type, as in CleanFileInfo. */
class DuplicateInfo(val path: String, val name: String, val size: Long, val isSelected: Boolean, val type: Int)
