package com.mobile.cleaner.speed.booster.android.master.ui.boost

import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityBoostScanBinding
import com.mobile.cleaner.speed.booster.android.master.ui.common.ScanAnimation

/**
 * The boost job's first screen: the radar sweeps while the percent counts up, then the list of
 * running apps opens.
 */
class BoostScanActivity : BaseFunActivity<ActivityBoostScanBinding>() {

    override fun getBindding(): ActivityBoostScanBinding = ActivityBoostScanBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.titleView.setup("Phone Boost") { onBackPressed() }.setMode(0)
        binding.progressTv.text = "Scanning running apps"
        ScanAnimation.play(this, binding.scanView, binding.percentView, BoostListActivity::class.java)
    }
}
