package app.scan3

import app.feedback.ScreenEventReceiver
import app.notify.HungupNotifier
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp

/**
 *  Counts running scans; once none is active and [ScreenEventReceiver] is active, the notification is shown
 */
object ScanGate {

    var activeCount = 0

    private fun reportIfIdle() {
        if (!isIdle())
            return

        if (!ScreenEventReceiver.isActive())
            return

        HungupNotifier.showNotification(CleanApp.getInstance(), "a", "b")
    }

    /**
     * Negative counts, from more releases than acquires, also count as idle.
     */
    fun isIdle() = activeCount <= 0

    fun acquire() {
        ++activeCount
    }

    fun release() {
        --activeCount
        // Only release checks, so each release that leaves the count at or below zero shows the
        // notification.
        reportIfIdle()
    }
}
