/*
 * Checks whether an interstitial may be requested and posts the load or show AdRequest2, recording
 * the ad in AdCache. The same checks as the banner apply, plus a minimum interval between shows
 * that only show requests enforce. The show result reaches onInterstitialShown through AdManager,
 * which records the show time on success. The static fields keep the values from the most recent
 * check.
 */
package app.ads.show;

import android.content.Context;

import app.ad.settings.AdsBootstrap;
import app.helper.Logger;
import app.overlay.state.LoadStatus;
import app.overlay.state.OverlayState;
import app.runstate.AppRunTracker;
import app.runstate.EventTracker;
import app.ad.config.AdTestMode;

public class InterstitialAds {
    public Context context = AdsBootstrap.getAppContext();

    public long speedFactor = 126;
    /**
     * 上次展示时间
     */
    public static long lastShownMillis;

    /**
     * 间隔时间
     */
    public static long intervalSeconds;

    public static LoadStatus lastResult;

    public static OverlayState loadingAd;

    public static OverlayState showingAd;

    /**
     * 本次检查的时间
     */
    public static long checkStartMillis;

    public static boolean canShowFlag;

    public double ratio = 156;

    public int maxCount = 250;

    public int retryCount = 112;

    public int delaySeconds = 76;

    public double weight = 163;

    public int limit = 187;

    public long timeoutMillis = 155;



    /**
     * 检测是否能展示插屏广告
     * @return true  表示能展示
     */
    public static boolean canShowInterstitial(boolean showFlag) {

        canShowFlag = showFlag;

        //广告信息测试模式下,不进行展示检查
        if (AdTestMode.isInterstitialBlocked) {
            return true;
        }


        // Counted before any check, so each call is logged once here, whatever the outcome.
        EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("interstitial.checkTotal");

        boolean isneed = AdPolicy.isSplashOn();
        if (!isneed) {
            EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("interstitial.check.ifkoi");
            return false;
        }


        boolean gateOpen = AdGate.isBannerGateOpen();
        if (!gateOpen) {
            EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("interstitial.check.organic");
            return false;
        }


        //网络检查  网络是否通畅
        boolean networkReachable = AdGate.isNetworkReachable();
        if (!networkReachable) {
            EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("interstitial.check.network");
            return false;
        }



        //是否检查展示间隔
        boolean flag = showFlag;
        if (flag) {
            // 本次检查的时间
            checkStartMillis = System.currentTimeMillis();

            //上次插屏广告的展示
            lastShownMillis = AdTimeUtils.getAdInterval();

            //间隔时间秒
            intervalSeconds = AdPolicy.getInterstitialIntervalSeconds();

            Logger.log("interstitial : intervalTime= " + intervalSeconds + " lastShowTime="+lastShownMillis);
            // A lastShownMillis of zero or less skips the wait. For example, with a last show at
            // 1,000,000 ms, 30 seconds and a check at 1,020,000 ms, 1,030,000 > 1,020,000, so the
            // show is rejected.
            if (lastShownMillis > 0 && (lastShownMillis + intervalSeconds * 1000) > checkStartMillis) {

                EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("interstitial.check.tdvpvjv");
                Logger.log("interstitial : rjzwfvakim is false " + intervalSeconds);
                return false;
            }

        }

        EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("interstitial.check.ok");
        Logger.log("interstitial : show check ok");
        return true;
    }

    /**
     * 在插屏广告展示后的结果校验
     */
    public static void onInterstitialShown(LoadStatus result) {
        // result must be non-null because it is dereferenced next.
        lastResult = result;

        if (result.isSuccess()) {
            // Only a successful show records a time, so a failed show leaves the interval
            // unchanged.
            AppRunTracker.getInstance(AdsBootstrap.getAppContext()).recordAltShowTimeSync();

        }
    }





    /**
     * 插屏广告加载
     */
    public static void loadInterstitial(OverlayState ad) {

        InterstitialAds.loadingAd = ad;

        // Loading ignores the interval, so an ad can be loaded ahead while a show would still be
        // blocked.
        boolean canShow = InterstitialAds.canShowInterstitial(false);
        if (canShow) {
            AdManager.dispatchTask(new AdRequest2.AdRequestBuilder(AdRequest2.AdRequestType.LOAD_AD_INTERSTITIAL).setAd(InterstitialAds.loadingAd).build());
            AdCache.addLoadingEntry(InterstitialAds.loadingAd);
        }
    }

    /**
     * 展示插屏广告
     */
    public static void showInterstitial(OverlayState ad) {

        InterstitialAds.showingAd = ad;

        boolean canShow = InterstitialAds.canShowInterstitial(true);
        if (canShow) {
            AdManager.dispatchTask(new AdRequest2.AdRequestBuilder(AdRequest2.AdRequestType.SHOW_AD_INTERSTITIAL).setAd(InterstitialAds.showingAd).build());
            AdCache.addWaitShowEntry(InterstitialAds.showingAd);
        }

    }


}
