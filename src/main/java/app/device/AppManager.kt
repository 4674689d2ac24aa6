/*
 * Looks up app names and icons, lists storage roots and installed packages, and starts system
 * screens for launching, uninstalling and widget pinning. Lookups by package name and by APK path
 * both go through the same in-memory cache: the first successful lookup stores its AppInfo, and
 * later calls for that package return the stored entry. Installed-package scanning, system-package
 * checks and last-open times come from PackageUtils and PrefStore, and system screens are started
 * from the CleanApp application context.
 */
package app.device

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import app.scan.callback.ScanListener
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import java.io.File
import java.lang.reflect.Method

object AppManager {

    /**
     * 应用缓存信息
     */
    data class AppInfo(
        val pkg: String,
        val name: String,
        val logo: Drawable
    ) {
        /**
         * Alias getters that expose pkg and logo under other names.
         */
        val `package` get() = pkg
        val drawable get() = logo
        /**
         * The JvmName renames are needed: the properties `package` and name already produce JVM
         * getters called getPackage() and getName(), so these functions would clash with them
         * without new JVM names.
         */
        @JvmName("packageOf") fun getPackage() = pkg
        @JvmName("nameOf") fun getName() = name
    }

    /**
     * Results keyed by package name, kept for the life of the process; nothing here removes
     * entries.
     */
    private val appCache = HashMap<String, AppInfo>()

