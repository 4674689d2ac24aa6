/*
 * Helpers that clip a view to a rounded rectangle and render a view into a new bitmap.
 */
package app.device

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

object ViewUtils {
    /**
     * Clipping needs both clipToOutline and the provider; the provider builds the rectangle from
     * the view's current size each time the outline is requested.
     */
    fun setRoundedCorners(view: View, radius: Float) {
        view.clipToOutline = true
        view.outlineProvider = RoundOutlineProvider(radius)
    }

    fun captureBitmap(targetView: View): Bitmap {
        // The view needs a non-zero width and height, since Bitmap.createBitmap rejects zero
        // sizes; areas the view does not paint stay transparent.
        val bitmap = Bitmap.createBitmap(
            targetView.width, targetView.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        targetView.draw(canvas)
        return bitmap
    }

    private class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(Rect(0, 0, view.width, view.height), radius)
        }
    }
}
