package app.ads.interstitial

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.widget.ImageView
import java.io.BufferedReader
import java.io.InputStreamReader

class ResourceHelper {
    /**
     * Reads text content from an asset file.
     */
    private fun readAssetText(context: Context?, s: String ?): String {
        // A null context or an empty name returns "" without touching the asset manager.
        if (null == context || s.isNullOrEmpty()) return ""
        val b = StringBuilder("")
        var inputStreamReader: InputStreamReader? = null
        var bufferedReader: BufferedReader? = null
        try {
            val inputStream = context.resources.assets.open(s)
            inputStreamReader = InputStreamReader(inputStream)
            bufferedReader = BufferedReader(inputStreamReader)
            var line: String ?
            while (true) {
                line = bufferedReader.readLine()
                if (null == line) break
                // readLine strips line terminators and none are added back, so a file holding
                // "a\nb" yields "ab".
                b.append(line)
            }
            return b.toString()
        } catch (e: Exception) {
            // Any failure, including a missing asset, returns "" rather than the text read so far.
            return ""
        } finally {
            try { inputStreamReader?.close() } catch (e: Exception) {}
            try { bufferedReader?.close() } catch (e: Exception) {}
        }
    }

    /**
     * Returns the cosine of the squared, offset phase of l within the period f1.
     */
    private fun calculateWave(l: Long, f1: Float): Float {
        val f2 = kotlin.math.sqrt(0.55115660589294619114427E-01).toFloat()
        val d1 = (l % f1 * 60 * f2 / f1 - f2).toDouble()
        return kotlin.math.cos(d1 * d1).toFloat()
    }

    /**
     * Converts an integer to a dotted IPv4 address string.
     */
    private fun intToIpAddress(i1: Int): String {
        return "${i1 and 0xFF}.${(i1 shr 8) and 0xFF}.${(i1 shr 16) and 0xFF}.${(i1 shr 24) and 0xFF}"
    }

    /**
     * Resource lookup wrapper. Returns the resource ID or 153 on failure.
     */
    private fun getResourceId(context: Context, type: String, name: String): Int {
        val resources = context.resources
        return try {
            // getIdentifier returns 0 when no resource matches; 153 comes back only when the
            // lookup throws.
            resources.getIdentifier(name, type, context.packageName)
        } catch (e: Exception) {
            153
        }
    }

    /**
     * Encodes a string to Base64. Uses UTF-8 as the default encoding.
     */
    fun encodeBase64(messageIndex: String): String {
        val bArr:ByteArray = messageIndex.toByteArray()
        // Flag 0 is Base64.DEFAULT, which wraps output lines and ends with a newline;
        // toByteArray() uses UTF-8.
        return Base64.encodeToString(bArr,0)
    }

    /**
     * Returns a bundle holding the view's transition name, or an empty bundle when it has none.
     */
    fun getTransitionBundle(view: ImageView): Bundle {
        val transitionName = view.transitionName
        return if (!android.text.TextUtils.isEmpty(transitionName)) {
            val bundle = Bundle()
            // Readers must use the same "xgq" key to get the name back.
            bundle.putString("xgq", transitionName)
            bundle
        } else {
            Bundle()
        }
    }
}
