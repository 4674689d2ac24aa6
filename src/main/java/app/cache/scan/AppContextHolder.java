/*
 * Static holder for a ContextProvider; both lookups return null until bridge is set, and otherwise
 * forward to it.
 */
package app.cache.scan;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.context.ContextProvider;

public final class AppContextHolder {
   public static boolean appContext;
   public static ContextProvider bridge;

   public static Context getContext() {
      return bridge == null ? null : bridge.getContext();
   }

   public static String getPackagePath(String packageName, PackageInfo info) {
      return bridge == null ? null : bridge.getName();
   }
}
