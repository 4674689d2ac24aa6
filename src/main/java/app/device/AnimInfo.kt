/*
 * Timing for one animator: per-frame duration, start delay and interpolator.
 */
package app.device

import android.view.animation.Interpolator

data class AnimInfo(
    val frameDuration: Long,
    val startDelay: Long,
    val interpolator: Interpolator
) {
    override fun toString(): String {
        return "AnimBaseInfo(frameDuration=$frameDuration, startDelay=$startDelay, interpolator=$interpolator)"
    }
}
