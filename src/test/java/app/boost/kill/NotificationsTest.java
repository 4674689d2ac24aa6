package app.boost.kill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.device.PrefStore;
import app.scan3.ScanGate;
import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.service.NotifiCheckService;
import com.mobile.cleaner.speed.booster.android.master.ui.app.HungupActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.app.ReminderActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.battery.BatteryScanActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.boost.BoostScanActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.common.DoneActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.junk.JunkScanActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.main.LaunchActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.main.OpenTipsActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.notifimanager.NotificationBlackListActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.notifimanager.NotificationCleanActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.notifimanager.NotificationMainActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The app's notifications, each reached the way the running app reaches it (CleanApp from the manifest). */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    ScanGate.INSTANCE.setActiveCount(0);
  }

  private Notification posted(int id) {
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
  }

  /** Taps a view of the notification's own layout and returns the screen LaunchActivity is told to open. */
  private String tap(Notification notification, int viewId) throws Exception {
    View root = notification.contentView.apply(app, new FrameLayout(app));
    root.findViewById(viewId).performClick();
    Intent launch = shadowOf(app).getNextStartedActivity();
    assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
    return Intent.parseUri(launch.getStringExtra("to"), Intent.URI_INTENT_SCHEME).getComponent().getClassName();
  }

  @Test
  public void ongoingNotificationOpensEachShortcut() throws Exception {
    app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
    Notification always = posted(10);
    assertEquals("Clean", always.getChannelId());
    assertTrue((always.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    assertEquals(JunkScanActivity.class.getName(), tap(always, R.id.cleanRoot));
    assertEquals(BoostScanActivity.class.getName(), tap(always, R.id.boostRoot));
    assertEquals(BatteryScanActivity.class.getName(), tap(always, R.id.batRoot));
  }

  @Test
  public void remindersComeOnPackageRemovalAndPowerAndCloseThroughReminderActivity() throws Exception {
    app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.gone.app")));
    Notification removed = posted(11);
    View views = removed.contentView.apply(app, new FrameLayout(app));
    assertEquals("CLEAN", ((TextView) views.findViewById(R.id.actionTv)).getText().toString());
    assertEquals(JunkScanActivity.class.getName(), tap(removed, R.id.actionTv));

    app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
    Notification charging = posted(11);
    assertEquals(BatteryScanActivity.class.getName(), tap(charging, R.id.actionTv));

    charging.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.closeView).performClick();
    Intent close = shadowOf(app).getNextStartedActivity();
    assertEquals(ReminderActivity.class.getName(), close.getComponent().getClassName());
    assertEquals(1007, close.getIntExtra("type", 0));
    Robolectric.buildActivity(ReminderActivity.class, close).setup();
    assertNull(posted(11));
  }

  @Test
  public void anAppUpdateBringsNoResidualReminder() {
    app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.kept.app"))
        .putExtra(Intent.EXTRA_REPLACING, true));
    assertNull(posted(11));
  }

  /** Lets the app's IO coroutines run and the main thread's clock go on, until the condition holds. */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue(done.getAsBoolean());
  }

  /** Another app posts a notification through the listener the system binds. */
  private void postFromOtherApp(String title) {
    Notification notification = new Notification.Builder(app, "chat").setContentTitle(title)
        .setContentText("50% off").setSmallIcon(R.mipmap.icon_app_noti).build();
    Robolectric.setupService(NotifiCheckService.class).onNotificationPosted(new StatusBarNotification(
        "com.chat.app", "com.chat.app", 1, null, 10001, 0, notification, Process.myUserHandle(), null, 0));
  }

  private void installOtherApp() throws Exception {
    ComponentName main = new ComponentName("com.chat.app", "com.chat.app.Main");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
  }

  @Test
  public void notificationFromAnotherAppIsListedAndCleared() throws Exception {
    installOtherApp();
    postFromOtherApp("Sale");
    Notification manager = posted(12);
    View views = manager.contentView.apply(app, new FrameLayout(app));
    assertEquals("1", ((TextView) views.findViewById(R.id.countTv)).getText().toString());
    assertEquals(NotificationMainActivity.class.getName(), tap(manager, R.id.cleanBtn));

    PrefStore.INSTANCE.setFirstInNotificationManager(false);
    Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
        new ComponentName(app, NotifiCheckService.class).flattenToString());
    NotificationMainActivity main = Robolectric.buildActivity(NotificationMainActivity.class).setup().get();
    RecyclerView list = main.findViewById(R.id.notiListView);
    waitFor(() -> list.getAdapter() != null);
    assertEquals(1, list.getAdapter().getItemCount());
    main.findViewById(R.id.cleanBtn).findViewById(R.id.rippleView).findViewById(R.id.text).performClick();
    assertTrue(PrefStore.INSTANCE.getNotificationList().isEmpty());

    Intent clean = shadowOf(main).getNextStartedActivity();
    assertEquals(List.of("com.chat.app"), clean.getStringArrayListExtra("pkgs"));
    NotificationCleanActivity cleaning = Robolectric.buildActivity(NotificationCleanActivity.class, clean).setup().get();
    waitFor(() -> shadowOf(cleaning).peekNextStartedActivity() != null);
    Intent done = shadowOf(cleaning).getNextStartedActivity();
    assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
    assertEquals(7, done.getIntExtra("type", 0));
    assertEquals(1L, done.getLongExtra("value", 0));
  }

  @Test
  public void cleaningWithNoPackagesSelectedStillEnds() throws Exception {
    Intent clean = new Intent(app, NotificationCleanActivity.class).putStringArrayListExtra("pkgs", new ArrayList<>());
    NotificationCleanActivity cleaning = Robolectric.buildActivity(NotificationCleanActivity.class, clean).setup().get();
    waitFor(() -> shadowOf(cleaning).peekNextStartedActivity() != null);
    assertEquals(DoneActivity.class.getName(), shadowOf(cleaning).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void blockerSettingDecidesWhichAppsAreCaught() throws Exception {
    installOtherApp();
    NotificationBlackListActivity setting = Robolectric.buildActivity(NotificationBlackListActivity.class).setup().get();
    RecyclerView list = setting.findViewById(R.id.listview);
    waitFor(() -> list.getAdapter() != null);
    View all = setting.bindingOf().switchBtn.findViewById(R.id.text);
    all.performClick();
    assertTrue(PrefStore.INSTANCE.getBlackList().contains("com.chat.app"));
    postFromOtherApp("Blocked");
    assertTrue(PrefStore.INSTANCE.getNotificationList().isEmpty());

    all.performClick();
    postFromOtherApp("Caught");
    assertEquals("Caught", PrefStore.INSTANCE.getNotificationList().get(0).getTitle());
  }

  @Test
  public void reminderOverOtherAppsIsADialogWhoseButtonOpensItsScreen() throws Exception {
    ShadowSettings.setCanDrawOverlays(true);
    app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
    shadowOf(Looper.getMainLooper()).idle();
    Intent reminder = shadowOf(app).getNextStartedActivity();
    assertEquals(1006, reminder.getIntExtra("type", 0));
    ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class, reminder).setup().get();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals("OPTIMIZE", ((TextView) dialog.findViewById(R.id.verityBtn)).getText().toString());
    dialog.findViewById(R.id.verityBtn).performClick();
    Intent launch = shadowOf(app).getNextStartedActivity();
    assertEquals(BatteryScanActivity.class.getName(),
        Intent.parseUri(launch.getStringExtra("to"), Intent.URI_INTENT_SCHEME).getComponent().getClassName());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void leavingTheAppPostsTheHungupNotificationThatItsScreenTakesDown() {
    ActivityController<OpenTipsActivity> tips = Robolectric.buildActivity(OpenTipsActivity.class).setup();
    tips.get().findViewById(R.id.closeBtn).performClick();
    assertTrue(tips.get().isFinishing());
    tips.pause().stop();
    Intent full = shadowOf(posted(1).fullScreenIntent).getSavedIntent();
    assertEquals(HungupActivity.class.getName(), full.getComponent().getClassName());
    assertTrue(Robolectric.buildActivity(HungupActivity.class, full).setup().get().isFinishing());
    assertNull(posted(1));
  }

  /** Junk first once a day has passed since the last clean, then boost; one check per 10 minutes. */
  @Test
  public void reminderSchedulerPicksByTimeAndWaitsTenMinutes() throws Exception {
    Field lastCheck = ReminderScheduler.class.getDeclaredField("lastCheck");
    lastCheck.setAccessible(true);
    lastCheck.setLong(null, 0);
    ReminderScheduler.INSTANCE.run();
    assertEquals(JunkScanActivity.class.getName(), tap(posted(11), R.id.actionTv));

    NotificationHelper.INSTANCE.cancelReminder();
    PrefStore.INSTANCE.recordMainTime(1);
    ReminderScheduler.INSTANCE.run();
    assertNull(posted(11));

    lastCheck.setLong(null, 0);
    ReminderScheduler.INSTANCE.run();
    assertEquals(BoostScanActivity.class.getName(), tap(posted(11), R.id.actionTv));
  }
}
