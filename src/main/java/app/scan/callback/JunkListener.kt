/*
 * Both callbacks have no default body, so implementers must override each one.
 */
package app.scan.callback

interface JunkListener{
    /**
     *返回一个垃圾文件的路径，文件名称
     **/
    fun onGetJunkFile(filePath:String,fileName:String)

    /**
     *总的垃圾文件大小
     **/
    fun onJunkFilesSizeChange(totleSize:Long)


}
