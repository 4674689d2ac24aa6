/*
 * Shows the WhatsApp videos held by FileTypeManager in a three-column grid and lets the user
 * select and delete them. Selection state lives in WhatsappVideoAdapter; onSelectedChange reads
 * its count and size back into the count and size fields and updates the header, the select-all
 * box and the DELETE button. Deleting goes through a confirmation dialog, then cleanSelected
 * removes the files on an IO thread, and showDeleteResult switches back to the main thread to
 * report the result and clear the selection. The list is rebuilt on every resume after the first,
 * so it follows any changes to the stored video files.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.whatsapp

import android.graphics.Color
import android.view.View
import app.boost.kill.AdManager
import app.dialog.DialogBuilder
import app.device.AnimatorFactory
import app.device.SizeFormatter
import app.scan.callback.CancelableTask
import app.scan.callback.SelectionListener
import app.scan3.FileTypeManager
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.adapter.WhatsappVideoAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityWhatsappVideosBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyGridLayoutManager
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView

class WhatsappVideosActivity : BaseFunActivity<ActivityWhatsappVideosBinding>(), ActionView.ActionListener,
    SelectionListener {

    private var adapter: WhatsappVideoAdapter? = null
    /**
     * Selected item count and total selected bytes, written by toggleAll and onSelectedChange.
     */
    private var count = 0
    private var size = 0L


    override fun getBindding(): ActivityWhatsappVideosBinding {
        return ActivityWhatsappVideosBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.titleView.setup("Videos") { onBackPressed() }
        binding.actionView.setup("DELETE", this)
        binding.allCheckRoot.setOnClickListener {
            toggleAll()
        }
        setListView()
    }

    /**
     * Creates a fresh adapter on each call, so any earlier selection is dropped; onSelectedChange
     * then resets the header to the no-selection state before showCleanButton decides what to
     * show.
     */
    private fun setListView() {
        AnimatorFactory.setLayoutAnimation(binding.listview, R.anim.anim_right_in)
        adapter = WhatsappVideoAdapter(this@WhatsappVideosActivity)
        binding.listview.layoutManager = MyGridLayoutManager(this@WhatsappVideosActivity, 3)
        binding.listview.adapter = adapter
        onSelectedChange()
        showCleanButton()
    }

    /**
     * With no videos, only the "No video found" tip appears and the action view stays hidden;
     * otherwise the action view is shown but disabled until something is selected.
     */
    private fun showCleanButton() {
        val files = getAllFiles()
        if (files.isEmpty()) {
            binding.scanProgressView.visibility = View.GONE
            binding.scanTips.text = "No video found"
            return
        }
        adapter!!.finishAdd()
        binding.scanProgressView.visibility = View.GONE
        binding.actionView.visibility = View.VISIBLE
        binding.actionView.setEnable(false)
    }

    override fun onActionClick() {
        showDeleteDialog()
    }

    // File type 3 holds the scanned WhatsApp videos
    private fun getAllFiles(): MutableList<CleanFileInfo> {
        // The same list backs the grid, the select-all totals and the empty check after deleting.
        return FileTypeManager.getFiles(FileTypeManager.TYPE_VIDEO)
    }

    private fun showDeleteDialog() {
        DialogBuilder().setTitle("Delete Selected videos")
            .setMessage("Delete selected videos? They can’t be recovered after deleting.")
            .setPositiveText("CANCEL")
            .setNegativeText("DELETE")
            .setHeight(R.drawable.shape_dialog_delete)
            .setCallback(object : CancelableTask {
                override fun onStart() {
                    // Deletion runs only from the dialog callback, never directly from the action
                    // button.
                    cleanSelected()
                }
            })
            .create(this)
            .show()
    }

    private fun cleanSelected() {
        onIO {
            // The selection and its size are read before any removal, so the reported numbers
            // describe what was deleted; this local size hides the size field.
            val selectList = adapter!!.getSelectList()
            val size = adapter!!.getSelectSize()
            for (info in selectList) {
                FileTypeManager.removeFile(FileTypeManager.TYPE_VIDEO, info)
            }
            showDeleteResult(selectList.size, size)
        }
    }

    private fun showDeleteResult(count: Int, size: Long) {
        onMain {
            // If nothing is left, the content is replaced by a result screen with an ad; otherwise
            // a banner shows the result and hides itself after 3000 ms.
            if (getAllFiles().isEmpty()) {
                AdManager.showAd(binding.adWrapper)
                binding.emptyRoot.visibility = View.GONE
                binding.contentRoot.visibility = View.GONE
                binding.deleteResultRoot.visibility = View.VISIBLE
                binding.deleteResultTips.text =
                    "$count videos deleted, free up ${SizeFormatter.formatSize(size)} space"
            } else {
                binding.deleteTipsRoot.apply {
                    visibility = View.VISIBLE
                }
                binding.deleteTipsTv.text =
                    "$count videos deleted, free up ${SizeFormatter.formatSize(size)} space"
                delayHideDeleteTips()
            }
            // The selection is cleared and the header is reset before the grid is redrawn, so
            // stale checks and totals do not stay on screen.
            adapter!!.selectAll(false)
            onSelectedChange()
            adapter?.notifyDataSetChanged()
        }
    }

    private fun delayHideDeleteTips() {
        delayOnMain(3000) {
            binding.deleteTipsRoot.visibility = View.GONE
        }
    }

    /**
     * Flips the select-all box first and then sets count, size and labels from all stored videos
     * rather than from the adapter, before telling the adapter to select or clear everything. For
     * example, 4 videos of 10 MB in total give "4 Videos Selected" and "DELETE (10 MB)", while one
     * video gives the singular "Video".
     */
    private fun toggleAll() {
        binding.allCheckBox.isSelected = !binding.allCheckBox.isSelected
        val allFileCount = getAllFileCount()
        val allFileSize = getAllFileSize()
        if (binding.allCheckBox.isSelected) {
            binding.actionView.setEnable(true)
            count = allFileCount
            size = allFileSize
            binding.imageCountTv.text =
                if (allFileCount > 1) "$allFileCount Videos Selected" else "$allFileCount Video Selected"
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(allFileSize)})")
            binding.fileSizeTv.text = SizeFormatter.formatSize(allFileSize)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            count = 0
            size = 0
            binding.actionView.setEnable(false)
            binding.imageCountTv.text = "No Video Selected"
            binding.actionView.setButtonText("DELETE")
            binding.fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
            binding.fileSizeTv.text = "Select All"
        }
        adapter!!.selectAll(binding.allCheckBox.isSelected)
    }


    private fun getAllFileCount(): Int {
        return getAllFiles().size
    }

    /**
     * Adds up fileSize in a Long, so a large total does not overflow an Int.
     */
    private fun getAllFileSize(): Long {
        val files = getAllFiles()
        var size = 0L
        for (info in files) {
            size += info.fileSize
        }
        return size
    }


    /**
     * Skips the first resume; each later resume calls setListView again.
     */
    private var first = true
    override fun onResume() {
        super.onResume()
        if (!first) {
            setListView()
        }
        first = false
    }

    /**
     * The count == 0 test comes first, so an empty grid (itemCount 0, count 0) shows "0 Video
     * Selected" instead of counting as all selected. For example, 5 of 5 items selected ticks the
     * select-all box, while 3 of 5 leaves it unticked and still enables DELETE.
     */
    override fun onSelectedChange() {
        this.count = adapter!!.getSelectCount()
        this.size = adapter!!.getSelectSize()
        val itemCount = adapter!!.itemCount
        if (count == 0) {
            binding.allCheckBox.isSelected = false
            binding.imageCountTv.text = "0 Video Selected"
            binding.actionView.setEnable(false)
            binding.actionView.setButtonText("DELETE")
            binding.fileSizeTv.text = "Select All"
            binding.fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
        } else if (itemCount == count) {
            binding.allCheckBox.isSelected = true
            binding.imageCountTv.text =
                if (this.count > 1) "${this.count} Videos Selected" else "${this.count} Video Selected"
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(size)})")
            binding.actionView.setEnable(true)
            binding.fileSizeTv.text = SizeFormatter.formatSize(size)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            binding.allCheckBox.isSelected = false
            binding.imageCountTv.text =
                if (this.count > 1) "${this.count} Videos Selected" else "${this.count} Video Selected"
            binding.actionView.setEnable(true)
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(size)})")
            binding.fileSizeTv.text = SizeFormatter.formatSize(size)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        }
    }
}
