package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.scan3.FontCache

/**
 * A TextView in the Regular.ttf face from assets.
 */
class RegularTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        typeface = FontCache.getRegularTypeface(context)
    }
}
