/*
 * Shows the privacy policy page in a WebView, under a title bar whose back action closes the
 * screen.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.main

import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityPolicyshowBinding

class PolicyShowActivity : BaseFunActivity<ActivityPolicyshowBinding>() {

	override fun getBindding(): ActivityPolicyshowBinding =
		ActivityPolicyshowBinding.inflate(layoutInflater)

	override fun initViews() {
		binding.webView.loadUrl("https://policy.example/privacy")
		binding.titleView.setupTitle("Privacy Policy") {
			onBackPressed()
		}
		// Links followed from the page are loaded inside this same WebView by PolicyWebViewClient.
		binding.webView.webViewClient = PolicyWebViewClient()
	}
}
