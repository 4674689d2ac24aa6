/*
 * Picks at most one reminder per call and hands it to NotificationHelper.showReminder. It checks
 * junk (1001), then boost (1000), then battery (1004), and returns after the first match. Calls
 * within 10 minutes of the last accepted call are ignored, and that timestamp lives only in
 * memory.
 */
package app.boost.kill

import app.device.PackageUtils
import app.device.PrefStore

object ReminderScheduler {
    // 最小间隔
    private var throttleMillis = 10 * 60 * 1000
    private var lastCheck = 0L

    private fun isThrottled() :Boolean{
       return System.currentTimeMillis() - this.lastCheck < this.throttleMillis
    }

    fun run() {

        if (isThrottled()) {
            return
        }

        // Stamped before the checks, so a call that shows nothing still starts a new 10-minute
        // window.
        this.lastCheck = System.currentTimeMillis()

        var installTime = PrefStore.getMainTime(1)
        // Falls back to the install time when the stored time is 0 or negative.
        if (installTime <= 0) {
            installTime = PrefStore.getInstallTime()
        }

        val currentTime = System.currentTimeMillis()

        // junk 提醒
        // 超过24小时未清理
        if (PrefStore.isReminderOn(1001) &&
            currentTime - installTime >= 24 * 3600 * 1000) {
            // showReminder may still drop the reminder, but the return skips the lower-priority
            // checks either way.
            NotificationHelper.showReminder(1001)
            return
        }

        // boost 提醒
        // boost 次数少于三次
        var boostCount = PrefStore.getMainTimeCount(2)
        if (PrefStore.isReminderOn(1000) &&
            boostCount < 3) {
            NotificationHelper.showReminder(1000)
            return
        }

        // 电池优化提醒
        // 优化次数少于两次，且有可优化的软件
        val bomeTimeCount = PrefStore.getMainTimeCount(5)
        if (PrefStore.isReminderOn(1004) &&
            ( bomeTimeCount < 2
                    && PackageUtils.scanUserPackages(null).size > 0)
        ) {
            NotificationHelper.showReminder(1004)
            return
        }
    }
}
