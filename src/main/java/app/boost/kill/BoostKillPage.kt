/*
 * Runs a boost screen: looping rocket, file and streak animations play while a horizontal list of
 * apps scrolls back and a counter climbs. onBind stores the context and binding, starts the
 * infinite kill animations, then fills the list from PackageUtils.getToCleanApps. Each onRelease
 * raises the counter, and the gap between the first two calls sets how long each list item takes
 * to scroll by. onPrepare raises a stop flag. The rocket and file animators then pause at their
 * next repeat, and the file animator's repeat starts a short finish animation whose end hides the
 * views and opens DoneActivity.
 */
package app.boost.kill

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.device.AnimInfo
import app.device.AnimatorFactory
import app.device.DimenUtils
import app.device.LogUtils
import app.device.PackageUtils
import app.scan.callback.ViewBindingTask
import com.mobile.cleaner.speed.booster.android.master.adapter.CleanAppListAdapter
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityBoostKillBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.ui.common.DoneActivity
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Every lateinit field is assigned in onBind or the methods it calls, so onRelease must not run
 * before onBind or reading binding or toKillList throws UninitializedPropertyAccessException.
 */
class BoostKillPage : ViewBindingTask<ActivityBoostKillBinding> {

    /**
     * Set only by onPrepare and never cleared, so once true every later repeat of a listened
     * animator pauses it.
     */
    private var stopRequested = false
    /**
     * Grows by one per onRelease with no upper bound, so the shown count can pass the list size.
     */
    private var killedCount = 0
    private lateinit var toKillList: MutableList<String>
    private lateinit var killAnimators: MutableList<Animator>
    private lateinit var finishAnimators: MutableList<Animator>

    /**
     * Zero means onRelease has not been called yet; otherwise it holds elapsedRealtime
     * milliseconds.
     */
    private var startTime = 0L
    /**
     * Interval in milliseconds between the first two onRelease calls; once positive it makes
     * scrollListView return early, so the scroll starts only once.
     */
    private var scrollDuration = 0L
    private lateinit var binding: ActivityBoostKillBinding
    private lateinit var cleanAdapter: CleanAppListAdapter
    private lateinit var killAnimationSet: AnimatorSet
    private lateinit var context: Context

    private fun addFinishAnimator(animator: Animator) {
        finishAnimators.add(animator)
    }

    // Shifts every value by the offset in place, then converts the list to pixels
    private fun offsetValues(yOffset: Float, values: MutableList<Float>): List<Float> {
        // The caller's list is changed in place; for example, an offset of -300 turns 840, 1000,
        // 120 into 540, 700, -180 before the conversion.
        for (index in values.indices) {
            values[index] = values[index] + yOffset
        }
        return DimenUtils.dpToPxList(values)
    }

    private fun addKillAnimator(animator: Animator) {
        killAnimators.add(animator)
    }

