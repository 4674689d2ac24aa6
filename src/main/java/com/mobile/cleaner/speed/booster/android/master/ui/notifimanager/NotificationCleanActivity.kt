package com.mobile.cleaner.speed.booster.android.master.ui.notifimanager

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityNotificationCleanBinding
import com.mobile.cleaner.speed.booster.android.master.ui.common.DoneActivity
import app.device.AnimInfo
import app.device.AnimatorFactory
import app.device.AppManager
import app.device.DimenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Screen that gets package names through its intent and shows their count. It plays a keyframed
 * animation of up to nine app icons and three line images inside animContainer, then hands off to
 * DoneActivity. The work starts from initViews: package lookup runs on an IO coroutine, view setup
 * and animation run on the main dispatcher, and the handoff follows after a fixed delay.
 */
class NotificationCleanActivity : BaseFunActivity<ActivityNotificationCleanBinding>() {

    companion object {

        /**
         * Starts this screen with the given package names. The list is copied into an ArrayList
         * because putStringArrayListExtra accepts only that type. The "pkgs" key must match the
         * one read in showCleanAnim, or that read fails.
         */
        fun launch(context: Activity, pkgs: List<String>) {
            val i = Intent(context, NotificationCleanActivity::class.java)
            val sets = arrayListOf<String>()
            pkgs.forEach {
                sets.add(it)
            }
            i.putStringArrayListExtra("pkgs", sets)
            context.startActivity(i)
        }

    }

    /**
     * Holds the original package count, not the number of icons drawn. It is written on the IO
     * coroutine in showCleanAnim and read by toNext after the delay.
     */
    private var number = 0

    override fun getBindding(): ActivityNotificationCleanBinding {
        return ActivityNotificationCleanBinding.inflate(layoutInflater)
    }

    /**
     * Sets the title, whose back action calls onBackPressed, and then starts loading. The count,
     * the animation and the later handoff all follow from showCleanAnim.
     */
    override fun initViews() {
        getBinding().titleView.setTitle("Notification Cleaner") {
            onBackPressed()
        }.setMode(0)
        showCleanAnim()
    }


    /**
     * Assigned only at the top of startAnimation. Calling addAnim before that assignment throws
     * because the property is uninitialized.
     */
    private lateinit var mAnimators: MutableList<Animator>

    private fun addAnim(animator: Animator) {
        mAnimators.add(animator)
    }

    /**
     * Creates one plain View per drawable, with the drawable as its background, and adds each view
     * to animContainer. Views are returned in list order, so iconViews[i] shows the i-th entry of
     * fixList. startAnimation relies on that order when it builds each icon track.
     */
    private fun addIconViews(list: List<Drawable>): List<View> {
        val iconViews = arrayListOf<View>()
        // A single 32dp square LayoutParams instance is shared by every icon view.
        val params = FrameLayout.LayoutParams(DimenUtils.dpToPx(32.0f), DimenUtils.dpToPx(32.0f))
        list.forEach {
            val child = View(this)
            child.layoutParams = params
            child.background = it
            getBinding().animContainer.addView(child)
            iconViews.add(child)
        }
        return iconViews
    }

    /**
     * Adds three ImageViews showing line1, line2 and line3, in that order. startAnimation animates
     * them as lineViews[0], lineViews[1] and lineViews[2].
     */
    private fun addLineViews(): List<View> {
        val iconViews = arrayListOf<View>()
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val lineIcons = arrayListOf<Int>(R.mipmap.line1, R.mipmap.line2, R.mipmap.line3)
        for (index in 0..2) {
            val child = ImageView(this)
            child.layoutParams = params
            child.setImageResource(lineIcons[index])
            getBinding().animContainer.addView(child)
            iconViews.add(child)
        }
        return iconViews
    }

    /**
     * Schedules toNext through delayOnMain with 3000L. It is called whether or not the animation
     * runs, so the screen also moves on when no icons were found.
     */
    private fun delayToNext() {
        delayOnMain(3000L) {
            toNext()
        }
    }

    /**
     * A non-empty list always gives exactly 9 entries, one for each icon track in startAnimation. For
     * example, 12 packages are shuffled and the first 9 are kept. With 4 packages, one random
     * existing entry is appended on each pass until the size reaches 9, so 5 drawables repeat.
     */
    private fun fixList(list: ArrayList<String>): List<Drawable> {
        // Each package name is resolved through AppManager.getAppInfo, and its logo is collected.
        // This runs on the IO coroutine, not on the main thread.
        val tmp = arrayListOf<Drawable>()
        list.forEach {
            tmp.add(AppManager.getAppInfo(it).logo)
        }
        if (tmp.size >= 9) {
            tmp.shuffle()
            return tmp.take(9).toMutableList()
        } else {
            // The isNotEmpty check stops the loop from spinning on an empty list, which is
            // returned as is. The caller then skips the animation.
            while (tmp.isNotEmpty() && tmp.size < 9) {
                tmp.shuffle()
                tmp.addAll(tmp.take(1))
            }
            return tmp
        }
    }

