/*
 * On each click, opens the activity's permission dialog only for the first ungranted type, in
 * array order. If every type is granted, the click does nothing.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.main

import android.view.View
import app.scan3.PermissionType
import app.device.PermissionUtils

class PermissionOnClickListener(
	private val types: Array<out PermissionType>,
	private val activity: PermissionActivity
) : View.OnClickListener {

	override fun onClick(view: View?) {
		for (type in types) {
			if (!PermissionUtils.isPermissionGranted(activity, type)) {
				activity.showPermissionDialog(type)
				break
			}
		}
	}
}
