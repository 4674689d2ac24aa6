package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the audio and video players.
 */
class NoCacheViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    interface OnPageChangeListener : ViewPager.OnPageChangeListener
}
