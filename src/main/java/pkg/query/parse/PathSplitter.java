/*
 * Cuts a rule path string into up to two leading '+'-separated parts and an unparsed remainder in
 * one left-to-right scan. Characters are buffered in a StringBuilder that is flushed into parts at
 * each separator.
 */
package pkg.query.parse;

import android.text.TextUtils;

import java.util.List;

public final class PathSplitter {

    /**
     * Splits up to two '+'-separated parts off the front; a '/' (or ',' for clean types 7 and 8)
     * ends the split and the rest from that character on becomes the remainder.
     */
    public static SplitResult splitPath(String path, int cleanType) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        SplitResult splitResult = new SplitResult();
        splitResult.parts = new String[2];
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        String remainder = null;
        boolean z = true;
        // The loop runs until the string ends or z turns false at a stop character. i counts the
        // filled parts and never passes 2, because the second '+' stops the scan.
        for (int i2 = 0, length = path.length(); i2 < length && z; i2++) {
            char charAt = path.charAt(i2);
            if (charAt != '+') {
                if (charAt != ',') {
                    if (charAt != '/') {
                        stringBuilder.append(charAt);
                        continue;
                    }
                } else if (cleanType != 7 && cleanType != 8) {
                    stringBuilder.append(charAt);
                    continue;
                }
                // For "a,b" with clean type 7, parts[0] is "a" and the remainder is ",b". For
                // other types the comma is ordinary text, giving parts[0] "a,b" and a null
                // remainder.
                remainder = path.substring(i2);
                splitResult.parts[i] = stringBuilder.toString();
                stringBuilder.delete(0, stringBuilder.length());
                i++;
                z = false;
            } else {
                // For "a+b+c/d", parts become "a" and "b", and the second '+' stops the scan with
                // remainder "+c/d", which keeps the '+'.
                splitResult.parts[i] = stringBuilder.toString();
                stringBuilder.delete(0, stringBuilder.length());
                i++;
                if (i >= 2) {
                    remainder = path.substring(i2);
                    z = false;
                }
            }
        }
        // The end was reached without a stop character, so the buffer goes into the next slot.
        // "a+b" gives parts "a" and "b" with a null remainder, and unused slots stay null.
        if (z) {
            splitResult.parts[i] = stringBuilder.toString();
            stringBuilder.delete(0, stringBuilder.length());
        }
        splitResult.remainder = remainder;
        return splitResult;
    }

    public static final class SplitResult {
        public List<String> firstList;
        public String[] parts;
        public String remainder;
        public List<String> secondList;
    }
}
