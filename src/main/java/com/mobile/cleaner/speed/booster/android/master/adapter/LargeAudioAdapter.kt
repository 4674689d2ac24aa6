/*
 * Lists the large audio files kept in JunkResultHolder.largeAudios, showing each file's name and
 * formatted size, with a checkbox per row and a row tap that opens AudioPlayerActivity. Rows are
 * read from that shared list on every access, so callers change the list and then call addOne or
 * finishAdd to redraw. finishAdd also ends the loading state, which lets relayout give the last
 * row extra bottom margin. The selection helpers read the files' isSelected flags, and checkbox
 * taps report changes through the callback.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemLargeAudioBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.ui.duplicate.AudioPlayerActivity
import app.device.DimenUtils
import app.device.SizeFormatter
import app.scan.callback.SelectionListener as ListFileCallBack
import app.scan3.JunkResultHolder

class LargeAudioAdapter(val callBack: ListFileCallBack) :
    RecyclerView.Adapter<LargeAudioAdapter.ViewHolder>() {

    /**
     * The getter returns the shared list on each access, so the adapter holds no copy of its own.
     */
    private val data: MutableList<CleanFileInfo>
        get() = JunkResultHolder.largeAudios
    /**
     * Stays true until finishAdd is called.
     */
    private var loading = true

    // Once loading has finished, the last item gets extra bottom space.
    private fun relayout(holder: ViewHolder, position: Int) {
        // New params are built on every bind, with a fixed 56dp height.
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimenUtils.dpToPx(56f)
        )
        val showMoreButton = DimenUtils.dpToPx(96f)
        // For example, with 5 items after finishAdd, position 4 gets a 96dp bottom margin; the
        // else branch resets recycled views to zero.
        if (position == itemCount - 1 && !loading) {
            layoutParams.setMargins(0, 0, 0, showMoreButton)
        } else {
            layoutParams.setMargins(0, 0, 0, 0)
        }
        holder.itemView.layoutParams = layoutParams
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemLargeAudioBinding.bind(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getSelectSize(): Long {
        // Returns 0 when nothing is selected.
        return data.filter { it.isSelected }.sumOf { it.size }
    }

    fun getSelectCount(): Int {
        return data.filter { it.isSelected }.size
    }

    fun getSelectList(): MutableList<CleanFileInfo> {
        return data.filterTo(ArrayList()) { it.isSelected }
    }

    fun selectAll(current: Boolean) {
        data.forEach {
            it.isSelected = current
        }
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflate call has no parent, so relayout sets the layout params when each row is
        // bound.
        val holder = ViewHolder(
            View.inflate(
                CleanApp.getInstance(),
                R.layout.item_large_audio,
                null
            )
        )
        return holder
    }

    fun addOne() {
        notifyDataSetChanged()
    }

    fun finishAdd() {
        loading = false
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        relayout(holder, position)
        val child = data.get(position)
        holder.binding.nameTv.text = child.name
        holder.binding.sizeTv.text = SizeFormatter.formatSize(child.size)
        holder.binding.rootView.setOnClickListener {
            // The position is captured when the row is bound.
            AudioPlayerActivity.start(
                CleanApp.getInstance(),
                0,
                position,
                3001
            )
        }

        holder.binding.checkBox.isSelected = child.isSelected
        holder.binding.rootView.isSelected = child.isSelected
        // The file's flag is flipped in place and both views are updated without a rebind.
        holder.binding.checkBox.setOnClickListener {
            child.isSelected = !child.isSelected
            holder.binding.checkBox.isSelected = child.isSelected
            holder.binding.rootView.isSelected = child.isSelected
            callBack.onSelectedChange()
        }

    }
}
