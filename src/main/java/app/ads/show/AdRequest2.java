/*
 * Event that carries an ad and an AdRequestType, built through AdRequestBuilder and posted through
 * EventRouter by the ad-type classes.
 */
package app.ads.show;

import ads.events.AdEvent;
import app.overlay.state.OverlayState;

public class AdRequest2 extends AdEvent {

    public AdRequest2(AdRequestBuilder extras) {
        // The ad goes to the AdEvent constructor, and it is null if setAd was never called.
        super(AdRequestBuilder.getAd(extras));
        this.requestType = extras.type;
    }

    public AdRequestType getRequestType() {
        return requestType;
    }

    /**
     * 请求类型              加载    展示
     */
    public AdRequestType requestType;


    /**
     * The type is fixed at construction and the ad is optional. build can be called more than once
     * and creates a new event each time.
     */
    public static class AdRequestBuilder {

        public AdRequestType type;                 //请求广告类型

        public AdRequestBuilder(AdRequestType type) {
            this.type = type;
        }

        public OverlayState ad;                //广告数据

        public static OverlayState getAd(AdRequestBuilder builder) {
            return builder.ad;
        }

        public AdRequestBuilder setAd(OverlayState ad) {
            this.ad = ad;
            return this;
        }

        public AdRequest2 build() {
            return new AdRequest2(this);
        }
    }

    /**
     * Four load values and four show values, one of each for the interstitial, banner, native and
     * splash ad types.
     */
    public enum AdRequestType {


        //加载
        LOAD_AD_INTERSTITIAL,
        LOAD_AD_BANNER,
        LOAD_AD_NATIVE,
        LOAD_AD_SPLASH,


        //展示
        SHOW_AD_INTERSTITIAL,
        SHOW_AD_BANNER,
        SHOW_AD_NATIVE,
        SHOW_AD_SPLASH;

        AdRequestType() {
        }
    }
}
