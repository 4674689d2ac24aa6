/*
 * Holds one package's name, path and MD5 hash. Only the name and hash go into the JSON entry that
 * ApiKeyVerifier.sendData places in its "pks" array, while toString also shows the path.
 */
package clean.cache;

import org.json.JSONException;
import org.json.JSONObject;

public final class PkgInfo {

    public String packagePath;

    public final String getPackagePath() {
        return packagePath;
    }

    public final void setPackagePath(String packagePath) {
        this.packagePath = packagePath;
    }

    public String packageName;

    public final String getPackageName() {
        return packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String md5;

    public final String getMd5() {
        return md5;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Keys are "nm" and "md5". org.json's put removes a key whose value is null, so an unset field
     * is left out of the entry.
     */
    public final JSONObject toJsonObject() {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("nm", packageName);
            dataObj.put("md5", md5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataObj;
    }

    @Override
    public final String toString() {
        return "PkgInfo{" +
                "pkgName='" + packageName + '\'' +
                ", md5='" + md5 + '\'' +
                ", pkgPath='" + packagePath + '\'' +
                '}';
    }
}
