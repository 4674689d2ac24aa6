package com.mobile.cleaner.speed.booster.android.master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.service.HelpService;
import com.mobile.cleaner.speed.booster.android.master.ui.battery.BatteryKillActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.battery.BatteryListActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.battery.BatteryScanActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.boost.BoostKillActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.boost.BoostListActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.boost.BoostScanActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.boost.BlackListActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.boost.WhiteListActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.common.DoneActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.junk.JunkCleanActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.junk.JunkScanActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.main.HomeActivity;
import app.device.PrefStore;
import app.junk.engine.JunkEngineImpl;
import app.scan3.JunkManager;
import app.scan3.SdkInitializer;
import clean.cache.ServerRegion;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** Each job from the home screen of the started app to its done screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EndlessAnimations.class)
public class JobsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /** The device: frames come as its clock runs, and what the jobs ask for is granted. */
  @Before
  public void device() {
    ShadowChoreographer.setPaused(true);
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    ShadowSettings.setCanDrawOverlays(true);
    Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
        app.getPackageName() + "/.service.HelpService");
  }

  @Test
  public void junkCleanDeletesTheJunkFilesFound() throws Exception {
    File log = junk("Download/app.log", 2048);
    File tmp = junk("cache.tmp", 1024);
    JunkScanActivity scan = scanJunkFromHome();
    waitFor(() -> scan.findViewById(R.id.actionView).isEnabled());
    tap(scan, R.id.actionView);
    next(JunkCleanActivity.class);
    DoneActivity done = next(DoneActivity.class).get();
    assertEquals("3.0KB cleaned", text(done, R.id.topTipsTitleTv));
    assertEquals(3072L, PrefStore.INSTANCE.getTotalCleanJunk());
    assertTrue(PrefStore.INSTANCE.getMainTime(1) > 0);
    assertFalse(log.exists());
    assertFalse(tmp.exists());
  }

  @Test
  public void junkScanFindingNothingGoesStraightToTheDoneScreen() throws Exception {
    scanJunkFromHome();
    DoneActivity done = next(DoneActivity.class).get();
    assertEquals("Phone is clean", text(done, R.id.topTipsTitleTv));
  }

  @Test
  public void aCleanScreenWithNoJunkLeftStillEndsOnTheDoneScreen() throws Exception {
    JunkManager.INSTANCE.setJunkFiles(new ArrayList<>());
    Robolectric.buildActivity(JunkCleanActivity.class).setup();
    next(DoneActivity.class);
  }

  private JunkScanActivity scanJunkFromHome() throws Exception {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    shadowOf(app).clearNextStartedActivities();
    tap(home, R.id.actionView);
    started();
    // The app's licence check refuses; the run begins behind it, with the engine its success path
    // hands on, just before the scan screen asks for it.
    new SdkInitializer.InitCallback().onEngineReady(new JunkEngineImpl(app, ServerRegion.INTL));
    return next(JunkScanActivity.class).get();
  }

  private static File junk(String path, int size) throws Exception {
    File file = new File(Environment.getExternalStorageDirectory(), path);
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(new byte[size]);
    }
    return file;
  }

  @Test
  public void boostStopsTheChosenRunningApps() throws Exception {
    DoneActivity done = stopAppsFromHome(R.id.boostview, BoostScanActivity.class, BoostListActivity.class, BoostKillActivity.class);
    assertEquals("Phone boosted", text(done, R.id.topTipsTitleTv));
  }

  @Test
  public void boostStopsTheAppsWithAccessibilityOnButNoServiceListed() throws Exception {
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, null);
    DoneActivity done = stopAppsFromHome(R.id.boostview, BoostScanActivity.class, BoostListActivity.class, BoostKillActivity.class);
    assertEquals("Phone boosted", text(done, R.id.topTipsTitleTv));
  }

  @Test
  public void batterySaverStopsTheChosenRunningApps() throws Exception {
    DoneActivity done = stopAppsFromHome(R.id.batteryView, BatteryScanActivity.class, BatteryListActivity.class, BatteryKillActivity.class);
    assertEquals("Battery optimized", text(done, R.id.topTipsTitleTv));
  }

  @Test
  public void appsAddedToTheWhitelistAreLeftOffTheBoostList() throws Exception {
    install("com.example.game", "Game");
    install("com.example.video", "Video");
    Activity boost = Robolectric.buildActivity(BoostListActivity.class).setup().get();
    tap(boost, R.id.rightView);
    Activity whitelist = next(WhiteListActivity.class).get();
    tap(whitelist, R.id.rightView);
    Activity add = next(BlackListActivity.class).get();
    waitFor(() -> row(add, "Game") != null);
    tap(row(add, "Game").findViewById(R.id.addView));
    Activity listed = Robolectric.buildActivity(WhiteListActivity.class).setup().get();
    waitFor(() -> row(listed, "Game") != null);
    assertEquals("Remove", ((TextView) row(listed, "Game").findViewById(R.id.view)).getText().toString());
    Activity again = Robolectric.buildActivity(BoostListActivity.class).setup().get();
    waitFor(() -> again.findViewById(R.id.actionView).getVisibility() == View.VISIBLE);
    tap(again, R.id.allCheckRoot);
    assertEquals("1 App Selected", text(again, R.id.appsCountTv));
  }

  @Test
  public void aQuickSecondTapOnAWhitelistButtonLeavesTheOtherAppsListed() throws Exception {
    install("com.example.game", "Game");
    install("com.example.video", "Video");
    Activity add = Robolectric.buildActivity(BlackListActivity.class).setup().get();
    waitFor(() -> row(add, "Game") != null);
    View button = row(add, "Game").findViewById(R.id.addView);
    button.performClick();
    button.performClick();
    waitFor(() -> row(add, "Game") == null);
    assertTrue(row(add, "Video") != null);
  }

  private static View row(Activity activity, String name) {
    RecyclerView list = activity.findViewById(R.id.listView);
    for (int i = 0; i < list.getChildCount(); i++) {
      if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.nameTv)).getText())) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  /** With two user apps running: from the home screen's button through the list, all picked, to the done screen. */
  private DoneActivity stopAppsFromHome(int button, Class<? extends Activity> scan, Class<? extends Activity> list,
      Class<? extends Activity> kill) throws Exception {
    install("com.example.game", "Game");
    install("com.example.video", "Video");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    shadowOf(app).clearNextStartedActivities();
    tap(home, button);
    next(scan);
    Activity apps = next(list).get();
    waitFor(() -> apps.findViewById(R.id.actionView).getVisibility() == View.VISIBLE);
    tap(apps, R.id.allCheckRoot);
    assertEquals("2 Apps Selected", text(apps, R.id.appsCountTv));
    tap(apps, R.id.actionView);
    stopAppsInSettings(next(kill));
    DoneActivity done = next(DoneActivity.class).get();
    assertTrue(stopped("com.example.game"));
    assertTrue(stopped("com.example.video"));
    return done;
  }

  /**
   * Plays the device for each settings page the kill screen opens: the page has a force-stop
   * button whose confirm dialog stops the app; the service taps both and goes back, and the kill
   * screen resumes.
   */
  private void stopAppsInSettings(ActivityController<? extends Activity> kill) throws Exception {
    AccessibilityService service = Robolectric.setupService(HelpService.class);
    ShadowAccessibilityService device = shadowOf(service);
    for (Intent intent = started(); intent.getComponent() == null; intent = started()) {
      assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
      String pkg = intent.getData().getSchemeSpecificPart();
      AccessibilityNodeInfo page = AccessibilityNodeInfo.obtain();
      AccessibilityNodeInfo stop = node(page, "Force stop");
      AccessibilityNodeInfo dialog = AccessibilityNodeInfo.obtain();
      AccessibilityNodeInfo ok = node(dialog, "OK");
      ok.setViewIdResourceName("android:id/button1");
      shadowOf(stop).setOnPerformActionListener((action, args) -> show(service, dialog));
      shadowOf(ok).setOnPerformActionListener((action, args) -> {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.flags |= ApplicationInfo.FLAG_STOPPED;
        stop.setEnabled(false);
        return show(service, page);
      });
      int backs = device.getGlobalActionsPerformed().size();
      show(service, page);
      assertEquals(backs + 1, device.getGlobalActionsPerformed().size());
      kill.pause().resume();
    }
  }

  @Test
  public void anAppAlreadyStoppedIsLeftWithoutATap() throws Exception {
    HelpService.controller.killProcess(Robolectric.buildActivity(Activity.class).setup().get(), "com.example.game");
    AccessibilityService service = Robolectric.setupService(HelpService.class);
    AccessibilityNodeInfo page = AccessibilityNodeInfo.obtain();
    AccessibilityNodeInfo stop = node(page, "Force stop");
    stop.setEnabled(false);
    show(service, page);
    assertTrue(shadowOf(stop).getPerformedActions().isEmpty());
    assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).getGlobalActionsPerformed());
  }

  private static AccessibilityNodeInfo node(AccessibilityNodeInfo parent, String text) {
    AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
    node.setText(text);
    node.setClickable(true);
    node.setEnabled(true);
    shadowOf(parent).addChild(node);
    return node;
  }

  private static boolean show(AccessibilityService service, AccessibilityNodeInfo window) {
    shadowOf(service).setRootInActiveWindow(window);
    AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    event.setPackageName("com.android.settings");
    service.onAccessibilityEvent(event);
    return true;
  }

  private void install(String pkg, String label) {
    ComponentName main = new ComponentName(pkg, pkg + ".Main");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
    IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
    filter.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg);
    info.applicationInfo.nonLocalizedLabel = label;
  }

  private boolean stopped(String pkg) throws Exception {
    return (app.getPackageManager().getApplicationInfo(pkg, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0;
  }

  /** A finger's tap on the middle of the view: the window hands it to the view there that takes it. */
  private static void tap(Activity activity, int id) throws Exception {
    waitFor(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown()
        && !activity.getWindow().getDecorView().isLayoutRequested());
    tap(activity.findViewById(id));
  }

  private static void tap(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    View root = view.getRootView();
    long now = SystemClock.uptimeMillis();
    root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Runs the app until it starts a screen; that screen has to be of the given type. */
  private <T extends Activity> ActivityController<T> next(Class<T> type) throws Exception {
    Intent intent = started();
    shadowOf(app).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup();
  }

  /** The next screen the app starts, left for next() to build when it is one of the app's. */
  private Intent started() throws Exception {
    waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).peekNextStartedActivity();
    return intent.getComponent() == null ? shadowOf(app).getNextStartedActivity() : intent;
  }

  /** Runs the main looper, and gives the app's background threads time, until done holds. */
  private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
    for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      Thread.sleep(5);
    }
    assertTrue(done.getAsBoolean());
  }
}
