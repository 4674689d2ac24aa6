/*
 * Shows the files FileTypeManager returns for TYPE_GIF in a three-column grid, lets the user pick
 * them one by one or all at once, and deletes the picks after a confirmation dialog. The adapter
 * reports selection changes through onSelectedChange, which re-reads the selected count and size
 * and updates the header, the select-all box and the delete button. Deletion runs inside onIO and
 * removes each picked file through FileTypeManager. It then passes the count and size to
 * showDeleteResult, which switches back to the main thread with onMain to update the screen. Every
 * resume after the first rebuilds the grid with a new adapter.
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
import com.mobile.cleaner.speed.booster.android.master.adapter.WhatsappGifsAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityWhatsappGifsBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyGridLayoutManager
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView

class WhatsappGifsActivity : BaseFunActivity<ActivityWhatsappGifsBinding>(), ActionView.ActionListener,
    SelectionListener {
    private var adapter: WhatsappGifsAdapter? = null
    /**
     * Cached count and byte total of the current selection, rewritten by toggleAll and
     * onSelectedChange.
     */
    private var count = 0
    private var size = 0L
    /**
     * Stays true until the first onResume has run.
     */
    private var first = true

    override fun getBindding(): ActivityWhatsappGifsBinding {
        return ActivityWhatsappGifsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.titleView.initTitle(" Gifs") { onBackPressed() }
        binding.actionView.initAction("DELETE", this)

        binding.allCheckRoot.setOnClickListener {
            toggleAll()
        }

        setListView()
    }

    override fun onResume() {
        super.onResume()
        // The list is already built by initViews on the first resume
        if (!first) {
            setListView()
        }
        first = false
    }

    // Category 4 holds the gifs listed on this screen
    private fun getAllFiles(): MutableList<CleanFileInfo> {
        return FileTypeManager.getFiles(FileTypeManager.TYPE_GIF)
    }

    private fun getAllFileCount(): Int {
        return getAllFiles().size
    }

    /**
     * Sums fileSize over a fresh list from FileTypeManager, so files of 1200 and 800 bytes give
     * 2000; an empty list gives 0.
     */
    private fun getAllFileSize(): Long {
        var size = 0L
        getAllFiles().forEach {
            size += it.fileSize
        }
        return size
    }

    private fun setListView() {
        AnimatorFactory.setLayoutAnimation(binding.listview, R.anim.anim_right_in)
        // A new adapter replaces the old one, so adapter must be set here before onSelectedChange
        // and showCleanButton dereference it.
        adapter = WhatsappGifsAdapter(this)
        binding.listview.layoutManager = MyGridLayoutManager(this, 3)
        binding.listview.adapter = adapter
        onSelectedChange()
        showCleanButton()
    }

    private fun showCleanButton() {
        // With no gifs the method returns early, so finishAdd is skipped and the action view is
        // never made visible.
        if (getAllFiles().isEmpty()) {
            binding.scanProgressView.visibility = View.GONE
            binding.scanTips.text = "No gif found"
            return
        }
        adapter!!.finishAdd()
        binding.scanProgressView.visibility = View.GONE
        binding.actionView.visibility = View.VISIBLE
        // The button starts disabled and only onSelectedChange or toggleAll enables it once
        // something is picked.
        binding.actionView.setEnable(false)
    }

    override fun onActionClick() {
        showDeleteDialog()
    }

    private fun showDeleteDialog() {
        DialogBuilder()
            .setTitle("Delete Selected gifs")
            .setMessage("Delete selected  gifs? They can’t be recovered after deleting.")
            .setPositiveText("CANCEL")
            .setNegativeText("DELETE")
            .setHeight(R.drawable.shape_dialog_delete)
            .setCallback(object : CancelableTask {
                // The dialog's callback is the only path into cleanSelected.
                override fun onStart() {
                    cleanSelected()
                }
            })
            .create(this)
            .show()
    }

    private fun cleanSelected() {
        onIO {
            // The selection and its size are read before any removal, so the reported totals
            // describe what was picked.
            val list = adapter!!.getSelectList()
            val size = adapter!!.getSelectSize()
            list.forEach {
                FileTypeManager.removeFile(FileTypeManager.TYPE_GIF, it)
            }
            val count = list.size
            showDeleteResult(count, size)
        }
    }

    private fun showDeleteResult(deletedCount: Int, deletedSize: Long) {
        onMain {
            // Checks what is left after removal: with nothing left the result page and ad replace
            // the content, otherwise a banner shows and is hidden three seconds later.
            if (getAllFiles().isEmpty()) {
                AdManager.showAd(binding.adWrapper)
                binding.emptyRoot.visibility = View.GONE
                binding.contentRoot.visibility = View.GONE
                binding.deleteResultRoot.visibility = View.VISIBLE
                binding.deleteResultTips.text =
                    "$deletedCount gifs deleted, free up " + SizeFormatter.formatSize(deletedSize) + " space"
            } else {
                binding.deleteTipsRoot.visibility = View.VISIBLE
                binding.deleteTipsTv.text = "$deletedCount gifs deleted, free up " + SizeFormatter.formatSize(deletedSize) + " space"
                delayHideDeleteTips()
            }
            // Clearing the selection and re-running onSelectedChange resets the header and
            // disables the delete button.
            adapter!!.selectAll(false)
            onSelectedChange()
            adapter?.notifyDataSetChanged()
        }
    }

    private fun delayHideDeleteTips() {
        delayOnMain(3000L) {
            binding.deleteTipsRoot.visibility = View.GONE
        }
    }

    private fun toggleAll() {
        // The box is flipped first, and the branch below reads the new state.
        binding.allCheckBox.isSelected = !binding.allCheckBox.isSelected
        // Totals come from FileTypeManager rather than the adapter, so "all" means every stored
        // gif.
        val count = getAllFileCount()
        val size = getAllFileSize()
        if (binding.allCheckBox.isSelected) {
            binding.actionView.setEnable(true)
            this.count = count
            this.size = size
            // One file gives "1  Gif Selected"; three give "3  Gifs Selected".
            binding.imageCountTv.text = "" + count + if (count > 1) "  Gifs Selected" else "  Gif Selected"
            binding.actionView.setButtonText("DELETE (" + SizeFormatter.formatSize(size) + ")")
            binding.fileSizeTv.text = SizeFormatter.formatSize(size)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            this.count = 0
            this.size = 0L
            binding.actionView.setEnable(false)
            binding.imageCountTv.text = "No Gif Selected"
            binding.actionView.setButtonText("DELETE")
            binding.fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
            binding.fileSizeTv.text = "Select All"
        }
        adapter!!.selectAll(binding.allCheckBox.isSelected)
    }

    /**
     * Handles three cases: nothing picked, every adapter item picked, or some picked.
     */
    override fun onSelectedChange() {
        count = adapter!!.getSelectCount()
        size = adapter!!.getSelectSize()
        val allCount = adapter!!.itemCount
        if (count == 0) {
            binding.allCheckBox.isSelected = false
            binding.imageCountTv.text = "0  Gif Selected"
            binding.actionView.setEnable(false)
            binding.actionView.setButtonText("DELETE")
            binding.fileSizeTv.text = "Select All"
            binding.fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
        } else if (allCount == count) {
            binding.allCheckBox.isSelected = true
            binding.imageCountTv.text = "" + count + if (count > 1) "  Gifs Selected" else "  Gif Selected"
            binding.actionView.setButtonText("DELETE (" + SizeFormatter.formatSize(size) + ")")
            binding.actionView.setEnable(true)
            binding.fileSizeTv.text = SizeFormatter.formatSize(size)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            binding.allCheckBox.isSelected = false
            binding.imageCountTv.text = "" + count + if (count > 1) "  Gifs Selected" else "  Gif Selected"
            binding.actionView.setEnable(true)
            binding.actionView.setButtonText("DELETE (" + SizeFormatter.formatSize(size) + ")")
            binding.fileSizeTv.text = SizeFormatter.formatSize(size)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        }
    }
}
