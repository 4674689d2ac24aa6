package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import ads.events.AdEvent;
import ads.events.EventListener;
import ads.events.EventRouter;
import app.ad.settings.AdNetworkSetup;
import app.ads.interstitial.AdResult;
import app.ads.interstitial.SplashAdLoader;
import app.ads.show.NativeAds;
import app.boost.kill.AdManager;
import app.config.RemoteConfig;
import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp;
import com.mobile.cleaner.speed.booster.android.master.ui.common.DoneActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.main.LaunchActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.main.PolicyActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.me.PhoneInfoActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's ad jobs in a started app: CleanApp starts the ads, and the splash wait, a result
 * screen's native slot and a leaving screen's interstitial go through app.boost.kill.AdManager to
 * the SDK stand-ins and back.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {

  private final List<AdResult> results = new ArrayList<>();
  private Application application;

  @Before
  public void listen() {
    application = RuntimeEnvironment.getApplication();
    EventRouter.subscribe(new EventListener() {
      @Override public void onEvent(AdEvent event) {
        results.add((AdResult) event);
      }
    }, Collections.<Class<?>>singletonList(AdResult.class));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void theFirstActivityStartsBothAdMostAndAppLovin() {
    assertTrue(application instanceof CleanApp);
    Robolectric.buildActivity(Activity.class).create();
    assertTrue(AdNetworkSetup.admostInitialized);
    assertTrue(AdNetworkSetup.appLovinInitialized);
  }

  @Test
  public void splashWaitEndsByTheRemoteConfigTimeout() throws Exception {
    long start = System.currentTimeMillis();
    long timeout = RemoteConfig.getInstance(application).getSplashTimeoutSeconds() * 1000L;
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    Robolectric.buildActivity(LaunchActivity.class, launch).setup();
    Intent next = null;
    while (next == null && System.currentTimeMillis() - start < timeout + 5000) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(100);
      next = shadowOf(application).getNextStartedActivity();
    }
    assertTrue(System.currentTimeMillis() - start >= timeout);
    assertEquals(PolicyActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(AdResult.ResultType.TRIG_LOAD_SPLASH_RESULT, results.get(0).getResultType());
    assertFalse(results.get(0).isSuccess());
  }

  @Test
  public void resultScreensNativeSlotGetsNoFillAndStaysHidden() {
    DoneActivity done = Robolectric.buildActivity(DoneActivity.class,
        new Intent(application, DoneActivity.class).putExtra("type", 2)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, results.size());
    assertEquals(AdResult.ResultType.TRIG_LOAD_NATIVE_RESULT, results.get(0).getResultType());
    assertFalse(results.get(0).isSuccess());
    // The failure ends the load's entry; the slot stays hidden until an ad would be shown.
    assertFalse(app.ads.show.AdCache.entries.containsKey(NativeAds.loadingAd.getId()));
    assertEquals(View.GONE, done.findViewById(R.id.adWrapper).getVisibility());
  }

  @Test
  public void leavingAScreenAsksForAnInterstitialThatGetsNoFill() {
    application.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
    PhoneInfoActivity screen = Robolectric.buildActivity(PhoneInfoActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    results.clear();

    screen.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, results.size());
    assertEquals(AdResult.ResultType.TRIG_LOAD_INTERSTITIAL_RESULT, results.get(0).getResultType());
    assertFalse(results.get(0).isSuccess());
    assertFalse(app.ads.show.AdCache.entries.containsKey(results.get(0).getAd().getId()));
  }

  @Test
  public void aSplashLoadRetriedAfterItsTimeoutPostsOneResult() {
    results.clear();
    AdManager.INSTANCE.preloadAds();
    SplashAdLoader.lastLoadTime -= SplashAdLoader.timeoutMillis + 1;
    AdManager.INSTANCE.preloadAds();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, results.stream()
        .filter(r -> r.getResultType() == AdResult.ResultType.TRIG_LOAD_SPLASH_RESULT).count());
  }
}
