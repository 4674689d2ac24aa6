package app.ad.state

import android.app.KeyguardManager
import android.content.Context
import android.util.TypedValue
import ads.display.ConvertUtils
import ads.display.render.StringUtils

object DeviceUtils {

    fun hasTelephony(context: Context): Boolean = ConvertUtils.hasTelephony(context)

    fun padLeft(input: String, targetLength: Int, padString: String): String =
        StringUtils.padLeft(input, targetLength, padString)

    /**
     * Four dot-separated numbers from 0 to 255: "10.0.0.1" is valid, "256.1.1.1" and "1.2.3" are not.
     */
    fun isValidIpv4(address: String): Boolean {
        val parts = address.split(".")
        return parts.size == 4 && parts.all { it.toIntOrNull() in 0..255 }
    }

    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    fun isKeyguardLocked(context: Context): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
}
