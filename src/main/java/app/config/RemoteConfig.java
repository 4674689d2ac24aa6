package app.config;

import android.content.Context;

import org.json.JSONArray;

/**
 * The remote config of the ad rules cannot be fetched here, so it is its defaults and ready at
 * once: AdsBootstrap.startInit posts its ConfigEvent, which opens the ad gates.
 */
public class RemoteConfig {

    public static RemoteConfig instance;

    public boolean adsEnabled = true;
    public boolean bannerEnabled = true;
    public boolean faenipIfkoi = true;
    /** Minimum time between two interstitials, in seconds. */
    public long faenipTdvpvjv = 60;
    /** Minimum time between two splash ads, in seconds. */
    public long qhfcbtcxxxTdvpvjv = 30;
    /** How long an over-app interstitial waterfall may run before a new one starts, in seconds. */
    public long loadInterval = 10;
    /** How long the splash screen waits for its ad, in seconds. */
    public int splashTimeoutSeconds = 5;
    /** How long a shown native ad stays valid, in milliseconds. */
    public long sessionTimeout = 30 * 60 * 1000L;

    public static synchronized RemoteConfig getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public boolean isReady() {
        return true;
    }

    public long getSessionTimeout() {
        return sessionTimeout;
    }

    /** No AdColony zones come with the app. */
    public JSONArray getAdColonyAllZoneIds() {
        return new JSONArray();
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public boolean isBannerEnabled() {
        return bannerEnabled;
    }

    public boolean isFaenipIfkoi() {
        return faenipIfkoi;
    }

    public long getFaenipTdvpvjv() {
        return faenipTdvpvjv;
    }

    public long getQhfcbtcxxxTdvpvjv() {
        return qhfcbtcxxxTdvpvjv;
    }

    public long getLoadInterval() {
        return loadInterval;
    }

    public int getSplashTimeoutSeconds() {
        return splashTimeoutSeconds;
    }
}
