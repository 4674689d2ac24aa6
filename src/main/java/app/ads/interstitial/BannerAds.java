/*
 * Loads one banner ad by trying ad networks in order until one succeeds or all fail, then posts a
 * single result event that carries the loaded view, or null on failure. startLoading fills the
 * shared static list bannerProviders with networks in order, and loadBanner calls the loader for
 * the entry at the head. Each loader's success or failure callback returns through finishIfCurrent
 * to advanceOrFinish, which either ends the chain or drops the head and calls loadBanner again.
 * Changes to the chain state are made while holding the lock on bannerProviders, and lastLoadTime
 * with TIMEOUT_MILLIS keeps a second startLoading from restarting a chain that is still waiting.
 */
package app.ads.interstitial;

import ads.events.EventRouter;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import app.ad.config.AdTestMode;
import app.ad.settings.AdsBootstrap;
import app.ad.settings.MoPubInitializer;
import app.activity.ActivityTracker;
import app.helper.Logger;
import app.overlay.state.OverlayState;

import java.util.ArrayList;
import java.util.List;

public class BannerAds {
    /**
     * Ten seconds (10,000 ms); once this much time has passed since the last dispatch,
     * startLoading may discard the pending chain and start over.
     */
    public static final long TIMEOUT_MILLIS = 1000 * 10;
    /**
     * Networks still to try in the current chain, in order; index 0 is the one being loaded. This
     * list is also the lock object for every method that changes chain state.
     */
    public static List<AdNetwork> bannerProviders = new ArrayList<AdNetwork>();
    /**
     * Time of the latest dispatch in loadBanner, or 0 when none is pending; every outcome and
     * every new chain sets it back to 0.
     */
    public static long lastLoadTime = 0;
    /**
     * Changes each time startLoading begins a new chain; results from an older chain are ignored.
     */
    private static int chainGeneration = 0;
    /**
     * Key that, together with a network's code, looks up that network's ad unit record in
     * AdRefStore.
     */
    public static final String AD_REF_KEY = StringDecoder.decode("hoczxa");

    /**
     * Calls the loader for the head entry and does nothing when the list is empty. A head entry
     * that matches none of the four branches starts no load, so the chain stays pending until a
     * later startLoading finds the timeout has passed.
     */
    public static void loadBanner(final OverlayState state) {
        synchronized (bannerProviders) {
            if (bannerProviders == null || bannerProviders.size() <= 0) {
                return;
            }
            AdNetwork provider = bannerProviders.get(0);
            if (provider == AdNetwork.ADMOB) {
                loadAdmobBanner(state);
            } else if (provider == AdNetwork.FACEBOOK) {
                loadFacebookBanner(state);
            } else if (provider == AdNetwork.MOPUB) {
                loadMopubBanner(state);
            } else if (provider == AdNetwork.MAX) {
                loadMaxBanner(state);
            }
            // Set after the loader call returns, so startLoading measures the timeout from this
            // dispatch.
            lastLoadTime = System.currentTimeMillis();
        }
    }

    /**
     * Forwards straight to advanceOrFinish, without the generation check that finishIfCurrent
     * applies.
     */
    public static void finish(boolean success, Object loadedObject, OverlayState state) {
        advanceOrFinish(success, loadedObject, state);
    }

    /**
     * Network listeners report here with the generation they captured at dispatch. If startLoading
     * has since begun a new chain, the numbers differ and the late result is dropped, so it cannot
     * remove an entry from the new list.
     */
    private static void finishIfCurrent(int generation, boolean success, Object loadedObject, OverlayState state) {
        synchronized (bannerProviders) {
            if (generation != chainGeneration) {
                return;
            }
            finish(success, loadedObject, state);
        }
    }

    public static int dpToPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /**
     * Multiplies dp by the screen density and adds 0.5 before the int cast truncates, which rounds
     * half up; for example, 80 dp at density 2.75 gives 220.5, which becomes 220.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + (float) 0.5);
    }

    /**
     * Wraps the outcome in a TRIG_LOAD_BANNER_RESULT AdResult with the state as its callback and
     * posts it through EventRouter; a chain reports its outcome only this way.
     */
    public static void postLoadResult(boolean success, Object loadedObject, OverlayState state) {
        EventRouter.post(new AdResult.Builder(AdResult.ResultType.TRIG_LOAD_BANNER_RESULT, success, loadedObject).setCallback(state).build());
    }

