/*
 * Widget gallery screen. The tips button opens WidgetTipsActivity. The time, rom, ram and battery
 * buttons each get a new listener that asks AppManager to pin the matching widget provider.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.main

import android.content.Intent
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityWidgetBinding
import app.boost.kill.AdManager

/**
 *  桌面小部件
 */
class WidgetActivity : BaseFunActivity<ActivityWidgetBinding>() {

	override fun getBindding(): ActivityWidgetBinding = ActivityWidgetBinding.inflate(layoutInflater)

	override fun initViews() {
		binding.titleView.setupTitle("Widgets") {
			onBackPressed()
		}

		binding.tipsBtn.setOnClickListener { startActivity(Intent(this, WidgetTipsActivity::class.java)) }
		binding.timeBtn.setOnClickListener(TimeWidgetClickListener())
		binding.romBtn.setOnClickListener(RomWidgetClickListener())
		binding.ramBtn.setOnClickListener(RamWidgetClickListener())
		binding.batteryBtn.setOnClickListener(BatteryWidgetClickListener())
	}

	override fun onBackPressed() {
		super.onBackPressed()
		// Ads are released after the default back handling, as on PermissionActivity.
		AdManager.releaseAds()
	}
}
