/*
 * Loads view and layout animations from resources, and builds property animators from sparse key
 * frames. Each createAnimator variant turns its input into KeyFrame pairs with buildKeyFrames and
 * picks a builder by property name. That builder expands the key frames into one value per frame
 * with interpolateValues, takes the total duration from calculateDuration, and takes the start
 * delay and interpolator from AnimInfo. The variants differ only in where the timing comes from:
 * either an AnimInfo supplied by the caller, or a per-frame duration derived from the largest
 * frame value, with a linear interpolator and no delay. The returned animators are not started.
 */
package app.device

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp

object AnimatorFactory {
    /**
     * Refers to the object itself, so callers reach the same singleton through instance.
     */
    val instance = this

    /**
     * This and addLayoutAnimator both just forward to setLayoutAnimation.
     */
    fun applyLayoutAnimation(listView: RecyclerView, resId: Int) = setLayoutAnimation(listView, resId)

    fun addLayoutAnimator(listView: RecyclerView, resId: Int) = setLayoutAnimation(listView, resId)

    /**
     * Loads the animation through the application context and wraps it in a controller with
     * ORDER_NORMAL, so children animate in their index order; it replaces any layout animation
     * already set on the list.
     */
    fun setLayoutAnimation(listView: RecyclerView, resId: Int) {
        val context: Context = CleanApp.getInstance()
        val animation: Animation = AnimationUtils.loadAnimation(context, resId)
        val layoutAnimationController = LayoutAnimationController(animation)
        layoutAnimationController.order = LayoutAnimationController.ORDER_NORMAL
        listView.layoutAnimation = layoutAnimationController
    }

    /**
     * Starts a view animation loaded from resources; with the default isRepeat of true it repeats
     * indefinitely, otherwise it keeps the repeat count from the resource.
     */
    fun startAnimation(view: View, resId: Int, isRepeat: Boolean = true) {
        val context: Context = CleanApp.getInstance()
        val animation: Animation = AnimationUtils.loadAnimation(context, resId)
        if (isRepeat) animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
    }

    /**
     * frameIndices and frameValues are paired by position. "scaleX", "scaleY", "translationX",
     * "translationY", "alpha" and "rotation" produce an ObjectAnimator on that property of target,
     * while "value" and any other name produce a plain ValueAnimator that never touches target.
     */
    fun createAnimator(
        target: View,
        animInfo: AnimInfo,
        propertyName: String,
        frameIndices: List<Int>,
        frameValues: List<Float>
    ): Animator {
        val keyFrames = buildKeyFrames(frameIndices, frameValues)
        var animator: Animator
        when (propertyName) {
            "scaleX" -> animator = createScaleXAnimator(target, animInfo, keyFrames)
            "scaleY" -> animator = createScaleYAnimator(target, animInfo, keyFrames)
            "translationX" -> animator = createTranslationXAnimator(target, animInfo, keyFrames)
            "translationY" -> animator = createTranslationYAnimator(target, animInfo, keyFrames)
            "alpha" -> animator = createAlphaAnimator(target, animInfo, keyFrames)
            "rotation" -> animator = createRotationAnimator(target, animInfo, keyFrames)
            "value" -> animator = createValueAnimator(animInfo, keyFrames)
            else -> animator = createValueAnimator(animInfo, keyFrames)
        }
        return animator
    }

    /**
     * Same dispatch as createAnimator, but the timing is derived here, with no start delay and a
     * linear interpolator.
     */
    fun createAnimatorDefault(
        target: View,
        propertyName: String,
        frameIndices: List<Int>,
        frameValues: List<Float>
    ): Animator {
        // The per-frame duration is 300 divided by the largest frame value, truncated: values 0
        // and 1.5 give 200 ms per frame.
        val animationDuration: Long =
            (300f / (frameValues.maxOrNull() ?: frameValues[0])).toLong()
        val animInfo = AnimInfo(animationDuration, 0, LinearInterpolator())
        val keyFrames: List<KeyFrame> = buildKeyFrames(frameIndices, frameValues)
        var animator: Animator
        when (propertyName) {
            "scaleX" -> animator = createScaleXAnimator(target, animInfo, keyFrames)
            "scaleY" -> animator = createScaleYAnimator(target, animInfo, keyFrames)
            "translationX" -> animator = createTranslationXAnimator(target, animInfo, keyFrames)
            "translationY" -> animator = createTranslationYAnimator(target, animInfo, keyFrames)
            "alpha" -> animator = createAlphaAnimator(target, animInfo, keyFrames)
            "rotation" -> animator = createRotationAnimator(target, animInfo, keyFrames)
            "value" -> animator = createValueAnimator(animInfo, keyFrames)
            else -> animator = createValueAnimator(animInfo, keyFrames)
        }
        return animator
    }

