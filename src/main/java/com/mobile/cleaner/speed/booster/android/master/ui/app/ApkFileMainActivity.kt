/*
 * Lists the APK files found by a background scan in two tabs, installed and not installed, and
 * lets the user select and delete them. Each tab has its own ApkFileAdapter, and the type field
 * decides which adapter, which AppManager list and which header views the shared code uses. Scan
 * callbacks arrive through JunkCleanListener and are pushed onto the main thread with onMain.
 * Selection changes come back through onSelectedChange, which rewrites the header counts and the
 * delete button. Deletion runs on the IO side and then posts a result screen or a short banner.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.app

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import app.boost.kill.AdManager
import app.dialog.DialogBuilder
import app.device.AnimatorFactory
import app.device.SizeFormatter
import app.scan.callback.CancelableTask
import app.scan.callback.JunkCleanListener
import app.scan.callback.SelectionListener
import app.scan3.ApkFilesHelper
import app.scan3.AppManager
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.adapter.ApkFileAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityApkFileMainBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.meta.CleanAppInfo
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView

@SuppressLint("SetTextI18n")
class ApkFileMainActivity : BaseFunActivity<ActivityApkFileMainBinding>(),
    ActionView.ActionListener, SelectionListener, JunkCleanListener {

    /**
     * Built by setListView with the installed flag true; the non-null assertions elsewhere rely on
     * setListView having run during initViews.
     */
    var installedApdapter: ApkFileAdapter? = null
    var notInstalledApdapter: ApkFileAdapter? = null
    /**
     * Holds the current tab's selected count; onSelectedChange and the toggle methods overwrite it
     * from the adapter or from AppManager.
     */
    var count = 0
    /**
     * Total byte size of the current selection, kept in step with count.
     */
    var size: Long = 0
    var scanning = true
    /**
     * Both type constants also serve as the contentSwitcher child indices, so the installed list
     * must be child 0 and the not-installed list child 1.
     */
    var TYPE_INSTALLED = 0
    val TYPE_NOT_INSTALLED = 1
    /**
     * True only until the first onResume has run.
     */
    var first = true
    var type: Int = TYPE_INSTALLED

    override fun getBindding(): ActivityApkFileMainBinding {
        return ActivityApkFileMainBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Back in the title bar goes through onBackPressed, so it also gets the stop-scan check.
        binding.titleView.setup("APK Files") {
            onBackPressed()
        }
        binding.actionView.setup("DELETE", this)
        binding.installedCheckBox.setOnClickListener {
            toggleInstalledAll()
        }
        binding.allNotInCheckBox.setOnClickListener {
            toggleNotInstalledAll()
        }
        binding.tabInstalled.setOnClickListener {
            type = TYPE_INSTALLED
            binding.contentSwitcher.displayedChild = TYPE_INSTALLED
            // type is set before onSelectedChange, because that call reads type to pick which
            // header and adapter to refresh.
            onSelectedChange()
            binding.tabInstalled.isSelected = true
            binding.tabNotInstalled.isSelected = false
        }
        binding.tabNotInstalled.setOnClickListener {
            type = TYPE_NOT_INSTALLED
            binding.contentSwitcher.displayedChild = TYPE_NOT_INSTALLED
            onSelectedChange()
            binding.tabInstalled.isSelected = false
            binding.tabNotInstalled.isSelected = true
        }
        // Adapters must exist before startScan, since scan callbacks refresh them.
        setListView()
        binding.tabInstalled.isSelected = true
        startScan()
    }

    private fun setListView() {
        AnimatorFactory.applyLayoutAnimation(binding.installedIistview, R.anim.anim_right_in)
        installedApdapter = ApkFileAdapter(this, true)
        binding.installedIistview.layoutManager = MyLinearLayoutManager(this)
        binding.installedIistview.adapter = installedApdapter

        AnimatorFactory.applyLayoutAnimation(binding.notInListview, R.anim.anim_right_in)
        notInstalledApdapter = ApkFileAdapter(this, false)
        binding.notInListview.layoutManager = MyLinearLayoutManager(this)
        binding.notInListview.adapter = notInstalledApdapter
        // Called here with type still at TYPE_INSTALLED, so only the installed header is set up at
        // this point.
        onSelectedChange()

    }

    private fun startScan() {
        onIO {
            // The activity is handed to the scan, and it also implements JunkCleanListener.
            ApkFilesHelper.scan(this)
        }
    }

    override fun onActionClick() {
        showDeleteDialog()
    }

    private fun showDeleteDialog() {
        DialogBuilder().setTitle("Delete Selected APK Files")
            .setMessage("Delete selected APK Files? They can’t be recovered after deleting.")
            .setPositiveText("CANCEL").setNegativeText("DELETE")
            .setHeight(R.drawable.shape_dialog_delete)
            .setCallback(object : CancelableTask {
                // Deletion starts from the dialog callback's onStart; nothing here runs for the
                // other button.
                override fun onStart() {
                    cleanSelected()
                }
            }).create(this).show()
    }

    private fun cleanSelected() {
        onIO {
            // The adapter, its selection and its size are captured before any file is deleted, so
            // the result message reports what was selected at that moment.
            val adapter = if (isInstalledMode()) installedApdapter!! else notInstalledApdapter!!
            val list = adapter.getSelectList()
            val deletedSize = adapter.getSelectSize()
            list.forEach {
                if (isInstalledMode()) {
                    AppManager.deleteInstalledApkFile(it)
                } else {
                    AppManager.deleteUninstalledApkFile(it)
                }
            }
            // deletedSize is the adapter's selected size read before deleting, not a measurement
            // of what was freed.
            showDeleteResult(list.size, deletedSize)
        }
    }

    private fun isInstalledMode() = type == TYPE_INSTALLED

    private fun showDeleteResult(deletedCount: Int, deletedSize: Long) {
        onMain {
            // The full result screen with the ad appears only when neither category has files
            // left. Otherwise a banner shows briefly and the lists stay in place.
            if (getBothFiles().isEmpty()) {
                AdManager.showAd(binding.adWrapper)
                binding.emptyRoot.visibility = View.GONE
                binding.contentRoot.visibility = View.GONE
                binding.deleteResultRoot.visibility = View.VISIBLE
                binding.deleteResultTips.text = "$deletedCount APK Files deleted, free up " +
                        "${SizeFormatter.formatSize(deletedSize)} space"
                hideAllTitleView()
            } else {
                binding.deleteTipsRoot.visibility = View.VISIBLE
                binding.deleteTipsTv.text = "$deletedCount APK Files deleted, free up " +
                        "${SizeFormatter.formatSize(deletedSize)} space"
                delayHideDeleteTips()
            }
            // Both adapters are cleared, not only the current one, and onSelectedChange then
            // resets the header to the zero-selection state.
            installedApdapter!!.selectAll(false)
            installedApdapter?.notifyDataSetChanged()
            notInstalledApdapter!!.selectAll(false)
            notInstalledApdapter?.notifyDataSetChanged()
            onSelectedChange()
        }
    }

    private fun hideAllTitleView() {
        // Only the header of the tab being shown is hidden.
        if (isInstalledMode()) {
            binding.allInstalltedRoot.visibility = View.GONE
        } else {
            binding.allNotInRoot.visibility = View.GONE
        }
    }

    private fun delayHideDeleteTips() {
        // The banner stays up for 3000 ms. A second deletion within that time schedules another
        // hide without cancelling the first one.
        delayOnMain(3000) {
            binding.deleteTipsRoot.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // While scanning is true, back only opens the confirmation dialog. Leaving the screen also
        // releases ads.
        if (scanning) {
            showStopDialog()
        } else {
            super.onBackPressed()
            AdManager.releaseAds()
        }
    }

    private fun showStopDialog() {
        DialogBuilder().setTitle("Stop Scanning")
            .setMessage("Scanning large APK Files now, do you want to stop scanning?")
            .setPositiveText("STOP").setNegativeText("CONTINUE")
            .setCallback(object : CancelableTask {
                override fun onCancel() {
                    binding.scanProgressView.stop()
                    // scanning is cleared before calling onBackPressed again. Without that, the
                    // call would reopen this dialog instead of leaving.
                    scanning = false
                    onBackPressed()
                    ApkFilesHelper.stopScan()
                }
            }).create(this).show()
    }

    override fun onFinish() {
        onMain {
            // showCleanButton must run before scanning is cleared, because it returns at once when
            // scanning is false.
            showCleanButton()
            scanning = false
        }
    }

    override fun onGetOne() {
        onMain {
            // The first file found swaps the empty placeholder for the content; later hits skip
            // this check.
            if (binding.emptyRoot.visibility == View.VISIBLE) {
                binding.emptyRoot.visibility = View.GONE
                binding.contentRoot.visibility = View.VISIBLE
            }
            // Only the installed adapter is refreshed per hit. The count increment is overwritten
            // by the next onSelectedChange.
            updateAdapter()
            count++
        }
    }

    override fun onError() {
        onMain {
            showCleanButton()
            scanning = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume and rebuilds both adapters on every later one, replaying the
        // entrance animation and selection state from new adapters.
        if (!first) {
            setListView()
        }
        first = false
    }

    override fun onSelectedChange() {
        // ApkFileAdapter calls this through SelectionListener, and the tab handlers and
        // showDeleteResult call it directly.
        if (isInstalledMode()) {
            updateInstallData()
        } else {
            updateNotInstallData()
        }
    }

    private fun updateInstallData() {
        // getAllFiles follows type, which is always TYPE_INSTALLED on this path, so the header and
        // delete button hide when AppManager has no installed APKs.
        if (getAllFiles().isEmpty()) {
            binding.allInstalltedRoot.visibility = View.GONE
            binding.actionView.visibility = View.GONE
        } else {
            binding.allInstalltedRoot.visibility = View.VISIBLE
            binding.actionView.visibility = View.VISIBLE
        }
        val adapter = installedApdapter!!
        count = adapter.getSelectCount()
        size = adapter.getSelectSize()
        val totalCount = adapter.getItemCount()
        // Three states: nothing selected disables delete, everything selected ticks the select-all
        // box, and a partial selection leaves it unticked. For example, 1 of 4 selected gives "1
        // APK File Selected", while 4 of 4 gives "4 APK Files Selected" with the box ticked.
        if (count == 0) {
            binding.installedCheckBox.isSelected = false
            binding.installedCountTv.text = "0 APK File Selected"
            binding.actionView.setEnable(false)
            binding.actionView.setButtonText("DELETE")
            binding.installtedfileSizeTv.text = "Select All"
            // The size label doubles as a "Select All" prompt when the selection is empty, and the
            // two colours mark empty versus non-empty selection.
            binding.installtedfileSizeTv.setTextColor(Color.parseColor("#1978FF"))
        } else if (totalCount == count) {
            binding.installedCheckBox.isSelected = true
            binding.installedCountTv.text = "$count APK File${if (count > 1) "s" else ""} Selected"
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(size)})")
            binding.actionView.setEnable(true)
            binding.installtedfileSizeTv.text = SizeFormatter.formatSize(size)
            binding.installtedfileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            binding.installedCheckBox.isSelected = false
            binding.installedCountTv.text = "$count APK File${if (count > 1) "s" else ""} Selected"
            binding.actionView.setEnable(true)
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(size)})")
            binding.installtedfileSizeTv.text = SizeFormatter.formatSize(size)
            binding.installtedfileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        }
    }

    private fun updateNotInstallData() {
        // Mirrors updateInstallData for the not-installed tab, using its own header views and the
        // not-installed adapter.
        if (getAllFiles().isEmpty()) {
            binding.allNotInRoot.visibility = View.GONE
            binding.actionView.visibility = View.GONE
        } else {
            binding.allNotInRoot.visibility = View.VISIBLE
            binding.actionView.visibility = View.VISIBLE
        }
        val adapter = notInstalledApdapter!!
        count = adapter.getSelectCount()
        size = adapter.getSelectSize()
        val totalCount = adapter.getItemCount()
        // Same three-way split by selected count against the adapter's item count as for the
        // installed tab.
        if (count == 0) {
            binding.allNotInCheckBox.isSelected = false
            binding.notInCountTv.text = "0 APK File Selected"
            binding.actionView.setEnable(false)
            binding.actionView.setButtonText("DELETE")
            binding.notInfileSizeTv.text = "Select All"
            binding.notInfileSizeTv.setTextColor(Color.parseColor("#1978FF"))
        } else if (totalCount == count) {
            binding.allNotInCheckBox.isSelected = true
            binding.notInCountTv.text = "$count APK File${if (count > 1) "s" else ""} Selected"
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(size)})")
            binding.actionView.setEnable(true)
            binding.notInfileSizeTv.text = SizeFormatter.formatSize(size)
            binding.notInfileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            binding.allNotInCheckBox.isSelected = false
            binding.notInCountTv.text = "$count APK File${if (count > 1) "s" else ""} Selected"
            binding.actionView.setEnable(true)
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(size)})")
            binding.notInfileSizeTv.text = SizeFormatter.formatSize(size)
            binding.notInfileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        }
    }

    private fun showCleanButton() {
        // Does nothing once scanning is false, so a scan stopped from the dialog never reaches
        // finishAdd.
        if (!scanning) {
            return
        }
        // With no APKs of either kind, the list area and progress view are hidden and only the tip
        // text remains.
        if (getBothFiles().isEmpty()) {
            binding.contentRoot.visibility = View.GONE
            binding.scanProgressView.visibility = View.GONE
            binding.scanTips.text = "No apk file found"
            return
        }
        // This check follows the current tab only, so the other tab's header is left as it was.
        if (getAllFiles().isEmpty()) {
            binding.allInstalltedRoot.visibility = View.GONE
            binding.actionView.visibility = View.GONE
        } else {
            binding.actionView.visibility = View.VISIBLE
        }
        // Both adapters are told that adding is over before the delete button is shown disabled
        // until the user selects something.
        installedApdapter!!.finishAdd()
        notInstalledApdapter!!.finishAdd()
        binding.scanProgressView.visibility = View.GONE
        binding.actionView.setEnable(false)
    }

    private fun updateProgress(progress: Float) {
        onMain {
            binding.scanProgressView.setProgress(progress)
        }
    }

    private fun toggleInstalledAll() {
        // The box is flipped first, so the branch below acts on the new state.
        binding.installedCheckBox.isSelected = !binding.installedCheckBox.isSelected
        // Totals come from AppManager's list for the current type rather than from the adapter, so
        // they match the adapter only if both hold the same files.
        val totalCount = getAllFileCount()
        val totalSize = getAllFileSize()
        if (binding.installedCheckBox.isSelected) {
            binding.actionView.setEnable(true)
            count = totalCount
            size = totalSize
            binding.installedCountTv.text =
                "$totalCount APK File${if (totalCount > 1) "s" else ""} Selected"
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(totalSize)})")
            binding.installtedfileSizeTv.text = SizeFormatter.formatSize(totalSize)
            binding.installtedfileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            count = 0
            size = 0
            binding.actionView.setEnable(false)
            // Unticking writes "No APK File Selected", while onSelectedChange writes "0 APK File
            // Selected" for the same state.
            binding.installedCountTv.text = "No APK File Selected"
            binding.actionView.setButtonText("DELETE")
            binding.installtedfileSizeTv.setTextColor(Color.parseColor("#1978FF"))
            binding.installtedfileSizeTv.text = "Select All"
        }
        // The adapter's own selection follows the header box. Any SelectionListener call it makes
        // then re-derives the header from the adapter.
        installedApdapter!!.selectAll(binding.installedCheckBox.isSelected)
    }

    private fun getAllFileCount(): Int {
        return getAllFiles().size
    }

    private fun getAllFileSize(): Long {
        // Sums the current type's file sizes, for example 1000 and 2500 bytes giving 3500. An
        // empty list yields 0.
        var size: Long = 0
        getAllFiles().forEach {
            size += it.size
        }
        return size
    }

    private fun toggleNotInstalledAll() {
        // Same flow as toggleInstalledAll but for the not-installed header and adapter.
        binding.allNotInCheckBox.isSelected = !binding.allNotInCheckBox.isSelected
        val totalCount = getAllFileCount()
        val totalSize = getAllFileSize()
        if (binding.allNotInCheckBox.isSelected) {
            binding.actionView.setEnable(true)
            count = totalCount
            size = totalSize
            binding.notInCountTv.text =
                "$totalCount APK File${if (totalCount > 1) "s" else ""} Selected"
            binding.actionView.setButtonText("DELETE (${SizeFormatter.formatSize(totalSize)})")
            binding.notInfileSizeTv.text = SizeFormatter.formatSize(totalSize)
            binding.notInfileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            count = 0
            size = 0
            binding.actionView.setEnable(false)
            binding.notInCountTv.text = "No APK File Selected"
            binding.actionView.setButtonText("DELETE")
            binding.notInfileSizeTv.setTextColor(Color.parseColor("#1978FF"))
            binding.notInfileSizeTv.text = "Select All"
        }
        notInstalledApdapter!!.selectAll(binding.allNotInCheckBox.isSelected)
    }

    private fun updateAdapter() {
        onMain {
            installedApdapter?.notifyDataSetChanged()
        }
    }

    private fun getAllFiles(): List<CleanAppInfo> {
        // Picks the AppManager list matching the tab in type, so every caller depends on type
        // being set first.
        return if (isInstalledMode()) {
            AppManager.getInstalledApkFiles()
        } else {
            AppManager.getUninstalledApkFiles()
        }
    }

    private fun getBothFiles(): List<CleanAppInfo> {
        // Builds a new list of installed entries followed by not-installed ones. Callers only test
        // it for emptiness.
        val list = mutableListOf<CleanAppInfo>()
        list.addAll(AppManager.getInstalledApkFiles())
        list.addAll(AppManager.getUninstalledApkFiles())
        return list
    }
}
