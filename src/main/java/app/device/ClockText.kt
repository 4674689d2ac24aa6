/*
 * Formats the current local hour and minute as a zero-padded 24-hour "HH:MM" string.
 */
package app.device

import java.util.Calendar

object ClockText {

    fun padNumber(value: Int, width: Int): String {
        var text = value.toString()
        // The loop runs width minus length times: 7 with width 2 gives zeros 0 and one pass, so
        // "07"; 12 stays "12".
        var zeros = width - text.length - 1
        var index = 0
        while (index <= zeros) {
            text = "0$text"
            index++
        }
        return text
    }

    fun currentTimeText(): String {
        val currentTime = Calendar.getInstance()
        val hour = currentTime.get(Calendar.HOUR_OF_DAY)
        val minute = currentTime.get(Calendar.MINUTE)
        return "${padNumber(hour, 2)}:${padNumber(minute, 2)}"
    }
}
