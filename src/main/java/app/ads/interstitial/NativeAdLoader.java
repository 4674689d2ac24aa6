/*
 * Tries the configured ad networks in order for a native overlay ad and reports one result per
 * attempt chain. refreshNetworks fills the shared adNetworks queue from AdChannelSelector, leaving
 * out three native variants, unless a load started less than NATIVE_TIMEOUT_MS ago is still
 * running. loadNext then bumps requestId and sends the head network to its loader, which looks up
 * an AdRef in AdRefStore and starts an asynchronous SDK request. Callbacks pass through
 * finishIfCurrent, which drops results from older requests. handleResult posts on success or when
 * the queue runs out, and otherwise removes the head and tries the next network.
 */
package app.ads.interstitial;

import ads.events.EventRouter;

import admost.sdk.AdMostView;
import admost.sdk.listener.AdMostViewListener;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import app.activity.ActivityTracker;
import app.ad.config.AdTestMode;
import app.ad.settings.AdNetworkSetup;
import app.ad.settings.AdsBootstrap;
import app.ad.settings.MoPubInitializer;
import ads.display.render.MaxAdLoader.MaxAdHolder;
import app.helper.Logger;
import app.overlay.state.OverlayState;

/** Loads an overlay native ad, trying the configured networks in order and falling back to the next one when a network fails. */
public class NativeAdLoader {

  /**
   * After this many milliseconds, refreshNetworks treats a load still marked as running as stale
   * and starts over.
   */
  public static final long NATIVE_TIMEOUT_MS = 10_000L;
  /**
   * Ordered networks still to try; the head is the one being loaded, and it is removed only when
   * its attempt fails.
   */
  public static List<AdNetwork> adNetworks = new ArrayList<>();
  public static final String refName = AdConfig.getKeyedString("exqqkag");
  /**
   * Start time of the load in progress; 0 means no load is running.
   */
  public static long lastLoadTime = 0;
  /** Identifies the request most recently started by loadNext. */
  private static long requestId = 0;

  /**
   * A callback whose captured gen no longer equals requestId belongs to a request replaced by a
   * later loadNext, and its result is dropped.
   */
  private static synchronized void finishIfCurrent(long gen, boolean success, Object data, OverlayState state) {
      if (gen == requestId) {
          finishLoad(success, data, state);
      }
  }

  /**
   * An empty queue starts nothing.
   */
  public synchronized static void loadNext(final OverlayState state) {
      if (adNetworks == null || adNetworks.size() <= 0) {
          return;
      }
      AdNetwork net = adNetworks.get(0);
      // Incremented before dispatch, so each loader captures the new value as its gen.
      requestId++;
      if (net == AdNetwork.ADMOB) {
          loadAdMob(state);
      } else if (net == AdNetwork.FACEBOOK) {
          loadFacebook(state);
      } else if (net == AdNetwork.MOPUB) {
          loadMopub(state);
      } else if (net == AdNetwork.ADMOST) {
          loadAdMost(state);
      } else if (net == AdNetwork.MAX) {
          loadMax(state);
      }
      // Set even when the head matches none of the five branches; in that case no result arrives,
      // and only the timeout in refreshNetworks clears the queue.
      lastLoadTime = System.currentTimeMillis();
  }

  public static void finishLoad(boolean success, Object data, OverlayState state) {
      handleResult(success, data, state);
  }

  /**
   * Wraps the outcome as OVER_LOAD_NATIVE_RESULT, with state as the callback, and posts it to
   * EventRouter.
   */
  public static void postResult(boolean success, Object data, OverlayState state) {
      AdResult result = new AdResult.Builder(
              AdResult.ResultType.OVER_LOAD_NATIVE_RESULT, success, data)
              .setCallback(state)
              .build();
      EventRouter.post(result);
  }

  /**
   * Locks both the class and adNetworks; both monitors are reentrant, so the nested loadNext call
   * below can take them again.
   */
  public synchronized static void handleResult(boolean success, Object data, OverlayState state) {
      synchronized (adNetworks) {
          if (success) {
              adNetworks.clear();
              lastLoadTime = 0;
              postResult(success, data, state);
          } else {
              // Failure drops the network just tried. A failure result is posted only once the
              // queue is empty, so the caller sees a single outcome for the whole chain.
              if (adNetworks.size() > 0) {
                  adNetworks.remove(0);
              }
              lastLoadTime = 0;
              if (adNetworks.size() <= 0) {
                  adNetworks.clear();
                  postResult(success, data, state);
                  return;
              }
              // Loaders that fail synchronously call handleResult again from inside this call, so
              // the recursion depth is bounded by the queue length.
              loadNext(state);
          }
      }
  }

