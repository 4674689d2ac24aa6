package com.mobile.cleaner.speed.booster.android.master.meta

/** One file of a group of equal files; savedSize carries the media type, as in CleanFileInfo. */
class DuplicateInfo(val path: String, val name: String, val size: Long, val isVideo: Boolean, val savedSize: Int)
