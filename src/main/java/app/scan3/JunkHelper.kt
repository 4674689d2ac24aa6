/*
 * Connects a JunkEngine scan to JunkManager. The listener in callback turns each found item into
 * paths tagged with a JunkManager type, and turns each per-category completion into a
 * finished-type report. scanTask must be set from outside first; while it is null, the engine
 * calls here do nothing and canStartScan returns false. The usual order is restartScan to clear
 * results and attach the listener, and then starting the engine; cancelScan stops it, and the
 * engine's onCancel reaches JunkManager as a timeout.
 */
package app.scan3

import android.app.Activity
import app.device.LogUtils
import app.device.PermissionUtils
import app.junk.ad.AdItem as BoostAdCache
import app.junk.residual.AppJunkInfo
import app.junk.engine.JunkEngine
import app.junk.engine.JunkScanListener
import app.junk.bigfile.BigFileItem as ApkJunkInfo
import app.junk.bigfile.GroupItem as LogJunkInfo
import app.junk.bigfile.CacheItem as TmpJunkInfo
import app.junk.model.SdcardRubbishResult
import app.junk.process.ProcessItem as ThumbnailJunkInfo
import app.junk.type.MediaType
import com.cm.plugincluster.junkengine.junk.bean.MediaFile

object JunkHelper {
    private const val TAG = "JunkHelper"
    val instance get() = this
    var scanTask: JunkEngine? = null

    /**
     * A null scanTask yields false without checking permissions, because of the short-circuit &&;
     * otherwise both the File and FileManager permissions must be granted.
     */
    fun canStartScan(activity: Activity): Boolean {
        return scanTask != null && PermissionUtils.arePermissionsGranted(activity, PermissionType.File, PermissionType.FileManager)
    }

    fun cancelScan() {
        scanTask?.cancel()
    }

    /**
     * The old run is cancelled before JunkManager.reset clears results, and no scan is started
     * here; only the listener is attached again.
     */
    fun restartScan() {
        scanTask?.cancel()
        JunkManager.reset()
        scanTask?.setScanListener(callback)
    }

    /**
     * The found callbacks add paths, and eight completion callbacks, including onAppFound and
     * onStopped, each call onTypeScanFinished once.
     */
    val callback: JunkScanListener = object : JunkScanListener {
        override fun onCacheDone() {
            LogUtils.logDebug(TAG, "onCacheJunkSucceed")
            JunkManager.onTypeScanFinished()
        }

        // A cancel is reported as a timeout, not as a finished type.
        override fun onCancel() {
            JunkManager.onScanTimeout()
        }

        override fun onAppFound(mediaType: MediaType?) {
            LogUtils.logDebug(TAG, "onMediaFileJunkScanSucceed")
            JunkManager.onTypeScanFinished()
        }

        override fun onStart() {
        }

        // The mediaType argument is ignored, and every media file is filed under
        // JunkManager.mediaType.
        override fun onMediaFound(mediaType: MediaType?, mediaFile: MediaFile) {
            val path = mediaFile.path
            JunkManager.addJunkPath(path, JunkManager.mediaType)
        }

        override fun onMediaDone() {
            LogUtils.logDebug(TAG, "onResidualJunkSucceed")
            JunkManager.onTypeScanFinished()
        }

        override fun onStopped() {
            LogUtils.logDebug(TAG, "onThumbnailJunkScanSucceed")
            JunkManager.onTypeScanFinished()
        }

        override fun onDuplicateDone() {
            LogUtils.logDebug(TAG, "onLogJunkScanSucceed")
            JunkManager.onTypeScanFinished()
        }

        override fun onGroupFound(logJunk: LogJunkInfo) {
            JunkManager.addJunkPath(logJunk.path, JunkManager.logType)
        }

        // All paths of one app are added in a single call, grouped under its package name.
        override fun onResidualFound(appJunk: AppJunkInfo) {
            val list = appJunk.pathBeen.map { pathBean -> pathBean.path }.toMutableList()
            val type = JunkManager.appCacheType
            val name = appJunk.packageName
            JunkManager.addJunkPaths(list, type, name)
        }

        override fun onFinish() {
            LogUtils.logDebug(TAG, "onAdJunkSucceed")
            JunkManager.onTypeScanFinished()
        }

        // Failures are only logged; onTypeScanFinished is not called here.
        override fun onFailure(code: Int, error: Throwable?) {
            LogUtils.logDebug("defautCallBack", code.toString() + ", " + error?.message)
        }

        override fun onAdItem(adCache: BoostAdCache) {
            JunkManager.addJunkPath(adCache.path, JunkManager.adJunkType)
        }

        override fun onBigFileFound(apkJunk: ApkJunkInfo) {
            JunkManager.addJunkPath(apkJunk.path, JunkManager.apkType)
        }

        override fun onApkDone() {
            LogUtils.logDebug(TAG, "onApkJunkScanSucceed")
            JunkManager.onTypeScanFinished()
        }

        override fun onSimilarDone() {
            LogUtils.logDebug(TAG, "onTmpJunkScanSucceed")
            JunkManager.onTypeScanFinished()
        }

        override fun onCacheItem(tmpJunk: TmpJunkInfo) {
            JunkManager.addJunkPath(tmpJunk.path, JunkManager.tempType)
        }

        override fun onProcessFound(thumbnailJunk: ThumbnailJunkInfo) {
            JunkManager.addJunkPath(thumbnailJunk.path, JunkManager.sdcardType)
        }

        // Paths are tagged appResidualType with an empty name, unlike onResidualFound, which
        // passes a package name.
        override fun onSizeUpdate(result: SdcardRubbishResult) {
            val list = result.pathList.toMutableList()
            JunkManager.addJunkPaths(list, JunkManager.appResidualType, "")
        }
    }
}
