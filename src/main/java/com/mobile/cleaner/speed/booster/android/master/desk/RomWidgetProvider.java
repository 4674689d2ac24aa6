/*
 * Home-screen widget that shows used and total storage as a bar and a text, and opens the junk
 * scan screen on tap. Sizes come from StorageUtils.getStorageSpace, and the bar value is the used
 * share rounded to a whole percent. The system's onUpdate and the shared dispatcher event
 * 'action_update_time_widget' both redraw every placed instance. A static flag makes only the
 * first instance built in the process register.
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
import com.mobile.cleaner.speed.booster.android.master.ui.junk.JunkScanActivity;

import app.broadcast.EventDispatcher;
import app.broadcast.EventReceiver;
import app.boost.kill.NotificationHelper;
import app.device.LogUtils;
import app.device.SizeFormatter;
import app.device.StorageSpace;
import app.device.StorageUtils;

import support.common.annotation.EventBus;

public class RomWidgetProvider extends AppWidgetProvider implements EventReceiver {

	public static final String TAG = "RomWidgetProvider";

	/**
	 * Shared by all instances and set under the class lock, so only one receiver of this class is
	 * registered.
	 */
	private static boolean sRegistered = false;

	public RomWidgetProvider() {
		LogUtils.INSTANCE.logDebug(TAG, "instance");
	    EventDispatcher.INSTANCE.unregister(this);
		synchronized (RomWidgetProvider.class) {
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

	public static void updateRomWidgets() {
		Context context = CleanApp.Companion.getInstance();
		int[] appWidgetIds = AppWidgetManager.getInstance(context)
		  .getAppWidgetIds(new ComponentName(context, RomWidgetProvider.class));
		for (int appWidgetId : appWidgetIds) {
			updateRomWidget(context, appWidgetId);
		}
	}

	public static void updateRomWidget(Context context, int appWidgetId) {
		RemoteViews mainView = new RemoteViews(context.getPackageName(), R.layout.desk_widget_rom);
		StorageSpace space = StorageUtils.getStorageSpace();
		// Multiplying by 1f makes the division float before scaling; with 48 used of 64 the result
		// is 0.75 * 100 = 75.
		int romPercent = Math.round(space.used * 1f / space.total * 100);
		// At 80 or above the danger bar is shown in place of the normal one, and both receive the
		// same value.
		if (romPercent >= 80) {
			mainView.setViewVisibility(R.id.progressBar, View.GONE);
			mainView.setViewVisibility(R.id.progressBarDanger, View.VISIBLE);
		}
		mainView.setProgressBar(R.id.progressBar, 100, romPercent, false);
		mainView.setProgressBar(R.id.progressBarDanger, 100, romPercent, false);
		// Unlike the other desk widgets, the text shows formatted byte sizes rather than the
		// percentage.
		mainView.setTextViewText(R.id.romTv, String.format("%s / %s", SizeFormatter.INSTANCE.formatSize(space.used), SizeFormatter.INSTANCE.formatSize(space.total)));
		bindActivityClick(mainView, R.id.actionBtn, JunkScanActivity.class);
		AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, mainView);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		LogUtils.INSTANCE.logDebug(TAG, "onUpdate");
		updateRomWidgets();
	}

	@Override
	public void onReceiveEvent(@EventBus String action) {
		// Any dispatched event, whatever its action string, redraws all instances.
		updateRomWidgets();
	}
}
