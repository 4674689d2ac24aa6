package app.ad.state

class ContextUtils {
    /**
     * Replaces every match of the pattern: ("a1b22", "[0-9]+", "#") gives "a#b#".
     */
    fun regexReplace(input: String, pattern: String, replacement: String): String =
        input.replace(Regex(pattern), replacement)
}
