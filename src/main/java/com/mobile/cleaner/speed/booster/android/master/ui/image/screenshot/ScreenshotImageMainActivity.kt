/*
 * Scans for screenshots, shows what it finds and lets the user select found items and delete them.
 * ScreenshotHelper runs the scan on an IO thread and reports back through onGetOneImage and
 * onScanProgressChange, and this activity moves view updates onto the main thread. Found items
 * live in JunkResultHolder.categories, which the count and size helpers read directly, and each
 * CleanFileInfo's isSelected flag drives the selection summary. The scanning flag decides what
 * back does, and deleting removes the selected items from the holder on IO before posting a result
 * to the main thread.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.image.screenshot

import android.graphics.Color
import android.view.View
import com.mobile.cleaner.speed.booster.android.master.R
import app.boost.kill.AdManager
import com.mobile.cleaner.speed.booster.android.master.adapter.ScreenshotsImageAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import app.scan.callback.CancelableTask
import app.scan.callback.ImageScanListener
import app.scan.callback.SelectionListener
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityScreenshotImageMainBinding
import app.dialog.DialogBuilder
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import app.scan3.JunkResultHolder
import app.scan3.ScreenshotHelper
import app.device.AnimatorFactory
import app.device.FileUtils
import app.device.SizeFormatter
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView

class ScreenshotImageMainActivity : BaseFunActivity<ActivityScreenshotImageMainBinding>(), ActionView.ActionListener, SelectionListener,
    ImageScanListener {

    /**
     * Byte total of the current selection, reset by toggleAll, unSelectAll and onSelectedChange.
     */
    private var size = 0L
    private var adapter: ScreenshotsImageAdapter? = null
    /**
     * Number of selected items; onGetOneImage also adds one per image found during the scan.
     */
    private var count = 0
    /**
     * Stays true until progress reaches 1 or the user stops the scan; onBackPressed and
     * onScanProgressChange both check it.
     */
    private var scanning: Boolean = true
    /**
     * Lets onResume skip the first resume, because initViews has already built the list by then.
     */
    private var first = true

    /**
     * Hides the delete banner 3000 ms after showDeleteResult reveals it.
     */
    private fun delayHideDeleteTips() {
        delayOnMain(3000L) {
            binding.deleteTipsRoot.visibility = View.GONE
        }
    }

    /**
     * Flattens every category's list into one new list, keeping category order.
     */
    private fun getAllFile(): List<CleanFileInfo> {
        var list = ArrayList<CleanFileInfo>()
        JunkResultHolder.categories.forEach {
            list.addAll(it.list)
        }
        return list
    }

    /**
     * Counts items across categories without building a combined list.
     */
    private fun getAllFileCount(): Int {
        var count = 0
        JunkResultHolder.categories.forEach {
            count += it.list.size
        }
        return count
    }

    /**
     * Sums the size stored on each CleanFileInfo rather than reading the file again.
     */
    private fun getAllFileSize(): Long {
        var size = 0L
        JunkResultHolder.categories.forEach {
            it.list.forEach {
                size += it.size
            }
        }
        return size
    }

    private fun getAllSelectedImages(): List<CleanFileInfo> {
        val list = ArrayList<CleanFileInfo>()
        JunkResultHolder.categories.forEach {
            it.list.forEach { item ->
                if (item.isSelected) {
                    list.add(item)
                }
            }
        }
        return list
    }

    /**
     * Unlike getAllFileSize, this reads each file's size by path; for files of 1,000 and 2,500
     * bytes it returns 3,500.
     */
    private fun getSize(list: List<CleanFileInfo>): Long {
        var size = 0L
        list.forEach {
            size += FileUtils.getFileSizeByPath(it.path)
        }
        return size
    }

    private fun getTotalCount(): Int {
        val allFile = getAllFile()
        return allFile.size
    }

    private fun getTotalSize(): Long {
        var size = 0L
        getAllFile().forEach {
            size += it.size
        }
        return size
    }

    /**
     * Builds a fresh adapter, then calls onSelectedChange so the summary matches the current
     * selection flags.
     */
    private fun setListView() {
        AnimatorFactory.instance.setLayoutAnimation(this.binding.listview, R.anim.anim_right_in)
        adapter = ScreenshotsImageAdapter(this@ScreenshotImageMainActivity)
        binding.listview.adapter = adapter
        binding.listview.layoutManager = MyLinearLayoutManager(this)
        onSelectedChange()
    }

    /**
     * With no categories the empty view stays and only the text changes; otherwise the content
     * appears with the action disabled until a selection is made.
     */
    private fun showCleanButton() {
        if (JunkResultHolder.categories.isEmpty()) {
            binding.scanProgressView.visibility = View.GONE
            binding.scanTips.text = "No screenshot found"
        } else {
            adapter?.finishAdd()
            binding.emptyRoot.visibility = View.GONE
            binding.scanProgressView.visibility = View.GONE
            binding.actionView.visibility = View.VISIBLE
            binding.contentRoot.visibility = View.VISIBLE
            binding.actionView.setEnable(false)
        }
    }

    /**
     * Only onStart is overridden and it starts cleanSelected; the labels put CANCEL in the
     * positive slot and DELETE in the negative.
     */
    private fun showDeleteDialog() {
        DialogBuilder().setTitle("Delete Selected Screenshots").setMessage("Delete selected screenshots? They can\u2019t be recovered after deleting.").setPositiveText("CANCEL")
            .setNegativeText("DELETE").setHeight(R.drawable.shape_dialog_delete).setCallback(object : CancelableTask {
                override fun onStart() {
                    cleanSelected()
                }
            }).create(this).show()
    }

    /**
     * Posts to the main thread because cleanSelected calls this from IO. If nothing is left, it
     * shows an ad and a full result panel; otherwise it shows a banner that hides itself after
     * three seconds.
     */
    private fun showDeleteResult(count: Int, size: Long) {
        onMain {
            if (JunkResultHolder.categories.isEmpty()) {
                AdManager.showAd(binding.adWrapper)
                binding.emptyRoot.visibility = View.GONE
                binding.contentRoot.visibility = View.GONE
                binding.deleteResultRoot.visibility = View.VISIBLE
                binding.deleteResultTips.text = count.toString() + " screenshots deleted, free up " + SizeFormatter.formatSize(size) + " space"
            } else {
                binding.deleteTipsRoot.visibility = View.VISIBLE
                binding.deleteTipsTv.text = count.toString() + " screenshots deleted, free up " + SizeFormatter.formatSize(size) + " space"
                delayHideDeleteTips()
            }
            unSelectAll()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * In onCancel, scanning is cleared before onBackPressed, so that call reaches the super branch
     * instead of opening this dialog again.
     */
    private fun showStopDialog() {
        DialogBuilder().setTitle("Stop Scanning").setMessage("Scanning screenshots now, do you want to stop scanning?")
            .setPositiveText("STOP").setNegativeText("CONTINUE").setCallback(object : CancelableTask {
                override fun onCancel() {
                    binding.scanProgressView.stop()
                    scanning = false
                    ScreenshotHelper.cancel()
                    onBackPressed()
                }
            }).create(this).show()
    }

    /**
     * The activity passes itself as the ImageScanListener for the callbacks.
     */
    private fun startScan() {
        onIO {
            ScreenshotHelper.startScan(this)
        }
    }

    /**
     * Flips the checkbox, sets count and size to the full totals or to zero, then pushes the
     * choice to the adapter. For example, 4 items give "4 Screenshots Selected". adapter!! relies
     * on initViews having run setListView before any click.
     */
    private fun toggleAll() {
        binding.allCheckBox.isSelected = !binding.allCheckBox.isSelected
        val fileCount = getAllFileCount()
        val fileSize = getAllFileSize()
        if (binding.allCheckBox.isSelected) {
            binding.actionView.setEnable(true)
            count = fileCount
            size = fileSize
            binding.imageCountTv.text = "$fileCount Screenshots Selected"
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(fileSize)})")
            binding.fileSizeTv.text = (SizeFormatter.formatSize(fileSize))
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            count = 0
            size = 0L
            binding.actionView.setEnable(false)
            binding.imageCountTv.text = "No Screenshot Selected"
            binding.actionView.setButtonText("DELETE")
            binding.fileSizeTv.text = ("Select All")
            binding.fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
        }
        adapter!!.selectAll(binding.allCheckBox.isSelected)
    }

    /**
     * Resets only the counters and labels; item isSelected flags are not touched here.
     */
    private fun unSelectAll() {
        count = 0
        size = 0L
        binding.actionView.setEnable(false)
        binding.imageCountTv.text = "No Screenshot Selected"
        binding.actionView.setButtonText("DELETE")
        binding.fileSizeTv.text = ("Select All")
        binding.fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
    }

    private fun updateAdapter() {
        onMain {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun updateProgress(progress: Float) {
        onMain {
            binding.scanProgressView.setProgress(progress)
        }
    }

    /**
     * Measures the size before removing the items, so the reported total covers what was removed.
     */
    private fun cleanSelected() {
        onIO {
            val allSelectedImages = getAllSelectedImages()
            val size = getSize(allSelectedImages)
            allSelectedImages.forEach {
                JunkResultHolder.removeFromCategory(it)
            }
            showDeleteResult(allSelectedImages.size, size)
        }
    }

    override fun getBindding(): ActivityScreenshotImageMainBinding {
        return ActivityScreenshotImageMainBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.titleView.setTitle("Screenshots") { onBackPressed() }
        binding.actionView.setAction("DELETE", this)
        binding.allCheckRoot.setOnClickListener {
            toggleAll()
        }
        setListView()
        startScan()

    }

    override fun onActionClick() {
        showDeleteDialog()
    }

    /**
     * While scanning, back asks to stop; otherwise it finishes and releases ads.
     */
    override fun onBackPressed() {
        if (scanning) {
            showStopDialog()
        } else {
            super.onBackPressed()
            AdManager.releaseAds()
        }
    }

    /**
     * The first image found replaces the empty view with the content view.
     */
    override fun onGetOneImage() {
        if (binding.emptyRoot.visibility == View.VISIBLE) {
            binding.emptyRoot.visibility = View.GONE
            binding.contentRoot.visibility = View.VISIBLE
        }
        updateAdapter()
        count++
    }

    override fun onResume() {
        super.onResume()
        if (!first) {
            setListView()
        }
        first = false
    }

    /**
     * Once scanning is false, later callbacks return early, so the finishing branch runs once.
     */
    override fun onScanProgressChange(progress: Float) {
        if (!scanning) {
            return
        }
        onMain {
            updateProgress(progress)
            if (progress >= 1.0f) {
                showCleanButton()
                scanning = false
            }
        }
    }

    /**
     * Rebuilds count and size from the selection flags and picks one of three cases: none, all, or
     * some selected. For example, 3 of 5 items of 1, 2 and 3 MB give count 3 and 6 MB, take the
     * partial branch, clear the checkbox and show "3 Screenshots Selected".
     */
    override fun onSelectedChange() {
        val totalCount = getTotalCount()
        val selectedCount = getAllFile().filter { it.isSelected }.size
        count = selectedCount
        size = 0L
        getAllFile().forEach {
            if (it.isSelected) {
                size += it.size
            }
        }
        // With nothing selected the label reads "0 Screenshot Selected", unlike unSelectAll's "No
        // Screenshot Selected".
        if (count == 0) {
            binding.allCheckBox.setSelected(false)
            binding.imageCountTv.text = "$count Screenshot Selected"
            binding.actionView.setEnable(false)
            binding.actionView.setButtonText("DELETE")
            binding.fileSizeTv.text = ("Select All")
            binding.fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
        } else if (count == totalCount) {
            binding.allCheckBox.setSelected(true)
            binding.imageCountTv.text = "$count ${if (count > 1) "Screenshots" else "Screenshot"} Selected"
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(size)})")
            binding.actionView.setEnable(true)
            binding.fileSizeTv.text = (SizeFormatter.formatSize(size))
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            binding.allCheckBox.setSelected(false)
            binding.imageCountTv.text = "$count ${if (count > 1) "Screenshots" else "Screenshot"} Selected"
            binding.actionView.setEnable(true)
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(size)})")
            binding.fileSizeTv.text = (SizeFormatter.formatSize(size))
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        }
    }


}
