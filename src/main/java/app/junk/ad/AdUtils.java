package app.junk.ad;

import android.Manifest;
import android.content.Context;

import clean.cache.SdkUtils;

/**
 * Checks for the junk scans that read the ad folders and the rest of the shared storage.
 */
public class AdUtils {
    public static boolean hasAdPermission(Context context) {
        return SdkUtils.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
