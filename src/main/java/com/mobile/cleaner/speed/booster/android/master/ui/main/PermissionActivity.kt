/*
 * Lists permission rows and lets the user grant each one. Every row button gets a
 * PermissionOnClickListener, which calls back into showPermissionDialog for the row's first
 * permission type that is not yet granted. When the user proceeds in that dialog, the request
 * starts. Each time the screen resumes, the rows are checked again with PermissionUtils, and a row
 * is hidden once all of its types are granted. The storage row covers both File and FileManager,
 * both in its click handler and in its visibility check.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.main

import android.view.View
import android.widget.FrameLayout
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityPermissionBinding
import app.scan3.PermissionType
import app.device.PermissionUtils
import app.scan.callback.CancelableTask
import app.boost.kill.AdManager

class PermissionActivity : BaseFunActivity<ActivityPermissionBinding>() {

	override fun getBindding(): ActivityPermissionBinding =
		ActivityPermissionBinding.inflate(layoutInflater)

	override fun initViews() {
		binding.titleView.setupTitle("Permissions") {
			onBackPressed()
		}
		binding.notificationBtn.onClick(PermissionType.Notification)
		binding.displayBtn.onClick(PermissionType.Alert)
		binding.accBtn.onClick(PermissionType.Accessibility)
		// This row passes two types. A click asks for File first, then FileManager on a later
		// click once File is granted.
		binding.storageBtn.onClick(PermissionType.File, PermissionType.FileManager)
		binding.usageBtn.onClick(PermissionType.UsageAccess)
		binding.notiAccBtn.onClick(PermissionType.NotificationAccess)
	}

	override fun onBackPressed() {
		super.onBackPressed()
		// Ads are released after the default back handling has finished the screen.
		AdManager.releaseAds()
	}

	/**
	 * Each call builds a new listener holding this activity, so the listener can reach
	 * showPermissionDialog.
	 */
	private fun FrameLayout.onClick(vararg types: PermissionType) {
		setOnClickListener(PermissionOnClickListener(types, this@PermissionActivity))
	}

	override fun onResume() {
		super.onResume()
		// Rows are checked again on every resume, so a permission granted while the user was away
		// hides its row when they come back.
		setViewStatus()
	}

	private fun setViewStatus() {
		binding.notificationRoot.setViewStatus(PermissionType.Notification)
		binding.displayRoot.setViewStatus(PermissionType.Alert)
		binding.accRoot.setViewStatus(PermissionType.Accessibility)
		binding.storageRoot.setViewStatus(PermissionType.File, PermissionType.FileManager)
		binding.usageRoot.setViewStatus(PermissionType.UsageAccess)
		binding.notiAccRoot.setViewStatus(PermissionType.NotificationAccess)
	}

	// Hides the row once every one of its permissions is granted
	private fun View.setViewStatus(vararg types: PermissionType) {
		// Starts as true, so a row given no types would be hidden. Any single ungranted type is
		// enough to keep the row visible.
		var status = true
		for (type in types) {
			if (!PermissionUtils.isPermissionGranted(this@PermissionActivity, type)) {
				status = false
			}
		}
		if (status) {
			visibility = View.GONE
		} else {
			visibility = View.VISIBLE
		}
	}

	/**
	 * Shows the explanatory dialog, and PermissionUtils.requestPermission runs only from its
	 * onStart. Cancelling adds nothing beyond the default behaviour.
	 */
	fun showPermissionDialog(permissionType: PermissionType) {
		PermissionUtils.showPermissionDialog(this, permissionType, object : CancelableTask {

			override fun onStart() {
				PermissionUtils.requestPermission(this@PermissionActivity, permissionType)
			}

			override fun onCancel() {
				super.onCancel()
			}
		})
	}
}
