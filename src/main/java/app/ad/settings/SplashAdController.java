/*
 * Checks the splash slot in AdCache and posts splash load and show requests to EventRouter.
 * loadSplash stores a listener and tells it whether AdCache holds a valid AD_TRIG_SPLASH entry.
 * startSplash stores the activity and listener. loadAndShowSplash posts SHOW_SPLASH with those
 * stored values and then LOAD_SPLASH. The stored activities are cleared afterwards, so only the
 * weak reference in the request stays.
 */
package app.ad.settings;

import ads.events.EventRouter;
import android.app.Activity;

import java.lang.ref.WeakReference;

import ad.cache.AdCache;
import app.overlay.state.OverlayState;
import app.overlay.state.OverlayStateImpl;

public class SplashAdController {
    public static AdConfig splashListener;
    /**
     * Result of the latest AdCache validity check, updated by each applyTrigger call.
     */
    public static boolean loaded = false;
    public static Activity splashActivity;
    public static AdConfig showListener;
    public static OverlayState splashRequest;

    public boolean enabled = false;
    public String placementKey = "kbsffedflmofaptzf";
    public long timeoutMillis = 220;
    public static Activity loadActivity;
    public static AdConfig loadListener;
    public String tag = "ybksjd";
    public double ratio = 210;
    public int priority = 36;

    /**
     * Reports to the stored splashListener, not the argument; with no stored listener, the check
     * still updates loaded.
     */
    public static void applyTrigger(AdConfig listener) {
        loaded = AdCache.checkValid(AdCache.AdSlot.AD_TRIG_SPLASH);
        if (splashListener != null) splashListener.onVisibilityChanged(loaded);
    }

    public static void loadSplash(AdConfig listener) {
        splashListener = listener;
        applyTrigger(splashListener);
    }

    public static void requestSplash() {
        EventRouter.post(new AdLoader2.Builder(AdLoader2.AdType.LOAD_SPLASH)
                .build());
    }

    public static void showSplash(Activity activity, AdConfig listener) {
        splashActivity = activity;
        showListener = listener;
        splashRequest = new OverlayStateImpl();
        splashRequest.setFullScreen(true);
        splashRequest.setListener(showListener);
        // The request holds the activity weakly, and the static reference is cleared right after
        // the event is posted.
        splashRequest.setActivityRef(new WeakReference<>(splashActivity));
        EventRouter.post(new AdLoader2.Builder(AdLoader2.AdType.SHOW_SPLASH)
                .setNativeAd(splashRequest).build());
        splashActivity = null;
    }

    /**
     * Uses loadActivity and loadListener as set by startSplash, not its own arguments.
     */
    public static void loadAndShowSplash(Activity activity, AdConfig listener) {
        showSplash(loadActivity, loadListener);
        requestSplash();
    }

    public static void startSplash(Activity activity, AdConfig listener) {
        loadActivity = activity;
        loadListener = listener;
        loadAndShowSplash(loadActivity, loadListener);
        // Cleared only after both events are posted; loadListener stays set.
        loadActivity = null;
    }
}
