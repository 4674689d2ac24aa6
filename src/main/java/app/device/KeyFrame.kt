package app.device

/**
 * Pairs a frame index with the value that applies at that frame.
 */
data class KeyFrame(val frame: Int, val value: Float)
