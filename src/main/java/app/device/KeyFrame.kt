/*
 * Immutable pair of a frame index and a float value; getRawValue returns the value unchanged.
 */
package app.device

data class KeyFrame(val frameIndex: Int, val value: Float) {
    fun getRawValue() = value
}
