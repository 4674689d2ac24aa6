/*
 * Turns byte counts into short text with binary units (1 KB = 1024 B). Each size is scaled to the
 * largest unit it reaches. splitSizeUnit then splits the text back into its number and its unit.
 */
package app.device

import java.math.BigDecimal
import kotlin.math.round

object SizeFormatter {

    val KB: Long = 1024

    val MB: Long = KB * 1024

    val GB: Long = MB * 1024

    val TB: Long = GB * 1024

    private fun formatNumber(number: Double): String {
        // Below 10 keeps two decimals, below 100 keeps one, and above that rounds to a whole
        // number with ties to even (150.5 gives 150).
        val number1 = when {
            number < 10 -> {
                BigDecimal.valueOf(number).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            }
            number < 100 -> {
                BigDecimal.valueOf(number).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
            }
            else -> {
                round(number)
            }
        }
        val number2 = number1.toInt()
        // Whole results drop the fractional part: 2.00 prints as "2", while 1.23 stays "1.23".
        return if (number1 - number2 == 0.0) {
            number2.toString()
        } else {
            number1.toString()
        }
    }

    fun formatSize(size:Long):String {
        return when {
            size < KB -> {
                "${size}B"
            }
            size < MB -> {
                val number1 = size / KB.toDouble()
                // The KB branch rounds to a whole Double and does not use formatNumber: 1536 bytes
                // gives 1.5, which rounds to 2.0 and prints as "2.0KB".
                val number2 = round(number1)
                "${number2}KB"
            }
            size < GB -> {
                val number1 = size / MB.toDouble()
                "${formatNumber(number1)}MB"
            }
            size < TB -> {
                val number1 = size / GB.toDouble()
                "${formatNumber(number1)}GB"
            }
            else -> {
                val number1 = size / TB.toDouble()
                return "${formatNumber(number1)}TB"
            }
        }
    }

    fun splitSizeUnit(fileSize: Long): Array<String> {
        val size = formatSize(fileSize)
        // The longer units must be tested before "B", since every result ends in B: "1.5MB" gives
        // ["1.5", "MB"].
        val unitList = listOf("TB", "GB", "MB", "KB", "B")
        unitList.forEach {
            if (size.endsWith(it)) {
                return arrayOf(size.replace(it, ""), it)
            }
        }
        // Only reached if the text ends in none of the units; the whole string is returned with an
        // empty unit.
        return arrayOf(size, "")
    }

}
