/*
 * Collects file and directory entries under root paths whose names pass a rule table. It either
 * walks directories with FileWalker or filters the MediaStore-based MediaIndex. scanPaths and
 * scanPathsWithMode build one PathFilter per call and send each root to scanDirectory or
 * MediaIndex.filterFiles. Results are appended as FileItem objects into lists the caller owns. The
 * class also keeps shared static state such as a seeded Random, date formats, a ScanHelper and
 * start flags.
 */
package app.cache.scan;

import android.content.pm.ApplicationInfo;

import app.cleaner.core.scan.ScanHelper;
import app.cleaner.junk.model.FileItem;
import util.codec.CaseUtils;
import app.storage.io.walk.FileWalker;
import app.storage.io.walk.ScanFilter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public final class FileScanner {
   public static volatile String cachedRoot;
   public static Boolean enabled;
   public static Random random = new Random(System.currentTimeMillis());
   public static SimpleDateFormat dateFormat = null;
   public static SimpleDateFormat timeFormat = null;
   public static volatile int runCount = 0;
   public static String[] buildFingerprints = new String[]{"asus/WW_a501cg", "Coolpad/Coolpad7620L", "motorola/condor", "OPPO/1105", "OPPO/1107",
         "OPPO/3007", "OPPO/A31", "OPPO/R2017", "OPPO/R6007", "OPPO/R7007", "OPPO/R831S", "samsung/fortuna3g",
         "samsung/fortunave3gxx", "samsung/goyawifixx", "samsung/kanas3gxx", "samsung/ms013g", "samsung/serrano",
         "samsung/t03gxx/t03g:4.4.2", "Sony/D6503/D6503:5", "yulong/Coolpad8720L"};
   public static ScanHelper helper = new ScanHelper();
   public static AtomicBoolean started = new AtomicBoolean(false);
   public static boolean initialized = false;

   /**
    * Walks path recursively, adding a FileItem for each file the session returns to files and for
    * each subdirectory to dirs; either list may be null to skip it, and recursion into children
    * still happens. Depth drops by 2 per level, so depth 3 lists the root and its children (depth
    * 1) but stops at grandchildren (depth -1), and depth 0 or less does nothing.
    */
   public static void scanDirectory(ArrayList files, ArrayList dirs, String path, ScanFilter filter, int depth) {
      if (depth > 0) {
         FileWalker.WalkSession session = FileWalker.open(path, filter);
         if (session != null) {
            FileWalker.WalkEntries entries = null;

            try {
               entries = session.files();
               if (entries != null) {
                  if (files != null) {
                     for (Object name : entries) {
                        files.add(new FileItem(PathUtils.withTrailingSeparator(path) + (String) name));
                     }
                  }

                  // Closed and nulled before directories are listed, so the finally block does not
                  // close it a second time.
                  entries.close();
                  entries = null;
               }

               entries = session.dirs();
               if (entries != null) {
                  for (Object name : entries) {
                     String child = PathUtils.withTrailingSeparator(path) + (String) name;
                     if (dirs != null) {
                        dirs.add(new FileItem(child));
                     }

                     scanDirectory(files, dirs, child, filter, depth - 2);
                  }
               }
            } catch (Throwable ignored) {
               // a directory that cannot be listed is skipped
            } finally {
               // Whatever was added before a failure stays in the output lists; only the
               // still-open listing and the session are closed here.
               if (entries != null) {
                  entries.close();
               }

               session.close();
            }
         }
      }
   }

   public static void scanPaths(ArrayList files, ArrayList dirs, List paths, HashMap rules, boolean includeMatches, int depth) {
      scanPathsWithMode(files, dirs, paths, rules, includeMatches, depth, false);
   }

   public static void scanPathsWithMode(ArrayList files, ArrayList dirs, List paths, HashMap rules, boolean includeMatches, int depth, boolean useMediaIndex) {
      // Nothing runs unless there is somewhere to put results, a rule table and a root list; a
      // negative depth passes this check, but scanDirectory then does nothing.
      if ((files != null || dirs != null) && rules != null && paths != null && depth != 0) {
         // One filter is shared by every root in the list.
         FileScanner.PathFilter filter = new FileScanner.PathFilter(rules, includeMatches);
         Iterator iterator = paths.iterator();

         while(iterator.hasNext()) {
            String path = (String)iterator.next();
            // Index mode only fills files, never dirs, and depth is not passed on.
            if (useMediaIndex) {
               ArrayList found = MediaIndex.filterFiles(path, filter);
               if (files != null && found != null) {
                  files.addAll(found);
               }
               continue;
            }

            scanDirectory(files, dirs, path, filter, depth);
         }
      }
   }

   /**
    * True when the flags carry FLAG_SYSTEM (1) or FLAG_UPDATED_SYSTEM_APP (128); null info counts
    * as not a system app.
    */
   public static boolean isSystemApp(ApplicationInfo info) {
      return info != null && ((info.flags & 1) != 0 || (info.flags & 128) != 0);
   }

   /**
    * Decides per name whether an entry is kept: with includeMatches true only names matching some
    * rule are kept, and with it false only names matching none.
    */
   public static final class PathFilter implements ScanFilter {
      public boolean includeMatches = false;
      public HashMap rules;

      public PathFilter(HashMap rules, boolean includeMatches) {
         this.rules = rules;
         this.includeMatches = includeMatches;
      }

      // Rule types: 0 exact name, 1 prefix, 2 suffix, 3 substring, 5 regular expression.
      @Override
      public final boolean accept(String name, boolean acceptAll) {
         // acceptAll short-circuits to true without consulting the rules.
         boolean result = true;
         if (!acceptAll) {
            if (!this.rules.isEmpty()) {
               Iterator iterator = this.rules.entrySet().iterator();
               // The name is lowercased once, and prefix, suffix and substring keys are lowercased
               // per check, so matching ignores case; for example, suffix rule "tmp" matches
               // "A.TMP".
               String lowerName = CaseUtils.toLower(name);

               while(iterator.hasNext()) {
                  Map.Entry entry = (Map.Entry)iterator.next();
                  int matchType = (Integer)entry.getValue();
                  if (matchType == 0) {
                     // The exact rule compares ignoring case directly against the key.
                     if (lowerName.equalsIgnoreCase((String)entry.getKey())) {
                        return this.includeMatches;
                     }
                  } else if (matchType == 1) {
                     if (lowerName.startsWith(CaseUtils.toLower((String)entry.getKey()))) {
                        return this.includeMatches;
                     }
                  } else if (matchType == 2) {
                     if (lowerName.endsWith(CaseUtils.toLower((String)entry.getKey()))) {
                        return this.includeMatches;
                     }
                  } else if (matchType == 3) {
                     String key = (String)entry.getKey();
                     // The length check skips the lowering and search for keys longer than the
                     // name, which could not match anyway.
                     if (key.length() <= name.length() && lowerName.contains(CaseUtils.toLower(key))) {
                        return this.includeMatches;
                     }
                  } else if (matchType == 5 && ((Pattern)entry.getKey()).matcher(name).matches()) {
                     // Regex rules carry a compiled Pattern as key and test the original-case name
                     // as a whole match; any other type value matches nothing.
                     return this.includeMatches;
                  }
               }

               // No rule matched, so the opposite of includeMatches applies; with includeMatches
               // true, "a.log" checked against only suffix "tmp" is rejected.
               return !this.includeMatches;
            }

            // With an empty rule table nothing can match, yet the result is includeMatches rather
            // than its negation.
            result = this.includeMatches;
         }

         return result;
      }
   }
}
