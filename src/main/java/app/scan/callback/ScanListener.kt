/*
 * All three callbacks have empty defaults; each app found arrives as an AppInfo, and progress
 * arrives as a Float.
 */
package app.scan.callback

import app.device.AppManager.AppInfo

interface ScanListener{
    /**
     *扫描到一个App
     **/
    fun onScanOneApp(info: AppInfo){}

    /**
     *扫描进度
     **/
    fun onScanProgressChange(progress:Float){}

    fun onScanFinish(){}

}
