/*
 * Builds a fixed string by shifting the characters of a literal; the context argument is never
 * read.
 */
package clean.cache;

import android.content.Context;

public final class TextShifter {
    // Shifts each letter and digit forward by two, wrapping around.
    public static String shiftAlphanumeric(Context context) {
        String str = "111111";
        int delta = 2;
        // Lower-casing first means upper-case letters are shifted as their lower-case forms.
        str = str.toLowerCase();

        char c;
        StringBuffer resultBuffer = new StringBuffer();
        int strLen = str.length();
        for (int i = 0; i < strLen; ++i) {
            c = str.charAt(i);
            // Examples: 'y' becomes 'a' and '9' becomes '1'. Characters that are neither letters
            // nor digits are copied unchanged.
            if (c >= 'a' && c  <= 'z') {
                c += delta;
                if (c > 'z')
                    c -= 26;
            }
            if (c >= '0' && c <= '9') {
                c += delta;
                if (c > '9')
                    c -= 10;
            }
            resultBuffer.append(c);
        }

        return resultBuffer.toString();
    }
}
