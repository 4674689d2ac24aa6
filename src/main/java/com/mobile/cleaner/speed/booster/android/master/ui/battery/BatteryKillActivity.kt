/*
 * Works through a queue of package names from PackageUtils.getToCleanApps(), passing one to
 * HelpService.controller.killProcess on each resume and opening DoneActivity once the queue is
 * empty. initViews fills the queue, configures the controller and creates alertManager, which must
 * exist before onResume calls jumpNext or the lateinit access throws. After each kill, both helper
 * objects get onRelease; when the queue empties they get onPrepare.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.battery

import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityBatteryKillBinding
import app.scan.callback.ViewBindingTask as KillAble
import app.boost.kill.BatteryKillPresenter as BatteryKillManager
import com.mobile.cleaner.speed.booster.android.master.service.HelpService
import com.mobile.cleaner.speed.booster.android.master.ui.common.DoneActivity
import app.device.PackageUtils

class BatteryKillActivity : BaseFunActivity<ActivityBatteryKillBinding>() {
    lateinit var alertManager: KillAble<ActivityBatteryKillBinding>
    var activityManager: BatteryKillManager = BatteryKillManager()
    var cleanList: MutableList<String> = ArrayList<String>()

    // Kills the next queued app on each resume; moves on to the result screen once the queue is empty.
    private fun jumpNext() {
        // An empty list from the start skips straight to the result screen without any kill.
        if (cleanList.size <= 0) {
            activityManager.onPrepare()
            alertManager.onPrepare()
            HelpService.controller.stop()
            toNext()
            return
        }
        HelpService.controller.killProcess(this, cleanList[0])
        // Dropping the head after the kill means the next resume takes the following package, so
        // three packages need three resumes plus one more to finish.
        cleanList.removeAt(0)
        activityManager.onRelease()
        alertManager.onRelease()
    }

    private fun toNext() {
        DoneActivity.start(this, 5)
        finish()
    }

    override fun finish() {
        super.finish()
        HelpService.controller.stop()
    }

    override fun getBindding(): ActivityBatteryKillBinding {
        return ActivityBatteryKillBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        for (ns in PackageUtils.getToCleanApps()) {
            cleanList.add(ns)
        }
        HelpService.controller.configure(2, 2)
        activityManager.onBind(this, binding)
        alertManager = HelpService.controller.createAlertManager()
    }

    override fun onResume() {
        super.onResume()
        jumpNext()
    }
}
