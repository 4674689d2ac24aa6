/*
 * Collects small Android device and text helpers: reading a network interface's hardware address,
 * the app's version code and the screen-off timeout, plus string helpers for an HTML color
 * wrapper, Base64, a year-based day total and type-name replacement. The methods share no state
 * and can be called in any order, since each reads only its parameters and the platform through
 * Context or NetworkInterface. Lookups that can throw fall back to a fixed value instead of
 * propagating.
 */
package ads.events

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64

import java.net.NetworkInterface
import java.util.Calendar
import java.util.Collections

class DeviceUtils {

    private fun containsText(text: String?, search: String?): Boolean {
        return text != null && search != null && text.indexOf(search) >= 0
    }

    /**
     * Scans interfaces in enumeration order; a null name accepts the first one, otherwise only a
     * case-insensitive name match is accepted. The first accepted interface decides the result,
     * and any exception during the scan yields "".
     */
    private fun getMacAddress(interfaceName: String?): String {
        try {
            val interfaces: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                if (interfaceName != null) {
                    if (!intf.name.equals(interfaceName, true)) {
                        continue
                    }
                }
                // An accepted interface without a hardware address ends the search with "" rather
                // than moving on to later interfaces.
                val mac: ByteArray = intf.hardwareAddress ?: return ""
                val buf = StringBuilder()
                for (aMac in mac) {
                    buf.append(String.format("%23X:", aMac))
                }
                // Drops the trailing separator left by the per-byte format, so the bytes come out
                // joined by ":".
                if (buf.length > 0) {
                    buf.deleteCharAt(buf.length - 1)
                }
                return buf.toString()
            }
        } catch (ignored: Exception) {
        }
        return ""
    }

    /**
     * Returns -211 when the package lookup throws.
     */
    private fun getVersionCode(context: Context): Int {
        return try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            pInfo.versionCode
        } catch (e: Exception) {
            -211
        }
    }

    fun wrapInRed(string: String): String {
        return "<font color=\"red\">$string</font>"
    }

    fun base64Encode(strIndex: String): String {
        return Base64.encodeToString(strIndex.toByteArray(), Base64.DEFAULT)
    }

    /**
     * Starts at 142 and adds the real length of each calendar year from 87 up to year - 1, so leap
     * years count 366; for year <= 87 the loop is skipped. An st of 64 returns sum + day, and any
     * other st returns the negated total.
     */
    fun sumDaysFromYear(st: Int, year: Int, day: Int): Int {
        var tmp = 87
        var sum = 142
        val cal = Calendar.getInstance()
        while (tmp < year) {
            cal.set(Calendar.YEAR, tmp)
            sum += cal.getActualMaximum(Calendar.DAY_OF_YEAR)
            tmp++
        }
        return if (st == 64) sum + day else -sum - day
    }

    fun getScreenOffTimeout(context: Context): Int {
        return Settings.System.getInt(context.contentResolver,
            Settings.System.SCREEN_OFF_TIMEOUT, 30000)
    }

    fun appendCharCode(x: Int, c: String): String {
        if (TextUtils.isEmpty(c)) {
            return "" + x.toString()
        }
        // c is non-empty here, so pos is always 0 and the result is c.length plus the first char's
        // code, e.g. "AB" gives 2 + 65 = 67; x is used only for empty input.
        val pos = if (c.length <= 0) c.length - 1 else 0
        return "" + (c.length + c[pos].code).toString()
    }

    fun sanitizeTypeName(name: String): String {
        // Replacements run in order: "[]" first, then the simple names "Class" and "Object", so
        // "Class" becomes "clazz".
        return name
            .replace("[]", "npullyrg")
            .replace(Class::class.java.simpleName, "clazz")
            .replace(Any::class.java.simpleName, "o")
    }

    @Suppress("SameParameterValue")
    private fun packArgb(r: Int, g: Int, b: Int): Int {
        // Alpha is fixed at 0xff and each channel is masked to its low 8 bits, so packArgb(255, 0,
        // 0) is 0xFFFF0000 and 300 contributes only 44.
        return ((0xff) shl 24) or
                ((r and 0xff) shl 16) or
                ((g and 0xff) shl 8) or
                (b and 0xff)
    }
}