    /**
     * Reads the packages and builds the drawables on Dispatchers.IO. It then switches to
     * Dispatchers.Main, because the text views and the animContainer children must be changed on
     * the UI thread.
     */
    private fun showCleanAnim() {
        GlobalScope.launch(Dispatchers.IO) {
            // The !! throws if the activity was started without the "pkgs" extra, which happens
            // when it is opened other than through launch.
            val list = intent.getStringArrayListExtra("pkgs")!!
            number = list.size
            val fixed = fixList(list)
            GlobalScope.launch(Dispatchers.Main) {
                // Shows the full package count. With 12 packages this reads 12, although only 9
                // icons are animated.
                getBinding().sizeTv.text = "${list.size}"
                getBinding().unitTv.text = "SPAMS"
                // startAnimation indexes iconViews[0] to iconViews[8], so it needs the nine
                // entries that fixList gives for any non-empty list.
                if (fixed.isNotEmpty()) startAnimation(fixed)
                delayToNext()
            }
        }
    }

    /**
     * Builds every track on the same AnimInfo, so all animators share its timing values and the
     * linear interpolator. Each call pairs keyFrames[i] with values[i] for one view property.
     * Every track ends at keyframe 75, and the animators are started together at the end.
     */
    private fun startAnimation(list: List<Drawable>) {
        val iconViews = addIconViews(list)
        val lineViews = addLineViews()
        val animatorSet = AnimatorSet()
        mAnimators = mutableListOf()
        // The same startTime value is passed as the first AnimInfo argument for all tracks.
        var startTime = 40L
        var interpolator = LinearInterpolator()
        var animInfo = AnimInfo(startTime, 0L, interpolator)


        // The central iconView pulses twice. Its scale goes 1.0 to 1.2 at keyframe 24, back to 1.0
        // at 36, to 1.2 at 59 and back to 1.0 at 71, then holds until 75. X and Y use identical
        // values, so the pulse is uniform.
        var keyFrames = listOf<Int>(0, 24, 36, 59, 71, 75)
        var values = listOf<Float>(1.0f, 1.2f, 1.0f, 1.2f, 1.0f, 1.0f)
        addAnim(AnimatorFactory.instance.createAnimator(getBinding().iconView, animInfo, "scaleX", keyFrames, values))
        addAnim(AnimatorFactory.instance.createAnimator(getBinding().iconView, animInfo, "scaleY", keyFrames, values))

        // Icon 0 keeps a constant translationX of 728 (start and end are equal), so it only moves
        // vertically. Translation values go through DimenUtils.dpToPxList, while rotation and
        // alpha values are passed as they are.
        keyFrames = listOf(0, 75)
        values = DimenUtils.dpToPxList(listOf(728.0f, 728.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[0], animInfo, "translationX", keyFrames, values))

        keyFrames = listOf(0, 21, 75)
        values = DimenUtils.dpToPxList(listOf(80.0f, 280.0f, 780.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[0], animInfo, "translationY", keyFrames, values))

        keyFrames = listOf(0, 21, 75)
        values = listOf(30.0f, 10.0f, 10.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[0], animInfo, "rotation", keyFrames, values))

