/*
 * Drives a battery-saver screen that steps through apps from PackageUtils, counting each and
 * shrinking its icon into a fan animation. onBind must run first, since it sets the lateinit
 * context, binding and list and starts the fan. Each onRelease then advances one app, and
 * onPrepare stops the fan.
 */
package app.boost.kill

import android.app.Activity
import android.content.Context
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityBatteryKillBinding
import app.scan.callback.ViewBindingTask
import app.device.AppManager
import app.device.PackageUtils

class BatteryKillPresenter : ViewBindingTask<ActivityBatteryKillBinding> {
    private lateinit var context: Context
    private lateinit var binding: ActivityBatteryKillBinding
    private lateinit var toKillList: List<String>
    private var finished = false
    private var killedCount = 0

    private fun finishClean() {
        // The back press happens only for an Activity context; stopFan() still runs either way.
        if (context is Activity) {
            (context as Activity).onBackPressed()
        }
        binding.cleanView.stopFan()
    }


    override fun onPrepare() {
        finished = true
        binding.cleanView.stopFan()
    }

    override fun onRelease() {
        killedCount++
        binding.countTv.text = "$killedCount/${toKillList.size}"
        // killedCount is already incremented, so it works as a 1-based position: with 3 apps the
        // first call shows 1/3 and the icon of toKillList[0]. Calls must not outnumber the apps,
        // since the count indexes the list.
        val toKillPkg = toKillList[killedCount - 1]
        val appInfo = AppManager.getAppInfo(toKillPkg)
        binding.cleanView.shrinkIcon(appInfo.logo)
    }

    override fun onBind(context: Context, binding: ActivityBatteryKillBinding) {
        this.context = context
        this.binding = binding
        binding.titleView.init("Battery Saver") {
            finishClean()
        }.setBackground(0)

        val toCleanApps = PackageUtils.getToCleanApps()
        toKillList = toCleanApps.toList()
        binding.cleanView.startFan()
    }

}
