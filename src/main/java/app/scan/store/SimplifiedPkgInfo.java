/*
 * Carries one APK's descriptive fields between PackageManager, the hashing tasks and the cache
 * table. toJson turns a record into the string stored by insertInfo.
 * PackageScanner.parseCachedInfo rebuilds a record from that string through the setters; it takes
 * apkPath from its own argument and does not read the isSystemAp key, so systemApp comes back
 * false.
 */
package app.scan.store;

import org.json.JSONException;
import org.json.JSONObject;

public final class SimplifiedPkgInfo {
    /**
     * Neither constructor sets this; PkgInfoTask hashes the file only while it is null.
     */
    public String md5;
    public boolean systemApp; // Is it System App
    public int versionCode; //versionCode 4 (in AndroidManifest.xml)
    public String versionName; //versionName "4.42"
    public String apkPath; // apk path
    public String appName; // app name
    public String packageName;
    /**
     * PkgArchiveTask parses the archive only while this is null, and sets it to an empty string
     * afterwards.
     */
    public String certSha1;//CertSha1

    public SimplifiedPkgInfo() {
    }

    /**
     * Sets every field except md5.
     */
    public SimplifiedPkgInfo(String certSha1,boolean systemApp, int versionCode, String versionName, String apkPath, String appName, String packageName) {
        this.systemApp = systemApp;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkPath = apkPath;
        this.appName = appName;
        this.packageName = packageName;
        this.certSha1 = certSha1;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public final String getMd5() {
        return md5;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    public final String getApkPath() {
        return apkPath;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public final String getCertSha1() {
        return certSha1;
    }

    public final void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    /**
     * Android's JSONObject.put removes the key when the value is null, so null fields are absent
     * from the output. parseCachedInfo's isNull checks treat a missing key as null, which restores
     * those fields.
     */
    public final JSONObject toJson() {
        JSONObject info = new JSONObject();
        try {
            info.put("isSystemAp", systemApp);
            info.put("packageName", packageName);
            info.put("appName", appName);
            info.put("md5", md5);
            info.put("versionCode", versionCode);
            info.put("versionName", versionName);
            info.put("apkPath", apkPath);
            info.put("certSha1", certSha1);
            new StringBuilder(",").append(info.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    @Override
    public final String toString() {
        return "SimplifiedPkgInfo{" +
                ", isSystemAp=" + systemApp +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", apkPath='" + apkPath + '\'' +
                ", appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", md5='" + md5 + '\'' +
                ", certSha1='" + certSha1 + '\'' +
                '}';
    }

}
