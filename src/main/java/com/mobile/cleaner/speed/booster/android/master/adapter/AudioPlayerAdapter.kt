/*
 * Shows one audio file per ViewPager page, each played through that page's videoView with
 * play/pause, elapsed and total time, and a percentage seek bar. The file list is chosen by the
 * type code from JunkResultHolder or FileTypeManager, and is reloaded after a removal.
 * setPrimaryItem pauses every other attached page, points the shared binding field at the current
 * page and starts it. A single Runnable posted on the app handler reads that field each second to
 * update the time and bar. removeOne removes a file from its source and, unless removeAll is set,
 * reloads the list and redraws the pages.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.viewpager.widget.PagerAdapter
import app.device.LogUtils
import app.device.MediaUtils
import app.scan3.FileTypeManager
import app.scan3.JunkResultHolder
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemAudioBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import java.io.File

class AudioPlayerAdapter(
    val activity: Activity,
    val superPosition: Int,
    val type: Int
) : PagerAdapter() {

    /**
     * Starts empty; if type matches none of the three codes, it stays empty and the pager shows no
     * pages.
     */
    private var list: MutableList<CleanFileInfo> = mutableListOf()

    private fun getSize(): Int {
        return list.size
    }

    init {
        refreshList()
    }


    private lateinit var binding: ItemAudioBinding


    /**
     * Replaces list with the collection the chosen source returns: type 3000 takes the duplicate
     * group at superPosition, 3001 the large audios, and 3002 the audio files from
     * FileTypeManager.
     */
    private fun refreshList() {
        if (type == 3000) {
            list = JunkResultHolder.duplicateMediaGroups.get(superPosition)
        } else if (type == 3001){
            list = JunkResultHolder.largeAudios
        }else if (type == 3002){
            list = FileTypeManager.getFiles(FileTypeManager.TYPE_AUDIO)
        }
        for (cleanFileInfo in list){
            LogUtils.logDebug("ABCCC","path: ${cleanFileInfo.path}")
        }
    }


    override fun getCount(): Int {
        return getSize()
    }

    /**
     * Pages are matched by their root view, since instantiateItem returns the inflated view
     * itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Each page starts playing as soon as it is built, so neighbouring pages the pager preloads
     * start too; setPrimaryItem later pauses them.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(activity, R.layout.item_audio, null)
        val itemBinding = ItemAudioBinding.bind(view)
        setPlayer(position, itemBinding)
        container.addView(view)
        return view
    }

    /**
     * Pauses and deselects every attached child except the current page. Only when the primary
     * page changes does it cancel pending updates, rebind binding and, if the play button is not
     * selected, start playback with an immediate progress update. This guard stops repeated calls
     * for the same page from restarting it.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child != `object`) {
                val page = ItemAudioBinding.bind(child)
                page.videoView.pause()
                page.playBtn.isSelected = false
            }
        }
        if (!::binding.isInitialized || binding.root != `object`) {
            removeListen()
            binding = ItemAudioBinding.bind(`object` as View)
            if (!binding.playBtn.isSelected) {
                binding.playBtn.isSelected = true
                binding.videoView.start()
                listenProgress(0)
            }
        }
    }


    /**
     * Reads the shared binding field, so it updates whichever page is the primary item. Progress
     * is a percentage; for example, 45000 ms of 180000 ms gives 25.
     */
    private val progressRunnble = object : Runnable {
        override fun run() {
            LogUtils.logDebug("asdfasdf", "hahahaah")
            binding.startTime.text = MediaUtils.formatTime(binding.videoView.currentPosition)
            val sec = binding.videoView.currentPosition / binding.videoView.duration.toFloat() * 100
            binding.seekBar.progress = sec.toInt()

            listenProgress()
        }
    }


    /**
     * Posts the Runnable after delay ms while the current page's root is visible. The Runnable
     * re-posts with the default 1000 ms, forming a once-per-second loop until removeListen runs or
     * the page is no longer visible.
     */
    private fun listenProgress(delay: Long = 1000) {
        if (binding.root.visibility == View.VISIBLE) {
            CleanApp.getInstance().handler.postDelayed(progressRunnble, delay)

        } else {
            removeListen()
        }
    }

    private fun removeListen() {
        CleanApp.getInstance().handler.removeCallbacks(progressRunnble)
    }

    private var touchTime:Long =0
    @SuppressLint("ClickableViewAccessibility")
    private fun setPlayer(position: Int, binding: ItemAudioBinding) {
        // Playback position saved on pause; it is captured per page, so each page resumes from its
        // own point.
        var stopPosition = 0
        binding.nameTv.text = list[position].name
        binding.videoView.setVideoURI(Uri.fromFile(File(list[position].path)))
        binding.videoView.start()
        binding.playBtn.isSelected = true
        binding.videoView.setOnPreparedListener {
            binding.startTime.text = MediaUtils.formatTime(binding.videoView.currentPosition)
            binding.endTime.text = MediaUtils.formatTime(binding.videoView.duration)
            removeListen()
            listenProgress()
        }
        // On completion, reloads the same file and plays from the start, so a track repeats.
        binding.videoView.setOnCompletionListener {
            binding.videoView.setVideoURI(Uri.fromFile(File(list[position].path)))
            binding.videoView.start()
            binding.videoView.seekTo(0)
        }



        // Resuming resets the URI and then seeks to stopPosition, so pausing at 30000 ms and
        // pressing play continues from 30000 ms.
        binding.playBtn.setOnClickListener {
            binding.playBtn.isSelected = !binding.playBtn.isSelected
            if (binding.playBtn.isSelected) {
                binding.videoView.setVideoURI(Uri.fromFile(File(list[position].path)))
                binding.videoView.start()
                binding.videoView.seekTo(stopPosition)
                listenProgress(0)

            } else {
                stopPosition = binding.videoView.currentPosition
                binding.videoView.pause()
                removeListen()
            }
        }


        // Records the touch time and returns false, so the SeekBar still handles the touch itself.
        binding.seekBar.setOnTouchListener { v, event ->
            touchTime = System.currentTimeMillis()
            false
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only seek when the change follows a recent touch on the bar
                if (System.currentTimeMillis() - touchTime > 200) return

                // Maps percent to milliseconds; for example, progress 25 on a 180000 ms track
                // seeks to 45000 ms.
                val duration = binding.videoView.duration
                val current = duration * progress / 100.0f
                binding.videoView.seekTo(current.toInt())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })


    }

    /**
     * Only detaches the view; playback and pending updates are not stopped here.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }


    fun isSelected(position: Int): Boolean {

        return list.get(position).isSelected
    }

    /**
     * Flips the flag on the list item and returns its new value.
     */
    fun toggleSelect(position: Int): Boolean {
        list.get(position).isSelected = !list.get(position).isSelected
        return list.get(position).isSelected
    }


    /**
     * Types other than 3000 and 3002 go to removeLargeAudio. When removeAll is true, the list is
     * not reloaded and the pages are not redrawn.
     */
    fun removeOne(position: Int, removeAll: Boolean) {
        if (type == 3000) {
            JunkResultHolder.removeDuplicateMedia(list.get(position))
        } else if (type == 3002) {
            FileTypeManager.removeFile(FileTypeManager.TYPE_AUDIO, list.get(position))
        } else {
            JunkResultHolder.removeLargeAudio(list.get(position))
        }
        if (!removeAll) {
            refreshList()
            notifyDataSetChanged()
        }

    }

    /**
     * Only cancels the progress updates; the players keep their current state.
     */
    fun stopAll() {
        removeListen()

    }
}
