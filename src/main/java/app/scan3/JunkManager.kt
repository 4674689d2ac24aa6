/*
 * Holds the shared junk-scan state. Scanners report found paths through addJunkPath and
 * addJunkPaths, which add each file's size to totalSize, record a JunkInfo under its type code and
 * notify the registered JunkListener objects. onTypeScanFinished counts finished scan kinds and
 * broadcasts a finish event once the count reaches typeCount; onScanTimeout broadcasts a timeout
 * event instead. reset must run before a new scan, and removeCleanedSize lowers the total after
 * files are deleted. The type codes also map to icons and display names for the UI.
 */
package app.scan3

import app.broadcast.EventDispatcher
import app.device.AppManager
import app.device.FileUtils
import app.device.LogUtils
import app.scan.callback.JunkListener
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.meta.FileItem
import com.mobile.cleaner.speed.booster.android.master.meta.JunkInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared junk-scan state. Fields are mutable collections without locking (listeners is copy-on-write), and
 * notifyAsync reads listeners and totalSize from the IO dispatcher.
 */
object JunkManager {

    const val TYPE_AD_JUNK = 1
    const val TYPE_APK = 2
    const val TYPE_TEMP = 3
    const val TYPE_LOG = 4
    const val TYPE_APP_CACHE = 5
    const val TYPE_APP_RESIDUAL = 6
    const val TYPE_MEDIA = 7
    const val TYPE_SDCARD = 8

    /**
     * These getters return the TYPE_ constants unchanged, so either form can be used in
     * comparisons.
     */
    val adJunkType: Int
        get() = TYPE_AD_JUNK
    val apkType: Int
        get() = TYPE_APK
    val tempType: Int
        get() = TYPE_TEMP
    val logType: Int
        get() = TYPE_LOG
    val appCacheType: Int
        get() = TYPE_APP_CACHE
    val appResidualType: Int
        get() = TYPE_APP_RESIDUAL
    val mediaType: Int
        get() = TYPE_MEDIA
    val sdcardType: Int
        get() = TYPE_SDCARD
    /**
     * Builds a new list of the eight codes on each read, with app cache and app residual first.
     */
    val allTypes: List<Int>
        get() = listOf(
            appCacheType, appResidualType, adJunkType, apkType,
            tempType, logType, mediaType, sdcardType
        )

    /**
     * The finish event fires only after 11 calls to onTypeScanFinished in one scan, whatever the
     * number of type codes above.
     */
    val typeCount = 11
    var finishedTypeCount = 0
    @Volatile
    var totalSize: Long = 0
    /**
     * Replaced only through setJunkFiles; reset leaves it as it is.
     */
    var junkFiles: List<FileItem> = ArrayList<FileItem>()
        private set
    val junkInfos = mutableListOf<JunkInfo>()
    val listeners: MutableList<JunkListener> = CopyOnWriteArrayList()


    fun addListener(listener: JunkListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: JunkListener) {
        listeners.remove(listener)
    }

    fun reset() {
        totalSize = 0
        finishedTypeCount = 0
        junkInfos.clear()
    }

    /**
     * A linear filter that returns a new list each time, which is empty when no entry has the
     * type.
     */
    fun getJunkInfos(type: Int): List<JunkInfo> {
        val result = ArrayList<JunkInfo>()
        junkInfos.forEach { junkInfo ->
            if (junkInfo.type == type) {
                result.add(junkInfo)
            }
        }
        return result
    }

    /**
     * Media, sdcard and unknown codes keep the default icon_cache, and app residual shares the
     * temp icon.
     */
    fun getIconRes(type: Int): Int {
        var icon = R.mipmap.icon_cache
        if (type == adJunkType) {
            icon = R.mipmap.icon_adjunk
        } else if (type == apkType) {
            icon = R.mipmap.icon_apk
        } else if (type == tempType) {
            icon = R.mipmap.icon_temp
        } else if (type == logType) {
            icon = R.mipmap.icon_log
        } else if (type == appCacheType) {
            icon = R.mipmap.icon_cache
        } else if (type == appResidualType) {
            icon = R.mipmap.icon_temp
        }

        return icon
    }

    fun getTypeName(type: Int): String {
        return if (type == adJunkType) {
            "Ad Junk"
        } else if (type == apkType) {
            "Obsolete Apk Files"
        } else if (type == tempType) {
            "Temp Files"
        } else if (type == logType) {
            "Log Files"
        } else if (type == appCacheType) {
            "App Cache"
        } else if (type == appResidualType) {
            "App Residual"
        } else if (type == mediaType) {
            "Media Junk"
        } else if (type == sdcardType) {
            "Sdcard Junk"
        } else {
            "Other Junk Files"
        }
    }


    /**
     * The total is clamped at zero: with totalSize 100 and cleaned files of 60 and 70, it reaches
     * -30 and is stored as 0.
     */
    fun removeCleanedSize(list: List<FileItem>) {
        for (f in list) {
            totalSize -= f.size
        }

        totalSize = if (totalSize < 0) 0 else totalSize
    }

    fun onTypeScanFinished() {
        LogUtils.logDebug("defautCallBack", "onOneTypeSuccess")
        finishedTypeCount++
        if (finishedTypeCount >= typeCount) {
            EventDispatcher.dispatchEvent("action_scan_junk_finish")
        }
    }

    fun onScanTimeout() {
        EventDispatcher.dispatchEvent("action_scan_junk_timeout")
    }

    /**
     * Paths whose size is zero or less are dropped without notice. Listeners are called
     * synchronously on the caller's thread with the path and an empty name.
     */
    fun addJunkPath(path: String, type: Int) {
        val fileSize = FileUtils.getFileSizeByPath(path)
        if (fileSize <= 0) {
            return
        }
        totalSize += fileSize
        LogUtils.logDebug("ABC", "type:$type, path:" + path)
        junkInfos.add(JunkInfo(listOf(path), type))
        listeners.forEach { listener->
            listener.onJunkFilesSizeChange(totalSize)
            listener.onGetJunkFile(path, "")
        }
    }

    /**
     * Unlike addJunkPath, there is no size check here, and each path starts its own asynchronous
     * notification. The single JunkInfo for the whole group is added only after every path has
     * been counted.
     */
    fun addJunkPaths(paths: List<String>, type: Int, pkg: String) {
        paths.forEach { path->
            val fs = FileUtils.getFileSizeByPath(path)
            totalSize += fs
            LogUtils.logDebug("ABC", "type:$type, path:" + path)
            notifyAsync(pkg)
        }
        junkInfos.add(JunkInfo(paths, type, pkg))
    }

    /**
     * The coroutine reads totalSize when it runs, which can be after later paths were added.
     * Listeners get an empty path and the display name of the package.
     */
    private fun notifyAsync(pkg: String) {
        GlobalScope.launch(Dispatchers.IO) {
            listeners.forEach { listener->
                listener.onJunkFilesSizeChange(totalSize)
                listener.onGetJunkFile("", AppManager.getAppInfo(pkg).name)
            }
        }
    }

    fun setJunkFiles(list: List<FileItem>) {
        LogUtils.logDebug("asdfasdf", list.size.toString() + "")
        junkFiles = list
    }
}
