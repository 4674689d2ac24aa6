/*
 * Runs the engine's similar-photo scan and keeps the groups it emits in similarGroups for later
 * editing. startScan resets state, counts MediaStore images as the progress denominator, stops any
 * scan in progress and starts a new one with scanListener. Each emitted group goes to the caller
 * first, then its photos get file sizes and selection flags, the group is stored, progress is
 * reported and JunkResultHolder is asked to reload. removeImageFromGroup and removeEmptyGroups
 * change that same stored list.
 */
package app.scan3

import android.provider.MediaStore
import app.device.FileUtils
import app.device.LogUtils
import app.junk.engine.SimilarListener
import app.scan.callback.SimilarScanListener
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import photo.similar.PhotoInfo
import photo.similar.SimilarGroup

object SimilarImageManager {
    private const val TAG = "SimilarImageHelper"

    private var listener : SimilarScanListener? = null

    private val scanListener = object : SimilarListener{
        override fun onSmilarEmitOne(group: SimilarGroup) {
            LogUtils.logDebug(TAG, "onSmilarEmitOne")
            //回调自身处理的结果
            listener?.onSmilarEmitOne(group)

            //更新扫描进度
            processedCount += group.photos.size
            for (i in 0 until group.photos.size){
                val photo = group.photos[i]
                photo.size = FileUtils.getFileSizeByPath(photo.path)
                // Every photo except the one marked best starts selected, so in a group of four
                // with one best photo three are selected.
                photo.isSelected = !photo.isBest
                group.photos[i] = photo
            }
            similarGroups.add(group)
            // Progress is grouped photos so far over all MediaStore images, e.g. 30 of 200 gives
            // 0.15; photos that fall into no group are never counted, so progress may end below 1.
            listener?.onProgress(processedCount.toFloat() / totalImageCount)

            //回调处理结果给内部，这里就是给结果处理类
            JunkResultHolder.instance.loadSimilarPhotoGroups()
        }

        override fun onSmilarScanFinish() {
            listener?.onSmilarScanFinish()
            LogUtils.logDebug(TAG, "onSmilarScanFinish")
        }

        override fun onSmilarleError(result: Int) {
            listener?.onSmilarleError(result)
            LogUtils.logDebug(TAG, "onSmilarleError : $result")
        }
    }

    private var similarGroups: MutableList<SimilarGroup> = ArrayList()
    private var totalImageCount = 0
    private var processedCount = 0

    private fun queryImageCount() : Int{
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID)

        val cursor = CleanApp.getInstance().contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED)
        // use closes the cursor after its row count is read; a null cursor counts as zero images.
        return cursor?.use { it.count } ?: 0
    }

    private fun reset(){
        totalImageCount = 0
        processedCount = 0
        similarGroups.clear()
        // The holder is reloaded after the groups are cleared, as it is after each group is added.
        JunkResultHolder.instance.loadSimilarPhotoGroups()
    }

    fun stopScan() {
        JunkHelper.instance.scanTask?.stopSimilarScan()
    }

    fun removeEmptyGroups(): List<SimilarGroup> {

        val groupsEmptyPhoto = ArrayList<SimilarGroup>()
        for (group in similarGroups){
            if (group.photos.isEmpty()){
                groupsEmptyPhoto.add(group)
            }
        }
        for (group in groupsEmptyPhoto){
            similarGroups.remove(group)
        }
        // Returns the stored list itself, not a copy, so later removals show through it.
        return similarGroups
    }

    fun removeImageFromGroup(one:PhotoInfo) {

        // Only the first group holding an equal photo loses it; indexOf and remove both compare
        // with equals.
        for (group in similarGroups) {
            if (group.photos.indexOf(one) >= 0) {
                group.photos.remove(one)
                break
            }
        }
    }

    fun startScan(listener : SimilarScanListener){
        reset()
        this.listener = listener
        totalImageCount = queryImageCount()
        JunkHelper.instance.scanTask?.stopSimilarScan()
        JunkHelper.instance.scanTask?.scanSimilar(scanListener)
    }

    public fun cancelScan(){
        JunkHelper.instance.scanTask?.stopSimilarScan()
    }
}
