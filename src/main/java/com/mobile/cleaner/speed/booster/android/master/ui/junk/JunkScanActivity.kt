/*
 * Runs the junk scan screen. If a scan is allowed, it registers as a JunkManager listener,
 * restarts the scan and shows empty category titles. Scan callbacks then post the current item and
 * running size to the main thread. A finish or timeout event rebuilds the list with filled,
 * expanded categories and records their files in JunkManager as the clean set. That set decides
 * whether CLEAN is enabled and where toNext goes, while the scanning flag sends back presses to a
 * stop dialog.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.junk

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.boost.kill.AdManager
import app.broadcast.EventDispatcher
import app.broadcast.EventReceiver
import app.device.LogUtils
import app.device.SizeFormatter
import app.dialog.DialogBuilder
import app.scan.callback.CancelableTask
import app.scan.callback.JunkListener
import app.scan.callback.SizeListener
import app.scan3.JunkHelper
import app.scan3.JunkManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mobile.cleaner.speed.booster.android.master.adapter.CleanListAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityJunkScanBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.FileItem
import com.mobile.cleaner.speed.booster.android.master.meta.FileTitleItem
import com.mobile.cleaner.speed.booster.android.master.meta.JunkInfo
import com.mobile.cleaner.speed.booster.android.master.ui.common.DoneActivity
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView
import com.mobile.cleaner.speed.booster.android.master.widget.ScanProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class JunkScanActivity : BaseFunActivity<ActivityJunkScanBinding>(), ActionView.ActionListener, EventReceiver, SizeListener, JunkListener {
    /**
     * Starts true even when no scan runs, so during the three-second wait in delayToNext a back
     * press still opens the stop dialog.
     */
    var scanning = true
    override fun getBindding(): ActivityJunkScanBinding {
        return ActivityJunkScanBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val titleView = binding.titleView
        titleView.setTitleText("Junk Clean").setOnBackListener { onBackPressed() }
        val progressView: ScanProgressView = binding.scanProgressView
        progressView.startProgress()
        binding.actionView.setup("CLEAN", this)
        binding.actionView.setEnable(false)

        // When a scan cannot start, nothing is registered, and after the delay toNext decides from
        // whatever JunkManager.junkFiles already holds.
        if (JunkHelper.canStartScan(this@JunkScanActivity)) {
            JunkManager.addListener(this@JunkScanActivity)
            JunkHelper.restartScan()
            registEvents()
            setListView()
        }else{
            delayToNext()
        }
    }

    private fun delayToNext() {
        delayOnMain(3000L) {
            toNext()
        }
    }

    // With loadAppExpand, only types that have junk entries are kept
    private fun getData(loadAppExpand: Boolean): MutableList<MultiItemEntity> {
        // Example: with three types and one that has no entries, false yields three empty titles
        // and true yields two filled ones.
        val allTypes = JunkManager.allTypes
        val fileTitleItemList = ArrayList<MultiItemEntity>()
        for (type in allTypes) {
            val titleItem = FileTitleItem(JunkManager.getTypeName(type))
            var hasSub = false
            // parseSub runs only when expanding, so the first list shown during the scan has
            // titles without children.
            if (loadAppExpand) {
                hasSub = parseSub(titleItem, type)
            }
            if (loadAppExpand && hasSub) {
                fileTitleItemList.add(titleItem)
            } else if (!loadAppExpand) {
                fileTitleItemList.add(titleItem)
            }
        }
        return fileTitleItemList
    }

    private fun parseSub(cache: FileTitleItem, type: Int): Boolean {
        val junkInfos: List<JunkInfo> = JunkManager.getJunkInfos(type)
        LogUtils.debug("adfasdf","type:$type, sub:${junkInfos.size}")
        for (junkInfo in junkInfos) {
            // An entry whose FileItem build or addSubItem throws is skipped, yet the return value
            // still counts it, so a title can be kept with no children if every entry failed.
            try {
                cache.addSubItem(FileItem(junkInfo.getPath(), type, junkInfo.getSize()).apply { packageName = junkInfo.pkg })
            } catch (e: Exception) {
            }
        }
        return junkInfos.isNotEmpty()
    }

    private fun recordAll(inList: MutableList<MultiItemEntity>) {
        val allItems = ArrayList<FileItem>()
        for (multiItemEntity in inList) {
            if (multiItemEntity is FileTitleItem) {
                // Only children of FileTitleItem rows are gathered, and the result replaces the
                // clean set as a whole.
                allItems.addAll(multiItemEntity.subItems)
            }
        }
        JunkManager.setJunkFiles(allItems)
    }

    private fun registEvents() {
        EventDispatcher.register(this, "action_scan_junk_finish", "action_scan_junk_timeout")
    }

    private fun setListView() {
        // The list is built on IO and the views are touched only on Main; the layout manager is
        // set only here, so showRealList relies on it.
        GlobalScope.launch(Dispatchers.IO) {
            val titleListItemList = getData(false)
            val cleanListAdapter = CleanListAdapter(titleListItemList)
            GlobalScope.launch(Dispatchers.Main) {
                binding.listview.layoutManager = MyLinearLayoutManager(CleanApp.getInstance())
                binding.listview.adapter = cleanListAdapter
            }
        }
    }

    private fun showCleanButton() {
        binding.scanProgressView.visibility = View.GONE
        binding.actionView.visibility = View.VISIBLE
    }

    private fun showRealList() {
        GlobalScope.launch(Dispatchers.IO) {
            val titleListItemList = getData(true)
            LogUtils.debug("adfasdf", "" + titleListItemList.size)
            val cleanListAdapter = CleanListAdapter(titleListItemList)
            // The adapter gets this activity as its callback, and this activity also serves as the
            // SizeListener that supplies onSizeChange.
            cleanListAdapter.setCallBack(this@JunkScanActivity)
            cleanListAdapter.expandAll()
            GlobalScope.launch(Dispatchers.Main) {
                // An empty list means no type had entries, so the screen goes straight to
                // DoneActivity and never shows the clean button.
                if (titleListItemList.isEmpty()) {
                    toFinish()
                    return@launch
                }
                binding.titleView.setDescription("Junk found")
                showCleanButton()
                binding.listview.adapter = cleanListAdapter
                // Every row starts ticked, so all of it is what CLEAN would clean.
                recordAll(titleListItemList)
                // Seeds the button label with the scan total, since no selection change has
                // happened yet.
                onSizeChange(JunkManager.totalSize)
            }
        }
    }

    private fun showStopDialog() {
        DialogBuilder().setTitle("Stop Scanning").setMessage("Scanning junk files now, do you want to stop scanning?")
            .setPositiveText("STOP").setNegativeText("CONTINUE").setCallback(object : CancelableTask {
                override fun onCancel() {
                    binding.scanProgressView.stopProgress()
                    // The flag is cleared before onBackPressed so that call falls through to super
                    // instead of reopening this dialog.
                    scanning = false
                    JunkHelper.cancelScan()
                    onBackPressed()
                }
            }).create(this).show()
    }

    override fun onActionClick() {
        toNext()
    }

    private fun toFinish() {
        DoneActivity.start(this, 1, 0f)
        finish()
    }

    /**
     * Empty junkFiles, for example after a scan that found nothing, leads to DoneActivity rather
     * than the clean screen.
     */
    private fun toNext() {
        if (JunkManager.junkFiles.isEmpty()) {
            DoneActivity.start(this, 1)
        } else {
            startActivity(Intent(this, JunkCleanActivity::class.java))
        }
        finish()
    }

    override fun onBackPressed() {
        if (scanning) {
            showStopDialog();
        } else {
            super.onBackPressed()
            // Ads are released only on a real exit, not when the back press merely opens the stop
            // dialog.
            AdManager.releaseAds()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.unregister(this)
        // Unregistering here stops later scan callbacks and events from reaching a destroyed
        // activity's views.
        JunkManager.removeListener(this)
    }

    /**
     * Scan callbacks are posted to Main before touching views; an empty app name falls back to the
     * file's last path segment, so "/sdcard/a/b.log" shows "b.log".
     */
    override fun onGetJunkFile(path: String, appName: String) {
        GlobalScope.launch(Dispatchers.Main) {
            if (!TextUtils.isEmpty(appName)) {
                binding.titleView.setDescription("Scanning : $appName ")
            }else{
                binding.titleView.setDescription("Scanning : ${File(path).name} ")
            }
        }
    }

    override fun onJunkFilesSizeChange(delta: Long) {
        // The total is read before posting, so the label shows the running total at callback time
        // rather than the delta.
        val totalSize = JunkManager.totalSize
        GlobalScope.launch(Dispatchers.Main) {
            val formatSize = SizeFormatter.splitSizeUnit(totalSize)
            binding.titleView.setSizeValue(formatSize[0]).setSizeUnit(formatSize[1])
        }
    }

    override fun onReceiveEvent(action: String) {
        LogUtils.debug("JunkScanActivity","onReceiveEvent :$action")
        // Finish and timeout take the same steps: stop the progress, end scanning and build the
        // final list.
        if (action == "action_scan_junk_finish") {
            binding.scanProgressView.finishProgress()
            scanning = false
            showRealList()
        } else if (action == "action_scan_junk_timeout") {
            scanning = false
            binding.scanProgressView.finishProgress()
            showRealList()
        }
    }

    override fun onSizeChange(size: Long) {
        // Whether the button is enabled depends only on junkFiles being non-empty; size affects
        // just the label text.
        if (JunkManager.junkFiles.isNotEmpty()) {
            binding.actionView.setEnable(true)
            binding.actionView.setButtonText("CLEAN (${SizeFormatter.formatSize(size)})")
        } else {
            binding.actionView.setEnable(false)
            binding.actionView.setButtonText("CLEAN")
        }
    }
}
