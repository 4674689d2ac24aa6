package ad.cache;

import java.util.Arrays;

import ads.display.BannerDisplay;
import ads.display.SplashDisplay;
import ads.display.render.NativeAdRenderer2;
import ads.events.AdEvent;
import ads.events.EventListener;
import ads.events.EventRouter;
import app.ads.interstitial.AdResult;
import app.ads.interstitial.BannerAds;
import app.ads.interstitial.InterstitialLoader2;
import app.ads.interstitial.NativeAdLoader2;
import app.ads.interstitial.SplashAdLoader;
import app.ads.show.AdRequest2;

/**
 * Joins the steps after the show gates: a gated request goes to AdFlowController by its slot,
 * the slot's NEED_LOAD state to that slot's loader and its NEED_SHOW state to its display, and
 * each loader's result back to AdFlowController.
 */
public class AdSlotRouter implements EventListener {

    public static final AdSlotRouter instance = new AdSlotRouter();

    public static void register() {
        EventRouter.subscribe(instance, Arrays.<Class<?>>asList(AdRequest2.class, AdStateEvent.class, AdResult.class));
    }

    /**
     * The slot of a trigger kind: "INTERSTITIAL" gives AD_TRIG_INTERSTITIAL.
     */
    public static AdCache.AdSlot triggerSlot(String kind) {
        return AdCache.AdSlot.valueOf("AD_TRIG_" + kind);
    }

    @Override
    public void onEvent(AdEvent event) {
        if (event instanceof AdRequest2) {
            // LOAD_AD_NATIVE: load into the native slot; SHOW_AD_NATIVE: show from it.
            String[] type = ((AdRequest2) event).getRequestType().name().split("_");
            if (type[0].equals("LOAD")) {
                AdFlowController.loadAd(triggerSlot(type[2]), event.getCurrentAd());
            } else {
                AdFlowController.requestCache(triggerSlot(type[2]), event.getCurrentAd());
            }
        } else if (event instanceof AdResult) {
            // TRIG_LOAD_NATIVE_RESULT is the native slot's load result; the over-app loaders
            // cache their own results.
            String[] type = ((AdResult) event).getResultType().name().split("_");
            if (type[0].equals("TRIG")) {
                AdFlowController.onLoadResult(triggerSlot(type[2]), (AdResult) event);
            }
        } else if (event instanceof AdStateEvent) {
            switch (((AdStateEvent) event).getState()) {
                case NEED_LOAD_TRIG_SPLASH:
                    SplashAdLoader.refillQueue(event.getCurrentAd());
                    break;
                case NEED_LOAD_TRIG_INTERSTITIAL:
                    InterstitialLoader2.start(event.getCurrentAd());
                    break;
                case NEED_LOAD_TRIG_BANNER:
                    BannerAds.startLoading(event.getCurrentAd());
                    break;
                case NEED_LOAD_TRIG_NATIVE:
                    NativeAdLoader2.refillQueue(event.getCurrentAd());
                    break;
                case NEED_SHOW_TRIG_SPLASH:
                    SplashDisplay.showSplash(event.getCurrentAd());
                    break;
                case NEED_SHOW_TRIG_BANNER:
                    BannerDisplay.showBanner(event.getCurrentAd());
                    break;
                case NEED_SHOW_TRIG_NATIVE:
                    NativeAdRenderer2.renderResult(event.getCurrentAd());
                    break;
                default:
                    break;
            }
        }
    }
}
