package com.mobile.cleaner.speed.booster.android.master.meta

import android.graphics.drawable.Drawable

/** An installed app or an APK file as the app and APK lists show it. */
class CleanAppInfo(val packageName: String, val path: String, val name: String, val icon: Drawable, var size: Long, var isSelected: Boolean)
