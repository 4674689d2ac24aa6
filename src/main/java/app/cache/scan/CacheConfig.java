/*
 * Singleton holding three fixed preference key names that the constructor sets, plus a static
 * Marker slot. checkConfig ignores its arguments and only logs, through Logger, when that slot is
 * still null.
 */
package app.cache.scan;

import app.lazy.api.Marker;

public final class CacheConfig {
   public static final CacheConfig instance = new CacheConfig();
   public static Marker ServiceConfigManager = null;
   public final String fileScanTimeKey;
   public final String sysCacheSizeKey;
   public final String sysCacheTimeKey;

   public CacheConfig() {
      fileScanTimeKey = "file_cloud_scan_time";
      sysCacheSizeKey = "sys_cache_complete_size_info";
      sysCacheTimeKey = "sys_cache_complete_time";
   }

   public static CacheConfig getInstance() {
      return instance;
   }

   public static void checkConfig(String key, boolean value) {
      if (ServiceConfigManager == null) {
         Logger.log("ServiceConfigManager", "mServiceConfigManager is null.");
      }
   }
}
