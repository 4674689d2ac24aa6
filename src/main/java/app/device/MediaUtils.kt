/*
 * Media helpers: one reads a file's length by preparing a throwaway MediaPlayer, and the other
 * turns milliseconds into a clock-style string.
 */
package app.device

import android.media.MediaPlayer
import java.util.Formatter
import java.util.Locale

object MediaUtils {

    // 获取媒体时长(毫秒)
    fun getMediaDuration(path: String): Int {
        val mp = MediaPlayer()
        try {
            mp.setDataSource(path)
            mp.prepare()
            return mp.duration
        } finally {
            mp.release()
        }
    }

    // 将时长毫秒转换为 H:MM:SS/MM:SS
    fun formatTime(timeMs: Int): String {
        val result: String
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        val stringBuilder = StringBuilder()
        val formatter = Formatter(stringBuilder, Locale.getDefault())
        stringBuilder.setLength(0)
        // Hours appear only when nonzero, and leftover milliseconds are dropped. For example,
        // 3725000 ms gives "1:02:05" and 65000 ms gives "01:05".
        result = if (hours > 0) {
            formatter.format(
                "%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
        return result
    }

}