    /**
     * Example: with [ADMOB, FACEBOOK], an ADMOB failure removes it and loads FACEBOOK; if that
     * also fails, the list is empty and a failure with null is posted. A success clears the
     * remaining entries, so later networks are never tried.
     */
    public static void advanceOrFinish(boolean success, Object loadedObject, OverlayState state) {
        synchronized (bannerProviders) {
            if (success) {
                bannerProviders.clear();
                lastLoadTime = 0;
                postLoadResult(success, loadedObject, state);
            } else {
                // The size check keeps a failure report that arrives after the list is already
                // empty, for example through finish, from failing on remove(0).
                if (bannerProviders.size() > 0) {
                    bannerProviders.remove(0);
                }
                lastLoadTime = 0;
                if (bannerProviders.size() > 0) {
                    // This recursive call happens on the same thread while the lock is held; Java
                    // monitors are reentrant, so taking the lock again in loadBanner does not
                    // block.
                    loadBanner(state);
                } else {
                    bannerProviders.clear();
                    postLoadResult(success, loadedObject, state);
                }
            }
        }
    }

    /**
     * loadBanner runs after the lock is released. When selection returns no networks, loadBanner
     * returns at once and no result is posted.
     */
    public static void startLoading(final OverlayState state) {
        synchronized (bannerProviders) {
            if (bannerProviders != null && bannerProviders.size() > 0) {
                // a load started within the timeout is still in progress
                if (lastLoadTime != 0 && (System.currentTimeMillis()) < (lastLoadTime + TIMEOUT_MILLIS)) return;
                bannerProviders.clear();
            }
            // Incremented before the new list is built, so callbacks still pending from the
            // abandoned chain fail the check in finishIfCurrent.
            chainGeneration++;
            List<AdNetwork> providers = AdChannelSelector.select("faenip");
            if (providers != null && providers.size() > 0) {
                bannerProviders.addAll(providers);
                // Native entries are removed because only banner views are built here;
                // List.remove(Object) removes just the first match, so a duplicate entry would
                // stay.
                bannerProviders.remove(AdNetwork.MOPUBNATIVE);
                bannerProviders.remove(AdNetwork.ADMOSTNATIVE);
                bannerProviders.remove(AdNetwork.MAXNATIVE);
            }
            lastLoadTime = 0;
        }
        loadBanner(state);
    }

    public static void loadAdmobBanner(OverlayState state) {
        // Read before any asynchronous work starts and captured by the listener, so results are
        // matched to the chain that started this load.
        final int generation = chainGeneration;
        AdRefStore.AdRef adRef = AdRefStore.findAdRef(AD_REF_KEY, AdNetwork.ADMOB.getCode());
        if (adRef == null) {
            Logger.log("Admob Banner adRefData is empty");
            // A missing config fails this network right away, on the caller's thread, and moves
            // the chain on to the next network.
            advanceOrFinish(false, null, state);
            return;
        }
        String appKey = adRef.getUnitId();
        String size = adRef.readKey();

        String adUnitID = appKey;
        // When debug logging is on, a fixed test unit id replaces the configured one.
        if (AdTestMode.isDebugLogging) {
            adUnitID = "ca-app-pub-3940256099942544/6300978111";
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = new AdView(AdsBootstrap.getAppContext());
        // The size key from the ad reference record selects the banner size; see admobSize.
        AdSize adSize = admobSize(size);
        AdListener listener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Logger.log("Admob Banner onAdFailedToLoad");
                // Both callbacks go through finishIfCurrent, which continues or ends the current chain.
                finishIfCurrent(generation, false, null, state);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("Admob Banner onAdLoaded");
                // The AdView itself is the loaded object, so whoever receives the result can
                // attach it to a layout.
                finishIfCurrent(generation, true, adView, state);
            }
        };
        adView.setAdUnitId(adUnitID);
        adView.setAdSize(adSize);
        adView.setAdListener(listener);

