/*
 * Checks whether a banner may be requested and, if so, posts a load or show AdRequest2 and records
 * the ad in AdCache. The check runs in a fixed order: a test-mode flag accepts at once, then the
 * shared remote switch, the banner gate and network reachability are checked, and the first
 * failure rejects.
 */
package app.ads.show;

import android.content.Intent;
import android.os.Bundle;

import app.ad.config.AdTestMode;
import app.ad.settings.AdsBootstrap;
import app.overlay.state.OverlayState;
import app.runstate.EventTracker;

public class BannerAds {

    public float widthDp = 176;
    
    public float heightDp = 140;
    
    public float maxWidthDp = 240;


    /**
     * Set on every call, even when the check then rejects the request.
     */
    public static OverlayState loadingAd;    //正在加载的广告数据
    public static OverlayState showingAd;


    /**
     * 检测可否进行广告展示
     */
    public static boolean canShow() {

        //广告信息测试模式下,不进行展示检查
        if (AdTestMode.isInterstitialBlocked) {
            // When this flag is set, the switch, gate and network checks are all skipped.
            return true;
        }

        //广告开关
        boolean bannerShowOn = AdPolicy.isSplashOn();
        if (!bannerShowOn) {
            // This rejection is not logged, unlike the gate and network failures below.
            return false;
        }


        boolean gateOpen = AdGate.isBannerGateOpen();
        if (!gateOpen) {
            EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("banner.check.organic");
            return false;
        }

        //网络检查  网络是否通畅
        boolean networkReachable = AdGate.isNetworkReachable();
        if (!networkReachable) {
            EventTracker.getInstance(AdsBootstrap.getAppContext()).logInAdShow("banner.check.network");
            return false;
        }



        return true;
    }


    /**
     * 加载横幅广告
     */
    public static void loadBanner(OverlayState ad) {

        BannerAds.loadingAd = ad;

        boolean canShow = BannerAds.canShow();
        if (canShow) {
            // The request is posted before the cache entry is added, so the cache records only ads
            // whose request was actually sent.
            AdManager.dispatchTask(new AdRequest2.AdRequestBuilder(AdRequest2.AdRequestType.LOAD_AD_BANNER).setAd(BannerAds.loadingAd).build());
            AdCache.addLoadingEntry(BannerAds.loadingAd);
        }

    }


    /**
     * 展示横幅广告
     */
    public static void showBanner(OverlayState ad) {

        BannerAds.showingAd = ad;

        boolean canShow = BannerAds.canShow();
        if (canShow) {
            AdManager.dispatchTask(new AdRequest2.AdRequestBuilder(AdRequest2.AdRequestType.SHOW_AD_BANNER).setAd(BannerAds.showingAd).build());
            // A show is recorded as WAIT_SHOW, not LOADING, so the cache tells the two apart until
            // a result removes it.
            AdCache.addWaitShowEntry(BannerAds.showingAd);
        }


    }


    public Intent intent = new Intent();
    public Bundle bundle = new Bundle();


}
