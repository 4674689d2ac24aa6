/*
 * Sorts files found by the scan engine into image, audio, video, GIF, document or unknown buckets
 * by the lower-cased extension of their path, and lets callers read, total and delete them.
 * startScan clears the buckets, stops any running file scan and asks JunkHelper's scanTask to scan
 * a fixed path list, with scanCallback receiving the results. Each result path becomes an
 * unselected CleanFileInfo filed under its detected type, and the FinishListener is told after a
 * result batch is handled or the scan fails, completes or is cancelled. The buckets in type_list
 * are shared state read by getFiles and getTotalSize and changed by removeFile.
 */
package app.scan3

import app.device.FileUtils
import app.junk.engine.TaskListener
import app.scan.callback.FinishListener
import app.junk.duplicate.TaskResult as CleanResult
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import java.io.File
import java.util.Locale

//文件类型
object FileTypeManager {

    const val TYPE_UNKNOWN = 0
    const val TYPE_IMAGE = 1
    const val TYPE_AUDIO = 2
    const val TYPE_VIDEO = 3
    const val TYPE_GIF = 4
    const val TYPE_DOCUMENT = 5

    //定义一个类型对映的扩展名列表
    //TYPE_MAP集合包含了几个键值对，每个键值对的键是一个整数，代表了一种文件类型。
    //每个键对应的值是一个字符串列表，其中包含了一些文件扩展名，这些扩展名代表了该文件类型
    val TYPE_MAP: HashMap<Int, List<String>> = hashMapOf(
        TYPE_IMAGE to listOf("jpg", "png", "jpeg"),
        TYPE_AUDIO to listOf(" cd", "ape", "mp3", "wav", "wma"),
        TYPE_VIDEO to listOf("rm", "3gp", "avi", "mp4", "mov", "rmvb"),
        TYPE_GIF to listOf("gif"),
        TYPE_DOCUMENT to listOf("doc", "pdf", "txt", "docx")
    )

    //将文件的类型对应的文件列表装起来
    private val type_list = HashMap<Int, MutableList<CleanFileInfo>>()

    var callback : FinishListener? = null

    //获取扫描到的数据的类型
    private fun detectType(fileName: String): Int{
        // Takes the text after the last dot; with no dot lastIndexOf gives -1, so the whole name
        // is looked up, e.g. "README" becomes "readme" and ends as TYPE_UNKNOWN, while "IMG.JPG"
        // becomes "jpg" and returns TYPE_IMAGE.
        val ext = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length).lowercase(Locale.ENGLISH)
        // No extension appears in two lists, so the HashMap's iteration order does not change
        // which type is returned.
        for ((type, extensions) in TYPE_MAP) {
            if (ext in extensions) {
                return type
            }
        }
        return TYPE_UNKNOWN
    }

    /**
     * A type's list is created on its first file, so type_list only has keys for types that have
     * been seen.
     */
    private fun addFile(type: Int, info: CleanFileInfo){
        if (type_list.keys.contains(type)){
            type_list[type]?.add(info)
        }else{
            val list = mutableListOf(info)
            type_list[type] = list
        }
    }

    fun removeFile(type: Int, info: CleanFileInfo){
        if (type_list[type] == null || type_list[type]?.isEmpty() == true){
            return
        }
        val list = type_list[type]
        val index = list?.indexOf(info)
        if (index!! >= 0) {
            list?.removeAt(index)
        }
        // The file is deleted from disk even if it was not found in its bucket, but not when that
        // bucket is missing or empty.
        deleteFile(info)
    }

    private fun deleteFile(one : CleanFileInfo){

        //就根据CleanFileInfo的路径删除
        FileUtils.deleteFile(File(one.path))
    }

    fun getTotalSize(): Long{
        var size = 0L
        for (type in type_list.keys){
            for (info in type_list[type]!!){
                size += info.size
            }
        }
        return size
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in getTotalSize; an
     * unseen type gets a fresh empty list that is not kept.
     */
    fun getFiles(type: Int): MutableList<CleanFileInfo>{
        return if (type_list.keys.contains(type)){
            type_list[type]!!
        }else {
            ArrayList()
        }
    }


    private val scanCallback = object : TaskListener { //返回的TaskListener的实现
        override fun onFailure(errorCode: Int, throwable: Throwable?) {
            callback?.onFinish()
        }

        override fun onComplete() {
            callback?.onFinish()
        }

        override fun onCancel() {
            callback?.onFinish()
        }

        override fun onResult(result: CleanResult?) {
            if (result == null) return
            for (bean in result.paths){
                val type = detectType(bean.cleanPath)

                //转化成CleanFileInfo对象
                //path String 文件路径
                //name String 文件名
                //size Long 文件大小
                //type Int 文件类型
                //selected Boolean 文件是否被选择
                val info = CleanFileInfo(bean.cleanPath,File(bean.cleanPath).name,bean.size,type,false)

                //保存数据，最后扫描结束统一回调
                addFile(type, info)
            }
            // onFinish is called here and also from onComplete, onFailure and onCancel, so a
            // listener may see it more than once in one scan.
            callback?.onFinish()
        }

    }

    fun startScan(listener: FinishListener){
        callback = listener

        //扫描结果集合初始化，表示重置
        type_list.clear()

        // If scanTask is null neither this stop nor the scan below runs, and the listener is never
        // told.
        JunkHelper.instance.scanTask?.stopFileScan()

        val list = arrayListOf("com.whatsapp")

        //根据上面的列表开始扫描，有结果就回调到第二个参数中
        JunkHelper.instance.scanTask?.scanPaths(list, scanCallback)
    }

}
