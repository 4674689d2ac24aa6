/*
 * Lists the files that FileTypeManager holds under TYPE_DOCUMENT, lets the user select some or all
 * of them, and deletes the selection after a confirmation dialog. initViews wires the title, the
 * delete action and the select-all row, then setListView builds the adapter and sets the header
 * and button. Adapter selection changes return through onSelectedChange, while toggleAll flips the
 * whole list itself and then tells the adapter. Deletion removes each selected file inside onIO
 * and reports through onMain, where the selection is cleared and the labels are recomputed.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.whatsapp

import android.graphics.Color
import android.view.View

import app.boost.kill.AdManager
import app.device.AnimatorFactory
import app.device.SizeFormatter
import app.dialog.DialogBuilder
import app.scan.callback.CancelableTask
import app.scan.callback.SelectionListener
import app.scan3.FileTypeManager

import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.adapter.WhatsappDocumentAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityWhatsappDocumentsBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView

class WhatsappDocumentsActivity : BaseFunActivity<ActivityWhatsappDocumentsBinding>(),
    ActionView.ActionListener, SelectionListener {
    /**
     * Set in setListView; every later adapter!! assumes initViews has already run.
     */
    var adapter: WhatsappDocumentAdapter? = null
    /**
     * count and size mirror the selection last computed by onSelectedChange or toggleAll.
     */
    var count = 0
    var size: Long = 0L
    override fun getBindding(): ActivityWhatsappDocumentsBinding {
        return ActivityWhatsappDocumentsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.titleView.setup(
            "Documents"
        ) {
            onBackPressed()
        }
        binding.actionView.setup("DELETE", this)
        binding.allCheckRoot.setOnClickListener { toggleAll() }
        setListView()
    }

    private fun setListView() {
        AnimatorFactory.setLayoutAnimation(
            binding.listview,
            R.anim.anim_right_in
        )
        // A fresh adapter is made on each call, replacing the earlier one and whatever selection
        // it held.
        adapter = WhatsappDocumentAdapter(this)
        binding.listview.layoutManager = MyLinearLayoutManager(this)
        binding.listview.adapter = adapter
        // Sets the header and delete button from the new adapter's selection before the scan view
        // is hidden.
        onSelectedChange()
        showCleanButton()
    }


    override fun onActionClick() {
        showDeleteDialog()
    }

    /**
     * Queries FileTypeManager on each call, so getAllFileSize and getAllFileCount each fetch the
     * list separately.
     */
    private fun getAllFiles(): List<CleanFileInfo> {
        return FileTypeManager.getFiles(FileTypeManager.TYPE_DOCUMENT)
    }

    /**
     * Sums every document's size, for example 1000 and 500 give 1500; no files give 0.
     */
    private fun getAllFileSize(): Long {
        var s = 0L
        for (item in getAllFiles()) {
            s += item.size
        }
        return s
    }

    private fun getAllFileCount(): Int {
        return getAllFiles().size
    }

    private fun showCleanButton() {
        // With no documents the action view stays hidden and only the tip text shows.
        if (getAllFiles().isEmpty()) {
            binding.scanProgressView.visibility = View.GONE
            binding.scanTips.text = "No document found"
            return
        }
        adapter!!.finishAdd()
        binding.scanProgressView.visibility = View.GONE
        binding.actionView.visibility = View.VISIBLE
        // The delete button starts disabled until something is selected.
        binding.actionView.setEnable(false)
    }

    private fun showDeleteDialog() {
        DialogBuilder()
            .setTitle("Delete Selected Documents")
            .setMessage("Delete selected documents? They can’t be recovered after deleting.")
            .setPositiveText("CANCEL")
            .setNegativeText("DELETE")
            .setHeight(R.drawable.shape_dialog_delete)
            .setCallback(object : CancelableTask {
                // Deletion runs from the dialog's onStart callback.
                override fun onStart() {
                    cleanSelected()
                }
            })
            .create(this)
            .show()
    }

    private fun cleanSelected() {
        onIO {
            // The list and its size are read before any removal, so the report describes the
            // selection as it was.
            val list = adapter!!.getSelectList()
            var size = adapter!!.getSelectSize()
            for (item in list) {
                FileTypeManager.removeFile(FileTypeManager.TYPE_DOCUMENT, item)
            }
            // The reported count is the number of files removed.
            showDeleteResult(list.size, size)
        }
    }

    private fun delayHideDeleteTips() {
        // The banner disappears 3000 ms after it was shown.
        delayOnMain(3000L) {
            binding.deleteTipsRoot.visibility = View.GONE
        }
    }

    private fun showDeleteResult(count: Int, size: Long) {
        onMain {
            // When no documents remain, a full result screen with an ad replaces the list;
            // otherwise a short banner appears over it.
            if (getAllFiles().isEmpty()) {
                AdManager.showAd(binding.adWrapper)
                binding.emptyRoot.visibility = View.GONE
                binding.contentRoot.visibility = View.GONE
                binding.deleteResultRoot.visibility = View.VISIBLE
                binding.deleteResultTips.text =
                    "$count documents deleted, free up ${SizeFormatter.formatSize(size)} space"
            } else {
                binding.deleteTipsRoot.visibility = View.VISIBLE
                binding.deleteTipsTv.text =
                    "$count documents deleted, free up ${SizeFormatter.formatSize(size)} space"
                delayHideDeleteTips()
            }
            // Clears every checkmark, then recomputes the labels through onSelectedChange before
            // redrawing.
            adapter!!.selectAll(false)
            onSelectedChange()
            adapter?.notifyDataSetChanged()
        }
    }

    private fun toggleAll() {
        // The new checkbox state picks the branch and is later passed to selectAll.
        binding.allCheckBox.isSelected = !binding.allCheckBox.isSelected
        // Totals come from FileTypeManager rather than the adapter; 3 files give "3 Documents
        // Selected", 1 gives "1 Document Selected".
        var count = getAllFileCount()
        var size = getAllFileSize()
        if (binding.allCheckBox.isSelected) {
            binding.actionView.setEnable(true)
            this.count = count
            this.size = size
            binding.imageCountTv.text =
                "${count} ${if (count > 1) "Documents Selected" else "Document Selected"}"
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(size)})")
            binding.fileSizeTv.text = SizeFormatter.formatSize(size)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            this.count = 0
            this.size = 0L
            binding.actionView.setEnable(false)
            binding.imageCountTv.text = "No Document Selected"
            binding.actionView.setButtonText("DELETE")
            binding.fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
            binding.fileSizeTv.text = "Select All"
        }
        // The adapter is updated last, after the labels are set.
        adapter!!.selectAll(binding.allCheckBox.isSelected)
    }

    /**
     * Called after each selection change and sorts it into three cases: none, all or some
     * selected.
     */
    override fun onSelectedChange() {
        count = adapter!!.getSelectCount()
        size = adapter!!.getSelectSize()
        val totalCount = adapter!!.getItemCount()
        // No selection disables delete and shows "0 Document Selected", unlike the "No Document
        // Selected" text that toggleAll uses.
        if (count == 0) {
            binding.allCheckBox.isSelected = false
            binding.imageCountTv.text = "0 Document Selected"
            binding.actionView.setEnable(false)
            binding.actionView.setButtonText("DELETE")
            binding.fileSizeTv.text = "Select All"
            binding.fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
        } else if (totalCount == count) {
            binding.allCheckBox.isSelected = true
            binding.imageCountTv.text =
                "${count} ${if (count > 1) "Documents Selected" else "Document Selected"}"
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(size)})")
            binding.actionView.setEnable(true)
            binding.fileSizeTv.text = SizeFormatter.formatSize(size)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            binding.allCheckBox.isSelected = false
            binding.imageCountTv.text =
                "${count} ${if (count > 1) "Documents Selected" else "Document Selected"}"
            binding.actionView.setEnable(true)
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(size)})")
            binding.fileSizeTv.text = SizeFormatter.formatSize(size)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        }
    }

    /**
     * Skips the first resume because initViews has already built the list.
     */
    var first = true
    override fun onResume() {
        super.onResume()
        // Rebuild the list on every resume except the first
        if (!first) {
            setListView()
        }
        first = false
    }
}
