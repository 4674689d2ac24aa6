/*
 * Shows a three-column grid of the images that FileTypeManager holds under its image type and lets
 * the user select and delete them. setListView builds a new adapter, passes this activity to it as
 * the selection listener, and then calls onSelectedChange so the count text, size label,
 * select-all box and delete button match the selection. Pressing delete opens a dialog whose
 * onStart runs cleanSelected on an IO thread; cleanSelected removes each selected file and then
 * hands off to showDeleteResult, which updates the screen on the main thread. The count and size
 * fields are rewritten by both toggleAll and onSelectedChange.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.whatsapp

import android.graphics.Color
import android.view.View

import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.adapter.WhatsappLargeImageAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityWhatsappImagesBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyGridLayoutManager
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView

import app.boost.kill.AdManager
import app.device.AnimatorFactory
import app.device.SizeFormatter
import app.dialog.DialogBuilder
import app.scan.callback.CancelableTask
import app.scan.callback.SelectionListener
import app.scan3.FileTypeManager

class WhatsappImagesActivity : BaseFunActivity<ActivityWhatsappImagesBinding>(), ActionView.ActionListener, SelectionListener {

    /**
     * Assigned only in setListView; the other methods dereference it with !!, so setListView must
     * run before any of them.
     */
    private var adapter: WhatsappLargeImageAdapter? = null
    /**
     * count and size hold the number and total bytes of the current selection.
     */
    private var count = 0
    private var size: Long = 0
    private var scanning = true

    // Skips the list rebuild on the first resume, since initViews already built it
    private var first = true

    /**
     * The selection list and its byte total are read before any file is removed, so the reported
     * amount covers exactly the files that were deleted.
     */
    private fun cleanSelected() {
        onIO {
            val selectList = adapter!!.getSelectList()
            val deletedSize = adapter!!.getSelectSize()
            for (info in selectList) {
                FileTypeManager.removeFile(FileTypeManager.TYPE_IMAGE, info)
            }
            showDeleteResult(selectList.size, deletedSize)
        }
    }

    /**
     * Each call schedules its own hide, so a second deletion within 3000 ms can have its tip
     * hidden early by the hide from the earlier call.
     */
    private fun delayHideDeleteTips() {
        delayOnMain(3000) { binding.deleteTipsRoot.visibility = View.GONE }
    }


    private val allFileCount: Int
        get() = allFiles.size

    /**
     * Sums fileSize over a fresh FileTypeManager query on every access, so the result reflects
     * earlier removals; an empty list gives 0.
     */
    private val allFileSize: Long
        get() {
            var total: Long = 0
            for (info in allFiles) {
                total += info.fileSize
            }
            return total
        }

    private val allFiles: List<CleanFileInfo>
        get() = FileTypeManager.getFiles(FileTypeManager.TYPE_IMAGE)


    /**
     * Each call creates a new adapter, so no selection from the previous adapter is carried over.
     */
    private fun setListView() {
        binding.listview.let {
            AnimatorFactory.addLayoutAnimator(
                it,
                R.anim.anim_right_in)
        }
        adapter = WhatsappLargeImageAdapter(this)
        binding.listview.layoutManager = MyGridLayoutManager(this, 3)
        binding.listview.adapter = adapter
        onSelectedChange()
        showCleanButton()
    }


    /**
     * With no images, only the progress view is hidden and the action view stays hidden. Otherwise
     * the action view is shown but disabled until something is selected.
     */
    private fun showCleanButton() {
        if (allFiles.isEmpty()) {
            binding.scanProgressView.visibility = View.GONE
            binding.scanTips.text = "No image found"
        } else {
            adapter!!.finishAdd()
            binding.scanProgressView.visibility = View.GONE
            binding.actionView.visibility = View.VISIBLE
            binding.actionView.setEnable(false)
        }
    }

    /**
     * The deletion runs from the callback's onStart, not from whichever button carries the DELETE
     * label.
     */
    private fun showDeleteDialog() = DialogBuilder()
        .setTitle("Delete Selected images")
        .setMessage("Delete selected  images? They can’t be recovered after deleting.")
        .setPositiveText("CANCEL")
        .setNegativeText("DELETE")
        .setHeight(R.drawable.shape_dialog_delete)
        .setCallback(object : CancelableTask {
            override fun onStart() {
                cleanSelected()
            }
        }).create(this).show()

    /**
     * Chooses the outcome by how many images remain after removal. For example, deleting 2 of 5
     * leaves 3, so a temporary tip is shown; deleting all 5 shows the result panel with an ad. In
     * both cases the selection is cleared and the grid refreshed.
     */
    private fun showDeleteResult(deletedCount: Int, deletedSize: Long) {
        onMain {
            if (allFiles.isEmpty()) {
                val adWrapper = binding.adWrapper
                AdManager.showAd(adWrapper)
                binding.emptyRoot.visibility = View.GONE
                binding.contentRoot.visibility = View.GONE
                binding.deleteResultRoot.visibility = View.VISIBLE
                binding.deleteResultTips.text =
                    "$deletedCount images deleted, free up " + SizeFormatter.formatSize(
                        deletedSize) + " space"
            } else {
                binding.deleteTipsRoot.visibility = View.VISIBLE
                binding.deleteTipsTv.text =
                    "$deletedCount images deleted, free up " + SizeFormatter.formatSize(
                        deletedSize) + " space"
                delayHideDeleteTips()
            }
            adapter!!.selectAll(false)
            onSelectedChange()
            adapter?.notifyDataSetChanged()
        }
    }



    /**
     * The box is flipped first and the branch follows its new state. The totals come from
     * FileTypeManager rather than the adapter, and a single image gives "1 Image Selected".
     */
    private fun toggleAll() {
        binding.allCheckBox.isSelected = !binding.allCheckBox.isSelected
        val totalCount = allFileCount
        val totalSize = allFileSize
        if (binding.allCheckBox.isSelected) {
            binding.actionView.setEnable(true)
            count = totalCount
            size = totalSize
            binding.imageCountTv.text =
                if (totalCount>1)"$totalCount Images Selected" else "$totalCount Image Selected"
            binding.actionView.setButtonText(
                "DELETE (" + SizeFormatter.formatSize(
                    totalSize
                ) + ")"
            )
            binding.fileSizeTv.text = SizeFormatter.formatSize(totalSize)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            count = 0
            size = 0
            binding.actionView.setEnable(false)
            binding.imageCountTv.setText("No Image Selected")
            binding.actionView.setButtonText("DELETE")
            binding.fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
            binding.fileSizeTv.setText("Select All")

        }
        // The adapter is updated last, after the header already shows the new state.
        adapter!!.selectAll(binding.allCheckBox.isSelected)
    }

    override fun getBindding() = ActivityWhatsappImagesBinding.inflate(layoutInflater)

    public override fun initViews() {
        binding.titleView.setup("Images") { onBackPressed() }
        binding.actionView.setAction("DELETE", this)
        binding.allCheckRoot.setOnClickListener { toggleAll() }
        setListView()
    }

    override fun onActionClick() = showDeleteDialog()

    /**
     * Rebuilds the grid on each resume except the first, which initViews has already handled.
     */
    override fun onResume() {
        super.onResume()
        if (!first){
            setListView()

        }
        first = false
    }

    /**
     * Picks one of three states. With 4 items, 0 selected resets everything, 4 selected ticks the
     * select-all box, and 2 selected leaves the box unticked but enables delete. The "all" test
     * compares against the adapter's itemCount, while toggleAll counts FileTypeManager's list.
     */
    override fun onSelectedChange() {
        count = adapter!!.getSelectCount()
        size = adapter!!.getSelectSize()
        val totalCount = adapter!!.itemCount
        if (count == 0) {
            binding.allCheckBox.isSelected = false
            binding.imageCountTv.setText("0 Image Selected")
            binding.actionView.setEnable(false)
            binding.actionView.setButtonText("DELETE")
            binding.fileSizeTv.text = "Select All"
            binding.fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
        }else if(totalCount==count)
        {
            binding.allCheckBox.isSelected = true
            binding.imageCountTv.text =
                if (count >1)"$count Images Selected" else "$count Image Selected"
            binding.actionView.setButtonText(
                "DELETE (" + SizeFormatter.formatSize(
                    size
                ) + ")"
            )
            binding.actionView.setEnable(true)
            binding.fileSizeTv.text = SizeFormatter.formatSize(size)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        }
        else {
            binding.allCheckBox.isSelected = false
            binding.imageCountTv.text =
                if (count >1)"$count Images Selected" else "$count Image Selected"
            binding.actionView.setEnable(true)
            binding.actionView.setButtonText(
                "DELETE (" + SizeFormatter.formatSize(
                    size
                ) + ")"
            )
            binding.fileSizeTv.text = SizeFormatter.formatSize(size)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        }
    }


}
