/*
 * Loads one interstitial ad by trying a queue of ad networks in order until one loads, then posts
 * a single result event. start skips repeat calls that come too soon, refills the static adQueue
 * from AdChannelSelector and bumps loadGeneration, and then loadNext dispatches the queue head to
 * its per-network loader. Each loader either fails at once through handleResult, when its ad ref
 * or activity is missing, or registers an SDK listener that reports back through onResultFor with
 * the generation it captured. handleResult clears the queue and posts the loaded ad object on
 * success. On failure it drops the head and tries the next network, and posts a failure only when
 * the queue is empty; within this class, queue and timestamp changes run under the class monitor.
 */
package app.ads.interstitial;

import ads.events.EventRouter;

import admost.sdk.AdMostInterstitial;
import admost.sdk.AdMostView;
import admost.sdk.listener.AdMostAdListener;
import admost.sdk.listener.AdMostViewListener;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;

import app.activity.ActivityTracker;
import app.ad.config.AdTestMode;
import app.ad.settings.AdNetworkSetup;
import app.ad.settings.AdsBootstrap;
import app.ad.settings.MoPubInitializer;
import app.helper.AdSampler;
import app.helper.Logger;
import app.overlay.state.OverlayState;
import ads.display.render.MaxAdLoader;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public class InterstitialLoader2 {
    /**
     * Networks still to try, in order; index 0 is the one being loaded now, and handleResult
     * removes it on failure or clears the whole list on success.
     */
    public static List<AdNetwork> adQueue = new ArrayList<>();
    /**
     * Time of the last dispatch by loadNext, or 0 when no load is in flight; start reads it to
     * decide whether an earlier run may still be active.
     */
    public static long lastLoadTime = 0;
    /**
     * Window in milliseconds during which start leaves a running queue alone: with lastLoadTime =
     * T, a call at T+4000 returns early, while one at T+12000 clears the queue and rebuilds it.
     */
    public static final long TIMEOUT_MS = 10000;
    /**
     * Bumped by start on every rebuild. Loaders capture it so callbacks from an earlier start are ignored.
     */
    private static int loadGeneration = 0;
    /**
     * Lookup key passed with each network's code to AdRefStore.findAdRef to get that network's
     * unit id and key.
     */
    public static final String adRefKey= StringDecoder.decode("qwwep");

    /**
     * Static synchronized, so it shares the class monitor with the synchronized blocks in start,
     * handleResult and onResultFor.
     */
    public static synchronized void loadNext(final OverlayState state) {
        if (adQueue != null && adQueue.size() > 0) {
            // Only the head is dispatched; removing it and moving on is left to handleResult.
            AdNetwork adNetwork = adQueue.get(0);

            if (adNetwork == AdNetwork.ADMOB) {
                loadAdmob(state);
            }else if(adNetwork == AdNetwork.FACEBOOK){
                loadFacebook(state);
            }else if(adNetwork == AdNetwork.MOPUBNATIVE){
                loadMopubNative(state);
            }else if(adNetwork == AdNetwork.MOPUB){
                loadMopub(state);
            }else if(adNetwork == AdNetwork.MAX){
                loadMax(state);
            }else if (adNetwork == AdNetwork.ADMOST) {
                loadAdMostInterstitial(state);
            }else if (adNetwork == AdNetwork.ADMOSTNATIVE) {
                loadAdMostNative(state);
            }
            else if (adNetwork == AdNetwork.MAXNATIVE) {
                loadMaxNative(state);
            }

            // Stamped after dispatch, so a loader that fails synchronously, and has already reset
            // it to 0 in handleResult, still leaves a fresh timestamp here.
            lastLoadTime = System.currentTimeMillis();
        }
    }

    /**
     * Entry point for results reported from outside the loaders. It forwards to handleResult.
     */
    public static void onResult(boolean success, Object obj, OverlayState state) {
        // Has no generation check, unlike onResultFor, so it acts on whatever queue is current.
        handleResult(success, obj, state);
    }

    /**
     * Entry point for the SDK listener callbacks. Results from an earlier start are dropped.
     */
    private static void onResultFor(int gen, boolean success, Object obj, OverlayState state) {
        synchronized (InterstitialLoader2.class) {
            // Each loader captured gen when it was called; if start has run since, loadGeneration
            // is higher and the late callback is dropped without touching the new queue.
            if (gen == loadGeneration) {
                handleResult(success, obj, state);
            }
        }
    }

    /**
     * Wraps the outcome as a TRIG_LOAD_INTERSTITIAL_RESULT event carrying the ad object and state,
     * and hands it to EventRouter; handleResult calls this only when the run ends.
     */
    public static void sendResult(boolean success, Object obj, OverlayState state) {
        AdResult event = new AdResult.Builder(AdResult.ResultType.TRIG_LOAD_INTERSTITIAL_RESULT, success, obj)
                .setCallback(state)
                .build();
        EventRouter.post(event);
    }

    /**
     * Decides whether the run ends or moves to the next network; for queue [ADMOB, MAX], an ADMOB
     * failure leaves [MAX] and calls loadNext, and a MAX failure then empties the queue and posts
     * a failure.
     */
    public static void handleResult(boolean success, Object obj, OverlayState state) {
        synchronized (InterstitialLoader2.class) {
            if (success) {
                // Clearing on success stops any further network from being tried and lets the next
                // start begin without the timeout check.
                adQueue.clear();
                lastLoadTime = 0;
                sendResult(success, obj, state);
            } else {
                if (adQueue.size() > 0) {
                    adQueue.remove(0);
                }
                // Reset so that start does not treat the finished step as still in flight.
                lastLoadTime = 0;

                // Eğer yeniden load gerekiyorsa burada manuel olarak çağır
                if (adQueue.size() > 0) {
                    // Runs under the same monitor; a loader that fails synchronously re-enters
                    // here, so a chain of immediate failures recurses once per queued network.
                    loadNext(state); // bir sonrakini yükle
                } else {
                    adQueue.clear();
                    // The obj passed with a failure is the one given by the last failed loader,
                    // which in this class is always null.
                    sendResult(success, obj, state); // hata olarak dön
                }
            }
        }
    }

    /**
     * Requires a non-null state only as far as the loaders and the result event need it; calling
     * this again within the timeout window while a queue is active does nothing.
     */
    public static void start(final OverlayState state) {
        synchronized (InterstitialLoader2.class) {
            if (adQueue != null && adQueue.size() > 0) {
                // lastLoadTime of 0 with a non-empty queue counts as stale, so the queue is
                // cleared and rebuilt.
                if (lastLoadTime != 0 && System.currentTimeMillis() < lastLoadTime + TIMEOUT_MS) {
                    // Çok hızlı tetiklendiyse yoksay
                    return;
                } else {
                    adQueue.clear();
                }
            }

            // The placement string picks which ordered list of networks AdChannelSelector returns;
            // a null or empty result leaves the queue empty, and loadNext then does nothing and no
            // result is posted.
            List<AdNetwork> selected = AdChannelSelector.selectForPlacement(
                    "faenip"
            );

            if (selected != null && selected.size() > 0) {
                adQueue.addAll(selected);
            }

            lastLoadTime = 0;
            // Invalidates callbacks from loaders started by any earlier start, since they captured
            // the old value.
            loadGeneration++;
        }

        // Called after the synchronized block ends; loadNext takes the class monitor again itself.
        loadNext(state); // ilk başta yükleme isteği başlat
    }
    /***
     * Admost Interstitial
     * */
    public static void loadAdMostInterstitial(final OverlayState state) {
        // Captured before any early return so the listener can later be matched against the
        // generation in force when this load began.
        final int gen = loadGeneration;
        final AdRefStore.AdRef adRefData = AdRefStore.findAdRef(adRefKey, AdNetwork.ADMOST.getCode());
        if(adRefData == null){
            Logger.log("Admost Interstitial adRefData is empty");
            handleResult(false, null,state);
            return;
        }
        String adUnitId = adRefData.getUnitId();
        String appKey = adRefData.readKey();

        // The AdMost interstitial is built on the current activity, so without one this network
        // fails at once and the queue moves on.
        if(ActivityTracker.getCurrentActivity() ==null){
            Logger.log("Admost lastActivity is null");
            handleResult(false, null,state);
            return;
        }

        final AdMostInterstitial interstitial = new AdMostInterstitial(ActivityTracker.getCurrentActivity(), adUnitId, null);

        interstitial.setListener(new AdMostAdListener() {
            @Override
            public void onReady(String s, int i) {
                Logger.log("Admost Interstitial onReady");
                // Success passes the AdMostInterstitial itself as the result object; the
                // listener's other callbacks do nothing here.
                InterstitialLoader2.onResultFor(gen,true,interstitial,state);
            }

            @Override
            public void onFail(int i) {
                Logger.log("Admost Interstitial onFail : " +i);
                InterstitialLoader2.onResultFor(gen,false,null,state);
            }

            @Override
            public void onStatusChanged(int i) {

            }

            @Override
            public void onShown(String s) {

            }

            @Override
            public void onComplete(String s) {

            }

            @Override
            public void onClicked(String s) {

            }

            @Override
            public void onDismiss(String s) {

            }
        });

        // Starts the request; its outcome arrives only through onReady or onFail above.
        interstitial.refreshAd(false);
    }

    /**
     * Loads an AdMost native ad laid out by the binder from AdNetworkSetup, needing a current
     * activity like the AdMost interstitial.
     */
    public static void loadAdMostNative(final OverlayState state) {
        final int gen = loadGeneration;
        final AdRefStore.AdRef adRefData = AdRefStore.findAdRef(adRefKey, AdNetwork.ADMOSTNATIVE.getCode());
        if(adRefData == null){
            Logger.log("AdMost Native Interstitial adRefData is empty");
            handleResult(false, null,state);
            return;
        }

        final Activity activity = ActivityTracker.getCurrentActivity();
        if(activity ==null){
            Logger.log("AdMost Native O Interstitial lastActivity is null");
            handleResult(false, null,state);
            return;
        }

        String adUnitId = adRefData.getUnitId();

        final AdMostView adMostView = new AdMostView(activity, adUnitId, null, AdNetworkSetup.buildAdMostInterstitialBinder());

        adMostView.setListener(new AdMostViewListener() {
            @Override
            public void onReady(String name, int networkId, View view) {
                // Reports the AdMostView as the result rather than the View given to the callback.
                InterstitialLoader2.onResultFor(gen,true,adMostView,state);
            }

            @Override
            public void onClick(String name) {

            }

            @Override
            public void onFail(int reason) {
                InterstitialLoader2.onResultFor(gen,false,null,state);
            }
        });

        // The unit id is given both to the constructor and to load.
        adMostView.load(adUnitId);
    }

    /***
     * Load Admob Interstitial
     * */
    public static void loadAdmob(final OverlayState state) {
        final int gen = loadGeneration;
        final AdRefStore.AdRef adRefData = AdRefStore.findAdRef(adRefKey, AdNetwork.ADMOB.getCode());
        if(adRefData == null){
            Logger.log("Admob Interstitial adRefData is empty");
            handleResult(false, null,state);
            return;
        }

        String adUnitId = adRefData.getUnitId();
        String appKey = adRefData.readKey();

        // When this flag is set, the unit id from the ad ref is replaced by a fixed one before the
        // request is built.
        if(AdTestMode.isDebugLogging==true){
            adUnitId ="ca-app-pub-3940256099942544/1033173712";
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        // Built on the application context from AdsBootstrap, so unlike the AdMost and Max loaders
        // this one does not need a current activity.
        final InterstitialAd interstitial = new InterstitialAd(AdsBootstrap.getAppContext());
        interstitial.setAdUnitId(adUnitId);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Logger.log("Admob Interstitial onAdFailedToLoad");
                InterstitialLoader2.onResultFor(gen,false,null,state);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("Admob Interstitial onAdLoaded");
                InterstitialLoader2.onResultFor(gen,true,interstitial,state);
            }
        });

        interstitial.loadAd(adRequest);

    }

    /***
     *
     * Load Facebook Interstitial
     * */
    public static void loadFacebook(final OverlayState state) {
        final int gen = loadGeneration;
        // AdTestMode.overrideFacebookConfig receives the looked-up ref, which may be null, and its
        // return value is the one checked below.
        final AdRefStore.AdRef adRefData = AdTestMode.overrideFacebookConfig(AdRefStore.findAdRef(adRefKey, AdNetwork.FACEBOOK.getCode()));
        if(adRefData == null){
            Logger.log("Facebook Interstitial adRefData is empty");
            handleResult(false, null,state);
            return;
        }

        /***
         * Facebook debug build
         * */
        if(AdTestMode.facebookTestMode == true){
            AdSettings.setDebugBuild(true);
        }

        String adUnitId = adRefData.getUnitId();

        final com.facebook.ads.InterstitialAd interstitial = new com.facebook.ads.InterstitialAd(AdsBootstrap.getAppContext(), adUnitId);

        com.facebook.ads.InterstitialAdListener listener =  new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Display reports a delayed sample through AdSampler; this and the click handler
                // are the only listener callbacks here that act beyond loading.
                AdSampler.reportDelayed();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Mark foreground when user clicks an ad
                AdSampler.markForeground();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.log("Facebook Interstitial onAdLoaded");
                InterstitialLoader2.onResultFor(gen,true,interstitial,state);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.log("Facebook Interstitial onError : " +adError.getErrorCode());
                InterstitialLoader2.onResultFor(gen,false,null,state);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // The listener is attached through the load config rather than a setter, so it is bound
        // only for this load call.
        final com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitial.buildLoadAdConfig().withAdListener(listener).build();
        interstitial.loadAd(loadAdConfig);

    }

    /***
     * Load Max Interstitial
     * */
    public static void loadMax(final OverlayState state) {
        final int gen = loadGeneration;
        // As in the Facebook loader, the override sees the raw lookup result before the null
        // check.
        final AdRefStore.AdRef adRefData = AdTestMode.overrideMaxConfig(AdRefStore.findAdRef(adRefKey, AdNetwork.MAX.getCode()));

        if(adRefData == null){
            Logger.log("Max Interstitial adRefData is empty");
            handleResult(false, null,state);
            return;
        }

        String adUnitId = adRefData.getUnitId();
        String appKey = adRefData.readKey();

        if(ActivityTracker.getCurrentActivity() ==null){
            Logger.log("Max lastActivity is null");
            handleResult(false, null,state);
            return;
        }

        // Needs the current activity captured at this point, which was checked for null just
        // above.
        final MaxInterstitialAd interstitial = new MaxInterstitialAd(adUnitId, ActivityTracker.getCurrentActivity());

        interstitial.setListener(new MaxAdListener() {
            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                Logger.log("Max Interstitial onAdLoaded");
                // Only load success and load failure feed back into the queue; display and click
                // callbacks are left empty.
                InterstitialLoader2.onResultFor(gen,true,interstitial,state);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Logger.log("Max Interstitial onError : " +error.getCode());
                InterstitialLoader2.onResultFor(gen,false,null,state);
            }
        });

        interstitial.loadAd();
    }

    /**
     * Loads a MAX native ad into a view built from AdNetworkSetup's interstitial binder and
     * reports a MaxAdLoader.MaxAdHolder as the result.
     */
    public static void loadMaxNative(final OverlayState state) {
        final int gen = loadGeneration;
        final AdRefStore.AdRef adRefData = AdRefStore.findAdRef(adRefKey, AdNetwork.MAXNATIVE.getCode());

        if(adRefData == null){
            Logger.log("Max Native Interstitial adRefData is empty");
            handleResult(false, null,state);
            return;
        }

        String unitId = adRefData.getUnitId();

        final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(unitId, AdsBootstrap.getAppContext());
        // The holder is created before the request so the listener can fill it and pass it on once
        // the ad arrives.
        final MaxAdLoader.MaxAdHolder holder = new MaxAdLoader.MaxAdHolder(unitId);

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd nativeAd) {
                super.onNativeAdLoaded(nativeAdView, nativeAd);
                // Attaches the loaded view to the holder before reporting, so whoever receives the
                // holder gets it with the view set.
                holder.assignNativeView(nativeAdView);
                InterstitialLoader2.onResultFor(gen,true,holder,state);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                super.onNativeAdClicked(ad);
                if(holder!=null){
                    if(holder.getListener() != null){
                        holder.getListener().onAdLoaded(ad);
                    }
                }
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);
                InterstitialLoader2.onResultFor(gen,false,null,state);
            }
        });

        // The view built from the binder is passed to loadAd; the view delivered to
        // onNativeAdLoaded is the one stored in the holder.
        MaxNativeAdView nativeAdView = new MaxNativeAdView(AdNetworkSetup.buildMaxInterstitialBinder(), AdsBootstrap.getAppContext());
        nativeAdLoader.loadAd(nativeAdView);
    }

    /***
     *
     * Load Mopub Interstitial
     *
     * */
    public static void loadMopub(final OverlayState state) {
        final int gen = loadGeneration;
        // The override result replaces the looked-up ref before the null check.
        final AdRefStore.AdRef adRefData = AdTestMode.overrideMopubConfig( AdRefStore.findAdRef(adRefKey, AdNetwork.MOPUB.getCode()) );
        if(adRefData == null){
            Logger.log("Mopub Interstitial adRefData is empty");
            handleResult(false, null,state);
            return;
        }

        String unitId = adRefData.getUnitId();
        String appKey = adRefData.readKey();

        // MoPub objects are created only inside the init callback, so the result may arrive after
        // this method returns.
        MoPubInitializer.init(unitId, new MoPubInitializer.InitCallback() { @Override public void onReady() {

            if(ActivityTracker.getCurrentActivity() ==null){
                Logger.log("mopub lastActivity is null");
                // This runs inside the init callback, so failure goes through onResultFor like the
                // SDK callbacks do.
                InterstitialLoader2.onResultFor(gen,false,null,state);
                return;
            }

            // The activity is read again here, so a null check made before init would not cover
            // the later call.
            final com.mopub.mobileads.MoPubInterstitial mopubInterstitial = new com.mopub.mobileads.MoPubInterstitial(ActivityTracker.getCurrentActivity(), unitId);
            mopubInterstitial.setInterstitialAdListener(new com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(com.mopub.mobileads.MoPubInterstitial interstitial) {
                    Logger.log("Mopub Interstitial onAdLoaded");
                    // Reports the interstitial given to the callback; the shown, clicked and
                    // dismissed callbacks do nothing.
                    InterstitialLoader2.onResultFor(gen,true,interstitial,state);
                }

                @Override
                public void onInterstitialFailed(com.mopub.mobileads.MoPubInterstitial interstitial, com.mopub.mobileads.MoPubErrorCode errorCode) {
                    Logger.log("Mopub Interstitial onError : " +errorCode);
                    InterstitialLoader2.onResultFor(gen,false,null,state);
                }

                @Override
                public void onInterstitialShown(com.mopub.mobileads.MoPubInterstitial interstitial) {

                }

                @Override
                public void onInterstitialClicked(com.mopub.mobileads.MoPubInterstitial interstitial) {

                }

                @Override
                public void onInterstitialDismissed(com.mopub.mobileads.MoPubInterstitial interstitial) {

                }
            });
            mopubInterstitial.load();

        } });
    }

    /***
     *
     * Load MopubNative Interstitial
     *
     * */
    public static void loadMopubNative(final OverlayState state) {
        final int gen = loadGeneration;
        final AdRefStore.AdRef adRefData = AdRefStore.findAdRef(adRefKey, AdNetwork.MOPUBNATIVE.getCode());
        if(adRefData == null){
            Logger.log("Facebook Interstitial adRefData is empty");
            handleResult(false, null,state);
            return;
        }

        String unitId = adRefData.getUnitId();

        // Like loadMopub, every later step runs in the init callback, so even failures reach the
        // queue through onResultFor with the captured generation.
        MoPubInitializer.init(unitId, new MoPubInitializer.InitCallback() { @Override public void onReady() {

            MoPubNative moPubNative = new MoPubNative(AdsBootstrap.getAppContext(), unitId,
                    new MoPubNative.MoPubNativeNetworkListener() {
                        @Override
                        public void onNativeLoad(NativeAd nativeAd) {
                            // The loaded NativeAd becomes the result object.
                            InterstitialLoader2.onResultFor(gen,true,nativeAd,state);
                        }

                        @Override
                        public void onNativeFail(NativeErrorCode errorCode) {
                            InterstitialLoader2.onResultFor(gen,false,null,state);
                        }
                    });

            // Registering our Native Renderer
            AdNetworkSetup.registerInterstitialRenderers(moPubNative);

            // Six asset types are requested; the set is sent through RequestParameters built
            // below.
            EnumSet<RequestParameters.NativeAdAsset> desiredAssets =
                    EnumSet.of(RequestParameters.NativeAdAsset.SPONSORED, RequestParameters.NativeAdAsset.TITLE,
                            RequestParameters.NativeAdAsset.TEXT, RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                            RequestParameters.NativeAdAsset.MAIN_IMAGE, RequestParameters.NativeAdAsset.ICON_IMAGE);

            // Extras are attached to the MoPubNative instance before makeRequest so they apply to
            // this request.
            HashMap<String, Object> localExtras = new HashMap<>();
            localExtras.put("ad_choices_placement", 0);

            final RequestParameters requestParameters = new RequestParameters.Builder().desiredAssets(desiredAssets)
                    .build();
            moPubNative.setLocalExtras(localExtras);
            // Make the ad request
            moPubNative.makeRequest(requestParameters);

        } });

    }
}
