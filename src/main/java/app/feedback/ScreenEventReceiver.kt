/*
 * Listens for screen on and off events and reports hang-up and permission states as analytics
 * events on API 29 and later. Registration and each received event first check isActive, which
 * needs API 29 or higher, an idle ScanGate and the stored report-hangup flag. Each active event
 * shows a notification and raises the counter. Past five events the flag is cleared, which stops
 * further handling.
 */
package app.feedback

import android.content.Intent
import android.os.Build
import app.broadcast.EventDispatcher
import app.broadcast.EventReceiver
import app.device.LogUtils
import app.device.PrefStore
import app.helper.AnalyticsLogger
import app.notify.HungupNotifier
import app.scan3.PermissionType
import app.scan3.ScanGate
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp

object ScreenEventReceiver : EventReceiver {
    private var screenOffCount = 0
    const val HANGUP_KEY = "10_HANGUP"
    const val PERMISSION_ALERT_KEY = "10_PERMISSION_ALERT"
    const val NOTIFICATION_ACCESS_KEY = "10_NOTIFICATION_ACCESS"
    const val EVENT_REPORT_TAG = "EventReport"

    private fun isLegacyAndroid(): Boolean {
        return Build.VERSION.SDK_INT < 29
    }

    /**
     * False below API 29 or while ScanGate is not idle; otherwise the stored preference decides.
     */
    fun isActive(): Boolean {
        if (isLegacyAndroid()) return false
        if (!ScanGate.isIdle()) {
            return false
        }
        return PrefStore.instance.isReportHangup()
    }

    fun registerScreenReceiver() {
        if (!isActive()) {
            return
        }
        val eventArray: Array<String> = arrayOf(
            Intent.ACTION_SCREEN_OFF,
            Intent.ACTION_SCREEN_ON
        )
        // Both actions are registered, so the counter below advances on screen-on as well as
        // screen-off.
        EventDispatcher.register(this, *eventArray)

    }

    fun reportHangup(isHangup: Boolean) {
        if (isLegacyAndroid()) return
        // The event name joins key and flag, for example 10_HANGUP_false.
        val event = "${HANGUP_KEY}_${isHangup}"
        LogUtils.logDebug(EVENT_REPORT_TAG, event)
        AnalyticsLogger.logEvent(event)
    }

    fun reportPermission(type: PermissionType, isGranted: Boolean) {
        if (isLegacyAndroid()) return
        // Any other permission type returns early and reports nothing.
        val key = when (type) {
            PermissionType.Alert -> PERMISSION_ALERT_KEY
            PermissionType.NotificationAccess -> NOTIFICATION_ACCESS_KEY
            else -> return
        }
        val event = "${key}_${isGranted}"
        LogUtils.logDebug(EVENT_REPORT_TAG, event)
        AnalyticsLogger.logEvent(event)
    }

    fun reportPermissionState(type: PermissionType, isGranted: Boolean) = reportPermission(type, isGranted)

    override fun onReceiveEvent(action: String) {
        if (!isActive()) {
            return
        }

        HungupNotifier.showNotification(
            CleanApp.getInstance(),
            "a",
            "b"
        )
        screenOffCount++

        // Stop hang-up reporting after more than 5 screen events
        if (screenOffCount > 5) {
            PrefStore.instance.setReportHangup(false)
            reportHangup(false)
        }
    }

}
