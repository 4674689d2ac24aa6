package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import ad.cache.AdCache;
import ads.events.AdEvent;
import ads.events.EventListener;
import ads.events.EventRouter;
import app.ad.settings.AdNetworkSetup;
import app.ad.settings.AdsBootstrap;
import app.ads.interstitial.AdResult;
import app.ads.show.NativeAds;
import app.boost.kill.AdManager;
import app.config.RemoteConfig;
import app.feedback.NativeAdPresenter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's ad jobs, from CleanApp's start through app.boost.kill.AdManager to the SDK stand-ins and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdChainTest {

  private final List<AdResult> results = new ArrayList<>();

  @Before
  public void startAsCleanAppDoes() {
    Application app = RuntimeEnvironment.getApplication();
    new NativeAdPresenter().initialize();
    AdsBootstrap.init(app, true);
    AdsBootstrap.startInit(app);
    EventRouter.subscribe(new EventListener() {
      @Override public void onEvent(AdEvent event) {
        results.add((AdResult) event);
      }
    }, Collections.<Class<?>>singletonList(AdResult.class));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void theFirstActivityStartsBothAdMostAndAppLovin() {
    Robolectric.buildActivity(Activity.class).create();
    assertTrue(AdNetworkSetup.admostInitialized);
    assertTrue(AdNetworkSetup.appLovinInitialized);
  }

  @Test
  public void splashWaitEndsByTheRemoteConfigTimeout() throws Exception {
    long checkTime = System.currentTimeMillis();
    AdManager.INSTANCE.preloadAds();
    long timeout = RemoteConfig.getInstance(RuntimeEnvironment.getApplication()).getSplashTimeoutSeconds() * 1000L;
    // LaunchActivity's wait, with the main looper running the stand-ins' callbacks meanwhile.
    while (!AdCache.checkValid(AdCache.AdSlot.AD_TRIG_SPLASH)) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(200);
      if (System.currentTimeMillis() - checkTime >= timeout) break;
    }
    assertTrue(System.currentTimeMillis() - checkTime >= timeout);
    assertEquals(AdResult.ResultType.TRIG_LOAD_SPLASH_RESULT, results.get(0).getResultType());
    assertFalse(results.get(0).isSuccess());
  }

  @Test
  public void nativeSlotGetsNoFillAndTheAppKeepsItsWrapperHidden() {
    FrameLayout wrapper = new FrameLayout(RuntimeEnvironment.getApplication());
    wrapper.setVisibility(View.GONE);
    AdManager.INSTANCE.showAd(wrapper);
    // No network answers at once: each stand-in reports no fill later, on the main thread.
    assertTrue(results.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, results.size());
    assertEquals(AdResult.ResultType.TRIG_LOAD_NATIVE_RESULT, results.get(0).getResultType());
    assertFalse(results.get(0).isSuccess());
    // The failure ends the load's entry; the wrapper stays hidden until an ad would be shown.
    assertFalse(app.ads.show.AdCache.entries.containsKey(NativeAds.loadingAd.getId()));
    assertEquals(View.GONE, wrapper.getVisibility());
  }

  @Test
  public void interstitialOnLeavingGetsNoFill() {
    AdManager.INSTANCE.releaseAds();
    assertTrue(results.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, results.size());
    assertEquals(AdResult.ResultType.TRIG_LOAD_INTERSTITIAL_RESULT, results.get(0).getResultType());
    assertFalse(results.get(0).isSuccess());
    assertFalse(app.ads.show.AdCache.entries.containsKey(results.get(0).getAd().getId()));
  }
}
