/*
 * Posts native ad requests to EventRouter and keeps no state between calls, building a new
 * OverlayStateImpl with the given listener each time. A load request carries only the listener. A
 * show request also holds a weak reference to the container and is marked not full screen.
 */
package app.ad.settings;

import ads.events.EventRouter;
import android.widget.FrameLayout;

import app.overlay.state.OverlayState;
import app.overlay.state.OverlayStateImpl;

import java.lang.ref.WeakReference;

public class NativeAdController {

    public static void loadNative(AdConfig listener) {
        OverlayState nativeAd = new OverlayStateImpl();
        nativeAd.setListener(listener);
        EventRouter.post(new AdLoader2.Builder(AdLoader2.AdType.LOAD_NATIVE)
                .setNativeAd(nativeAd).build());
    }

    public static void showNative(FrameLayout minimalContainer, AdConfig listener) {
        OverlayState nativeAd = new OverlayStateImpl();
        nativeAd.setFullScreen(false);
        nativeAd.setContainer(new WeakReference<>(minimalContainer));
        nativeAd.setListener(listener);
        EventRouter.post(new AdLoader2.Builder(AdLoader2.AdType.SHOW_NATIVE)
                .setNativeAd(nativeAd).build());
    }

    public static void loadAndShowNative(AdConfig listener, FrameLayout container) {
        // Load and show native ad inside the given container
        loadNative(listener);
        // Posted after the load event, with a different request object from the one the load used.
        showNative(container, listener);
    }
}
