package com.mobile.cleaner.speed.booster.android.master.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import app.config.RemoteConfig;
import app.device.PrefStore;
import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp;
import com.mobile.cleaner.speed.booster.android.master.ui.main.fragment.HomeFragment;
import com.mobile.cleaner.speed.booster.android.master.ui.main.fragment.MeFragment;
import com.mobile.cleaner.speed.booster.android.master.ui.main.fragment.ToolsFragment;
import com.mobile.cleaner.speed.booster.android.master.ui.me.PhoneInfoActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start through the CleanApp the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // No splash ad fills here: the splash screen need not wait for one.
    RemoteConfig.getInstance(app).splashTimeoutSeconds = 0;
  }

  @Test
  public void firstStartShowsPolicyAndAcceptOpensHomeWithItsThreeTabs() throws Exception {
    assertTrue(app instanceof CleanApp);
    Robolectric.buildActivity(LaunchActivity.class, launcher()).setup();
    PolicyActivity policy = start(PolicyActivity.class);

    policy.findViewById(R.id.checkBox).performClick();
    click(policy.findViewById(R.id.actionView));
    HomeActivity home = start(HomeActivity.class);
    assertTrue(PrefStore.instance.isAgreePolicy());

    ViewPager pager = home.findViewById(R.id.viewPager);
    int[] tabs = {R.id.tabHome, R.id.tabDiscover, R.id.tabMe};
    Class<?>[] pages = {HomeFragment.class, ToolsFragment.class, MeFragment.class};
    for (int i = 2; i >= 0; i--) {
      home.findViewById(tabs[i]).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(i, pager.getCurrentItem());
      assertTrue(home.findViewById(tabs[i]).isSelected());
      assertEquals(pages[i], home.getSupportFragmentManager().getFragments().get(i).getClass());
      assertTrue(home.getSupportFragmentManager().getFragments().get(i).getView().isShown());
    }
  }

  @Test
  public void anAgreedStartGoesHomeAndOnToTheScreenNamedByTo() throws Exception {
    PrefStore.instance.setAgreePolicy();
    String to = new Intent(app, PhoneInfoActivity.class).toUri(Intent.URI_INTENT_SCHEME);
    Robolectric.buildActivity(LaunchActivity.class, launcher().putExtra("to", to)).setup();
    Intent home = next();
    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    assertEquals(to, home.getStringExtra("to"));
    assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

    Robolectric.buildActivity(HomeActivity.class, home).setup();
    Intent screen;
    do {
      screen = shadowOf(app).getNextStartedActivity();
    } while (screen != null && screen.getComponent() == null);
    assertEquals(PhoneInfoActivity.class.getName(), screen.getComponent().getClassName());
  }

  @Test
  public void anUnreadableToStillLeavesHomeOpen() throws Exception {
    PrefStore.instance.setAgreePolicy();
    Robolectric.buildActivity(LaunchActivity.class, launcher().putExtra("to", "intent:#Intent;S.x;end")).setup();
    HomeActivity home = start(HomeActivity.class);
    assertTrue(home.findViewById(R.id.viewPager).isShown());
  }

  private Intent launcher() {
    return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(app, LaunchActivity.class);
  }

  /** The next activity the app starts, after its main looper and background threads ran. */
  private Intent next() throws InterruptedException {
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent intent = shadowOf(app).getNextStartedActivity();
      if (intent != null) {
        return intent;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no activity started");
  }

  private <T extends android.app.Activity> T start(Class<T> type) throws InterruptedException {
    Intent intent = next();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().visible().get();
  }

  /** Taps the first clickable view inside view. */
  private static void click(View view) {
    if (view.hasOnClickListeners()) {
      view.performClick();
    } else if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        click(group.getChildAt(i));
      }
    }
  }
}
