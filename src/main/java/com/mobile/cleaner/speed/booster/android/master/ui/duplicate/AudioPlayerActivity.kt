/*
 * Pages through audio items in a view pager, with a select checkbox, a delete action and a
 * one-based position counter. start packs the outer position, the starting page and the type into
 * the intent, and setListView reads them back to build the AudioPlayerAdapter. curItem holds the
 * visible page. onPageSelected and deletions update it, and the checkbox and counter are refreshed
 * from it.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.duplicate

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.adapter.AudioPlayerAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import app.scan.callback.CancelableTask
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityAudioPlayerBinding
import app.dialog.DialogBuilder
import com.mobile.cleaner.speed.booster.android.master.widget.NoCacheViewPager

class AudioPlayerActivity : BaseFunActivity<ActivityAudioPlayerBinding>(), NoCacheViewPager.OnPageChangeListener {
    override fun getBindding(): ActivityAudioPlayerBinding =
        ActivityAudioPlayerBinding.inflate(layoutInflater)

    companion object {
        fun start(context: Context, superPosition: Int, curPosition: Int, type: Int) {
            val intent = Intent(context, AudioPlayerActivity::class.java)
            intent.putExtra("superPosition", superPosition)
            intent.putExtra("curPosition", curPosition)
            intent.putExtra("type", type)

            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, or the
            // platform throws.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    private lateinit var mAdapter: AudioPlayerAdapter
    private var curItem = 0

    override fun initViews() {
        binding.checkBox.setOnClickListener { toggleSelect() }
        binding.backView.setOnClickListener { onBackPressed() }
        binding.deleteView.setOnClickListener { showDeleleteDialog() }

        setListView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Playback is stopped through the adapter after the parent's back handling. deleteSelect
        // also ends up here when the last item is removed.
        mAdapter.stopAll()
    }

    private fun setListView() {
        // Missing extras fall back to 0, which selects the first page, outer position 0 and type
        // 0.
        val superPosition = intent.getIntExtra("superPosition", 0)
        val curPosition = intent.getIntExtra("curPosition", 0)
        val type = intent.getIntExtra("type", 0)

        mAdapter = AudioPlayerAdapter(this, superPosition, type)

        binding.viewPager.adapter = mAdapter
        binding.viewPager.currentItem = curPosition
        binding.viewPager.offscreenPageLimit = 0
        binding.viewPager.setOnPageChangeListener(this)


        // The page listener is attached only after the current item is set, so the starting page's
        // checkbox and curItem are filled in here by hand.
        binding.checkBox.isSelected = mAdapter.isSelected(curPosition)
        curItem = curPosition

        // Shows the position as one-based: starting at curPosition 2 with 5 items displays "3/5".
        binding.progressTv.text = "${curItem + 1}/${mAdapter.count}"
    }

    private fun toggleSelect() {
        binding.checkBox.isSelected = mAdapter.toggleSelect(curItem)
    }

    private fun showDeleleteDialog() {
        // The positive button is labelled CANCEL and the negative one DELETE. Deletion runs from
        // the callback's onStart.
        DialogBuilder()
            .setTitle("Delete This Audio")
            .setMessage("Delete this audio? It can not be recovered after deleting.")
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
        // The count is read before removal. With exactly one item left, removing it leaves nothing
        // to page through, so the screen closes instead of updating the counter.
        val willFinish = mAdapter.count == 1
        mAdapter.removeOne(curItem, willFinish)
        if (willFinish) {
            onBackPressed()
        } else {
            // After a removal the pager may be showing a different page, so curItem is read back
            // from the pager instead of being kept.
            curItem = binding.viewPager.currentItem
            binding.progressTv.text = "${curItem + 1}/${mAdapter.count}"
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        curItem = position

        binding.checkBox.isSelected = mAdapter.isSelected(position)
        binding.progressTv.text = "${curItem + 1}/${mAdapter.count}"
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