    /**
     * Takes values only and gives them consecutive frame indices 0, 1, 2 and so on, so each value
     * becomes its own key frame; for values 1 and 2 the frame duration is 300 / 2 = 150 ms, and
     * with a largest index of 1 the total is 150 ms.
     */
    fun createAnimatorFromValues(
        target: View,
        propertyName: String,
        vararg frameValues: Float
    ): Animator {
        val animationDuration: Long =
            (300f / (frameValues.maxOrNull() ?: frameValues[0])).toLong()
        val animInfo = AnimInfo(animationDuration, 0, LinearInterpolator())

        val frameIndices = mutableListOf<Int>()
        repeat(frameValues.size) {
            frameIndices.add(it)
        }
        val keyFrames: List<KeyFrame> = buildKeyFrames(
            frameIndices,
            frameValues.toList()
        )
        var animator: Animator
        when (propertyName) {
            "scaleX" -> animator = createScaleXAnimator(target, animInfo, keyFrames)
            "scaleY" -> animator = createScaleYAnimator(target, animInfo, keyFrames)
            "translationX" -> animator = createTranslationXAnimator(target, animInfo, keyFrames)
            "translationY" -> animator = createTranslationYAnimator(target, animInfo, keyFrames)
            "alpha" -> animator = createAlphaAnimator(target, animInfo, keyFrames)
            "rotation" -> animator = createRotationAnimator(target, animInfo, keyFrames)
            "value" -> animator = createValueAnimator(animInfo, keyFrames)
            else -> animator = createValueAnimator(animInfo, keyFrames)
        }
        return animator
    }

    /**
     * Pairs the i-th index with the i-th value; values beyond the number of indices are ignored,
     * and having fewer values than indices makes the list access throw.
     */
    private fun buildKeyFrames(frameIndices: List<Int>, frameValues: List<Float>): List<KeyFrame> {
        val keyFrames = mutableListOf<KeyFrame>()
        frameIndices.forEachIndexed { index, frameIndex ->
            keyFrames.add(KeyFrame(frameIndex, frameValues[index]))
        }
        return keyFrames
    }

    private fun createScaleXAnimator(
        target: View,
        animInfo: AnimInfo,
        keyFrames: List<KeyFrame>
    ): Animator {
        // The expanded per-frame values are copied into a new array that is spread as the
        // animator's values; each builder below repeats these steps.
        val values = interpolateValues(keyFrames)
        val floatValues = FloatArray(values.size)
        System.arraycopy(values, 0, floatValues, 0, values.size)
        // ObjectAnimator sets the property named by this string on target for each animation
        // frame.
        val animator = ObjectAnimator.ofFloat(target, "scaleX", *floatValues)
        // The total length comes from the largest key frame index, not from how many values were
        // produced.
        animator.duration = calculateDuration(animInfo.frameDuration, keyFrames)
        animator.startDelay = animInfo.startDelay
        animator.interpolator = animInfo.interpolator
        return animator
    }

    private fun createScaleYAnimator(
        target: View,
        animInfo: AnimInfo,
        keyFrames: List<KeyFrame>
    ): Animator {
        val values = interpolateValues(keyFrames)
        val floatValues = FloatArray(values.size)
        System.arraycopy(values, 0, floatValues, 0, values.size)
        val animator =
            ObjectAnimator.ofFloat(target, "scaleY", *floatValues)
        animator.duration = calculateDuration(animInfo.frameDuration, keyFrames)
        animator.startDelay = animInfo.startDelay
        animator.interpolator = animInfo.interpolator
        return animator
    }

    private fun createTranslationXAnimator(
        target: View,
        animInfo: AnimInfo,
        keyFrames: List<KeyFrame>
    ): Animator {
        val values = interpolateValues(keyFrames)
        val floatValues = FloatArray(values.size)
        System.arraycopy(values, 0, floatValues, 0, values.size)
        val animator =
            ObjectAnimator.ofFloat(target, "translationX", *floatValues)
        animator.duration = calculateDuration(animInfo.frameDuration, keyFrames)
        animator.startDelay = animInfo.startDelay
        animator.interpolator = animInfo.interpolator
        return animator
    }

