package com.mobile.cleaner.speed.booster.android.master.service

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.boost.kill.NotificationHelper
import app.device.PrefStore
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.NotificationInfo

/**
 * The notification cleaner's listener: a clearable notification from another app that is not on
 * the black list (the apps switched off in the blocker setting) is kept in PrefStore and CleanApp's
 * list, taken off the status bar, and counted in the notification-manager notification.
 */
class NotifiCheckService : NotificationListenerService() {
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val pkg = sbn.packageName
        if (pkg == packageName || !sbn.isClearable || pkg in PrefStore.getBlackList()) {
            return
        }
        val extras = sbn.notification.extras
        PrefStore.addNotification(
            NotificationInfo(
                sbn.key.hashCode(), pkg,
                extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: "",
                extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
            )
        )
        CleanApp.getInstance().addNotifictaionList(pkg)
        cancelNotification(sbn.key)
        NotificationHelper.showNotiManager()
    }
}
