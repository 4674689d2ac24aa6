/*
 * Converts between dp and px using screen width / 360 as the scale, rather than display density,
 * so sizes follow the width of the physical screen. All values come from the system display
 * metrics.
 */
package app.device

import android.content.res.Resources

/**
 * DP转换成PX时,适应不同分辨率的设
 */
object DimenUtils {

    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * 将dp转换为与之相等的px
     *
     * @param dp
     */
    fun dpToPx(dp: Float): Int {
        // On a 1080-px-wide screen the scale is 3, so 10dp gives 30 + 0.5, which truncates to
        // 30px; the +0.5 rounds to the nearest pixel.
        return (dp * (Resources.getSystem().displayMetrics.widthPixels / 360f) + 0.5f).toInt()
    }

    fun dp2px(dp: Float) = dpToPx(dp)

    fun dpToPxScaled(dp: Float): Float {
        // Divides by 3 first: 30 on a 1080-wide screen becomes 10 * 3 + 0.5, which truncates to
        // 30.
        return dpToPx(dp / 3f).toFloat()
    }

    fun dpToPxList(pxes: List<Float>): List<Float> {
        return pxes.map {
            dpToPxScaled(it)
        }.toList()
    }

    /**
     * 将dp转换为与之相等的px
     *
     * @param dp
     */
    fun dpToPxFloat(dp: Float): Float {
        // Unrounded form of dpToPx, for fractional layout values.
        return dp * (Resources.getSystem().displayMetrics.widthPixels / 360f)
    }

    /**
     * 将px转换为dp
     */
    fun pxToDp(px: Int): Float {
        val scale: Float = Resources.getSystem().displayMetrics.widthPixels / 360f
        // Inverse of dpToPxFloat: 30px on a 1080-wide screen gives 10.
        return px / scale
    }

}
