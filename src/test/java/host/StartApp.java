package host;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.providers.media.MediaProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app under Robolectric, as a device would. The app's data
 * (target/device/data) and the device's shared storage (target/device/storage) are kept from one
 * run to the next; Robolectric creates the application the manifest names, this registers the
 * media provider stand-in, launches the launcher activity with the MAIN/LAUNCHER intent, lets the
 * main looper and the app's background threads run, and follows every activity the app starts. For the
 * screen that shows at the end it prints the activity and its visible texts and writes
 * target/screen.png.
 *
 * <pre>mvn -q test -Dtest=StartApp [-Dto=&lt;intent URI&gt;] [-Dtap=&lt;id or text&gt;,...] [-Dfresh=true]</pre>
 * to: handed to the launcher activity as its "to" extra, as the app's notifications and widgets do;
 * tap: views (by id name or visible text) the user taps one after the other, scrolled into view
 * first if off screen; BACK presses back, Allow allows what the app last asked outside itself;
 * fresh: starts as a new install, without the kept app data (the storage stays).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
  private static final Path KEPT = new File("target/device/data").toPath();
  private static final Path KEPT_STORAGE = new File("target/device/storage").toPath();
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  /** What the app last started outside itself (a system dialog or settings page), and the screen that did. */
  private Intent asked;
  private ActivityController<? extends Activity> asker;

  @Test
  public void start() throws Exception {
    Path dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists(packageName() + "-dataDir");
    Path storage = Environment.getExternalStorageDirectory().toPath();
    if (!Boolean.getBoolean("fresh")) {
      copy(KEPT, dataDir);
    }
    copy(KEPT_STORAGE, storage);
    Application app = RuntimeEnvironment.getApplication();
    device(app);
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
    intent.setClassName(app, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    String to = System.getProperty("to", "");
    if (!to.isEmpty()) {
      intent.putExtra("to", to);
    }
    follow(app, intent);
    for (String target : System.getProperty("tap", "").split(",")) {
      if (!target.isEmpty()) {
        View root = window();
        View view = find(root, target, false);
        if (view == null && (view = find(root, target, true)) != null) {
          view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
          view = onScreen(view) ? view : null;
        }
        boolean allow = target.equals("Allow") && asked != null && stack.contains(asker);
        if (view == null && !allow && !target.equals("BACK")) {
          throw new AssertionError("Nothing to tap named " + target + " on " + top());
        }
        System.out.println("tap " + target);
        if (allow) {
          allow(app);
        } else if (target.equals("BACK")) {
          root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
          root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
          tap(root, view);
        }
        follow(app, null);
      }
    }
    Activity shown = top();
    System.out.println("activity: " + shown.getClass().getName());
    View screen = shown.getWindow().getDecorView();
    List<String> texts = new ArrayList<>();
    texts(screen, texts);
    System.out.println("texts: " + texts);
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    draw(screen, canvas);
    View front = window();
    if (front != screen) {
      texts.clear();
      texts(front, texts);
      System.out.println("dialog: " + texts);
      canvas.drawColor(0x99000000);
      canvas.translate((screen.getWidth() - front.getWidth()) / 2f, (screen.getHeight() - front.getHeight()) / 2f);
      draw(front, canvas);
    }
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen: target/screen.png");
    for (ActivityController<? extends Activity> controller : stack) {
      controller.pause().stop();
    }
    settle();
    delete(KEPT);
    copy(dataDir, KEPT);
    delete(KEPT_STORAGE);
    copy(storage, KEPT_STORAGE);
  }

  /**
   * The device's memory (4 GB, 1.5 GB free) and battery (80 %, 31 °C, on battery, as the system's
   * sticky broadcast and its capacity), which Robolectric leaves at nothing, and its media provider
   * (the stand-in in stubs/).
   */
  private static void device(Application app) {
    Robolectric.setupContentProvider(MediaProvider.class, "media");
    ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
    memory.totalMem = 4L << 30;
    memory.availMem = 3L << 29;
    shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_PRESENT, true)
        .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, 310).putExtra(BatteryManager.EXTRA_VOLTAGE, 4000)
        .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
        .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD));
    shadowOf(app.getSystemService(BatteryManager.class))
        .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
  }

  /** Starts intent (if any), then each activity the app starts in turn, until none is started. */
  private void follow(Application app, Intent intent) throws Exception {
    for (int i = 0; i < 30; i++) {
      if (intent != null) {
        if (intent.getComponent() == null) {
          System.out.println("started outside the app: " + intent);
          asked = intent;
          asker = stack.get(stack.size() - 1);
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && !stack.isEmpty()
            && top().getClass().getName().equals(intent.getComponent().getClassName())) {
          stack.get(stack.size() - 1).newIntent(intent);
        } else {
          if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop().windowFocusChanged(false);
          }
          if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : stack) {
              controller.get().finish();
            }
          }
          Class<? extends Activity> type =
              Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
          System.out.println("open " + type.getName());
          stack.add(Robolectric.buildActivity(type, intent).setup());
        }
      }
      settle();
      stack.removeIf(controller -> controller.get().isFinishing() && destroy(controller));
      intent = shadowOf(app).getNextStartedActivity();
      if (intent == null) {
        if (stack.isEmpty()) {
          throw new AssertionError("The app closed all its screens");
        }
        ActivityController<? extends Activity> last = stack.get(stack.size() - 1);
        if (!last.get().hasWindowFocus()) {
          last.restart().resume().visible().windowFocusChanged(true);
          settle();
        }
        if (shadowOf(app).peekNextStartedActivity() == null) {
          return;
        }
      }
    }
  }

  /**
   * The user allows what the app asked outside itself, as the system then does: the permissions
   * asked are granted and the result handed to the screen that asked; on a settings page the
   * access the app checks is switched on. The screens above the asker close, and it resumes
   * (paused behind a permission dialog, stopped behind a settings page).
   */
  private void allow(Application app) {
    Activity activity = asker.get();
    String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    AppOpsManager ops = app.getSystemService(AppOpsManager.class);
    int uid = app.getApplicationInfo().uid;
    ContentResolver settings = app.getContentResolver();
    switch (String.valueOf(asked.getAction())) {
      case PackageManager.ACTION_REQUEST_PERMISSIONS:
        shadowOf(app).grantPermissions(names);
        break;
      case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
        ShadowSettings.setCanDrawOverlays(true);
        break;
      case Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION:
      case Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION:
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        break;
      case Settings.ACTION_USAGE_ACCESS_SETTINGS:
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        break;
      case Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS:
        Settings.Secure.putString(settings, "enabled_notification_listeners",
            service(app, NotificationListenerService.SERVICE_INTERFACE));
        break;
      case Settings.ACTION_ACCESSIBILITY_SETTINGS:
        Settings.Secure.putInt(settings, Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(settings, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            service(app, AccessibilityService.SERVICE_INTERFACE));
        break;
      default:
        throw new AssertionError("Nothing to allow on " + asked);
    }
    for (ActivityController<? extends Activity> controller : stack.subList(stack.indexOf(asker) + 1, stack.size())) {
      controller.get().finish();
    }
    if (activity.hasWindowFocus()) {
      (names != null ? asker.pause() : asker.pause().stop()).windowFocusChanged(false);
    }
    if (names != null) {
      shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
          .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
          .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
    }
    asked = null;
  }

  /** The app's service that binds with action, as "package/class". */
  private static String service(Application app, String action) {
    Intent intent = new Intent(action).setPackage(app.getPackageName());
    return app.getPackageManager().queryIntentServices(intent, 0).get(0).serviceInfo.getComponentName().flattenToString();
  }

  private static boolean destroy(ActivityController<? extends Activity> controller) {
    controller.pause().stop().destroy();
    return true;
  }

  /**
   * Runs the main looper and gives background threads time, up to 30 s of the app's clock. The
   * window in front is drawn after each step, as a display does, so scrolls and animations that
   * advance on drawing go on.
   */
  private void settle() throws InterruptedException {
    Canvas display = null;
    for (int i = 0; i < 300; i++) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      Thread.sleep(10);
      if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
          && shadowOf(Looper.getMainLooper()).isIdle()) {
        return;
      }
      if (!stack.isEmpty() && window().getWidth() > 0) {
        if (display == null) {
          display = new Canvas(Bitmap.createBitmap(window().getWidth(), window().getHeight(), Bitmap.Config.ARGB_8888));
        }
        draw(window(), display);
      }
    }
  }

  /** Draws window at the clock's time, as a display's frame does, so view animations move on. */
  private static void draw(View window, Canvas canvas) {
    ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
    window.draw(canvas);
  }

  private Activity top() {
    return stack.get(stack.size() - 1).get();
  }

  /** The window in front: a dialog the screen shows, else the screen. */
  private View window() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      return dialog.getWindow().getDecorView();
    }
    return top().getWindow().getDecorView();
  }

  /** Shown and (in part) inside the window, unlike a pager's neighbour pages. */
  private static boolean onScreen(View view) {
    return view.isShown() && view.getGlobalVisibleRect(new Rect());
  }

  /** The view named target among those on screen, or (offScreen) among all shown, as a scroll may bring them in. */
  private static View find(View view, String target, boolean offScreen) {
    if (offScreen ? !view.isShown() : !onScreen(view)) {
      return null;
    }
    boolean named = view.getId() != View.NO_ID && view.getId() > 0
        && target.equals(entryName(view));
    if (named || (view instanceof TextView && target.contentEquals(((TextView) view).getText()))) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), target, offScreen);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** A finger's tap on the middle of view: the window hands the touch to the view there that takes it. */
  private static void tap(View root, View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
  }

  private static String entryName(View view) {
    try {
      return view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException e) {
      return null;
    }
  }

  private static void texts(View view, List<String> out) {
    if (!onScreen(view)) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        texts(group.getChildAt(i), out);
      }
    }
  }

  private static String packageName() throws IOException {
    Properties config = new Properties();
    try (InputStream in = StartApp.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
      config.load(in);
    }
    return config.getProperty("android_custom_package");
  }

  private static void delete(Path dir) throws IOException {
    if (Files.isDirectory(dir)) {
      try (Stream<Path> paths = Files.walk(dir)) {
        paths.sorted((a, b) -> b.compareTo(a)).forEach(path -> path.toFile().delete());
      }
    }
  }

  private static void copy(Path from, Path to) throws IOException {
    if (!Files.isDirectory(from)) {
      return;
    }
    try (Stream<Path> paths = Files.walk(from)) {
      for (Path path : (Iterable<Path>) paths::iterator) {
        Path target = to.resolve(from.relativize(path).toString());
        if (Files.isDirectory(path)) {
          Files.createDirectories(target);
        } else {
          Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }
}
