/*
 * ViewPager adapter that shows one video per page and plays only the visible one. Its list comes
 * from JunkResultHolder or FileTypeManager, chosen by type. Each page inflates item_video and
 * wires its VideoView, play button and seek bar to listeners that hold that page's own binding.
 * The shared binding field follows the primary page. One runnable, posted on the app handler about
 * every second, reads through that field to update the time label and seek bar. Removal goes
 * through the source holder, then the list is reloaded and the pager notified.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.media.MediaPlayer
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.viewpager.widget.PagerAdapter
import app.device.LogUtils
import app.device.MediaUtils
import app.scan3.FileTypeManager
import app.scan3.JunkResultHolder
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemVideoBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import java.io.File

/**
 * type picks the source list in refreshList and removeOne; superPosition is read only when type is
 * 2000, as an index into duplicateMediaGroups.
 */
class VideoPlayerAdapter(val activity: Activity, val superPosition: Int, val type: Int) : PagerAdapter() {
    lateinit var binding: ItemVideoBinding
    var list = mutableListOf<CleanFileInfo>()
    /**
     * Wall-clock time of the last touch on a seek bar, compared in onProgressChanged to tell user
     * drags from the runnable's own progress updates.
     */
    private var touchTime = 0L
    /**
     * Last view made primary, so repeated setPrimaryItem calls for the same page do not restart
     * playback or the progress chain.
     */
    private var primaryView: View? = null

    init {
        refreshList()
    }

    /**
     * Each run reposts itself through listenProgress, so the loop continues until the primary
     * page's root is no longer visible or removeListen drops the pending post.
     */
    private val progressRunnble = object : Runnable {
        override fun run() {
            LogUtils.logDebug("asdfasdf", "hahahaah")
            binding.startTime.text = MediaUtils.formatTime(binding.videoView.currentPosition)
            // The float division avoids integer truncation, for example 30000 of 120000 ms gives
            // 0.25 times 100, which is 25.
            binding.seekBar.progress = binding.videoView.currentPosition.toFloat().div(binding.videoView.duration).times(100).toInt()
            listenProgress()
        }
    }

    private fun getSize(): Int {
        return list.size
    }

    internal fun listenProgress(delay: Long = 1000) {
        if (binding.root.visibility == View.VISIBLE) {
            CleanApp.getInstance().handler.postDelayed(progressRunnble, delay)
        } else {
            removeListen()
        }
    }

    private fun refreshList() {
        // Any other type leaves list as it was, which is empty on first load, so the pager then
        // shows no pages.
        if (type == 2000) {
            list = JunkResultHolder.duplicateMediaGroups[superPosition]
        } else if (type == 2001){
            list = JunkResultHolder.largeVideos
        }else if (type == 2002){
            list = FileTypeManager.getFiles(FileTypeManager.TYPE_VIDEO)
        }

        list.forEach {
            LogUtils.logDebug("ABCCC", "path: ${it.path}")
        }
    }

