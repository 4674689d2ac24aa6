package com.mobile.cleaner.speed.booster.android.master.widget.ripple

import android.content.Context
import android.util.AttributeSet
import com.balysv.materialripple.MaterialRippleLayout

/**
 * Draws a ripple over its one child on touch, and then clicks that child.
 */
class RippleViewGroup(context: Context, attrs: AttributeSet?) : MaterialRippleLayout(context, attrs) {

    /**
     * alpha is a share of full opacity, from 0 to 1.
     */
    fun setDefaultRippleAlpha(alpha: Float) = setDefaultRippleAlpha((alpha * 255).toInt())
}
