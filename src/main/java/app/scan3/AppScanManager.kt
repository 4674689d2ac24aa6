/*
 * Scans installed packages through AppUtils.getInstalledPackages and keeps only apps for which
 * AppUtils.isUnusedFor30Days returns true, adding them to scannedApps and passing each to the
 * caller's ScanListener. The private scanCallback sits between the scanner and that listener, and
 * once cancelled is set it drops every later event, including the finish.
 */
package app.scan3

import app.device.AppManager as AppUtils
import app.device.AppManager.AppInfo
import app.scan.callback.ScanListener

//应用扫描工具类
object AppScanManager {

    private var resultListener: ScanListener? = null

    //扫描到的应用列表
    val scannedApps: MutableList<AppInfo> = ArrayList()

    //取消标志位
    var cancelled = false

    fun resumeScan(){
        cancelled = false
    }

    //扫描回调
    private val scanCallback = object : ScanListener{
        override fun onScanFinish() {
            if (cancelled) return

            resultListener?.onScanFinish()
        }

        override fun onScanOneApp(info: AppInfo) {
            if (cancelled) return

            val isTimeout = AppUtils.isUnusedFor30Days(info.`package`)
            if (isTimeout){
                scannedApps.add(info)
                AppManager.resetUnusedAppList()
                resultListener?.onScanOneApp(info)
            }
        }

        override fun onScanProgressChange(progress: Float) {
            if (cancelled) return

            resultListener?.onScanProgressChange(progress)
        }

    }

    private fun reset(){
        scannedApps.clear()
        cancelled = false
    }

    fun startScan(listener: ScanListener){
        resultListener = listener
        // reset runs after the new listener is stored and before scanning starts, so results from
        // an earlier run are cleared and an earlier cancel no longer mutes callbacks.
        reset()
        AppUtils.getInstalledPackages(scanCallback)
    }
}
