/*
 * Loads one splash ad by trying ad networks in priority order until one succeeds: an app open ad
 * for AdMob, or an interstitial for the other networks. refillQueue rebuilds the shared loadQueue,
 * bumps loadGeneration and calls loadFirst, which starts the head network. Each loader reports
 * through forwardIfCurrent, or straight through handleResult when its setup or Activity is
 * missing. handleResult either ends the run with a success event or drops the head and tries the
 * next network, posting one failure event when the queue runs out. Callbacks are checked against
 * the generation, so loads started before the latest refill cannot affect the new run.
 */
package app.ads.interstitial;

import ads.events.EventRouter;

import admost.sdk.AdMostInterstitial;
import admost.sdk.listener.AdMostAdListener;

import android.app.Activity;

import app.activity.ActivityTracker;
import app.ad.config.AdTestMode;
import app.ad.settings.AdsBootstrap;
import app.ad.settings.MoPubInitializer;
import app.helper.AdSampler;
import app.helper.Logger;
import app.overlay.state.OverlayState;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.ArrayList;
import java.util.List;

public class SplashAdLoader {
	/**
	 * Priority-ordered networks still to try; index 0 is the one loading now. It is only changed
	 * under the class lock.
	 */
	public static List<AdNetwork> loadQueue = new ArrayList<AdNetwork>();
	/**
	 * Millis when loadFirst last started a load. Zero means no load counts as in flight, so
	 * refillQueue may rebuild at once.
	 */
	public static long lastLoadTime = 0;
	/**
	 * Window in ms during which refillQueue leaves a non-empty queue alone, because its head may
	 * still answer.
	 */
	public static final long timeoutMillis = 10000;
	/**
	 * Bumped whenever refillQueue rebuilds the queue; callbacks from older loads are ignored.
	 */
	private static volatile long loadGeneration = 0;
	/**
	 * Combined with each network code to find that network's unit configuration in AdRefStore.
	 */
	public static final String placementKey = StringDecoder.decode("shmqbjfmwc");

	/**
	 * No counter changes here, because generations only change in refillQueue. Within one run,
	 * every network's callbacks therefore pass the staleness check.
	 */
	public synchronized static void loadFirst(OverlayState state) {
		if (loadQueue == null || loadQueue.size() <= 0)
			return;

		// Only the head is started. An entry that matches no branch starts nothing, yet the time
		// is still stamped, so refillQueue waits out the timeout before replacing it.
		AdNetwork adNet = loadQueue.get(0);
		if (adNet == AdNetwork.ADMOB) { // admob
			loadAdmob(state);
		} else if (adNet == AdNetwork.FACEBOOK) { // facebook
			loadFacebook(state);
		} else if (adNet == AdNetwork.MOPUB) { // mopub
			loadMopub(state);
		} else if (adNet == AdNetwork.MAX) { // max
			loadMax(state);
		} else if (adNet == AdNetwork.ADMOST) { // admost
			loadAdMost(state);
		}

		// Stamped after the loader returns, even when a synchronous failure has already moved or
		// emptied the queue.
		lastLoadTime = System.currentTimeMillis();
	}
	
	public static void forwardResult(boolean success, Object results, OverlayState state) {
		handleResult(success, results, state);
	}

	/**
	 * Holds the class lock while it compares and forwards, so a refill cannot bump the generation
	 * between the check and the handling. Example: a run at generation 5 times out, a refill makes
	 * it 6, and a late callback tagged 5 is dropped.
	 */
	private static void forwardIfCurrent(long gen, boolean success, Object results, OverlayState state) {
		synchronized (SplashAdLoader.class) {
			if (gen != loadGeneration)
				return;
			forwardResult(success, results, state);
		}
	}
	
	/**
	 * Wraps the outcome in a TRIG_LOAD_SPLASH_RESULT AdResult, with the state as its callback, and
	 * posts it on EventRouter. This is the only way a result leaves the class.
	 */
	public static void dispatchResult(boolean success, Object results, OverlayState state) {
		AdResult event = new AdResult.Builder(AdResult.ResultType.TRIG_LOAD_SPLASH_RESULT, success, results).setCallback(state)
				.build();
		EventRouter.post(event);
	}
	
