package com.mobile.cleaner.speed.booster.android.master.widget.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows one photo of the preview pager.
 */
class PhotoView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
