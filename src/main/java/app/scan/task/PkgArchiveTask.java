/*
 * Fills a SimplifiedPkgInfo for an APK file that is not installed by having PackageManager parse
 * the archive at its apkPath, then lets the inherited call hash it. Parsing happens only while
 * certSha1 is null. Afterwards certSha1 is set to an empty string, so a second getInfo returns the
 * filled object without parsing again.
 */
package app.scan.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.scan.store.SimplifiedPkgInfo;

/**
 * For PKG(uninstalled) archive parsing.
 */
public final class PkgArchiveTask extends PkgInfoTask {
    public Context context;

    public PkgArchiveTask(Context context, SimplifiedPkgInfo simplifiedPkgInfo) {
        super(simplifiedPkgInfo);
        this.context = context;
    }

    @Override
    public final SimplifiedPkgInfo getInfo() {
        if (info.getCertSha1() == null) {
            PackageManager pm = context.getPackageManager();
            PackageInfo pkgInfoSys = pm.getPackageArchiveInfo(info.getApkPath(), PackageManager.GET_SIGNATURES);
            if (pkgInfoSys == null) {
                return null;
            } else {
                // Points the parsed ApplicationInfo at the archive so getApplicationLabel can load
                // the label from it.
                pkgInfoSys.applicationInfo.sourceDir = info.getApkPath();
                pkgInfoSys.applicationInfo.publicSourceDir = info.getApkPath();

                String appName = pm.getApplicationLabel(pkgInfoSys.applicationInfo).toString();
                info.setSystemApp(isSystemApp(pkgInfoSys));
                info.setVersionCode(pkgInfoSys.versionCode);
                info.setVersionName(pkgInfoSys.versionName);
                info.setAppName(appName);
                info.setPackageName(pkgInfoSys.packageName);
                info.setCertSha1("");
            }

        }
        return info;
    }
}
