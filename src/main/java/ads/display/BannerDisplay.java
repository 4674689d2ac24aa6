/*
 * Places a loaded banner ad view into a host container and reports the outcome as an event.
 * showBanner reads the ad object and a reference to the wrapper from an OverlayState. It then
 * picks a per-network method by the ad's runtime type: Google AdMob, Facebook Audience Network,
 * MoPub or AppLovin MAX. Each of those methods checks its inputs, clears the wrapper, detaches the
 * ad view from its previous parent, adds it to the wrapper and calls setResultToAdsController,
 * which posts a banner result through EventRouter. All state is static, so each call overwrites
 * what the previous call stored.
 */
package ads.display;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.AdView;
import com.mopub.mobileads.MoPubView;

import app.helper.Logger;
import app.overlay.state.OverlayState;
import ads.display.render.AdShowResult;
import ads.events.EventRouter;

public class BannerDisplay {
  public Intent shareIntent = new Intent();
  public String sessionTag = "vohfnmuwcfllsxfydxp";
  public float alphaLevel = 24f;
  public Bundle extras = new Bundle();
  public float topMargin = 150f;
  public String placementKey = "wayjyehkechc";
  public float bottomMargin = 215f;
  public double scaleFactor = 45.0;
  public String logTag = "bdwhubhqvc";
  public Intent dialIntent = new Intent();
  public static FrameLayout admobWrapper;
  public boolean enabled = true;
  public int animationDuration = 32;
  /**
   * The static fields hold the last ad, wrapper, old parent and callback per network and the last
   * posted result; each show call overwrites them and nothing in this class resets them to null.
   */
  public static OverlayState bannerCallback;
  public Intent browserIntent = new Intent();
  public int maxWidth = 216;
  public static boolean bannerShown;
  public String brandName = "kdhfj";
  public int retryCount = 155;
  public long cacheMillis = 43L;
  public static ViewParent facebookParent;
  public static Object currentAd;
  public static FrameLayout facebookWrapper;
  public static FrameLayout mopubWrapper;
  public String userAgent = "ptywweocmajhygf";
  public float leftMargin = 15f;
  public long timeoutMillis = 39L;

    public BannerDisplay() {
    }


  public static FrameLayout bannerWrapper_copy;
  public static View bannerView_copy;
  public static FrameLayout.LayoutParams bannerLayoutParams;


  /**
   * Stores the wrapper and view in static fields and builds full-width, content-height layout
   * params, then hands off to addAdViewToBannerWrapper; the wrapper must be non-null because
   * removeAllViews is called on it next.
   */
  public static void setBottomBannerView(FrameLayout frameLayout,View view) {
    bannerWrapper_copy = frameLayout;
    bannerView_copy = view;
    bannerLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
    addAdViewToBannerWrapper(bannerWrapper_copy, bannerView_copy, bannerLayoutParams);

  }


  /**
   * Works on the static bannerWrapper_copy, bannerView_copy and bannerLayoutParams rather than on
   * its arguments, so it relies on setBottomBannerView having set them just before; gravity
   * centres the banner, and removeAllViews leaves the ad as the wrapper's only child.
   */
  public static void addAdViewToBannerWrapper(FrameLayout bannerWrapper,View bannerView,
                                                      FrameLayout.LayoutParams params) {
    bannerLayoutParams.gravity = Gravity.CENTER;
    bannerWrapper_copy.removeAllViews();
    bannerWrapper_copy.addView(bannerView_copy, bannerLayoutParams);
  }

  /**
   * Records the outcome in static fields and posts a TRIG_SHOW_BANNER_RESULT event carrying the
   * flag and the callback; each per-network show method calls this exactly once, on either success
   * or failure.
   */
  public static void setResultToAdsController( boolean isShown,OverlayState callback) {
    bannerShown = isShown;
    bannerCallback = callback;
    EventRouter.post(new AdShowResult.Builder
            (AdShowResult.ResultType.TRIG_SHOW_BANNER_RESULT, bannerShown)
            .setAdResult(bannerCallback)
            .build());

  }

  public static OverlayState displayCallback;
  public static FrameLayout displayWrapper;

  public static void showBanner(OverlayState callback) {
    displayCallback = callback;
    // A missing callback, wrapper reference or ad object posts a failed result and stops; the
    // reference can still yield a null wrapper, which the per-network methods then catch in their
    // own null check.
    if (callback == null) {
      setResultToAdsController(false, callback);
      return;
    }
    if (callback.getViewRef() == null) {
      setResultToAdsController(false, callback);
      return;
    }
    if (callback.getAdObject() == null) {
      setResultToAdsController(false, callback);
      return;
    }
    currentAd = callback.getAdObject();
    FrameLayout adWrapper = callback.getViewRef().get();
    displayWrapper = adWrapper;
    // Dispatch is by runtime type; an ad object of any other type matches no branch, so nothing is
    // shown and no result is posted at all.
    if ((currentAd instanceof com.google.android.gms.ads.AdView))
      showAdmobBanner((com.google.android.gms.ads.AdView) currentAd, adWrapper, callback);
    else if ((currentAd instanceof com.facebook.ads.AdView))
      showFacebookBanner((com.facebook.ads.AdView) currentAd, adWrapper, callback);
    else if ((currentAd instanceof MoPubView))
      showMoPubBanner((MoPubView) currentAd, adWrapper, callback);
    else if ((currentAd instanceof MaxAdView))
      showMaxBanner((MaxAdView) currentAd, adWrapper, callback);
  }

