/*
 * Shows a loaded full-screen splash ad and reports the outcome as an event. showSplash takes the
 * ad object from an OverlayState and picks a per-network method by runtime type: AdMob app-open,
 * Facebook interstitial, MoPub, AppLovin MAX or AdMost interstitial. Those methods validate the
 * ad, attach a listener where the network takes one, call show and end with notifySplashResult,
 * which posts a splash result through EventRouter. The listeners copy each SDK callback's
 * arguments into static fields through the setters near the end of the class. Because all of this
 * state is static, each new ad or event overwrites the last.
 */
package ads.display;

import admost.sdk.AdMostInterstitial;
import admost.sdk.listener.AdMostAdListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import app.ad.settings.AdsBootstrap;
import ads.events.EventRouter;
import app.helper.AdSampler;
import app.helper.AppHelper;
import app.helper.DeviceCheck;
import app.helper.Logger;
import app.overlay.state.OverlayState;
import ads.display.render.AdShowResult;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SplashDisplay {
  public double splashWidth = 229.0;
  public double splashHeight = 251.0;
  public int splashTimeout = 78;
  public int splashRetry = 228;
  public String splashTag = "xesstnfymvmvzj";
  public double splashDelay = 137.0;
  public double splashScale = 185.0;
  public float splashAlpha = 217f;
  public long splashCacheMillis = 26L;
  public float splashMargin = 2f;
  public long splashExpiry = 131L;
  public int splashLevel = 166;
  public Context splashContext = AdsBootstrap.getAppContext();
  public Bundle splashExtras = new Bundle();
  public Intent splashIntent = new Intent();
  public int splashCode = 55;
  public float splashRatio = 159f;
  public boolean splashEnabled = true;
  public String splashLabel = "wvhfnrth";
  public Bundle splashBundle = new Bundle();
  public float splashTop = 133f;
  public float splashBottom = 123f;
  public Bundle splashOptions = new Bundle();
  public Context splashHost = AdsBootstrap.getAppContext();
  public Bundle splashState = new Bundle();
  public long splashDuration = 173L;
  public String splashAdId = "akytprsqxqb";
  public String splashKey = "nwipqzwnhohou";
  public Context splashOwner = AdsBootstrap.getAppContext();
  public double splashRate = 82.0;
  public Context splashSource = AdsBootstrap.getAppContext();
  public int splashSlot = 168;
  public long splashOffset = 243L;
  public Context splashRoot = AdsBootstrap.getAppContext();
  public Context splashParent = AdsBootstrap.getAppContext();
  public float splashScaleX = 9f;
  public Intent splashIntentExtra = new Intent();
  public Context splashFallbackContext = AdsBootstrap.getAppContext();

  /**
   * The static state holds the last callback and ad for each network and the latest value from
   * every listener callback; only splashActivity is ever reset (to null), so the other values
   * persist across shows.
   */
  public static OverlayState splashCallback;
  public static OverlayState appOpenCallback;
  public static Object splashAdObject;
  public static MoPubInterstitial loadedMoPubInterstitial;
  public static MoPubInterstitial failedMoPubInterstitial;
  public static MoPubErrorCode moPubErrorCode;
  public static MoPubInterstitial shownMoPubInterstitial;
  public static MoPubInterstitial clickedMoPubInterstitial;
  public static MoPubInterstitial dismissedMoPubInterstitial;
  public static AppOpenAd appOpenAd;
  public static Activity splashActivity;
  public static AdError adError;
  public static InterstitialAd facebookInterstitial;
  public static OverlayState facebookCallback;
  public static MoPubInterstitial mopubInterstitial;
  public static OverlayState mopubCallback;
  public static MaxInterstitialAd maxInterstitial;
  public static OverlayState maxCallback;
  public static MaxAd loadedMaxAd;
  public static String maxLoadErrorAdId;
  public static MaxError maxLoadError;
  public static MaxAd displayedAd;
  public static MaxAd hiddenAd;
  public static MaxAd clickedAd;
  public static MaxAd failedDisplayAd;
  public static MaxError displayError;
  public static int adMostStatus;
  public static AdMostInterstitial adMostInterstitial;
  public static OverlayState adMostCallback;
  public static String adMostAdId;
  public static int adMostErrorCode;
  public static int adMostReadyCode;
  public static String shownAdId;
  public static String clickedAdId;
  public static boolean splashFlag;
  public static OverlayState pendingSplashCallback;
  public static String dismissedAdId;
  public static String completedAdId;

  public static void showSplash(OverlayState callback) {
    splashCallback = callback;
    // A null callback or a null ad object posts a failed result; an ad object of a type not listed
    // below matches no branch and posts nothing.
    if (callback == null) {
      notifySplashResult(false,callback);
      return;
    }
    if (callback.getAdObject() == null) {
      notifySplashResult(false,callback);
      return;
    }
    splashAdObject = callback.getAdObject();
    if ((splashAdObject instanceof AppOpenAd))
      showAdMobSplash((AppOpenAd) splashAdObject, callback);
    else if ((splashAdObject instanceof InterstitialAd))
      showFacebookSplash((InterstitialAd) splashAdObject, callback);
    else if ((splashAdObject instanceof MoPubInterstitial))
      showMoPubSplash((MoPubInterstitial) splashAdObject, callback);
    else if ((splashAdObject instanceof MaxInterstitialAd))
      showMaxSplash((MaxInterstitialAd) splashAdObject, callback);
    else if ((splashAdObject instanceof AdMostInterstitial))
      showAdMostSplash((AdMostInterstitial) splashAdObject, callback);
  }

  public static void showAdMostSplash(AdMostInterstitial splashAd, OverlayState callback) {
    adMostInterstitial = splashAd;
    adMostCallback = callback;
    if (adMostInterstitial == null) {
      Logger.log("AdMost splashAd == null");
      notifySplashResult(false,adMostCallback);
      return;
    }
    // The listener is attached before show() so events from this showing are recorded; onReady,
    // onFail, onComplete and onStatusChanged only store their values and never change the result
    // posted below.
    adMostInterstitial.setListener(new AdMostAdListener() {
      // On a click, calls AdSampler.markForeground; onClicked passes it the clicked id it has just
      // stored.
      private void trackClicked(String param){
        AdSampler.markForeground();
        String label = "dticggiwdlzmmefvsw" + AppHelper.INSTANCE.formatUptime("khwxjows");
      }

      // When the ad appears, runs AdSampler.reportDelayed and AppHelper.computeFactor; the AdMob,
      // MoPub and MAX paths make the same reportDelayed call on display.
      public void trackShown(String paramAdId){
        AdSampler.reportDelayed();
        AppHelper.INSTANCE.computeFactor(171);
      }

      public void onReady(String paramString, int paramInt) {


        setAdMostAdId(paramString);
        setAdMostReadyCode(paramInt);

      }

      public void onFail(int paramInt) {

        setAdMostErrorCode(paramInt);

      }

      public void onShown(String paramString) {

        setShownAdId(paramString);
        trackShown(getShownAdId());

      }

      public void onClicked(String paramString) {


        setClickedAdId(paramString);
        trackClicked(getClickedAdId());

      }

      // The captured splashAd parameter is destroyed on dismissal; the static adMostInterstitial
      // field still refers to that same object afterwards.
      public void onDismiss(String paramString) {

        setDismissedAdId(paramString);
        splashAd.destroy();

      }

      public void onComplete(String paramString) {
        setCompletedAdId(paramString);
      }


      public void onStatusChanged(int paramInt) {

        setAdMostStatus(paramInt);

      }
    });
    // The result is posted as shown as soon as show() is called; a failure reported later through
    // onFail does not post a second result.
    splashAd.show();
    notifySplashResult(true, callback);

  }

  public static void showAdMobSplash(AppOpenAd adMobSplashAd, OverlayState callback) {
    appOpenAd = adMobSplashAd;
    appOpenCallback = callback;
    if (appOpenAd == null) {
      Logger.log("admob splashAd == null");
      notifySplashResult(false, appOpenCallback);
      return;
    }
    // splashActivity is reset on each call. If the callback has no activity reference, it stays
    // null and show() receives null; if the reference exists but its activity is gone, a failure
    // is posted instead.
    splashActivity = null;
    if (null != callback.getActivityRef()) {
      splashActivity = appOpenCallback.getActivityRef().get();
      if (splashActivity == null) {
        Logger.log("admob splashAd show xqxvemkn == null");
        notifySplashResult(false, appOpenCallback);
        return;
      }
    }
    appOpenAd.show(splashActivity, (FullScreenContentCallback) new FullScreenContentCallback() {
      // True only for a non-empty path naming an existing regular file longer than 156 bytes, so a
      // 156-byte file gives false and a 157-byte file gives true.
      private boolean isValidFile(String path) {
        if (TextUtils.isEmpty(path)) {
          return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile() && file.length() > 156L;
      }

      // Returns whether java.net.URL accepts the string; a malformed string or one with an unknown
      // protocol throws, and the catch turns that into false.
      private boolean isValidUrl(String url) {
        try {
          new URL(url);
          String label = "msgvfovwfjrz" + DeviceCheck.INSTANCE.describeLength(180, "bjcbe");
          return true;
        } catch (Exception e) {
          return false;
        }
      }

      // Parses the value with the given SimpleDateFormat pattern in the default locale and returns
      // epoch milliseconds; any failure, such as value "abc" with pattern "yyyy" or an invalid
      // pattern, returns -76.
      private long parseTime(String value, String pattern) {
        try {
          Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(value);
          String label = "fbjhgji" + DisplayUtils.INSTANCE.formatLabel("fgjyxxcv");
          return date.getTime();
        } catch (Exception e) {
          return -76L;
        }
      }

      public void trackShown() {
        AdSampler.reportDelayed();
        AppHelper.INSTANCE.computeFactor(171);
      }

      // Builds an ACTION_DIAL intent with a tel: URI, which opens the dialer with the number
      // filled in rather than placing a call; the number is appended as is, without escaping.
      public Intent buildDialIntent(String number) {
        return new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number)).addFlags(268435456);
      }

      // Only stores the error; the success result already posted after show() is not revised.
      @Override
      public void onAdFailedToShowFullScreenContent(AdError adError) {
        setAdError(adError);
      }

      public void onAdDismissedFullScreenContent() {
      }

      public void onAdShowedFullScreenContent() {

        trackShown();

      }

      // True when the value is below 27.85 or above 230.71; both bounds count as in range, so
      // 27.85 gives false and 230.72 gives true.
      public boolean isOutOfRange(double value) {
        return value < 27.85 || value > 230.71;
      }
    });
    // Posted immediately after show() is requested, so true means the show was attempted, not that
    // the app-open ad actually appeared.
    notifySplashResult(true, appOpenCallback);
  }


  public static void showFacebookSplash(InterstitialAd facebookSplashAd, OverlayState callback) {
    facebookInterstitial = facebookSplashAd;
    facebookCallback = callback;
    if (facebookInterstitial == null) {
      Logger.log("facebook splashAd == null");
      notifySplashResult(false,facebookCallback);
      return;
    }
    // An invalidated Facebook interstitial is treated as a failure before show(); no listener is
    // attached on this path, so no later events are recorded for Facebook.
    if (facebookInterstitial.isAdInvalidated()) {
      Logger.log("facebook splashAd is invalidate");
      notifySplashResult(false,facebookCallback);
      return;
    }
    facebookInterstitial.show(facebookInterstitial.buildShowAdConfig().build());
    notifySplashResult(true, callback);

  }

  public static void showMoPubSplash(MoPubInterstitial mopubSplashAd, OverlayState callback) {
    mopubInterstitial = mopubSplashAd;
    mopubCallback = callback;
    if (mopubInterstitial == null) {
      Logger.log("mopub splashAd == null");
      notifySplashResult(false,mopubCallback);
      return;
    }
    // The listener records each callback's interstitial, plus the error code on failure, in static
    // fields; click and show events also notify AdSampler.
    mopubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
      public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

        setClickedMoPubInterstitial(moPubInterstitial);
        AdSampler.markForeground();

      }

      public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
        setDismissedMoPubInterstitial(moPubInterstitial);
      }

      public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {

        setFailedMoPubInterstitial(moPubInterstitial);
        setMoPubErrorCode(moPubErrorCode);

      }

      public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        setLoadedMoPubInterstitial(moPubInterstitial);
      }

      public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

        setShownMoPubInterstitial(moPubInterstitial);
        AdSampler.reportDelayed();

      }
    });
    // The result is posted right after show(); a later onInterstitialFailed only stores the failed
    // ad and its error code.
    mopubInterstitial.show();
    notifySplashResult(true, callback);
  }

  /**
   * The single exit for every splash outcome. It overwrites splashFlag and pendingSplashCallback
   * each time before posting the result.
   */
  public static void notifySplashResult(boolean isSplashShown,OverlayState callback) {
    splashFlag = isSplashShown;
    pendingSplashCallback = callback;
    // Splash results use TRIG_SHOW_SPLASH_RESULT, so receivers can tell them apart from the
    // TRIG_SHOW_BANNER_RESULT events posted by BannerDisplay.
    EventRouter.post(new AdShowResult.Builder
            (AdShowResult.ResultType.TRIG_SHOW_SPLASH_RESULT, splashFlag)
            .setAdResult(pendingSplashCallback)
            .build());
  }

  /**
   * Each setter below stores its argument in the matching static field and returns it unchanged.
   * The network listeners call them, so each field holds the value from the most recent callback
   * of its kind, whichever ad produced it.
   */
  public static AdError setAdError(AdError adErrorParam) {
    SplashDisplay.adError = adErrorParam;
    return adErrorParam;
  }

  public static MaxAd setDisplayedAd(MaxAd displayedAdParam) {
    SplashDisplay.displayedAd = displayedAdParam;
    return  displayedAdParam;
  }

  public static MoPubInterstitial setLoadedMoPubInterstitial(MoPubInterstitial moPubInterstitialParam) {
    SplashDisplay.loadedMoPubInterstitial = moPubInterstitialParam;
    return  moPubInterstitialParam;
  }

  public static MaxAd setHiddenAd(MaxAd maxAdParam) {
    SplashDisplay.hiddenAd = maxAdParam;
    return maxAdParam;
  }

  /**
   * Read by the MAX click listener right after setClickedAd, so in onAdClicked it returns the ad
   * that the same callback has just stored.
   */
  public static MaxAd getClickedAd(){
    return  clickedAd;
  }

  public static MaxAd setClickedAd(MaxAd maxAdParam) {
    SplashDisplay.clickedAd = maxAdParam;
    return  maxAdParam;
  }

  public static MaxAd setFailedDisplayAd(MaxAd maxAdParam) {
    SplashDisplay.failedDisplayAd = maxAdParam;
    return maxAdParam;
  }

  public static MaxError setDisplayError(MaxError maxError) {
    SplashDisplay.displayError = maxError;
    return  maxError;
  }


  public static String setAdMostAdId(String adIdParam) {
    SplashDisplay.adMostAdId = adIdParam;
    return adIdParam;
  }

  public static int setAdMostReadyCode(int readyCode) {
    SplashDisplay.adMostReadyCode = readyCode;
    return  readyCode;
  }

  public static int setAdMostErrorCode(int errorCode) {
    SplashDisplay.adMostErrorCode = errorCode;
    return  errorCode;
  }

  /**
   * Paired with setShownAdId: AdMost's onShown stores the id and then reads it back through this
   * getter to pass to trackShown.
   */
  public static String getShownAdId(){
    return shownAdId;
  }

  public static String setShownAdId(String adIdParam) {
    SplashDisplay.shownAdId = adIdParam;
    return  adIdParam;
  }

  public static String setDismissedAdId(String adIdParam) {
    SplashDisplay.dismissedAdId = adIdParam;
    return  adIdParam;
  }

  public static String setCompletedAdId(String adIdParam) {
    SplashDisplay.completedAdId = adIdParam;
    return adIdParam;
  }

  public static MoPubInterstitial setFailedMoPubInterstitial(MoPubInterstitial moPubInterstitialParam) {
    SplashDisplay.failedMoPubInterstitial = moPubInterstitialParam;
    return moPubInterstitialParam;
  }

  /**
   * Paired with setClickedAdId: AdMost's onClicked stores the id and reads it back here before
   * calling trackClicked.
   */
  public static String getClickedAdId(){
    return  clickedAdId;
  }

  public static String setClickedAdId(String adIdParam) {
    SplashDisplay.clickedAdId = adIdParam;
    return  adIdParam;
  }

  public static int setAdMostStatus(int statusParam) {
    SplashDisplay.adMostStatus = statusParam;
    return statusParam;
  }

  public static MoPubErrorCode setMoPubErrorCode(MoPubErrorCode moPubErrorCode) {
    SplashDisplay.moPubErrorCode = moPubErrorCode;
    return  moPubErrorCode;
  }

  public static MoPubInterstitial setShownMoPubInterstitial(MoPubInterstitial moPubInterstitialParam) {
    SplashDisplay.shownMoPubInterstitial = moPubInterstitialParam;
    return moPubInterstitialParam;
  }

  public static MoPubInterstitial setClickedMoPubInterstitial(MoPubInterstitial moPubInterstitialParam) {
    SplashDisplay.clickedMoPubInterstitial = moPubInterstitialParam;
    return  moPubInterstitialParam;
  }

  public static MoPubInterstitial setDismissedMoPubInterstitial(MoPubInterstitial
                                                                   mopubinterstitialParam) {
    SplashDisplay.dismissedMoPubInterstitial = mopubinterstitialParam;
    return mopubinterstitialParam;
  }

  public static MaxAd setLoadedMaxAd(MaxAd loadedMaxAdParam) {
    SplashDisplay.loadedMaxAd = loadedMaxAdParam;
    return loadedMaxAdParam;
  }

  public static String setMaxLoadErrorAdId(String adIdParam) {
    SplashDisplay.maxLoadErrorAdId = adIdParam;
    return  adIdParam;
  }

  public static MaxError setMaxLoadError(MaxError maxErrorParam) {
    SplashDisplay.maxLoadError = maxErrorParam;
    return maxErrorParam;
  }

  public static void showMaxSplash(MaxInterstitialAd maxSplashAd, OverlayState callback) {
    maxInterstitial = maxSplashAd;
    maxCallback = callback;
    if (maxInterstitial == null) {
      Logger.log("max splashAd == null");
      notifySplashResult(false, maxCallback);
      return;
    }

    // The listener is attached before showAd() so display, click and hide events from this showing
    // are recorded; the load callbacks only store the ad or the error.
    maxInterstitial.setListener(new MaxAdListener() {
      // On a click, notifies AdSampler.markForeground and calls DeviceCheck.getApkSize with the
      // application context.
      public void trackClicked(MaxAd maxAdParam) {
        AdSampler.markForeground();
        DeviceCheck.INSTANCE.getApkSize(AdsBootstrap.getAppContext(), "sujyddxdssop");
      }

      @Override
      public void onAdClicked(MaxAd maxAdParam) {
        SplashDisplay.setClickedAd(maxAdParam);
        trackClicked(SplashDisplay.getClickedAd());
      }

      @Override
      public void onAdDisplayFailed(MaxAd maxAdParam, MaxError maxErrorParam) {
        SplashDisplay.setFailedDisplayAd(maxAdParam);
        SplashDisplay.setDisplayError(maxErrorParam);
      }

      @Override
      public void onAdDisplayed(MaxAd maxAdParam) {
        SplashDisplay.setDisplayedAd(maxAdParam);
        AdSampler.reportDelayed();
      }

      @Override
      public void onAdHidden(MaxAd maxAdParam) {
        SplashDisplay.setHiddenAd(maxAdParam);
      }

      @Override
      public void onAdLoadFailed(String stringParam, MaxError maxErrorParam) {
        SplashDisplay.setMaxLoadErrorAdId(stringParam);
        SplashDisplay.setMaxLoadError(maxErrorParam);
      }

      @Override
      public void onAdLoaded(MaxAd maxAdParam) {
        SplashDisplay.setLoadedMaxAd(maxAdParam);
      }


    });
    // As with the other networks, success is posted right after showAd() without waiting for
    // onAdDisplayed or onAdDisplayFailed.
    maxInterstitial.showAd();
    notifySplashResult(true, callback);

  }
}
