/*
 * Reports the camera megapixel count and screen resolution as strings. The public camera methods
 * check camera permission first and return an empty string without it. Otherwise they find the
 * first back- or front-facing camera id and open that camera to read its supported picture sizes.
 * The resolution comes from DimenUtils.
 */
package app.device

import android.app.Activity
import android.hardware.Camera

/**
 * 手机摄像头硬件相关工具类
 */
object CameraUtils {

    private const val INVALID_ID = 0x2
    private const val FACING_BACK = 0x0
    private const val FACING_FRONT = 0x1

    /**
     * 根据摄像头获取照片最大尺寸
     * @param cameraId 摄像头id
     * @return 以万为单位的像素数，如 "1200W"
     */
    private fun getMegaPixelString(cameraId: Int): String {
        // When no camera with the requested facing exists, the camera is not opened.
        if (cameraId == INVALID_ID) {
            return ""
        }
        val camera = Camera.open(cameraId)!!
        val param = camera.parameters
        param.set("camera-id", 1 )
        val sizes = param.supportedPictureSizes
        sizes?.let {
            val hArray = IntArray(sizes.size)
            val wArray = IntArray(sizes.size)
            sizes.forEachIndexed { index, size ->
                hArray[index] = size.height
                wArray[index] = size.width
            }
            // Largest height and largest width are taken separately, so they may come from
            // different picture sizes.
            val maxH = hArray.max()!!
            val maxW = wArray.max()!!
            // Counts pixels in units of ten thousand: 4000x3000 gives 12,000,000 / 10000 = 1200,
            // shown as "1200W".
            val mp = (maxH * maxW) / 10000F
            camera.stopPreview()
            camera.release()
            return "${mp.toInt()}W"
        }
        return ""
    }

    /**
     * Returns the first camera whose facing equals FACING_BACK, or INVALID_ID if there is none.
     */
    private fun findBackCameraId(): Int {
        val numberOfCameras = Camera.getNumberOfCameras()
        var i = 0
        while (i < numberOfCameras) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(i, info)
            if (info.facing == FACING_BACK) {
                return i
            }
            ++i
        }
        return INVALID_ID
    }

    /**
     * Same search as findBackCameraId, matching FACING_FRONT instead.
     */
    private fun findFrontCameraId(): Int {
        val numberOfCameras = Camera.getNumberOfCameras()
        var i = 0
        while (i < numberOfCameras) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(i, info)
            if (info.facing == FACING_FRONT) {
                return i
            }
            ++i
        }
        return INVALID_ID
    }

    fun getBackCameraMegapixels(activity: Activity): String {
        // The permission check comes before Camera.open, so a device without camera permission
        // gets an empty string.
        if (!PermissionUtils.hasCameraPermission(activity)) {
            return ""
        }
        return getMegaPixelString(findBackCameraId())
    }

    fun getFrontCameraMegapixels(activity: Activity): String {
        if (!PermissionUtils.hasCameraPermission(activity)) {
            return ""
        }
        return getMegaPixelString(findFrontCameraId())
    }

    /**
     * 获取屏幕分辨率 width * height
     */
    fun getScreenResolution(): String {
        return "${DimenUtils.getScreenWidth()} x ${DimenUtils.getScreenHeight()}"
    }

}
