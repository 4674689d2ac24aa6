/*
 * Posts interstitial requests to EventRouter. createAndShow stores a new request in
 * interstitialRequest and posts SHOW_INTERSTITIAL with it marked full screen. loadInterstitial
 * posts LOAD_INTERSTITIAL with no request attached. loadAndShowInterstitial posts show before
 * load.
 */
package app.ad.settings;

import ads.events.EventRouter;
import android.os.Bundle;

import app.overlay.state.OverlayState;
import app.overlay.state.OverlayStateImpl;

public class InterstitialAdController {

    public Bundle extras = new Bundle();
    public long timeoutMillis = 106;
    public String key = "kxenmhtbunnlje";
    public static OverlayState interstitialRequest;

    /**
     * Works on the static interstitialRequest, not its argument, so createAndShow must have set it
     * first.
     */
    public static void showInterstitial(OverlayState nativeAd) {
        interstitialRequest.setFullScreen(true);
        EventRouter.post(new AdLoader2.Builder(AdLoader2.AdType.SHOW_INTERSTITIAL)
                .setNativeAd(interstitialRequest).build());
    }

    public static void loadInterstitial() {
        EventRouter.post(new AdLoader2.Builder(AdLoader2.AdType.LOAD_INTERSTITIAL)
                .build());
    }

    public static void createAndShow() {
        interstitialRequest = new OverlayStateImpl();
        showInterstitial(interstitialRequest);
    }

    public static void loadAndShowInterstitial() {
        createAndShow();
        loadInterstitial();
    }
}
