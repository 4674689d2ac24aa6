/*
 * Shows the unknown-type files held by FileTypeManager as a selectable list and deletes the chosen
 * ones. initViews sets the title, the delete action and the select-all row, then setListView
 * builds a fresh adapter and syncs the header; onResume repeats that rebuild on every later
 * resume. This activity is passed to the adapter as its SelectionListener, and onSelectedChange
 * copies the adapter's selected count and size into the header text and the delete button.
 * Deleting goes through a confirmation dialog and removes the selected files inside onIO. onMain
 * then shows either a full result panel with an ad or a brief banner.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.whatsapp

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.boost.kill.AdManager
import app.device.AnimatorFactory
import app.device.SizeFormatter
import app.dialog.DialogBuilder
import app.scan.callback.CancelableTask
import app.scan.callback.SelectionListener
import app.scan3.FileTypeManager
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.adapter.WhatsappJunkFilesAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityWhatsappJunkFilesBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView

class WhatsappJunkFilesActivity : BaseFunActivity<ActivityWhatsappJunkFilesBinding>(),
    ActionView.ActionListener, SelectionListener {

    override fun getBindding(): ActivityWhatsappJunkFilesBinding {
        return ActivityWhatsappJunkFilesBinding.inflate(getLayoutInflater())
    }

    /**
     * Recreated by each setListView, so the previous adapter and its selection are dropped on
     * resume.
     */
    private var adapter: WhatsappJunkFilesAdapter? = null
    /**
     * count and size mirror the current selection; onSelectedChange and toggleAll overwrite them.
     */
    private var count = 0
    private var size: Long = 0
    private var scanning = true
    /**
     * Stays true only until the first onResume finishes, which lets that call skip the rebuild.
     */
    private var first = true

    public override fun initViews() {
        // The action view receives this activity as its listener, so button taps arrive in
        // onActionClick.
        getBinding().titleView.setup("Junk Files") { onBackPressed() }.also { getBinding().actionView.setup("DELETE", this) }
        getBinding().allCheckRoot.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                toggleAll()
            }
        })
        setListView()
    }

    public override fun onActionClick() {
        showDeleteDialog()
    }

    protected override fun onResume() {
        super.onResume()
        // Rebuild the list when coming back to this screen
        if (!first) {
            setListView()
        }
        first = false
    }

    /**
     * Each call asks FileTypeManager again, so the count and size helpers below see the list as it
     * is after any removal.
     */
    private fun getAllFiles(): MutableList<CleanFileInfo> {
        return FileTypeManager.getFiles(FileTypeManager.TYPE_UNKNOWN)
    }

    private fun getAllFileCount(): Int {
        return getAllFiles().size
    }

    /**
     * Sums fileSize over every file; an empty list gives 0.
     */
    private fun getAllFileSize(): Long {
        var size: Long = 0
        for (info in getAllFiles()) {
            size += info.fileSize()
        }
        return size
    }

    /**
     * Flips the select-all box first, then uses its new state to choose between the selected and
     * the cleared header. Count and size come from the full FileTypeManager list, not from the
     * adapter. For 3 files the header reads "3 Junk Files Selected"; for 1 file it reads "1 Junk
     * File Selected".
     */
    private fun toggleAll() {
        getBinding().allCheckBox.setSelected(!getBinding().allCheckBox.isSelected())
        val count: Int = getAllFileCount()
        val size: Long = getAllFileSize()
        if (getBinding().allCheckBox.isSelected()) {
            getBinding().actionView.setEnable(true)
            this.count = count
            this.size = size
            getBinding().imageCountTv.setText((if (count > 1) count.toString() + " Junk Files Selected" else count.toString() + " Junk File Selected"))
            getBinding().actionView.setButtonText("DELETE (" + SizeFormatter.formatSize(size) + ")")
            getBinding().fileSizeTv.setText(SizeFormatter.formatSize(size))
            getBinding().fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            this.count = 0
            this.size = 0
            getBinding().actionView.setEnable(false)
            getBinding().imageCountTv.setText("No Junk File Selected")
            getBinding().actionView.setButtonText("DELETE")
            getBinding().fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
            getBinding().fileSizeTv.setText("Select All")
        }
        // Pushes the same state to every row after the header has been updated.
        adapter!!.selectAll(getBinding().allCheckBox.isSelected())
    }

    /**
     * Building a new adapter and layout manager each time makes the list reflect the current
     * FileTypeManager contents after returning to the screen.
     */
    private fun setListView() {
        val listview: RecyclerView = getBinding().listview
        AnimatorFactory.setLayoutAnimation(listview, R.anim.anim_right_in)
        adapter = WhatsappJunkFilesAdapter(this)
        getBinding().listview.setLayoutManager(MyLinearLayoutManager(this))
        getBinding().listview.setAdapter(adapter)
        // Resyncs the header with the new adapter's selection before deciding whether the delete
        // button shows.
        onSelectedChange()
        showCleanButton()
    }

    private fun showCleanButton() {
        // With no files, the progress view is hidden and a tip is shown; the action view keeps
        // whatever visibility it already had.
        if (getAllFiles().isEmpty()) {
            getBinding().scanProgressView.setVisibility(View.GONE)
            getBinding().scanTips.setText("No junk file found")
        } else {
            // Tells the adapter its items are complete; the button is then shown but disabled
            // until something is selected.
            adapter!!.finishAdd()
            getBinding().scanProgressView.setVisibility(View.GONE)
            getBinding().actionView.setVisibility(View.VISIBLE)
            getBinding().actionView.setEnable(false)
        }
    }

    private fun showDeleteDialog() {
        // The callback's onStart is what starts the deletion; which dialog button fires it is
        // decided inside DialogBuilder.
        DialogBuilder().setTitle("Delete Selected junk files")
            .setMessage("Delete selected  junk files? They can\u2019t be recovered after deleting.").setPositiveText("CANCEL")
            .setNegativeText("DELETE").setHeight(R.drawable.shape_dialog_delete)
            .setCallback(object : CancelableTask {
                public override fun onStart() {
                    cleanSelected()
                }
            }).create(this).show()
    }

    private fun cleanSelected() {
        onIO {
            val selectList: List<CleanFileInfo> = adapter!!.getSelectList()
            // The selected list and size are read before any removal, so the reported totals
            // describe what was chosen.
            val cleanSize: Long = adapter!!.getSelectSize()
            for (info in selectList) {
                FileTypeManager.removeFile(FileTypeManager.TYPE_UNKNOWN, info)
            }
            // Passes on the count and size gathered above; the UI update itself is handed to
            // onMain.
            showDeleteResult(selectList.size, cleanSize)
        }
    }

    private fun showDeleteResult(count: Int, clean: Long) {
        onMain {
            // Re-reads FileTypeManager. If nothing remains, the list and empty views are replaced
            // by the result panel and an ad. Otherwise a banner shows and is hidden three seconds
            // later.
            if (getAllFiles().isEmpty()) {
                val adWrapper: FrameLayout = getBinding().adWrapper
                AdManager.showAd(adWrapper)
                getBinding().emptyRoot.setVisibility(View.GONE)
                getBinding().contentRoot.setVisibility(View.GONE)
                getBinding().deleteResultRoot.setVisibility(View.VISIBLE)
                getBinding().deleteResultTips.setText((count.toString() + " junk files deleted, free up " + SizeFormatter.formatSize(clean)) + " space")
            } else {
                getBinding().deleteTipsRoot.setVisibility(View.VISIBLE)
                getBinding().deleteTipsTv.setText((count.toString() + " junk files deleted, free up " + SizeFormatter.formatSize(clean)) + " space")
                delayHideDeleteTips()
            }
            // Clears the selection, recomputes the header from the now-empty selection, and
            // redraws the rows so removed files disappear.
            adapter!!.selectAll(false)
            onSelectedChange()
            adapter?.notifyDataSetChanged()
        }
    }

    private fun delayHideDeleteTips() {
        delayOnMain(3000L) { getBinding().deleteTipsRoot.setVisibility(View.GONE) }
    }

    /**
     * SelectionListener callback for the adapter, which receives this activity in its constructor;
     * setListView and showDeleteResult also call it directly.
     */
    public override fun onSelectedChange() {
        count = adapter!!.getSelectCount()
        size = adapter!!.getSelectSize()
        val itemCount: Int = adapter!!.getItemCount()
        // Three cases: nothing selected clears the header and disables the button, every item
        // selected ticks the select-all box, and anything else is a partial selection. With 5
        // items, 5 selected takes the second branch and 2 selected takes the third; both put the
        // formatted size on the button.
        if (count == 0) {
            getBinding().allCheckBox.setSelected(false)
            getBinding().imageCountTv.setText("0 Junk File Selected")
            getBinding().actionView.setEnable(false)
            getBinding().actionView.setButtonText("DELETE")
            getBinding().fileSizeTv.setText("Select All")
            getBinding().fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
        } else if (itemCount == count) {
            getBinding().allCheckBox.setSelected(true)
            getBinding().imageCountTv.setText((if (count > 1) count.toString() + " Junk Files Selected" else count.toString() + " Junk File Selected"))
            getBinding().actionView.setButtonText("DELETE (" + SizeFormatter.formatSize(size) + ")")
            getBinding().actionView.setEnable(true)
            getBinding().fileSizeTv.setText(SizeFormatter.formatSize(size))
            getBinding().fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            getBinding().allCheckBox.setSelected(false)
            getBinding().imageCountTv.setText((if (count > 1) count.toString() + " Junk Files Selected" else count.toString() + " Junk File Selected"))
            getBinding().actionView.setEnable(true)
            getBinding().actionView.setButtonText("DELETE (" + SizeFormatter.formatSize(size) + ")")
            getBinding().fileSizeTv.setText(SizeFormatter.formatSize(size))
            getBinding().fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        }
    }
}
