/*
 * Shows images in a full-screen pager, where the user can flip through them, toggle whether each
 * image is selected and delete the one on screen. The start helper puts the page position and the
 * type into intent extras. setListView reads them back, builds the adapter, and sets curItem, the
 * checkbox and the "n/total" counter; onPageSelected refreshes the same three on every page
 * change. Delete first shows a confirmation dialog, whose callback's onStart runs deleteSelect.
 * mAdapter is lateinit, so initViews must run setListView before any listener touches it.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.image.similar

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.viewpager.widget.ViewPager

import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.adapter.PreviewImageAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import app.scan.callback.CancelableTask
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityImagePreviewBinding
import app.dialog.DialogBuilder

class ImagePreviewActivity : BaseFunActivity<ActivityImagePreviewBinding>(), ViewPager.OnPageChangeListener {
    private lateinit var mAdapter: PreviewImageAdapter
    /**
     * Index of the page on screen; toggleSelect and deleteSelect both act on it, so it must follow
     * every page change.
     */
    private var curItem = 0
    private fun deleteSelect() {
        mAdapter.removeOne(curItem)
        // As in the players: deleting the last image closes the preview; otherwise the pager has
        // moved to a neighbouring page, whose state is shown.
        if (mAdapter.count == 0) {
            finish()
        } else {
            onPageSelected(binding.viewPager.currentItem)
        }
    }

    private fun setListView() {
        // A missing type extra falls back to 0 and is passed to the adapter as is.
        mAdapter = PreviewImageAdapter(intent.getIntExtra("type", 0))
        binding.viewPager.adapter = mAdapter
        val position = intent.getIntExtra("position", 0)
        // The listener is added only after the first page is set, so onPageSelected does not fire
        // for it; the lines below set the checkbox, curItem and counter by hand instead.
        binding.viewPager.currentItem = position
        binding.viewPager.addOnPageChangeListener(this)
        binding.checkBox.isSelected = mAdapter.isSelected(position)
        curItem = position

        // The counter is 1-based: position 0 of 5 images shows "1/5".
        binding.progressTv.text = "${curItem + 1}/${mAdapter.count}"
    }

    private fun showDeleleteDialog() {
        DialogBuilder().setTitle("Delete This Photo")
            .setMessage("Delete this photo? It can not be recovered after deleting.")
            .setPositiveText("CANCEL").setNegativeText("DELETE")
            .setHeight(R.drawable.shape_dialog_delete)
            .setCallback(object : CancelableTask {
                override fun onStart() {
                    deleteSelect()
                }
            }).create(this).show()

    }

    private fun toggleSelect() {


        // The checkbox takes the value toggleSelect returns, so the view shows the adapter's own
        // record of the selection.
        binding.checkBox.isSelected = mAdapter.toggleSelect(curItem)
    }


    override fun getBindding(): ActivityImagePreviewBinding {
        return ActivityImagePreviewBinding.inflate(layoutInflater)

    }

    override fun initViews() {
        binding.checkBox.setOnClickListener { toggleSelect() }
        binding.backView.setOnClickListener { onBackPressed() }
        binding.deleteView.setOnClickListener { showDeleleteDialog() }
        setListView()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        curItem = position
        binding.checkBox.isSelected = mAdapter.isSelected(position)
        binding.progressTv.text = "${curItem + 1}/${mAdapter.count}"
    }

    override fun onPageScrollStateChanged(state: Int) {

    }


    companion object {
        /**
         * position becomes the first page shown; type is handed on to PreviewImageAdapter.
         */
        fun start(context: Context, position: Int, type: Int) {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("type", type)
            // Starting from a non-activity context requires a new task
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
