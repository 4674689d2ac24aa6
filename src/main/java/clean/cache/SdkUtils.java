/*
 * Static helpers used across the SDK: preference key names and defaults, splitting installed
 * packages by the system flag, storage permission requests, and file hashing. fileMd5 wraps
 * computeDigest, which streams a file in fixed-size chunks into a MessageDigest and formats the
 * result as upper-case hex. requestStoragePermission launches settings screens or permission
 * dialogs whose results arrive in the given activity under request codes 2296 and
 * STORAGE_REQUEST_CODE.
 */
package clean.cache;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SdkUtils {

    public static final String TAG = "TL";
    /**
     * Key names in the shared preferences file used by PrefsHelper, ApiClient and ApiKeyVerifier.
     * The expiry is stored in epoch seconds.
     */
    public static final String SDK_INFO_EXPIRE_KEY = "sdk_info_expire";
    public static final String HOST_URL_KEY = "host_url";
    public static final String SDK_INFO_API_VERSION_KEY = "sdk_info_api_version";
    public static final String DEFAULT_API_VERSION = "3";
    public static final String EXTRA_INFO_FIELD_KEY = "extra_info_field";
    public static final String EXTRA_INFO_SENT_KEY = "extra_info_sent";

    /**
     * ApiClient keeps its own 5 s and 7 s fields and does not read these.
     */
    public static final int CONNECT_TIMEOUT_MS = 30 * 1000;
    public static final int READ_TIMEOUT_MS = 30 * 1000;
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final int STORAGE_REQUEST_CODE = 138;

    /**
     * Tests FLAG_SYSTEM only, so updated preinstalled apps, which keep that flag, count as system
     * packages.
     */
    static public boolean isSystemPackage(PackageInfo pkgInfo) {
        return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * Get all non-system packages
     *
     * @param context
     * @return All packages those are not part of the factory image
     */
    static public List<PackageInfo> getNonSystemPackages(Context context) {
        List<PackageInfo> pkgList = new ArrayList<PackageInfo>();
        try {
            PackageManager pm = context.getPackageManager();
            // Entries without applicationInfo are skipped because the flag test reads that field.
            List<PackageInfo> infoList = pm.getInstalledPackages(PackageManager.GET_META_DATA);
            for (PackageInfo packageInfo : infoList) {
                if (null != packageInfo && null != packageInfo.applicationInfo && !SdkUtils.isSystemPackage(packageInfo)) {
                    pkgList.add(packageInfo);
                }
            }
            return pkgList;
        } catch (RuntimeException ex) {
            // Fall back to an empty list if the package manager fails.
            return new ArrayList<PackageInfo>();
        }
    }

    /**
     * Same scan as getNonSystemPackages with the flag test inverted. Together the two lists split
     * every entry that has applicationInfo.
     */
    static public List<PackageInfo> getSystemPackages(Context context) {
        List<PackageInfo> pkgList = new ArrayList<PackageInfo>();
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> infoList = pm.getInstalledPackages(PackageManager.GET_META_DATA);
            for (PackageInfo packageInfo : infoList) {
                if (null != packageInfo && null != packageInfo.applicationInfo && SdkUtils.isSystemPackage(packageInfo)) {
                    pkgList.add(packageInfo);
                }
            }
            return pkgList;
        } catch (RuntimeException ex) {
            // Fall back to an empty list if the package manager fails.
            return new ArrayList<PackageInfo>();
        }
    }

    /**
     * Request required storage permission to the user.
     */
    public static boolean requestStoragePermission(Context context, Activity activity) {
        boolean hasPerm = true;

        // On API 30 and above, this opens the per-app all-files access screen; if launching it
        // throws, it opens the general list screen instead. This branch never changes the return
        // value.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(String.format("package:%s", context.getApplicationContext().getPackageName())));
                    activity.startActivityForResult(intent, 2296);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    activity.startActivityForResult(intent, 2296);
                }
            }
        }

        // Returns false only when the write permission was missing and the dialog was just shown.
        // The grant arrives later in the activity's onRequestPermissionsResult with code 138. True
        // means the permission was already granted, or the device runs below API 23.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!hasWriteStoragePermission(activity)) {
                activity.requestPermissions(STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
                hasPerm = false;
            }
        }

        return hasPerm;
    }

    public static boolean hasWriteStoragePermission(Context context) {
        boolean had_permission = hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return had_permission;
    }

    //check is has the specific permission.
    public static boolean hasPermission(Context context, String permission) {
        boolean has_permission;
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            has_permission = false;
        } else {
            has_permission = true;
        }

        return has_permission;
    }

    /**
     * True for null, "" and whitespace-only text such as "  ".
     */
    public static boolean isBlank(String some) {
        return some == null || some.trim().equals("");
    }

    /**
     * Returns null when the algorithm or file is unavailable, because computeDigest returns null
     * then. It returns "" only when computeDigest throws, for example on a read error.
     */
    public static String fileMd5(File f, int bufSize) {
        String md5 = "";
        try {
            md5 = SdkUtils.computeDigest(f, "MD5", bufSize);
        } catch (Exception e) {
            e.getStackTrace();
            Log.e(TAG, "Failed to calculate md5 for " + f.getAbsolutePath());
        }

        return md5;
    }

    static public String computeDigest(File f, String algorithm, int bufSize) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "Exception while getting Digest", e);
            return null;
        }

        FileInputStream fisin;
        try {
            fisin = new FileInputStream(f);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Exception while getting FileInputStream", e);
            return null;
        }
        byte[] buffer = new byte[bufSize];
        int numOfBytesRead;
        try {
            // The loop ends on -1 at end of file. With a zero-length buffer, read returns 0 and
            // nothing is digested.
            while ((numOfBytesRead = fisin.read(buffer)) > 0) {
                md.update(buffer, 0, numOfBytesRead);
            }

            byte[] md5Bytes = md.digest();

            // BigInteger drops leading zero bytes, so the hex is left-padded with spaces to 32 and
            // the spaces become zeros. A digest starting 0x00 0x1a gives 30 digits, which become
            // "001a…". Longer digests, such as SHA-1's 40 digits, get no padding.
            StringBuilder builder = new StringBuilder(String.format("%32s", new BigInteger(1, md5Bytes).toString(16)));
            for (int i = 0; i < builder.length(); ++i) {
                if (' ' == builder.charAt(i)) {
                    builder.setCharAt(i, '0');
                }
            }

            return builder.toString().toUpperCase(Locale.US);
        } catch (IOException ex) {
            // Read failures become an unchecked RuntimeException, which fileMd5 catches. The
            // stream is closed in finally either way.
            throw new RuntimeException("Unable to process file for MD5", ex);
        } finally {
            try {
                fisin.close();
            } catch (IOException e) {
                Log.e(TAG, "Exception on closing MD5 input stream " + e);
            }
        }
    }
}
