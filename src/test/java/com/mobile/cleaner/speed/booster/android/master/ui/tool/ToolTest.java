package com.mobile.cleaner.speed.booster.android.master.ui.tool;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.junk.engine.JunkEngineImpl;
import app.scan3.JunkHelper;
import app.scan3.SdkInitializer;
import clean.cache.ServerRegion;
import com.android.providers.media.MediaProvider;
import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.ui.main.fragment.ToolsFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The started app with its scan engine, as the tool screens find it: the API-key check runs and
 * fails (no server is reachable), then the engine is made as its success path makes it. The
 * storage and the media provider are the device's.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ToolTest {
  protected Application app;
  /** The screen that open or start showed last. */
  protected ActivityController<? extends Activity> screen;

  @Before
  public void startEngine() throws Exception {
    app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Robolectric.setupContentProvider(MediaProvider.class, "media");
    // Each refusal is retried, up to the retry limit, which is kept from one test to the next.
    settle(() -> !verifying() && shadowOf(Looper.getMainLooper()).isIdle());
    assertNull(JunkHelper.INSTANCE.getScanTask());
    new SdkInitializer.InitCallback().onEngineReady(new JunkEngineImpl(app, ServerRegion.INTL));
  }

  private static boolean verifying() {
    return Thread.getAllStackTraces().values().stream().anyMatch(stack -> stack.length > 0
        && java.util.Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith("clean.cache.ApiKeyVerifier")));
  }

  /** A file of the given size on the storage; bytes make its content, else it is all zeros. */
  protected static File put(String path, long size, byte... bytes) throws IOException {
    File file = new File(Environment.getExternalStorageDirectory(), path);
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(bytes);
      out.getChannel().truncate(size);
      if (out.getChannel().size() < size) {
        out.getChannel().write(java.nio.ByteBuffer.allocate(1), size - 1);
      }
    }
    return file;
  }

  /** Taps the entry of the Tools tab and opens the screen it starts. */
  protected Activity open(int entry) {
    FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ToolsFragment()).commitNow();
    tap(host.findViewById(entry));
    return start(shadowOf(app).getNextStartedActivity());
  }

  /** Taps a view as a finger would: tiles and ripple views take their clicks on an inner view. */
  protected static boolean tap(View view) {
    if (view.hasOnClickListeners()) {
      return view.performClick();
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (tap(group.getChildAt(i))) {
          return true;
        }
      }
    }
    return false;
  }

  protected Activity start(Intent intent) {
    try {
      screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
          .setup();
      return screen.get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Runs the main looper, its clock and the background work until done holds, for up to 20 s. */
  protected static void settle(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
      Thread.sleep(10);
    }
    ShadowLooper.idleMainLooper();
    assertTrue("waited 20 s in vain", done.getAsBoolean());
  }

  protected static boolean shown(Activity screen, int id) {
    return screen.findViewById(id).getVisibility() == View.VISIBLE;
  }

  /** Selects every listed item and deletes them through the delete dialog: the result shows. */
  protected static void deleteAll(Activity screen, File... gone) throws InterruptedException {
    tap(screen.findViewById(R.id.allCheckRoot));
    confirm(screen, gone);
    assertTrue(shown(screen, R.id.deleteResultRoot));
  }

  /**
   * Taps the action and the dialog's verify button, waits until the files are gone from the
   * storage and then for the result, or for the tip when items are left. The screens delete off the main thread from lists their
   * adapters read, so the main looper waits for that to end.
   */
  protected static void confirm(Activity screen, File... gone) throws InterruptedException {
    tap(screen.findViewById(R.id.actionView).findViewById(R.id.rippleView));
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.verifyBtn));
    for (int i = 0; i < 2000 && java.util.Arrays.stream(gone).anyMatch(File::exists); i++) {
      Thread.sleep(10);
    }
    settle(() -> shown(screen, R.id.deleteResultRoot) || shown(screen, R.id.deleteTipsRoot));
  }
}
