package com.mobile.cleaner.speed.booster.android.master.meta

/** A notification the listener caught and the notification cleaner lists; stored as JSON. */
class NotificationInfo(val id: Int, val packageName: String, val title: String, val content: String) {
    var isSelected = true
    val pkgName get() = packageName
}
