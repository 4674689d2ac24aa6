/*
 * Reports Float progress, each SimilarGroup found, completion and an Int error code; no method has
 * a default.
 */
package app.scan.callback

import photo.similar.SimilarGroup

/***
 * 扫描的进度变化监听器
 */
interface SimilarScanListener {
    fun onProgress(progress: Float)

    fun onSmilarEmitOne(group: SimilarGroup)

    fun onSmilarScanFinish()

    fun onSmilarleError(errorCode: Int)
}
