package com.mobile.cleaner.speed.booster.android.master.ui.battery

import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityBatteryScanBinding
import com.mobile.cleaner.speed.booster.android.master.ui.common.ScanAnimation

/**
 * The battery saver's first screen: the radar sweeps while the percent counts up, then the list of
 * running apps opens.
 */
class BatteryScanActivity : BaseFunActivity<ActivityBatteryScanBinding>() {

    override fun getBindding(): ActivityBatteryScanBinding = ActivityBatteryScanBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.titleView.setup("Battery Saver") { onBackPressed() }.setMode(0)
        binding.progressTv.text = "Scanning power-consuming apps"
        ScanAnimation.play(this, binding.scanView, binding.percentView, BatteryListActivity::class.java)
    }
}
