/*
 * Single callback that passes an updated total count as an Int.
 */
package app.scan.callback

/**
 *数据变化的回调
 **/
interface CountListener{

    fun onCountChange(allCount:Int)
}