    internal fun removeListen() {
        CleanApp.getInstance().handler.removeCallbacks(progressRunnble)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setPlayer(position: Int, binding: ItemVideoBinding) {
        // Every instantiated page, including offscreen neighbours, starts playing here;
        // setPrimaryItem then pauses all but the visible one.
        val uri = Uri.fromFile(File(list[position].path))
        binding.videoView.setVideoURI(uri)
        binding.videoView.start()
        binding.playBtn.isSelected = true

        // These listeners capture this page's binding and position rather than the shared field,
        // so they keep acting on their own page after the primary page changes.
        binding.videoView.setOnPreparedListener(PreparedListener(binding, this))
        binding.videoView.setOnCompletionListener(CompletionListener(binding, this, position))
        binding.playBtn.setOnClickListener(PlayButtonListener(binding, this, position))
        binding.seekBar.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                touchTime = System.currentTimeMillis()
                return false
            }

        })
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only seek when the change follows a recent touch on the bar
                if (System.currentTimeMillis() - touchTime > 200) {
                    return
                }
                val duration = binding.videoView.duration
                // Converts the 0 to 100 bar value to milliseconds, for example duration 60000 and
                // progress 40 seek to 24000.
                val current = duration.times(progress).div(100.0f).toInt()
                binding.videoView.seekTo(current)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return getSize()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(activity, R.layout.item_video, null)
        val itemBinding = ItemVideoBinding.bind(view)
        // The shared binding points at the newest page until setPrimaryItem moves it to the
        // visible one, and the progress runnable and listeners read through it.
        binding = itemBinding
        // The tag lets setPrimaryItem recover each child's binding from the container's views.
        view.tag = itemBinding
        setPlayer(position, itemBinding)
        container.addView(view)
        return view
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        val view = `object` as View
        // Only the visible page plays; offscreen neighbours stay paused.
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            val childBinding = child.tag as? ItemVideoBinding ?: continue
            if (child != view) {
                childBinding.videoView.pause()
                childBinding.playBtn.isSelected = false
            }
        }
        val primaryBinding = view.tag as? ItemVideoBinding ?: return
        binding = primaryBinding
        // Playback and the progress chain restart only when the primary page actually changes.
        if (primaryView != view) {
            primaryView = view
            primaryBinding.videoView.start()
            primaryBinding.playBtn.isSelected = true
            // Removing first leaves a single pending runnable, and delay 0 refreshes the labels at
            // once instead of after a second.
            removeListen()
            listenProgress(0)
        }
    }

    fun isSelected(position: Int): Boolean {
        return list[position].isChecked()
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * skipRefresh lets callers remove several items and refresh once; every type except 2000 and
     * 2002 goes through removeLargeVideo.
     */
    fun removeOne(position: Int, skipRefresh: Boolean) {
        if (type == 2000) {
            JunkResultHolder.removeDuplicateMedia(list[position])
        } else if (type == 2002) {
            FileTypeManager.removeFile(FileTypeManager.TYPE_VIDEO, list[position])
        } else {
            JunkResultHolder.removeLargeVideo(list[position])
        }
        // With skipRefresh set, the pager keeps its old list and count until a later call with
        // false reloads and notifies.
        if (!skipRefresh) {
            refreshList()
            notifyDataSetChanged()
        }
    }

    /**
     * Only the progress updates stop; no VideoView is paused here.
     */
    fun stopAll() {
        removeListen()
    }

    fun toggleSelect(position: Int): Boolean {
        // Flips the checked flag on the item in place and returns the new state.
        list[position].setChecked(!list[position].isChecked())
        return list[position].isChecked()
    }

    private class PreparedListener(
        private val binding: ItemVideoBinding,
        private val adapter: VideoPlayerAdapter
    ) : MediaPlayer.OnPreparedListener {
        /**
         * Duration is known only once the media is prepared, so both labels are set here and the
         * progress chain is restarted on a clean handler queue.
         */
        override fun onPrepared(player: MediaPlayer?) {
            binding.startTime.text = MediaUtils.formatTime(binding.videoView.currentPosition)
            binding.endTime.text = MediaUtils.formatTime(binding.videoView.duration)
            adapter.removeListen()
            adapter.listenProgress()
        }
    }

    private class CompletionListener(
        private val binding: ItemVideoBinding,
        private val adapter: VideoPlayerAdapter,
        private val position: Int
    ) : MediaPlayer.OnCompletionListener {
        override fun onCompletion(player: MediaPlayer?) {
            // On completion the same file is reloaded and started from the beginning, so each page
            // loops its video.
            val uri = Uri.fromFile(File(adapter.list[position].path))
            binding.videoView.setVideoURI(uri)
            binding.videoView.start()
            binding.videoView.seekTo(0)
        }
    }

    private class PlayButtonListener(
        private val binding: ItemVideoBinding,
        private val adapter: VideoPlayerAdapter,
        private val position: Int
    ) : View.OnClickListener {
        /**
         * One instance exists per page, so each page keeps its own pause position, starting at 0.
         */
        private var pausedAt = 0

        override fun onClick(view: View?) {
            binding.playBtn.isSelected = !binding.playBtn.isSelected
            if (binding.playBtn.isSelected) {
                // Resuming reloads the file from its path before seeking to pausedAt.
                val uri = Uri.fromFile(File(adapter.list[position].path))
                binding.videoView.setVideoURI(uri)
                binding.videoView.start()
                // Each page resumes from the position it was last paused at.
                binding.videoView.seekTo(pausedAt)
                adapter.listenProgress(0)
            } else {
                // The position is saved before pausing so the next press resumes from here.
                pausedAt = binding.videoView.currentPosition
                binding.videoView.pause()
                adapter.removeListen()
            }
        }
    }
}
