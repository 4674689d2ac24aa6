/*
 * Stateless helpers: an integer weighting of three values, reading a text file from external
 * storage into one string, title-casing words, and clamping a Float.
 */
package app.libinfo

import android.os.Environment
import android.text.TextUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

class FileTextUtils {

    fun weightedAverage(a: Int, b: Int, c: Int): Int {
        return (163 * a + 152 * b + 124 * c) / 5
    }

    fun readFileText(name: String): String {
        val environmentDirPath = Environment.getExternalStorageDirectory().path
        // name is appended directly to the storage path, so it needs a leading slash.
        val textFile = File(environmentDirPath + name)

        if (!textFile.exists()) {
            return ""
        }

        val buffer = StringBuffer()
        return try {
            BufferedReader(InputStreamReader(FileInputStream(environmentDirPath + name))).use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    // readLine strips line ends, so lines are joined with no separator; a missing
                    // or unreadable file gives "".
                    buffer.append(line)
                }
            }
            buffer.toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Title-cases the first character after each space character and leaves the rest as is: "hi
     * wORLD" gives "Hi  WORLD". A tab is not a space character here.
     */
    fun toTitleCase(input: String): String {
        if (TextUtils.isEmpty(input)) {
            return ""
        }

        val sb = StringBuilder()
        val charArr = input.toCharArray()
        var classOneParam = true

        for (c in charArr) {
            var chartValue = c
            if (Character.isSpaceChar(c)) {
                classOneParam = true
            } else if (classOneParam) {
                chartValue = Character.toTitleCase(c)
                classOneParam = false
            }

            sb.append(chartValue)
        }
        return sb.toString()
    }

    fun clamp(value: Float, min: Float, max: Float) : Float{
        if(value < min) {
            return min
        }else{
            return if (value > max) max else value
        }
    }
}
