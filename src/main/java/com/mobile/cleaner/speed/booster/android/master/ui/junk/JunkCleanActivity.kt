/*
 * Deletes every file in the junk records, then plays a falling-icon animation while a counter runs
 * the freed size down to zero, and finally records the total and opens the done screen.
 * showCleanAnim does the deletion and the icon lookup on an IO coroutine and then hands the
 * results to the main thread. There, startAnimation builds the views, fills mAnimators and plays
 * them all together. cleanSize is summed during deletion and read later by the progress animator
 * and toNext, so deletion must finish before startAnimation runs. The end of the progress animator
 * is what moves the screen on through toNext.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.junk

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.broadcast.EventDispatcher
import app.device.AnimInfo
import app.device.AnimatorFactory
import app.device.AppManager
import app.device.DimenUtils
import app.device.FileUtils
import app.device.LogUtils
import app.device.PrefStore
import app.scan3.JunkManager
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityJunkCleanBinding
import com.mobile.cleaner.speed.booster.android.master.meta.FileItem
import com.mobile.cleaner.speed.booster.android.master.ui.common.DoneActivity
import java.io.File
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class JunkCleanActivity : BaseFunActivity<ActivityJunkCleanBinding>() {
    /**
     * Total recorded size of the deleted junk items, summed in deleteAll from each item's size
     * field rather than measured on disk. It starts at zero and is only ever added to, so the same
     * value feeds the on-screen count, the stored total and the done screen.
     */
    private var cleanSize: Long = 0L;
    /**
     * Assigned a fresh list in startAnimation before anything is added to it. Calling addAnim or
     * setProgressAnimator before that assignment would throw, because the lateinit property is not
     * yet set.
     */
    private lateinit var mAnimators: MutableList<Animator>

    override fun getBindding(): ActivityJunkCleanBinding {
        return ActivityJunkCleanBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        getBinding().titleView.setup("Junk Clean",{
            onBackPressed()
        }
        ).setMode(0)
        // Cleaning starts as soon as the views are set up; this screen asks for no confirmation.
        showCleanAnim()
    }
    private fun addAnim(anim: Animator) {
        mAnimators.add(anim)
    }

    /**
     * Creates one 32dp view per drawable and adds it to animContainer, keeping the order of
     * showList so that iconViews[i] shows the i-th drawable. startAnimation indexes entries 0 to
     * 8, so it relies on fixList to supply exactly nine drawables. One LayoutParams instance is
     * shared by all the views.
     */
    private fun addIconViews(showList: List<Drawable>): List<View> {
        val ret = mutableListOf<View>()
        val params = FrameLayout.LayoutParams(DimenUtils.dpToPx(32f), DimenUtils.dpToPx(32f))
        showList.forEach {
            val iconView = View(this)
            iconView.layoutParams = params
            iconView.background = it
            getBinding().animContainer.addView(iconView)
            ret.add(iconView)
        }
        return ret
    }

    /**
     * Adds three ImageViews showing line1, line2 and line3, returned in that order as
     * lineViews[0..2] for the sweep animations.
     */
    private fun addLineViews(): MutableList<View> {
        val ret = mutableListOf<View>()
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val iconList = arrayListOf(R.mipmap.line1, R.mipmap.line2, R.mipmap.line3)

        for (i in 0..2) {
            val line = ImageView(this)
            line.layoutParams = params
            line.setImageResource(iconList[i])
            getBinding().animContainer.addView(line)
            ret.add(line)
        }
        return ret
    }

    /**
     * For each item, adds its size to cleanSize and then deletes each of its paths. Afterwards it
     * passes the whole list to JunkManager.removeCleanedSize and replaces JunkManager's junk list
     * with an empty one. The caller still holds its own reference to the old list, which it reuses
     * for the icons.
     */
    private fun deleteAll(fileList: List<FileItem>) {
        fileList.forEach {
            val list = it.paths
            cleanSize += it.size
            list.forEach { path ->
                FileUtils.deleteFile(File(path))
            }
        }

        JunkManager.removeCleanedSize(fileList)
        JunkManager.setJunkFiles(ArrayList())
    }

    /**
     * Returns exactly nine drawables. With nine or more, it shuffles the list and keeps nine at
     * random. With fewer, it repeatedly shuffles and appends a copy of the first entry until the
     * list reaches nine. For example, two icons go through seven rounds and end as nine entries.
     * An empty list first gets a transparent drawable, so the result is nine invisible views. The
     * short path changes the caller's list in place and returns that same list.
     */
    private fun fixList(showList: MutableList<Drawable>): MutableList<Drawable> {
        if (showList.size >= 9) {
            Collections.shuffle(showList)
            return showList.take(9).toMutableList()
        }
        if (showList.isEmpty()) {
            showList.add(ColorDrawable(Color.TRANSPARENT))
        }
        while (showList.size < 9) {
            Collections.shuffle(showList)
            showList.addAll(showList.take(1))
        }
        return showList
    }

    private fun getDrawable(fileItem: FileItem): Drawable {
        return if (TextUtils.isEmpty(fileItem.packageName)) {
            // Items without a package name get the icon resource for their type, and the !! throws
            // if that resource cannot be loaded. Items with a package name use the app logo from
            // AppManager.
            ContextCompat.getDrawable(this, JunkManager.getIconRes(fileItem.type))!!
        } else {
            AppManager.getAppInfo(fileItem.packageName).logo
        }
    }

    /**
     * Animates from 1000 down to 0 over 3000 ms, and SizeUpdateListener turns each value into that
     * many thousandths of the size for display. The parameter shadows the field but receives the
     * same value from startAnimation. The animator is added to mAnimators so that it starts with
     * the same AnimatorSet as the icon animations, which means this must run after mAnimators is
     * assigned.
     */
    private fun setProgressAnimator(cleanSize: Long) {
        LogUtils.logDebug("setProgressAnimator", cleanSize.toString())
        val interval = ValueAnimator.ofInt(1000, 0)
        interval.duration = 3000
        interval.addUpdateListener( SizeUpdateListener(cleanSize,this))
        interval.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                toNext()
            }
        })
        mAnimators.add(interval)

    }

    private fun showCleanAnim() {
        // Runs the file deletion and the drawable loading off the main thread. The list is read
        // once, so the icons come from the same items that were deleted even after deleteAll
        // empties JunkManager's list.
        GlobalScope.launch(Dispatchers.IO) {
            val fileList = JunkManager.junkFiles
            deleteAll(fileList)

            //get all icon
            val showList = mutableListOf<Drawable>()
            fileList.forEach {
                showList.add(getDrawable(it))
            }
            val list = fixList(showList)
            // View creation and animation must run on the main thread. By this point deleteAll has
            // finished, so cleanSize holds the full total.
            GlobalScope.launch(Dispatchers.Main) {
                startAnimation(cleanSize, list)
            }
        }
    }

    /**
     * Builds the icon and line views, gathers one animator per animated property into mAnimators
     * and starts them together. In each createAnimator call the first list holds frame marks
     * between 0 and 75 and the second holds the property values. Translation values go through
     * dpToPxList, so they are written in dp.
     */
    private fun startAnimation(totalSize: Long, showList: List<Drawable>) {
        val iconViews = addIconViews(showList)
        val lineViews = addLineViews()
        val animatorSet = AnimatorSet()

        // Must come before setProgressAnimator and every addAnim call, since each of them appends
        // to this list.
        mAnimators = mutableListOf<Animator>()

        setProgressAnimator(totalSize)

        val interpolator = LinearInterpolator()
        val animInfo1 = AnimInfo(40, 0, interpolator)
        // The central icon pulses twice, scaling to 1.2 and back, with the same marks on both axes
        // so it keeps its shape.
        addAnim(AnimatorFactory.createAnimator(getBinding().iconView, animInfo1, "scaleX", listOf(0, 24, 36, 59, 71, 75), listOf(1f, 1.2f, 1f, 1.2f, 1f, 1f)))
        addAnim(AnimatorFactory.createAnimator(getBinding().iconView, animInfo1, "scaleY", listOf(0, 24, 36, 59, 71, 75), listOf(1f, 1.2f, 1f, 1.2f, 1f, 1f)))
        //1
        addAnim(AnimatorFactory.createAnimator(iconViews[0], animInfo1, "translationX", listOf(0, 75), DimenUtils.dpToPxList(listOf(728f, 728f))))
        // Each of the nine icons keeps a constant X position. Over about 21 marks it falls in Y,
        // turns, and fades in and out. Their starts are staggered at 0, 5, 10, 15, 30, 35, 40, 45
        // and 50, so they drop one after another.
        addAnim(AnimatorFactory.createAnimator(iconViews[0], animInfo1, "translationY", listOf(0, 21, 75), DimenUtils.dpToPxList(listOf(80f, 280f, 780f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[0], animInfo1, "rotation", listOf(0, 21, 75), listOf(30f, 10f, 10f)))
        addAnim(AnimatorFactory.createAnimator(iconViews[0], animInfo1, "alpha", listOf(0, 1, 21, 75), listOf(0f, 1f, 0f, 0f)))

        //2
        addAnim(AnimatorFactory.createAnimator(iconViews[1], animInfo1, "translationX", listOf(0, 75), DimenUtils.dpToPxList(listOf(480f, 480f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[1], animInfo1, "translationY", listOf(0, 5, 26, 75), DimenUtils.dpToPxList(listOf(280f, 280f, 750f, 750f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[1], animInfo1, "rotation", listOf(0, 5, 26, 75), listOf(15f, 15f, 10f, 10f)))
        addAnim(AnimatorFactory.createAnimator(iconViews[1], animInfo1, "alpha", listOf(0, 5, 6, 26, 75), listOf(0f, 0f, 1f, 0f, 0f)))
        //3
        addAnim(AnimatorFactory.createAnimator(iconViews[2], animInfo1, "translationX", listOf(0, 75), DimenUtils.dpToPxList(listOf(300f, 300f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[2], animInfo1, "translationY", listOf(0, 10, 31, 75), DimenUtils.dpToPxList(listOf(280f, 280f, 750f, 750f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[2], animInfo1, "rotation", listOf(0, 5, 26, 75), listOf(60f, 60f, 90f, 90f)))
        addAnim(AnimatorFactory.createAnimator(iconViews[2], animInfo1, "alpha", listOf(0, 10, 11, 31, 75), listOf(0f, 0f, 1f, 0f, 0f)))
        //4
        addAnim(AnimatorFactory.createAnimator(iconViews[3], animInfo1, "translationX", listOf(0, 75), DimenUtils.dpToPxList(listOf(720f, 720f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[3], animInfo1, "translationY", listOf(0, 15, 36, 75), DimenUtils.dpToPxList(listOf(80f, 80f, 750f, 750f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[3], animInfo1, "rotation", listOf(0, 15, 36, 75), listOf(45f, 45f, 0f, 0f)))
        addAnim(AnimatorFactory.createAnimator(iconViews[3], animInfo1, "alpha", listOf(0, 15, 16, 36, 75), listOf(0f, 0f, 1f, 0f, 0f)))
        //5
        addAnim(AnimatorFactory.createAnimator(iconViews[4], animInfo1, "translationX", listOf(0, 75), DimenUtils.dpToPxList(listOf(400f, 400f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[4], animInfo1, "translationY", listOf(0, 30, 51, 75), DimenUtils.dpToPxList(listOf(140f, 140f, 660f, 660f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[4], animInfo1, "rotation", listOf(0, 30, 51, 75), listOf(30f, 30f, 0f, 0f)))
        addAnim(AnimatorFactory.createAnimator(iconViews[4], animInfo1, "alpha", listOf(0, 30, 31, 51, 75), listOf(0f, 0f, 1f, 0f, 0f)))
        //6
        addAnim(AnimatorFactory.createAnimator(iconViews[5], animInfo1, "translationX", listOf(0, 75), DimenUtils.dpToPxList(listOf(600f, 600f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[5], animInfo1, "translationY", listOf(0, 35, 56, 75), DimenUtils.dpToPxList(listOf(120f, 120f, 780f, 780f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[5], animInfo1, "rotation", listOf(0, 35, 56, 75), listOf(45f, 45f, -15f, -15f)))
        addAnim(AnimatorFactory.createAnimator(iconViews[5], animInfo1, "alpha", listOf(0, 35, 36, 56, 75), listOf(0f, 0f, 1f, 0f, 0f)))
        //7
        addAnim(AnimatorFactory.createAnimator(iconViews[6], animInfo1, "translationX", listOf(0, 75), DimenUtils.dpToPxList(listOf(300f, 300f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[6], animInfo1, "translationY", listOf(0, 40, 61, 75), DimenUtils.dpToPxList(listOf(140f, 140f, 660f, 660f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[6], animInfo1, "rotation", listOf(0, 40, 61, 75), listOf(30f, 30f, 0f, -0f)))
        addAnim(AnimatorFactory.createAnimator(iconViews[6], animInfo1, "alpha", listOf(0, 40, 41, 61, 75), listOf(0f, 0f, 1f, 0f, 0f)))
        //8
        addAnim(AnimatorFactory.createAnimator(iconViews[7], animInfo1, "translationX", listOf(0, 75), DimenUtils.dpToPxList(listOf(728f, 728f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[7], animInfo1, "translationY", listOf(0, 45, 66, 75), DimenUtils.dpToPxList(listOf(280f, 280f, 780f, 780f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[7], animInfo1, "rotation", listOf(0, 45, 66, 75), listOf(30f, 30f, 10f, 10f)))
        addAnim(AnimatorFactory.createAnimator(iconViews[7], animInfo1, "alpha", listOf(0, 45, 46, 66, 75), listOf(0f, 0f, 1f, 0f, 0f)))
        //9
        addAnim(AnimatorFactory.createAnimator(iconViews[8], animInfo1, "translationX", listOf(0, 75), DimenUtils.dpToPxList(listOf(540f, 540f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[8], animInfo1, "translationY", listOf(0, 50, 71, 75), DimenUtils.dpToPxList(listOf(80f, 80f, 650f, 650f))))
        addAnim(AnimatorFactory.createAnimator(iconViews[8], animInfo1, "rotation", listOf(0, 50, 71, 75), listOf(-45f, -45f, 0f, 0f)))
        addAnim(AnimatorFactory.createAnimator(iconViews[8], animInfo1, "alpha", listOf(0, 50, 71, 75), listOf(0f, 0f, 1f, 0f, 0f)))
        //line
        addAnim(AnimatorFactory.createAnimator(lineViews[0], animInfo1, "translationX", listOf(0, 75), DimenUtils.dpToPxList(listOf(800f, 800f))))
        // The three line images each sweep downward twice at a fixed X. Line one drops from 0 to
        // 680dp starting at marks 0 and 32. Line two drops around marks 13 to 32 and 45 to 65.
        // Line three drops around marks 26 to 45 and 52 to 71.
        addAnim(AnimatorFactory.createAnimator(lineViews[0], animInfo1, "translationY", listOf(0, 20, 32, 52, 75), DimenUtils.dpToPxList(listOf(0f, 680f, 0f, 680f, 680f))))
        addAnim(AnimatorFactory.createAnimator(lineViews[0], animInfo1, "alpha", listOf(0, 1, 50, 33, 34, 52, 75), listOf(0f, 1f, 0f, 0f, 1f, 0f, 0f)))

        addAnim(AnimatorFactory.createAnimator(lineViews[1], animInfo1, "translationX", listOf(0, 75), DimenUtils.dpToPxList(listOf(320f, 320f))))
        addAnim(AnimatorFactory.createAnimator(lineViews[1], animInfo1, "translationY", listOf(0, 13, 32, 45, 65, 75), DimenUtils.dpToPxList(listOf(80f, 80f, 480f, 80f, 480f, 480f))))
        addAnim(AnimatorFactory.createAnimator(lineViews[1], animInfo1, "alpha", listOf(0, 13, 14, 32, 45, 46, 65, 75), listOf(0f, 0f, 1f, 0f, 0f, 1f, 0f, 0f)))

        addAnim(AnimatorFactory.createAnimator(lineViews[2], animInfo1, "translationX", listOf(0, 75), DimenUtils.dpToPxList(listOf(560f, 560f))))
        addAnim(AnimatorFactory.createAnimator(lineViews[2], animInfo1, "translationY", listOf(0, 26, 45, 52, 71, 75), DimenUtils.dpToPxList(listOf(80f, 80f, 680f, 80f, 680f, 680f))))
        addAnim(AnimatorFactory.createAnimator(lineViews[2], animInfo1, "alpha", listOf(0, 26, 27, 45, 52, 53, 71, 75), listOf(0f, 0f, 1f, 0f, 0f, 1f, 0f, 0f)))

        // Starts every animator at once, including the 3000 ms progress animator. Leaving the
        // screen depends on that animator's end callback, not on the end of the whole set.
        animatorSet.playTogether(mAnimators)
        animatorSet.start()
    }

    /**
     * Called from the progress animator's end callback on the main thread. It adds cleanSize to
     * the stored running total, dispatches the finish event, opens DoneActivity with the cleaned
     * size and closes this screen.
     */
    private fun toNext() {
        PrefStore.addTotalCleanJunk(cleanSize)
        EventDispatcher.dispatchEvent("action_junk_clean_finish")
        DoneActivity.start(this, 1, cleanSize)
        finish()
    }

    // Lets SizeUpdateListener reach the protected binding
    internal fun progressBinding(): ActivityJunkCleanBinding {
        return getBinding()
    }


}
