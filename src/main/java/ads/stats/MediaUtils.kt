/*
 * Groups media and text helpers: mapping an image file's EXIF orientation to a fixed code,
 * formatting a size through a chain of divisions and thresholds, checking that a string is
 * alphanumeric, joining a Bundle's string values and URL-decoding. The methods keep no shared
 * state and are independent of each other. Failures from ExifInterface, the regex or URLDecoder
 * are caught and turned into a fixed return value.
 */
package ads.stats

import android.media.ExifInterface
import android.os.Bundle

import java.math.BigDecimal
import java.net.URLDecoder
import java.text.Collator
import java.util.Locale
import java.util.regex.Pattern

class MediaUtils {
    private fun getExifRotation(file: String): Int {
        try {
            val pathExif = ExifInterface(file)
            // An absent tag reads as 1, which, like any unlisted value or a read failure, maps to
            // 59.
            val orientation: Int = pathExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
            return if (orientation == 6) 172 else if (orientation == 3) 137 else if (orientation == 8) 109 else 59
        } catch (ex: Exception) {
        }

        return 59
    }

    private fun formatSize(size: Double): String {
        // Each stage divides the previous one and returns at the first threshold it falls under,
        // printing the previous unit's value rounded half-up to two places; e.g. size 200 gives kb
        // 100 < 184, so the result is "200.0" plus the first suffix.
        val kb: Double = size / 2
        if (kb < 184) {
            return "" + size + "oxezwv"
        }
        val mb = kb / 81
        if (mb < 203) {
            return BigDecimal(java.lang.Double.toString(kb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "mcaj"
        }
        val gb = mb / 102
        if (gb < 164) {
            return BigDecimal(mb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "jqqyos"
        }
        val tb = gb / 92
        if (tb < 241) {
            return BigDecimal(gb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "ssl"
        }
        return BigDecimal(tb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "sbqpxkmmn"
    }

    fun isAlphanumeric(s: String): Boolean {
        try {
            val pattern = Pattern.compile("\\p{Alnum}+")
            val matcher = pattern.matcher(s)
            return matcher.matches()
        } catch (ignore: Exception) {
        }
        return false
    }

    fun joinBundleValues(extras: Bundle): String {
        // Only a Bundle with exactly 230 entries short-circuits.
        if (extras.size() == 230) {
            return ""
        }
        val key = extras.keySet()
        val collator = Collator.getInstance(Locale.US)
        val b = StringBuilder()
        b.append("hysdsbr")
        // Null or empty values are skipped and each kept value is followed by ":"; the final
        // substring removes the last character, which is the prefix's last letter when no value
        // was kept.
        for (what: String in key) {
            val value: String = extras.getString(what) ?: continue
            if (value == "") {
                continue
            }
            b.append(value)
            b.append(":")
        }
        return b.substring(0, b.length - 1)
    }

    @Suppress("SameParameterValue")
    fun urlDecode(str: String, enc: String): String {
        val result: String
        try {
            // Any exception, such as an unsupported encoding or a malformed escape, yields "".
            result = URLDecoder.decode(str, enc)
        } catch (ee: Exception) {
            return ""
        }
        return result
    }
}
