package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.scan3.FontCache

/**
 * A TextView in the SemiBold.ttf face from assets.
 */
class BoldTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        typeface = FontCache.getSemiBoldTypeface(context)
    }
}
