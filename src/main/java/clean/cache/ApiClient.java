/*
 * Performs the SDK's HTTP calls with HttpURLConnection, adding the API key from the app's manifest
 * meta-data as a header on each request. refreshSdkInfo is the cached path: it compares an expiry
 * stored in shared preferences with the current time, calls fetchJson only once that time has
 * passed, and passes the body to saveSdkInfo. fetchJson also stores the next expiry taken from the
 * Cache-Control header. postData is the upload path and reports success only for HTTP 200.
 */
package clean.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient {

    public int connectTimeoutMs = 5 * 1000;
    public int readTimeoutMs = 7 * 1000;
    public Context context;
    
    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * Returns "" when the package lookup fails or there is no meta-data bundle (caught as
     * NullPointerException), and null when the bundle lacks the key, as Bundle.getString does for
     * absent keys. Both request methods call it, so the manifest is read on every request.
     */
    public static String getApiKey(Context context) {
        String key = "";
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            key = bundle.getString("com.trustlook.cleansdk.ApiKey");

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(AppKeys.TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e(AppKeys.TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
        }
        return key;
    }

    /**
     * Returns the raw status code. The writer is closed before getResponseCode, which completes
     * the exchange. The connection is disconnected in finally, while any IOException still reaches
     * the caller.
     */
    private int postJson(String urlStr, String jsonStr) throws IOException {
        URL url = new URL(urlStr);

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        try {
            urlConnection.setConnectTimeout(connectTimeoutMs);
            urlConnection.setReadTimeout(readTimeoutMs);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("X-TL-APIKEY", getApiKey(context));

            Writer writer = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8"));
            writer.write(jsonStr);
            writer.close();

            int responseCode = urlConnection.getResponseCode();

            return responseCode;

        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Returns the body with "\n" after each line, or null for a non-200 status or an empty body.
     */
    private String fetchJson(String urlStr) throws IOException {
        URL url = new URL(urlStr);

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        try {
            urlConnection.setConnectTimeout(connectTimeoutMs);
            urlConnection.setReadTimeout(readTimeoutMs);
            String key = ApiClient.getApiKey(context);
            urlConnection.setRequestProperty("X-TL-APIKEY", key);

            int responseCode = urlConnection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                String cacheControl = urlConnection.getHeaderField("Cache-Control");
                // Only the text after the first '=' is parsed. "max-age=3600" stores
                // now-in-seconds plus 3600, while trailing text such as ", private" makes
                // Integer.valueOf throw an unchecked NumberFormatException before the body is
                // read.
                if (cacheControl.contains("=")) {
                    int maxAge = Integer.valueOf(cacheControl.split("=")[1]);
                    Long currentTime = System.currentTimeMillis() / 1000;
                    Long expireTime = currentTime + maxAge;
                    SharedPreferences.Editor editor = context.getSharedPreferences("trustlook_clean_cache_sdk_shared_pref", Context.MODE_PRIVATE).edit();
                    editor.putLong(SdkUtils.SDK_INFO_EXPIRE_KEY, expireTime);
                    editor.commit();
                }
                InputStream inputStream = urlConnection.getInputStream();
                StringBuffer buffer = new StringBuffer();
                if (inputStream == null) {
                    return null;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                }
                if (buffer.length() == 0) {
                    // Stream was empty.  No point in parsing.
                    return null;
                }
                String result = buffer.toString();
                return result;
            } else {
                return null;
            }

        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Stores api_version (empty when absent) and joins "stat" with a trailing comma, so ["a","b"]
     * becomes "a,b,", which ApiKeyVerifier.addExtraInfo splits again. A missing or null "stat"
     * keeps the empty array and stores "". Each save also resets EXTRA_INFO_SENT_KEY to false.
     */
    private void saveSdkInfo(String result) throws JSONException {
        JSONObject resultObj = new JSONObject(result);
        String apiVersion = resultObj.optString("api_version");
        PrefsHelper.putPref(context, SdkUtils.SDK_INFO_API_VERSION_KEY, apiVersion);

        JSONArray array = new JSONArray();
        if (!resultObj.isNull("stat")) {
            array = resultObj.optJSONArray("stat");
        }
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < array.length(); index++) {
            builder.append(array.get(index));
            builder.append(",");
        }
        PrefsHelper.putPref(context, SdkUtils.EXTRA_INFO_FIELD_KEY, builder.toString());
        SharedPreferences.Editor editor = context.getSharedPreferences("trustlook_clean_cache_sdk_shared_pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean(SdkUtils.EXTRA_INFO_SENT_KEY, false);
        editor.commit();
    }

    /**
     * Returns true when the stored expiry is still ahead or a body was fetched and saved, and
     * false only when fetchJson returned null. The expiry defaults to 0, so the first call always
     * fetches. Example: expiry 1000 and now 999 skips the request, while now 1000 fetches. A
     * JSONException from saveSdkInfo propagates instead of true.
     */
    public final boolean refreshSdkInfo(String url) throws JSONException, IOException {
        boolean result = false;
        Long expire = context.getSharedPreferences("trustlook_clean_cache_sdk_shared_pref", Context.MODE_PRIVATE)
                .getLong(SdkUtils.SDK_INFO_EXPIRE_KEY, 0L);
        Long now = System.currentTimeMillis() / 1000;
        if (now >= expire) {
            String respStr = fetchJson(url);
            if (respStr != null) {
                result = true;
                saveSdkInfo(respStr);
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Only 200 counts, so 201 or 204 give false. Network errors arrive as IOException rather than
     * as false.
     */
    public final boolean postData(String url, String json) throws IOException {
        boolean success = false;
        int responseCode = postJson(url, json);
        if (responseCode == HttpURLConnection.HTTP_OK) {
            success = true;
        } else {
            success = false;
        }
        return success;
    }
}
