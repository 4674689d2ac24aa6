/*
 * Reads ad switches and display intervals from RemoteConfig, fetching the instance through the
 * application context on every call, with no caching here. Several methods share one source:
 * isAdsAllowed returns isAdsEnabled, and isSplashOn returns isNativeOn, which reads the same flag
 * as isInterstitialOn. The interval getters return seconds.
 */
package app.ads.show;

import app.ad.settings.AdsBootstrap;
import app.config.RemoteConfig;

public class AdPolicy {


    public static boolean isAdsEnabled() {
        return RemoteConfig.getInstance(AdsBootstrap.getAppContext()).isAdsEnabled();
    }

    //插屏广告展示间隔时间（秒）
    public static long getInterstitialIntervalSeconds() {

        // InterstitialAds treats this value as seconds and multiplies it by 1000.
        return AdPolicy.readInterstitialIntervalSeconds();
    }

    //开屏广告展示间隔时间（秒）
    public static long getSplashIntervalSeconds() {
        // Seconds, as with the interstitial interval.
        return AdPolicy.readSplashIntervalSeconds();
    }


    public static boolean isAdsAllowed() {
        return AdPolicy.isAdsEnabled();
    }

    public static boolean isBannerOn() {
        return RemoteConfig.getInstance(AdsBootstrap.getAppContext()).isBannerEnabled();
    }

    public static boolean isInterstitialOn() {
        return RemoteConfig.getInstance(AdsBootstrap.getAppContext()).isFaenipIfkoi();
    }

    //广告展示检查所用的开关
    public static boolean isSplashOn() {
        // The banner, interstitial and native checks all use this as their on/off switch, so one
        // remote flag turns off all three.
        return AdPolicy.isNativeOn();
    }
    public static long readInterstitialIntervalSeconds() {

        return RemoteConfig.getInstance(AdsBootstrap.getAppContext()).getFaenipTdvpvjv();
    }

    public static long readSplashIntervalSeconds() {
        return RemoteConfig.getInstance(AdsBootstrap.getAppContext()).getQhfcbtcxxxTdvpvjv();
    }


    public static boolean isNativeOn() {
        return RemoteConfig.getInstance(AdsBootstrap.getAppContext()).isFaenipIfkoi();
    }





}
