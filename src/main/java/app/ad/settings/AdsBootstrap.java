package app.ad.settings;

import android.app.Application;
import android.content.Context;

import ad.cache.AdSlotRouter;
import app.activity.ActivityTracker;
import ads.events.EventRouter;
import app.ads.interstitial.AdRefStore;
import app.config.ConfigEvent;

/**
 * Starts the ads: init hooks ActivityTracker in, joins the ad listeners to EventRouter and loads
 * the ad-unit table; startInit starts the ad SDKs and posts the remote config's ConfigEvent.
 */
public class AdsBootstrap {

    public static Context appContext;

    /**
     * The Application. Ad classes read it in field initialisers, so before init sets it, it is
     * taken from the process.
     */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
            }
        }
        return appContext;
    }

    public static void init(Application application, boolean isMainProcess) {
        appContext = application;
        if (!isMainProcess) return;
        ActivityTracker.hook(application);
        app.ads.show.AdManager.registerEventTypes();
        AdManager.initServices();
        AdSlotRouter.register();
        AdRefStore.reloadRefs();
    }

    public static void startInit(Application application) {
        AdNetworkSetup.initAds(application);
        // The remote config is its defaults, ready at once.
        EventRouter.post(new ConfigEvent());
    }
}
