/*
 * Package queries for a cleaner: measuring an app's storage footprint, listing installed packages
 * that have a launch intent, and choosing the user packages a clean may target. Size queries
 * report through a ByteCountListener, using StorageStatsManager on Android O and later and a
 * reflective PackageManager call before that. Both scans skip packages without a launch intent and
 * notify the ScanListener per accepted package and once at the end. scanUserPackages also excludes
 * the PrefStore white list, CHAT_APP_PACKAGES, stopped apps, this app and the PrefStore home
 * package, then saves its result to PrefStore history.
 */
package app.device;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.annotation.RequiresApi;

import app.scan.callback.ByteCountListener;
import app.scan.callback.ScanListener;

import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class PackageUtils {
    /**
     * Package names that scanUserPackages always leaves out; they are appended to the configurable
     * white list.
     */
    public static final String[] CHAT_APP_PACKAGES = new String[]{
            "com.facebook.katana",
            "com.facebook.lite",
            "com.facebook.orca",
            "com.facebook.mlite",
            "com.whatsapp",
            "com.tencent.mobileqq",
            "com.tencent.mm",
            "jp.naver.line.android",
            "org.thoughtcrime.securesms",
            "com.talktok.talktok",
            "com.twitter.android",
            "com.android.chrome",
    };

    /**
     * Throws, so this static-only class can't be instantiated even though the constructor is
     * public.
     */
    public PackageUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void queryStorageSizeO(Context context, String
            pkgName, ByteCountListener byteCountListener) {
        // Sums cache, data and app bytes over every storage volume for the package's uid, then
        // calls the listener once, before returning. For example, volumes holding 10 MB and 5 MB
        // report 15 MB.
        StorageStatsManager storageStatsManager;
        StorageManager storageManager;
        storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
        long cacheSize = 0;
        long dataSize = 0;
        long appSize = 0;

        for (StorageVolume storageVolume : storageVolumes) {
            try {
                String uuidStr = storageVolume.getUuid();
                // A volume with no UUID is queried as StorageManager.UUID_DEFAULT.
                UUID uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
                // An unknown package gets uid -1 from getUid. Anything the query then throws is
                // caught below, so that volume adds nothing and the listener is still called.
                int uid = getUid(context, pkgName);
                StorageStats storageStats;
                try {
                    storageStats = storageStatsManager.queryStatsForUid(uuid, uid);
                    cacheSize += storageStats.getCacheBytes();
                    dataSize += storageStats.getDataBytes();
                    appSize += storageStats.getAppBytes();
                } catch (IOException e) {
                    cacheSize += 0;
                    dataSize += 0;
                    appSize += 0;
                }
            } catch (Exception e) {
                // 无法查询的存储卷不计入大小
            }
        }
        byteCountListener.onBytes(cacheSize + dataSize + appSize);
    }


    /**
     * Chooses the API by SDK level. On O and later the listener fires before this returns; the
     * legacy path may call it later, from the observer callback.
     */
    public static void getPackageSize(Context context, String pkg, ByteCountListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            queryStorageSizeO(context, pkg, listener);
        } else {
            getPackageSizeLegacy(context, pkg, listener);
        }
    }

    /**
     * 老版的Android 获取对应apk的大小
     *
     * @param context  context
     * @param pkg      apk包名
     * @param listener ByteCountListener
     */
    public static void getPackageSizeLegacy(Context context, String pkg, ByteCountListener listener) {
        try {
            // getPackageSizeInfo is looked up by reflection; if it is absent or the call fails,
            // the listener receives 0 at once.
            Method method = PackageManager.class.getMethod("getPackageSizeInfo"
                    , String.class, IPackageStatsObserver.class);
            PackageManager pm = context.getPackageManager();
            method.invoke(pm, pkg, new IPackageStatsObserver.Stub() {
                @Override
                public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
                    long cacheSize = pStats.cacheSize;
                    long dataSize = pStats.dataSize;
                    long codeSize = pStats.codeSize;
                    // Reports cache plus data plus code size; for example, 2 MB + 10 MB + 30 MB
                    // gives 42 MB.
                    listener.onBytes(cacheSize + dataSize + codeSize);
                }
            });


        } catch (Exception e) {
            listener.onBytes(0);
        }
    }


    /**
     * 扫描所有Apk
     *
     * @param listener listener
     * @return allPkgList
     */
    public static Set<String> scanAllPackages(ScanListener listener) {
        Set<String> allPkgList = new HashSet<>();
        PackageManager mPackageManager = CleanApp.Companion.getInstance().getPackageManager();
        List<PackageInfo> packageInfoList = mPackageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfoList) {
            String packageName = packageInfo.packageName;
            // Packages without a launch intent are skipped entirely and never reach the returned
            // set.
            if (PackageUtils.isNotInstalled(packageName)) {
                continue;
            } else {
                // The contains check keeps the listener from being told about the same package
                // twice.
                if (!PackageUtils.isSelfPackage(packageName)
                        && !PackageUtils.isDefaultHome(packageName)
                        && !allPkgList.contains(packageName)) {
                    allPkgList.add(packageName);
                    LogUtils.INSTANCE.logDebug("Process", "pkg:" + packageName);
                    if (listener != null) {
                        listener.onScanOneApp(AppManager.INSTANCE.getAppInfo(packageName));
                    }
                }
            }
            // Every launchable package is added here. The returned set therefore also holds this
            // app and the default home package, even though the listener was not told about them.
            allPkgList.add(packageInfo.packageName);
        }

        if (listener != null) {
            listener.onScanFinish();
        }
        return allPkgList;
    }

    public static Intent getLaunchIntent(String packageName) {
        return getLaunchIntent(packageName, false);
    }

    /**
     * addFlags changes and returns the same Intent, so both branches hand back the caller's
     * object.
     */
    public static Intent applyNewTaskFlag(Intent intent, boolean newTask) {
        return newTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }


    public static Intent getLaunchIntent(String packageName, boolean addFlag) {
        PackageManager packageManager = CleanApp.Companion.getInstance().getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        // Returns null when the package has no launch intent; isNotInstalled relies on this.
        if (intent == null) {
            return null;
        }
        return applyNewTaskFlag(intent, addFlag);
    }

    /**
     * 扫描包,清理目标包范围
     *     @return pkg list
     */

    public static Set<String> scanUserPackages(ScanListener listener) {
        // The list returned by getWhiteListWithChrome is appended to directly, so it must be
        // mutable.
        List<String> whiteListPkg = PrefStore.instance.getWhiteListWithChrome();//可配置,不清理
        whiteListPkg.addAll(Arrays.asList(PackageUtils.CHAT_APP_PACKAGES)); //不清理

        Set<String> userPkgList = new HashSet<>();
        PackageManager mPackageManager = CleanApp.Companion.getInstance().getPackageManager() ;
        List<PackageInfo> packageInfoList = mPackageManager.getInstalledPackages(0);
        if (listener != null) {
            // The listener receives the number of installed packages once, before any per-package
            // callback.
            listener.onScanProgressChange(packageInfoList.size());//开始扫描进度
        }

        String packageName = "";
        for (int i = 0; i < packageInfoList.size(); i++) {
            try {
                PackageInfo packageInfo = packageInfoList.get(i);
                // Keeps only the part before the first ':', so "com.example:remote" becomes
                // "com.example"; a name without a colon is unchanged.
                String[] split = packageInfo.packageName.split(":");
                packageName = split[0];
                if (PackageUtils.isNotInstalled(packageName)) { //没有启动入口,视为未安装

                } else {
                    if(whiteListPkg.contains(packageName)){//可配置,不清理

                    }else{
                        if (isUserApp(packageInfo)) { //true 未处于停止状态的apk
                            if (!PackageUtils.isSelfPackage(packageName)
                                    && !PackageUtils.isDefaultHome(packageName)
                                    && !userPkgList.contains(packageName)) {
                                userPkgList.add(packageName);
                                LogUtils.INSTANCE.logDebug("Process", "pkg:" + packageName);
                                if (listener != null) {
                                    listener.onScanOneApp(AppManager.INSTANCE.getAppInfo(packageName));//需要前台显示运行进度
                                }
                            }

                        }
                    }
                }
            } catch (Exception e) {
                // A failure drops the name last assigned to packageName and the loop moves on. If
                // the exception came before that assignment, the name is still the previous
                // package's.
                userPkgList.remove(packageName);
                LogUtils.INSTANCE.logDebug("Process", "e:" + e.getMessage());
            }

        }
        // The filtered result set is written to history before onScanFinish is called.
        PrefStore.instance.addHistoryOpenApps(userPkgList);//记录历史打开过的APP

        if (listener != null) {
            listener.onScanFinish();
        }
        return userPkgList;

    }


    /**
     * Stays null until setIgnoredPackages is called. The list is stored as passed, and the getter
     * turns null into an empty list.
     */
    public static List<String> ignoredPackages;

    public static List<String> getIgnoredPackages() {
        return ignoredPackages == null ? Collections.<String>emptyList() : ignoredPackages;
    }

    public static void setIgnoredPackages(List<String> ignoredPackages) {
        PackageUtils.ignoredPackages = ignoredPackages;
    }

    /**
     * Returns the ignored-package list, not a scan result.
     */
    public static List<String> getToCleanApps() {
        return getIgnoredPackages();
    }

    /**
     * Runs a full scanUserPackages, including its PrefStore history write.
     */
    public static Set<String> getRunningPkgs(ScanListener listener) {
        return scanUserPackages(listener);
    }





    public static int getUid(Context context, String pkg) {
        try {
            return context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA).uid;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns -1 when the package is not found.
            return -1;
        }
    }

    //未处于停止状态的apk
    public static boolean isUserApp(PackageInfo packageInfo) {
        // Counts only FLAG_STOPPED; FLAG_SYSTEM is not checked, so a system app that isn't stopped
        // passes too.
        return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0;
    }

    public static boolean isSelfPackage(String pkgName) {
        return pkgName.equals(CleanApp.Companion.getInstance().getPackageName());
    }


    public static boolean isSystemPackage(String pkgName) {
        PackageManager pm = CleanApp.Companion.getInstance().getPackageManager();
        PackageInfo pkgInfo = null;
        boolean ifSystem = false;
        try {
            pkgInfo = pm.getPackageInfo(pkgName, 0);
            if (pkgInfo != null && pkgInfo.applicationInfo != null) {
                if ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0x0) {
                    ifSystem = true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        // Returns false both for unknown packages and for packages without FLAG_SYSTEM.
        return ifSystem;
    }

    //没有启动 Intent 时视为未安装
    public static boolean isNotInstalled(String pkgName) {
        // A package with no launcher entry counts as not installed, even if it is present on the
        // device.
        Intent intent = getLaunchIntent(pkgName);
        return intent == null;
    }


    public static boolean isDefaultHome(String pkgName) {
        // Compares with the name stored in PrefStore; if that name is null, equals returns false.
        return pkgName.equals(PrefStore.instance.getPkgName());
    }
}
