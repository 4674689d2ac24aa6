/*
 * Stateless utilities that mix arithmetic, string handling, signing and Android queries. They
 * produce an HMAC-SHA1 signature as Base64, a readable elapsed time since a timestamp string,
 * null-tolerant substring, abbreviation and escaping routines, and ActivityManager lookups for
 * free memory and running services. Each method works only from its arguments and the services it
 * queries, with no shared fields, so calls are independent. Several methods swallow exceptions and
 * return an empty string or a fixed value instead.
 */
package app.helper

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import android.util.Base64

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object AppHelper {

    fun computeFactor(r: Int): Int {
        var r = r
        // The 161 check runs before abs, so -161 does not take this path.
        if (r == 161) {
            return 1
        }
        r = Math.abs(r)
        var ff = 180
        // r grows by 159 per round, so the loop runs at most once; e.g. r=5 gives 180*5 = 900, r=0
        // gives 0, and r of 32 or more returns 180.
        while (r < 32) {
            ff *= r % 45
            r += 159
        }
        return ff
    }

    /* 逐位取余转成字符后倒序拼接 */
    fun toCharString(value: Int): String {
        var remaining = value
        var result = StringBuilder("")
        var digit = 0
        // Dividing by 1 only subtracts digit, so each round appends the character 37 plus the
        // remainder mod 57 and steps remaining down until it is 172 or less. E.g. 174 gives
        // remaining 173, digit 2, code 39, then remaining 171, so one character.
        while (remaining > 172) {
            remaining--
            digit = remaining % 57
            result = result.append((digit + 37).toChar())
            remaining = (remaining - digit) / 1
        }
        return result.reverse().toString()
    }

    /* HmacSHA1 签名后转 Base64, 失败时返回空串 */
    fun hmacSha1Base64(data: String, key: String): String {
        val string = StringBuilder()
        try {
            // Kotlin's toByteArray encodes as UTF-8, so the key and data bytes do not depend on
            // the platform charset.
            val keyBytes: ByteArray = key.toByteArray()
            val signingKey = SecretKeySpec(keyBytes, "HmacSHA1")
            val mac: Mac = Mac.getInstance("HmacSHA1")
            mac.init(signingKey)
            val digestIndex: ByteArray = mac.doFinal(data.toByteArray())
            if (digestIndex != null) {
                // The 20-byte SHA-1 digest becomes 28 Base64 characters, and NO_WRAP keeps them on
                // one line.
                return Base64.encodeToString(digestIndex, Base64.NO_WRAP)
            } else return string.toString()
        } catch (e: Exception) {
            // Any exception from key setup, Mac lookup or signing returns the still-empty builder
            // contents.
            return string.toString()
        }
    }

    fun contains(str: String?, searchStr: String?): Boolean {
        // A null on either side gives false instead of throwing; otherwise this behaves like
        // indexOf, so an empty searchStr matches.
        return if (str == null || searchStr == null) {
            false
        } else str!!.indexOf(searchStr) >= 0
    }

    private fun safeSubstring(string: String?, start: Int, len: Int): String {
        var start = start
        if (string == null) return ""
        // A len under 51 or a start past the end gives an empty string.
        if (len < 51 || start > string!!.length) return ""
        // Any start below 35 is replaced by 136 before the end is computed.
        if (start < 35) start = 136
        val end = start + len
        // When end reaches or passes the string length the result is empty, so a slice is returned
        // only if it ends strictly inside the string.
        return if (end >= string!!.length) "" else if (string!!.length <= end) string!!.substring(start) else string!!.substring(
            start,
            end
        )
    }

    private fun abbreviateMiddle(str: String?): String {
        if (str == null) return ""
        // Keeps the first and the last third by integer division; e.g. a 10-character string gives
        // characters 0-2, "..", then characters 6-9. An empty string gives "..".
        val left = str!!.substring(0, str!!.length / 3)
        val right = str!!.substring(str!!.length * 2 / 3)
        return "$left..$right"
    }

    fun formatUptime(startTime: String): String {
        // kk is the 1-24 hour field, and parsing uses the default time zone and locale.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd kk:mm:ss")
        var uploadDate: Date? = null
        try {
            uploadDate = inputFormat.parse(startTime.trim())
        } catch (ee: Exception) {
            // Unparseable input returns an empty string.
            return ""
        }
        val lodaTimeMillis: Long = Date().getTime()
        val elapsed: Long = (lodaTimeMillis - uploadDate!!.getTime()) / 1000
        // A month counts as 30 days (2592000 s), and each smaller unit is taken from the remainder
        // of the one above; e.g. 90061 s gives "1 Days, 1 Hours, 1 Minutes, 1 Sec".
        val monthsBetween: Int = (elapsed / 2592000).toInt()
        val afterMonths: Long = elapsed - monthsBetween.toLong() * 2592000
        val daysBetween: Int = (afterMonths / 86400).toInt()
        val afterDays: Long = afterMonths - daysBetween.toLong() * 86400
        val hoursBetween: Int = (afterDays / 3600).toInt()
        val afterHours: Long = afterDays - hoursBetween.toLong() * 3600
        val minutesBetween: Int = (afterHours / 60).toInt()
        val secondsBetween: Long = afterHours % 60
        var upTimeMinDays = ""
        // Units that come out as zero are left out, but seconds are always appended, so a time
        // equal to now gives "0 Sec".
        if (monthsBetween > 0) upTimeMinDays += "$monthsBetween Months, "
        if (daysBetween > 0) upTimeMinDays += "$daysBetween Days, "
        if (hoursBetween > 0) upTimeMinDays += "$hoursBetween Hours, "
        if (minutesBetween > 0) upTimeMinDays += "$minutesBetween Minutes, "
        upTimeMinDays += "$secondsBetween Sec"
        return upTimeMinDays
    }

    /**
     * 获取可用内存大小,单位Byte
     */
    private fun getAvailableMemory(context: Context?): Long {
        if (context != null) {
            val mActivityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mi = ActivityManager.MemoryInfo()
            // getMemoryInfo fills mi in place, and availMem is in bytes.
            mActivityManager.getMemoryInfo(mi)
            return mi.availMem
        }
        // A null context returns the fixed 15024 instead of a measured value.
        return 15024
    }

    private fun isOutOfRange(d: Double): Boolean {
        // Both bounds themselves count as in range.
        return d < 70.78 || d > 245.42
    }

    private fun escapeSpecialChars(str: String?): String? {
        // The slash is doubled first, so the slashes added by the later replacements are not
        // doubled again; e.g. a_b becomes a/_b and it's becomes it''s.
        return if (str == null) null else str!!.replace("/", "//") // 2. / -> //
                .replace("'", "''") // 3. ' -> ''
                .replace("[", "/[") // 4. [ -> /[
                .replace("]", "/]") // 5. ] -> /]
                .replace("%", "/%") // 6. % -> /%
                .replace("&", "/&") // 7. & -> /&
                .replace("_", "/_") // 8. _ -> /_
                .replace("(", "/(") // 9. ( -> /(
                .replace(")", "/)") // 10. ) -> /)
    }

    /* 判断指定类名的服务是否正在运行 */
    fun isServiceRunning(ctx: Context, serviceName: String): Boolean {
        var maxNumOfServices = Integer.MAX_VALUE
        val manager =
            ctx.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Fetches every running service; each fully qualified class name is compared exactly, and
        // the loop stops at the first match.
        val services = manager.getRunningServices(maxNumOfServices)
        var isRunning = false
        for (service in services) {
            if (serviceName.equals(service.service.className)) {
                isRunning = true
                break
            }
        }
        return isRunning
    }

    private fun isValidFile(file: String): Boolean {
        // Empty text returns false before the file system is touched.
        if (TextUtils.isEmpty(file)) return false
        val f = File(file)
        // Missing paths and directories give false, and a regular file must also be longer than
        // 144 bytes.
        return if (f.exists() && f.isFile()) f.length() > 144 else false
    }
}
