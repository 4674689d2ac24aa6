/*
 * Home-screen widget that shows the clock, the date and the weekday, plus three ring images for
 * RAM use, storage use and battery level, each opening its own scan screen on tap. The rings are
 * drawn by one off-screen DeskCircleProgressBar that is updated and captured to a bitmap three
 * times in turn. RAM share comes from ActivityManager.MemoryInfo, and storage sizes from
 * StorageUtils. Redraws come from the system's onUpdate and from the dispatcher event
 * 'action_update_time_widget', for which only the first instance built in the process registers.
 */
package com.mobile.cleaner.speed.booster.android.master.desk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp;
import com.mobile.cleaner.speed.booster.android.master.ui.battery.BatteryScanActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.boost.BoostScanActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.junk.JunkScanActivity;
import com.mobile.cleaner.speed.booster.android.master.widget.DeskCircleProgressBar;

import app.broadcast.EventDispatcher;
import app.broadcast.EventReceiver;
import app.boost.kill.NotificationHelper;
import app.device.BatteryInfo;
import app.device.DimenUtils;
import app.device.LogUtils;
import app.device.SizeFormatter;
import app.device.StorageSpace;
import app.device.StorageUtils;
import app.device.ViewUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import support.common.annotation.EventBus;

public class TimeWidgetProvider extends AppWidgetProvider implements EventReceiver {

	public static final String TAG = "TimeWidgetProvider";

	/**
	 * Static and shared, read and set under the class lock so concurrent constructors register at
	 * most one receiver here.
	 */
	private static boolean sRegistered = false;

	public TimeWidgetProvider() {
		LogUtils.INSTANCE.logDebug(TAG, "instance");
	    EventDispatcher.INSTANCE.unregister(this);
		synchronized (TimeWidgetProvider.class) {
			if (!sRegistered) {
				EventDispatcher.INSTANCE.register(this, "action_update_time_widget");
				sRegistered = true;
			}
		}
	}

	/**
	 * Turns Calendar.DAY_OF_WEEK (Sunday = 1 … Saturday = 7, whatever the first day of the week)
	 * into an index into R.array.weeks, which needs at least seven entries: Monday maps to index 0
	 * and Sunday to index 6.
	 */
	public static String getWeekOfDate(Calendar calendar) {
		// Wednesday gives DAY_OF_WEEK 4, so weekDay is 3 and the array index is 2; Sunday gives 0
		// here, which is moved to 7 and so reaches index 6.
		int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (weekDay == 0) {
			weekDay = 7;
		}
		return CleanApp.Companion.getInstance().getResources().getStringArray(R.array.weeks)[weekDay - 1];
	}

	public static void bindActivityClick(RemoteViews v, int id, Class<? extends Activity> activityCls) {
		Intent intent = new Intent(CleanApp.Companion.getInstance(), activityCls);
		// The three rings share one RemoteViews, so the view id keeps their request codes apart;
		// with one code the last ring's target would replace the others'.
		PendingIntent actionPendingIntent = NotificationHelper.INSTANCE.createPendingIntent(CleanApp.Companion.getInstance(), intent, v.hashCode() + id);
		v.setOnClickPendingIntent(id, actionPendingIntent);
	}

	public static void updateTimeWidgets() {
		Context context = CleanApp.Companion.getInstance();
		int[] appWidgetIds = AppWidgetManager.getInstance(context)
		  .getAppWidgetIds(new ComponentName(context, TimeWidgetProvider.class));
		for (int appWidgetId : appWidgetIds) {
			updateTimeWidget(context, appWidgetId);
		}
	}

