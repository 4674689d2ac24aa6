/*
 * Deletes files through FileDeleter and reports file sizes, either as raw bytes or as text from
 * SizeFormatter.
 */
package app.device

import clean.cache.FileDeleter
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import java.io.File

object FileUtils {

    fun deleteFile(file:File) {
        try {
            // Both deletion routes run, each in its own try, so an exception from the first does
            // not stop the second.
            FileDeleter.delete(file)
        } catch (e: Exception) {
        }
        try {
            FileDeleter.deleteByPath(
                file.absolutePath,
                CleanApp.getInstance()
            )
        } catch (e: Exception) {
        }
    }

    fun getFormattedFileSizeByPath(path: String): String {
        val file = File(path)
        return getFormattedFileSize(file)
    }

    fun getFileSizeByPath(path: String): Long {
        val file = File(path)
        return getFileSize(file)
    }

    fun getFormattedFileSize(file: File): String {
        val bytes = getFileSize(file)
        return SizeFormatter.formatSize(bytes)
    }

    fun getFileSize(file: File): Long {
        // File.length gives 0 for a path that does not exist.
        return file.length()
    }

}
