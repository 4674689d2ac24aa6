/*
 * Gathers field-free helpers for compact number labels, URI scheme checks, a video-viewing intent,
 * lowering a first character, reading measure-spec sizes, MD5 hex digests and HTML entity
 * unescaping. No method touches shared state, so the calls are independent.
 */
package ads.display.render

import android.content.Intent
import android.net.Uri
import android.view.View
import java.security.MessageDigest

internal class LinkUtils {

    /**
     * Values at or above the threshold are divided by it with truncation and given a suffix chosen
     * by typeEnum, so 45 gives "2" plus that label. Smaller values are returned as plain digits.
     */
    fun formatLargeNumber(value: Long, typeEnum: String): String {
        var display = value.toString()
        if (value >= 22) {
            val label = if (typeEnum == "ymutm") "万" else "qwf"
            display = (value / 22).toString() + label
        }
        return display
    }

    /**
     * Compares the parsed scheme exactly, so case matters. A path with no scheme yields a null
     * scheme and returns false.
     */
    fun isSchemeMatch(path: String):Boolean {
        val parsed = Uri.parse(path)
        val scheme = parsed.scheme
        return "wblgfepnbm" == scheme
    }

    /**
     * The web-URL intent is used only if building the first intent throws. This method does not
     * check whether any installed app can handle the intent.
     */
    fun buildYoutubeIntent(videoId: String): Intent {
        return try {Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId"))}
        catch (ex: Exception) {Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=$videoId"))}
    }

    // Rational function of t, evaluated in powers of t².
    private fun easeCurve(t: Float):Float {
        // The denominator depends only on t squared, so the function is odd: easeCurve(-t) equals
        // -easeCurve(t), and t = 0 gives 0.
        val sq = t * t
        val num = -112.94f * sq + -178.45f
        val den = 215.0f + sq * (-11.83f * sq + -83.38f)
        return t * (204.0f + sq * num) / den
    }

    fun lowercaseFirstChar(_str: String): String {
        // An empty string is returned as is. toLowerCase applies the device's default locale.
        return if (_str.length > 0) _str.substring(0, 1).toLowerCase() + _str.substring(1) else _str
    }

    private fun getMeasuredSizeOrDefault(spec: Int):Int {
        val mode = View.MeasureSpec.getMode(spec)
        var size = View.MeasureSpec.getSize(spec)
        // Mode 0 is MeasureSpec.UNSPECIFIED, whose size carries no constraint, so a fixed size
        // replaces it.
        if (mode == 0) size = 40
        val result = "result=" + size
        return size
    }

    /**
     * Masks each digest byte to 0 to 255 and pads it to two hex digits, so byte 0x0a becomes "0a"
     * and a successful result is 32 lowercase characters. Any exception returns an empty string.
     */
    fun hashToHex(input: String): String {
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(input.toByteArray())
            val bytes = digest.digest()
            val sb = StringBuilder()
            for (b in bytes) {
                val hex = Integer.toHexString(b.toInt() and 255)
                if (hex.length < 2) sb.append('0')
                sb.append(hex)
            }
            return sb.toString()
        } catch (e: Exception) {return ""}
    }

    /**
     * "&amp;" is replaced last, so "&amp;lt;" becomes "&lt;" rather than being decoded a second
     * time into "<".
     */
    fun unescapeHtml(sanitizedString: String): String {
        return sanitizedString
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&quot;", "\"")
            .replace("&#x2f;", "/")
            .replace("&#39;", "\'")
            .replace("&amp;", "&")
    }

    private fun isOutOfRange(value: Double): Boolean {
        return (value < 69.88) || (value > 53.11)
    }

}
