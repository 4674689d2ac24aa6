package com.mobile.cleaner.speed.booster.android.master.ui.main.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mobile.cleaner.speed.booster.android.master.base.BaseFragment
import com.mobile.cleaner.speed.booster.android.master.databinding.FragmentToolsBinding
import com.mobile.cleaner.speed.booster.android.master.ui.app.ApkFileMainActivity
import com.mobile.cleaner.speed.booster.android.master.ui.image.screenshot.ScreenshotImageMainActivity
import com.mobile.cleaner.speed.booster.android.master.ui.notifimanager.NotificationMainActivity
import com.mobile.cleaner.speed.booster.android.master.ui.whatsapp.WhatsappScanActivity

/**
 * The Tools tab: each entry of FragmentToolsBinding opens its tool's screen.
 * The large-file, duplicate, similar-image, app, unused-app and empty-folder entries get their
 * screens from the tools issue (#10).
 */
class ToolsFragment : BaseFragment<FragmentToolsBinding>() {

    override fun getBindding(inflater: LayoutInflater, container: ViewGroup?): FragmentToolsBinding =
        FragmentToolsBinding.inflate(inflater, container, false)

    override fun initViews() {
        val binding = binding!!
        open(binding.notificationManagerRoot, NotificationMainActivity::class.java)
        open(binding.whatsappRoot, WhatsappScanActivity::class.java)
        open(binding.screenImageRoot, ScreenshotImageMainActivity::class.java)
        open(binding.apksRoot, ApkFileMainActivity::class.java)
    }

    private fun open(entry: View, screen: Class<out Activity>) {
        entry.setOnClickListener { startActivity(Intent(activity, screen)) }
    }
}
