/*
 * Steps through the apps from PackageUtils.getToCleanApps one at a time, opening each app's
 * settings details page while HelpService shows a floating view. Each resume takes the next
 * package off the queue, so coming back from a settings page moves on to the next app. An empty
 * queue sends onPrepare to both managers and hides the float, which finish also does.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.boost

import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityBoostKillBinding
import app.scan.callback.ViewBindingTask as KillAble
import app.boost.kill.BoostKillPage as BoostKillManager
import com.mobile.cleaner.speed.booster.android.master.service.HelpService
import app.device.PackageUtils

class BoostKillActivity : BaseFunActivity<ActivityBoostKillBinding>() {
    private var activityManager = BoostKillManager()
    private var cleanList: MutableList<String> = ArrayList()
    private lateinit var alertManager: KillAble<ActivityBoostKillBinding>

    override fun finish() {
        super.finish()
        HelpService.controller.hideFloat()
    }

    override fun getBindding(): ActivityBoostKillBinding {
        return ActivityBoostKillBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        PackageUtils.getToCleanApps().forEach {
            cleanList.add(it)
        }
        HelpService.controller.startFloat(2, 1)
        activityManager.onBind(this, binding)
        alertManager = HelpService.controller.createAlertTask()
    }

    override fun onResume() {
        super.onResume()
        jumpNext()
    }

    /**
     * With two queued packages, the first two resumes open their pages and call onRelease on both
     * managers; the third finds the queue empty and takes the finishing branch.
     */
    private fun jumpNext() {
        if (cleanList.size <= 0) {
            activityManager.onPrepare()
            alertManager.onPrepare()
            HelpService.controller.hideFloat()
            return
        }
        val next = cleanList[0]
        HelpService.controller.openSettingsDetails(this, next)
        cleanList.removeAt(0)
        activityManager.onRelease()
        alertManager.onRelease()
    }
}
