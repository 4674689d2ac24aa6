package com.mobile.cleaner.speed.booster.android.master.meta

import java.io.File

/** An image from the media store with the day it was added ("yyyy/MM/dd"). */
class ImageInfo(val path: String, var isSelected: Boolean, val date: String) {
    val size = File(path).length()
}
