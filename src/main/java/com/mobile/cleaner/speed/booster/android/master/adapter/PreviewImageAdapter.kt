package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.device.ImageLoader
import app.scan3.FileTypeManager
import app.scan3.JunkResultHolder
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemImagePreviewBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo

/**
 * Pages of one image list, picked by type as the grids start the preview: 101 large images, 102
 * screenshots of all days in a row, 103 WhatsApp images, 104 WhatsApp gifs.
 */
class PreviewImageAdapter(val type: Int) : PagerAdapter() {

    private val list: List<CleanFileInfo>
        get() = when (type) {
            101 -> JunkResultHolder.largeImages
            102 -> JunkResultHolder.categories.flatMap { it.list }
            103 -> FileTypeManager.getFiles(FileTypeManager.TYPE_IMAGE)
            else -> FileTypeManager.getFiles(FileTypeManager.TYPE_GIF)
        }

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemImagePreviewBinding.inflate(LayoutInflater.from(container.context), container, true)
        // Gifs play in the plain image view; photos go to the photo view.
        if (type == 104) {
            ImageLoader.loadGif(binding.imageView, list[position].path)
        } else {
            ImageLoader.loadImage(binding.photoView, list[position].path)
        }
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Pages are rebuilt after a removal, so none shows a deleted image.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    fun isSelected(position: Int): Boolean = list[position].isSelected

    fun toggleSelect(position: Int): Boolean {
        list[position].isSelected = !list[position].isSelected
        return list[position].isSelected
    }

    /**
     * Deletes the image from its list and from the disk.
     */
    fun removeOne(position: Int) {
        val info = list[position]
        when (type) {
            101 -> JunkResultHolder.removeLargeImage(info)
            102 -> JunkResultHolder.removeFromCategory(info)
            103 -> FileTypeManager.removeFile(FileTypeManager.TYPE_IMAGE, info)
            else -> FileTypeManager.removeFile(FileTypeManager.TYPE_GIF, info)
        }
        notifyDataSetChanged()
    }
}
