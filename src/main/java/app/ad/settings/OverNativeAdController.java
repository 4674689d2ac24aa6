/*
 * Posts full-screen native ad show and load requests to EventRouter, passing state through static
 * fields. showOverNativeAd stores the listener and container in loadListener and loadContainer,
 * and loadAndShowOverNative reads those fields rather than its arguments, so this order of calls
 * is required. showOverNative posts a full-screen request holding the container weakly.
 * loadOverNative stores a new request and listener, which requestOverNative then reads.
 */
package app.ad.settings;

import ads.events.EventRouter;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import app.overlay.state.OverlayState;
import app.overlay.state.OverlayStateImpl;

import java.lang.ref.WeakReference;

public class OverNativeAdController {

    public Context appContext = AdsBootstrap.getAppContext();
    public int retryCount = 226;
    public Intent intent = new Intent();
    public boolean ready = false;
    public double scale = 232;

    public static FrameLayout loadContainer;
    public static AdConfig loadListener;
    public static OverlayState loadRequest;

    public static FrameLayout overContainer;
    public static AdConfig showListener;
    public static OverlayState showRequest;

    public static AdConfig listener;

    /**
     * If showOverNativeAd has not run, loadContainer and loadListener are still null and are
     * posted that way.
     */
    public static void loadAndShowOverNative(AdConfig listener, FrameLayout container) {
        // Show the native ad full screen, then request a load
        showOverNative(loadContainer, loadListener);
        loadOverNative(loadListener);
    }

    public static void loadOverNative(AdConfig listener) {
        OverNativeAdController.listener = listener;
        loadRequest = new OverlayStateImpl();
        requestOverNative(OverNativeAdController.listener, loadRequest);
    }

    public static void showOverNative(FrameLayout container, AdConfig listener) {
        overContainer = container;
        showListener = listener;
        showRequest = new OverlayStateImpl();
        showRequest.setFullScreen(true);
        showRequest.setContainer(new WeakReference<>(overContainer));
        showRequest.setListener(showListener);
        EventRouter.post(new AdLoader2.Builder(AdLoader2.AdType.SHOW_OVER_NATIVE)
                .setNativeAd(showRequest).build());
    }

    /**
     * Reads loadRequest and the static listener set by loadOverNative, so loadRequest must not be
     * null.
     */
    public static void requestOverNative(AdConfig listener, OverlayState nativeAd) {
        loadRequest.setListener(OverNativeAdController.listener);
        EventRouter.post(new AdLoader2.Builder(AdLoader2.AdType.LOAD_OVER_NATIVE)
                .setNativeAd(loadRequest).build());
    }

    public static void showOverNativeAd(AdConfig listener, FrameLayout container) {
        loadListener = listener;
        loadContainer = container;
        loadAndShowOverNative(loadListener, loadContainer);
    }
}
