package com.mobile.cleaner.speed.booster.android.master.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ContextThemeWrapper;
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

  @Test
  public void actionViewCallsItsListenerOnlyWhileEnabled() {
    ActionView view = new ActionView(context, Robolectric.buildAttributeSet().build());
    AtomicInteger clicks = new AtomicInteger();
    view.setupAction("ACCEPT", clicks::incrementAndGet, false);

    view.findViewById(R.id.text).performClick();
    assertEquals(0, clicks.get());

    view.setEnable(true);
    view.findViewById(R.id.text).performClick();
    assertEquals(1, clicks.get());
  }
}
