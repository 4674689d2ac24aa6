package com.mobile.cleaner.speed.booster.android.master.ui.tool

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.boost.kill.AdManager
import app.device.AnimatorFactory
import app.device.SizeFormatter
import app.dialog.DialogBuilder
import app.scan.callback.CancelableTask
import app.scan.callback.JunkCleanListener
import app.scan.callback.JunkScanListener
import app.scan.callback.SelectionListener
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView
import com.mobile.cleaner.speed.booster.android.master.widget.ScanProgressView
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView

/**
 * The tool screens that scan for one kind of item, list it and delete what is selected, as the
 * screenshot screen does: large files, duplicates, similar images, empty folders and apps. Their
 * layouts share that screen's view ids, which this class drives; each screen gives its scan, its
 * list and how its items go. The scans report here on any thread.
 */
@SuppressLint("SetTextI18n")
abstract class ToolListActivity<T : ViewBinding> : BaseFunActivity<T>(), ActionView.ActionListener,
    SelectionListener, JunkScanListener, JunkCleanListener {

    /**
     * Starts true so that Back opens the stop dialog until the scan ends or the user stops it.
     */
    var scanning = true
    private var first = true

    /** The title. */
    abstract val name: String
    /** One item, as in "1 Image Selected"; an "s" makes more of them. */
    abstract val word: String
    /** What the action does to an item. */
    open val verb = "delete"

    abstract fun startScan()
    abstract fun stopScan()
    abstract fun setListView(listView: RecyclerView)
    abstract fun getTotalCount(): Int
    abstract fun getSelectCount(): Int
    abstract fun getSelectSize(): Long
    abstract fun selectAll(selected: Boolean)
    abstract fun finishAdd()
    /** Runs off the main thread. */
    abstract fun deleteSelected()

    private val listView get() = findViewById<RecyclerView>(R.id.listview)
    private val actionView get() = findViewById<ActionView>(R.id.actionView)
    private val scanProgressView get() = findViewById<ScanProgressView>(R.id.scanProgressView)
    private val allCheckBox get() = findViewById<View>(R.id.allCheckBox)
    private val fileSizeTv get() = findViewById<TextView>(R.id.fileSizeTv)

    private fun show(id: Int, visible: Boolean) {
        findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun initViews() {
        findViewById<SmallTitleView>(R.id.titleView).setup(name) { onBackPressed() }
        actionView.setup(verb.uppercase(), this)
        findViewById<View>(R.id.allCheckRoot).setOnClickListener {
            selectAll(!allCheckBox.isSelected)
            onSelectedChange()
        }
        AnimatorFactory.setLayoutAnimation(listView, R.anim.anim_right_in)
        setListView(listView)
        onSelectedChange()
        scanProgressView.startProgress()
        startScan()
    }

    /**
     * The first item swaps the scanning state for the list, which then grows while the scan runs.
     */
    override fun onGetOne() {
        onMain {
            if (scanning) {
                show(R.id.emptyRoot, false)
                show(R.id.contentRoot, true)
                listView.adapter?.notifyDataSetChanged()
                onSelectedChange()
            }
        }
    }

    /**
     * The large-file and duplicate scans report each progress step here; the bar runs on its own.
     */
    override fun onError() {
    }

    /**
     * May come more than once, and after a stop: only the first, while scanning, counts.
     */
    override fun onFinish() {
        onMain {
            if (scanning) {
                scanning = false
                show(R.id.scanProgressView, false)
                if (getTotalCount() == 0) {
                    findViewById<TextView>(R.id.scanTips).text = "No ${word.lowercase()} found"
                } else {
                    finishAdd()
                    show(R.id.emptyRoot, false)
                    show(R.id.contentRoot, true)
                    show(R.id.actionView, true)
                    onSelectedChange()
                }
            }
        }
    }

    override fun onActionClick() {
        val verbWord = verb.replaceFirstChar { it.uppercase() }
        DialogBuilder().setTitle("$verbWord Selected ${word}s")
            .setMessage("$verbWord selected ${word.lowercase()}s? They can’t be recovered after ${verb.removeSuffix("e")}ing.")
            .setPositiveText("CANCEL").setNegativeText(verb.uppercase())
            .setHeight(R.drawable.shape_dialog_delete).setCallback(object : CancelableTask {
                override fun onStart() {
                    cleanSelected()
                }
            }).create(this).show()
    }

    /**
     * The count and size are read before anything goes, so the result tells what was selected.
     */
    open fun cleanSelected() {
        onIO {
            val count = getSelectCount()
            val size = getSelectSize()
            deleteSelected()
            showDeleteResult(count, size)
        }
    }

    /**
     * When nothing is left, the result with the native ad replaces the list; otherwise a tip shows
     * for 3000 ms.
     */
    fun showDeleteResult(count: Int, size: Long) {
        onMain {
            val text = "$count ${word.lowercase()}${if (count > 1) "s" else ""} ${verb.removeSuffix("e")}ed, free up ${SizeFormatter.formatSize(size)} space"
            if (getTotalCount() == 0) {
                AdManager.showAd(findViewById<FrameLayout>(R.id.adWrapper))
                show(R.id.emptyRoot, false)
                show(R.id.contentRoot, false)
                show(R.id.deleteResultRoot, true)
                findViewById<TextView>(R.id.deleteResultTips).text = text
            } else {
                show(R.id.deleteTipsRoot, true)
                findViewById<TextView>(R.id.deleteTipsTv).text = text
                delayOnMain(3000L) { show(R.id.deleteTipsRoot, false) }
            }
            listView.adapter?.notifyDataSetChanged()
            onSelectedChange()
        }
    }

    /**
     * Three states: none selected (the action is off and the header offers Select All), all
     * selected (the header box is ticked), or some.
     */
    override fun onSelectedChange() {
        val count = getSelectCount()
        val size = SizeFormatter.formatSize(getSelectSize())
        allCheckBox.isSelected = count > 0 && count == getTotalCount()
        findViewById<TextView>(R.id.imageCountTv).text = "$count $word${if (count > 1) "s" else ""} Selected"
        actionView.setEnable(count > 0)
        actionView.setButtonText(if (count == 0) verb.uppercase() else "${verb.uppercase()} ($size)")
        fileSizeTv.text = if (count == 0) "Select All" else size
        fileSizeTv.setTextColor(Color.parseColor(if (count == 0) "#1978FF" else "#F94B68"))
    }

    override fun onBackPressed() {
        if (scanning) {
            showStopDialog()
        } else {
            super.onBackPressed()
            // Ads are released only on a real exit, never while a scan is running.
            AdManager.releaseAds()
        }
    }

    private fun showStopDialog() {
        DialogBuilder().setTitle("Stop Scanning").setMessage("Scanning ${word.lowercase()}s now, do you want to stop scanning?")
            .setPositiveText("STOP").setNegativeText("CONTINUE").setCallback(object : CancelableTask {
                override fun onCancel() {
                    scanProgressView.stop()
                    // Cleared first, so that onBackPressed leaves instead of reopening this dialog.
                    scanning = false
                    stopScan()
                    onBackPressed()
                }
            }).create(this).show()
    }

    /**
     * A preview or player opened from the list may have deleted items, so later resumes redraw it.
     */
    override fun onResume() {
        super.onResume()
        if (!first) {
            listView.adapter?.notifyDataSetChanged()
            onSelectedChange()
        }
        first = false
    }
}
