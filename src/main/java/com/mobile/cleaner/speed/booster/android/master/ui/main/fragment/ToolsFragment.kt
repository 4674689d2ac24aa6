package com.mobile.cleaner.speed.booster.android.master.ui.main.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mobile.cleaner.speed.booster.android.master.base.BaseFragment
import com.mobile.cleaner.speed.booster.android.master.databinding.FragmentToolsBinding
import app.scan3.DuplicateFileHelper
import com.mobile.cleaner.speed.booster.android.master.ui.app.ApkFileMainActivity
import com.mobile.cleaner.speed.booster.android.master.ui.app.AppMainActivity
import com.mobile.cleaner.speed.booster.android.master.ui.app.UnuseAppMainActivity
import com.mobile.cleaner.speed.booster.android.master.ui.duplicate.DuplicateMainActivity
import com.mobile.cleaner.speed.booster.android.master.ui.empty.EmptyDirsMainActivity
import com.mobile.cleaner.speed.booster.android.master.ui.image.screenshot.ScreenshotImageMainActivity
import com.mobile.cleaner.speed.booster.android.master.ui.image.similar.SimilarImageMainActivity
import com.mobile.cleaner.speed.booster.android.master.ui.large.LargeAudioMainActivity
import com.mobile.cleaner.speed.booster.android.master.ui.large.LargeDocumentMainActivity
import com.mobile.cleaner.speed.booster.android.master.ui.large.LargeImageMainActivity
import com.mobile.cleaner.speed.booster.android.master.ui.large.LargeVideoMainActivity
import com.mobile.cleaner.speed.booster.android.master.ui.notifimanager.NotificationMainActivity
import com.mobile.cleaner.speed.booster.android.master.ui.whatsapp.WhatsappScanActivity

/**
 * The Tools tab: each entry of FragmentToolsBinding opens its tool's screen.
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
        open(binding.largeImageRoot, LargeImageMainActivity::class.java)
        open(binding.largeVideoRoot, LargeVideoMainActivity::class.java)
        open(binding.largeAudioRoot, LargeAudioMainActivity::class.java)
        open(binding.largeDocumentRoot, LargeDocumentMainActivity::class.java)
        open(binding.similarImageRoot, SimilarImageMainActivity::class.java)
        open(binding.emptyDirRoot, EmptyDirsMainActivity::class.java)
        open(binding.appsRoot, AppMainActivity::class.java)
        open(binding.uselessAppsRoot, UnuseAppMainActivity::class.java)
        binding.duplicateMediaRoot.setOnClickListener { DuplicateMainActivity.start(requireActivity(), DuplicateFileHelper.TYPE_VIDEO) }
        binding.duplicateDocumentRoot.setOnClickListener { DuplicateMainActivity.start(requireActivity(), DuplicateFileHelper.TYPE_DOCUMENT) }
    }

    private fun open(entry: View, screen: Class<out Activity>) {
        entry.setOnClickListener { startActivity(Intent(activity, screen)) }
    }
}
