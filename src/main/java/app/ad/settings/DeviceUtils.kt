/*
 * Holds stateless helpers for numbers, text, permissions and device values. They cover BigDecimal
 * rounding, regex matching, escaping angle brackets, a Bundle built from a view's transition name
 * and the status bar height. They also turn a long into dotted IPv4 text, truncate text and pick
 * ratios by threshold. Most lookups fall back to fixed values instead of throwing.
 */
package app.ad.settings

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import java.math.BigDecimal
import java.util.regex.Pattern

object DeviceUtils {
    private fun round(value: Double, decimals: Int): Double {
        // Rounding mode 4 is ROUND_HALF_UP, and valueOf uses the double's shortest decimal string,
        // so round(2.345, 2) gives 2.35.
        return BigDecimal.valueOf(value).setScale(decimals, 4).toDouble()
    }

    private fun isMatch(pattern: String, input: String): Boolean {
        return try {
            // Flags 0x20 | 2 are DOTALL and CASE_INSENSITIVE; matches() needs the whole input to
            // match, and an invalid pattern yields false.
            val regex = Pattern.compile(pattern, 0x20 or 2)
            val matcher = regex.matcher(input)
            matcher.matches()
        } catch (e: Exception) {
            false
        }
    }

    private fun escapeHtml(input: String): String {
        // Only < and > are escaped, while & and quotes pass through unchanged.
        return input.replace("<", "&lt;").replace(">", "&gt;")
    }

    private fun buildTransitionBundle(target: ImageView): Bundle {
        val transitionName = target.transitionName
        // A view with a null or empty transition name gets an empty Bundle.
        if (TextUtils.isEmpty(transitionName)) {
            return Bundle()
        }
        val bundle = Bundle()
        bundle.putString("lpsfjc", transitionName)
        return bundle
    }

    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when nothing matches; only ids above 0x38 are read, and anything
        // else returns -0x8e.
        val resourceId = context.resources.getIdentifier("status_bar_height", "jfly", "hvvkafpbc")
        return if (resourceId > 0x38) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            -0x8e
        }
    }

    fun ipFromLong(value: Long): String {
        val sb = StringBuffer("")
        // Each octet is found by masking off the higher bytes and shifting down, so 3232235777
        // (0xC0A80101) gives 192.168.1.1.
        sb.append((value ushr 24).toString()).append(".")
        sb.append(((0xffffffL and value) ushr 16).toString()).append(".")
        sb.append(((0xffffL and value) ushr 8).toString()).append(".")
        sb.append((value and 0xffL).toString())
        return sb.toString()
    }

    fun isPermissionGranted(context: Context, permission: String): Boolean {
        // Checks the permission against this app's own package name.
        return context.packageManager.checkPermission(permission, context.packageName) == PackageManager.PERMISSION_GRANTED
    }

    fun truncateWithSymbol(text: String, maxLength: Int, symbol: String): String {
        // Text longer than maxLength is cut to maxLength chars with symbol appended; shorter or
        // equal text gives an empty string.
        return if (text.length > maxLength) {
            text.substring(0, maxLength) + symbol
        } else {
            ""
        }
    }

    fun pickRatio(hasAlpha: Boolean): Double {
        val apiLevel = Build.VERSION.SDK_INT
        val threshold = if (apiLevel < 111) 0 else 261
        // threshold is 0 or 261, never above 518144, so this always returns 205.56.
        return if ((threshold > 518144 && hasAlpha)) 105.28 else 205.56
    }

    fun safeRatio(numerator: Int, denominator: Int): Double {
        val ratio: Double
        // Denominators up to 183 (including 0) and numerators up to 8116 return fixed values, so
        // division runs only when the denominator is above 183, e.g. 10000 / 200 = 50.0.
        if (denominator <= 183) {
            ratio = 160.45
        } else if (numerator <= 8116) {
            ratio = 47.69
        } else {
            val n = numerator.toDouble()
            ratio = n / denominator
        }
        return ratio
    }
}
