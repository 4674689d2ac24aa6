package app.ad.state

import ads.display.TextHelper

object AppUtils {

    fun stripWhitespace(text: String): String = TextHelper().removeWhitespace(text)

    fun parseDoubleOr(text: String, fallback: Double): Double = text.toDoubleOrNull() ?: fallback

    /**
     * Whole seconds of the time, weighted: 70000 ms with weight 77 gives 5390.
     */
    fun computeTimeScore(millis: Long, weight: Int): Long = millis / 1000 * weight

    /**
     * The decoder of these strings is not in this tree: the text passes through.
     */
    fun unscramble(text: String): String = text
}
