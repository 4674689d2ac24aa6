package com.mobile.cleaner.speed.booster.android.master.inter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The layout manager of the app's lists. */
class MyLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
}
