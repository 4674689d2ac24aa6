/*
 * Loads one native ad by trying ad networks in priority order until one succeeds. refillQueue
 * rebuilds the shared loadQueue from the channel selection and calls loadFirst, which starts the
 * network at the head of the queue. Each network loader reports through forwardCurrent, or
 * straight through handleResult when its setup is missing. handleResult either ends the run and
 * posts a success event, or drops the head and starts the next network, posting one failure event
 * once the queue is empty. loadAttempt tags each start so that late callbacks from superseded
 * loads are discarded.
 */
package app.ads.interstitial;

import ads.events.EventRouter;

import admost.sdk.AdMostView;
import admost.sdk.listener.AdMostViewListener;

import android.app.Activity;
import android.view.View;

import app.activity.ActivityTracker;
import app.ad.config.AdTestMode;
import app.ad.settings.AdNetworkSetup;
import app.ad.settings.AdsBootstrap;
import app.ad.settings.MoPubInitializer;
import app.helper.Logger;
import app.overlay.state.OverlayState;
import ads.display.render.MaxAdLoader;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.RequestParameters.NativeAdAsset;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdLoader2 {
	/**
	 * Priority-ordered networks still to try; index 0 is the one currently loading. Every static
	 * method shares it, and it is only changed under the class lock.
	 */
	public static List<AdNetwork> loadQueue = new ArrayList<AdNetwork>();
	/**
	 * Wall-clock millis when loadFirst last started a load. Zero means no load counts as in
	 * flight, which lets refillQueue rebuild the queue at once.
	 */
	public static long lastLoadTime = 0;
	/**
	 * Incremented on every loadFirst call. Each loader captures it so that forwardCurrent can
	 * ignore callbacks from a load that has since been replaced.
	 */
	private static int loadAttempt = 0;
	/**
	 * Window in ms during which refillQueue leaves a non-empty queue alone, because its head load
	 * may still answer.
	 */
	public static final long timeoutMillis = 10000;
	/**
	 * Combined with each network code to find that network's unit configuration in AdRefStore.
	 */
	public static final String placementKey = StringDecoder.decode("sjukritjku");

	/**
	 * Runs under the class lock. The nested calls back into handleResult re-enter this method
	 * while the lock is held, which Java monitors allow.
	 */
	public synchronized static void loadFirst(final OverlayState state) {
		// Counted before the empty check, so even a call with nothing to load invalidates
		// callbacks from earlier attempts.
		loadAttempt++;
		if (loadQueue == null || loadQueue.size() <= 0)
			return;

		// Only the head is started. A head that matches none of the branches starts nothing, yet
		// the time below is still stamped, so refillQueue waits out the timeout before replacing
		// it.
		AdNetwork adNet = loadQueue.get(0);
		if (adNet == AdNetwork.ADMOB) { // admob
			loadAdmob(state);
		} else if (adNet == AdNetwork.FACEBOOK) { // facebook
			loadFacebook(state);
		} else if (adNet == AdNetwork.MOPUB) { // mopub
			loadMopub(state);
		} else if (adNet == AdNetwork.ADMOST) { // admost
			loadAdMost(state);
		} else if (adNet == AdNetwork.MAX) { // max
			loadMax(state);
		}

		// Stamped after the loader returns. If a loader failed synchronously and handleResult
		// already advanced or emptied the queue, this still records the time of this call.
		lastLoadTime = System.currentTimeMillis();
	}

	public static void forwardResult(boolean success, Object results, OverlayState state) {
		handleResult(success, results, state);
	}

	/**
	 * Drops any callback whose captured attempt differs from loadAttempt. Example: attempt 3 runs
	 * past the timeout and refillQueue starts attempt 4; attempt 3's late success is then ignored
	 * instead of ending attempt 4.
	 */
	private synchronized static void forwardCurrent(int attempt, boolean success, Object results, OverlayState state) {
		if (attempt != loadAttempt)
			return;
		forwardResult(success, results, state);
	}

	/**
	 * Wraps the outcome in a TRIG_LOAD_NATIVE_RESULT AdResult, with the state as its callback, and
	 * posts it on EventRouter. This is the only way a result leaves the class.
	 */
	public static void dispatchResult(boolean success, Object results, OverlayState state) {
		AdResult event = new AdResult.Builder(AdResult.ResultType.TRIG_LOAD_NATIVE_RESULT, success, results).setCallback(state)
				.build();
		EventRouter.post(event);
	}

	/**
	 * Advances the fallback chain. Example: with queue [ADMOB, FACEBOOK], an ADMOB failure leaves
	 * [FACEBOOK], which loadFirst starts; if that also fails, the queue is empty and one failure
	 * event is posted with null results.
	 */
	public static void handleResult(boolean success, Object results, OverlayState state) {
		synchronized (NativeAdLoader2.class) {
			// On success the remaining networks are discarded, so none of them loads after an ad
			// is already in hand.
			if (success) {
				// Remove from list
				loadQueue.clear();
				lastLoadTime = 0;

				// Success
				dispatchResult(success, results, state);
			} else {
				if (loadQueue.size() > 0) {
					// Remove from list
					loadQueue.remove(0);
				}

				// Reset before chaining so the next head's loadFirst stamps a fresh time.
				lastLoadTime = 0;
				if (loadQueue.size() > 0) {
					// Call next
					loadFirst(state);
				} else {
					loadQueue.clear();

					// Failure cases
					dispatchResult(success, results, state);
				}
			}
		}
	}

	/**
	 * Rebuilds the queue and starts a new run, unless a run that started less than timeoutMillis
	 * ago is still pending. Example: a head started at 1000 ms and a call at 5000 ms gives 5000 <
	 * 11000, so it returns without loading; at 12000 ms the old queue is cleared and replaced.
	 */
	public static void refillQueue(final OverlayState state) {
		synchronized(NativeAdLoader2.class){
			if (loadQueue != null && loadQueue.size() > 0) {
				if (lastLoadTime != 0 && System.currentTimeMillis() < lastLoadTime + timeoutMillis)
					return;

				loadQueue.clear();
			}

			// A null or empty selection leaves the queue empty, so loadFirst returns at once and
			// no result event is posted.
			List<AdNetwork> channelConfig = AdChannelSelector
					.selectForPlacement("dddaliwh");
			if (channelConfig != null && channelConfig.size() > 0) {
				// Reload new queue
				loadQueue.addAll(channelConfig);
				// The native-specific network variants are taken out. List.remove(Object) drops
				// only the first occurrence of each.
				loadQueue.remove(AdNetwork.MOPUBNATIVE);
				loadQueue.remove(AdNetwork.ADMOSTNATIVE);
				loadQueue.remove(AdNetwork.MAXNATIVE);
			}

			lastLoadTime = 0;
		}

		// Called outside the synchronized block; loadFirst takes the lock itself.
		loadFirst(state);
	}
	
	/**
	 * AdMost needs the current Activity to build its view. A ready callback passes the AdMostView
	 * itself as the result.
	 */
	public static void loadAdMost(final OverlayState state){
		// Captured from the loadAttempt value set by the loadFirst call that invoked this loader,
		// for the listeners' staleness check.
		final int attempt = loadAttempt;
		AdRefStore.AdRef adRefData = AdRefStore.findAdRef(placementKey, AdNetwork.ADMOST.getCode());
		if (adRefData == null) { // No configuration found
			Logger.log("AdMost Native adRefData is empty");
			// Missing setup fails synchronously through handleResult rather than forwardCurrent,
			// so the chain moves to the next network within this same call.
			handleResult(false, null, state);
			return;
		}

		Activity lastActivity = ActivityTracker.getCurrentActivity();
		if (lastActivity == null) { // No current activity?
			Logger.log("AdMost Native lastActivity is null");
			handleResult(false, null, state);
			return;
		}

		String unitId = adRefData.getUnitId();
		final AdMostView admostClient = new AdMostView(lastActivity, unitId, null,
				AdNetworkSetup.buildAdMostAdViewBinder());
		
		// onClick is ignored; only onReady and onFail affect the run.
		admostClient.setListener(new AdMostViewListener() {
			
			@Override
			public void onReady(String zoneId, int networkId, View view) {
				forwardCurrent(attempt, true, admostClient, state);
			}
			
			@Override
			public void onFail(int networkId) {
				forwardCurrent(attempt, false, null, state);
			}
			
			@Override
			public void onClick(String zoneId) {
			}
		});
		
		admostClient.load();
	}

	/**
	 * For AdMob the result is the loaded UnifiedNativeAd object.
	 */
	public static void loadAdmob(final OverlayState state) {
		final int attempt = loadAttempt;
		AdRefStore.AdRef adRefData = AdRefStore.findAdRef(placementKey, AdNetwork.ADMOB.getCode());
		if (adRefData == null) { // No configuration found
			Logger.log("Admob Native adRefData is empty");
			handleResult(false, null, state);
			return;
		}

		String unitId = adRefData.getUnitId();
		adRefData.readKey();

		// Debug mode
		if (AdTestMode.isDebugLogging) {
			// With debug logging on, the configured unit id is replaced by this fixed one.
			unitId = "ca-app-pub-3940256099942544/2247696110";
		}

		AdRequest adRequest = new AdRequest.Builder().build();
		// Built with the application context rather than an Activity, so no activity check is
		// needed here.
		AdLoader adLoader = new AdLoader.Builder(AdsBootstrap.getAppContext(), unitId)
				.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
					@Override
					public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
						Logger.log("Admob Native onUnifiedNativeAdLoaded");
						forwardCurrent(attempt, true, unifiedNativeAd, state);
					}
				}).withAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						super.onAdFailedToLoad(errorCode);
						Logger.log("Admob Native onAdFailedToLoad");
						forwardCurrent(attempt, false, null, state);
					}
				})
				.withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(2)
						.build())
				.build();
		adLoader.loadAd(adRequest);
	}

	/**
	 * For Facebook the result is the NativeAd instance created below, which the listener captures.
	 * The listener is attached through the load config, not set on the ad.
	 */
	public static void loadFacebook(final OverlayState state) {
		final int attempt = loadAttempt;
		AdRefStore.AdRef adRefData = AdRefStore.findAdRef(placementKey, AdNetwork.FACEBOOK.getCode());
		if (adRefData == null) { // No configuration found
			Logger.log("Facebook Native adRefData is empty");
			handleResult(false, null, state);
			return;
		}

		if (AdTestMode.facebookTestMode) {
			// This debug flag is set on the Facebook SDK's global AdSettings, so it applies beyond
			// this one request.
			AdSettings.setDebugBuild(true);
		}
		String unitId = adRefData.getUnitId();

		// Facebook native load
		final com.facebook.ads.NativeAd adObj = new com.facebook.ads.NativeAd(AdsBootstrap.getAppContext(), unitId);

		com.facebook.ads.NativeAdListener listener = new com.facebook.ads.NativeAdListener() {

			@Override
			public void onMediaDownloaded(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				Logger.log("Facebook Native onError : " + adError.getErrorCode());
				forwardCurrent(attempt, false, null, state);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				Logger.log("Facebook Native onAdLoaded");
				forwardCurrent(attempt, true, adObj, state);
			}

			@Override
			public void onAdClicked(Ad ad) {
			}
		};

		com.facebook.ads.NativeAd.NativeLoadAdConfig loadAdConfig = adObj.buildLoadAdConfig()
				.withAdListener(listener).build();
		adObj.loadAd(loadAdConfig);
	}
	
	/**
	 * For MAX the result is a MaxAdHolder wrapping the rendered MaxNativeAdView. The view is
	 * assigned before forwarding, so consumers receive a populated holder.
	 */
	public static void loadMax(final OverlayState state) {
		final int attempt = loadAttempt;
		AdRefStore.AdRef adRefData = AdRefStore.findAdRef(placementKey, AdNetwork.MAX.getCode());
		if (adRefData == null) { // No configuration found
			Logger.log("Max Native adRefData is empty");
			handleResult(false, null, state);
			return;
		}

		String unitId = adRefData.getUnitId();
		final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(unitId, AdsBootstrap.getAppContext());
		
		final MaxAdLoader.MaxAdHolder adHolder = new MaxAdLoader.MaxAdHolder(unitId);
		
		nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
			
			@Override
            public void onNativeAdClicked(MaxAd ad)
            {
                super.onNativeAdClicked(ad);
                
                if (adHolder != null && adHolder.getListener() != null)
                    adHolder.getListener().onAdLoaded(ad);
            };
            
            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error)
            {
                super.onNativeAdLoadFailed(adUnitId, error);
                
                forwardCurrent(attempt, false, null, state);
            }
            
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad)
            {
                super.onNativeAdLoaded(nativeAdView, ad);

                adHolder.assignNativeView(nativeAdView);
                forwardCurrent(attempt, true, adHolder, state);
            }
		});
		
		// The load is handed a new view built from AdNetworkSetup's binder, and the SDK returns
		// the rendered view in onNativeAdLoaded.
		nativeAdLoader.loadAd(new MaxNativeAdView(AdNetworkSetup.buildMaxAdViewBinder(), AdsBootstrap.getAppContext()));
	}

	/**
	 * For MoPub the request is built only after MoPubInitializer reports ready. Until then the run
	 * stays on this head, and refillQueue can replace it only after the timeout.
	 */
	public static void loadMopub(final OverlayState state) {
		final int attempt = loadAttempt;
		AdRefStore.AdRef adRefData = AdRefStore.findAdRef(placementKey, AdNetwork.MOPUB.getCode());
		
		// The null check below applies to whatever AdTestMode returns, not to the raw lookup.
		adRefData = AdTestMode.overrideMopubConfig(adRefData);
		
		if (adRefData == null) { // No configuration found
			Logger.log("Mopub Native adRefData is empty");
			handleResult(false, null, state);
			return;
		}

		final String unitId = adRefData.getUnitId();
		
		// Initialize Mopub SDK
        MoPubInitializer.init(unitId, new MoPubInitializer.InitCallback() {
            @Override
            public void onReady() {
        		MoPubNative adRequest = new MoPubNative(AdsBootstrap.getAppContext(), unitId, new MoPubNative.MoPubNativeNetworkListener() {

        			@Override
        			public void onNativeLoad(final com.mopub.nativeads.NativeAd nativeAd) {
        				forwardCurrent(attempt, true, nativeAd, state);
        			}

        			@Override
        			public void onNativeFail(NativeErrorCode errorCode) {
        				forwardCurrent(attempt, false, null, state);
        			}
        		});

        	    // Renderers are registered on the request before makeRequest is called.
        	    AdNetworkSetup.registerAdViewRenderers(adRequest);

        		// Assets requested in the response
        		final EnumSet<NativeAdAsset> desiredAssets = EnumSet.of(NativeAdAsset.TITLE, NativeAdAsset.TEXT,
        				NativeAdAsset.CALL_TO_ACTION_TEXT, NativeAdAsset.MAIN_IMAGE, NativeAdAsset.ICON_IMAGE);

        		// Build local extras to pass to this request
        		final Map<String, Object> localExtras = new HashMap<String, Object>();
        		localExtras.put("ad_choices_placement", 0);

        		// Build a request to load a native ad with the specified parameters:
        		final RequestParameters requestParameters = new RequestParameters.Builder().desiredAssets(desiredAssets)
        				.build();
        		// Extras and parameters are both set before makeRequest, which starts the network
        		// call.
        		adRequest.setLocalExtras(localExtras);
        		adRequest.makeRequest(requestParameters);      
            }
        });
		
	}
}
