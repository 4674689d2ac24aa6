/*
 * Two callbacks: one per image found, one with Float scan progress.
 */
package app.scan.callback

interface ImageScanListener{

    fun onGetOneImage()

    fun onScanProgressChange(progress:Float)
}
