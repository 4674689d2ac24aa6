/*
 * Collects installed apps through app.device.AppManager.getInstalledPackages. It stores each
 * reported AppInfo and rebuilds scan3.AppManager's app list before forwarding the callback to the
 * caller's ScanListener. cancel() silences all forwarding until the next scan() resets the flag.
 */
package app.scan3

import app.device.AppManager.AppInfo
import app.device.LogUtils
import app.scan.callback.ScanListener

object AppScanner {

    private val scannedApps = mutableListOf<AppInfo>()

    private var cancelled = false

    private var listener: ScanListener? = null

    private val scanCallback = object : ScanListener {
        override fun onScanFinish() {
            // After cancel, results still arriving are dropped rather than stored or forwarded.
            if (cancelled) return
            listener?.onScanFinish()
        }

        override fun onScanOneApp(info: AppInfo) {
            if (cancelled) return
            LogUtils.logDebug("onScanOneApp", info.getPackage())
            scannedApps.add(info)
            AppManager.resetAppList()
            listener?.onScanOneApp(info)

        }

        override fun onScanProgressChange(progress: Float) {
            if (cancelled) return
            listener?.onScanProgressChange(progress)
        }
    }

    private fun reset() {
        scannedApps.clear()
        cancelled = false
    }

    fun cancel() {
        cancelled = true
    }

    /**
     * Returns the stored list itself, which scan() clears on its next run.
     */
    fun getScannedApps(): MutableList<AppInfo> {
        return scannedApps
    }

    fun scan(listener: ScanListener) {
        this.listener = listener
        reset()
        app.device.AppManager.getInstalledPackages(scanCallback)
    }

}
