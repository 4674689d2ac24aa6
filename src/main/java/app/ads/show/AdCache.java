/*
 * Keeps a static map from ad id to a CacheEntry that records whether the ad is loading, waiting to
 * show or showing, and when that state began. The ad-type classes add entries when they dispatch a
 * load or show request. AdManager passes load and show results to onLoadResult and onShowResult,
 * which tell the ad's AdConfig about the outcome and drop the entry. The first add schedules a
 * cleanup task on TaskRunner. That task reposts itself, so every EXPIRY_MILLIS it removes entries
 * whose state is older than EXPIRY_MILLIS.
 */
package app.ads.show;

import android.util.ArrayMap;

import app.ad.settings.AdConfig;
import common.task.TaskRunner;
import app.overlay.state.LoadResult;
import app.overlay.state.LoadStatus;
import app.overlay.state.OverlayState;

import java.util.Iterator;
import java.util.Map;

/**
 * All state is static, so every caller in the process shares one map and one cleanup task.
 */
public class AdCache {


    /**
     * 广告缓存条目过期时间
     */
    public static final long EXPIRY_MILLIS = 180000; //3分钟

    /**
     * 需要加载的广告集合
     */
    public static Map<Long, CacheEntry> entries = new ArrayMap<Long, CacheEntry>();

    public static long counter = 1;

    /**
     * 清理一次时间缓存
     */
    public static Runnable cleanupTask;

    /**
     * 缓存广告信息 与 存储缓存信息
     */
    public static class CacheEntry {

        /**
         * The timestamp is taken at construction, so an entry's age counts from when it was added.
         */
        public CacheEntry(OverlayState ad, EntryState state) {
            this.ad = ad;
            this.timestampMillis = System.currentTimeMillis();
            this.state = state;
        }

        public OverlayState ad;

        public EntryState state;

        public long timestampMillis;
    }


    /**
     * Returns the live map itself as a raw Map, and the cleanup task uses it as its lock object.
     */
    public static Map getEntries() {
        return entries;
    }

    public static Runnable getCleanupTask() {
        return cleanupTask;
    }

    /**
     * 缓存加载中的配置信息
     */
    public static void addLoadingEntry(OverlayState ad) {

        CacheEntry entry = new CacheEntry(ad, EntryState.LOADING);
        // The key is the ad's id, so a second add for the same id replaces the old entry and
        // restarts its age and state.
        AdCache.entries.put(ad.getId(), entry);
        AdCache.scheduleCleanup();
    }

    /**
     * 等待展示状态加入到缓存中
     * @param ad
     */
    public static void addWaitShowEntry(OverlayState ad) {

        CacheEntry entry = new CacheEntry(ad, EntryState.WAIT_SHOW);
        AdCache.entries.put(ad.getId(), entry);
        AdCache.scheduleCleanup();
    }

    /**
     * 移除相应广告ID
     * @param ad
     */
    public static void removeEntry(OverlayState ad) {

        // Holds the same lock the cleanup task takes, so a removal can't run while cleanup is
        // iterating the map.
        synchronized (AdCache.entries) {
            AdCache.entries.remove(ad.getId());
        }

    }

    /**
     * 缓存加载结束
     * @param result
     */
    public static void onLoadResult(LoadResult result) {

        //获取广告数据
        if (result == null || result.getAd() == null) return;


        //如果广告被加载完成  则取消等待展示
        AdConfig config = result.getAd().getConfig();
        // With no config, the only effect is removing the entry below.
        if (config != null) {
            // A successful load calls onFocusChanged(true), and a failed one calls
            // onFocusChanged(false).
            boolean isSuccess = result.isSuccess();
            if (isSuccess) {
                //通知生命周期
                config.onFocusChanged(true);
            } else {
                config.onFocusChanged(false);
            }
        }

        // The entry is removed whatever the outcome and whether or not a config exists.
        AdCache.removeEntry(result.getAd());

    }

    public static void onShowResult(LoadStatus result) {

        if (result == null || result.getAd() == null) return;

        //如果广告展示完成  则取消等待展示
        AdConfig config = result.getAd().getConfig();
        // onStop is called only for a successful show, but the entry is removed below in every
        // case.
        if (config != null && result.isSuccess()) {

            //通知生命周期
            config.onStop();
        }

        AdCache.removeEntry(result.getAd());
    }

    public static void markShowing(OverlayState ad) {

        // Has no effect if the id has no entry. Otherwise it resets the timestamp, so expiry
        // counts from when showing began.
        CacheEntry entry = AdCache.entries.get(ad.getId());
        if (entry != null) {
            entry.timestampMillis = System.currentTimeMillis();
            entry.state = EntryState.SHOWING;
        }
    }

    /**
     * 计划清理
     */
    public static void scheduleCleanup() {

        // The task is built and first posted only once, and later calls do nothing because the
        // field is already set.
        if (AdCache.cleanupTask == null) {

            AdCache.cleanupTask = new Runnable() {

                @Override
                public void run() {

                    long time = System.currentTimeMillis();

                    synchronized (AdCache.getEntries()) {

                        long count = 0;
                        long maxCount = 100;
                        // maxCount becomes the smaller of 100 and the map size.
                        if (maxCount > AdCache.getEntries().size()) {
                            maxCount = AdCache.getEntries().size();
                        }


                        Iterator iterator = AdCache.getEntries().values().iterator();
                        while (iterator.hasNext() && count < maxCount) {

                            CacheEntry entry = (CacheEntry) iterator.next();
                            // For example, an entry stamped at 1,000,000 ms is removed once the
                            // current time exceeds 1,180,000 ms.
                            if (time > entry.timestampMillis + AdCache.EXPIRY_MILLIS) {
                                iterator.remove();
                            }
                        }

                    }

                    // Reposting itself keeps the cleanup running on a fixed three-minute period
                    // for as long as the process runs.
                    TaskRunner.INSTANCE.postDelayed(AdCache.getCleanupTask(), AdCache.EXPIRY_MILLIS);
                }

            };

            TaskRunner.INSTANCE.postDelayed(AdCache.cleanupTask, AdCache.EXPIRY_MILLIS);
        }

    }

    /**
     * States follow the order LOADING or WAIT_SHOW, then SHOWING, which only markShowing sets.
     */
    public enum EntryState {

        LOADING,     //正在加载
        WAIT_SHOW,   //等待展示

        SHOWING  //展示中
    }




}