        adView.loadAd(adRequest);
    }

    public static void loadFacebookBanner(OverlayState state) {
        final int generation = chainGeneration;
        AdRefStore.AdRef adRef = AdRefStore.findAdRef(AD_REF_KEY, AdNetwork.FACEBOOK.getCode());
        if (adRef == null) {
            Logger.log("Facebook Banner adRefData is empty");
            advanceOrFinish(false, null, state);
            return;
        }
        // Turns on the SDK debug-build flag only in test mode; nothing here turns it off again.
        if (AdTestMode.facebookTestMode) {
            AdSettings.setDebugBuild(true);
        }
        String appKey = adRef.getUnitId();
        String size = adRef.readKey();

        com.facebook.ads.AdSize adSize = facebookSize(size);
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(AdsBootstrap.getAppContext(), appKey, adSize);
        com.facebook.ads.AdListener listener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.log("Facebook Banner onError : " + adError.getErrorCode());
                BannerAds.finishIfCurrent(generation, false, null, state);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.log("Facebook Banner onAdLoaded");
                BannerAds.finishIfCurrent(generation, true, adView, state);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener is attached through the load config rather than set on the view.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
    }

    public static void loadMaxBanner(OverlayState state) {
        final int generation = chainGeneration;
        AdRefStore.AdRef adRef = AdRefStore.findAdRef(AD_REF_KEY, AdNetwork.MAX.getCode());
        // The test-mode override runs before the null check, so it decides whether a config is
        // present.
        adRef = AdTestMode.overrideMaxConfig(adRef);
        if (adRef == null) {
            Logger.log("Max Banner adRefData is empty");
            advanceOrFinish(false, null, state);
            return;
        }
        String unitId = adRef.getUnitId();

        // MaxAdView is built with the current activity rather than the app context. With no
        // current activity, this network fails and the chain moves on.
        if (ActivityTracker.getCurrentActivity() == null) {
            Logger.log("Max lastActivity is null");
            advanceOrFinish(false, null, state);
            return;
        }
        MaxAdView maxView = new MaxAdView(unitId, ActivityTracker.getCurrentActivity());
        // The view fills the parent's width and is 80 dp high.
        maxView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(AdsBootstrap.getAppContext(),80)));
        MaxAdViewAdListener bannerAdListener = new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                Logger.log("Max Banner onAdLoaded");
                BannerAds.finishIfCurrent(generation, true, maxView, state);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Logger.log("Max Banner onError : " + error.getCode());
                BannerAds.finishIfCurrent(generation, false, null, state);
            }

            // Display, click, expand and collapse events are ignored; only the load outcome moves
            // the chain.
            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdExpanded(MaxAd maxAd) {

            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {

            }
        };
        maxView.setListener(bannerAdListener);

        maxView.loadAd();
    }

    public static void loadMopubBanner(OverlayState state) {
        final int generation = chainGeneration;
        AdRefStore.AdRef adRef = AdRefStore.findAdRef(AD_REF_KEY, AdNetwork.MOPUB.getCode());
        adRef = AdTestMode.overrideMopubConfig(adRef);
        if (adRef == null) {
            Logger.log("Mopub Banner adRefData is empty");
            advanceOrFinish(false, null, state);
            return;
        }
        String unitId = adRef.getUnitId();

        // The view is built and loaded only once MoPubInitializer calls onReady. The generation
        // was captured before initialization, so if a new chain starts in the meantime, this
        // load's result is ignored.
        MoPubInitializer.init(unitId, new MoPubInitializer.InitCallback() {
            @Override
            public void onReady() {
                MoPubView view = new MoPubView(AdsBootstrap.getAppContext());
                view.setAdUnitId(unitId);
                // Same full-width, 80 dp layout as the MAX banner; dpToPixels simply calls dpToPx.
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPixels(AdsBootstrap.getAppContext(), 80)));

                MoPubView.BannerAdListener bannerAdListener = new MoPubView.BannerAdListener() {
                    @Override
                    public void onBannerLoaded(@NonNull MoPubView moPubView) {
                        Logger.log("Mopub Banner onAdLoaded");
                        BannerAds.finishIfCurrent(generation, true, view, state);
                    }

                    @Override
                    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
                        Logger.log("Mopub Banner onError : " + moPubErrorCode);
                        BannerAds.finishIfCurrent(generation, false, null, state);
                    }

                    @Override
                    public void onBannerClicked(MoPubView moPubView) {
                    }

                    @Override
                    public void onBannerExpanded(MoPubView moPubView) {
                    }

                    @Override
                    public void onBannerCollapsed(MoPubView moPubView) {
                    }
                };

                view.setBannerAdListener(bannerAdListener);
                view.loadAd();
            }
        });
    }

    /**
     * The switch on a String throws NullPointerException when size is null. Only "medium" gives
     * the 250-high rectangle; "banner", "smart_banner" and any unknown key give the 50-high
     * banner.
     */
    public static com.facebook.ads.AdSize facebookSize(String size) {
        switch (size) {
            case "banner":
                return com.facebook.ads.AdSize.BANNER_HEIGHT_50;
            case "medium":
                return com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250;
            case "smart_banner":
                return com.facebook.ads.AdSize.BANNER_HEIGHT_50;
            default:
                return com.facebook.ads.AdSize.BANNER_HEIGHT_50;
        }
    }

    /**
     * Uses the same keys as facebookSize, except that "smart_banner" maps to SMART_BANNER; an
     * unknown key falls back to BANNER, and a null key throws.
     */
    public static AdSize admobSize(String size) {
        switch (size) {
            case "banner":
                return AdSize.BANNER;
            case "medium":
                return AdSize.MEDIUM_RECTANGLE;
            case "smart_banner":
                return AdSize.SMART_BANNER;
            default:
                return AdSize.BANNER;
        }
    }

}
