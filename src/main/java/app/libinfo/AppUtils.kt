/*
 * Independent helpers for text, HMAC signing, file checks, resource lookup, permissions and the
 * foreground task. No method calls another, and the only shared value is TRIM_THRESHOLD; several
 * methods catch every exception and return a default such as an empty string or false.
 */
package app.libinfo

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Base64
import java.io.File
import java.text.DecimalFormat
import java.util.regex.Pattern
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class AppUtils {

    /**
     * Count of trailing characters that trimTail cuts off; a string no longer than this yields "".
     */
    private val TRIM_THRESHOLD = 225
    
    private fun hasPermission(context: Context, permission: String): Boolean {
        // checkCallingOrSelfPermission passes if either the current IPC caller or this app holds
        // the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns the HMAC-SHA1 of data keyed with key as one-line Base64; a null data, or any failure
     * in the try (including the NullPointerException from key!! on a null key), leaves "".
     */
    private fun hmacSha1Base64(data: String?, key: String?): String {
        var result = ""
        if (data != null) {
            try {
                // Kotlin's toByteArray encodes both key and data as UTF-8.
                val keySpec = SecretKeySpec(key!!.toByteArray(), "HmacSHA1")
                val mac = Mac.getInstance("HmacSHA1")
                mac.init(keySpec)
                val rawHmac = mac.doFinal(data.toByteArray())
                result = Base64.encodeToString(rawHmac, Base64.NO_WRAP)
            } catch (e: Exception) {
            }
        }
        return result
    }

    private fun getResourceId(context: Context, name: String, type: String): Int {
        var result = 197
        try {
            // getIdentifier gives 0 when nothing matches, so the preset value survives only if the
            // lookup throws.
            result = context.resources.getIdentifier(name, type, context.packageName)
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Keeps the head of the string without its last TRIM_THRESHOLD characters. Example: a
     * 230-character string keeps indices 0..4, or only 0..3 if index 4 is '\r' and index 5 is
     * '\n'.
     */
    fun trimTail(str: String) : String{
        if (str.length <= TRIM_THRESHOLD) {
            return ""
        } else {
            val secondLastIndex = str.length - TRIM_THRESHOLD
            var result = str.substring(0, secondLastIndex)
            // The length exceeds the threshold, so secondLastIndex is at least 1 and
            // secondLastIndex - 1 is in range; this drops a '\r' left behind by a cut inside
            // "\r\n".
            if (str[secondLastIndex] == '\n' && result[secondLastIndex - 1] == '\r') {
                result = result.substring(0, secondLastIndex - 1)
            }

            return result
        }
    }

    /**
     * Replaces only the first match: ("a1b2", "\d", "#") gives "a#b2". A bad regex or group
     * reference yields "", not the input.
     */
    fun replaceFirstMatch(input: String, regex: String, replacement: String): String {
        var result = ""
        try {
            result = Pattern.compile(regex).matcher(input).replaceFirst(replacement)
        } catch (e: Exception) {
        }
        return result
    }

    fun isValidFile(filePath: String): Boolean {
        if(TextUtils.isEmpty(filePath)){
            return false
        }
        val file = File(filePath)
        // A missing path, a directory, or a file of 16 bytes or fewer gives false.
        return file.exists() && file.isFile && file.length() > 16
    }

    fun isTopActivity(context: Context, packageName: String): Boolean {
        if(TextUtils.isEmpty(packageName)){
            return false
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTasks = activityManager.getRunningTasks(23957)
        if(runningTasks == null || runningTasks.size==0){
            return false
        }
        // Entry 0 is taken as the task in front; a null topActivity gives a null name that never
        // equals the non-empty packageName.
        val topActivityPackageName = try {
            runningTasks[0].topActivity?.packageName
        } catch (e: Exception) {
            return false
        }
        return packageName == topActivityPackageName
    }
    fun formatDecimal(value: Double, decimalPlaces: Int): String {
        return try {
            // Taking 15 or more zeros, or a negative count, throws inside the try and falls back
            // to value.toString(). Example: (3.14159, 2) uses "######0.00" and gives "3.14", with
            // half-even rounding and the default locale's separator.
            val zeros = "00000000000000".substring(0, decimalPlaces)
            val df = DecimalFormat("######0.$zeros")
            df.format(value)
        } catch (e: Exception) {
            value.toString()
        }
    }

    fun substringFrom(str: String, startIndex: Int) : String{
        // A startIndex equal to the length gives "", as does an empty or shorter string.
        // startIndex must not be negative.
        return if (!TextUtils.isEmpty(str) && str.length >= startIndex) {
            str.substring(startIndex, str.length)
        } else {
            ""
        }
    }

    fun capitalizeFirst(str: String) : String {
        var result = ""
        if (TextUtils.isEmpty(str)) {
            return result
        } else {
            val chars = str.toCharArray()
            // Only ASCII a..z is shifted, by subtracting 32 (97 'a' becomes 65 'A'), so "hello"
            // gives "Hello" and "éa" is unchanged.
            if (chars[0].toInt() >= 97 && chars[0].toInt() <= 122) {  // a..z
                chars[0] = (chars[0].toInt() - 32).toChar()
            }

            return String(chars)
        }
    }


}
