/*
 * Home-screen widget that shows the battery level as a bar and a percentage, and opens the battery
 * scan screen on tap. The system's onUpdate and the dispatcher event 'action_update_time_widget'
 * both lead to updateBatteryWidgets, which rebuilds a fresh RemoteViews for every placed instance.
 * A class-wide static flag lets only the first instance built in the process register with the
 * dispatcher.
 */
package com.mobile.cleaner.speed.booster.android.master.desk;

import android.app.Activity;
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
import com.mobile.cleaner.speed.booster.android.master.ui.battery.BatteryScanActivity;

import app.broadcast.EventDispatcher;
import app.broadcast.EventReceiver;
import app.boost.kill.NotificationHelper;
import app.device.BatteryInfo;
import app.device.LogUtils;

import support.common.annotation.EventBus;

public class BatteryWidgetProvider extends AppWidgetProvider implements EventReceiver {

	public static final String TAG = "BatteryWidgetProvider";

	/**
	 * Static, so all instances share it; it is read and set under the class lock so two concurrent
	 * constructors cannot both register.
	 */
	private static boolean sRegistered = false;

	public BatteryWidgetProvider() {
		LogUtils.INSTANCE.logDebug(TAG, "instance");
	    // Only the first instance registers itself for the shared widget event.
	    EventDispatcher.INSTANCE.unregister(this);
		synchronized (BatteryWidgetProvider.class) {
			if (!sRegistered) {
				EventDispatcher.INSTANCE.register(this, "action_update_time_widget");
				sRegistered = true;
			}
		}
	}

	public static void bindActivityClick(RemoteViews v, int id, Class<? extends Activity> activityCls) {
		Intent intent = new Intent(CleanApp.Companion.getInstance(), activityCls);
		// The request code comes from the hash code of this RemoteViews, which is built fresh on
		// each update.
		PendingIntent actionPendingIntent = NotificationHelper.INSTANCE.createPendingIntent(CleanApp.Companion.getInstance(), intent, v.hashCode());
		v.setOnClickPendingIntent(id, actionPendingIntent);
	}

	public static void updateBatteryWidgets() {
		Context context = CleanApp.Companion.getInstance();
		// Uses every placed instance of this provider, not only the ids passed to onUpdate.
		int[] appWidgetIds = AppWidgetManager.getInstance(context)
		  .getAppWidgetIds(new ComponentName(context, BatteryWidgetProvider.class));
		for (int appWidgetId : appWidgetIds) {
			updateBatteryWidget(context, appWidgetId);
		}
	}
	public static void updateBatteryWidget(Context context, int appWidgetId){
		RemoteViews mainView = new RemoteViews(context.getPackageName(), R.layout.desk_widget_battery);
		int batteryLevel = BatteryInfo.INSTANCE.getBatteryLevel();
		// At 20 or below the danger bar replaces the normal one, and both bars get the same value;
		// at 15, progressBarDanger shows 15 of 100.
		if (batteryLevel <= 20) {
			mainView.setViewVisibility(R.id.progressBar, View.GONE);
			mainView.setViewVisibility(R.id.progressBarDanger, View.VISIBLE);
		}
		mainView.setProgressBar(R.id.progressBar, 100, batteryLevel, false);
		mainView.setProgressBar(R.id.progressBarDanger, 100, batteryLevel, false);
		mainView.setTextViewText(R.id.progressTv, String.format("%s%s", batteryLevel, "%"));
		bindActivityClick(mainView, R.id.actionBtn, BatteryScanActivity.class);
		AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, mainView);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		LogUtils.INSTANCE.logDebug(TAG, "onUpdate");
		updateBatteryWidgets();
	}

	@Override
	public void onReceiveEvent(@EventBus String action) {
		// The action string is not checked, so any delivered event triggers a full refresh.
		updateBatteryWidgets();
	}
}
