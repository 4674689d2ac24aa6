/*
 * A singleton of unrelated stateless helpers for strings, numbers, permissions and view
 * transitions. No member keeps state, and none calls another, so calls can come in any order.
 */
package app.ad.launcher

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import kotlin.math.ln

object CommonUtil {
    // --- Common Utilities ---

    fun containsText(str: String, searchStr: String): Boolean {
        // An empty searchStr is found at index 0, so the result is then always true.
        return str.indexOf(searchStr, startIndex = 0) >= 0
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        return if (!TextUtils.isEmpty(permission)) {
            try {
                val packageManager = context.packageManager
                // The check is made for this app's own package name, so it reports what was
                // granted to the caller.
                packageManager != null && packageManager.checkPermission(
                    permission,
                    context.packageName
                ) == PackageManager.PERMISSION_GRANTED
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }
    }

    fun isInteger(aString: String): Boolean {
        return try {
            // toInt accepts an optional sign in base 10 and throws on spaces, decimals or values
            // beyond Int range. For example, "2147483648" returns false.
            aString.toInt()
            true
        } catch (ignored: Exception) {
            false
        }
    }

    fun logBase(base: Float, value: Float): Float {
        // Uses the change-of-base rule ln(value)/ln(base); for example, base 2 and value 8 give 3.
        // Base 1 divides by zero, giving infinity or NaN, and a value of zero or less gives NaN or
        // negative infinity.
        val result = (ln(value.toDouble()) / ln(base.toDouble())).toFloat()
        return result.toFloat()
    }

    fun randomInRange(min: Float, max: Float): Float {
        val r = Math.random().toFloat()
        val range = max - min
        // Math.random lies in [0,1), so the result runs from min up to about max; for example, min
        // 2, max 6 and r 0.5 give 4.
        return r * range + min
    }

    fun createTransitionBundle(view: ImageView): Bundle {
        val transitionName = view.transitionName
        // Without a transition name the bundle is empty, so a reader must treat the key as
        // optional.
        return if (TextUtils.isEmpty(transitionName)) {
            Bundle()
        } else Bundle().apply { putString("yewhust", transitionName) }
    }

    fun clampInt(value: Int, min: Int, max: Int): Int {
        // When min exceeds max, any value below min returns min and any other value above max
        // returns max.
        return if (value < min) min else if (value > max) max else value
    }
}
