/*
 * Decides whether a splash ad may be loaded or shown. If it may, the code sends an AdRequest2 task
 * to AdManager and records the entry in AdCache. loadSplashAd and showSplashAd first store their
 * OverlayState in static fields and then run checkShowCondition. That check walks the test-mode,
 * policy, gate and network checks and logs each outcome to EventTracker. Only the show path
 * applies the minimum-interval check. onSplashResult keeps the latest result and, on success,
 * records a show with AppRunTracker, the same tracker AdTimeUtils reads the last show time from.
 */
package app.ads.show;

import android.content.Intent;

import app.ad.config.AdTestMode;
import app.ad.settings.AdsBootstrap;
import app.helper.Logger;
import app.overlay.state.LoadStatus;
import app.overlay.state.OverlayState;
import app.runstate.AppRunTracker;
import app.runstate.EventTracker;

public class SplashAd {
    public static LoadStatus splashResult;
    public int loadTimeout = 19;
    public int maxRetry = 233;
    public double ratio = 91;
    public String tag = "ehzgsoobw";
    public boolean enabled = true;
    public Intent launchIntent = new Intent();
    public int sliceCount = 34;
    public String token = "wtumpchocecwzvpjqiv";
    public float scale = 45f;
    public static  boolean showMode = false;

    public static  long checkTime = 0L;
    public static  long lastShowTime;
    public static  long intervalTime = 0L;
    public static  OverlayState loadAdInfo;
    public static  OverlayState showAdInfo;


    /**
     * Checks run in order and the first one that fails returns false. When
     * AdTestMode.isInterstitialBlocked is set, the method returns true before any logging.
     * showMode is stored in a static field, so it reflects whichever caller ran most recently.
     */
    public static boolean checkShowCondition(boolean show) {
        SplashAd.showMode = show;
        if (AdTestMode.isInterstitialBlocked) {
            return true;
        }
        EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("splash.checkTotal");
        if (!AdPolicy.isInterstitialOn()) {
            EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("splash.check.ifkoi");
            return false;
        }
        if (!AdGate.isInterstitialGateOpen()) {
            EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("splash.check.organic");
            return false;
        }

        if (!AdGate.isNetworkReachable()) {
            EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("splash.check.network");
            return false;
        }

        if (SplashAd.showMode) {
            SplashAd.checkTime = System.currentTimeMillis();
            SplashAd.lastShowTime =AdTimeUtils.getLastShowTime();
            SplashAd.intervalTime = AdPolicy.getSplashIntervalSeconds();
            Logger.log("splash : intervalTime= " + SplashAd.intervalTime+" lastShowTime=" + SplashAd.lastShowTime);
            // Refuses the show while the last show is still inside the interval. Example:
            // lastShowTime 100000 ms, interval 30 s and now 120000 ms give 130000 > 120000, so the
            // result is false. A lastShowTime of 0 or less skips the interval check.
            if (lastShowTime > 0 && lastShowTime + (SplashAd.intervalTime * 1000L) > SplashAd.checkTime) {
                EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("splash.check.tdvpvjv");
                Logger.log("splash : gpoaf is false " + SplashAd.intervalTime);
                return false;
            }
        }
        EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("splash.check.ok");
        Logger.log("splash : show check ok");
        return true;
    }





    public static void onSplashResult(LoadStatus result) {
        // The result is stored even on failure; only a successful result records a show with
        // AppRunTracker.
        SplashAd.splashResult = result;
        if(result.isSuccess()){
             AppRunTracker.getInstance(AdsBootstrap.getAppContext()).recordShowSync();
        }
    }


    public static void loadSplashAd(OverlayState info) {
        SplashAd.loadAdInfo = info;
        if (checkShowCondition(false)) {
            AdManager.dispatchTask(new AdRequest2.AdRequestBuilder(AdRequest2.AdRequestType.LOAD_AD_SPLASH).setAd(SplashAd.loadAdInfo).build());
            // The loading entry is added right after the dispatch call, and only when the check
            // passed.
            AdCache.addLoadingEntry(SplashAd.loadAdInfo);
        }
    }

    public static void showSplashAd(OverlayState adRequestData) {
        SplashAd.showAdInfo = adRequestData;
        if (checkShowCondition(true)) {
            AdManager.dispatchTask(new AdRequest2.AdRequestBuilder(AdRequest2.AdRequestType.SHOW_AD_SPLASH).setAd(SplashAd.showAdInfo).build());
            // Same pattern as loadSplashAd, but run with showMode true so the interval check
            // applies.
            AdCache.addWaitShowEntry(SplashAd.showAdInfo);
        }

    }

}
