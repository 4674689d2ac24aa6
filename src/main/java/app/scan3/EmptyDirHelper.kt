/*
 * Collects directories with no entries, or whose entries can't be listed, under each storage root,
 * on a coroutine. startScan sets cancelled to stop any running walk, and the new walk waits on
 * scanLock. Inside the lock, reset clears the flag and the list, so the new walk is not stopped by
 * it. getEmptyDirs returns the live list.
 */
package app.scan3

import app.device.AppManager
import app.device.LogUtils
import app.scan.callback.JunkCleanListener
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File

object EmptyDirHelper {
    private const val TAG = "EmptyDirHelper"

    private val emptyDirs = ArrayList<CleanFileInfo>()
    private var listener: JunkCleanListener? = null
    private var cancelled = false
    private val scanLock = Mutex()

    fun cancel() {
        cancelled = true
    }

    fun getEmptyDirs(): MutableList<CleanFileInfo> {
        return emptyDirs
    }

    fun startScan(listener: JunkCleanListener) {
        // A scan still running stops at its next directory visit; the new one waits for it.
        cancelled = true
        this.listener = listener
        launchScan()
    }

    private fun reset() {
        cancelled = false
        emptyDirs.clear()
    }

    private fun launchScan() {
        // The listener is captured so onFinish reaches the one that started this scan, while
        // onGetOne reads the field and reaches the current one.
        val scanListener = listener
        GlobalScope.launch {
            scanLock.withLock {
                // Resetting inside the lock lets an earlier walk finish with its own list before
                // this one clears it.
                reset()
                for (file in AppManager.getStoragePaths(CleanApp.instance)) {
                    scanDirectory(file)
                }
                scanListener?.onFinish()
            }
        }
    }

    private fun scanDirectory(dir: File) {
        // A cancelled walk returns at each visit without adding anything, yet onFinish is still
        // called.
        if (cancelled) {
            return
        }

        if (dir.isFile) return
        val files = dir.listFiles()

        // 无法列出内容的目录也按空目录处理
        if (files == null || files.isEmpty()) {
            emptyDirs.add(
                CleanFileInfo(
                    dir.path,
                    dir.name,
                    0,
                    0,
                    false
                )
            )
            LogUtils.logDebug(TAG, "empty: ${dir.path}")
            JunkResultHolder.instance.loadEmptyDirs()
            listener?.onGetOne()
        } else {
            for (sub in files) {
                // Only subdirectories are walked, so a folder that holds just an empty subfolder
                // is not itself listed.
                if (sub.isDirectory) {
                    scanDirectory(sub)
                }
            }
        }
    }
}
