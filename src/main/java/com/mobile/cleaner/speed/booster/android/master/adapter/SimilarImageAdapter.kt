package com.mobile.cleaner.speed.booster.android.master.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.DimenUtils
import app.device.ImageLoader
import app.device.SizeFormatter
import app.scan.callback.SelectionListener
import app.scan3.JunkResultHolder
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemSimilarImageSmallBinding
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewSimilarRowBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyGridLayoutManager
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo

/**
 * The similar-photo groups of JunkResultHolder.similarPhotoGroups: a row a group, with its count, a box
 * that selects the whole group and a three-column grid of its photos. The scan preselects every
 * photo but the best of each group.
 */
class SimilarImageAdapter(val callBack: SelectionListener) : RecyclerView.Adapter<SimilarImageAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ViewSimilarRowBinding.bind(view)
    }

    class PhotoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemSimilarImageSmallBinding.bind(view)
    }

    private val data get() = JunkResultHolder.similarPhotoGroups

    override fun getItemCount() = data.size

    fun getSelectList(): List<CleanFileInfo> = data.flatten().filter { it.isSelected }

    fun selectAll(selected: Boolean) {
        data.forEach { group -> group.forEach { it.isSelected = selected } }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without a parent, so the row gets its width here.
        val view = View.inflate(CleanApp.getInstance(), R.layout.view_similar_row, null)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = data[position]
        val selected = group.filter { it.isSelected }
        holder.binding.imageCountTv.text = "${group.size} Images"
        holder.binding.allCheckBox.isSelected = selected.size == group.size
        holder.binding.fileSizeTv.text = if (selected.isEmpty()) "Select All" else SizeFormatter.formatSize(selected.sumOf { it.size })
        holder.binding.fileSizeTv.setTextColor(Color.parseColor(if (selected.isEmpty()) "#1978FF" else "#F94B68"))
        holder.binding.allCheckRoot.setOnClickListener {
            val state = !holder.binding.allCheckBox.isSelected
            group.forEach { it.isSelected = state }
            notifyDataSetChanged()
            callBack.onSelectedChange()
        }
        holder.binding.sublistView.layoutManager = MyGridLayoutManager(CleanApp.getInstance(), 3)
        holder.binding.sublistView.adapter = object : RecyclerView.Adapter<PhotoHolder>() {
            override fun getItemCount() = group.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
                val view = View.inflate(CleanApp.getInstance(), R.layout.item_similar_image_small, null)
                view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(110f))
                return PhotoHolder(view)
            }

            override fun onBindViewHolder(photo: PhotoHolder, index: Int) {
                val info = group[index]
                ImageLoader.loadImage(photo.binding.iconView, info.path)
                photo.binding.checkBox.isSelected = info.isSelected
                // The whole row is redrawn, so its header follows the new selection.
                photo.binding.checkBox.setOnClickListener {
                    info.isSelected = !info.isSelected
                    this@SimilarImageAdapter.notifyDataSetChanged()
                    callBack.onSelectedChange()
                }
            }
        }
    }
}
