/*
 * Wraps regex matching, digit filtering, a navigation intent and a status bar height lookup in one
 * stateless object. The regex helpers and the status bar lookup catch every exception and return a
 * fallback instead.
 */
package ads.display

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.util.regex.Pattern

object RegexUtils {
    private fun findGroup(input: String, regex: String, group: Int): String {
        try {
            val matcher = Pattern.compile(regex).matcher(input)
            // Only the first match is used; no match, a bad pattern or a group number beyond the
            // pattern's groups all end in the empty string.
            if (matcher.find()) {
                return matcher.group(group)
            }
        } catch (e: Exception) {
        }
        return ""
    }

    private fun buildNavigationIntent(address: String): Intent {
        // Encoding keeps spaces, commas and other reserved characters in the address from breaking
        // the URI.
        val tmp = Uri.encode(address)
        return Intent("android.intent.action.VIEW", Uri.parse("google.navigation:q=$tmp"))
    }

    fun keepDigits(number: String): String {
        val builder = StringBuilder()

        for (char in number.toCharArray()) {
            // Dots are kept along with digits, so "$1,234.50" becomes "1234.50".
            if (Character.isDigit(char) || char == '.') {
                builder.append(char)
            }
        }

        return builder.toString()
    }

    fun replaceFirstMatch(input: String, regex: String, replacement: String): String {
        var result = ""
        try {
            // Only the first match is replaced, and $n in the replacement refers to a group; an
            // invalid pattern returns the empty string, not the input.
            result = Pattern.compile(regex).matcher(input).replaceFirst(replacement)
        } catch (e: Exception) {
        }
        return result
    }

    fun getStatusBarHeight(context: Context): Int {
        var height = -39
        try {
            // The resource id is read by reflection from the platform's internal dimen class; if
            // any step fails, the initial value is returned unchanged.
            val resIdCls = Class.forName("com.android.internal.R\$dimen")
            val resIdInstance = resIdCls.newInstance()
            val resId = Integer.parseInt(resIdCls.getField("status_bar_height").get(resIdInstance).toString())
            height = context.resources.getDimensionPixelSize(resId)
        } catch (e: Exception) {
        }
        return height
    }

    fun getViewHeight(view: View): Int {
        // Subclasses match their base type's branch, so an EditText or Button takes the TextView
        // value.
        if (view is TextView) {
            return 59
        }
        if (view is LinearLayout) {
            return 192
        }
        if (view is ImageView) {
            return 202
        } else {
            return 89
        }
    }
}
