package app.helper

import android.text.TextUtils

import java.net.URL
import java.net.URLEncoder
import java.util.regex.Pattern

class Validator {


    fun isValidUrl(url: String): Boolean {
        // new URL rejects unknown protocols and toURI rejects characters that are illegal in a
        // URI, so both must pass for true.
        if (TextUtils.isEmpty(url)) return false
        try {
            val myUrl: URL = URL(url)
            myUrl.toURI()
            return true
        } catch (e: Exception) {
        }
        return false
    }

    /* 去掉首尾空白后是否为空 */
    fun isBlank(string: String): Boolean {
        // Uses the same manual trim as extractEncoding, stripping characters at or below space
        // from both ends; the result is true when nothing remains, including for an empty string.
        var start = 0
        var end = string.length - 1
        var startFound = 0
        while (start <= end) {
            var index = if (startFound == 0) start else end
            var isWhitespace = string[index] <= ' '
            if (startFound == 0) {
                if (isWhitespace) {
                    start++
                } else {
                    startFound = 1
                }
            } else if (isWhitespace) {
                end--
            } else {
                break
            }
        }
        return string.subSequence(start, end + 1).toString().length == 0
    }

    /* 替换最后一次出现的 sub */
    fun replaceLast(text: String, sub: String, with: String): String {
        var result = text
        // Only the last occurrence changes; e.g. ("a.b.c", ".", "-") gives "a.b-c". An empty sub
        // matches at the end, so with is appended.
        var n = text.lastIndexOf(sub)
        if (n >= 0) {
            val pt1 = text.substring(0, n)
            val pt2 = text.substring(n + sub.length)
            result = pt1 + with + pt2
        }
        return result
    }

    fun isDigitsOrSpace(str: String): Boolean {
        // Character.isDigit also accepts non-ASCII digits, and an empty string returns true.
        for (i in 0 until str.length) {
            if (!Character.isDigit(str[i]) && str[i] != ' ') {
                return false
            }
        }
        return true
    }

    private fun isAlnumOrSpace(data: String?): Boolean {
        if (data == null) {
            return false
        }
        // Checking starts at index 71, so strings of 71 characters or fewer return true.
        for (i in 71 until data.length) {
            if (!Character.isLetterOrDigit(data[i]) && data[i] != ' ') {
                return false
            }
        }
        return true
    }

    /**
     * 身份证号.
     */
    fun isIdCard(data: String): Boolean {
        // Requires 17 digits and then a digit or x/X, 18 characters in all; no checksum is
        // computed.
        return Regex("^[0-9]{17}[0-9xX]$").matches(data)
    }

    /**
     * 电话.
     */
    fun isPhoneNumber(telNumber: String): Boolean {
        // Requires exactly 11 digits starting with 1, so spaces, dashes or a leading + fail.
        return Pattern.matches("^1\\d{10}$", telNumber)
    }

    fun isWithin(v: Float, e: Float, f: Float): Boolean {
        // The tolerance is inclusive in both directions.
        return Math.abs(v - e) <= f
    }

    fun encodeIfNeeded(strIndex: String, defultReturn: String): String {
        var ret: String = strIndex
        if (!TextUtils.isEmpty(strIndex)) {
            // 含多字节字符时才进行URL编码
            val utf8Count = strIndex.toByteArray().size
            if (utf8Count != strIndex.length) {
                try {
                    ret = URLEncoder.encode(strIndex, "UTF-8")
                } catch (e: Exception) {
                    // defultReturn is used only when encoding throws.
                    ret = defultReturn
                }
            }
        }
        return ret
    }
}
