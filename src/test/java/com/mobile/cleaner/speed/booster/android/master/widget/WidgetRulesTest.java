package com.mobile.cleaner.speed.booster.android.master.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.mobile.cleaner.speed.booster.android.master.R;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {
  private final ContextThemeWrapper context =
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

  @Test
  public void scanProgressReportsFinishOnlyWhenCompleted() {
    ScanProgressView view = new ScanProgressView(context, Robolectric.buildAttributeSet().build());
    AtomicInteger finished = new AtomicInteger();
    view.setCallBack(finished::incrementAndGet);

    view.startProgress(30000L);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    view.stop();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    assertEquals(0, finished.get());

    view.complete();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(1, finished.get());
    assertEquals(100, ((ProgressBar) view.findViewById(R.id.progressBar)).getProgress());
  }

  /** A finger's tap on the middle of the row and the button above it. */
  private static void tap(FrameLayout parent) {
    long now = SystemClock.uptimeMillis();
    parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
    parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 50, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A disabled button takes a tap and does nothing; the row beneath never gets it. */
  @Test
  public void actionViewCallsItsListenerOnlyWhileEnabled() {
    ActionView view = new ActionView(context, Robolectric.buildAttributeSet().build());
    AtomicInteger clicks = new AtomicInteger();
    view.setupAction("ACCEPT", clicks::incrementAndGet, false);
    FrameLayout parent = new FrameLayout(context);
    View row = new View(context);
    AtomicInteger rowClicks = new AtomicInteger();
    row.setOnClickListener(v -> rowClicks.incrementAndGet());
    parent.addView(row, 200, 100);
    parent.addView(view, 200, 100);
    Robolectric.setupActivity(Activity.class).setContentView(parent);
    shadowOf(Looper.getMainLooper()).idle();

    tap(parent);
    assertEquals(0, clicks.get());
    assertEquals(0, rowClicks.get());

    view.setEnable(true);
    tap(parent);
    assertEquals(1, clicks.get());
    assertEquals(0, rowClicks.get());
  }
}
