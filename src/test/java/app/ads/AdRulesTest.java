package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import ads.display.render.AdShowResult;
import ads.events.EventRouter;
import app.ad.settings.AdsBootstrap;
import app.ads.show.AdCache;
import app.ads.show.InterstitialAds;
import app.ads.show.NativeAds;
import app.ads.show.SplashAd;
import app.config.ConfigEvent;
import app.config.RemoteConfig;
import app.overlay.state.OverlayState;
import app.overlay.state.OverlayStateImpl;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules the ad jobs rest on: show intervals, the remote-config gates and the entry expiry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRulesTest {

  @Before
  public void start() {
    Application app = RuntimeEnvironment.getApplication();
    AdsBootstrap.init(app, true);
    AdsBootstrap.startInit(app);
  }

  @Test
  public void aShownAdHoldsBackTheNextShowButNotLoads() {
    EventRouter.post(new AdShowResult.Builder(AdShowResult.ResultType.TRIG_SHOW_INTERSTITIAL_RESULT, true)
        .setAdResult(new OverlayStateImpl()).build());
    assertFalse(InterstitialAds.canShowInterstitial(true));
    assertTrue(InterstitialAds.canShowInterstitial(false));

    EventRouter.post(new AdShowResult.Builder(AdShowResult.ResultType.TRIG_SHOW_SPLASH_RESULT, true)
        .setAdResult(new OverlayStateImpl()).build());
    assertFalse(SplashAd.checkShowCondition(true));
    assertTrue(SplashAd.checkShowCondition(false));
  }

  @Test
  public void gatesFollowTheRemoteConfigOnlyWhenItsEventComes() {
    RemoteConfig config = RemoteConfig.getInstance(RuntimeEnvironment.getApplication());
    try {
      config.adsEnabled = false;
      EventRouter.post(new ConfigEvent());
      assertFalse(NativeAds.canShowNative());
      config.adsEnabled = true;
      assertFalse(NativeAds.canShowNative());
      EventRouter.post(new ConfigEvent());
      assertTrue(NativeAds.canShowNative());
    } finally {
      config.adsEnabled = true;
      EventRouter.post(new ConfigEvent());
    }
  }

  @Test
  public void theSweepDropsEntriesOlderThanThreeMinutes() {
    // A fresh process has no sweep scheduled yet.
    AdCache.cleanupTask = null;
    OverlayState old = new OverlayStateImpl();
    OverlayState recent = new OverlayStateImpl();
    AdCache.addLoadingEntry(old);
    AdCache.addWaitShowEntry(recent);
    AdCache.entries.get(old.getId()).timestampMillis -= AdCache.EXPIRY_MILLIS + 1;

    shadowOf(Looper.getMainLooper()).idleFor(AdCache.EXPIRY_MILLIS, TimeUnit.MILLISECONDS);

    assertFalse(AdCache.entries.containsKey(old.getId()));
    assertTrue(AdCache.entries.containsKey(recent.getId()));
  }
}
