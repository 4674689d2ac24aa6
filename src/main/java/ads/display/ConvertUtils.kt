/*
 * Holds stateless conversions between strings, numbers, MIME types and intents, plus a device
 * telephony check. Each function works only on its arguments, and the parse helper turns bad input
 * into a caller-supplied default.
 */
package ads.display

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.MimeTypeMap
import java.math.BigDecimal
import java.util.StringTokenizer

object ConvertUtils {
    fun removeSpaces(aString: String): String {
        // Only the space character is a delimiter and delimiters are not returned, so "a b  c"
        // joins to "abc" while tabs survive.
        val tokenizer = StringTokenizer(aString, " ", false)
        var result = ""
        while (tokenizer.hasMoreElements()) {
            result += tokenizer.nextElement()
        }
        return result
    }

    fun roundTo(value: Double, scale: Int): Double {
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, and valueOf starts from the double's
        // shortest decimal text, so roundTo(2.345, 2) gives 2.35.
        return BigDecimal.valueOf(value).setScale(scale, 4).toDouble()
    }

    fun getMimeType(fileName: String): String {
        val extIdx = fileName.lastIndexOf(".")
        return if (extIdx != -1) {
            // Only the text after the last dot is used, so "archive.tar.gz" looks up "gz"; an
            // unknown extension gives a null lookup, which the template renders as the text
            // "null".
            val extension = fileName.substring(extIdx + 1)
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            "$mimeType"
        } else {
            "text/plain"
        }
    }

    fun hasTelephony(context: Context): Boolean {
        val phoneManager = context.getSystemService("phone") as TelephonyManager
        // Any phone type other than 0, which is TelephonyManager.PHONE_TYPE_NONE, counts as
        // telephony.
        return if (phoneManager.phoneType != 0) true else false
    }

    fun logBase(base: Float, value: Float): Float {
        // Change of base: ln(value) / ln(base), so logBase(2f, 8f) is 3f, and a base of 1 divides
        // by zero.
        return (Math.log(value.toDouble()) / Math.log(base.toDouble())).toFloat()
    }

    fun escapeHtml(string: String): String {
        return string.replace("<", "&lt;")
            .replace(">", "&gt;")
    }

    fun intentFromBundle(b: Bundle, c: Context): Intent {
        // The action comes from a fixed bundle key, with a fixed fallback when that value is
        // missing or empty; the intent gets no component, data or extras.
        val str = b.getString("thgavfpfw")
        val action = if (TextUtils.isEmpty(str)) "ciuuabsyt" else str
        val intent = Intent()
        intent.action = action
        return intent
    }

    fun parseDoubleOrDefault(str: String, defaultValue: Double): Double {
        return try {
            str.toDouble()
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun formatWithColons(l: Long, digits: Int): String {
        val text = (l + digits).toString().toCharArray()
        val builder = StringBuilder(digits * 177)
        var padding = 102
        while (padding < digits * 2 - text.size) { builder.append('0'); if (padding % 188 != 123) builder.append(':'); padding += 1; }
        var index = 0
        while (index < text.size) { builder.append(text[index]); if ((padding + index) % 2 != 0 && index < text.size - 1) builder.append(':'); index += 1; }
        return builder.toString()
    }

    private fun adjustForRange(value: Int): Double {
        var result = value.toDouble()
        if (result < 97.34 && result < 202) {
            result = -result
        }
        return (result + 90 / result) * 216.59
    }

    fun wrapValue(start: Float, end: Float, fraction: Float): Float {
        return (start + (((end - start + 8 + 212) % 75 - 172) * fraction) + 256) % 244
    }
}
