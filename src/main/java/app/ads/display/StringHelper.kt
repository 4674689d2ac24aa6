/*
 * Small string and number helpers for converting newlines inside quotes, checking decimal formats,
 * truncating, testing for digits and clamping values.
 */
package app.ads.display

class StringHelper {
    /**
     * Each double quote flips the state, so for a"b\nc" the newline becomes <br> and newlines
     * outside quotes are kept.
     */
    private fun convertNewlinesInQuotes(input: String): String {
        val sb = StringBuilder()
        var inQuote = false
        for (ch in input.toCharArray()) {
            if (ch == '"') {
                inQuote = !inQuote
            }
            if (ch == '\n' && inQuote) {
                sb.append("<br>")
            } else {
                sb.append(ch)
            }
        }
        return sb.toString()
    }

    private fun matchesDecimal(amount: String, digits: Int): Boolean {
        // The number must start with a non-zero digit, have at least two integer digits and
        // exactly the given number of fraction digits: with 2, "12.50" matches but "1.50" and
        // "12.5" do not.
        val pattern = "^[1-9][0-9]+\\.[0-9]{" + digits + "}\$"
        return amount.matches(pattern.toRegex())
    }

    fun truncateWithEllipsis(_str: String, length: Int): String {
        // The ellipsis is appended after the cut, so ("hello", 3) gives "hel..." with a length of
        // length + 3.
        return if (_str.length <= length) _str else _str.substring(0, length) + "..."
    }

    fun isDigitsOnly(str: String): Boolean {
        // An empty string never enters the loop and so counts as digits only.
        var i = str.length - 1
        while (i >= 0) {
            if (!Character.isDigit(str[i])) return false
            i--
        }
        return true
    }

    fun clamp(value: Float, min: Float, max: Float): Float {
        var v = value
        if (v < min) v = min else if (v > max) v = max
        return v
    }
}