	public static void updateTimeWidget(Context context, int appWidgetId) {
		RemoteViews mainView = new RemoteViews(context.getPackageName(), R.layout.desk_widget_time);
		Calendar calendar = Calendar.getInstance();
		// Locale.ENGLISH keeps the digits and the month abbreviation the same whatever the device
		// locale; "HH" gives a 24-hour clock.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
		mainView.setTextViewText(R.id.timeTv, sdf.format(calendar.getTime()));
		SimpleDateFormat sdf2 = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
		mainView.setTextViewText(R.id.yearTv, sdf2.format(calendar.getTime()));
		mainView.setTextViewText(R.id.weekTv, getWeekOfDate(calendar));

		int circleProgressBarWidth = DimenUtils.INSTANCE.dpToPx(44f);
		// The bar is never attached to a layout, so its bounds are set by hand to a 44dp square
		// before it is drawn into bitmaps.
		DeskCircleProgressBar circleProgressBar = new DeskCircleProgressBar(context);
		circleProgressBar.setRight(circleProgressBarWidth);
		circleProgressBar.setBottom(circleProgressBarWidth);

		int ramPercent = getRamUsedPercent(context);
        // The second argument is true at 80 percent or more, the same threshold the RAM bar widget
        // uses for its danger bar.
        circleProgressBar.updateProgress(ramPercent, ramPercent >= 80);
		// The bitmap is captured before the next updateProgress call changes the same view, so
		// this order must stay.
		mainView.setImageViewBitmap(R.id.ramProgressBar, ViewUtils.INSTANCE.captureBitmap(circleProgressBar));
		mainView.setTextViewText(R.id.ramProgressTv, ramPercent+"% RAM");
		bindActivityClick(mainView, R.id.ramProgressBar, BoostScanActivity.class);

		StorageSpace space = StorageUtils.getStorageSpace();
		// Float division, then scaling and rounding: 48 used of 64 gives 75.
		int romPercent = Math.round(space.used * 1f / space.total * 100);
		circleProgressBar.updateProgress(romPercent, romPercent >= 80);
		mainView.setImageViewBitmap(R.id.romProgressBar, ViewUtils.INSTANCE.captureBitmap(circleProgressBar));
		mainView.setTextViewText(R.id.romProgressTv, String.format("%s / %s", SizeFormatter.INSTANCE.formatSize(space.used), SizeFormatter.INSTANCE.formatSize(space.total)));
		bindActivityClick(mainView, R.id.romProgressBar, JunkScanActivity.class);

		int batteryLevel = BatteryInfo.INSTANCE.getBatteryLevel();
		// Here the second argument is true when the level is 80 or below.
		circleProgressBar.updateProgress(batteryLevel, batteryLevel <= 80);
		mainView.setImageViewBitmap(R.id.batteryProgressBar, ViewUtils.INSTANCE.captureBitmap(circleProgressBar));
		mainView.setTextViewText(R.id.batteryProgressTv, String.format("%s%s", batteryLevel, "%"));
		bindActivityClick(mainView, R.id.batteryProgressBar, BatteryScanActivity.class);
		// All three rings and their texts go in one updateAppWidget call, so they change together.
		AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, mainView);
	}

	public static int getRamUsedPercent(Context context) {
		int percent = 0;
		try {
			DecimalFormat df = new DecimalFormat("0");
			// DecimalFormat "0" rounds half-even: 0.734 gives "73", and 0.625 gives 62.5 and then
			// "62".
			percent = Integer.parseInt(df.format(getRamUsedFraction(context) * 100));
		} catch (Exception e) {

		}
		return percent;
	}


	/**
	 * Fraction of RAM in use, or 0 when the total memory is unknown.
	 */
	public static float getRamUsedFraction(Context context) {
		float result;
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		long totalMem = mi.totalMem;
		long availMem = mi.availMem;
		if (totalMem != 0) {
			// The 1f factor makes the division float; 1 GB free of 4 GB gives 0.75.
			result = 1 - availMem * 1f / totalMem;
		} else {
			result = 0;
		}
		return result;
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		LogUtils.INSTANCE.logDebug(TAG, "onUpdate");
		updateTimeWidgets();
	}

	@Override
	public void onReceiveEvent(@EventBus String action) {
		// The action string is ignored, so every dispatched event redraws the clock and all three
		// rings.
		updateTimeWidgets();
	}
}
