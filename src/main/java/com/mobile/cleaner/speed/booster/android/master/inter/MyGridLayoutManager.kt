package com.mobile.cleaner.speed.booster.android.master.inter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The layout manager of the app's image grids. */
class MyGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)
