/*
 * Collects a PkgInfo (package name, APK path, md5) for installed packages, reusing the path-keyed
 * cache so that unchanged APKs are not hashed again. Both public scans go through buildInfoList,
 * which resolves each name to its APK path. It takes the cached record when the file's
 * modification time still matches; otherwise it builds a fresh record from PackageManager and
 * remembers it in a map. runTasks then hashes on a pool, gathers results in submission order and
 * writes only the fresh records back to the store. The store comes from the shared holder, which
 * opens the database and installs the trim trigger first.
 */
package app.scan2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.scan.store.PkgInfoStore;
import app.scan.store.PkgInfoStoreHolder;
import app.scan.store.SimplifiedPkgInfo;
import app.scan.task.PkgArchiveTask;
import app.scan.task.PkgInfoTask;
import clean.cache.PkgInfo;
import clean.cache.SdkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackageScanner {

    public Context context;

    public PackageScanner(Context context) {
        this.context = context;
    }

    /**
     * Returns null on a cache miss or a blank string. If the string is not valid JSON, the setters
     * are skipped and an object with every field unset comes back instead of null. isNull is true
     * for a missing key as well as for a JSON null, so absent fields become null, or 0 for
     * versionCode.
     */
    public static SimplifiedPkgInfo parseCachedInfo(PkgInfoStore store, String packageFullPath) {
        String cache = store.queryInfo(packageFullPath);
        SimplifiedPkgInfo simplifiedPkgInfo = null;

        if (!SdkUtils.isBlank(cache)) {
            simplifiedPkgInfo = new SimplifiedPkgInfo();
            try {
                JSONObject cachedJson = new JSONObject(cache);
                String md5 = cachedJson.isNull("md5") ? null : cachedJson.getString("md5");
                String packageName = cachedJson.isNull("packageName") ? null : cachedJson.getString("packageName");
                String versionName = cachedJson.isNull("versionName") ? null : cachedJson.getString("versionName");
                String appName = cachedJson.isNull("appName") ? null : cachedJson.getString("appName");
                int versionCode = cachedJson.isNull("versionCode") ? 0 : cachedJson.getInt("versionCode");
                String certSha1 = cachedJson.isNull("certSha1") ? null : cachedJson.getString("certSha1");
                simplifiedPkgInfo.setMd5(md5);
                simplifiedPkgInfo.setPackageName(packageName);
                simplifiedPkgInfo.setAppName(appName);
                simplifiedPkgInfo.setApkPath(packageFullPath);
                simplifiedPkgInfo.setVersionCode(versionCode);
                simplifiedPkgInfo.setVersionName(versionName);
                simplifiedPkgInfo.setCertSha1(certSha1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return simplifiedPkgInfo;
    }

    /**
     * Scans linearly and matches the path case-insensitively; returns the first match in HashMap
     * order, or null.
     */
    public static SimplifiedPkgInfo findCachedInfo(String key, HashMap<String, SimplifiedPkgInfo> cachedInfoMap) {
        for (Map.Entry<String, SimplifiedPkgInfo> entry : cachedInfoMap.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) {
                new StringBuilder("get PkgInfo from CACHE [").append(entry.getValue()).append("]");
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Example: for names [a, b], where a is cached with a matching modification time and b is not,
     * a's record comes from the JSON cache. b's record is built with an empty certSha1 and a null
     * md5 and put in the map under its path, and both records go to runTasks.
     */
    private ArrayList<PkgInfo> buildInfoList(ArrayList<String> nameOrPathList, boolean isFullPath) {
        new StringBuilder("################ processPackageInfoList nameOrPathList:").append(nameOrPathList);
        ArrayList<PkgInfo> pkgInfoList = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        HashMap<String, SimplifiedPkgInfo> cachedInfoList = new HashMap<>();
        PkgInfoStore pkgInfoStore = PkgInfoStoreHolder.getInstance(context).getStore();

        List<SimplifiedPkgInfo> simplifiedPkgInfoList = new ArrayList<>();
        for (String info : nameOrPathList) {
            String apkPath;
            PackageInfo pkgInfoSys;
            try {
                // A name that is not installed throws NameNotFoundException and is left out of the
                // result.
                pkgInfoSys = pm.getPackageInfo(info, PackageManager.GET_SIGNATURES);
                // publicSourceDir is the key for both the cache query and the map.
                apkPath = pkgInfoSys.applicationInfo.publicSourceDir;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TL", "Package Name Not Found: " + info + ", may not installed.");
                continue;
            }

            SimplifiedPkgInfo simplifiedPkgInfo = parseCachedInfo(pkgInfoStore, apkPath);

            if (simplifiedPkgInfo == null) {
                new StringBuilder("No data from DB: ").append(apkPath);
                String appName = pm.getApplicationLabel(pkgInfoSys.applicationInfo).toString();
                simplifiedPkgInfo = new SimplifiedPkgInfo("", PkgInfoTask.isSystemApp(pkgInfoSys), pkgInfoSys.versionCode, pkgInfoSys.versionName, apkPath, appName, pkgInfoSys.packageName);
                // Only fresh records go in the map, so runTasks saves just these.
                cachedInfoList.put(apkPath, simplifiedPkgInfo);
            } else {
                new StringBuilder("Get data from DB: ").append(apkPath);
            }
            new StringBuilder("simplifiedPkgInfo:").append(simplifiedPkgInfo);
            simplifiedPkgInfoList.add(simplifiedPkgInfo);
        }

        // Thirty threads with an unbounded queue. shutdown comes only after runTasks has waited on
        // every future, so no task is cut short.
        ExecutorService pool = new ThreadPoolExecutor(30, 30, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        ArrayList<PkgInfo> result = runTasks(pool, simplifiedPkgInfoList, pkgInfoStore, cachedInfoList, false);
        pool.shutdown();
        return result;
    }

    /**
     * Submits one task per record, then waits on the futures in submission order, so the results
     * keep the input order. A task that throws is printed and left out of the result.
     */
    private ArrayList<PkgInfo> runTasks(ExecutorService pool, List<SimplifiedPkgInfo> simplifiedPkgInfoList, PkgInfoStore pkgInfoStore, HashMap<String, SimplifiedPkgInfo> cachedInfoList, boolean isFullPath) {
        PkgInfo pkgInfo;
        List<Future<PkgInfo>> resultList = new ArrayList<>();
        ArrayList<PkgInfo> pkgInfoList = new ArrayList<>();
        for (SimplifiedPkgInfo simplifiedPkgInfo : simplifiedPkgInfoList) {
            PkgInfoTask pkgInfoTask;
            if (isFullPath) {
                pkgInfoTask = new PkgArchiveTask(context, simplifiedPkgInfo);
            } else {
                pkgInfoTask = new PkgInfoTask(simplifiedPkgInfo);
            }
            Future<PkgInfo> future = pool.submit(pkgInfoTask);
            resultList.add(future);
        }
        for (Future<PkgInfo> future : resultList) {
            try {
                pkgInfo = future.get();//get Result from FutureTask
                pkgInfoList.add(pkgInfo);

                // A null here means there is no row for this path and its current modification
                // time. This queryInfo also opens the database if needed, which the insertInfo
                // below relies on. Example: a record restored from the cache finds its row and is
                // skipped; a fresh record finds none, takes the computed md5 into its map entry
                // and is stored as JSON.
                String cachedInfo = pkgInfoStore.queryInfo(pkgInfo.getPackagePath());
                if (cachedInfo == null) {
                    SimplifiedPkgInfo cachedPkgInfo = findCachedInfo(pkgInfo.getPackagePath(), cachedInfoList);
                    if (cachedPkgInfo != null) {
                        cachedPkgInfo.setMd5(pkgInfo.getMd5());
                        pkgInfoStore.insertInfo(pkgInfo.getPackagePath(), cachedPkgInfo.toJson().toString());
                    }
                }
                new StringBuilder("Get Result ").append(pkgInfo.getPackageName()).append(",").append(pkgInfo.getMd5());
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
        return pkgInfoList;
    }

    /**
     * Skips this app's own package and any package with FLAG_SYSTEM set. A package removed between
     * the two PackageManager calls is logged and skipped. Any other exception ends the loop and
     * returns the names gathered so far.
     */
    private ArrayList<String> listNonSystemPackages() {
        ArrayList<String> packages = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packageInfoList = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
            for (PackageInfo pkgInfo : packageInfoList) {
                if (pkgInfo.packageName.equals(context.getPackageName())) {
                    continue;
                } else {
                    ApplicationInfo appInfo;
                    try {
                        appInfo = pm.getApplicationInfo(pkgInfo.packageName, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.w("TL", "Can not find " + pkgInfo.packageName + "installed on device");
                        e.printStackTrace();
                        continue;
                    }
                    if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        packages.add(pkgInfo.packageName);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return packages;
    }

    /**
     * Collects package info for every installed non-system app except this one.
     */
    public final ArrayList<PkgInfo> scanInstalledApps() {
        return buildInfoList(listNonSystemPackages(), false);
    }

    /**
     * Collects package info for the named packages; names not installed are skipped.
     */
    public final ArrayList<PkgInfo> scanPackages(ArrayList<String> packages) {
        return buildInfoList(packages, false);
    }

}
