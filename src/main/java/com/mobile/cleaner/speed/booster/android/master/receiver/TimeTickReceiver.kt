package com.mobile.cleaner.speed.booster.android.master.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.boost.kill.ReminderScheduler
import app.broadcast.EventDispatcher

/**
 * Registered by CleanApp for ACTION_TIME_TICK, once a minute: refreshes the desk widgets and the
 * ongoing notification, and lets ReminderScheduler (throttled to one check per 10 minutes) post a
 * reminder.
 */
class TimeTickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        EventDispatcher.dispatchEvent(EventDispatcher.updateTimeWidgetAction)
        EventDispatcher.dispatchEvent(EventDispatcher.refreshAlwaysAction)
        ReminderScheduler.run()
    }
}
