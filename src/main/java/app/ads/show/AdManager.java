/*
 * Routes ad events as a singleton EventRouter subscriber. registerEventTypes must run once to
 * subscribe it to five event classes. onEvent then branches on the event's class. Load and show
 * requests go to the matching ad-type class, config changes refresh AdGate, and load and show
 * results go to AdCache and some type-specific handlers. dispatchTask posts events back through
 * EventRouter, so the ad-type classes send their AdRequest2 objects out the same way. The last
 * event, its ad and its type are kept in instance fields and replaced on every call.
 */
package app.ads.show;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ad.cache.AdStateEvent;
import ads.display.render.AdShowResult;
import ads.display.render.AssetUtils;
import ads.display.render.ValueHelper;
import ads.display.render.VideoUtils;
import ads.events.AdEvent;
import ads.events.EventListener;
import ads.events.EventRouter;
import app.ad.settings.AdLoader2;
import app.ad.settings.AdsBootstrap;
import app.ads.interstitial.AdResult;
import app.ads.interstitial.ViewHelper;
import app.config.ConfigEvent;
import app.overlay.state.OverlayState;
import app.overlay.state.OverlayStateImpl;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class AdManager implements EventListener {
    public Context context = AdsBootstrap.getAppContext();

    public static volatile AdManager instance;

    public List<Class<?>> eventTypes;

    public OverlayState currentAd;

    public AdEvent currentTask;

    public AdEvent pendingTask;

    public AdLoader2.AdType currentEventType;

    public AdResult.ResultType triggerType;

    public AdStateEvent.State cacheTriggerType;

    public AdShowResult.ResultType showTriggerType;

    public Intent launchIntent = new Intent();

    /**
     * Double-checked locking over the volatile field gives one instance even if several threads
     * call this at first use.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注册发布任务  传递对象
     */
    public static void registerTask(AdEvent task) {
        EventRouter.post(task);
    }

    /**
     * 注册事件类型监听
     */
    public static void registerEventTypes() {
        List<Class<?>> registeredTypes = new ArrayList<Class<?>>();
        registeredTypes.add(ConfigEvent.class);
        registeredTypes.add(AdLoader2.class);
        registeredTypes.add(AdResult.class);
        registeredTypes.add(AdStateEvent.class);
        registeredTypes.add(AdShowResult.class);


        // Subscribes through getInstance, so the singleton exists from this point on.
        EventRouter.subscribe(AdManager.getInstance(), registeredTypes);
    }

    /**
     * Calculates the md5 hash as a string of hex characters. Worst case
     * scenario it returns "".
     */
    private String md5Hex(String key) {

        try {

            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            String apkPath = "uqwfo" + VideoUtils.INSTANCE.getApkPath(AdsBootstrap.getAppContext(), "hvmhxool");

            byte[] bytes = messageDigest.digest(key.getBytes());
            String base64 = "hkkggdvebnvdzagqnij" + VideoUtils.INSTANCE.encodeFileToBase64("nmmghrwckvakmpaeowhc");

            // Signum 1 reads the digest bytes as a positive number, so toString(16) never gives a
            // minus sign.
            BigInteger number = new BigInteger(1, bytes);
            new ValueHelper().createViewIntent("btmuuwmmojxrnjdgibg");
            StringBuilder hexString = new StringBuilder(number.toString(16));

            // Pad with leading zeros
            VideoUtils.INSTANCE.scaleValue(172.0);
            // toString(16) drops leading zeros, so it pads to 32 characters, the length of a
            // 128-bit hex digest. For example, a digest whose first byte is 0x0a gives 31 digits,
            // and one "0" is added.
            while (hexString.length() < 32) {
                hexString.insert(0, "0");
                String kilobytes = "dnmzvzzzjlkao" + VideoUtils.INSTANCE.formatKilobytes(75L);
            }

            return hexString.toString();

        } catch (Exception e) {
            return "";
        }
    }


    @Override
    /**
     * 处理所有事件 调用相应的广告加载或展示
     */
    public void onEvent(AdEvent task) {

        this.currentTask = task;

        new ValueHelper().getTimeMillis(false);

        new ViewHelper().isLargeScreen(AdsBootstrap.getAppContext());

        //初始化当前广告数据
        currentAd = null;

        float height = AssetUtils.INSTANCE.lerp(172F, 42F, 223F);

        // instanceof is false for null, so an event without an ad gets a fresh OverlayStateImpl
        // and the handlers never receive null.
        if (this.currentTask.getCurrentAd() instanceof OverlayState) {
            currentAd = task.getCurrentAd();

            String str = "nunrpcfqyjqgpejo" + new ValueHelper().toUnicodeEscapes("nfhcgqjac");

        } else {
            currentAd = new OverlayStateImpl();
        }



        //AdLoader2类型  广告加载 AdLoader2
        if (this.currentTask instanceof AdLoader2) {


            // Each request type maps to one load or show method. A type not listed here does
            // nothing.
            currentEventType = ((AdLoader2) this.currentTask).getAdType();

            //插屏广告加载
            if (currentEventType == AdLoader2.AdType.LOAD_INTERSTITIAL) {
                InterstitialAds.loadInterstitial(currentAd);
            } else if (currentEventType == AdLoader2.AdType.SHOW_INTERSTITIAL) {
                InterstitialAds.showInterstitial(currentAd);

            } else if (currentEventType == AdLoader2.AdType.LOAD_BANNER) {
                BannerAds.loadBanner(currentAd);
            } else if (currentEventType == AdLoader2.AdType.SHOW_BANNER) {
                BannerAds.showBanner(currentAd);

            } else if (currentEventType == AdLoader2.AdType.LOAD_NATIVE) {
                NativeAds.loadNative(currentAd);
            } else if (currentEventType == AdLoader2.AdType.SHOW_NATIVE) {
                NativeAds.showNative(currentAd);

            } else if (currentEventType == AdLoader2.AdType.LOAD_SPLASH) {
                SplashAd.loadSplashAd(currentAd);
            } else if (currentEventType == AdLoader2.AdType.SHOW_SPLASH) {
                SplashAd.showSplashAd(currentAd);
            }

        }

        //配置事件  ---->刷新横幅广告和插屏广告的开关
        else if (this.currentTask instanceof ConfigEvent) {

            // Both gates are recomputed from current remote config, and the ad classes read the
            // new values on their next check.
            AdGate.refreshBannerGate();
            AdGate.refreshInterstitialGate();

        }

        //AdResult.ResultType 广告加载结果分类
        else if (this.currentTask instanceof AdResult) {

            // Only the four load-result types reach AdCache, which removes the entry and notifies
            // the ad's config.
            triggerType = ((AdResult) this.currentTask).getResultType();

            //判读加载 结果类型
            if (
                    triggerType == AdResult.ResultType.TRIG_LOAD_INTERSTITIAL_RESULT ||
                            triggerType == AdResult.ResultType.TRIG_LOAD_BANNER_RESULT ||
                            triggerType == AdResult.ResultType.TRIG_LOAD_NATIVE_RESULT ||
                            triggerType == AdResult.ResultType.TRIG_LOAD_SPLASH_RESULT
                    ) {

                AdCache.onLoadResult((AdResult) this.currentTask);
            }
        }

        //广告等待展示结果
        else if (this.currentTask instanceof AdStateEvent) {

            //AdStateEvent.State 广告等待展示
            cacheTriggerType = ((AdStateEvent) this.currentTask).getState();

            // Cache-valid states are passed to the same onLoadResult, so they also count as a
            // finished load.
            if (
                    cacheTriggerType == AdStateEvent.State.CACH_VALID_TRIG_INTERSTITIAL
                            || cacheTriggerType == AdStateEvent.State.CACH_VALID_TRIG_BANNER
                            || cacheTriggerType == AdStateEvent.State.CACH_VALID_TRIG_NATIVE
                            || cacheTriggerType == AdStateEvent.State.CACH_VALID_TRIG_SPLASH
                    ) {

                AdCache.onLoadResult((AdStateEvent) this.currentTask);
            }

        }

        //AdShowResult.ResultType 广告展示后的结果
        else if (this.currentTask instanceof AdShowResult) {


            //AdShowResult.ResultType 广告展示后的结果
            showTriggerType = ((AdShowResult) this.currentTask).getTrigger();

            // Every show result clears the cache entry first. Interstitials also record their show
            // time, and splash results go on to SplashAd.
            if (showTriggerType == AdShowResult.ResultType.TRIG_SHOW_INTERSTITIAL_RESULT) {

                AdCache.onShowResult((AdShowResult) this.currentTask);
                InterstitialAds.onInterstitialShown((AdShowResult) this.currentTask);

            } else if (showTriggerType == AdShowResult.ResultType.TRIG_SHOW_SPLASH_RESULT) {

                AdCache.onShowResult((AdShowResult) this.currentTask);
                SplashAd.onSplashResult((AdShowResult) this.currentTask);

            } else if (
                    showTriggerType == AdShowResult.ResultType.TRIG_SHOW_BANNER_RESULT
                            ||
                            showTriggerType == AdShowResult.ResultType.TRIG_SHOW_NATIVE_RESULT
                    ) {

                AdCache.onShowResult((AdShowResult) this.currentTask);
            }
        }



    }


    public static void dispatchTask(AdEvent task) {

        AdManager.registerTask(task);
    }

    public long retryDelayMillis = 228;

    public long sessionTimeoutMillis = 190;

    public long lastCheckMillis = 56;

    public boolean enabled = false;

    public float fadeSeconds = 11;

    public boolean loggingEnabled = true;

    public int maxRetries = 185;

    public Intent resultIntent = new Intent();

    public boolean reloadPending = false;

    public long lastEventMillis = 217;

    public long pollIntervalSeconds = 39;

    public Context appContext = AdsBootstrap.getAppContext();

    public float opacity = 159;

    public Intent actionIntent = new Intent();

    public Bundle extras = new Bundle();

    public double scoreLimit = 109;


    /**
     * 净化键
     */
    public String sanitizeKey(String key) {

        key = key.replace("[]", "zuwx");


        new ValueHelper().getTimeMillis(false);

        String simpleName = Class.class.getSimpleName();
        key = key.replace(simpleName, "clazz");


        String simpleName2 = Object.class.getSimpleName();
        key = key.replace(simpleName2, "o");

        String emptyString = "cfipekkue" + new ValueHelper().getEmptyString("hkgrrgtnhif");

        return key;
    }




}