        // Icon 0 appears at keyframe 1 and fades out by 21 while it drops from 80 to 280. It keeps
        // moving down to 780 until 75 while fully transparent.
        keyFrames = listOf<Int>(0, 1, 21, 75)
        values = listOf<Float>(0.0f, 1.0f, 0.0f, 0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[0], animInfo, "alpha", keyFrames, values))

        // Icons 1 to 8 share one pattern: a fixed X column and a hold at a starting Y. Alpha jumps
        // to 1 one keyframe after the hold ends, and the icon falls and fades out over about 20
        // keyframes. For icon 1 the hold is 0 to 5, alpha reaches 1 at 6, and the icon falls from
        // 280 to 750 while alpha returns to 0 by 26.
        keyFrames = listOf(0, 75)
        values = DimenUtils.dpToPxList(listOf(480.0f, 480.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[1], animInfo, "translationX", keyFrames, values))

        keyFrames = listOf(0, 5, 26, 75)
        values = DimenUtils.dpToPxList(listOf(280.0f, 280.0f, 750.0f, 750.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[1], animInfo, "translationY", keyFrames, values))

        keyFrames = listOf(0, 5, 26, 75)
        values = listOf(15.0f, 15.0f, 10.0f, 10.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[1], animInfo, "rotation", keyFrames, values))

        keyFrames = listOf(0, 5, 6, 26, 75)
        values = listOf(0.0f, 0.0f, 1.0f, 0.0f, 0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[1], animInfo, "alpha", keyFrames, values))


        keyFrames = listOf(0, 75)
        values = DimenUtils.dpToPxList(listOf(300.0f, 300.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[2], animInfo, "translationX", keyFrames, values))

        // Icon 2 repeats the pattern five keyframes later than icon 1: it holds until 10, becomes
        // visible at 11, and is gone by 31. Its rotation keyframes (5 and 26) stay on icon 1's
        // timing.
        keyFrames = listOf(0, 10, 31, 75)
        values = DimenUtils.dpToPxList(listOf(280.0f, 280.0f, 750.0f, 750.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[2], animInfo, "translationY", keyFrames, values))

        keyFrames = listOf(0, 5, 26, 75)
        values = listOf(60.0f, 60.0f, 90.0f, 90.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[2], animInfo, "rotation", keyFrames, values))

        keyFrames = listOf(0, 10, 11, 31, 75)
        values = listOf(0.0f, 0.0f, 1.0f, 0.0f, 0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[2], animInfo, "alpha", keyFrames, values))


        keyFrames = listOf(0, 75)
        values = DimenUtils.dpToPxList(listOf(720.0f, 720.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[3], animInfo, "translationX", keyFrames, values))

        // The hold starts of the later icons step through 15, 30, 35, 40, 45 and 50 (icons 3 to
        // 8). This keeps them appearing one after another. Each fall ends 21 keyframes after its
        // hold, for example 15 to 36 for icon 3.
        keyFrames = listOf(0, 15, 36, 75)
        values = DimenUtils.dpToPxList(listOf(80.0f, 80.0f, 750.0f, 750.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[3], animInfo, "translationY", keyFrames, values))

        keyFrames = listOf(0, 15, 36, 75)
        values = listOf(45.0f, 45.0f, 0.0f, 0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[3], animInfo, "rotation", keyFrames, values))

        keyFrames = listOf(0, 15, 16, 36, 75)
        values = listOf(0.0f, 0.0f, 1.0f, 0.0f, 0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[3], animInfo, "alpha", keyFrames, values))


        keyFrames = listOf(0, 75)
        values = DimenUtils.dpToPxList(listOf(400.0f, 400.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[4], animInfo, "translationX", keyFrames, values))

        keyFrames = listOf(0, 30, 51, 75)
        values = DimenUtils.dpToPxList(listOf(140.0f, 140.0f, 660.0f, 660.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[4], animInfo, "translationY", keyFrames, values))

        keyFrames = listOf(0, 30, 51, 75)
        values = listOf(30.0f, 30.0f, 0.0f, 0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[4], animInfo, "rotation", keyFrames, values))

        keyFrames = listOf(0, 30, 31, 51, 75)
        values = listOf(0.0f, 0.0f, 1.0f, 0.0f, 0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[4], animInfo, "alpha", keyFrames, values))

        keyFrames = listOf(0, 75)
        values = DimenUtils.dpToPxList(listOf(600.0f, 600.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[5], animInfo, "translationX", keyFrames, values))

        keyFrames = listOf(0, 35, 56, 75)
        values = DimenUtils.dpToPxList(listOf(120.0f, 120.0f, 780.0f, 780.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[5], animInfo, "translationY", keyFrames, values))

        keyFrames = listOf(0, 35, 56, 75)
        values = listOf(45.0f, 45.0f, -15.0f, -15.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[5], animInfo, "rotation", keyFrames, values))

        keyFrames = listOf(0, 35, 36, 56, 75)
        values = listOf(0.0f, 0.0f, 1.0f, 0.0f, 0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[5], animInfo, "alpha", keyFrames, values))


        keyFrames = listOf(0, 75)
        values = DimenUtils.dpToPxList(listOf(300.0f, 300.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[6], animInfo, "translationX", keyFrames, values))

        keyFrames = listOf(0, 40, 61, 75)
        values = DimenUtils.dpToPxList(listOf(140.0f, 140.0f, 660.0f, 660.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[6], animInfo, "translationY", keyFrames, values))

        keyFrames = listOf(0, 40, 61, 75)
        values = listOf(30.0f, 30.0f, 0.0f, -0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[6], animInfo, "rotation", keyFrames, values))

        keyFrames = listOf(0, 40, 41, 61, 75)
        values = listOf(0.0f, 0.0f, 1.0f, 0.0f, 0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[6], animInfo, "alpha", keyFrames, values))


        keyFrames = listOf(0, 75)
        values = DimenUtils.dpToPxList(listOf(728.0f, 728.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[7], animInfo, "translationX", keyFrames, values))

        keyFrames = listOf(0, 45, 66, 75)
        values = DimenUtils.dpToPxList(listOf(280.0f, 280.0f, 780.0f, 780.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[7], animInfo, "translationY", keyFrames, values))

        keyFrames = listOf(0, 45, 66, 75)
        values = listOf(30.0f, 30.0f, 10.0f, 10.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[7], animInfo, "rotation", keyFrames, values))

        keyFrames = listOf(0, 45, 46, 66, 75)
        values = listOf(0.0f, 0.0f, 1.0f, 0.0f, 0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[7], animInfo, "alpha", keyFrames, values))


        keyFrames = listOf(0, 75)
        values = DimenUtils.dpToPxList(listOf(540.0f, 540.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[8], animInfo, "translationX", keyFrames, values))

        keyFrames = listOf(0, 50, 71, 75)
        values = DimenUtils.dpToPxList(listOf(80.0f, 80.0f, 650.0f, 650.0f))
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[8], animInfo, "translationY", keyFrames, values))

        keyFrames = listOf(0, 50, 71, 75)
        values = listOf(-45.0f, -45.0f, 0.0f, 0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[8], animInfo, "rotation", keyFrames, values))

        keyFrames = listOf(0, 50, 71, 75)
        values = listOf(0.0f, 0.0f, 1.0f, 0.0f, 0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(iconViews[8], animInfo, "alpha", keyFrames, values))

        keyFrames = listOf(0, 75)
        values = DimenUtils.dpToPxList(listOf(800.0f, 800.0f))
        addAnim(AnimatorFactory.instance.createAnimator(lineViews[0], animInfo, "translationX", keyFrames, values))

        keyFrames = listOf(0, 20, 32, 52, 75)
        values = DimenUtils.dpToPxList(listOf(0.0f, 680.0f, 0.0f, 680.0f, 680.0f))
        addAnim(AnimatorFactory.instance.createAnimator(lineViews[0], animInfo, "translationY", keyFrames, values))

        keyFrames = listOf(0, 1, 50, 33, 34, 52, 75)
        values = listOf(0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(lineViews[0], animInfo, "alpha", keyFrames, values))

        keyFrames = listOf(0, 75)
        values = DimenUtils.dpToPxList(listOf(320.0f, 320.0f))
        addAnim(AnimatorFactory.instance.createAnimator(lineViews[1], animInfo, "translationX", keyFrames, values))

        keyFrames = listOf(0, 13, 32, 45, 65, 75)
        values = DimenUtils.dpToPxList(listOf(80.0f, 80.0f, 480.0f, 80.0f, 480.0f, 480.0f))
        addAnim(AnimatorFactory.instance.createAnimator(lineViews[1], animInfo, "translationY", keyFrames, values))

        keyFrames = listOf<Int>(0, 13, 14, 32, 45, 46, 65, 75)
        values = listOf<Float>(0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(lineViews[1], animInfo, "alpha", keyFrames, values))

        keyFrames = listOf(0, 75)
        values = DimenUtils.dpToPxList(listOf(560.0f, 560.0f))
        addAnim(AnimatorFactory.instance.createAnimator(lineViews[2], animInfo, "translationX", keyFrames, values))

        keyFrames = listOf(0, 26, 45, 52, 71, 75)
        values = DimenUtils.dpToPxList(listOf(80.0f, 80.0f, 680.0f, 80.0f, 680.0f, 680.0f))
        addAnim(AnimatorFactory.instance.createAnimator(lineViews[2], animInfo, "translationY", keyFrames, values))

        keyFrames = listOf<Int>(0, 26, 27, 45, 52, 53, 71, 75)
        values = listOf<Float>(0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f)
        addAnim(AnimatorFactory.instance.createAnimator(lineViews[2], animInfo, "alpha", keyFrames, values))


        // playTogether starts every track at the same moment. The staggered appearance comes only
        // from the keyframes inside each track.
        animatorSet.playTogether(mAnimators)
        animatorSet.start()
    }

    /**
     * Opens DoneActivity with the constant 7 and the stored package count. finish() then removes
     * this screen, so going back from the result does not return here.
     */
    private fun toNext() {
        DoneActivity.start(this, 7, number)
        finish()
    }


}