	/**
	 * Advances the fallback chain. Example: with queue [MAX, MOPUB], a MAX failure leaves [MOPUB],
	 * which loadFirst starts; if MOPUB fails too, one failure event is posted with null results.
	 */
	public static void handleResult(boolean success, Object results, OverlayState state) {
		synchronized (SplashAdLoader.class) {
			// Success discards the remaining networks, so nothing else loads once an ad is in
			// hand.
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
	 * Rebuilds the queue unless a run that started less than timeoutMillis ago is pending.
	 * Example: a head started at 1000 ms and a call at 5000 ms gives 5000 < 11000, so it returns;
	 * at 12000 ms the queue is cleared and rebuilt.
	 */
	public static void refillQueue(final OverlayState state) {
		synchronized (SplashAdLoader.class) {
			if (loadQueue != null && loadQueue.size() > 0) {
				if (lastLoadTime != 0 && System.currentTimeMillis() < lastLoadTime + timeoutMillis)
					return;
	
				loadQueue.clear();
			}
	
			// A null or empty selection leaves the queue empty, so loadFirst returns and no result
			// event is posted.
			List<AdNetwork> channelConfig = AdChannelSelector.selectForPlacement("qhfcbtcxxx");
			if (channelConfig != null && channelConfig.size() > 0) {
				// Reload new queue
				loadQueue.addAll(channelConfig);
				// The native-specific variants are taken out. List.remove(Object) drops only the
				// first occurrence of each.
				loadQueue.remove(AdNetwork.MOPUBNATIVE);
				loadQueue.remove(AdNetwork.ADMOSTNATIVE);
				loadQueue.remove(AdNetwork.MAXNATIVE);
			}
	
			// Bumped while the lock is still held and before loadFirst, so loaders started below
			// capture the new value and any older pending callbacks are dropped.
			loadGeneration++;
			lastLoadTime = 0;
		}

		// Called outside the lock; loadFirst synchronizes itself.
		loadFirst(state);
	}

	/**
	 * AdMob loads a portrait app open ad, and the AppOpenAd itself is the result.
	 */
	public static void loadAdmob(final OverlayState state) {
		// Read without the lock, which the volatile field allows. It is compared later in
		// forwardIfCurrent.
		final long gen = loadGeneration;
		AdRefStore.AdRef adRefData = AdRefStore.findAdRef(placementKey, AdNetwork.ADMOB.getCode());
		if (adRefData == null) { // No configuration found
			Logger.log("Admob Interstitial adRefData is empty");
			// Missing setup fails synchronously through handleResult without a generation check,
			// so the next network starts within this call.
			handleResult(false, null, state);
			return;
		}

		String unitId = adRefData.getUnitId();
		adRefData.readKey();

		// Debug mode
		if (AdTestMode.isDebugLogging) {
			// With debug logging on, the configured unit id is replaced by this fixed one.
			unitId = "ca-app-pub-3940256099942544/3419835294";
		}

		AdRequest adRequest = new AdRequest.Builder().build();
		
		AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
		    /**
		     * Called when an app open ad has loaded.
		     *
		     * @param ad the loaded app open ad.
		     */
		    @Override
		    public void onAppOpenAdLoaded(AppOpenAd ad) {
		      Logger.log("Admob splash onAdLoaded");
			  forwardIfCurrent(gen, true, ad, state);
		    }

		    /**
		     * Called when an app open ad has failed to load.
		     *
		     * @param loadAdError the error.
		     */
		    @Override
		    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
				Logger.log("Admob splash onAppOpenAdFailedToLoad");
				forwardIfCurrent(gen, false, null, state);
		    }
		  };
		  
		  // Loading is a static call on AppOpenAd with the application context, so no Activity is
		  // needed.
		  AppOpenAd.load(AdsBootstrap.getAppContext(), unitId, adRequest, com.google.android.gms.ads.appopen.AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT , loadCallback);
	}
	
