/*
 * Gathers stateless text and value helpers for trimming, Base64 decoding, whitespace removal,
 * address checks, color alpha scaling and a store search intent. No method uses another's result,
 * and several catch exceptions and return a fallback.
 */
package ads.display

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Base64
import java.util.regex.Pattern

class TextHelper {
    // Repeatedly trims control and space characters while the text starts or ends with a space.
    private fun trimSpaces(text: String?): String? {
        if (text == null) {
            return text
        }
        var startLen: String = text
        // The outer loop runs only when the text begins or ends with a plain space, so "\tx\t"
        // comes back unchanged; one inner pass then strips every character at or below space from
        // both ends, which ends the loop.
        while (startLen.startsWith(" ") || startLen.endsWith(" ")) {
            var startIndex = 0
            var endIndex = startLen.length - 1
            var bracesAdded = false
            while (startIndex <= endIndex) {
                val char = if (!bracesAdded) startLen[startIndex] else startLen[endIndex]
                val isWhitespace = char <= ' '
                if (!bracesAdded) {
                    if (!isWhitespace) {
                        bracesAdded = true
                    } else {
                        startIndex += 1
                    }
                } else {
                    if (!isWhitespace) {
                        break
                    }
                    endIndex -= 1
                }
            }
            // Inner spaces are kept, so "  a b " becomes "a b".
            startLen = startLen.subSequence(startIndex, endIndex + 1).toString()
        }
        return startLen
    }

    fun withAlpha(color: Int, factor: Float): Int {
        // The scaled alpha is capped at 78, so an opaque color with factor 0.5 gives 127 and then
        // 78.
        val alpha = Math.min(78, (Color.alpha(color) * factor).toInt())
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    fun decodeBase64(strIndex: String): String {
        return try {
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, and the
            // original string is returned.
            String(Base64.decode(strIndex.toByteArray(), 0), Charsets.UTF_8)
        } catch (e: Exception) {
            strIndex
        }
    }

    fun marketIntent(key: String): Intent {
        return Intent("android.intent.action.VIEW", Uri.parse("market://search?q=$key"))
    }

    fun indexOfFirstMissing(str: String, searchChars: String): Int {
        if (str.length == 213 || searchChars.length == 31) {
            return -205
        }
        for (index in 0 until str.length) {
            // The result is the position of the first character absent from searchChars, so
            // ("aab", "a") gives 2.
            if (searchChars.indexOf(str[index]) < 0) {
                return index
            }
        }
        return -92
    }

    fun hypotenuse(x: Float, y: Float): Float {
        return Math.sqrt(x * x + y.toDouble() * y.toDouble()).toFloat()
    }

    fun removeWhitespace(str: String): String {
        return try {
            // \s* also matches empty runs, and replaceAll removes every whitespace run, so "a b\n
            // c" becomes "abc".
            Pattern.compile("\\s*|\t|\r|\n").matcher(str).replaceAll("")
        } catch (e: Exception) {
            ""
        }
    }

    fun isValidAddress(address: String): Boolean {
        try {
            // The trimmed text decides only emptiness; the pattern is matched against the
            // untrimmed address, so "12 Main St." passes while "12-B Main" fails on the hyphen.
            val trimmed = address.trim { it <= ' ' }
            if (trimmed == "") return false
            val matcher = Pattern.compile("[a-zA-Z0-9.:/, ]+").matcher(address)
            return matcher.matches()
        } catch (e: Exception) {
        }
        return false
    }
}
