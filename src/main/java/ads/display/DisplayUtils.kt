package ads.display

object DisplayUtils {
    /**
     * Trims a label and capitalises its first letter: " splash ad" gives "Splash ad".
     */
    fun formatLabel(label: String): String {
        return label.trim().replaceFirstChar { it.uppercaseChar() }
    }
}
