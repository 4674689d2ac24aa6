package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The switch the permission tips screen shows sliding on.
 */
class SlidingSwtichView(context: Context, attrs: AttributeSet) : SwitchView(context, attrs)
