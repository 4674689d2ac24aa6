/*
 * Builds display labels from the system display metrics: density in dpi, pixel resolution, and the
 * physical diagonal rounded to one decimal inch.
 */
package app.device

import android.content.res.Resources
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.sqrt

object DisplayInfo {

    fun getDensityLabel(): String {
        val densityDpi = Resources.getSystem().displayMetrics.densityDpi
        return "$densityDpi dpi"
    }

    fun getResolutionLabel(): String {
        val screenWidth = DimenUtils.getScreenWidth()
        val screenHeight = DimenUtils.getScreenHeight()
        return "$screenWidth x $screenHeight"
    }

    fun getScreenSizeInches(): String {
        val dm = Resources.getSystem().displayMetrics
        // Pixels divided by dots per inch gives each side in inches. For example, 1080/400 = 2.7
        // and 2340/400 = 5.85 give a root of about 6.44, shown as "6.4 inch".
        val x = Math.pow((dm.widthPixels / dm.xdpi).toDouble(), 2.0)
        val y = Math.pow((dm.heightPixels / dm.ydpi).toDouble(), 2.0)
        val screenInches =  BigDecimal(sqrt(x + y)).setScale(1, RoundingMode.HALF_UP).toString()
        return "$screenInches inch"
    }
}
