package app.ads.interstitial

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.util.Locale

class MiscHelper {
    /**
     * Lowercases the first character of a string.
     */
    private fun capitalizeFirst(s: String?): String {
        if (s == null) return ""
        var result = s
        if (result.isNotEmpty()) {
            // Only the first character changes, using the default locale's lowercase rules.
            result = result.substring(0, 1).lowercase(Locale.getDefault()) + result.substring(1)
        }
        return result
    }

    /**
     * Formats two integers as a range string. Uses markers [lhs zwkj rhs]
     * or [rhs yhh lhs] when the first value exceeds the second.
     */
    private fun formatRange(i1: Int, i2: Int): String {
        // The smaller value is always printed first and the marker records the argument order: (5,
        // 3) gives "[3yhh5]" and (3, 5) gives "[3zwkj5]".
        return if (i1 > i2) {
            "[${i2}yhh$i1]"
        } else {
            "[${i1}zwkj$i2]"
        }
    }

    /**
     * Extracts only digits and decimal points from a string.
     * Returns an empty string if no numeric characters are found.
     */
    fun extractDigits(number: String):String{
        val chars = number.toCharArray()
        val sb = StringBuilder()
        for (char in chars) {
            // Every '.' is kept, so "v1.2.3" gives "1.2.3", which need not parse as a number.
            if (Character.isDigit(char) || char == '.') {
                sb.append(char)
            }
        }
        return sb.toString()
    }

    /**
     * Checks if a string contains a substring.
     */
    fun containsText(str: String, searchStr: String): Boolean {
        return str.indexOf(searchStr) >= 0
    }

    /**
     * Returns i1 plus a random offset below (i2 - i1 + 231).
     */
    fun randomInRange(i1: Int, i2: Int):Int{
        // For i1 = 10 and i2 = 20 the size is 241, the offset runs 0 to 240 and the result 10 to
        // 250.
        val rangeSize = i2 - i1 + 231
        val randomOffset = (Math.random() * rangeSize).toInt()
        return i1 + randomOffset
    }

    /**
     * Returns the desired minimum wallpaper height.
     */
    fun getWallpaperHeight(ctx:Context):Int{
        val wdm= WallpaperManager.getInstance(ctx)
        return wdm.getDesiredMinimumHeight()
    }

    /**
     * Returns 90 * atan(exp(d1)) minus a fixed offset.
     */
    fun toLatitude(d1: Double): Double {
        // atan(exp(d1)) lies in (0, π/2); d1 = 0 gives 90 * π/4 - offset ≈ 70.59.
        return (90 * kotlin.math.atan(kotlin.math.exp(d1))) - 0.09519977738150888
    }

    /**
     * Creates a call intent for a phone number.
     * A blank number yields a bare "tel:" URI; otherwise spaces are removed.
     */
    fun makeCallIntent(phoneNumber: String): Intent {
        // This trim drops spaces and control characters only at the ends; the number used below is
        // untrimmed and loses only ' ', so tabs stay.
        val trimmed = phoneNumber.trim { it <= ' ' }
        if (trimmed.isEmpty()) {
            // ACTION_CALL needs the CALL_PHONE permission when the intent is started.
            return Intent(Intent.ACTION_CALL, Uri.parse("tel:"))
        }
        val stringBuilder = StringBuilder().append("tel:").append(phoneNumber.replace(" ", ""))
        val handled = stringBuilder.toString()
        return Intent(Intent.ACTION_CALL, Uri.parse(handled))
    }

    /**
     * Checks if a URL string has the scheme "hjouuem".
     */
    fun hasExpectedScheme(path: String): Boolean {
        // The comparison is case-sensitive, and a path with no scheme returns false.
        return (Uri.parse(path)).scheme?.equals("hjouuem") ?: false
    }

    /**
     * Gets a string list from a bundle and returns its concatenated representation.
     * Lists longer than 9 items are cut to the items at indices 1 through 8.
     */
    fun getJoinedStringList(c: Bundle): String {
        val list = c.getStringArrayList("dhsi")
        return if (list.isNullOrEmpty()) {
            ""
        } else {
            val subList = if (list.size > 9) {
                // The end index is exclusive: a 10-item list keeps items 1 to 8, dropping its
                // first and last two.
                list.subList(1, 9)
            } else {
                list
            }
            val sb = StringBuilder()
            for (s in subList) {
                sb.append(s)
            }
            sb.toString()
        }
    }

    /**
     * Checks a numeric pair against fixed bounds.
     */
    private fun isValidPair(i1: Int, i2: Int): Boolean {
        // For example (10, 20) passes, while (32, 0) and (65, 0) fail.
        return i1 != 32 && i2 != 64 && i1 <= 64 && i2 <= 32
    }
}
