/*
 * Shows the audio files from FileTypeManager as a list, reading that list afresh on each access.
 * While files are still being found, callers call addOne to redraw, and finishAdd then clears
 * loading so the last row gains a bottom margin. Selection lives on each CleanFileInfo, so the
 * count, list and size scan the current files. Row taps go to RowClickListener and checkbox taps
 * to CheckBoxClickListener.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.device.DimenUtils
import app.device.MediaUtils
import app.device.SizeFormatter
import app.scan.callback.SelectionListener
import app.scan3.FileTypeManager
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemWhatsappAudiosBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo

class WhatsappAudiosAdapter(val callBack: SelectionListener) :
    RecyclerView.Adapter<WhatsappAudiosAdapter.ViewHolder>() {
    /**
     * Starts true; only finishAdd sets it false, and nothing sets it back.
     */
    private var loading: Boolean = true
    private
    /**
     * Not cached: every read calls FileTypeManager.getFiles(TYPE_AUDIO) again, so size, indexing and
     * selection totals see the current list.
     */
    val data: List<CleanFileInfo>
        get() {
            return FileTypeManager.getFiles(FileTypeManager.TYPE_AUDIO)
        }

    // The last row gets an extra bottom margin once loading has finished
    private fun relayout(holder: ViewHolder, position: Int) {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimenUtils.dpToPx(56f)
        )
        val value = DimenUtils.dpToPx(96f)
        // With 10 rows and loading finished, position 9 gets a 96dp bottom margin; while loading,
        // every row has none, and the full redraw in finishAdd applies the margin to whichever row
        // is last.
        if (position == itemCount - 1 && !loading) {
            layoutParams.setMargins(0, 0, 0, value)
        } else {
            layoutParams.setMargins(0, 0, 0, 0)
        }
        holder.itemView.layoutParams = layoutParams
    }

    fun addOne() {
        notifyDataSetChanged()
    }

    fun finishAdd() {
        loading = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    val selectCount: Int
        get() {
            return data.count { it.isSelected }
        }
    val selectList: List<CleanFileInfo>
        get() {
            return data.filter { it.isSelected }
        }

    /**
     * Sums sizes of selected files only; with none selected the result is 0.
     */
    val selectSize: Long
        get() {
            return data.filter { it.isSelected }
                .sumOf { it.size }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        relayout(holder, position)
        val cleanFileInfo = data[position]
        holder.binding.nameTv.text = cleanFileInfo.name
        // Duration is read from the file at bind time for each row shown.
        holder.binding.timeTv.text =
            MediaUtils.formatTime(MediaUtils.getMediaDuration(cleanFileInfo.path))
        holder.binding.sizeTv.text = SizeFormatter.formatSize(cleanFileInfo.size)
        holder.binding.rootView.isSelected = cleanFileInfo.isSelected
        holder.binding.checkBox.isSelected = cleanFileInfo.isSelected
        holder.binding.checkBox.setOnClickListener(CheckBoxClickListener(cleanFileInfo, holder, this))
        // RowClickListener reads this tag back as the file index for the player.
        holder.binding.rootView.tag = position
        holder.binding.rootView.setOnClickListener(RowClickListener(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            View.inflate(CleanApp.getInstance(), R.layout.item_whatsapp_audios, null)
        return ViewHolder(view)
    }

    fun selectAll(selected: Boolean) {
        // Sets the flag on every current audio file, then redraws all rows so checkboxes and row
        // backgrounds match.
        data.forEach { it -> it.isSelected = selected }
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemWhatsappAudiosBinding = ItemWhatsappAudiosBinding.bind(view)
    }
}
