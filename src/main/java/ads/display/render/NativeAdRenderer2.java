/*
 * Renders native ads from several networks into a caller-supplied `FrameLayout` and reports the
 * outcome as an event. `renderResult` reads the ad object and a weak reference to the wrapper from
 * an `OverlayState`, then dispatches by runtime type to the AdMob, Facebook, AdMost or MAX
 * renderer. Each renderer stores its arguments in static fields, checks for a missing ad or
 * wrapper, and places the ad view into the wrapper as its only child through `attachView`. It then
 * posts a result through `showNativeResult`. All state is static and shared, so the code assumes
 * one render at a time on the UI thread.
 */
package ads.display.render;

import admost.sdk.AdMostView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ad.settings.AdsBootstrap;
import ads.events.EventRouter;
import app.helper.Logger;
import app.overlay.state.OverlayState;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mobile.cleaner.speed.booster.android.master.lib.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdRenderer2 {
    public long cacheDurationMs = 182L;

    public long retryDelayMs = 222L;

    public double scoreWeight = 59d;

    public boolean debugEnabled = false;

    public boolean autoRefresh = true;

    public boolean flagEnabled = true;

    public double alphaValue = 168d;

    public Context appContext = AdsBootstrap.getAppContext();

    public static UnifiedNativeAd admobAd;

    public static FrameLayout admobWrapper;

    public static OverlayState admobCallback;

    public static NativeAd facebookAd;
    public static FrameLayout facebookWrapper;
    public static OverlayState facebookCallback;

    public static AdMostView admostAd;
    public static FrameLayout admostWrapper;
    public static OverlayState admostCallback;
    public static MaxAdLoader.MaxAdHolder maxAd;
    public static FrameLayout maxWrapper;
    public static OverlayState maxCallback;

    public static boolean overlayShown;
    public static OverlayState overlayResult;
    public static FrameLayout overlayContainer;
    public static View overlayView;

    public static FrameLayout.LayoutParams overlayLayoutParams;

    public static int overlaySize;

    public static Object currentAdObject;
    public static OverlayState currentResult;

    public float heightRatio = 87f;

    public Bundle extras = new Bundle();

    public Intent launchIntent = new Intent();

    public Context hostContext = AdsBootstrap.getAppContext();

    public Intent resultIntent = new Intent();

    public long lastShownTime = 68L;

    public boolean pendingFlag = false;

    public Intent pendingIntent = new Intent();

    public boolean hasShown = false;

    public Intent shareIntent = new Intent();

    public float scaleFactor = 43f;

    public int retryCount = 12;

    public String tagValue = "gdqmqfmxon";

    public float densityScale = 43f;

    public String sessionToken = "rmixodmywzitvzluy";

    public Bundle stateBundle = new Bundle();

    public boolean isActive = false;

    public Intent dataIntent = new Intent();

    public double offsetRatio = 193d;

    public boolean isLocked = false;

    public String ownerKey = "crwpdhqretfji";

    /**
     * Any earlier content is removed before the new view is added, so the wrapper ends up with
     * exactly one full-size child.
     */
    public static void attachView(FrameLayout wrapper, View rootView) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        wrapper.removeAllViews();
        rootView.setLayoutParams(layoutParams);
        wrapper.addView(rootView);
    }

    /**
     * Posts an `OVER_SHOW_NATIVE_RESULT` event through `EventRouter` with the success flag and the
     * `OverlayState` that was passed in; every renderer exit path except the unknown-type case
     * ends here.
     */
    public static void showNativeResult(boolean shown, OverlayState result) {
        overlayShown = shown;
        overlayResult = result;
        EventRouter.post(new AdShowResult.Builder(
                AdShowResult.ResultType.OVER_SHOW_NATIVE_RESULT, overlayShown)
                .setAdResult(overlayResult)
                .build());
    }

    /**
     * All parameters are ignored; the method clears the static `overlayContainer`, which must
     * already be set.
     */
    public static void clearOverlay(FrameLayout wrapper, View rootView, FrameLayout.LayoutParams layoutParams, int value) {
        overlayContainer.removeAllViews();
    }

    /**
     * The parameters are ignored. The shared `overlayLayoutParams` is mutated into an
     * `overlaySize` square and applied to `overlayContainer`, so both must be non-null before the
     * call.
     */
    public static void resizeOverlay(FrameLayout wrapper, View rootView, FrameLayout.LayoutParams layoutParams, int value) {
        layoutParams = NativeAdRenderer2.overlayLayoutParams;
        layoutParams.height = overlaySize;
        layoutParams.width = overlaySize;
        overlayContainer.setLayoutParams(layoutParams);
    }

    // Dispatches the stored ad to the renderer matching its network type.
    public static void renderResult(OverlayState result) {
        currentResult = result;
        // A missing result, view reference or ad object is reported as a failure. The wrapper
        // itself can still be null if the weak reference was cleared; each renderer checks for
        // that.
        if (result == null || result.getViewRef() == null || currentResult.getAdObject() == null) {
            showNativeResult(false, currentResult);
            return;
        }
        Object ad = currentResult.getAdObject();
        currentAdObject = ad;
        // The weak reference is resolved once here, and a collected wrapper reaches the renderer
        // as null.
        FrameLayout currentWrapper = result.getViewRef().get();
        if (currentAdObject instanceof UnifiedNativeAd) {
            renderAdmob((UnifiedNativeAd) ad, currentWrapper, currentResult);
            return;
        }
        // This `NativeAd` is the Facebook class imported above, not the MoPub type that
        // `NativeAdCache` uses.
        if (currentAdObject instanceof NativeAd) {
            renderFacebook((NativeAd) ad, currentWrapper, currentResult);
            return;
        }
        if (currentAdObject instanceof AdMostView) {
            renderAdMost((AdMostView) currentAdObject, currentWrapper, currentResult);
            return;
        }
        // An ad of any other type posts no result event at all.
        if (currentAdObject instanceof MaxAdLoader.MaxAdHolder) {
            renderMax((MaxAdLoader.MaxAdHolder) currentAdObject, currentWrapper, currentResult);
        }
    }

    public static void renderAdMost(AdMostView admostAdArg, FrameLayout admostWrapperArg, OverlayState admostCallbackArg) {
        admostAd = admostAdArg;
        admostWrapper = admostWrapperArg;
        admostCallback = admostCallbackArg;
        if (admostAd == null) {
            Logger.log("AdMost zwxtgwoi == null");
            showNativeResult(false, admostCallback);
            return;
        }
        if (admostWrapperArg == null) {
            Logger.log("adWrapper == null");
            showNativeResult(false, admostCallback);
            return;
        }
        // The AdMost view is attached as-is, with no layout inflated around it.
        attachView(admostWrapper, admostAd.getView());
        // Clearing the static reference after attaching keeps it from holding on to the wrapper,
        // and through it an activity context.
        admostWrapper = null;
        showNativeResult(true, admostCallback);
    }

    public static void renderAdmob(UnifiedNativeAd admobAdArg, FrameLayout admobWrapperArg, OverlayState admobCallbackArg) {
        admobAd = admobAdArg;
        admobWrapper = admobWrapperArg;
        admobCallback = admobCallbackArg;
        if (admobAdArg == null) {
            Logger.log("admob unifiedNativeAd == null");
            showNativeResult(false, admobCallback);
            return;
        }
        if (admobWrapperArg == null) {
            Logger.log("adWrapper == null");
            showNativeResult(false, admobCallback);
            return;
        }
        // The layout is inflated with the wrapper's context, so it picks up that screen's theme.
        Context admobContext = admobWrapperArg.getContext();
        View admobRootView = View.inflate(admobContext, R.layout.native_adview_admob, null);
        UnifiedNativeAdView admobAdView = (UnifiedNativeAdView) admobRootView.findViewById(R.id.adRoot);
        // The headline goes into the view with id `socialTv`; the same id is used for the
        // social-context text in the Facebook layout.
        TextView admobHeadlineView = (TextView) admobRootView.findViewById(R.id.socialTv);
        MediaView admobMediaView = (MediaView) admobRootView.findViewById(R.id.mediaView);
        ImageView admobIconView = (ImageView) admobRootView.findViewById(R.id.iconView);
        TextView admobActionButton = (TextView) admobRootView.findViewById(R.id.actionBtn);
        TextView admobBodyView = (TextView) admobRootView.findViewById(R.id.bodyTv);
        admobHeadlineView.setText(admobAd.getHeadline());
        // `INVISIBLE` rather than `GONE` keeps the missing asset's space in the layout, so the
        // card's shape stays fixed.
        if (admobAd.getIcon() == null) {
            admobIconView.setVisibility(View.INVISIBLE);
        } else {
            admobIconView.setImageDrawable(admobAd.getIcon().getDrawable());
            admobIconView.setVisibility(View.VISIBLE);
        }
        if (admobAd.getCallToAction() == null) {
            admobActionButton.setVisibility(View.INVISIBLE);
        } else {
            admobActionButton.setVisibility(View.VISIBLE);
            admobActionButton.setText(admobAd.getCallToAction());
        }
        if (admobAd.getBody() == null) {
            admobBodyView.setVisibility(View.INVISIBLE);
        } else {
            admobBodyView.setVisibility(View.VISIBLE);
            admobBodyView.setText(admobAd.getBody());
        }
        // The asset views are assigned before `setNativeAd`, so the ad is bound to an already
        // complete view.
        admobAdView.setHeadlineView(admobHeadlineView);
        admobAdView.setMediaView(admobMediaView);
        admobAdView.setCallToActionView(admobActionButton);
        admobAdView.setBodyView(admobBodyView);
        admobAdView.setNativeAd(admobAd);
        attachView(admobWrapper, admobRootView);
        admobWrapper = null;
        showNativeResult(true, admobCallback);
    }

    public static void renderFacebook(NativeAd facebookAdArg, FrameLayout facebookWrapperArg, OverlayState facebookCallbackArg) {
        facebookAd = facebookAdArg;
        facebookWrapper = facebookWrapperArg;
        facebookCallback = facebookCallbackArg;
        if (facebookAdArg == null) {
            Logger.log("facebook vszej == null");
            showNativeResult(false, facebookCallback);
            return;
        }
        if (facebookWrapperArg == null) {
            Logger.log("adWrapper == null");
            showNativeResult(false, facebookCallback);
            return;
        }
        // A Facebook ad that has been invalidated or has not finished loading is reported as a
        // failure instead of being shown.
        if (facebookAd.isAdInvalidated() || !facebookAd.isAdLoaded()) {
            Logger.log("facebook vszej isAdInvalidated or isnt loaded");
            showNativeResult(false, facebookCallback);
            return;
        }
        Context facebookContext = facebookWrapperArg.getContext();
        View facebookRootView = View.inflate(facebookContext, R.layout.native_adview_fb, null);
        NativeAdLayout facebookAdLayout = (NativeAdLayout) facebookRootView.findViewById(R.id.adRoot);
        com.facebook.ads.MediaView facebookMediaView = (com.facebook.ads.MediaView) facebookRootView.findViewById(R.id.mediaView);
        TextView facebookActionButton = (TextView) facebookRootView.findViewById(R.id.actionBtn);
        ImageView facebookIconView = (ImageView) facebookRootView.findViewById(R.id.iconView);
        TextView facebookSocialView = (TextView) facebookRootView.findViewById(R.id.socialTv);
        TextView facebookBodyView = (TextView) facebookRootView.findViewById(R.id.bodyTv);
        ViewGroup facebookOptionsRoot = (ViewGroup) facebookRootView.findViewById(R.id.optionsRoot);
        facebookBodyView.setText(facebookAd.getAdBodyText());
        facebookSocialView.setText(facebookAd.getAdSocialContext());
        // `INVISIBLE` keeps the button's space; the text is set either way.
        facebookActionButton.setVisibility(facebookAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        facebookActionButton.setText(facebookAd.getAdCallToAction());
        // Any earlier registration of this ad is released before the new views are registered
        // below.
        facebookAd.unregisterView();
        AdOptionsView facebookOptionsView = new AdOptionsView(facebookContext, facebookAd, facebookAdLayout);
        facebookOptionsRoot.removeAllViews();
        // Index 0 places the options view in front of any other children of `optionsRoot`.
        facebookOptionsRoot.addView(facebookOptionsView, 0);
        // The media and icon views are passed to `registerViewForInteraction` separately, so only
        // the text views and button are listed here.
        List<View> clickableViews = new ArrayList();
        clickableViews.add(facebookActionButton);
        clickableViews.add(facebookBodyView);
        clickableViews.add(facebookSocialView);
        facebookAd.registerViewForInteraction(facebookRootView, facebookMediaView, facebookIconView, clickableViews);
        attachView(facebookWrapper, facebookRootView);
        facebookWrapper = null;
        showNativeResult(true, facebookCallback);
    }

    public static void renderMax(MaxAdLoader.MaxAdHolder maxAdArg, FrameLayout maxWrapperArg, OverlayState maxCallbackArg) {
        maxAd = maxAdArg;
        maxWrapper = maxWrapperArg;
        maxCallback = maxCallbackArg;
        // A holder whose native view has not been assigned counts as no ad.
        if (maxAdArg == null || maxAdArg.getNativeView() == null) {
            Logger.log("Max fweejgam == null");
            showNativeResult(false, maxCallback);
            return;
        }
        if (maxWrapper == null) {
            Logger.log("adWrapper == null");
            showNativeResult(false, maxCallback);
            return;
        }
        // The view is taken from the holder as already rendered; nothing is inflated here.
        attachView(maxWrapper, maxAd.getNativeView());
        maxWrapper = null;
        showNativeResult(true, maxCallback);
    }
}
