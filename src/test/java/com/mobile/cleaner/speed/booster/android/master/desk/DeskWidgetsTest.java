package com.mobile.cleaner.speed.booster.android.master.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;
import app.device.SizeFormatter;
import app.device.StorageSpace;
import app.device.StorageUtils;
import app.scan3.ScanGate;
import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.ui.battery.BatteryScanActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.boost.BoostScanActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.junk.JunkScanActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.main.LaunchActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The four home-screen widgets, placed as the launcher places them, on a device with known RAM and battery. */
@RunWith(RobolectricTestRunner.class)
public class DeskWidgetsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  private static String text(View widget, int id) {
    return ((TextView) widget.findViewById(id)).getText().toString();
  }

  /** Taps a widget button and returns the screen LaunchActivity is told to open. */
  private String open(View widget, int id) throws Exception {
    widget.findViewById(id).performClick();
    Intent launch = shadowOf(app).getNextStartedActivity();
    assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
    return Intent.parseUri(launch.getStringExtra("to"), Intent.URI_INTENT_SCHEME).getComponent().getClassName();
  }

  private void setBattery(int level) {
    shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level);
  }

  @Test
  public void eachWidgetShowsTheDeviceAndOpensItsJob() throws Exception {
    ScanGate.INSTANCE.setActiveCount(0);
    setBattery(57);
    ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
    memory.totalMem = 4L << 30;
    memory.availMem = 1L << 30;
    shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
    StorageSpace space = StorageUtils.getStorageSpace();
    String storage = SizeFormatter.INSTANCE.formatSize(space.used) + " / " + SizeFormatter.INSTANCE.formatSize(space.total);
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    View time = widgets.getViewFor(widgets.createWidget(TimeWidgetProvider.class, R.layout.desk_widget_time));
    assertTrue(text(time, R.id.timeTv).matches("\\d\\d:\\d\\d"));
    assertEquals("75% RAM", text(time, R.id.ramProgressTv));
    assertEquals(storage, text(time, R.id.romProgressTv));
    assertEquals("57%", text(time, R.id.batteryProgressTv));
    assertEquals(BoostScanActivity.class.getName(), open(time, R.id.ramProgressBar));
    assertEquals(JunkScanActivity.class.getName(), open(time, R.id.romProgressBar));
    assertEquals(BatteryScanActivity.class.getName(), open(time, R.id.batteryProgressBar));

    View ram = widgets.getViewFor(widgets.createWidget(RamWidgetProvider.class, R.layout.desk_widget_ram));
    assertEquals("75%", text(ram, R.id.progressTv));
    assertEquals(BoostScanActivity.class.getName(), open(ram, R.id.actionBtn));
    View rom = widgets.getViewFor(widgets.createWidget(RomWidgetProvider.class, R.layout.desk_widget_rom));
    assertEquals(storage, text(rom, R.id.romTv));
    assertEquals(JunkScanActivity.class.getName(), open(rom, R.id.actionBtn));
    int batteryId = widgets.createWidget(BatteryWidgetProvider.class, R.layout.desk_widget_battery);
    assertEquals("57%", text(widgets.getViewFor(batteryId), R.id.progressTv));
    assertEquals(BatteryScanActivity.class.getName(), open(widgets.getViewFor(batteryId), R.id.actionBtn));

    setBattery(15);
    app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
    shadowOf(Looper.getMainLooper()).idle();
    View battery = widgets.getViewFor(batteryId);
    assertEquals("15%", text(battery, R.id.progressTv));
    assertEquals(View.VISIBLE, battery.findViewById(R.id.progressBarDanger).getVisibility());
  }

  /** Where the week starts on Monday, the time widget still names today. */
  @Test
  public void timeWidgetNamesTodayWhereTheWeekStartsOnMonday() {
    Locale locale = Locale.getDefault();
    Locale.setDefault(Locale.UK);
    try {
      ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
      View time = widgets.getViewFor(widgets.createWidget(TimeWidgetProvider.class, R.layout.desk_widget_time));
      assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date()), text(time, R.id.weekTv));
    } finally {
      Locale.setDefault(locale);
    }
  }

  private static Rect bounds(View widget, int id) {
    Rect rect = new Rect();
    widget.findViewById(id).getHitRect(rect);
    return rect;
  }

  /** At its provider's minimum size (250 x 110 dp) the time widget's rings sit apart from its time and date. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void timeWidgetShowsItsPartsApartAtItsMinimumSize() {
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    View time = widgets.getViewFor(widgets.createWidget(TimeWidgetProvider.class, R.layout.desk_widget_time));
    float dp = app.getResources().getDisplayMetrics().density;
    time.measure(MeasureSpec.makeMeasureSpec((int) (250 * dp), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) (110 * dp), MeasureSpec.EXACTLY));
    time.layout(0, 0, time.getMeasuredWidth(), time.getMeasuredHeight());
    for (int text : new int[] {R.id.timeTv, R.id.weekTv, R.id.yearTv}) {
      for (int ring : new int[] {R.id.ramProgressBar, R.id.romProgressBar, R.id.batteryProgressBar}) {
        assertFalse(Rect.intersects(bounds(time, text), bounds(time, ring)));
      }
    }
  }
}
