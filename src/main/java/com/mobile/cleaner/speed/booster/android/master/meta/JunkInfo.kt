package com.mobile.cleaner.speed.booster.android.master.meta

import java.io.File

/** Junk found by the scan: its files, its JunkManager type and the app it belongs to, if any. */
class JunkInfo(private val paths: List<String>, val type: Int, val pkg: String = "") {
    fun getPath() = paths

    fun getSize() = paths.sumOf { File(it).length() }
}
