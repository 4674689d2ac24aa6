package com.mobile.cleaner.speed.booster.android.master.ui.main

import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityWidgetTipsBinding

/** How to add the widgets, opened from the widget screen. */
class WidgetTipsActivity : BaseFunActivity<ActivityWidgetTipsBinding>() {

	override fun getBindding(): ActivityWidgetTipsBinding = ActivityWidgetTipsBinding.inflate(layoutInflater)

	override fun initViews() {
		binding.titleView.setupTitle("Widget Tips") {
			onBackPressed()
		}
	}
}
