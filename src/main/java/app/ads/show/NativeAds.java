/*
 * Checks whether a native ad may be requested and, if so, posts a load or show AdRequest2 and
 * records the ad in AdCache. It uses the same checks, in the same order, as the banner: the
 * test-mode flag, the shared remote switch, the banner gate and network reachability.
 */
package app.ads.show;

import android.content.Context;

import app.ad.config.AdTestMode;
import app.ad.settings.AdsBootstrap;
import app.overlay.state.OverlayState;
import app.runstate.EventTracker;

public class NativeAds {

    public Context appContext = AdsBootstrap.getAppContext();

    public float widthDp = 16;

    public float heightDp = 54;

    public boolean enabled = true;

    public Context context = AdsBootstrap.getAppContext();

    public static OverlayState loadingAd;


    public static OverlayState showingAd;


    /**
     * 原生广告展示条件
     */
    public static boolean canShowNative() {


        //广告信息测试模式下,不进行展示检查
        if (AdTestMode.isInterstitialBlocked) {
            // When the test-mode flag is set, every other check is skipped.
            return true;
        }

        //广告开关
        boolean isneed = AdPolicy.isSplashOn();
        // Rejected without logging, unlike the gate and network cases.
        if (!isneed) return false;


        // Native ads use the banner gate, as there is no native gate.
        boolean gateOpen = AdGate.isBannerGateOpen();
        if (!gateOpen) {
            EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("native.check.organic");
            return false;
        }


        //网络检查  网络是否通畅
        boolean networkReachable = AdGate.isNetworkReachable();
        if (!networkReachable) {
            EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("native.check.network");
            return false;
        }



        return true;
    }


    /**
     * 原生广告加载
     */
    public static void loadNative(OverlayState ad) {

        // Stored before the check, so it holds the latest ad even when the request is rejected.
        NativeAds.loadingAd = ad;

        boolean canShow = NativeAds.canShowNative();
        if (canShow) {
            AdManager.dispatchTask(new AdRequest2.AdRequestBuilder(AdRequest2.AdRequestType.LOAD_AD_NATIVE).setAd(NativeAds.loadingAd).build());
            AdCache.addLoadingEntry(NativeAds.loadingAd);
        }
    }

    /**
     * 原生广告展示
     */
    public static void showNative(OverlayState ad) {

        NativeAds.showingAd = ad;

        boolean canShow = NativeAds.canShowNative();
        if (canShow) {

            AdManager.dispatchTask(new AdRequest2.AdRequestBuilder(AdRequest2.AdRequestType.SHOW_AD_NATIVE).setAd(NativeAds.showingAd).build());
            // Recorded as WAIT_SHOW until a show result or the cleanup task removes it.
            AdCache.addWaitShowEntry(NativeAds.showingAd);
        }


    }





}
