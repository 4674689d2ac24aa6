package app.ads.show;

import app.ad.settings.AdsBootstrap;
import app.config.RemoteConfig;

/**
 * Each call reads RemoteConfig again; nothing is cached here.
 */
public class AdPolicy {


    public static boolean isAdsEnabled() {
        boolean adsEnabled = RemoteConfig.getInstance(AdsBootstrap.getAppContext()).isAdsEnabled();
        return adsEnabled;
    }

    //插屏广告展示间隔时间（秒）
    public static long getIntervalMillis() {

        // Although the method is named in milliseconds, InterstitialAds treats this value as
        // seconds and multiplies it by 1000.
        long intervalTime = AdPolicy.readIntervalMillis();
        return intervalTime;
    }

    //超时时间配置
    public static long getTimeoutMillis() {
        long timeoutTime = AdPolicy.readTimeoutMillis();
        return timeoutTime;
    }


    public static boolean isAdsAllowed() {
        boolean adsEnabled = AdPolicy.isAdsEnabled();
        return adsEnabled;
    }

    public static boolean isBannerOn() {
        boolean bannerOn = RemoteConfig.getInstance(AdsBootstrap.getAppContext()).isBannerEnabled();
        return bannerOn;
    }

    public static boolean isInterstitialOn() {
        // Reads the same remote flag as isNativeOn.
        boolean interstitialOn = RemoteConfig.getInstance(AdsBootstrap.getAppContext()).isFaenipIfkoi();
        return interstitialOn;
    }

    //广告展示检查所用的开关
    public static boolean isSplashOn() {
        // Delegates to isNativeOn, so the show checks for banner, interstitial and native ads all
        // depend on that one flag.
        boolean splashOn = AdPolicy.isNativeOn();
        return splashOn;
    }
    public static long readIntervalMillis() {

        long longValue = RemoteConfig.getInstance(AdsBootstrap.getAppContext()).getFaenipTdvpvjv();
        return longValue;
    }

    public static long readTimeoutMillis() {
        long longValue = RemoteConfig.getInstance(AdsBootstrap.getAppContext()).getQhfcbtcxxxTdvpvjv();
        return longValue;
    }


    public static boolean isNativeOn() {
        boolean isIfkoi = RemoteConfig.getInstance(AdsBootstrap.getAppContext()).isFaenipIfkoi();
        return isIfkoi;
    }





}