    fun isAtLeastO(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    /**
     * 根据包名获取应用的信息
     * @param pkg
     * @return app info
     */
    fun getAppInfo(pkg: String): AppInfo {
        // A cached entry wins, so the label and icon are read from PackageManager at most once per
        // package.
        appCache[pkg]?.let {
            return it
        }
        try {
            val pm = CleanApp.getInstance().packageManager
            val pkgList = pm.getPackageInfo(pkg, 0)
            val info = pkgList.applicationInfo
            val appInfo = AppInfo(
                pkg = pkg,
                name = info.loadLabel(pm).toString(),
                logo = info.loadIcon(pm)
            )
            appCache.put(pkg, appInfo)
            return appInfo
        } catch (e: Exception) {
            // A package that cannot be resolved gets a placeholder name and the built-in APK icon;
            // the placeholder is not cached, so a later call tries PackageManager again.
            return AppInfo(
                pkg = pkg,
                name = "unkonwn",
                logo = CleanApp.getInstance().getDrawable(R.mipmap.icon_apk)!!
            )
        }
    }

    /**
     * 获取未安装的apk的信息
     * @param path apk的存储路径
     * @return
     */
    fun getApkInfo(path: String): AppInfo? {
        val pm = CleanApp.getInstance().packageManager
        val info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
        if (info != null) {
            val appInfo = info.applicationInfo
            // Pointing both source dirs at the archive lets loadLabel and loadIcon read resources
            // from the APK file even though it is not installed.
            appInfo.sourceDir = path
            appInfo.publicSourceDir = path
            val packageName = appInfo.packageName //得到安装包名称
            try {
                return AppInfo(
                    name = appInfo.loadLabel(pm).toString(),
                    logo = appInfo.loadIcon(pm),
                    pkg = packageName
                ).also {
                    // The entry is cached under the archive's package name, so a later getAppInfo
                    // for that package returns this APK's label and icon even if nothing is
                    // installed.
                    appCache[packageName] = it
                }
            } catch (e: Exception) {
                // If the archive's resources cannot be loaded, fall back to the installed package
                // or to the placeholder.
                return getAppInfo(packageName)
            }
        }
        // Null means PackageManager could not parse the file as an APK.
        return null
    }

    /**
     * 查询手机上安装的app的包名列表
     * @return
     */
    fun getInstalledPackages(scanListener: ScanListener?): List<String> {
        val list = PackageUtils.scanAllPackages(scanListener)
        // Copies the scanner's result into a new read-only list.
        return list.toList()
    }

    /**
     * 获取处理应用详情设置页的应用包名
     * @param context 上下文
     * @return 包名，找不到时返回空串
     */
    fun getSettingsPackageName(context: Context): String {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // The details screen is queried for this app's own package; only the package of the
        // activity that handles it matters.
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        //取第一个能处理该intent的页面所在的包名
        val list = context.packageManager.queryIntentActivities(intent, 0)
        // No resolver, for example on a stripped-down system, gives an empty string instead of an
        // exception.
        if (list.isEmpty()) {
            return ""
        }
        return list.first().activityInfo.packageName
    }

    /**
     * Android本地磁盘与SD卡磁盘路径
     * @param context 上下文
     * @return 存在、未隐藏且可读的磁盘根目录列表
     */
    fun getStoragePaths(context: Context): List<File> {
        val pathList = HashSet<String>()

        val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        var getVolumePathsMethod: Method? = null
        try {
            // getVolumePaths is looked up by reflection; if it is missing or the call fails, only
            // the external storage directory is used.
            getVolumePathsMethod = StorageManager::class.java.getMethod("getVolumePaths")
        } catch (ignored: NoSuchMethodException) {
        }
        val volumePaths = if (getVolumePathsMethod != null) {
            try {
                getVolumePathsMethod.invoke(sm) as Array<String>
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        // Collecting into a HashSet drops a path that is reported both as a volume and as external
        // storage.
        volumePaths?.forEach { it ->
            pathList.add(it)
        }
        // Any Throwable from reading external storage is treated as having no such directory.
        val externalStorageDir = try {
            Environment.getExternalStorageDirectory()
        } catch (ignored: Throwable) {
            null
        }
        if (externalStorageDir != null) {
            val path = externalStorageDir.absolutePath
            if (path != null) {
                pathList.add(path)
            }
        }

        val fileList = HashSet<File>()
        pathList.forEach {
            val file = File(it)
            // Volumes that are unmounted, hidden or unreadable are dropped, so callers can scan
            // each returned root directly.
            if (file.exists() &&
                !file.isHidden &&
                file.canRead()
            ) {
                fileList.add(file)
            }

        }
        // The result comes from a HashSet, so its order is not fixed between calls.
        return ArrayList<File>(fileList)
    }

    /**
     * 返回本应用外部文件目录的父目录的 length()
     * @param pkg 包名（未使用）
     */
    fun getExternalDataSize(pkg: String): Long {
        val external = CleanApp.getInstance().getExternalFilesDir(null)
        // Gives 0 when there is no external files directory; the pkg argument is not read.
        return external?.parentFile?.length() ?: 0L
    }

    fun isPackageInstalled(pkg: String): Boolean {
        return try {
            val pm = CleanApp.getInstance().packageManager
            // An unknown package makes getPackageInfo throw, and that exception is reported as
            // false.
            pm.getPackageInfo(pkg, 0) != null
        } catch (e: Exception) {
            false
        }
    }

    fun isWhitelisted(pkg: String): Boolean {
        // A package counts as whitelisted exactly when PackageUtils reports it as a system
        // package.
        return PackageUtils.isSystemPackage(pkg)
    }

    fun isUnusedFor30Days(pkg: String): Boolean {
        val last = PrefStore.getHistoryOpenTime(pkg)
        // A zero time means no open was recorded, and such a package is not reported as unused.
        if (last == 0L) {
            return false
        }
        // The Long literal keeps the product at 2,592,000,000 ms; in Int arithmetic it would
        // exceed Int.MAX_VALUE and overflow.
        return System.currentTimeMillis() - last > 30L * 24 * 60 * 60 * 1000
    }

    fun launchApp(pkg: String) {
        val context = CleanApp.getInstance()
        val pm = context.packageManager
        val intent = pm.getLaunchIntentForPackage(pkg)
        // Only starts the app when it has a launcher intent that resolves to an activity;
        // otherwise the call does nothing.
        if (intent != null && pm.resolveActivity(intent, 0x10000) != null) {
            // NEW_TASK is required because the activity is started from the application context,
            // not from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    fun requestPinWidget(clazz: Class<out AppWidgetProvider>) {
        // Widget pinning needs API 26, so on older systems the request is skipped without notice.
        if (isAtLeastO()) {
            val component = ComponentName(CleanApp.getInstance(), clazz)
            val manager = AppWidgetManager.getInstance(CleanApp.getInstance())
            manager.requestPinAppWidget(component, null, null)
        }
    }

    fun uninstallApp(pkg: String) {
        val uri = Uri.fromParts("package", pkg, null)
        // ACTION_DELETE with a package URI opens the system uninstall prompt; the user still has
        // to confirm it.
        val intent = Intent(Intent.ACTION_DELETE, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        CleanApp.getInstance().startActivity(intent)
    }


}
