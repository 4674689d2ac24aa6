/*
 * Lists the audio files that FileTypeManager holds under TYPE_AUDIO, lets the user select some or
 * all of them, and removes the selection after a confirmation dialog. The adapter reports each
 * selection change back through onSelectedChange, which reads its count and size and updates the
 * header, the select-all checkbox and the delete button. Removal runs on a background thread
 * through onIO, then switches to the main thread to show the result. onResume rebuilds the list on
 * every resume after the first, so the shown files are reloaded from FileTypeManager.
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
import com.mobile.cleaner.speed.booster.android.master.adapter.WhatsappAudiosAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityWhatsappAudiosBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView

class WhatsappAudiosActivity : BaseFunActivity<ActivityWhatsappAudiosBinding>(), ActionView.ActionListener, SelectionListener {

    /**
     * Mirrors the current selection: toggleAll sets these from the FileTypeManager totals, and
     * onSelectedChange sets them from the adapter.
     */
    private var count: Int = 0
    private var size: Long = 0

    private var adapter: WhatsappAudiosAdapter? = null

    override fun getBindding(): ActivityWhatsappAudiosBinding {
        return ActivityWhatsappAudiosBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.titleView.setTitle("Audios") {
            onBackPressed()
        }
        binding.actionView.setButton("DELETE", this)
        binding.allCheckRoot.setOnClickListener {
            toggleAll()
        }
        setListView()
    }

    /**
     * Each call creates a fresh adapter, so any earlier selection is dropped. onSelectedChange
     * dereferences adapter with !!, so it must run after the assignment here.
     */
    private fun setListView() {

        AnimatorFactory.setLayoutAnimation(binding.listview, R.anim.anim_right_in)
        adapter = WhatsappAudiosAdapter(this)
        binding.listview.layoutManager = MyLinearLayoutManager(this)
        binding.listview.adapter = adapter
        onSelectedChange()
        showCleanButton()
    }

    /**
     * When there are files, the delete button is shown but disabled until something is selected.
     * The empty case only changes the tip text and leaves the action view's visibility untouched.
     */
    private fun showCleanButton() {
        val allFiles = getAllFiles()
        if (allFiles.isEmpty()) {
            binding.scanProgressView.visibility = View.GONE
            binding.scanTips.text = "No audio found"
        } else {
            adapter!!.finishAdd()
            binding.scanProgressView.visibility = View.GONE
            binding.actionView.visibility = View.VISIBLE

            binding.actionView.setEnable(false)

        }

    }

    private fun getAllFiles(): List<CleanFileInfo> {
        return FileTypeManager.getFiles(FileTypeManager.TYPE_AUDIO)
    }


    override fun onActionClick() {
        showDeleteDialog()
    }

    /**
     * The button labels are swapped relative to their setter names. cleanSelected is started from
     * the callback's onStart.
     */
    private fun showDeleteDialog() {
        DialogBuilder()
            .setTitle("Delete Selected audios")
            .setMessage("Delete selected  audios? They can’t be recovered after deleting.")
            .setPositiveText("CANCEL")
            .setNegativeText("DELETE")
            .setHeight(R.drawable.shape_dialog_delete)
            .setCallback(object : CancelableTask {
                override fun onStart() {
                    cleanSelected()
                }
            }).create(this).show()
    }

    private fun cleanSelected() {
        // The selection and its size are read before any removal, so the reported count and freed
        // size describe what was selected. showDeleteResult then posts its UI work back to the
        // main thread.
        onIO {

            val selectList = adapter!!.selectList
            val selectSize = adapter!!.selectSize

            for (m in selectList) {
                FileTypeManager.removeFile(FileTypeManager.TYPE_AUDIO, m)
            }

            showDeleteResult(selectList.size, selectSize)
        }
    }

    /**
     * Example: removing 3 of 5 audios leaves files behind, so the short tip appears. Removing all
     * 5 empties getAllFiles, so the content is replaced by the result screen and the ad.
     */
    private fun showDeleteResult(deleteCount: Int, deleteSize: Long) {
        onMain {
            if (getAllFiles().isEmpty()) {
                AdManager.showAd(binding.adWrapper)
                binding.emptyRoot.visibility = View.GONE
                binding.contentRoot.visibility = View.GONE
                binding.deleteResultRoot.visibility = View.VISIBLE
                binding.deleteResultTips.text =
                    "$deleteCount audios deleted, free up ${SizeFormatter.formatSize(deleteSize)} space"
            } else {
                binding.deleteTipsRoot.visibility = View.VISIBLE
                binding.deleteTipsTv.text =
                    "$deleteCount audios deleted, free up ${SizeFormatter.formatSize(deleteSize)} space"
                delayHideDeleteTips()
            }
            // Clearing the selection first lets onSelectedChange see a count of 0. It then shows
            // "0 Audio Selected" and disables the button, and notifyDataSetChanged redraws the
            // rows.
            adapter!!.selectAll(false)
            onSelectedChange()
            adapter?.run {
                notifyDataSetChanged()
            }
        }
    }

    private fun delayHideDeleteTips() {
        delayOnMain(3000) {
            binding.deleteTipsRoot.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped. Each later resume rebuilds the adapter from
        // FileTypeManager, which resets the selection.
        if (!first) {
            setListView()
        }
        first = false

    }

    private var first = true


    /**
     * The totals come from FileTypeManager, not the adapter, and selectAll at the end brings the
     * adapter in line with the checkbox. Example: two files of 1 MB and 3 MB give "2 Audios
     * Selected" and a button showing the formatted 4 MB.
     */
    private fun toggleAll() {
        binding.allCheckBox.isSelected = !binding.allCheckBox.isSelected
        val itemCount = getAllFileCount()
        val selectSize = getAllFileSize()

        if (binding.allCheckBox.isSelected) {

            binding.actionView.setEnable(true)

            count = itemCount
            size = selectSize
            binding.imageCountTv.text = if (itemCount > 1) "$itemCount Audios Selected" else "$itemCount Audio Selected"
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(selectSize)})")

            binding.fileSizeTv.text = SizeFormatter.formatSize(selectSize)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))


        } else {

            count = 0
            size = 0

            binding.actionView.setEnable(false)
            binding.imageCountTv.text = "No Audio Selected"
            binding.actionView.setButtonText("DELETE")

            binding.fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
            binding.fileSizeTv.text = "Select All"


        }
        adapter!!.selectAll(binding.allCheckBox.isSelected)
    }

    /**
     * There are three cases: nothing selected, everything selected (count equals the adapter's
     * item count), or a partial selection. Example: with 5 items, selecting 5 checks the box,
     * while selecting 2 leaves it unchecked but still enables the button. An empty list has a
     * count of 0, so it takes the first branch.
     */
    override fun onSelectedChange() {
        count = adapter!!.selectCount
        size = adapter!!.selectSize
        val itemCount = adapter!!.getItemCount()
        // 没有选择
        if (0 == count) {
            binding.allCheckBox.isSelected = false
            binding.imageCountTv.text = "0 Audio Selected"
            binding.actionView.setEnable(false)
            binding.actionView.setButtonText("DELETE")

            binding.fileSizeTv.text = "Select All"
            binding.fileSizeTv.setTextColor(Color.parseColor("#1978FF"))

        } //全选了
        else if (itemCount == count) {
            binding.allCheckBox.isSelected = true
            binding.imageCountTv.text =
                if (count > 1) "$count Audios Selected" else "$count Audio Selected"

            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(size)})")
            binding.actionView.setEnable(true)

            binding.fileSizeTv.text = SizeFormatter.formatSize(size)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        }
        // 选择了其中多个
        else {
            binding.allCheckBox.isSelected = false
            binding.imageCountTv.text =
                if (count > 1) "$count Audios Selected" else "$count Audio Selected"
            binding.actionView.setEnable(true)

            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(size)})")

            binding.fileSizeTv.text = SizeFormatter.formatSize(size)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        }
    }

    private fun getAllFileCount(): Int {
        val allFiles = getAllFiles()
        return allFiles.size
    }

    /**
     * Adds up the size of every audio file, giving 0 when the list is empty.
     */
    private fun getAllFileSize(): Long {
        var size = 0L
        val allFiles = getAllFiles()
        allFiles.forEach {
            size += it.size
        }
        return size
    }

}
