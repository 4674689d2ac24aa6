/*
 * Shows a swipeable pager of videos with actions to toggle a video's selection and to delete it.
 * `start` puts the group position, the starting page and a type into the intent, and `setListView`
 * reads them back to build the adapter and open that page. `curItem` holds the page on screen:
 * `onPageSelected` and a delete update it, and the checkbox, the delete and the progress label all
 * use it. Leaving through `onBackPressed` also calls `stopAll` on the adapter.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.duplicate

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.adapter.VideoPlayerAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityVideoPlayerBinding
import com.mobile.cleaner.speed.booster.android.master.widget.NoCacheViewPager
import app.dialog.DialogBuilder
import app.scan.callback.CancelableTask

class VideoPlayerActivity : BaseFunActivity<ActivityVideoPlayerBinding>(), NoCacheViewPager.OnPageChangeListener {

    companion object {
        fun start(context: Context, position: Int, selfPosition: Int, type: Int) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra("superPosition", position)
            intent.putExtra("curPosition", selfPosition)
            intent.putExtra("type", type)

            // Starting an activity from a context that is not an Activity, such as the application
            // context, needs `FLAG_ACTIVITY_NEW_TASK`, or Android throws.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun getBindding(): ActivityVideoPlayerBinding {
        return ActivityVideoPlayerBinding.inflate(layoutInflater)
    }

    private lateinit var mAdapter: VideoPlayerAdapter

    private var curItem = 0

    override fun initViews() {
        binding.checkBox.setOnClickListener { toggleSelect() }
        binding.backView.setOnClickListener { onBackPressed() }
        binding.deleteView.setOnClickListener { showDeleleteDialog() }
        setListView()
    }

    private fun setListView() {
        val postion = intent.getIntExtra("superPosition", 0)
        val pos = intent.getIntExtra("curPosition", 0)
        val type = intent.getIntExtra("type", 0)
        mAdapter = VideoPlayerAdapter(this, postion, type)
        binding.viewPager.adapter = mAdapter
        binding.viewPager.currentItem = pos
        // The limit is 0, so no neighbouring pages are kept beyond what `NoCacheViewPager` itself
        // does.
        binding.viewPager.offscreenPageLimit = 0
        binding.viewPager.setOnPageChangeListener(this)

        // The listener is set after the current item, so this first page may not reach
        // `onPageSelected`; the checkbox, `curItem` and the label are therefore set here by hand.
        binding.checkBox.isSelected = mAdapter.isSelected(pos)
        curItem = pos
        // Shown as 1-based, so opening page 0 of 5 videos reads "1/5".
        binding.progressTv.text = "${curItem + 1}/${mAdapter.getCount()}"
    }

    private fun showDeleleteDialog() {
        DialogBuilder().setTitle("Delete This Video")
            .setMessage("Delete this video? It can not be recovered after deleting.")
            .setPositiveText("CANCEL")
            .setNegativeText("DELETE")
            .setHeight(R.drawable.shape_dialog_delete)
            .setCallback(object : CancelableTask {
                override fun onStart() {
                    deleteSelect()
                }
            })
            .create(this)
            .show()
    }

    private fun deleteSelect() {
        // Removing the last remaining video closes the player
        val isFinish = mAdapter.getCount() == 1
        mAdapter.removeOne(curItem, isFinish)
        if (isFinish) {
            onBackPressed()
        } else {
            // After a removal the pager may be on a different index, so `curItem` is read back
            // from it rather than kept.
            curItem = binding.viewPager.currentItem
            binding.progressTv.text = "${curItem + 1}/${mAdapter.getCount()}"
        }
    }

    private fun toggleSelect() {
        binding.checkBox.isSelected = mAdapter.toggleSelect(curItem)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Also runs when the last video is deleted, because `deleteSelect` leaves through here.
        mAdapter.stopAll()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(pos: Int) {
        curItem = pos
        binding.checkBox.isSelected = mAdapter.isSelected(pos)
        binding.progressTv.text = "${curItem + 1}/${mAdapter.getCount()}"
    }
}
