package app.ad.settings;

import ads.events.AdEvent;
import app.overlay.state.OverlayState;

/**
 * A load or show request from the app's screens, handled by app.ads.show.AdManager.
 */
public class AdLoader2 extends AdEvent {

    public AdType adType;

    public AdLoader2(Builder builder) {
        super(builder.nativeAd);
        this.adType = builder.adType;
    }

    public AdType getAdType() {
        return adType;
    }

    public static class Builder {
        public AdType adType;
        public OverlayState nativeAd;

        public Builder(AdType adType) {
            this.adType = adType;
        }

        public Builder setNativeAd(OverlayState nativeAd) {
            this.nativeAd = nativeAd;
            return this;
        }

        public AdLoader2 build() {
            return new AdLoader2(this);
        }
    }

    public enum AdType {
        LOAD_INTERSTITIAL, LOAD_BANNER, LOAD_NATIVE, LOAD_SPLASH, LOAD_OVER_NATIVE,
        SHOW_INTERSTITIAL, SHOW_BANNER, SHOW_NATIVE, SHOW_SPLASH, SHOW_OVER_NATIVE
    }
}