    private fun createTranslationYAnimator(
        target: View,
        animInfo: AnimInfo,
        keyFrames: List<KeyFrame>
    ): Animator {
        val values = interpolateValues(keyFrames)
        val floatValues = FloatArray(values.size)
        System.arraycopy(values, 0, floatValues, 0, values.size)
        val animator =
            ObjectAnimator.ofFloat(target, "translationY", *floatValues)
        animator.duration = calculateDuration(animInfo.frameDuration, keyFrames)
        animator.startDelay = animInfo.startDelay
        animator.interpolator = animInfo.interpolator
        return animator
    }

    private fun createAlphaAnimator(
        target: View,
        animInfo: AnimInfo,
        keyFrames: List<KeyFrame>
    ): Animator {
        val values = interpolateValues(keyFrames)
        val floatValues = FloatArray(values.size)
        System.arraycopy(values, 0, floatValues, 0, values.size)
        val animator =
            ObjectAnimator.ofFloat(target, "alpha", *floatValues)
        animator.duration = calculateDuration(animInfo.frameDuration, keyFrames)
        animator.startDelay = animInfo.startDelay
        animator.interpolator = animInfo.interpolator
        return animator
    }

    private fun createRotationAnimator(
        target: View,
        animInfo: AnimInfo,
        keyFrames: List<KeyFrame>
    ): Animator {
        val values = interpolateValues(keyFrames)
        val floatValues = FloatArray(values.size)
        System.arraycopy(values, 0, floatValues, 0, values.size)
        val animator =
            ObjectAnimator.ofFloat(target, "rotation", *floatValues)
        animator.duration = calculateDuration(animInfo.frameDuration, keyFrames)
        animator.startDelay = animInfo.startDelay
        animator.interpolator = animInfo.interpolator
        return animator
    }

    private fun createValueAnimator(
        animInfo: AnimInfo,
        keyFrames: List<KeyFrame>
    ): Animator {
        val values = interpolateValues(keyFrames)
        val floatValues = FloatArray(values.size)
        System.arraycopy(values, 0, floatValues, 0, values.size)
        // Not bound to any view; the values are available only through the animator itself.
        val animator = ValueAnimator.ofFloat(*floatValues)
        animator.duration = calculateDuration(animInfo.frameDuration, keyFrames)
        animator.startDelay = animInfo.startDelay
        animator.interpolator = animInfo.interpolator
        return animator
    }

    /**
     * 计算属性值序列
     *
     * @param keyFrames List<KeyFrame>
     * @return FloatArray
     */
    private fun interpolateValues(keyFrames: List<KeyFrame>): FloatArray {
        val keyFrameSize = keyFrames.size
        val values: MutableList<Float> = ArrayList()
        // Each pair of neighbouring key frames emits values for every index from the start frame
        // up to, but not including, the end frame, linearly between their raw values; the last key
        // frame then adds its own value once. For frames (0, 0), (2, 1), (3, 3) this gives 0, 0.5,
        // 1, 3.
        for ((idx, startKeyFrame) in keyFrames.withIndex()) {
            if (idx < (keyFrameSize - 1)) {
                val endKeyFrame = keyFrames[idx + 1]
                val indexDist = endKeyFrame.frameIndex - startKeyFrame.frameIndex
                val rawValueDist: Float = endKeyFrame.getRawValue() - startKeyFrame.getRawValue()
                var index = startKeyFrame.frameIndex
                // When the next index is not larger, the loop does not run, so that segment adds
                // nothing and an indexDist of zero is never divided by.
                while (index < endKeyFrame.frameIndex) {
                    values.add(
                        startKeyFrame.getRawValue() + (index - startKeyFrame.frameIndex).toFloat() / indexDist.toFloat() * rawValueDist
                    )
                    index++
                }
            } else {
                // Only the last key frame reaches here, so the final value is exactly its raw
                // value.
                values.add(startKeyFrame.getRawValue())
            }
        }
        return values.toFloatArray()
    }

    // 单帧时长乘以最大帧索引；没有关键帧时固定为 50
    private fun calculateDuration(frameDuration: Long, keyFrames: List<KeyFrame>): Long {
        // For example, 20 ms per frame with indices 0, 2, 3 gives 60 ms.
        return keyFrames.map { it.frameIndex }.maxOrNull()?.let { frameDuration * it } ?: 50L
    }
}
