/*
 * Runs a CPU-cooler screen. onBind reads the running packages, starts a cooling view timed by
 * their count and scatters animated snowflakes over a container. Each flake's AnimatorSet is kept
 * in snowAnimators so that onPrepare can cancel and drop them all. onRelease only counts, and
 * isCleanFinished asks the cleaning view. onBind must run before anything that touches the
 * lateinit context, binding or list.
 */
package app.boost.kill

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityCpuKillBinding
import app.scan.callback.ViewBindingTask
import app.device.DimenUtils
import app.device.LogUtils
import app.device.PackageUtils
import app.scan3.CpuInfoHelper
import java.util.Random

class CpuKillPresenter : ViewBindingTask<ActivityCpuKillBinding> {
    private lateinit var context: Context
    private lateinit var binding: ActivityCpuKillBinding
    private var animatorSet: AnimatorSet? = null
    private val snowAnimators = mutableListOf<AnimatorSet>()
    private var finished = false
    private var killedCount = 0
    private lateinit var toKillList: List<String>

    private fun navigateBack() {
        if (context is Activity) {
            (context as Activity).onBackPressed()
        }
    }


    override fun onPrepare() {
        finished = true
        // Cancelling every stored set stops the endlessly repeating animations, and clearing the
        // list releases the flake views they reference.
        snowAnimators.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        snowAnimators.clear()
    }

    override fun onRelease() {
        killedCount++
    }

    fun isCleanFinished(): Boolean {
        return binding.cleanView.isFinished()
    }

    // Adds eight snowflakes at random positions, each with its own falling animation
    private fun spawnSnow() {
        var counter = 0
        val width = DimenUtils.dpToPx(40f)
        val height = DimenUtils.dpToPx(40f)
        val params = FrameLayout.LayoutParams(width, height)
        val minHeight = DimenUtils.dpToPx(87f)
        val maxHeight = DimenUtils.dpToPx(172f)

        val screenWidth = DimenUtils.getScreenWidth()

        do {
            counter++
            val view = View(context)
            // Flakes start GONE, and addHideListener makes each one visible when its fall
            // animation starts.
            view.visibility = View.GONE
            view.layoutParams = params
            view.translationX = Random().nextInt(screenWidth).toFloat() - view.width / 2f
            // The vertical start is a random pixel offset in [87dp, 172dp). maxHeight is larger
            // than minHeight, so nextInt always gets a positive bound.
            view.translationY =
                Random().nextInt(maxHeight - minHeight).toFloat() + minHeight - view.width / 2f
            view.setBackgroundResource(R.mipmap.icon_snow)
            // nextFloat is in [0, 1), so the scale falls in [0.5, 1.0); for example, 0.4 gives
            // 0.7.
            val scale = Random().nextFloat() / 2f + 0.5f

            view.scaleX = scale
            view.scaleY = scale

            animateSnow(view)

            binding.snowContainer.addView(view)

        } while (counter <= 7)
    }

    private fun animateSnow(view: View) {
        // Each call replaces animatorSet, so it ends up holding only the last flake's set;
        // every flake's set is also kept in snowAnimators.
        animatorSet = AnimatorSet()
        animatorSet?.let { snowAnimators.add(it) }

        val screenHeight = DimenUtils.getScreenHeight()
        // The flake falls from its start position to two thirds of the screen height; on a 1600 px
        // screen it ends near 1066.7 px.
        val animator1 =
            ObjectAnimator.ofFloat(view, "translationY", view.translationY, screenHeight / 3f * 2f)
        val animator2 =
            ObjectAnimator.ofFloat(view, "rotation", 0f, Random().nextInt(30).toFloat())
        // Five evenly spaced alpha keyframes keep the flake opaque for the first three quarters of
        // each cycle, then fade it to 0.
        val animator3 = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f, 1f, 1f, 0f)

        // -1 is ValueAnimator.INFINITE, so each child repeats until onPrepare cancels its set.
        animator1.repeatCount = -1
        animator2.repeatCount = -1
        animator3.repeatCount = -1
        addHideListener(animator1, view)
        animatorSet?.playTogether(animator1, animator2, animator3)
        // The set's duration is applied to every child, so one fall, tilt and fade each take 3000
        // ms.
        animatorSet?.duration = 3000
        animatorSet?.start()
    }

    private fun addHideListener(animator: ObjectAnimator, view: View) {
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                view.visibility = View.VISIBLE
            }
        })
    }

    override fun onBind(context: Context, binding: ActivityCpuKillBinding) {
        this.context = context
        this.binding = binding
        binding.titleView.init("CPU Cooler") {
            navigateBack()
        }.setBackground(0)
        val runnings = PackageUtils.getRunningPkgs(null)
        toKillList = runnings.toList()
        toKillList.forEach {
            LogUtils.logDebug("CpuKillManager", it)
        }
        // Cooling time scales with the app count: 5 running packages give 5000 ms. The battery
        // temperature and 30f are passed along with tempTv.
        binding.cleanView.startCooling(1000L * toKillList.size,
            CpuInfoHelper.readBatteryTemperature(),
            30f,
            binding.tempTv)
        spawnSnow()
    }

}
