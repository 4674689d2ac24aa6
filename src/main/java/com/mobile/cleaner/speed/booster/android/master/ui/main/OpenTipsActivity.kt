package com.mobile.cleaner.speed.booster.android.master.ui.main

import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityOpenTipsBinding

/**
 * Shown over a settings page that PermissionUtils opened: the switch to turn on slides on beside a
 * pointing hand. A tap anywhere closes it.
 */
class OpenTipsActivity : BaseFunActivity<ActivityOpenTipsBinding>() {

	override fun getBindding(): ActivityOpenTipsBinding = ActivityOpenTipsBinding.inflate(layoutInflater)

	override fun initViews() {
		binding.root.setOnClickListener { finish() }
		binding.closeBtn.setOnClickListener { finish() }
		binding.switchBtn.isSelected = false
		// The first change sets the switch off at once; the next one animates it on.
		delayOnMain(500) { binding.switchBtn.isSelected = true }
	}
}