  /**
   * Rebuilds the queue and starts loading only when it is empty or the running load has timed out.
   */
  public static void refreshNetworks(final OverlayState state) {
      synchronized (adNetworks) {
          if (adNetworks == null || adNetworks.size() <= 0) {
              List<AdNetwork> list = AdChannelSelector.selectForPlacement("ymqkiezc");
              if (list != null && list.size() > 0) {
                  adNetworks.addAll(list);
                  // List.remove(Object) removes only the first occurrence of each value.
                  adNetworks.remove(AdNetwork.MOPUBNATIVE);
                  adNetworks.remove(AdNetwork.ADMOSTNATIVE);
                  adNetworks.remove(AdNetwork.MAXNATIVE);
              }
              lastLoadTime = 0;
          } else if (lastLoadTime == 0 ||
                  System.currentTimeMillis() >= lastLoadTime + NATIVE_TIMEOUT_MS) {
              adNetworks.clear();
              List<AdNetwork> list2 = AdChannelSelector.selectForPlacement("ymqkiezc");
              if (list2 != null && list2.size() > 0) {
                  adNetworks.addAll(list2);
                  adNetworks.remove(AdNetwork.MOPUBNATIVE);
                  adNetworks.remove(AdNetwork.ADMOSTNATIVE);
                  adNetworks.remove(AdNetwork.MAXNATIVE);
              }
              lastLoadTime = 0;
          } else {
              // A load is in progress and has not timed out, so this call does nothing.
              return;
          }
      }

      loadNext(state);
  }

  /**
   * Needs both an AdMost ref and a current Activity; if either is missing, it fails synchronously
   * through handleResult.
   */
  public static void loadAdMost(final OverlayState state) {
      final long gen = requestId;
      final AdRefStore.AdRef adRefData = AdRefStore.findAdRef(refName, AdNetwork.ADMOST.getCode());
      if (adRefData == null) {
          Logger.log("AdMost Over Native adRefData is empty");
          handleResult(false, null, state);
          return;
      }
      Activity activity = ActivityTracker.getCurrentActivity();
      if (activity == null) {
          Logger.log("AdMost Over Native lastActivity is null");
          handleResult(false, null, state);
          return;
      }
      final String adUnitId = adRefData.getUnitId();
      final AdMostView adMostView = new AdMostView(activity, adUnitId, null, AdNetworkSetup.buildAdMostAdViewBinder());
      adMostView.setListener(new AdMostViewListener() {

          @Override
          public void onFail(int i) {
              Logger.log("AdMost Over Native onError : " + i);
              finishIfCurrent(gen, false, null, state);
          }

          @Override
          public void onClick(String s) { }

          @Override
          public void onReady(String zn, int placement, View view) {
              Logger.log("AdMost Over Native onAdLoaded");
              // The result data is the AdMostView itself, which the result callback can display.
              finishIfCurrent(gen, true, adMostView, state);
          }
      });
      adMostView.load();
  }

