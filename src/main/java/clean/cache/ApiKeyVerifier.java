/*
 * Checks the SDK's API key against a regional server and uploads package data. verifyApiKey runs
 * checkSdkInfo on a background thread; checkSdkInfo refreshes server info through ApiClient and
 * may switch to the international host. The outcome passes through notifyResult and sendMessage to
 * a main-looper Handler that calls the listener. sendData builds one JSON payload from the host
 * app's identity, a package list and device info, then posts it to a path built from the stored
 * API version. The constructor and checkSdkInfo overwrite shared state: serverUrl, the static
 * serverUrls map and the static string fields.
 */
package clean.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.clean.cache.callback.VerifyListener;

public final class ApiKeyVerifier {

    /********************CONSTANTS***************************/
    public static String TAG = SdkUtils.TAG;


    // status key of the api key for this package
    public static String VALID_KEY_STATUS;
    public ServerRegion region;
    public String serverUrl;
    public Context context;
    public VerifyListener listener;
    /**
     * Static, so all instances share it and the most recently constructed verifier sets it.
     * sendData sends it as "ha".
     */
    public static String contextClassName;

    /**
     * Starting host per region. checkSdkInfo writes the host it ends up with back into this map,
     * so a later verifier for the same region starts from that host.
     */
    public static final Map<ServerRegion, String> serverUrls = new HashMap<ServerRegion, String>();
    static {
        serverUrls.put(ServerRegion.INTL, "https://intl.api-host.example/");
        serverUrls.put(ServerRegion.CHN,  "https://cn.api-host.example/");
    }

