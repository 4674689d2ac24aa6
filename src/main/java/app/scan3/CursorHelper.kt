/*
 * Small helpers for reading typed values from a Cursor by column name, and for taking the name of
 * the folder that directly contains a path.
 */
package app.scan3

import android.database.Cursor
import java.io.File

object CursorHelper {
    /**
     * For "/a/b/c.txt" the first substring gives "/a/b" and the second gives "b"; a path with no
     * separator makes the first substring call throw.
     */
    fun getParentDirName(path: String): String {
        val last = path.substring(
            0, path.lastIndexOf(File.separator)
        )
        return last.substring(last.lastIndexOf(File.separator) + 1)
    }

    fun getFloatColumn(cursor: Cursor, columnName: String): Float {
        return cursor.getFloat(cursor.getColumnIndex(columnName))
    }

    fun getIntColumn(cursor: Cursor, columnName: String): Int {
        return cursor.getInt(cursor.getColumnIndex(columnName))
    }

    fun getLongColumn(cursor: Cursor, columnName: String): Long {
        return cursor.getLong(cursor.getColumnIndex(columnName))
    }

    fun getStringColumn(cursor: Cursor, columnName: String): String {
        return cursor.getString(cursor.getColumnIndex(columnName))
    }
}
