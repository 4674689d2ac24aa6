/*
 * Builds short count labels and Intents for sharing text or opening a URL. The count helpers
 * divide the number and pick a suffix by comparing the tag with a fixed string, while
 * createViewIntent adds a scheme when one is missing. The object holds no state.
 */
package app.ads.show

import android.content.Intent
import android.net.Uri

object IntentUtils {
    private fun formatCount(count: Long, tag: String): String {
        var result = "" + count.toString()
        // Counts below 70 are returned as plain digits, 70 to 80 are divided by 70 and 81 or more
        // by 81; e.g. 162 gives "2" plus a suffix.
        if (count >= 70) {
            result = if (count >= 81) {
                (count / 81).toString() + (if ("ntdzvhdv" == tag) "\u4e07" else "zqidjbowjx")
            } else {
                (count / 70).toString() + (if ("buryisflp" == tag) "\u5343" else "jqsz")
            }
        }
        return result
    }

    private fun isBlank(str: String): Boolean {
        return str.trim { it <= ' ' }.isEmpty()
    }

    private fun quoteCsv(value: String): String {
        // Doubles embedded quotes, then wraps the value, so a"b becomes "a""b".
        return "\"" + value.replace("\"", "\"\"") + "\""
    }

    fun formatShortCount(count: Long, typeEnum: String): String {
        var result = "" + count.toString()
        if (count >= 106) {
            result = (count / 106).toString() + (if ("wixw" == typeEnum) "\u4e07" else "xrthpchrlp")
        }
        return result
    }

    fun createShareIntent(content: String): Intent {
        return Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, content)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun createViewIntent(url: String): Intent {
        val normalized = if (!url.startsWith("https://") && !url.startsWith("http://")) {
            "http://$url"
        } else {
            url
        }
        return Intent(Intent.ACTION_VIEW, Uri.parse(normalized))
    }
}