    public ApiKeyVerifier(Context context, ServerRegion region) {
        this.context = context;
        // Static as well, so each construction overwrites it with a name built from the current
        // package.
        VALID_KEY_STATUS = "api_key_is_valid_" + context.getPackageName();
        this.region = region;
        this.serverUrl = serverUrls.get(region);
        contextClassName = this.context.getClass().getSimpleName();
    }

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread even though
     * verifyApiKey works on a background thread. Only "SUCCESS", compared ignoring case, triggers
     * onSuccess; any other text goes to onFailure.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            if (message.what == 0) {
                String msg = (String) message.obj;
                if (msg.equalsIgnoreCase("SUCCESS")) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(msg);
                }
            }
        }
    };

    /**
     * Posts obj with what set to 0, the only value handleMessage acts on.
     */
    private void sendMessage(int what, Object obj) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * Maps an HTTP-style code to message text. 403 and 504 produce failure texts, while 200 and
     * every other code produce "SUCCESS", so a 500 would still reach listener.onSuccess.
     */
    public static void notifyResult(ApiKeyVerifier checker, int isValid) {
        switch (isValid) {
            case 200:
                checker.sendMessage(0, "SUCCESS");
                break;
            case 403:
                checker.sendMessage(0, "Api key is invalid");
                break;
            case 504:
                checker.sendMessage(0, "Bad Network");
                break;
            default:
                checker.sendMessage(0, "SUCCESS");

        }
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise
     * NetworkInfo.isAvailable decides.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    public static String getTag() {
        return TAG;
    }


    /**
     * verify api key in network
     *
     * @param listener called when verify is done
     */
    public final void verifyApiKey(final VerifyListener listener) {
        // Stored in a field because the handler reads it only when the message arrives. A second
        // call before then replaces it, and the earlier result goes to the newer listener.
        this.listener = listener;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                if (ApiKeyVerifier.isNetworkAvailable(context)) {
                    if (checkSdkInfo()) {
                        notifyResult(ApiKeyVerifier.this, 200);
                    } else {
                        notifyResult(ApiKeyVerifier.this, 403);
                    }
                } else {
                    // With no network, the key is reported valid without contacting the server.
                    notifyResult(ApiKeyVerifier.this, 200);
                }
            }
        });
        t.start();
    }

    /**
     * Returns true if the refresh succeeded on either host. Any exception, including JSON and IO
     * errors, is caught and leaves false. Example: the CHN region's first refresh returns false,
     * so the international host is tried; that host then becomes serverUrl whatever the outcome.
     */
    public final boolean checkSdkInfo() {
        boolean result = false;
        try {
            ApiClient apiClient = new ApiClient(context);
            String url = serverUrl + "sdk/info/1.2.1";
            result = apiClient.refreshSdkInfo(url);
            // A failed refresh is retried once against the international host, unless serverUrl
            // already holds that literal.
            if (!result && serverUrl != "https://intl.api-host.example/") {
                serverUrl = "https://intl.api-host.example/";
                url = serverUrl + "sdk/info/1.2.1";
                result = apiClient.refreshSdkInfo(url);
            }
            // Runs after either branch, so even a failed check records the last host tried, both
            // in the region map and in preferences.
            serverUrls.put(region, serverUrl);
            PrefsHelper.putPref(context, SdkUtils.HOST_URL_KEY, serverUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns null when the package lookup throws; sendData then leaves out "hvn". getVersionCode
     * below does the same for "hvc".
     */
    private String getVersionName() {
        Context context = this.context;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;
            return version;
        } catch (Exception e) {
        }
        return null;
    }

    private Integer getVersionCode() {
        Context context = this.context;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Integer version = pInfo.versionCode;
            return version;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Upper-case hex SHA-1 of the first signing certificate's encoding, zero-padded to twice the
     * digest length. A 20-byte digest gives the format "%040X", so a hash with a leading zero byte
     * still has 40 digits. Returns null when there are no signatures or any step throws.
     */
    private String getSignatureSha1() {
        String SIGNATURE_SHA1 = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            Context context = this.context;
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures.length > 0) {
                byte[] raw = signatures[0].toByteArray();
                InputStream stream = new ByteArrayInputStream(raw);
                X509Certificate cert = (X509Certificate) cf.generateCertificate(stream);

                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(cert.getEncoded());
                byte[] publicKey = md.digest();
                BigInteger sh1hash1 = new BigInteger(1, publicKey);
                SIGNATURE_SHA1 = String.format("%0" + (publicKey.length << 1) + "X", sh1hash1);
            }
        } catch (Exception e) {
        }

        return SIGNATURE_SHA1;
    }

    /**
     * Adds locale (lower-cased, en_us when null), model, OS release, the security patch on API 23
     * and above, and the shifted string as "di". A JSONException stops the filling and returns
     * whatever was added so far.
     */
    private JSONObject buildDeviceInfo() {
        JSONObject result = new JSONObject();
        try {
            if (context != null) {
                Locale loc = context.getResources().getConfiguration().locale;
                if (loc != null) {
                    result.put("lc", loc.toString().toLowerCase());
                } else {
                    result.put("lc", Locale.US.toString().toLowerCase());
                }
            }

            if (android.os.Build.MODEL != null)
                result.put("mod", android.os.Build.MODEL);

            if (android.os.Build.VERSION.RELEASE != null)
                result.put("os", android.os.Build.VERSION.RELEASE);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (android.os.Build.VERSION.SECURITY_PATCH != null)
                    result.put("pat", android.os.Build.VERSION.SECURITY_PATCH);
            }

            String deviceKey = TextShifter.shiftAlphanumeric(context);
            if (deviceKey != null)
                result.put("di", TextShifter.shiftAlphanumeric(context));
        } catch (JSONException jsonExc) {
        }
        return result;
    }

    /**
     * Returns at once when no list is stored. Otherwise it splits the list saved by
     * ApiClient.saveSdkInfo; String.split drops the trailing empty entry, so "a,b," gives
     * ["a","b"]. It collects only longitude and latitude, and only while EXTRA_INFO_SENT_KEY is
     * true.
     */
    private void addExtraInfo() throws JSONException {
        String info = PrefsHelper.getPref(context, SdkUtils.EXTRA_INFO_FIELD_KEY, "");
        if (SdkUtils.isBlank(info)) {
            return;
        }
        String[] infoArr = info.split(",");
        List<String> infoToSend = new ArrayList<String>();
        if (context.getSharedPreferences("trustlook_clean_cache_sdk_shared_pref", Context.MODE_PRIVATE)
                .getBoolean(SdkUtils.EXTRA_INFO_SENT_KEY, false)) {
            for (String field : infoArr) {
                if (field.equals("longitude") ||
                        field.equals("latitude")) {
                    infoToSend.add(field);
                }
            }
        }
    }

    /**
     * The upload runs on the calling thread, so this must not be called on the main thread. The
     * context parameter is used only to read the API version; everything else uses this.context.
     * JSON and IO errors are caught, and the method returns without reporting them.
     */
    public final void sendData(Context context, ArrayList<PkgInfo> upPkgList) {
        try {
            JSONObject data = new JSONObject();
            data.put("sv", "1.2.1");

            data.put("hpn", this.context.getPackageName());

            String hcs1 = getSignatureSha1();
            if (hcs1 != null) {
                data.put("hcs1", hcs1);
            }

            data.put("ha", contextClassName);

            String hvn = getVersionName();
            if (hvn != null) {
                data.put("hvn", hvn);
            }

            Integer hvc = getVersionCode();
            if (hvc != null) {
                data.put("hvc", hvc.toString());
            }

            JSONArray pkgs = new JSONArray();
            for (PkgInfo pkg : upPkgList) {
                pkgs.put(pkg.toJsonObject());
            }
            data.put("pks", pkgs);

            data.put("info", buildDeviceInfo());

            String apiVersion = PrefsHelper.getPref(context, SdkUtils.SDK_INFO_API_VERSION_KEY, SdkUtils.DEFAULT_API_VERSION);

            addExtraInfo();

            ApiClient client = new ApiClient(this.context);
            // With no stored version, the default "3" gives serverUrl + "v3/clean".
            client.postData(serverUrl + "v" + apiVersion + "/clean", data.toString());

        } catch (JSONException | IOException e) {
        }
    }
}
