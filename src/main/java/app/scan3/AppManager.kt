/*
 * Holds four lists of CleanAppInfo. Installed apps and unused apps are rebuilt from scan results.
 * Installed and uninstalled apk files are the very lists that ApkFilesHelper fills. The getters
 * return these live lists, so later removals show through to whoever holds them. Removal methods
 * drop the first entry equal to the given info, and the apk variants also delete the file on disk.
 */
package app.scan3

import app.device.FileUtils
import app.device.LogUtils
import app.device.PackageUtils
import app.scan.callback.ByteCountListener
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanAppInfo
import java.io.File

object AppManager {

    const val TAG = "AppManager"

    private var installedApps = mutableListOf<CleanAppInfo>()
    private var installedApkFiles = mutableListOf<CleanAppInfo>()
    private var uninstalledApkFiles = mutableListOf<CleanAppInfo>()
    private var unusedApps = mutableListOf<CleanAppInfo>()

    /**
     * Writes a reported byte count into the CleanAppInfo it was made for, replacing the 0 the
     * entry was built with.
     */
    private class SizeListener(private val info: CleanAppInfo) : ByteCountListener {
        override fun onBytes(size: Long) {
            info.size = size
            LogUtils.logDebug(TAG, "size:$size")
        }
    }

    private fun loadAppSize(info: CleanAppInfo) {
        PackageUtils.getPackageSize(CleanApp.getInstance(), info.packageName, SizeListener(info))
    }

    fun removeInstalledApp(info: CleanAppInfo) {
        val pos = installedApps.indexOf(info)
        if (pos >= 0) {
            installedApps.removeAt(pos)
        }
    }

    fun deleteInstalledApkFile(info: CleanAppInfo) {
        val pos = installedApkFiles.indexOf(info)
        if (pos >= 0) {
            installedApkFiles.removeAt(pos)
        }

        // The file is deleted even when the info was not found in the list.
        FileUtils.deleteFile(File(info.path))
    }

    fun deleteUninstalledApkFile(info: CleanAppInfo) {
        val pos = uninstalledApkFiles.indexOf(info)
        if (pos >= 0) {
            uninstalledApkFiles.removeAt(pos)
        }

        FileUtils.deleteFile(File(info.path))
    }

    fun removeUnusedApp(info: CleanAppInfo) {
        val pos = unusedApps.indexOf(info)
        if (pos >= 0) {
            unusedApps.removeAt(pos)
        }
    }

    fun getAppList(): List<CleanAppInfo> {
        LogUtils.logDebug(TAG, "getAppList,size = ${installedApps.size}")
        return installedApps
    }

    fun getInstalledApkFiles(): List<CleanAppInfo> {
        LogUtils.logDebug(TAG, "getAppList")
        return installedApkFiles
    }

    fun getUninstalledApkFiles(): List<CleanAppInfo> {
        LogUtils.logDebug(TAG, "getAppList")
        return uninstalledApkFiles
    }

    fun getUnusedApps(): List<CleanAppInfo> {
        LogUtils.logDebug(TAG, "getAppList")
        return unusedApps
    }

    fun resetAppList() {
        LogUtils.logDebug(TAG, "resetAppList")
        // Rebuilds the whole list from every app AppScanner has collected so far and requests
        // sizes again for each. AppScanner calls this once per scanned app, so after 5 apps it has
        // run 5 times and issued 1+2+3+4+5 = 15 size requests.
        val ai = AppScanner.getScannedApps()
        val list = mutableListOf<CleanAppInfo>()
        for (a in ai) {
            LogUtils.logDebug(TAG, "process: ${list.size + 1}/${ai.size}")
            // Path stays empty, and size stays 0 until SizeListener reports a value.
            val info = CleanAppInfo(a.getPackage(), "", a.getName(), a.logo, 0, false)
            list.add(info)
            loadAppSize(info)
        }

        LogUtils.logDebug(TAG, "size:" + ai.size)
        // The new list is swapped in only after the loop, so anyone holding the old list keeps
        // seeing it unchanged.
        installedApps = list
    }

    fun resetInstalledApkFileList() {
        LogUtils.logDebug(TAG, "resetInstalledApkFileList")
        // Shares the list object rather than copying it, so deletions here also remove from
        // ApkFilesHelper's list and its next reset clears this one.
        installedApkFiles = ApkFilesHelper.installedApks
    }

    fun resetUninstalledApkFileList() {
        LogUtils.logDebug(TAG, "resetNotInstalledApkFileList")
        uninstalledApkFiles = ApkFilesHelper.uninstalledApks
    }

    fun resetUnusedAppList() {
        LogUtils.logDebug(TAG, "resetUnusedAppList")
        // Same rebuild as resetAppList, fed from AppScanManager.scannedApps.
        val ai = AppScanManager.scannedApps
        val list = mutableListOf<CleanAppInfo>()
        for (a in ai) {
            val info = CleanAppInfo(a.getPackage(), "", a.getName(), a.logo, 0, false)
            list.add(info)
            loadAppSize(info)
        }

        unusedApps = list
    }
}
