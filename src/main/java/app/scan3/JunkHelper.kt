package app.scan3

import android.app.Activity
import app.device.LogUtils
import app.device.PermissionUtils
import app.junk.ad.BoostAdCache
import app.junk.appcache.AppJunkInfo
import app.junk.engine.JunkEngine
import app.junk.engine.JunkScanListener
import app.junk.file.ApkJunkInfo
import app.junk.file.LogJunkInfo
import app.junk.file.TmpJunkInfo
import app.junk.model.SdcardRubbishResult
import app.junk.thumbnail.ThumbnailJunkInfo
import app.junk.type.MediaType
import com.cm.plugincluster.junkengine.junk.bean.MediaFile

/**
 * Routes engine callbacks into JunkManager. Found items are added by path under a type, and each
 * per-type success callback reports one finished type.
 */
object JunkHelper {
    private const val TAG = "JunkHelper"
    var scanTask: JunkEngine? = null

    /**
     * Returns false while scanTask is unset, even when both permissions are granted.
     */
    fun canStartScan(activity: Activity): Boolean {
        return scanTask != null && PermissionUtils.arePermissionsGranted(activity, PermissionType.File, PermissionType.FileManager)
    }

    fun cancelScan() {
        scanTask?.cancel()
    }

    /**
     * JunkManager is reset before the callback is reattached, so later events land in cleared
     * state. This method does not start a scan itself.
     */
    fun restartScan() {
        scanTask?.cancel()
        JunkManager.reset()
        scanTask?.setListener(callback)
    }

    val callback: JunkScanListener = object : JunkScanListener {
        override fun onCacheJunkSucceed() {
            LogUtils.logDebug(TAG, "onCacheJunkSucceed")
            JunkManager.onTypeScanFinished()
        }

        override fun onCanceled() {
            // JunkManager treats a cancel the same way as a timeout.
            JunkManager.onScanTimeout()
        }

        override fun onMediaFileJunkScanSucceed(mediaType: MediaType?) {
            LogUtils.logDebug(TAG, "onMediaFileJunkScanSucceed")
            JunkManager.onTypeScanFinished()
        }

        // Nothing is done on start. Progress comes only from the found and finished callbacks.
        override fun onStart() {
        }

        override fun onMediaGroupFound(mediaType: MediaType?, mediaFile: MediaFile) {
            val path = mediaFile.path
            JunkManager.addJunkPath(path, JunkManager.mediaType)
        }

        override fun onResidualJunkSucceed() {
            LogUtils.logDebug(TAG, "onResidualJunkSucceed")
            JunkManager.onTypeScanFinished()
        }

        override fun onThumbnailJunkScanSucceed() {
            LogUtils.logDebug(TAG, "onThumbnailJunkScanSucceed")
            JunkManager.onTypeScanFinished()
        }

        override fun onLogJunkScanSucceed() {
            LogUtils.logDebug(TAG, "onLogJunkScanSucceed")
            JunkManager.onTypeScanFinished()
        }

        override fun onLogJunkFound(logJunk: LogJunkInfo) {
            JunkManager.addJunkPath(logJunk.path, JunkManager.logType)
        }

        override fun onAppCacheFound(appJunk: AppJunkInfo) {
            // All cache paths of one app are added together under its package name.
            val list = appJunk.pathBeen.map { pathBean -> pathBean.path }.toMutableList()
            val type = JunkManager.appCacheType
            val name = appJunk.packageName
            JunkManager.addJunkPaths(list, type, name)
        }

        override fun onAdJunkSucceed() {
            LogUtils.logDebug(TAG, "onAdJunkSucceed")
            JunkManager.onTypeScanFinished()
        }

        override fun onError(code: Int, error: Throwable?) {
            LogUtils.logDebug("defautCallBack", code.toString() + ", " + error!!.message)
        }

        override fun onAdCacheFound(adCache: BoostAdCache) {
            JunkManager.addJunkPath(adCache.path, JunkManager.adJunkType)
        }

        override fun onApkJunkFound(apkJunk: ApkJunkInfo) {
            JunkManager.addJunkPath(apkJunk.path, JunkManager.apkType)
        }

        override fun onApkJunkScanSucceed() {
            LogUtils.logDebug(TAG, "onApkJunkScanSucceed")
            JunkManager.onTypeScanFinished()
        }

        override fun onTmpJunkScanSucceed() {
            LogUtils.logDebug(TAG, "onTmpJunkScanSucceed")
            JunkManager.onTypeScanFinished()
        }

        override fun onTmpJunkFound(tmpJunk: TmpJunkInfo) {
            JunkManager.addJunkPath(tmpJunk.path, JunkManager.tmpType)
        }

        override fun onThumbnailJunkFound(thumbnailJunk: ThumbnailJunkInfo) {
            JunkManager.addJunkPath(thumbnailJunk.path, JunkManager.thumbnailType)
        }

        override fun onResidualJunkFound(result: SdcardRubbishResult) {
            // Residual paths arrive as one result and are added in a single batch under the
            // residual type.
            val list = result.pathList.toMutableList()
            JunkManager.addJunkPaths(list, JunkManager.residualType, "")
        }
    }
}
