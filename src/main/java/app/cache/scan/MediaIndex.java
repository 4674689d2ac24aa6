/*
 * Keeps an in-memory, sorted snapshot of MediaStore file rows under one fixed directory and
 * answers path queries from it instead of walking storage. ensureLoaded fills entries from
 * queryFiles and registers a ContentObserver whose onChange calls invalidate, so the next lookup
 * reloads. filterFiles and findByPattern first wait for any load in progress, then use
 * FileIndexSearch.findRange to pick entries for a directory. The static context must be set before
 * a load can happen, and indexed, loading and entries are shared by all callers.
 */
package app.cache.scan;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.cleaner.junk.model.FileItem;
import app.junk.FileIndexSearch;
import app.storage.io.walk.ScanFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaIndex {
   public static Context context;
   public static boolean indexed;
   public static boolean loading;
   public static ArrayList entries;
   public static int waitedMillis;
   public static ContentObserver observer;

   /**
    * Returns rows whose _data lies strictly between the directory with a trailing separator and
    * the bound below, excluding rows titled .nomedia; for "/x/y" the range is ("/x/y/", "/x/y0").
    * Returns null when no cursor comes back or the query throws, including OutOfMemoryError.
    */
   public static ArrayList queryFiles(Context context) {
      String[] projection = new String[]{"_data", "format", "date_modified", "_size", "mime_type"};
      String dir = "/storage/emulated/0/tencent/MicroMsg";
      // '0' sorts right after the separator, so the range covers everything below the directory
      String upperBound = !StringUtils.isNullOrEmpty(dir)
            ? (dir.charAt(dir.length() - 1) != File.separatorChar ? dir + "0" : dir.substring(0, dir.length() - 1) + "0")
            : "0";
      ArrayList result = null;
      Cursor cursor = null;

      try {
         cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "_data > ? AND _data < ? and title!='.nomedia'", new String[]{PathUtils.withTrailingSeparator(dir), upperBound}, (String)null);
         if (cursor == null) {
            return null;
         }

         ArrayList list = new ArrayList();
         while(cursor.moveToNext()) {
            FileItem item = new FileItem();
            String data = cursor.getString(0);
            // A null _data becomes an empty path, so later substring and compare calls never meet
            // null.
            item.path = TextUtils.isEmpty(data) ? "" : data;
            item.format = cursor.getString(1);
            item.dateModified = cursor.getLong(2);
            item.size = cursor.getLong(3);
            item.mediaType = FileItem.parseMimeType(cursor.getString(4));
            item.origin = FileItem.ORIGIN_MEDIA_STORE;
            list.add(item);
         }

         result = list;
      } catch (Exception e) {
         result = null;
      } catch (OutOfMemoryError e) {
         result = null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      return result;
   }

   /**
    * Returns entries in the range findRange gives for path whose last name segment passes filter,
    * skipping directory rows and paths without a '/'. The result is an empty list, not null, when
    * a load stays busy past two seconds or the index can't be loaded.
    */
   public static ArrayList filterFiles(String path, ScanFilter filter) {
      ArrayList result = new ArrayList();
      if (waitForLoading() && ensureLoaded()) {
         int[] range = FileIndexSearch.findRange(entries, path);
         if (range != null && range[0] != -1 && range[1] != -1) {
            for(int i = range[0]; i < range[1]; ++i) {
               String itemPath = ((FileItem)entries.get(i)).path;
               // 47 is '/', so the text after it is the bare file name passed to the filter with
               // acceptAll false.
               int slash = itemPath.lastIndexOf(47);
               // format 12289 marks a directory entry
               if (slash != -1 && !((FileItem)entries.get(i)).format.equals("12289")) {
                  itemPath.substring(0, slash);
                  if (filter.accept(itemPath.substring(slash + 1), false)) {
                     result.add(entries.get(i));
                  }
               }
            }
         }
      }

      return result;
   }

   /**
    * Matches regex against each entry's path with dir and its separator stripped, so for dir "/x"
    * the entry "/x/a/b.jpg" is tested as "a/b.jpg" and must match whole.
    */
   public static ArrayList findByPattern(String dir, String regex) {
      ArrayList result = new ArrayList();
      if (waitForLoading() && ensureLoaded()) {
         int[] range = FileIndexSearch.findRange(entries, dir);
         String prefix = PathUtils.withTrailingSeparator(dir);
         if (range != null && range[0] != -1 && range[1] != -1) {
            // One Matcher is reused for every entry through reset.
            Matcher matcher = Pattern.compile(regex).matcher("");

            for(int i = range[0]; i < range[1]; ++i) {
               String itemPath = ((FileItem)entries.get(i)).path;
               // The length check keeps substring from throwing on paths shorter than the prefix.
               if (itemPath.length() >= prefix.length() && matcher.reset(itemPath.substring(prefix.length())).matches()) {
                  result.add(entries.get(i));
               }
            }
         }
      }

      return result;
   }

   /**
    * Entries stay in place, but the next ensureLoaded queries and replaces them.
    */
   public static void invalidate() {
      indexed = false;
      loading = false;
   }

   /**
    * Double-checked load: the outer indexed test avoids the lock once loaded, and the inner one
    * stops a thread that waited on the lock from querying again.
    */
   public static boolean ensureLoaded() {
      if (!indexed) {
         Context current = context;
         if (current != null) {
            synchronized(MediaIndex.class) {
               // The stored context is swapped for the application context, while current itself
               // is still used for this load.
               context = current.getApplicationContext();
               if (!indexed) {
                  // While this is true, waitForLoading callers on other threads spin until the
                  // query returns.
                  loading = true;
                  ArrayList list = queryFiles(current);
                  entries = list;
                  loading = false;
                  // A failed query leaves indexed false, so the next call tries again.
                  if (list != null) {
                     try {
                        // A sort that runs out of memory is tolerated, and the index is still
                        // marked ready.
                        Collections.sort(list, new FileItem());
                     } catch (OutOfMemoryError e) {
                     }

                     indexed = true;
                     // Registered after each successful load, so a change to external files
                     // reaches the observer, which calls invalidate.
                     current.getContentResolver().registerContentObserver(MediaStore.Files.getContentUri("external"), false, observer);
                  }
               }
            }
         }
      }

      return indexed;
   }

   /**
    * Polls every 16 ms and gives up once the waited total passes 2000 ms, that is after the 126th
    * sleep (126 x 16 = 2016); an interrupted or failed sleep also returns false.
    */
   public static boolean waitForLoading() {
      waitedMillis = 0;
      while(loading) {
         try {
            waitedMillis += 16;
            Thread.sleep(16L);
            if (waitedMillis > 2000) {
               return false;
            }
         } catch (Exception e) {
            return false;
         }
      }

      return true;
   }

   static {
      // Created once at class load; the same instance is registered on each successful load.
      observer = new MediaIndex.MediaObserver((Handler)null);
   }

   public static final class MediaObserver extends ContentObserver {
      public MediaObserver(Handler handler) {
         super((Handler)null);
      }

      /**
       * Any change reported for external files drops the snapshot, whatever selfChange says.
       */
      @Override
      public final void onChange(boolean selfChange) {
         super.onChange(selfChange);
         MediaIndex.invalidate();
      }
   }
}
