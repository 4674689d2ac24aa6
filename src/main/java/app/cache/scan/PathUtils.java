/*
 * Appends the platform separator unless it is already last, and null or empty gives the separator
 * alone; for example, "/a" becomes "/a/".
 */
package app.cache.scan;

import java.io.File;

public final class PathUtils {
   public static String withTrailingSeparator(String path) {
      if (StringUtils.isNullOrEmpty(path)) {
         return File.separator;
      } else {
         return path.charAt(path.length() - 1) != File.separatorChar ? path + File.separatorChar : path;
      }
   }
}