    // Once a stop was requested, pauses the animator at its next repeat and optionally starts the finish animation
    private fun addRepeatListener(animator: Animator, stopOnRepeat: Boolean) {
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator?) {
                super.onAnimationRepeat(animation)
                LogUtils.logDebug("listenToNext", "onAnimationRepeat")
                // Until a stop is requested the listener does nothing, so the animator keeps
                // cycling.
                if (!stopRequested) {
                    return
                }
                animator.pause()
                // Only the fileView animator is registered with true, so the finish animation
                // starts from its repeat while the rocket animator is only paused.
                if (stopOnRepeat) {
                    playFinishAnimation()
                }
            }
        })
    }

    private fun playFinishAnimation() {
        finishAnimators = ArrayList()

        // The integer list and value list passed to each createAnimator call below have equal
        // lengths and pair up by position.
        val animInfo = AnimInfo(42L, 0L, LinearInterpolator())

        // The rocket moves through 540, 700 and -180 after the -300 offset.
        addFinishAnimator(
            AnimatorFactory.createAnimator(
                binding.rocketView,
                animInfo,
                "translationY",
                mutableListOf(0, 10, 20),
                offsetValues(-300f, mutableListOf(840f, 1000f, 120f)),
            )
        )
        // After the offset the file view swings between 0 and -100.
        addFinishAnimator(
            AnimatorFactory.createAnimator(
                binding.fileView,
                animInfo,
                "translationY",
                mutableListOf(0, 5, 10, 15, 20),
                offsetValues(
                    -300f,
                    mutableListOf(300f, 200f, 300f, 200f, 300f)
                ),
            )
        )

        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                binding.rocketView.visibility = View.GONE
                binding.fileView.visibility = View.GONE
                // Ending the set stops the infinite kill animators, and dropping their listeners
                // detaches the repeat listeners before the page closes.
                killAnimationSet.end()
                killAnimators.forEach { it.removeAllListeners() }
                finishPage()
            }
        })
        animatorSet.playTogether(finishAnimators)
        animatorSet.start()
    }

    private fun setupKillAnimations() {
        // Rebuilt on each call so last() below always refers to the animator just added.
        killAnimators = ArrayList()

        val animInfo = AnimInfo(42L, 0L, LinearInterpolator())

        // The rocket bobs between 540 and 300 after the -300 offset.
        addKillAnimator(
            AnimatorFactory.createAnimator(
                binding.rocketView,
                animInfo,
                "translationY",
                mutableListOf(0, 10, 20, 30, 40, 50, 60),
                offsetValues(
                    -300f,
                    mutableListOf(840f, 600f, 840f, 600f, 840f, 600f, 840f)
                ),
            )
        )

        // Must follow its addKillAnimator call directly, because last() picks the rocket animator
        // only at this point.
        addRepeatListener(killAnimators.last(), false)

        // Thirteen entries alternate the file view between 0 and -100 after the offset.
        addKillAnimator(
            AnimatorFactory.createAnimator(
                binding.fileView,
                animInfo,
                "translationY",
                mutableListOf(0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60),
                offsetValues(
                    -300f,
                    mutableListOf(300f, 200f, 300f, 200f, 300f, 200f, 300f, 200f, 300f, 200f, 300f, 200f, 300f)
                ),
            )
        )

        addRepeatListener(killAnimators.last(), true)

        // With the -240 offset the streak jumps between -540 and 1260; the alpha animator below
        // shares this integer list so movement and fading stay in step.
        addKillAnimator(
            AnimatorFactory.createAnimator(
                binding.line1,
                animInfo,
                "translationY",
                mutableListOf(0, 17, 27, 28, 45, 55, 56),
                offsetValues(
                    -240f,
                    mutableListOf(-300f, 1500f, -300f, -300f, 1500f, -300f, -300f)
                ),
            )
        )
        // Traced: at 17 the streak sits at 1260 with alpha 0, at 27 it is back at -540 still
        // hidden, and at 28 it becomes visible again.
        addKillAnimator(
            AnimatorFactory.createAnimator(
                binding.line1,
                animInfo,
                "alpha",
                mutableListOf(0, 17, 27, 28, 45, 55, 56),
                mutableListOf(1f, 0f, 0f, 1f, 0f, 0f, 0f),
            )
        )
        // Offset -150 gives positions -300 and 1250.
        addKillAnimator(
            AnimatorFactory.createAnimator(
                binding.line2,
                animInfo,
                "translationY",
                mutableListOf(0, 6, 23, 24, 25, 42, 52, 53, 70),
                offsetValues(
                    -150f,
                    mutableListOf(
                        -150f,
                        -150f,
                        1400f,
                        -150f,
                        -150f,
                        1400f,
                        -150f,
                        -150f,
                        1400f
                    )
                ),
            )
        )
        addKillAnimator(
            AnimatorFactory.createAnimator(
                binding.line2,
                animInfo,
                "alpha",
                mutableListOf(0, 6, 23, 24, 25, 42, 52, 53, 70),
                mutableListOf(1f, 1f, 0f, 0f, 1f, 0f, 0f, 1f, 0f),
            )
        )
        // Offset -90 gives positions -240 and 1310; the integer list is staggered from line2 so
        // the streaks fall at different times.
        addKillAnimator(
            AnimatorFactory.createAnimator(
                binding.line3,
                animInfo,
                "translationY",
                mutableListOf(0, 3, 20, 29, 30, 47, 48, 49, 66),
                offsetValues(
                    -90f,
                    mutableListOf(
                        -150f,
                        -150f,
                        1400f,
                        -150f,
                        -150f,
                        1400f,
                        -150f,
                        -150f,
                        1400f
                    )
                ),
            )
        )
        addKillAnimator(
            AnimatorFactory.createAnimator(
                binding.line3,
                animInfo,
                "alpha",
                mutableListOf(0, 3, 20, 29, 30, 47, 48, 49, 66),
                mutableListOf(1f, 1f, 0f, 0f, 1f, 0f, 0f, 1f, 0f),
            )
        )
        // Offset -150 on -200 and 1400 gives -350 and 1250.
        addKillAnimator(
            AnimatorFactory.createAnimator(
                binding.line4,
                animInfo,
                "translationY",
                mutableListOf(0, 8, 24, 25, 26, 44, 45, 46, 64),
                offsetValues(
                    -150f,
                    mutableListOf(
                        -200f,
                        -200f,
                        1400f,
                        -200f,
                        -200f,
                        1400f,
                        -200f,
                        -200f,
                        1400f
                    )
                ),
            )
        )
        addKillAnimator(
            AnimatorFactory.createAnimator(
                binding.line4,
                animInfo,
                "alpha",
                mutableListOf(0, 8, 24, 25, 26, 44, 45, 46, 64),
                mutableListOf(1f, 1f, 0f, 0f, 1f, 0f, 0f, 1f, 0f),
            )
        )
        // Alpha values are raw, not passed through offsetValues, so the status view blinks between
        // fully shown and hidden.
        addKillAnimator(
            AnimatorFactory.createAnimator(
                binding.statusView,
                animInfo,
                "alpha",
                mutableListOf(0, 10, 20, 30, 40, 50, 60),
                mutableListOf(1f, 0f, 1f, 0f, 1f, 0f, 1f),
            )
        )

        // Only ObjectAnimator instances get an infinite repeat count; onAnimationRepeat, and so
        // the stop logic, fires only on repeating animators.
        killAnimators.forEach {
            val animator = (it as? ObjectAnimator) ?: return@forEach
            animator.repeatCount = ValueAnimator.INFINITE
        }

        killAnimationSet = AnimatorSet()

        // Each offset subtracts the view's current width; before layout that width is 0, so for
        // example line1 gets dpToPxScaled(858f).
        binding.line1.translationX = DimenUtils.dpToPxScaled(858f - binding.line1.width / 2f)
        binding.line2.translationX = DimenUtils.dpToPxScaled(208f - binding.line2.width / 2f)
        binding.line3.translationX = DimenUtils.dpToPxScaled(444f - binding.line3.width / 2f)
        binding.line4.translationX = DimenUtils.dpToPxScaled(632f - binding.line4.width / 2f)
        binding.statusView.translationY = DimenUtils.dpToPxScaled(240f)

        killAnimationSet.playTogether(killAnimators)
        killAnimationSet.start()
    }

    /**
     * Does nothing when the context is not an Activity.
     */
    private fun goBack() {
        if (context is Activity) {
            (context as Activity).onBackPressed()
        }
    }

    /**
     * Turns the animator's falling integer into relative scrollBy steps; lastX tracks the previous
     * value so each update scrolls only the difference.
     */
    private inner class BoostKillScrollListener(
        private val animator: ValueAnimator,
        private val startX: Int
    ) : ValueAnimator.AnimatorUpdateListener {

        private var lastX = startX

        override fun onAnimationUpdate(animation: ValueAnimator?) {
            val animatedValue = animator.getAnimatedValue()
            // ValueAnimator.ofInt yields an Integer, so its text form parses back to the same Int.
            val animatedValueX = animatedValue.toString().toInt()
            binding.listView.scrollX
            LogUtils.logDebug("startListViewAnim", binding.listView.scrollX.toString())
            // A repeated value would mean a zero scroll and an unchanged count, so it is skipped.
            if (lastX == animatedValueX) {
                return
            }
            // The value falls, so the delta is negative: from 1000 to 940 scrolls by -60, moving
            // the list back toward position 0.
            binding.listView.scrollBy(animatedValueX - lastX, 0)
            // Every 48dp scrolled so far counts one more app as cleaned
            val kb = abs(animatedValueX - startX)
            cleanAdapter.startCleanCount(kb / DimenUtils.dpToPx(48f) + 1, scrollDuration)
            lastX = animatedValueX
        }
    }

    private fun initCleanList() {
        toKillList = PackageUtils.getToCleanApps().toMutableList()
        // Reversed and scrolled to the last position so that scrolling back toward 0 shows the
        // apps in their original order.
        toKillList.reverse()
        binding.listView.layoutManager = MyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        cleanAdapter = CleanAppListAdapter(toKillList)
        binding.listView.adapter = cleanAdapter
        // Starts as 0/N because killedCount is still 0 when onBind runs.
        binding.countTv.text = "$killedCount/${toKillList.size}"
        binding.listView.scrollToPosition(toKillList.size - 1)
        (binding.listView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun scrollListView() {
        // Also blocks the call until a positive interval exists, since the first onRelease never
        // reaches here.
        if (scrollDuration > 0) return
        scrollDuration = SystemClock.elapsedRealtime() - startTime

        // Shadows the field: total time is the per-item interval times the item count, e.g. 200 ms
        // × 10 apps = 2000 ms.
        val scrollDuration = this.scrollDuration * toKillList.size
        val dpToPx1 = DimenUtils.dpToPx(48f)
        // Distance is 48dp per app plus half the screen; if 48dp is 144px on a 1080px screen, 10
        // apps give 1440 + 540 = 1980.
        val width = dpToPx1 * toKillList.size + DimenUtils.getScreenWidth() / 2f
        val animator = ValueAnimator.ofInt(width.roundToInt(), 0)

        animator.duration = scrollDuration
        animator.addUpdateListener(BoostKillScrollListener(animator, width.toInt()))
        animator.start()
    }

    /**
     * Only an Activity context can start DoneActivity and close itself; otherwise nothing happens.
     */
    private fun finishPage() {
        if (context is Activity) {
            DoneActivity.start(context, 2)
            (context as Activity).finish()
        }
    }

    override fun onPrepare() {
        // Takes effect only at the next repeat of the rocket or file animator, not at once.
        stopRequested = true
    }

    // The first release only records the start time; the next one measures the interval and starts the list scroll
    override fun onRelease() {
        // Counts every call, the first included, so the first release already shows 1/N.
        killedCount += 1
        binding.countTv.text = "$killedCount/${toKillList.size}"
        if (startTime <= 0) {
            startTime = SystemClock.elapsedRealtime()
        } else {
            scrollListView()
        }
    }

    override fun onBind(context: Context, binding: ActivityBoostKillBinding) {
        // Both must be stored before setupKillAnimations and initCleanList, which read them.
        this.context = context
        this.binding = binding
        binding.titleView.setup("Phone Boost") {
            goBack()
        }.setStyle(0)
        // The animations begin before the list is filled, so they already run when the first app
        // appears.
        setupKillAnimations()
        initCleanList()
    }
}
