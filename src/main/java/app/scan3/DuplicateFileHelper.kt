/*
 * Finds files with identical content among the image, video and document results of the shared
 * cache scan task. startScan resets state and runs the scan with DuplicateScanAdapter as its
 * callback. Each found file is compared by MD5 with every earlier accepted file of the same type.
 * Matches are grouped in duplicateMap under the path of the first matching earlier file. Each
 * group change clears both cached group lists and makes JunkResultHolder reload, so
 * getDuplicateGroups rebuilds them lazily from duplicateMap.
 */
package app.scan3

import android.text.TextUtils
import app.device.FileDigest
import app.device.LogUtils
import app.junk.engine.ScanListener
import app.junk.cache.FoundItem as ScanFile
import app.scan.callback.JunkScanListener
import com.mobile.cleaner.speed.booster.android.master.meta.DuplicateInfo
import java.io.File
import java.io.FileInputStream
import java.util.Locale

object DuplicateFileHelper {

    const val TAG = "DuplicateFileHelper"
    const val TYPE_IMAGE = 1
    const val TYPE_VIDEO = 3
    const val TYPE_DOCUMENT = 4
    const val TYPE_ARCHIVE = 6

    private var listener: JunkScanListener? = null
    private val scannedFiles = ArrayList<ScanFile>()
    private val duplicateMap = HashMap<String, MutableList<ScanFile>>()
    private val cachedMediaGroups = ArrayList<List<DuplicateInfo>>()
    private val cachedDocumentGroups = ArrayList<List<DuplicateInfo>>()
    // 缓存 MD5 值
    private val md5Cache = HashMap<String, String>()

    /**
     * zip and rar are listed here, so onItemFound tags archives as TYPE_DOCUMENT rather than
     * TYPE_ARCHIVE.
     */
    private val DOCUMENT_EXTENSIONS =
        arrayListOf("txt", "doc", "docx", "pdf", "xls", "xlsx", "xlsb", "xlsm", "xlst", "ppt", "pptx", "rtf", "zip", "rar")

    val scanCallback: ScanListener = DuplicateScanAdapter

    private object DuplicateScanAdapter : ScanListener {
        override fun onProgress(progress: Int) {
        }

        override fun onItemFound(scannedFile: ScanFile) {
            LogUtils.logDebug(TAG, "onBigFileEmitOne:${scannedFile.path}")

            // Only image or video codes, or a listed extension, pass; a listed extension then
            // overrides the type.
            if (!isMediaCode(scannedFile.type) && !hasDocumentExtension(scannedFile.path)) return
            if (hasDocumentExtension(scannedFile.path)) {
                scannedFile.type = TYPE_DOCUMENT
            }

            if (!File(scannedFile.path).exists()) return

            // The file is added before comparing, which is why the loop stops one short and skips
            // the file itself.
            scannedFiles.add(scannedFile)
            var hasDuplicated = false
            var keyName = ""

            // 与之前扫描到的文件逐个比较（不含刚加入的文件）
            for (i in 0 until scannedFiles.size - 1) {
                val f = scannedFiles[i]
                val similar = isSameContent(scannedFile, f)
                if (similar) {
                    hasDuplicated = true
                    // Every match joins the group keyed by the first matching earlier file. For
                    // example, if A and B are already grouped as [A, B] and C matches both, both
                    // are present already, so C is only appended and the group becomes [A, B, C].
                    if (TextUtils.isEmpty(keyName)) keyName = f.path
                    if (!duplicateMap.keys.contains(keyName)) {
                        duplicateMap[keyName] = mutableListOf(f)
                    } else if (duplicateMap[keyName]!!.filter { it.path == f.path }.isNullOrEmpty()) {
                        duplicateMap[keyName]!!.add(f)
                    }
                }
            }

            if (hasDuplicated) {
                // The new file goes last, and since matches require equal types, the group
                // builders can classify a whole group by its last element.
                duplicateMap[keyName]!!.add(scannedFile)
                // Clearing both caches makes the next getDuplicateGroups call rebuild from
                // duplicateMap when the holder reloads.
                cachedDocumentGroups.clear()
                cachedMediaGroups.clear()
                JunkResultHolder.instance.loadDuplicateGroups()
                JunkResultHolder.instance.loadDuplicateMediaGroups()
                listener?.onGetOne()
            }
        }

        override fun onFinish() {
            listener?.onFinish()
        }
    }

