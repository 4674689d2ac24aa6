/*
 * Home-screen widget that shows the share of RAM in use as a bar and a percentage, and opens the
 * boost scan screen on tap. The share is read from ActivityManager.MemoryInfo, turned into a
 * fraction, then into a rounded whole percent. Refreshes come from the system's onUpdate and from
 * the dispatcher event 'action_update_time_widget', which the other desk widget providers also
 * register for. Only the first instance built in the process registers, guarded by a static flag.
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
import android.view.View;
import android.widget.RemoteViews;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp;
import com.mobile.cleaner.speed.booster.android.master.ui.boost.BoostScanActivity;

import app.broadcast.EventDispatcher;
import app.broadcast.EventReceiver;
import app.boost.kill.NotificationHelper;
import app.device.LogUtils;

import java.text.DecimalFormat;

import support.common.annotation.EventBus;

public class RamWidgetProvider extends AppWidgetProvider implements EventReceiver {

	public static final String TAG = "RamWidgetProvider";

	/**
	 * Shared by every instance and changed only under the class lock, so registration happens once
	 * per process.
	 */
	private static boolean sRegistered = false;

	public RamWidgetProvider() {
		LogUtils.INSTANCE.logDebug(TAG, "instance");
	    EventDispatcher.INSTANCE.unregister(this);
		synchronized (RamWidgetProvider.class) {
			if (!sRegistered) {
				EventDispatcher.INSTANCE.register(this, "action_update_time_widget");
				sRegistered = true;
			}
		}
	}

	public static void bindActivityClick(RemoteViews v, int id, Class<? extends Activity> activityCls) {
		Intent intent = new Intent(CleanApp.Companion.getInstance(), activityCls);
		PendingIntent actionPendingIntent = NotificationHelper.INSTANCE.createPendingIntent(CleanApp.Companion.getInstance(), intent, v.hashCode());
		v.setOnClickPendingIntent(id, actionPendingIntent);
	}

	public static void updateRamWidgets() {
		Context context = CleanApp.Companion.getInstance();
		int[] appWidgetIds = AppWidgetManager.getInstance(context)
		  .getAppWidgetIds(new ComponentName(context, RamWidgetProvider.class));
		for (int appWidgetId : appWidgetIds) {
			updateRamWidget(context, appWidgetId);
		}
	}

	public static void updateRamWidget(Context context, int appWidgetId) {
		RemoteViews mainView = new RemoteViews(context.getPackageName(), R.layout.desk_widget_ram);
		int ramPercent = getRamUsedPercent(context);
		// At 80 or above the danger bar is shown instead of the normal bar; both bars get the same
		// value so the visible one is always current.
		if (ramPercent >= 80) {
			mainView.setViewVisibility(R.id.progressBar, View.GONE);
			mainView.setViewVisibility(R.id.progressBarDanger, View.VISIBLE);
		}
		mainView.setProgressBar(R.id.progressBar, 100, ramPercent, false);
		mainView.setProgressBar(R.id.progressBarDanger, 100, ramPercent, false);
		mainView.setTextViewText(R.id.progressTv, String.format("%s%s", ramPercent, "%"));
		bindActivityClick(mainView, R.id.actionBtn, BoostScanActivity.class);
		AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, mainView);
	}

	public static int getRamUsedPercent(Context context) {
		int percent = 0;
		try {
			DecimalFormat df = new DecimalFormat("0");
			// DecimalFormat "0" rounds half-even, so a fraction of 0.734 becomes 73.4 and then
			// "73", while 0.625 becomes 62.5 and then "62".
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
			// Multiplying by 1f forces float division; with totalMem 4 GB and availMem 1 GB the
			// result is 1 - 0.25 = 0.75.
			result = 1 - availMem * 1f / totalMem;
		} else {
			// A zero total would divide by zero, so the fraction is reported as 0 instead.
			result = 0;
		}
		return result;
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		LogUtils.INSTANCE.logDebug(TAG, "onUpdate");
		updateRamWidgets();
	}
	
	@Override
	public void onReceiveEvent(@EventBus String action) {
		updateRamWidgets();
	}
}
