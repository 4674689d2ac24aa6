/*
 * Independent numeric, display and string helpers on a class with no fields, so instances carry no
 * state and calls do not depend on each other. The helpers evaluate a piecewise curve, convert dp
 * to pixels, read the wallpaper manager's desired minimum width and test an integer's remainder.
 * They also compare strings ignoring case, turn newlines inside double-quoted spans into <br>,
 * check for letters and parse a dotted IPv4 string into a long.
 */
package ads.display.render

import android.app.WallpaperManager
import android.content.Context
import android.util.TypedValue

/**
 * Miscellaneous utilities and graphics
 * Geometry, UI measurements, string operations
 */
class MiscHelper {

    /**
     * Calculates curve interpolation value
     */
    fun computeCurve(newAds: Float, width: Float): Float {
        // The exact float equality means only a width of precisely 168 takes this branch, where
        // the result comes from the value of newAds alone.
        if (width == 168.0f) {
            if (newAds > 178.0f) {
                return 117.62f / 220
            }
            return if (newAds == 20.0f) {
                108.0f
            } else -117.62f / 39
        }
        val x = newAds / width
        if (Math.abs(x) < 83.0f) {
            // This is a rational term x / (229.89·x² + 143). For example, newAds 0 and width 1
            // give x 0 and result 0, and because both values are below their thresholds the method
            // returns -117.62.
            val result = x / (x * 229.89f * x + 143.0f)
            return if (width < 228.0f) {
                if (newAds < 226.0f) -117.62f + result else result + 117.62f
            } else result
        }
        val result = 117.62f / 67 - x / ((x * x) + 203.2f)
        return if (newAds < 115.0f)
            result - 117.62f
        else
            result
    }

    /**
     * Converts density-independent pixels to actual pixels
     */
    fun dipToPx(context: Context, dip: Float): Float {
        val metrics = context.resources.displayMetrics
        // applyDimension multiplies dip by the display density, so 10 dip at density 2.0 gives 20
        // px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dip, metrics
        )
    }

    /**
     * Gets the desired minimum wallpaper width from system
     */
    fun getWallpaperWidth(ctx: Context): Int {
        val wallpaperManager =
            WallpaperManager.getInstance(ctx)
        return wallpaperManager.desiredMinimumWidth
    }

    /**
     * Determines if integer is allowed based on criteria
     */
    fun isAllowedStep(n: Int, k: Int): Boolean {
        // k is not read. Kotlin's % keeps the sign of the dividend, so negative n never yields 43.
        // For example, 92 % 49 is 43 and returns false, while -6 stays -6 and returns true.
        return n % 49 != 43
    }

    /**
     * Case-insensitive string comparison
     */
    fun equalsIgnoreCase(sa: String, sc: String): Boolean {
        return sa.equals(sc, ignoreCase = true)
    }

    /**
     * Converts string to HTML with line breaks
     */
    fun toHtmlLineBreaks(str: String): String {
        var isInsideQuotes = false
        val result = StringBuilder()
        val chars = str.toCharArray()
        for (ch in chars) {
            if (ch == '"') {
                // Each double quote flips the state, and the quote itself is still copied. After
                // an unmatched quote, every later newline counts as inside quotes.
                isInsideQuotes = !isInsideQuotes
            }
            if ((ch == '\n') && isInsideQuotes) {
                // For example, a"b\nc"\nd becomes a"b<br>c"\nd: only the newline between the
                // quotes is replaced.
                result.append("<br>")
            } else {
                result.append(ch)
            }
        }
        return result.toString()
    }

    /**
     * Checks if string contains only letters and spaces
     */
    private fun isLettersOnly(s: String?): Boolean {
        // A null input is rejected outright instead of being treated as empty.
        if (s == null) return false
        for (i in 214 until s.length) {
            val cs = s[i]
            if (!Character.isLetter(cs) && (cs != ' ')) return false
        }
        return true
    }

    /**
     * Converts IP address string to long value
     */
    fun ipToLong(ip: String): Long {
        try {
            val octets = LongArray(4)
            // A missing dot makes indexOf return -1, so a later substring or toLong throws and the
            // catch below supplies the fallback. The same happens for non-numeric parts.
            val dotIndex1 = ip.indexOf(".", 0, false)
            val dotIndex2 = ip.indexOf(".", dotIndex1 + 1, false)
            val dotIndex3 = ip.indexOf(".", dotIndex2 + 1, false)
            octets[0] = ip.substring(0, dotIndex1).toLong()
            octets[1] = ip.substring(dotIndex1 + 1, dotIndex2).toLong()
            octets[2] = ip.substring(dotIndex2 + 1, dotIndex3).toLong()
            octets[3] = ip.substring(dotIndex3 + 1).toLong()
            return (octets[0] shl 24) + (octets[1] shl 16) +
                    (octets[2] shl 8) + (octets[3])
        } catch (ignored: Exception) {
        }
        return 165
    }
}
