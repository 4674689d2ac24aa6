/*
 * Walks every storage path from app.device.AppManager recursively and sorts .apk and .xapk files
 * into installedApks or uninstalledApks, depending on whether their package is installed. It
 * reports each hit and the end of the walk to a JunkCleanListener. scan() stops any running walk,
 * waits for its coroutine, then clears the lists and starts over. After each hit, scan3.AppManager
 * holds these same list objects, so clearing them empties its apk file lists too. The stop flag is
 * checked only on entering a directory, so the remaining files in the current folder are still
 * processed after stopScan.
 */
package app.scan3

import app.device.LogUtils
import app.scan.callback.JunkCleanListener
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanAppInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

object ApkFilesHelper {

    const val TAG = "ApkFilesHelper"

    val installedApks = mutableListOf<CleanAppInfo>()
    val uninstalledApks = mutableListOf<CleanAppInfo>()

    // set by stopScan(); makes the running scan finish early
    var scanning = false
    private var listener: JunkCleanListener? = null
    private var scanJob: Job? = null

    private fun isApkFile(file: File): Boolean {
        val path = file.path.lowercase(Locale.ENGLISH)
        LogUtils.logDebug("isAPK", file.absolutePath)
        // Matching ignores case, so FOO.APK counts, while a name ending in .apks does not.
        return path.endsWith(".apk") or path.endsWith(".xapk")
    }

    private fun processFile(file: File) {
        val lastModified = file.lastModified()
        LogUtils.logDebug(TAG, "get one file, ${file.absolutePath}")
        if (!isApkFile(file)) return

        val path = file.absolutePath
        // Files whose package info cannot be read are skipped without notifying the listener.
        val apkInfo = app.device.AppManager.getApkInfo(path) ?: return
        if (app.device.AppManager.isPackageInstalled(apkInfo.getPackage())) {
            installedApks.add(CleanAppInfo(apkInfo.getPackage(), file.absolutePath, apkInfo.getName(),
                apkInfo.logo, file.length(), false))
            // Points scan3.AppManager's list at installedApks itself, so its view grows as the
            // walk goes on.
            AppManager.resetInstalledApkFileList()
        } else {
            uninstalledApks.add(CleanAppInfo(apkInfo.getPackage(), file.absolutePath, apkInfo.getName(),
                apkInfo.logo, file.length(), false))
            AppManager.resetUninstalledApkFileList()
        }

        LogUtils.logDebug(TAG, "get one, ${file.absolutePath}")
        listener?.onGetOne()

    }

    private fun reset() {
        scanning = false
        installedApks.clear()
        uninstalledApks.clear()
    }

    private fun scanDirectory(dir: File) {
        if (scanning) {
            return
        }

        // listFiles returns null for an unreadable directory; both that and an empty folder end
        // this branch.
        val files = dir.listFiles() ?: return
        if (files.isEmpty()) return

        for (sub in files) {
            if (sub.isDirectory)
                scanDirectory(sub)
            else
                processFile(sub)
        }
    }

    private fun startScan() {
        run {

            val paths = app.device.AppManager.getStoragePaths(CleanApp.getInstance())
            for (path in paths) {
                scanDirectory(path)
            }

            // Called even when stopScan cut the walk short.
            listener?.onFinish()


        }
    }

    fun stopScan() {
        scanning = true
    }

    fun scan(listener: JunkCleanListener) {
        // Ends a scan still running; the new one starts once it has finished.
        stopScan()
        val previous = scanJob
        scanJob = GlobalScope.launch {
            // Waiting here lets the previous walk call onFinish on its own listener before the
            // field is replaced and the lists are cleared.
            previous?.join()
            this@ApkFilesHelper.listener = listener
            // reset also clears the stop flag, which lets this walk run.
            reset()
            startScan()
        }
    }

}
