/*
 * Runs on the scanner's thread pool and turns a SimplifiedPkgInfo into a PkgInfo. call asks
 * getInfo for the populated record, which a subclass may fill first, and copies the package name.
 * When the APK path is non-empty, it also sets the path and an md5, reusing the stored one or else
 * hashing the file.
 */
package app.scan.task;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.scan.store.SimplifiedPkgInfo;
import clean.cache.PkgInfo;
import clean.cache.SdkUtils;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Builds a {@link PkgInfo} for an APK, hashing the file when no md5 is known yet.
 */
public class PkgInfoTask implements Callable {
    public SimplifiedPkgInfo info;

    public PkgInfoTask() {
    }

    public PkgInfoTask( SimplifiedPkgInfo info) {
        this.info = info;
    }

    /**
     * True when the FLAG_SYSTEM bit is set in the application flags.
     */
    public static boolean isSystemApp(PackageInfo pInfo) {
        return ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    public SimplifiedPkgInfo getInfo() {
        return info;
    }

    @Override
    public Object call() throws Exception {
        final long startTime = System.currentTimeMillis();
        new StringBuilder("[Call] ").append(Thread.currentThread().getName()).append(", ").append(info.getApkPath());
        PkgInfo returnPkg = null;
        new StringBuilder("=> populating pkgInfo ...").append(info.getApkPath());
        new StringBuilder("=> populating pkgInfo ...").append(info);
        SimplifiedPkgInfo populatedInfo = getInfo();
        // getInfo returns null when PkgArchiveTask cannot parse the archive, and no PkgInfo is
        // built then.
        if (populatedInfo != null) {
            returnPkg = new PkgInfo();
            returnPkg.setPackageName(populatedInfo.getPackageName());
            String apkPath = populatedInfo.getApkPath();
            // With a null or empty path, the PkgInfo carries only the package name.
            if (apkPath != null && !apkPath.isEmpty()) {
                File file = new File(apkPath);
                String md5 = populatedInfo.getMd5();
                // Records restored from the cache already hold an md5, so only cache misses are
                // hashed.
                if (md5 == null) {
                    md5 = SdkUtils.fileMd5(file, 8 * 1024);
                }
                returnPkg.setMd5(md5);
                returnPkg.setPackagePath(apkPath);
            }
        }
        new StringBuilder("[Call] Finished ").append(Thread.currentThread().getName()).append(", ").append(info.getApkPath()).append(",").append(returnPkg.getPackageName()).append(",Size:").append(new File(info.getApkPath()).length() / 1024 / 1024).append("M").append(",excute time:").append(System.currentTimeMillis() - startTime).append("ms");
        return returnPkg;
    }
}