  public static OverlayState admobCallback;
  public static com.google.android.gms.ads.AdView admobAdView;
  public static ViewParent adMobParent;

  public static void showAdmobBanner(com.google.android.gms.ads.AdView AdView, FrameLayout adWrapper, OverlayState paramAdsDisplayCallback) {
    admobAdView = AdView;
    admobWrapper = adWrapper;
    admobCallback = paramAdsDisplayCallback;



    if (admobAdView == null) {
      Logger.log("admob cxabxljy == null");
      setResultToAdsController( false, admobCallback);
      return;
    }

    if (admobWrapper == null) {
      Logger.log("adWrapper == null");
      setResultToAdsController( false, admobCallback);
      return;
    }
    // The wrapper is cleared first and the ad is then detached from its old parent, because
    // Android's addView throws if the child still has a parent; only a FrameLayout parent is
    // detached on this path.
    admobWrapper.removeAllViews();
    if (null != admobAdView.getParent()) {
      adMobParent = admobAdView.getParent();
      if (adMobParent instanceof FrameLayout) {
        ((FrameLayout) adMobParent).removeView(admobAdView);
      }
    }

    // Success is reported right after the view is added, without waiting for the banner to render.
    setBottomBannerView(admobWrapper, admobAdView);

    setResultToAdsController( true, admobCallback);
  }

  public static AdView facebookAdView;
  public static OverlayState facebookCallback;

  public static void showFacebookBanner(com.facebook.ads.AdView facebookBannerAd, FrameLayout adWrapper, OverlayState facebookCallback) {
    facebookAdView = facebookBannerAd;
    facebookWrapper = adWrapper;
    BannerDisplay.facebookCallback = facebookCallback;
    if (facebookAdView == null) {
      Logger.log("facebook prufqnyb == null");
      setResultToAdsController( false, facebookCallback);
      return;
    }
    if (facebookWrapper == null) {
      Logger.log("adWrapper == null");
      setResultToAdsController( false, facebookCallback);
      return;
    }
    // An invalidated Facebook ad is treated as a failure before the wrapper is touched, so the
    // wrapper keeps its previous content in that case.
    if (facebookAdView.isAdInvalidated()) {
      Logger.log("facebook nativeAd isAdInvalidated");
      setResultToAdsController( false, facebookCallback);
      return;
    }
    facebookWrapper.removeAllViews();
    if (null != facebookAdView.getParent()) {
      facebookParent = facebookAdView.getParent();
      if ((facebookParent instanceof FrameLayout)) {
        FrameLayout localFrameLayout = (FrameLayout) facebookParent;
        localFrameLayout.removeView(facebookAdView);
      }
    }
    setBottomBannerView(facebookWrapper, facebookAdView);
    setResultToAdsController(true, facebookCallback);
  }

  public static ViewGroup maxWrapper;
  public static ViewParent maxParent;
  public static MaxAdView maxAdView;
  public static OverlayState maxCallback;

  public static void showMaxBanner(MaxAdView maxAdView, ViewGroup maxAdWrapper, OverlayState maxCallback) {
    BannerDisplay.maxAdView = maxAdView;
    maxWrapper = maxAdWrapper;
    BannerDisplay.maxCallback = maxCallback;
    if (maxAdView == null) {
      Logger.log("max bazbrhs == null");
      setResultToAdsController( false, maxCallback);
      return;
    }
    if (maxWrapper == null) {
      Logger.log("adWrapper == null");
      setResultToAdsController(false, maxCallback);
      return;
    }
    // Unlike the other networks, a parent of any ViewGroup type is detached here. The view is
    // added with the wrapper's default layout params rather than the centred full-width params
    // built in setBottomBannerView.
    maxWrapper.removeAllViews();
    if (null != maxAdView.getParent()) {
      maxParent = maxAdView.getParent();
      if ((maxParent instanceof ViewGroup)) {
        ViewGroup viewGroup = (ViewGroup) maxParent;
        viewGroup.removeView(maxAdView);
      }
    }
    maxWrapper.addView(maxAdView);
    setResultToAdsController( true, maxCallback);
  }

  public static MoPubView mopubView;
  public static OverlayState mopubCallback;
  public static ViewParent mopubParent;

  public static void showMoPubBanner(MoPubView mopubBannerView, FrameLayout mopubAdWrapper,
                                      OverlayState callback) {
    mopubView = mopubBannerView;
    mopubWrapper = mopubAdWrapper;
    mopubCallback = callback;
    if (mopubView == null) {
      Logger.log("mopub ckwbxver == null");
      setResultToAdsController( false, mopubCallback);
      return;
    }
    if (mopubWrapper == null) {
      Logger.log("adWrapper == null");
      setResultToAdsController( false, mopubCallback);
      return;
    }
    // Same clear, detach and add sequence as the AdMob path, with detaching again limited to a
    // FrameLayout parent.
    mopubWrapper.removeAllViews();
    if (null != mopubView.getParent()) {
      mopubParent = mopubView.getParent();
      if ((mopubParent instanceof FrameLayout)) {
        FrameLayout frameLayout = (FrameLayout) mopubParent;
        frameLayout.removeView(mopubView);
      }
    }
    setBottomBannerView(mopubWrapper, mopubView);
    setResultToAdsController( true, mopubCallback);
  }


}
