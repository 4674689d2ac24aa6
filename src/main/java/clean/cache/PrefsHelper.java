/*
 * Reads and writes string values in the one private preferences file that ApiClient and
 * ApiKeyVerifier also open directly for long and boolean values.
 */
package clean.cache;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {

    public static void putPref(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences("trustlook_clean_cache_sdk_shared_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously, so a caller on the main thread waits for disk I/O.
        editor.commit();
    }

    public static String getPref(Context context, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences("trustlook_clean_cache_sdk_shared_pref", Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

}
