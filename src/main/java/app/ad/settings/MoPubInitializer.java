/*
 * Starts the MoPub SDK and holds callers until it is ready. If sdkInitialized is set, init runs
 * the callback at once. Otherwise init queues the callback and issues an SDK start, unless a start
 * was issued within the last minute. On completion the flag is set, and the queued callbacks run
 * and are cleared under the class lock, the same lock init takes when queueing.
 */
package app.ad.settings;

import com.mobile.cleaner.speed.booster.android.master.lib.R;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MoPubInitializer {

    /**
     * Run once for each init call that passed it, when the SDK is ready.
     */
    public interface InitCallback {
        void onReady();
    }

    public static boolean sdkInitialized = false;
    /**
     * Time in ms when the last SDK start was issued; 0 means none has been issued yet.
     */
    public static long lastInitTime = 0;
    public static final long initIntervalMillis = 60_000;
    public static ArrayList<InitCallback> pendingCallbacks = new ArrayList<>();

    public static ArrayList getPendingCallbacks() {
        return pendingCallbacks;
    }

    public static boolean setInitialized(boolean b) {
        sdkInitialized = b;
        return sdkInitialized;
    }

    /**
     * A null callback makes this return at once, without queueing or starting the SDK.
     */
    public static void init(String adUnitId, final InitCallback callback) {
        if (callback == null) return;
        if (sdkInitialized) {
            callback.onReady();
        } else {
            // Example: a start at t=0 ms; a call at t=30000 queues and returns because 30000 <
            // 60000; a call at t=70000 issues a new start if the first one has not yet finished.
            long currentTime = System.currentTimeMillis();
            synchronized (MoPubInitializer.class) {
                pendingCallbacks.add(callback);
            }
            // Skip if an initialization was started less than a minute ago
            if (lastInitTime != 0 && currentTime < lastInitTime + initIntervalMillis)
                return;
            HashMap<String, String> amap = new HashMap<>();
            amap.put("accountid", AdsBootstrap.getAppContext().getString(R.string.inmobi_id));
            // Built from the caller's adUnitId, with legitimate interest disallowed.
            SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(adUnitId)
                    .withLegitimateInterestAllowed(false);
            SdkConfiguration sdkConfiguration = configBuilder.build();
            MoPub.initializeSdk(AdsBootstrap.getAppContext(), sdkConfiguration,
                    new SdkInitializationListener() {
                        // Also runs callbacks queued by calls that were held back by the
                        // one-minute window.
                        @Override public void onInitializationFinished() {
                            setInitialized(true);
                            synchronized (MoPubInitializer.class) {
                                for (InitCallback cb : (ArrayList<InitCallback>) getPendingCallbacks()) {
                                    cb.onReady();
                                }
                                getPendingCallbacks().clear();
                            }
                        }
                    });
            // Recorded after initializeSdk returns, so the one-minute window counts from the end
            // of that call.
            lastInitTime = System.currentTimeMillis();
        }
    }
}
