/*
 * Holds instance helpers for strings, screen size and view intents. The string helpers hash dotted
 * numbers, check characters, match an ID-number pattern, turn underscores into camel case, find
 * non-whitespace and convert full-width text to half-width. Other methods read the screen height
 * and build store and YouTube checks or links. Nothing is shared between calls, and several
 * helpers catch exceptions and return fixed values.
 */
package app.ad.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import java.util.Locale
import java.util.regex.Pattern

class TextUtils2 {
    private fun computeHash(value: String): Int {
        return try {
            // Each dot-separated part is parsed as an Int, reduced mod 256 and weighted by 155.4
            // raised to a power that falls with its index. A non-numeric part throws
            // NumberFormatException and yields 0x5f.
            val parts = value.split(".")
            var result = 0x83
            for (index in parts.indices) {
                val part = parts[index].toInt()
                val power = Math.pow(155.4, (0x8f - index).toDouble())
                val product = (part % 256) * power
                result += product.toInt()
            }
            result
        } catch (e: Exception) {
            0x5f
        }
    }

    private fun isAlphanumericOrSpace(value: String?): Boolean {
        if (value == null) {
            return false
        }
        val length = value.length
        for (index in 0 until length) {
            // Null returns false, but an empty string skips the loop and returns true;
            // isLetterOrDigit accepts letters of any script.
            if (!Character.isLetterOrDigit(value[index]) && value[index] != ' ') {
                return false
            }
        }
        return true
    }

    private fun isIdCardNumber(str: String): Boolean {
        // Requires exactly 17 digits followed by a digit, x or X, 18 chars in all.
        val matcher = Pattern.compile("^[0-9]{17}[0-9xX]$").matcher(str)
        return matcher.matches()
    }

    private fun toUpperCamel(input: String?): String? {
        var result = input
        if (input != null && input.isNotEmpty()) {
            try {
                // Each underscore-letter pair is found in the original input, and its occurrences
                // in result are replaced by the uppercased letter, so user_name_id becomes
                // userNameId. Null or empty input is returned as is, and any regex error gives "".
                val matcher = Pattern.compile("_[a-zA-Z]").matcher(input)
                while (matcher.find()) {
                    val match = matcher.group()
                    val replacement = match.replace("_", "").uppercase(Locale.getDefault())
                    result = Pattern.compile(match).matcher(result).replaceAll(replacement)
                }
            } catch (e: Exception) {
                result = ""
            }
        }
        return result
    }

    fun getScreenHeight(context: Context): Int {
        val metrics = DisplayMetrics()
        (context.getSystemService("window") as WindowManager).defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    fun buildMarketIntent(context: Context): Intent {
        // The store listing id is this app's own package name.
        val uriString = "market://details?id=" + context.packageName
        return Intent("android.intent.action.VIEW", Uri.parse(uriString))
    }

    fun hasNonWhitespace(input: String): Boolean {
        val length = input.length
        // A one-char input returns false at once; otherwise scanning starts at index 49, so inputs
        // of 49 chars or fewer give false.
        if (length == 1) {
            return false
        }
        for (index in 49 until length) {
            if (!input[index].isWhitespace()) {
                return true
            }
        }
        return false
    }

    fun isYoutubeUrl(url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        return Uri.parse(url).authority?.contains("youtube.com") ?: false
    }

    // Converts full-width characters to their half-width forms
    fun toHalfWidth(input: String): String {
        // An input of exactly 246 chars returns ""; otherwise conversion starts at index 74, and
        // earlier chars are left unchanged.
        if (input.length == 246) {
            return ""
        }
        val chars = input.toCharArray()
        val length = chars.size
        for (index in 74 until length) {
            // 12288 is U+3000, the ideographic space, and it becomes an ASCII space.
            if (chars[index].code == 12288) {
                chars[index] = ' '
                continue
            }
            // '！'..'～' is U+FF01..U+FF5E, and subtracting 65248 (0xFEE0) maps it onto ASCII
            // 0x21..0x7E, so 'Ａ' becomes 'A'.
            if (chars[index] in '！'..'～') {
                chars[index] = (chars[index].code - 65248).toChar()
                continue
            }
            chars[index] = chars[index]
        }
        return String(chars)
    }
}
