/*
 * Collects files of at least ten times SizeFormatter.MB found by JunkHelper.scanTask and serves
 * them filtered by kind. startScan stores the listener, clears earlier results, stops any running
 * cache scan, sets the minimum size and then starts scanning with callback. Each reported item
 * that still exists on disk is appended to allFiles; then the per-kind cache is emptied and
 * JunkResultHolder reloads its large image, audio, video and document lists. The listener hears
 * one onGetOne per kept item and onFinish at the end.
 */
package app.scan3

import app.junk.engine.ScanListener
import app.junk.cache.FoundItem as ScanItem
import app.scan.callback.JunkScanListener
import app.device.SizeFormatter
import java.io.File

object LargeFileHelper {
    const val KIND_OTHER: Int = 0
    const val KIND_IMAGE: Int = 1
    const val KIND_AUDIO: Int = 2
    const val KIND_VIDEO: Int = 3
    const val KIND_DOCUMENT: Int = 4
    const val KIND_APK: Int = 5
    const val KIND_ARCHIVE: Int = 6
    const val TYPE_CODE_7: Int = 7
    const val TYPE_CODE_8: Int = 8

    private const val TAG = "LargeFileHelper"
    private val allFiles = ArrayList<ScanItem>()
    var listener: JunkScanListener? = null

    private val callback: ScanListener = object : ScanListener {
        override fun onProgress(i: Int) {
        }

        override fun onItemFound(info: ScanItem) {
            if (!File(info.path).exists()) {
                return
            }

            allFiles.add(info)
            if (listener != null) {
                listener!!.onGetOne()
            }
            // The cache must be emptied before the reloads, or the getters would keep returning
            // lists built before this item arrived.
            filesByType.clear()
            JunkResultHolder.loadLargeImages()
            JunkResultHolder.loadLargeAudios()
            JunkResultHolder.loadLargeVideos()
            JunkResultHolder.loadLargeDocuments()
        }

        override fun onFinish() {
            if (listener != null) {
                listener!!.onFinish()
            }
        }
    }

    /**
     * A memo keyed by kind that is filled lazily from allFiles. clearFiles does not empty it, so
     * cached lists can outlive a cleared allFiles until the next found item.
     */
    private val filesByType = HashMap<Int?, List<ScanItem>>()

    private fun getCachedFiles(filterType: Int): List<ScanItem> {
        if (filesByType[filterType] != null) {
            return filesByType[filterType]!!
        }

        val result = ArrayList<ScanItem>()
        for (i in allFiles) {
            if (i.type == filterType) {
                result.add(i)
            }
        }
        filesByType[filterType] = result
        return result
    }

    fun getImageFiles(): List<ScanItem> {
        return getCachedFiles(KIND_IMAGE)
    }

    fun getAudioFiles(): List<ScanItem> {
        return getCachedFiles(KIND_AUDIO)
    }

    fun getVideoFiles(): List<ScanItem> {
        return getCachedFiles(KIND_VIDEO)
    }

    // Types 4 and 6 are cached together under key 6
    fun getDocumentFiles(): List<ScanItem> {
        // Because this key is shared with getCachedFiles, a later getCachedFiles(KIND_ARCHIVE)
        // returns documents as well; if that call comes first, only archives are cached here.
        if (filesByType[KIND_ARCHIVE] != null) {
            return filesByType[KIND_ARCHIVE]!!
        }

        val result = ArrayList<ScanItem>()
        for (i in allFiles) {
            if (i.type == KIND_DOCUMENT || i.type == KIND_ARCHIVE) {
                result.add(i)
            }
        }
        filesByType[KIND_ARCHIVE] = result
        return result
    }



    /**
     * The listener and the cleared list are set before the task restarts, so a callback from the
     * new scan never sees results from the last one.
     */
    fun startScan(listener: JunkScanListener) {
        this.listener = listener
        clearFiles()
        JunkHelper.scanTask?.stopCacheScan()
        JunkHelper.scanTask?.setMinFileSize(SizeFormatter.MB * 10L)
        JunkHelper.scanTask?.scanCache(callback)
    }

    fun clearFiles() {
        allFiles.clear()
    }

    fun cancelScan() {
        val task = JunkHelper.scanTask
        task?.stopCacheScan()
    }
}
