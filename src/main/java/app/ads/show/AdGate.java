/*
 * Holds two static flags that tell the ad classes whether banner or interstitial ads may be shown,
 * plus a network check. AdManager recomputes the flags from AdPolicy and AdTimeUtils whenever a
 * ConfigEvent arrives. Both flags are false until the first refresh.
 */
package app.ads.show;

import android.content.Context;

import app.ad.settings.AdsBootstrap;
import app.helper.DeviceStateChecker;

public class AdGate {


    public long cooldownSeconds = 216;

    public float scoreThreshold = 187;

    public boolean loaded = false;



    public static boolean hasBannerGate() {
        return AdGate.bannerGate;
    }

    public static synchronized void refreshBannerGate() {

        // The gate opens when remote config allows ads, or whenever AdTimeUtils.isAdEnabled() is
        // false.
        bannerGate = AdPolicy.isAdsAllowed() || !AdTimeUtils.isAdEnabled();

    }

    public static synchronized void refreshInterstitialGate() {

        // The interstitial gate follows the remote banner switch, not the general ads switch.
        interstitialGate = AdPolicy.isBannerOn() || !AdTimeUtils.isAdEnabled();
    }

    //对外方法  可否展示横幅广告
    public static boolean isBannerGateOpen() {
        return hasBannerGate();
    }

    //对外方法  可否展示插屏广告
    public static boolean isInterstitialGateOpen() {
        return interstitialGate;
    }

    //可否展示插屏广告  true:可以展示
    public static boolean interstitialGate;

    //可否展示横幅广告  true:可以展示
    public static boolean bannerGate;



    /**
     * 网络检查: 判断联网是否成功
     * @return
     */
    public static boolean isNetworkReachable() {

        Context context = AdsBootstrap.getAppContext();
        // Reads connectivity through the application context held by AdsBootstrap.
        return DeviceStateChecker.isNetworkConnected(context);

    }






}