  /**
   * The key from readKey is read but not used in the request.
   */
  public static void loadAdMob(final OverlayState state) {
      final long gen = requestId;
      final AdRefStore.AdRef adRefData = AdRefStore.findAdRef(refName, AdNetwork.ADMOB.getCode());
      if (adRefData == null) {
          Logger.log("Admob Native adRefData is empty");
          handleResult(false, null, state);
          return;
      }
      final String adUnitId = adRefData.getUnitId();
      adRefData.readKey();
      // Test logging swaps in a fixed unit id for the configured one.
      String displayUnitId = AdTestMode.isDebugLogging ? "ca-app-pub-3940256099942544/2247696110" : adUnitId;
      AdRequest request = new AdRequest.Builder().build();
      AdLoader.Builder builder = new AdLoader.Builder(AdsBootstrap.getAppContext(), displayUnitId);
      builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
          @Override
          public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
              Logger.log("Admob Native onUnifiedNativeAdLoaded");
              finishIfCurrent(gen, true, ad, state);
          }
      }).withAdListener(new AdListener() {
          @Override
          public void onAdFailedToLoad(int i) {
              super.onAdFailedToLoad(i);
              Logger.log("Admob Native onAdFailedToLoad");
              finishIfCurrent(gen, false, null, state);
          }
      }).withNativeAdOptions(new NativeAdOptions.Builder()
              .setAdChoicesPlacement(2)
              .build());
      AdLoader adLoader = builder.build();
      adLoader.loadAd(request);
  }

  /**
   * A Facebook test mode flag marks the SDK as a debug build before the request.
   */
  public static void loadFacebook(final OverlayState state) {
      final long gen = requestId;
      final AdRefStore.AdRef adRefData = AdRefStore.findAdRef(refName, AdNetwork.FACEBOOK.getCode());
      if (adRefData == null) {
          Logger.log("Facebook Native adRefData is empty");
          handleResult(false, null, state);
          return;
      }
      if (AdTestMode.facebookTestMode) {
          AdSettings.setDebugBuild(true);
      }
      final String adUnitId = adRefData.getUnitId();
      final NativeAd nativeAd = new NativeAd(AdsBootstrap.getAppContext(), adUnitId);
      NativeAdListener nativeAdListener = new NativeAdListener() {

          @Override
          public void onMediaDownloaded(Ad ad) { }

          @Override
          public void onError(Ad ad, AdError adError) {
              Logger.log("Facebook Native onError : " + adError.getErrorCode());
              finishIfCurrent(gen, false, null, state);
          }

          @Override
          public void onAdLoaded(Ad ad) {
              Logger.log("Facebook Native onAdLoaded");
              // The result data is the NativeAd built here, not the ad object passed to the
              // callback.
              finishIfCurrent(gen, true, nativeAd, state);
          }

          @Override
          public void onAdClicked(Ad ad) { }

          @Override
          public void onLoggingImpression(Ad ad) { }
      };
      nativeAd.loadAd(nativeAd.buildLoadAdConfig().
              withAdListener(nativeAdListener).
              build());
  }

  public static void loadMax(final OverlayState state) {
      final long gen = requestId;
      AdRefStore.AdRef adRefData = AdRefStore.findAdRef(refName, AdNetwork.MAX.getCode());
      // The ref passes through AdTestMode.overrideMopubConfig before the null check, so the check
      // applies to whatever that call returns.
      adRefData = AdTestMode.overrideMopubConfig(adRefData);
      if (adRefData == null) {
          Logger.log("Max Over Native adRefData is empty");
          handleResult(false, null, state);
          return;
      }
      final String adUnitId = adRefData.getUnitId();
      final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adUnitId, AdsBootstrap.getAppContext());
      final MaxAdHolder _adHolder = new MaxAdHolder(adUnitId);
      nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
          @Override
          public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
              super.onNativeAdLoaded(maxNativeAdView, ad);
              Logger.log("Max Over Native onAdLoaded");
              // The loaded view is stored in the holder, and the holder, not the view, is the
              // result data.
              _adHolder.assignNativeView(maxNativeAdView);
              finishIfCurrent(gen, true, _adHolder, state);
          }

          @Override
          public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
              super.onNativeAdLoadFailed(adUnitId, error);
              Logger.log("Max Over Native onError : " + error.getCode());
              finishIfCurrent(gen, false, null, state);
          }

          @Override
          public void onNativeAdClicked(MaxAd maxAd) {
              super.onNativeAdClicked(maxAd);
              if (_adHolder != null && _adHolder.getListener() != null) {
                  _adHolder.getListener().onAdLoaded(maxAd);
              }
          }
      });
      MaxNativeAdView nativeAdView = new MaxNativeAdView(
              AdNetworkSetup.buildMaxAdViewBinder(), AdsBootstrap.getAppContext());
      nativeAdLoader.loadAd(nativeAdView);
  }

  /**
   * The request runs only after MoPubInitializer reports ready; until then no result arrives, and
   * lastLoadTime stays set until the timeout.
   */
  public static void loadMopub(final OverlayState state) {
      final long gen = requestId;
      AdRefStore.AdRef adRefData = AdRefStore.findAdRef(refName, AdNetwork.MOPUB.getCode());
      adRefData = AdTestMode.overrideMopubConfig(adRefData);
      if (adRefData == null) {
          Logger.log("Mopub Over Native adRefData is empty");
          handleResult(false, null, state);
          return;
      }
      final String adUnitId = adRefData.getUnitId();
      MoPubInitializer.init(adUnitId, new MoPubInitializer.InitCallback() {
          @Override
          public void onReady() {
              MoPubNative.MoPubNativeNetworkListener listener = new MoPubNative.MoPubNativeNetworkListener() {
                  @Override
                  public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
                      Logger.log("Mopub Over Native onAdLoaded");
                      finishIfCurrent(gen, true, nativeAd, state);
                  }

                  @Override
                  public void onNativeFail(NativeErrorCode errorCode) {
                      Logger.log("Mopub Over Native onError : " + errorCode.getIntCode());
                      finishIfCurrent(gen, false, null, state);
                  }
              };
              MoPubNative moPubNative = new MoPubNative(AdsBootstrap.getAppContext(), adUnitId, listener);
              AdNetworkSetup.registerAdViewRenderers(moPubNative);
              // Only these five assets are requested, and ad_choices_placement 0 goes to the SDK
              // as a local extra.
              EnumSet<RequestParameters.NativeAdAsset> assets = EnumSet.of(
                      RequestParameters.NativeAdAsset.TITLE,
                      RequestParameters.NativeAdAsset.TEXT,
                      RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                      RequestParameters.NativeAdAsset.MAIN_IMAGE,
                      RequestParameters.NativeAdAsset.ICON_IMAGE);
              HashMap<String, Object> localExtras = new HashMap<>();
              localExtras.put("ad_choices_placement", 0);
              RequestParameters requestParameters = new RequestParameters.Builder()
                      .desiredAssets(assets)
                      .build();
              moPubNative.setLocalExtras(localExtras);
              moPubNative.makeRequest(requestParameters);
          }
      });
  }
}
