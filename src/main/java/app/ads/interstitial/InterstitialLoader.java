/*
 * Loads an overlay interstitial ad by working through an ordered waterfall of ad networks until
 * one of them delivers. requestAds fills the shared static pendingAds queue from
 * AdChannelSelector, bumps waterfallId and stamps lastLoadTime, then loadNextAd sends the head
 * entry to the matching per-network loader. Each loader builds that SDK's ad object and reports
 * back through notifyLoadResult or notifyLoadFailure. onAdFinished then either stores a loaded ad
 * in AdCache and empties the queue, or drops the head and starts the next network, posting a
 * result event once the queue runs out. All state is static, guarded by the pendingAds monitor and
 * the class monitor.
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
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mobile.cleaner.speed.booster.android.master.lib.aac.ContentWxyActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;

import app.ad.config.AdTestMode;
import app.ad.settings.AdNetworkSetup;
import app.ad.settings.AdsBootstrap;
import app.ad.settings.MoPubInitializer;
import app.activity.ActivityTracker;
import ads.display.render.MaxAdLoader;
import app.config.RemoteConfig;
import app.helper.AdSampler;
import common.task.TaskRunner;
import app.helper.Logger;
import app.overlay.state.OverlayState;
import ad.cache.AdCache;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public class InterstitialLoader {
    /**
     * Ordered networks of the current waterfall; the head is the one being tried. It is refilled
     * by requestAds, trimmed by onAdFinished, and is also the lock object both of them synchronize
     * on.
     */
    public static final List<AdNetwork> pendingAds = new ArrayList<>();
    /**
     * Start time in milliseconds of the waterfall in progress, or 0 when none is running.
     * requestAds refuses to start a new waterfall until loadTimeout has passed since this time,
     * and every finished waterfall resets it to 0.
     */
    public static long lastLoadTime = 0;
    /**
     * Window in milliseconds. The 10 s default holds only until the first requestAds, which
     * replaces it with the remote config interval times 1000.
     */
    public static long loadTimeout = 10 * 1000;
    /**
     * Counts the waterfalls started by requestAds, so a failure from an earlier waterfall can be
     * told apart from one in the current waterfall.
     */
    private static volatile int waterfallId = 0;

    /**
     * Key handed to AdRefStore.findAdRef by every loader, together with that network's code, to
     * look up the unit id for this slot.
     */
    public static final String adRefKey = StringDecoder.decode("uyuxivf");

    // Tries the first network still pending in the queue.
    public static synchronized void loadNextAd() {
        // An empty queue means the waterfall has finished or was never filled, so nothing is
        // started.
        if (pendingAds == null || pendingAds.size() <= 0){

            return;
        }

        // Only the head is read here. It stays queued until onAdFinished removes it, so a failure
        // from the started loader removes exactly this entry.
        AdNetwork currentAd = pendingAds.get(0);

        // An entry matching none of these branches starts no load, so no callback arrives for it
        // and the queue stays as it is.
        if (currentAd == AdNetwork.ADMOB){
            loadAdmobInterstitial();
        } else if (currentAd == AdNetwork.FACEBOOK){
            loadFacebookInterstitial();
        } else if (currentAd == AdNetwork.MOPUBNATIVE){
            loadMopubNativeInterstitial();
        } else if (currentAd == AdNetwork.MOPUB){
            loadMopubInterstitial();
        } else if (currentAd == AdNetwork.MAX) {
            loadMaxInterstitial();
        } else if (currentAd == AdNetwork.ADMOST) {
            loadAdmostInterstitial();
        } else if (currentAd == AdNetwork.ADMOSTNATIVE) {
            loadAdmostNativeInterstitial();
        } else if (currentAd == AdNetwork.MAXNATIVE) {
            loadMaxNativeInterstitial();
        }
    }

    /**
     * Path for success callbacks and for failures already matched by notifyLoadFailure. It passes
     * straight to onAdFinished with no waterfall check.
     */
    public static void notifyLoadResult(boolean success , Object adData) {
        onAdFinished(success, adData);
    }

    // A failure reported for an earlier waterfall does not advance the current one.
    private static void notifyLoadFailure(int waterfall) {
        if (waterfall != waterfallId) {
            return;
        }
        notifyLoadResult(false, null);
    }

    /**
     * Queues ContentWxyActivity.finishAll on TaskRunner to run 10 ms later rather than inline.
     * onAdFinished calls it whenever a waterfall ends, with or without an ad.
     */
    public static void scheduleContent(){
        TaskRunner.INSTANCE.postDelayed(new Runnable() {
            @Override
            public void run() {
                ContentWxyActivity.finishAll();
            }
        }, 10L);
    }

    /**
     * A result counts as success only with non-null adData; a success flag with null data takes
     * the failure branch. Trace: with queue [MAX, ADMOB], a MAX failure removes MAX and leaves
     * [ADMOB], loadNext becomes true and ADMOB starts. A later ADMOB success caches its ad and
     * clears the queue.
     */
    public static void onAdFinished(boolean success , Object adData) {
        boolean loadNext = false;
        synchronized (pendingAds) {
            if (success && adData != null) {
                // Success ends the waterfall. The remaining networks are dropped and the ad goes
                // into the AD_OVER_INTERSTITIAL slot. Resetting lastLoadTime removes the time
                // throttle, though requestAds still returns early while that cached ad stays
                // valid.
                pendingAds.clear();
                scheduleContent();
                AdCache.putValue(AdCache.AdSlot.AD_OVER_INTERSTITIAL, adData);
                lastLoadTime = 0;
            } else {
                // Guarded removal: a failure arriving with an already empty queue removes nothing
                // and falls into the exhausted branch below.
                if (pendingAds.size() > 0) {
                    pendingAds.remove(0);
                }

                // The next network is started after the pendingAds lock is released, because
                // loadNextAd also takes the class lock.
                if (pendingAds.size() > 0) {
                    loadNext = true;
                } else {
                    // Queue exhausted without an ad: the outcome is posted through postLoadResult
                    // and lastLoadTime is reset, so the next requestAds is not throttled.
                    pendingAds.clear();
                    scheduleContent();
                    postLoadResult(success , adData);
                    lastLoadTime = 0;
                }
            }
        }
        if (loadNext) {
            loadNextAd();
        }
    }

    /**
     * Starts a new waterfall unless a valid ad is cached or the last one started too recently.
     * loadTimeout is refreshed first, so a remote interval of 15 gives a 15000 ms window.
     */
    public static void requestAds(OverlayState overlayState){
        loadTimeout = RemoteConfig.getInstance(AdsBootstrap.getAppContext()).getLoadInterval() * 1000L;

        synchronized (pendingAds) {
            if (AdCache.checkValid(AdCache.AdSlot.AD_OVER_INTERSTITIAL)){
                return;
            }
            // Throttle example: with lastLoadTime 1000 and loadTimeout 10000, a call at 5000
            // returns, while a call at 11000 proceeds and discards whatever is left of the old
            // queue.
            if (lastLoadTime != 0 && System.currentTimeMillis() < lastLoadTime + loadTimeout){
                return;
            }
            if (pendingAds != null && pendingAds.size() > 0) {
                pendingAds.clear();
            }
            // The selector picks the networks and their order for this placement. A null or empty
            // result leaves the queue empty, so loadNextAd starts nothing, yet lastLoadTime is
            // still stamped below and further requests wait out loadTimeout.
            List<AdNetwork> listAds = AdChannelSelector.selectForAdName("sjsvukyp", overlayState.getPlacement());

            if (listAds != null && listAds.size() > 0) {
                pendingAds.addAll(listAds);
            }

            // The id is bumped inside the lock and before any loader runs. Loaders started from
            // here capture the new value, while late failures from the abandoned waterfall carry
            // the old one and are ignored by notifyLoadFailure.
            waterfallId++;
            lastLoadTime = System.currentTimeMillis();
        }

        // Started after the pendingAds lock is released, so this thread never takes the class lock
        // while holding pendingAds, the same lock order onAdFinished keeps.
        loadNextAd();
    }

    public static void loadAdmostInterstitial(){
        // Captured before any check, so the asynchronous failure callbacks below can be matched
        // against the waterfall that started them.
        final int waterfall = waterfallId;
        AdRefStore.AdRef adRefData = AdRefStore.findAdRef(adRefKey, AdNetwork.ADMOST.getCode());
        // No unit configured for this network: the failure is reported at once via onAdFinished,
        // which drops this entry and starts the next network on the same call stack.
        if (adRefData == null){
            Logger.log("Admost O Interstitial adRefData is empty");

            onAdFinished(false, null);
            return;
        }

        String unitId = adRefData.getUnitId();
        adRefData.readKey();

        // AdMost is built with an Activity, so without a current one this network is skipped the
        // same way as a missing configuration.
        Activity lastActivity = ActivityTracker.getCurrentActivity();
        if (lastActivity == null){
            Logger.log("Admost O lastActivity is null");

            onAdFinished(false, null);
            return;
        }

        final AdMostInterstitial interstitialAd = new AdMostInterstitial(lastActivity, unitId, null);

        interstitialAd.setListener(new AdMostAdListener() {
            @Override
            public void onFail(int i) {
                Logger.log("Admost O Interstitial onFail");
                notifyLoadFailure(waterfall);
            }

            @Override
            public void onReady(String s, int i) {
                Logger.log("Admost O Interstitial onReady");
                // The AdMostInterstitial itself is reported as the loaded ad, and that object is
                // what onAdFinished caches.
                notifyLoadResult(true, interstitialAd);
            }

            @Override
            public void onClicked(String s) {

            }

            @Override
            public void onComplete(String s) {

            }

            @Override
            public void onDismiss(String s) {

            }

            @Override
            public void onShown(String s) {

            }

            @Override
            public void onStatusChanged(int i) {

            }
        });
        // refreshAd(false) starts the load; the outcome arrives only through onFail or onReady
        // above.
        interstitialAd.refreshAd(false);
    }

    public static void loadAdmostNativeInterstitial(){
        final int waterfall = waterfallId;
        AdRefStore.AdRef adRefData = AdRefStore.findAdRef(adRefKey, AdNetwork.ADMOSTNATIVE.getCode());
        if (adRefData == null){
            Logger.log("AdMost Native O Interstitial adRefData is empty");

            onAdFinished(false, null);
            return;
        }

        Activity lastActivity = ActivityTracker.getCurrentActivity();
        if (lastActivity == null){
            Logger.log("AdMost Native O Interstitial lastActivity is null");

            onAdFinished(false, null);
            return;
        }

        String unitId = adRefData.getUnitId();

        // Built with the binder from AdNetworkSetup; on onReady the AdMostView itself is what gets
        // cached.
        final AdMostView admostView = new AdMostView(lastActivity, unitId, null, AdNetworkSetup.buildAdMostInterstitialBinder());
        admostView.setListener(new AdMostViewListener() {
            @Override
            public void onFail(int i) {
                notifyLoadFailure(waterfall);
            }

            @Override
            public void onReady(String s, int i, View view) {
                notifyLoadResult(true , admostView);
            }

            @Override
            public void onClick(String s) {

            }
        });
        admostView.load(unitId);
    }

    public static void loadAdmobInterstitial(){
        final int waterfall = waterfallId;
        AdRefStore.AdRef adRefData = AdRefStore.findAdRef(adRefKey, AdNetwork.ADMOB.getCode());
        if (adRefData == null){
            Logger.log("Admob O Interstitial adRefData is empty");

            onAdFinished(false, null);
            return;
        }

        String unitId = adRefData.getUnitId();
        adRefData.readKey();

        /** Test */
        if (AdTestMode.isDebugLogging){
            // Replaces the configured unit id only when AdTestMode.isDebugLogging is set. The
            // lookup above must still succeed, because a null entry ends this network before
            // reaching here.
            unitId = "ca-app-pub-3940256099942544/1033173712";
        }

        AdRequest request = new AdRequest.Builder().build();
        // Built with the application context rather than an Activity, so this network does not
        // depend on ActivityTracker.
        final InterstitialAd interstitial = new InterstitialAd(AdsBootstrap.getAppContext());
        interstitial.setAdUnitId(unitId);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Logger.log("Admob O Interstitial onAdFailedToLoad");

                notifyLoadFailure(waterfall);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("Admob Interstitial onAdLoaded");

                notifyLoadResult(true, interstitial);
            }
        });
        interstitial.loadAd(request);
    }

    public static void loadFacebookInterstitial(){
        final int waterfall = waterfallId;
        AdRefStore.AdRef adRefData = AdRefStore.findAdRef(adRefKey, AdNetwork.FACEBOOK.getCode());
        // AdTestMode may replace the looked-up entry before the null check, so the check and the
        // unit id apply to the overridden value.
        adRefData = AdTestMode.overrideFacebookConfig(adRefData);

        if (adRefData == null){
            Logger.log("Facebook O Interstitial adRefData is empty");

            onAdFinished(false, null);
            return;
        }

        if (AdTestMode.facebookTestMode) {
            AdSettings.setDebugBuild(true);
        }

        String unitId = adRefData.getUnitId();
        final com.facebook.ads.InterstitialAd interstitial= new com.facebook.ads.InterstitialAd(AdsBootstrap.getAppContext(), unitId);
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                // Display and click callbacks only feed AdSampler and never touch the queue.
                AdSampler.reportDelayed();
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                Logger.log("Facebook O Interstitial onError : " + adError.getErrorCode());

                notifyLoadFailure(waterfall);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                Logger.log("Facebook O Interstitial onAdLoaded");

                notifyLoadResult(true, interstitial);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                AdSampler.markForeground();
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        };

        // The listener is attached through the load config rather than a setter, so it is in place
        // before the request starts.
        interstitial.loadAd(
                interstitial.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

    public static void loadMaxInterstitial(){
        final int waterfall = waterfallId;
        AdRefStore.AdRef adRefData = AdRefStore.findAdRef(adRefKey, AdNetwork.MAX.getCode());
        // The test-mode override runs before the null check here as well, so an overridden entry
        // decides whether MAX is tried.
        adRefData = AdTestMode.overrideMaxConfig(adRefData);

        if (adRefData == null){
            Logger.log("Max O Interstitial adRefData is empty");

            onAdFinished(false, null);
            return;
        }

        String unitId = adRefData.getUnitId();
        adRefData.readKey();

        Activity lastActivity = ActivityTracker.getCurrentActivity();
        if (lastActivity == null){
            Logger.log("Max lastActivity is null");

            onAdFinished(false, null);
            return;
        }

        // MAX is built with the current Activity, which is why a null Activity above skips this
        // network.
        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(unitId, lastActivity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Logger.log("Max O Interstitial onInterstitialLoaded");

                notifyLoadResult(true, interstitialAd);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Logger.log("Max O Interstitial onInterstitialFailed");

                notifyLoadFailure(waterfall);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
        interstitialAd.loadAd();
    }

    public static void loadMaxNativeInterstitial(){
        final int waterfall = waterfallId;
        AdRefStore.AdRef adRefData = AdRefStore.findAdRef(adRefKey, AdNetwork.MAXNATIVE.getCode());
        if (adRefData == null){
            Logger.log("Max Native O Interstitial adRefData is empty");

            onAdFinished(false, null);
            return;
        }

        String unitId = adRefData.getUnitId();

        // The native loader uses the application context; the holder pairs the unit id with the
        // view rendered later.
        MaxNativeAdLoader loader = new MaxNativeAdLoader(unitId, AdsBootstrap.getAppContext());

        final MaxAdLoader.MaxAdHolder holder = new MaxAdLoader.MaxAdHolder(unitId);

        loader.setNativeAdListener(new MaxNativeAdListener() {

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                super.onNativeAdClicked(ad);

                if (holder != null && holder.getListener() != null) {
                    holder.getListener().onAdLoaded(ad);
                }
            }

            @Override
            public void onNativeAdLoadFailed(String zoneId, MaxError error) {
                super.onNativeAdLoadFailed(zoneId, error);

                notifyLoadFailure(waterfall);
            }

            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                super.onNativeAdLoaded(nativeAdView, ad);

                // The rendered view is stored in the holder before the holder is reported, so
                // whoever reads the cached holder finds the view already set.
                holder.assignNativeView(nativeAdView);

                notifyLoadResult(true, holder);
            }
        });

        // The view passed to loadAd is built from the MAX binder in AdNetworkSetup;
        // onNativeAdLoaded hands back the filled view.
        loader.loadAd(
                new MaxNativeAdView(
                        AdNetworkSetup.buildMaxInterstitialBinder(),
                        AdsBootstrap.getAppContext()
                )
        );
    }

    public static void loadMopubInterstitial() {
        final int waterfall = waterfallId;
        AdRefStore.AdRef adRefData = AdRefStore.findAdRef(adRefKey, AdNetwork.MOPUB.getCode());
        // The test-mode override applies before the null check, as with MAX and Facebook.
        adRefData = AdTestMode.overrideMopubConfig(adRefData);

        if (adRefData == null) {
            Logger.log("Mopub O Interstitial adRefData is empty");

            onAdFinished(false, null);
            return;
        }

        String unitId = adRefData.getUnitId();
        adRefData.readKey();

        // The Activity lookup and load happen inside onReady, once MoPubInitializer reports that
        // MoPub is ready for this unit, rather than at request time.
        MoPubInitializer.init(unitId, new MoPubInitializer.InitCallback() {
            @Override
            public void onReady() {
                Activity lastActivity = ActivityTracker.getCurrentActivity();
                if (lastActivity == null){
                    Logger.log("mopub lastActivity is null");

                    // This runs inside a callback, possibly after a newer waterfall has begun, so
                    // it goes through the waterfall check instead of calling onAdFinished
                    // directly.
                    notifyLoadFailure(waterfall);
                    return;
                }

                final MoPubInterstitial moPubInterstitial = new MoPubInterstitial(lastActivity, unitId);
                moPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                    @Override
                    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                        Logger.log("Mopub O Interstitial onInterstitialLoaded");

                        // The MoPubInterstitial passed to the callback is reported as the loaded
                        // ad.
                        notifyLoadResult(true, interstitial);
                    }

                    @Override
                    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                        Logger.log("Mopub O Interstitial onInterstitialFailed");

                        notifyLoadFailure(waterfall);
                    }

                    @Override
                    public void onInterstitialShown(MoPubInterstitial interstitial) {

                    }

                    @Override
                    public void onInterstitialClicked(MoPubInterstitial interstitial) {

                    }

                    @Override
                    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

                    }
                });
                moPubInterstitial.load();
            }
        });
    }

    public static void loadMopubNativeInterstitial(){
        final int waterfall = waterfallId;
        AdRefStore.AdRef adRefData = AdRefStore.findAdRef(adRefKey, AdNetwork.MOPUBNATIVE.getCode());
        if (adRefData == null){
            Logger.log("Facebook O Interstitial adRefData is empty");

            onAdFinished(false, null);
            return;
        }

        String unitId = adRefData.getUnitId();

        MoPubInitializer.init(unitId, new MoPubInitializer.InitCallback() {
            @Override
            public void onReady() {
                // The native request uses the application context; the loaded NativeAd itself is
                // what gets cached.
                MoPubNative mpn = new MoPubNative(AdsBootstrap.getAppContext(), unitId, new MoPubNative.MoPubNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(NativeAd nativeAd) {
                        notifyLoadResult(true, nativeAd);
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode errorCode) {
                        notifyLoadFailure(waterfall);
                    }
                });

                // The interstitial renderers from AdNetworkSetup are registered on this
                // MoPubNative before makeRequest below is sent.
                AdNetworkSetup.registerInterstitialRenderers(mpn);

                final EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                        RequestParameters.NativeAdAsset.SPONSORED,
                        RequestParameters.NativeAdAsset.TITLE,
                        RequestParameters.NativeAdAsset.TEXT,
                        RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                        RequestParameters.NativeAdAsset.MAIN_IMAGE,
                        RequestParameters.NativeAdAsset.ICON_IMAGE
                );
                // The extras map sets ad_choices_placement to 0 and is attached with
                // setLocalExtras. The request itself asks for the sponsored label, title, text,
                // call-to-action, main image and icon.
                HashMap<String, Object> localExtras = new HashMap<>();
                localExtras.put("ad_choices_placement", 0);
                final RequestParameters requestParameters = new RequestParameters.Builder()
                        .desiredAssets(desiredAssets)
                        .build();
                mpn.setLocalExtras(localExtras);

                mpn.makeRequest(requestParameters);
            }
        });
    }

    /**
     * Sends an OVER_LOAD_RESULT event with no callback. Within this class it is called only when
     * the queue runs out, so a successful load reaches consumers through AdCache rather than
     * through this event.
     */
    public static void postLoadResult(boolean success, Object adData) {
        EventRouter.post(new AdResult.Builder(
                AdResult.ResultType.OVER_LOAD_RESULT,
                success,
                adData
        )
                .setCallback(null)
                .build()
        );
    }
}
