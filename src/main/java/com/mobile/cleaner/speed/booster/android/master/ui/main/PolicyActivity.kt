/*
 * Consent screen. The ACCEPT action is enabled only while the checkbox is selected. Accepting
 * opens HomeActivity and records agreement with PrefStore.setAgreePolicy. Tapping the underlined
 * policy text opens PolicyShowActivity.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.main

import android.content.Intent
import android.graphics.Paint
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityPolicyBinding
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView
import app.device.PrefStore

class PolicyActivity : BaseFunActivity<ActivityPolicyBinding>() ,
	ActionView.ActionListener {

	override fun getBindding(): ActivityPolicyBinding =
		ActivityPolicyBinding.inflate(layoutInflater)

	override fun initViews() {
		binding.actionView.setupAction("ACCEPT", this,false)
		binding.policyText.paint.flags = Paint.UNDERLINE_TEXT_FLAG //设置下划线样式
		binding.policyText.setOnClickListener {
			openUrl()
		}
		binding.checkBox.setOnClickListener {
			// The checkbox keeps its state in isSelected and flips it by hand on every click. That
			// value then sets whether the action is enabled.
			binding.checkBox.isSelected = !binding.checkBox.isSelected
			onCheckedChanged(binding.checkBox.isSelected)
		}
	}

	private fun onCheckedChanged(enable: Boolean) {
		binding.actionView.setEnable(enable)
	}

	override fun onActionClick() {
		// HomeActivity is started before agreement is stored, and this screen itself is not
		// finished here.
		startActivity(Intent(this, HomeActivity::class.java))
		PrefStore.setAgreePolicy()
	}

	private fun openUrl() {
		startActivity(Intent(this, PolicyShowActivity::class.java))
	}
}
