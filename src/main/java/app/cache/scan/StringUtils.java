/*
 * Treats null and zero-length strings alike as empty.
 */
package app.cache.scan;

public final class StringUtils {
   public static boolean isNullOrEmpty(String value) {
      return value == null || value.length() <= 0;
   }
}
