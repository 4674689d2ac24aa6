package com.mobile.cleaner.speed.booster.android.master.meta

/** When an app was first seen by a scan of the user's apps; stored as JSON. */
class HistoryOpenAppInfo(val packageName: String, val openTime: Long)
