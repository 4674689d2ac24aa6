/*
 * Lowercases strings. By default it uses String.toLowerCase. When useLowerCase is false, only
 * ASCII A–Z are shifted and all other characters pass unchanged.
 */
package util.codec;

import android.text.TextUtils;

public final class CaseUtils {

	public static boolean useLowerCase = true;

	public static String toLower(String str) {
		String result;
		// In this branch a null str throws, whereas the other path returns null through
		// TextUtils.isEmpty.
		if (useLowerCase) {
			result = str.toLowerCase();
		} else if (TextUtils.isEmpty(str)) {
			result = str;
		} else {
			char[] chars = str.toCharArray();
			if (chars == null) {
				result = str;
			} else {
				int i = 0;
				while (i < chars.length) {
					int code = chars[i];
					if (65 <= code && code <= 90) {
						// Adding 97 and then subtracting 65 shifts by 32, so 'C' (67) becomes 'c'
						// (99).
						code += 97;
						chars[i] = (char) (code - 65);
					}
					i++;
				}
				result = String.valueOf(chars);
			}
		}

		return result;
	}
}
