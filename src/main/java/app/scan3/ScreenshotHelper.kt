/*
 * Finds screenshots by querying MediaStore for external images and keeping those whose parent
 * folder name ends with "Screenshots", ignoring case. Matching images are then grouped by day for
 * display. startScan resets all state, runs the query and walks the rows through scanCursor,
 * reporting a progress fraction to the listener. It ends with 1f on an empty or null result, on
 * cancel or on an exception. cancel only sets a flag that is checked before each row, and
 * getWrapperList builds the per-day groups from the collected screenshots on demand.
 */
package app.scan3

import android.database.Cursor
import android.provider.MediaStore
import app.device.LogUtils
import app.scan.callback.ImageScanListener
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.meta.ImageInfo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ScreenshotHelper {
    private const val TAG = "ScreenshotHelper"
    private var cancelled = false

    /**
     * Screenshots grouped by date
     */
    data class CleanFileInfoWrapper(val date: String, var list: MutableList<CleanFileInfo>)

    val screenshots = ArrayList<ImageInfo>()

    val wrappers = ArrayList<CleanFileInfoWrapper>()

    /**
     * Dates are "yyyy/MM/dd" strings with fixed-width zero-padded fields, so descending string
     * order is also newest-day-first order.
     */
    class ImageDateComparator : Comparator<ImageInfo> {
        override fun compare(a: ImageInfo, b: ImageInfo): Int {
            // descending by date
            return compareValues(b.date, a.date)
        }
    }

    var scanListener: ImageScanListener? = null
    var totalCount: Int = 0
    var scannedCount: Int = 0

    private fun addIfScreenshot(info: ImageInfo) {
        val dir = File(info.path).parentFile ?: return
        if (dir.name.endsWith("Screenshots", ignoreCase = true)) {
            screenshots.add(info)
        }
    }

    /**
     * A new formatter is made for each call and uses the device's default time zone.
     * Locale.ENGLISH keeps the digits plain ASCII.
     */
    private fun formatDate(timeMillisec: Long): String {
        val date = Date(timeMillisec)
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
        return sdf.format(date)
    }

    /**
     * Expects the cursor to be on its first row already. Because this is a do-while loop, continue
     * jumps to the moveToNext condition, so skipped rows still advance the cursor.
     */
    private fun scanCursor(cursor: Cursor, listener: ImageScanListener) {
        do {
            if (cancelled) {
                listener.onScanProgressChange(1f)
                break
            }

            // Counts every row, including missing files, so progress reaches 1: with 12 rows, the
            // third row reports 3 / 12 = 0.25.
            scannedCount++
            val path = CursorHelper.getStringColumn(cursor, MediaStore.Images.Media.DATA)
            if (!File(path).exists()) {
                listener.onScanProgressChange(scannedCount.toFloat() / totalCount)
                continue
            }

            // MediaStore stores DATE_ADDED in seconds; multiplying by 1000 gives the milliseconds
            // that Date expects.
            val dateAdded = CursorHelper.getLongColumn(cursor, MediaStore.Images.Media.DATE_ADDED) * 1000
            addIfScreenshot(ImageInfo(path, false, formatDate(dateAdded)))

            listener.onScanProgressChange(scannedCount.toFloat() / totalCount)

            LogUtils.logDebug(TAG, "$scannedCount / $totalCount" + " get one: " + path)

            // Runs for every existing image, not just screenshots.
            JunkResultHolder.loadCategories()

            LogUtils.logDebug(TAG, "filepath:$path")
        } while (cursor.moveToNext())
    }

    private fun reset() {
        cancelled = false
        wrappers.clear()
        screenshots.clear()
        totalCount = 0
        scannedCount = 0
    }

    fun cancel() {
        cancelled = true
    }

    /**
     * After the sort, entries with the same date sit next to each other. A new wrapper starts
     * whenever the date differs from the previous entry's, so dates A, A, B give two wrappers
     * holding 2 and 1 files. The returned list is the shared wrappers field, which is rebuilt on
     * every call.
     */
    fun getWrapperList(): MutableList<CleanFileInfoWrapper> {
        wrappers.clear()

        if (screenshots.size > 1) {
            screenshots.sortWith(ImageDateComparator())
        }
        var wrapper: CleanFileInfoWrapper
        val dateToWrapper = HashMap<String, CleanFileInfoWrapper>()
        for (i in screenshots.indices) {
            if (i == 0) {
                wrapper = CleanFileInfoWrapper(screenshots[i].date, ArrayList())
                dateToWrapper[screenshots[i].date] = wrapper
                LogUtils.logDebug("getWrapperList", screenshots[i].date)
                wrapper.list.add(
                    CleanFileInfo(
                        screenshots[i].path,
                        File(screenshots[i].path).name,
                        screenshots[i].size, 0, false)
                )
                wrappers.add(wrapper)
            } else {
                if (screenshots[i].date != screenshots[i-1].date) {
                    wrapper = CleanFileInfoWrapper(screenshots[i].date, ArrayList())
                    dateToWrapper[screenshots[i].date] = wrapper
                    wrappers.add(dateToWrapper[screenshots[i].date]!!)
                    LogUtils.logDebug("getWrapperList", screenshots[i].date)
                }
                wrapper = dateToWrapper[screenshots[i].date]!!

                wrapper.list.add(
                    CleanFileInfo(
                        screenshots[i].path, File(screenshots[i].path).name,
                        screenshots[i].size, 0, false
                    )
                )
            }
        }

        return wrappers
    }

    fun startScan(listener: ImageScanListener) {
        reset()
        LogUtils.logDebug(TAG, "start")
        scanListener = listener

        val projection = arrayOf(
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID
        )
        // Kept outside the try block so that finally can close it on every exit, including the
        // early return below.
        var cursor: Cursor? = null

        try {
            val c = CleanApp.appContext.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED
            )
            cursor = c
            if (cursor != null) {
                totalCount = cursor.count
                // An empty result is reported as finished at once; finally still closes the
                // cursor.
                if (totalCount <= 0) {
                    listener.onScanProgressChange(1f)
                    return
                }

                if (cursor.moveToFirst()) {
                    scanCursor(cursor, listener)
                }
            } else {
                listener.onScanProgressChange(1f)
            }
        } catch (ex: Exception) {
            // Any failure in the query or the scan is also reported as complete, so the listener
            // is not left waiting.
            listener.onScanProgressChange(1f)
            LogUtils.logDebug(TAG, "exception:" + ex.message)
        } finally {
            cursor?.close()
        }
    }
}
