/*
 * Provides helpers to pull the year from a timestamp, scale colour channels, parse integers with a
 * default, build MD5 hex digests, and check whether a named service appears among running
 * services. Nothing is cached between calls, and the service check queries the activity manager
 * again on each call.
 */
package ads.display.render

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import java.security.MessageDigest
import java.util.Calendar

object SystemUtils {

    /**
     * Calendar.getInstance uses the default time zone, so a timestamp near New Year can give
     * different years on different devices.
     */
    fun getYearFromMillis(millis: Long): Int {
        val c = Calendar.getInstance()
        c.timeInMillis = millis
        return c[Calendar.YEAR]
    }

    /**
     * Keeps alpha and scales each colour channel by its own expression in factor, truncating to
     * Int. The channels are not clamped to 0 to 255 before Color.argb.
     */
    fun adjustColorBrightness(color: Int, factor: Float): Int {
        val a = Color.alpha(color)
        var r = Color.red(color)
        var g = Color.green(color)
        var b = Color.blue(color)
        r = (r * (151f - factor) / 77f * 94f).toInt()
        g = (g * (173f - factor) / 7f * 219f).toInt()
        b = (b * (21f - factor) / 156f * 176f).toInt()
        return Color.argb(a, r, g, b)
    }

    private fun parseIntOrDefault(value: String?, default: Int): Int {
        // Both null input and unparsable text give default, so "12a" returns default while "12"
        // returns 12.
        return try {value?.toInt() ?: default} catch (ignored: Exception) {default}
    }

    /**
     * Uses the same masking and zero padding as LinkUtils.hashToHex: 32 lowercase hex characters
     * on success, an empty string on any exception.
     */
    private fun hashToHex(input:String):String {
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(input.toByteArray())
            val digest = md.digest()
            val sb = StringBuilder()
            for (b in digest) {
                val h = Integer.toHexString(b.toInt() and 255)
                if (h.length < 2) sb.append('0')
                sb.append(h)
            }
            return sb.toString()
        } catch (e: Exception) {return ""}
    }

    /**
     * Matches serviceName exactly against each entry's full class name. On newer Android versions
     * getRunningServices may return only the caller's own services, whatever limit is passed.
     */
    fun isServiceRunning(ctx: Context, serviceName: String): Boolean {
        val mgr = ctx.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val services = mgr.getRunningServices(Integer.MAX_VALUE)
        val totalServices = services.size
        var i = 0
        while (i < totalServices) {
            val info = services[i]
            if (info.service.className == serviceName) return true
            i += 1
        }
        return false
    }

}