	/**
	 * AdMost needs a current Activity, and the AdMostInterstitial itself is the result.
	 */
	public static void loadAdMost(final OverlayState state) {
		final long gen = loadGeneration;
		AdRefStore.AdRef adRefData = AdRefStore.findAdRef(placementKey, AdNetwork.ADMOST.getCode());
		if (adRefData == null) { // No configuration found
			Logger.log("Admost splash adRefData is empty");
			handleResult(false, null, state);
			return;
		}

		String unitId = adRefData.getUnitId();
		adRefData.readKey();

		Activity lastActivity = ActivityTracker.getCurrentActivity();
		if (lastActivity == null) { // No current activity?
			Logger.log("Admost lastActivity is null");
			handleResult(false, null, state);
			return;
		}

		final AdMostInterstitial admostClient = new AdMostInterstitial(ActivityTracker.getCurrentActivity(), unitId, null);

		/**
		 * Methods for AdMostInterstitial Listener, 
		 * onReady(String zoneId, int networkId)
		 * onFail(int networkId)
		 * onClicked(String zoneId)
		 * onComplete(String zoneId)
		 * onShown(String zoneId)
		 * onDismiss(String zoneId)
		 * onStatusChanged(int status)
		 */
		
		admostClient.setListener(new AdMostAdListener() {
			
			@Override
			public void onStatusChanged(int status) {}
			
			@Override
			public void onShown(String zoneId) {}
			
			@Override
			public void onReady(String zoneId, int networkId) {
				Logger.log("Admost splash onInterstitialLoaded");
				forwardIfCurrent(gen, true, admostClient, state);
			}
			
			@Override
			public void onFail(int networkId) {
				Logger.log("Admost splash onError : " + networkId);
				forwardIfCurrent(gen, false, null, state);
			}
			
			@Override
			public void onDismiss(String zoneId) {}
			
			@Override
			public void onComplete(String zoneId) {}
			
			@Override
			public void onClicked(String zoneId) {}
		});

		// Starts the request; onReady or onFail then reports through forwardIfCurrent.
		admostClient.refreshAd(false);
	}

	/**
	 * Facebook is built with the application context, and the InterstitialAd created below is the
	 * result.
	 */
	public static void loadFacebook(final OverlayState state) {
		final long gen = loadGeneration;
		AdRefStore.AdRef adRefData = AdRefStore.findAdRef(placementKey, AdNetwork.FACEBOOK.getCode());
		if (adRefData == null) { // No configuration found
			Logger.log("Facebook splash adRefData is empty");
			handleResult(false, null, state);
			return;
		}

		if (AdTestMode.facebookTestMode) {
			AdSettings.setDebugBuild(true);
		}
		String unitId = adRefData.getUnitId();

		// Facebook interstitial load
		final InterstitialAd interstitialAd = new InterstitialAd(AdsBootstrap.getAppContext(), unitId);

		InterstitialAdListener listener = new InterstitialAdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				Logger.log("Facebook splash onError : " + adError.getErrorCode());
				forwardIfCurrent(gen, false, null, state);
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {}

			@Override
			public void onAdLoaded(Ad ad) {
				Logger.log("Facebook splash onAdLoaded");
				forwardIfCurrent(gen, true, interstitialAd, state);
			}

			// Only the Facebook listener in this class passes clicks and displays on, to
			// AdSampler; the other networks' click and display hooks are empty.
			@Override
			public void onAdClicked(Ad ad) {
				AdSampler.markForeground();
			}

			@Override
			public void onLoggingImpression(Ad ad) {}

			@Override
			public void onInterstitialDisplayed(Ad ad) {
				AdSampler.reportDelayed();
			}
		};

