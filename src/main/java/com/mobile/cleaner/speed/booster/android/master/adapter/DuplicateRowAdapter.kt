/*
 * Shows the files of one duplicate or similar group from JunkResultHolder as a RecyclerView list,
 * with one layout per group chosen from the first file's type: a video thumbnail tile, an audio
 * row or a document row. Every lookup goes back to getData, so the rows always reflect the
 * holder's current list for this adapter's group index. Checkbox taps flip a file's selected flag,
 * redraw all rows and then tell the registered SelectionListener. Taps on an audio or video row
 * open the matching player activity with the group index and the row index.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.device.DimenUtils
import app.device.ImageLoader
import app.device.MediaUtils
import app.device.SizeFormatter
import app.device.ViewUtils
import app.scan.callback.SelectionListener as ListFileCallBack
import app.scan3.JunkResultHolder
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemDuplicateAudioBinding
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemDuplicateDocumentBinding
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemDuplicateVideoBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.ui.duplicate.AudioPlayerActivity
import com.mobile.cleaner.speed.booster.android.master.ui.duplicate.VideoPlayerActivity

/**
 * type chooses which holder list is read and position is the group index into that list; both are
 * fixed for the adapter's lifetime and differ from the per-row positions passed to the callbacks.
 */
class DuplicateRowAdapter(
    val type: Int,
    val position: Int
) :  RecyclerView.Adapter<DuplicateRowAdapter.ViewHolder>() {

    /**
     * These are the values getItemViewType returns, but onCreateViewHolder and the ViewHolder pick
     * their layout from the group again rather than from viewType.
     */
    private val TYPE_AUDIO = 1
    private val TYPE_WORD = 2
    private var TYPE_VIDEO = 0

    // Types 2 and 3 read the similar groups, all others the duplicate groups; the group is always this adapter's position
    private fun getData(type : Int, position: Int) : List<CleanFileInfo>{
        // The group must not be empty, since first() throws NoSuchElementException on an empty
        // list.
        if (type == 2 || type == 3) {
            val list = JunkResultHolder.duplicateMediaGroups[this.position]
            this.fileType = list.first().type
            return list
        }
        val list = JunkResultHolder.duplicateGroups[this.position]
        this.fileType = list.first().type
        return list
    }

    /**
     * Overwritten with the first file's type on every getData call.
     */
    private var fileType = 0

    /**
     * The first file's type decides the layout for the whole group: type 3 is video, type 2 is
     * audio and any other value is a document row.
     */
    private fun isVideo() : Boolean{
        return (getData(type, position).first().type == 3)
    }

    private fun isAudio() : Boolean{
        return (getData(type, position).first().type == 2)
    }

    private var callback : ListFileCallBack? = null

    /**
     * The row position is ignored, so every row in one adapter gets the same view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isVideo() -> {
                TYPE_VIDEO
            }
            isAudio() -> {
                TYPE_AUDIO
            }
            else -> {
                TYPE_WORD
            }
        }
    }

    /**
     * Marks or clears every file in the group and redraws, without calling the selection callback,
     * unlike toggleChange.
     */
    fun selectAll(selected : Boolean) {
        getData(type, position).forEach {
            it.selected = selected
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        lateinit var audioBinding : ItemDuplicateAudioBinding
        lateinit var videoBinding : ItemDuplicateVideoBinding
        lateinit var documentBinding : ItemDuplicateDocumentBinding

        /**
         * Only the binding that matches the group type is initialised, so reading one of the other
         * two lateinit bindings would throw UninitializedPropertyAccessException.
         */
        init {
            when {
                isVideo() -> {
                    videoBinding = ItemDuplicateVideoBinding.bind(view)
                }
                isAudio() -> {
                    audioBinding = ItemDuplicateAudioBinding.bind(view)
                }
                else -> {
                    documentBinding = ItemDuplicateDocumentBinding.bind(view)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when {
            isVideo() -> {
                // Video rows get no layout params here because relayoutVideo assigns them on every
                // bind.
                val view = View.inflate(CleanApp.instance, R.layout.item_duplicate_video, null)
                return ViewHolder(view)
            }
            isAudio() -> {
                val view = View.inflate(CleanApp.instance, R.layout.item_duplicate_audio, null)
                // The view is inflated with a null parent, so its XML root layout params are
                // dropped and a full-width, 56dp-high size is set by hand.
                view.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenUtils.dpToPx(56.toFloat() )
                )
                return ViewHolder(view)
            }
            else -> {
                val view = View.inflate(CleanApp.instance, R.layout.item_duplicate_document, null)
                view.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenUtils.dpToPx(56.toFloat())
                )
                return ViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            isVideo() -> {
                setVideo(holder, position)
            }
            isAudio() -> {
                setAudio(holder, position)
            }
            else -> {
                setDocument(holder, position)
            }
        }
    }

    /**
     * Each video tile is a 120dp square. Only the first and last tiles get a 20dp outer margin,
     * and tiles in between get a 10dp gap on the left.
     */
    private fun relayoutVideo(holder: ViewHolder, position: Int) {
        val param = FrameLayout.LayoutParams(
            DimenUtils.dpToPx(120.toFloat()),
            DimenUtils.dpToPx(120.toFloat())
        )

        val mar10 = DimenUtils.dpToPx(10.toFloat())
        val mar20 = DimenUtils.dpToPx(20.toFloat())
        // The first-row check comes before the last-row check, so a single-item group (position 0,
        // itemCount 1) gets only the 20dp left margin and no right margin.
        if (position == 0) {
            param.setMargins(mar20, 0, 0, 0)
        } else if (position == itemCount - 1) {
            param.setMargins(mar10, 0, mar20, 0)
        } else {
            param.setMargins(mar10, 0, 0, 0)
        }
        holder.itemView.layoutParams = param
    }

    private fun setDocument(holder: ViewHolder, position: Int) {
        val cleanInfo = getData(type, this.position)[position]
        val binding = holder.documentBinding
        binding.nameTv.text = cleanInfo.name
        binding.sizeTv.text = SizeFormatter.formatSize(cleanInfo.size)
        binding.rootView.isSelected = cleanInfo.selected
        binding.checkBox.isSelected = cleanInfo.selected


        // The lambda captures the row position of this bind, and toggleChange redraws every row,
        // so listeners are set again with up-to-date positions.
        binding.checkBox.setOnClickListener {
            toggleChange(position)
        }
    }

    /**
     * Flips the flag on the shared CleanFileInfo in the holder list, so the change is also visible
     * to any other code reading that list. It then redraws the whole list and notifies the
     * callback last, so the listener sees the new state.
     */
    private fun toggleChange(position: Int) {
        getData(type, this.position)[position].selected = !getData(type, this.position)[position].selected
        notifyDataSetChanged()
        callback?.onSelectedChange()
    }

    private fun setAudio(holder: ViewHolder, position: Int) {
        val cleanInfo = getData(type, this.position)[position]
        val binding = holder.audioBinding
        binding.nameTv.text = cleanInfo.name
        // The duration is read from the file at the given path on every bind of this row.
        binding.timeTv.text = MediaUtils.formatTime(MediaUtils.getMediaDuration(cleanInfo.path))
        binding.sizeTv.text = SizeFormatter.formatSize(cleanInfo.size)
        binding.rootView.isSelected = cleanInfo.selected

        binding.checkBox.isSelected = cleanInfo.selected

        binding.checkBox.setOnClickListener {
            toggleChange(position)
        }


        // The row index is stored in the tag, and the click handler reads it back by converting
        // the tag to a string and parsing it as an Int.
        binding.rootView.tag = position
        binding.rootView.setOnClickListener {
            // this.position is the group index and the tag value is the file index within that
            // group.
            AudioPlayerActivity.Companion.start(
                CleanApp.instance, this.position,
                it.tag.toString().toInt(), 3000
            )
        }
    }

    private fun setVideo(holder: ViewHolder, position: Int) {
        relayoutVideo(holder, position)

        val cleanInfo = getData(type, this.position)[position]
        val binding = holder.videoBinding

        val imageView = binding.iconView
        ImageLoader.loadImage(imageView, cleanInfo.path)

        binding.sizeTv.text = SizeFormatter.formatSize(cleanInfo.size)

        binding.checkBox.isSelected = cleanInfo.selected
        // The mask overlay marks a selected video, while document and audio rows show selection
        // through the root view's selected state.
        binding.maskView.visibility = if (cleanInfo.selected) View.VISIBLE else View.GONE
        ViewUtils.setRoundedCorners(binding.iconView, DimenUtils.dpToPxFloat(4f))

        binding.checkBox.setOnClickListener {
            toggleChange(position)
        }

        binding.rootView.tag = position
        binding.rootView.setOnClickListener {
            VideoPlayerActivity.Companion.start(
                CleanApp.instance, this.position,
                it.tag.toString().toInt(), 2000
            )
        }
    }

    fun setCallBack(callback: ListFileCallBack) {
        this.callback = callback
    }

    /**
     * The count is read from the holder list each time, so the list size can change between calls.
     */
    override fun getItemCount(): Int {
        return getData(type, position).size
    }
}
