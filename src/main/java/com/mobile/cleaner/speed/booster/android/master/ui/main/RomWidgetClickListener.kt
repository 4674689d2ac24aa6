/*
 * Asks AppManager to pin the ROM widget from RomWidgetProvider; the clicked view is not used.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.main

import android.view.View
import com.mobile.cleaner.speed.booster.android.master.desk.RomWidgetProvider
import app.device.AppManager

class RomWidgetClickListener : View.OnClickListener {

	override fun onClick(view: View?) {
		AppManager.requestPinWidget(RomWidgetProvider::class.java)
	}
}