		// The listener is attached through the load config rather than set on the ad.
		com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(listener).build();
		interstitialAd.loadAd(loadAdConfig);
	}

	/**
	 * MAX requires a current Activity, and the MaxInterstitialAd itself is the result.
	 */
	public static void loadMax(final OverlayState state) {
		final long gen = loadGeneration;
		AdRefStore.AdRef adRefData = AdRefStore.findAdRef(placementKey, AdNetwork.MAX.getCode());
		
		// The null check below applies to whatever AdTestMode returns, not to the raw lookup.
		adRefData = AdTestMode.overrideMaxConfig(adRefData);
		
		if (adRefData == null) { // No configuration found
			Logger.log("Max splash adRefData is empty");
			handleResult(false, null, state);
			return;
		}

		String unitId = adRefData.getUnitId();
		adRefData.readKey();

		Activity lastActivity = ActivityTracker.getCurrentActivity();
		if (lastActivity == null) { // No current activity?
			Logger.log("Max lastActivity is null");
			handleResult(false, null, state);
			return;
		}

		final MaxInterstitialAd maxAd = new MaxInterstitialAd(unitId, ActivityTracker.getCurrentActivity());

		/**
		 * Methods for Max MaxAdListener, 
		 * onAdLoaded(MaxAd ad)
		 * onAdLoadFailed(String adUnitId, MaxError error)
		 * onAdClicked(MaxAd ad)
		 * onAdDisplayed(MaxAd ad)
		 * onAdHidden(MaxAd ad)
		 * onAdDisplayFailed(MaxAd ad, MaxError error)
		 */
		maxAd.setListener(new MaxAdListener() {
			
			@Override
			public void onAdLoaded(MaxAd ad) {
				Logger.log("Max splash onInterstitialLoaded");
				forwardIfCurrent(gen, true, maxAd, state);
			}
			
			@Override
			public void onAdLoadFailed(String adUnitId, MaxError error) {
				Logger.log("Max splash onError : " + error.getCode());
				forwardIfCurrent(gen, false, null, state);
			}
			
			@Override
			public void onAdHidden(MaxAd ad) {}
			
			@Override
			public void onAdDisplayed(MaxAd ad) {}
			
			@Override
			public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
			
			@Override
			public void onAdClicked(MaxAd ad) {}
		});

		maxAd.loadAd();
	}

	/**
	 * For MoPub, the SDK is initialized first and the interstitial is created only inside onReady.
	 * Until then the run stays on this head.
	 */
	public static void loadMopub(final OverlayState state) {
		final long gen = loadGeneration;
		AdRefStore.AdRef adRefData = AdRefStore.findAdRef(placementKey, AdNetwork.MOPUB.getCode());
		
		adRefData = AdTestMode.overrideMopubConfig(adRefData);
		
		if (adRefData == null) { // No configuration found
			Logger.log("Mopub splash adRefData is empty");
			handleResult(false, null, state);
			return;
		}

		final String unitId = adRefData.getUnitId();
		adRefData.readKey();
		
		// Initialize Mopub SDK
        MoPubInitializer.init(unitId, new MoPubInitializer.InitCallback() {
            @Override
            public void onReady() {
        		// Mopub interstitial load
        		Activity lastActivity = ActivityTracker.getCurrentActivity();
        		// Checked when initialization reports ready rather than before it. Because this
        		// runs asynchronously, the failure goes through forwardIfCurrent, so it is dropped
        		// if a newer run already exists.
        		if (lastActivity == null) { // No current activity?
        			Logger.log("Mopub lastActivity is null");
        			forwardIfCurrent(gen, false, null, state);
        			return;
        		}

        		final MoPubInterstitial adObj = new MoPubInterstitial(ActivityTracker.getCurrentActivity(), unitId);
        		adObj.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {

        			@Override
        			public void onInterstitialShown(MoPubInterstitial interstitial) {
        			}

        			@Override
        			public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        				Logger.log("Mopub splash onInterstitialLoaded");
        				// Forwards the interstitial given to the callback rather than the captured
        				// adObj.
        				forwardIfCurrent(gen, true, interstitial, state);
        			}

        			@Override
        			public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        				Logger.log("Mopub splash onError : " + errorCode);
        				forwardIfCurrent(gen, false, null, state);
        			}

        			@Override
        			public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        			}

        			@Override
        			public void onInterstitialClicked(MoPubInterstitial interstitial) {
        			}
        		});

        		adObj.load();             
            }
        });
	}
}
