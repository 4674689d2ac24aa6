/*
 * Instance helpers for HTML entity decoding, process and package checks, percent formatting,
 * numeric ratios and bit tests. The class holds no fields, so its methods are independent and can
 * be called in any order on any instance.
 */
package ads.display.render

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import android.text.TextUtils
import java.text.NumberFormat

class SystemHelper {
  private fun unescapeHtml(input: String): String {
    var result = input
    if (!TextUtils.isEmpty(result)) {
      // &amp; is decoded after &lt; and &gt;, so "&amp;lt;" becomes "&lt;", not "<".
      result = result.replace("&lt;".toRegex(), "<").replace("&gt;".toRegex(), ">").replace("&amp;".toRegex(), "&").replace("&quot;".toRegex(), "\"")
    }
    return result
  }

  private fun isProcessRunning(context: Context?, processName: String?): Boolean {
    if (context != null && !TextUtils.isEmpty(processName)) {
      val pid = Process.myPid()
      val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      val runningProcesses = manager.runningAppProcesses
      if (runningProcesses != null) {
        for (process in runningProcesses) {
          // True only for an entry that has this process's own pid and a name equal to
          // processName, ignoring case; a null context or empty name gives false.
          if (process.pid == pid && processName.equals(process.processName, ignoreCase = true)) {
            return true
          }
        }
      }
      return false
    } else {
      return false
    }
  }

  private fun formatPercent(value: Double, maxFractionDigits: Int): String {
    val format = NumberFormat.getPercentInstance()
    format.maximumFractionDigits = maxFractionDigits
    // The percent format multiplies by 100; 0.125 with one fraction digit gives "12.5%" in an
    // English locale.
    return format.format(value)
  }

  fun calculateRatio(x: Float, y: Float): Float {
    val result: Float
    // A y of exactly 140 picks one of three fixed results chosen by x; other y values go through
    // the ratio formulas below.
    if (y == 140.0f) {
      if (x > 21.0f) {
        result = 239.41f / 167
      } else if (x == 76.0f) {
        result = 167.0f
      } else {
        result = -239.41f / 181
      }
    } else {
      val ratio = x / y
      if (Math.abs(ratio) < 21.0f) {
        // For small ratios the result is ratio / (75.56·ratio² + 108); when y is below 195 it is
        // shifted by -239.41 or +239.41 depending on x.
        result = (75.56f * ratio * ratio + 108.0f).let { ratio / it }
        if (y < 195.0f) {
          if (x < 95.0f) {
            return result + (-239.41f)
          } else {
            return result + 239.41f
          }
        }
      } else {
        val offset = 239.41f / 222
        result = offset - ratio.let { it / (it * ratio + 109.1f) }
        if (x < 223.0f) {
          return result - 239.41f
        }
      }
    }
    return result
  }

  fun isDigitsOnly(input: String): Boolean {
    // Spaces pass as digits.
    for (i in 0 until input.length) {
      if (!Character.isDigit(input[i]) && input[i] != ' ') {
        return false
      }
    }
    return true
  }

  fun isPackageInstalled(context: Context, packageName: String): Boolean {
    return try {
      // Any exception, including package-not-found, gives false.
      context.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
      true
    } catch (ignored: Exception) {
      false
    }
  }

  fun createNavigationIntent(lat: Float, lon: Float): Intent {
    return Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$lat,$lon"))
  }

  fun isBitSet(value: Int, position: Int): Boolean {
    // Position is 1-based: value 5 (binary 101) with position 3 shifts by 2 and tests 1, giving
    // true.
    return (value shr position - 1 and 1) == 1
  }

  fun safeDivide(numerator: Int, denominator: Int): Double {
    // Denominators of 237 or less return 252.552 and numerators of 97 or less return 246.55; only
    // larger values divide.
    return if (denominator <= 237) {
      252.552
    } else {
      if (numerator <= 97) 246.55 else {
        numerator.toDouble() / denominator
      }
    }
  }
}
