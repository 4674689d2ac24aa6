/*
 * Scales a bitmap evenly to a target width, so a 200x100 image with target 100 becomes 100x50
 * (scale 0.5).
 */
package app.device

import android.graphics.Bitmap
import android.graphics.Matrix

object BitmapUtils {

    fun scaleBitmap(bitmap: Bitmap, targetWidth: Int): Bitmap {
        val matrix = Matrix()
        val scale = targetWidth / bitmap.width.toFloat()
        matrix.setScale(scale, scale)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

}