    private fun hasDocumentExtension(path: String): Boolean {
        if (path.indexOf(".") < 0) return false
        // For "/x.d/file" the text after the last dot is "d/file", which matches no extension.
        val ext = path.substring(path.lastIndexOf(".") + 1).lowercase(Locale.ENGLISH)
        LogUtils.logDebug(TAG, "isDocument:$ext")
        return DOCUMENT_EXTENSIONS.any { it == ext }
    }

    fun cancelScan() {
        JunkHelper.instance.scanTask?.stopCacheScan()
    }

    fun clearAll() {
        scannedFiles.clear()
        duplicateMap.clear()
        cachedMediaGroups.clear()
        cachedDocumentGroups.clear()
    }

    fun startScan(listener: JunkScanListener) {
        this.listener = listener
        clearAll()
        // Any running cache scan is stopped before a new one starts with scanCallback, after all
        // state has been cleared.
        JunkHelper.instance.scanTask?.stopCacheScan()
        JunkHelper.instance.scanTask?.setMinFileSize(1)
        JunkHelper.instance.scanTask?.scanCache(scanCallback)
    }

    private fun isDocumentCode(code: Int) = code == TYPE_DOCUMENT || code ==
            TYPE_ARCHIVE

    private fun isMediaCode(code: Int) = code == TYPE_VIDEO || code == TYPE_IMAGE

    fun isDocumentType(item: ScanFile) = isDocumentCode(item.type)
    fun isVideoType(item: ScanFile) = item.type == TYPE_VIDEO
    fun isImageType(item: ScanFile) = item.type == TYPE_IMAGE
    fun isArchiveType(item: ScanFile) = item.type == TYPE_ARCHIVE

    fun getDuplicateGroups(type: Int): List<List<DuplicateInfo>> {
        // Every type other than image or video, TYPE_ARCHIVE included, gets the document groups.
        return if (isMediaCode(type)) buildMediaGroups() else buildDocumentGroups()
    }

    fun getDuplicateGroup(type: Int, index: Int): List<DuplicateInfo> {
        // index is not checked, so an out-of-range value throws.
        return if (isMediaCode(type)) buildMediaGroups()[index]
        else buildDocumentGroups()[index]
    }

    private fun buildMediaGroups(): List<List<DuplicateInfo>> {
        // An empty cache means a rebuild, so with no duplicates the groups are rebuilt on every
        // call.
        if (cachedMediaGroups.isNotEmpty()) return cachedMediaGroups

        val groups = ArrayList<List<DuplicateInfo>>()
        duplicateMap.keys.forEach { key ->
            val group = duplicateMap[key]!!
            // This return leaves buildMediaGroups itself with an empty, uncached list, not just
            // the one group.
            if (group.isEmpty()) return ArrayList()
            val last = group.last()
            if (isImageType(last) || isVideoType(last)) {
                groups.add(group.map { DuplicateInfo(it.path, it.name, it.size, false, it.type) }.toList())
            }
        }
        cachedMediaGroups.clear()
        cachedMediaGroups.addAll(groups)
        return groups
    }

    private fun buildDocumentGroups(): List<List<DuplicateInfo>> {
        if (cachedDocumentGroups.isNotEmpty()) return cachedDocumentGroups

        val groups = ArrayList<List<DuplicateInfo>>()
        duplicateMap.keys.forEach { key ->
            val group = duplicateMap[key]!!
            if (isDocumentType(group.last())) {
                groups.add(group.map { DuplicateInfo(it.path, it.name, it.size, false, it.type) }.toList())
            }
        }
        cachedDocumentGroups.clear()
        cachedDocumentGroups.addAll(groups)
        return groups
    }

    // 判断文件内容是否相同（MD5 匹配）
    private fun isSameContent(f1: ScanFile, f2: ScanFile): Boolean {
        // 如果类型不一致，直接不比较
        if (f1.type != f2.type) return false

        fun md5(path: String): String {
            // clearAll does not clear md5Cache, so each path is hashed at most once for the
            // object's life, with failed reads cached too.
            md5Cache[path]?.let { return it }
            val result = try {
                FileDigest.md5Stream(FileInputStream(path)).toString(Charsets.UTF_8)
            } catch (e: Exception) {
                ""
            }
            md5Cache[path] = result
            return result
        }

        val src = md5(f1.path)
        val des = md5(f2.path)
        LogUtils.logDebug(TAG, "src: $src")
        LogUtils.logDebug(TAG, "des: $des")
        // Equal digest strings count as identical content.
        return src == des
    }
}
