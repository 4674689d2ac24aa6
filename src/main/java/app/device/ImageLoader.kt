/*
 * Wraps Glide to load paths, drawables and resource ids into an ImageView, tying each request to
 * the view's context. Static images are center-cropped. GIFs decode in RGB_565 and bypass the
 * memory cache. clearImage cancels the view's pending load.
 */
package app.device

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat

object ImageLoader {

    /**
     * 根据路径加载图片
     *
     * @param view
     * @param path
     */
    fun loadImage(view: ImageView, path: String) {
        Glide.with(view.context).load(path).centerCrop().into(view)
    }

    /**
     * 加载图像drawable条件
     *
     * @param view
     * @param drawable 资源
     */
    fun loadImageDrawable(view: ImageView, drawable: Drawable) {
        Glide.with(view.context).load(drawable).centerCrop().into(view)
    }

    /**
     * 加载资源id图片
     *
     * @param view
     * @param resId
     */
    fun loadImageRes(view: ImageView, resId: Int) {
        Glide.with(view.context)
            .load(resId).centerCrop().into(view)
    }

    /**
     * 加载动态图
     *
     * @param view
     * @param path
     */
    fun loadGif(view: ImageView, path: String) {
        // RGB_565 and skipping the memory cache keep large animations from filling memory.
        Glide.with(view.context).asGif()
            .load(path)
            .format(DecodeFormat.PREFER_RGB_565)
            .skipMemoryCache(true)
            .into(view)
    }

    fun clearImage(view: ImageView) {
        // Cancels any pending request for the view and releases what Glide holds for it.
        Glide.with(view.context).clear(view)
    }

}
