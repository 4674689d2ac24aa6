/*
 * Posts banner load and show requests to EventRouter as AdLoader2 events, each carrying an
 * OverlayStateImpl built here. State moves through static fields. showBannerInto stores the
 * container, the listener and a new request that is not full screen, and showBanner then reads
 * those fields. loadBanner stores its own listener and request, which requestBanner reads.
 * loadAndShowBanner posts the show event before the load event, and each call replaces the stored
 * request.
 */
package app.ad.settings;

import ads.events.EventRouter;
import android.widget.FrameLayout;

import app.overlay.state.OverlayState;
import app.overlay.state.OverlayStateImpl;

import java.lang.ref.WeakReference;

public class BannerAdController {

    public static FrameLayout bannerContainer;
    public static OverlayState currentRequest;
    public static AdConfig listener;

    public long timeoutMillis = 126;
    public static FrameLayout loadContainer;
    public static AdConfig loadListener;

    public static AdConfig bannerListener;
    public static OverlayState bannerRequest;
    public long intervalMillis = 87;
    public int flags = 221;
    public float angle = 45f;
    public long bufferSize = 256;

    /**
     * Uses the static currentRequest and listener rather than its arguments, so showBannerInto
     * must set them first; a null currentRequest throws NullPointerException.
     */
    public static void showBanner(FrameLayout container, AdConfig listener, OverlayState nativeAd) {
        currentRequest.setListener(BannerAdController.listener);
        EventRouter.post(new AdLoader2.Builder(AdLoader2.AdType.SHOW_BANNER)
                .setNativeAd(currentRequest).build());
    }

    public static void loadBanner(AdConfig listener) {
        bannerListener = listener;
        bannerRequest = new OverlayStateImpl();
        requestBanner(bannerListener, bannerRequest);
    }

    public static void showBannerInto(FrameLayout container, AdConfig listener) {
        bannerContainer = container;
        BannerAdController.listener = listener;
        currentRequest = new OverlayStateImpl();
        currentRequest.setFullScreen(false);
        // Held weakly, so the request alone does not keep the container from being collected.
        currentRequest.setContainer(new WeakReference<>(bannerContainer));
        showBanner(bannerContainer, BannerAdController.listener, currentRequest);
    }
    /**
     * The same listener is stored for both paths; the show event is posted first, then the load
     * event.
     */
    public static void loadAndShowBanner(AdConfig listener, FrameLayout container) {
        loadListener = listener;
        loadContainer = container;
        showBannerInto(loadContainer, loadListener);
        loadBanner(loadListener);
    }

    /**
     * Reads bannerRequest and bannerListener set by loadBanner, not its arguments.
     */
    public static void requestBanner(AdConfig listener, OverlayState nativeAd) {
        bannerRequest.setListener(bannerListener);
        EventRouter.post(new AdLoader2.Builder(AdLoader2.AdType.LOAD_BANNER)
                .setNativeAd(bannerRequest).build());
    }
}
