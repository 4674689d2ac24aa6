/*
 * Hosts the three-tab main screen: a ViewPager of home, tools and me fragments kept in step with
 * three tab views. Tapping a tab moves the pager, and a page change reselects the matching tab.
 * initViews first opens any target carried in the "to" extra, then asks for file access, builds
 * the pager before the tabs, and may show the widget dialog. Each resume checks file permission
 * again, may restart the junk scan, and starts a package scan through onIO. Switching pages or
 * leaving with back releases ads.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.mobile.cleaner.speed.booster.android.master.adapter.HomeAdatper
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityHomeBinding
import com.mobile.cleaner.speed.booster.android.master.ui.main.fragment.HomeFragment
import com.mobile.cleaner.speed.booster.android.master.ui.main.fragment.MeFragment
import com.mobile.cleaner.speed.booster.android.master.ui.main.fragment.ToolsFragment

import app.dialog.WidgetDialog
import app.dialog.RateDialog
import app.feedback.FeedbackHelper
import app.feedback.ScreenEventReceiver
import app.device.LogUtils
import app.device.PermissionUtils
import app.device.PrefStore
import app.device.AppManager
import app.device.PackageUtils.scanUserPackages
import app.scan3.JunkHelper
import app.scan3.PermissionType
import app.scan3.ScanGate
import app.boost.kill.AdManager

class HomeActivity:BaseFunActivity<ActivityHomeBinding>(), View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Tab views in pager order, filled by setTabs; a tab's index in this list is the page it
     * selects.
     */
    private val tabs = mutableListOf<View>()
    override fun getBindding(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * Last selected page, so ads are released only when the selection really changes.
     */
    private var lastPage = 0

    override fun initViews() {
        checkIntent()
        checkFilePermission()
        setViewPager()
        setTabs()
        checkShowWidgetTips()
    }

    /**
     * When FeedbackHelper asks for a rating, the rate dialog shows; otherwise the quit view shows
     * and ads are released. super is never called, so back does not run the default finish here.
     */
    override fun onBackPressed() {
        if (FeedbackHelper.promptRateIfNeeded(this)) {
            RateDialog(this).show()
        } else {
            binding.quitView.show(this)
            AdManager.releaseAds()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per creation, after super.onCreate, and reports whether the alert and
        // notification access permissions are granted.
        reportPermission()
    }

    private var isPaused = false
    fun reportPermission() {
        ScreenEventReceiver.reportPermissionState(
            PermissionType.Alert,
            PermissionUtils.isPermissionGranted(this, PermissionType.Alert)
        )
        ScreenEventReceiver.reportPermissionState(
            PermissionType.NotificationAccess,
            PermissionUtils.isPermissionGranted(this, PermissionType.NotificationAccess)
        )
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        // Marks only the tab at the new position as selected; this relies on each view appearing
        // once in tabs.
        tabs.forEach { it.isSelected = tabs.indexOf(it) == position }
        if (lastPage != position) {
            AdManager.releaseAds()
        }
        lastPage = position
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        val time = System.currentTimeMillis()
        // The junk scan restarts only when both file permissions are held and at least 3600000 ms
        // (one hour) have passed since the stored time. For example, a stored time 50 minutes ago
        // skips the restart.
        if (PermissionUtils.arePermissionsGranted(this,
                PermissionType.File, PermissionType.FileManager)
            && time - PrefStore.instance.getMainTime(1) >= 3600000L
        ) {
            JunkHelper.restartScan()
        }
        // Runs on every resume, so coming back without having granted a permission brings up the
        // request again.
        checkFilePermission()
        runBackTask()
    }

    override fun onStop() {
        super.onStop()
        if (ScanGate.isIdle()) {
            binding.quitView.hide()
        }
        binding.quitView.hide()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    /**
     * Asks for one permission at a time: File first, and FileManager only once File is held. A
     * later resume asks for the other.
     */
    private fun checkFilePermission() {
        if (!PermissionUtils.isPermissionGranted(this, PermissionType.File)) {
            PermissionUtils.requestPermission(this, PermissionType.File)
        } else if (!PermissionUtils.isPermissionGranted(this, PermissionType.FileManager)) {
            PermissionUtils.requestPermission(this, PermissionType.FileManager)
        }
    }

    private fun runBackTask() {
        onIO {
            scanUserPackages(null)
        }
    }

    override fun onClick(v: View) {
        LogUtils.logDebug("OnClick",tabs.contains(v).toString())
        if (tabs.contains(v)) {
            onTabChange(v)
        }
    }

    /**
     * Setting currentItem to a different page makes the ViewPager call onPageSelected, which
     * re-marks the tabs and may release ads.
     */
    private fun onPageChange(i: Int) {
        binding.viewPager.currentItem = i
    }

    private fun onTabChange(view: View) {
        // A view outside tabs would give -1; onClick passes only views that tabs contains.
        var index = tabs.indexOf(view)
        tabs.forEach {
            it.isSelected = tabs.indexOf(it) == index
        }
        onPageChange(index)
    }

    private fun setTabs() {
        tabs.clear()
        tabs.add(binding.tabHome)
        tabs.add(binding.tabDiscover)
        tabs.add(binding.tabMe)
        tabs.forEach { it.setOnClickListener(this) }
        // The pager starts on page 0, so the first tab is marked selected without waiting for a
        // page callback.
        tabs.first().isSelected = true
    }

    private fun setViewPager() {
        binding.viewPager.addOnPageChangeListener(this)
        // After recreation the fragment manager already holds the restored fragments. Reusing
        // them, in the manager's order, avoids building a second set beside them.
        val ttFragments = supportFragmentManager.fragments
        val fragments = mutableListOf<Fragment>()
        if (ttFragments != null && !ttFragments.isEmpty()) {
            for (tFragment in ttFragments) {
                fragments.add(tFragment)
            }
        } else {
            // On a fresh start this order fixes pages 0, 1 and 2 to tabHome, tabDiscover and
            // tabMe.
            fragments.add(HomeFragment())
            fragments.add(ToolsFragment())
            fragments.add(MeFragment())
        }
        binding.viewPager.adapter = HomeAdatper(fragments, supportFragmentManager)
    }

    /**
     * Opens an intent URI passed in the "to" extra. It returns quietly on an empty value, a parse
     * failure, or a component from another package.
     */
    private fun checkIntent() {
        var to = intent.getStringExtra("to")
        if (TextUtils.isEmpty(to)) {
            return
        }
        val target = try {
            Intent.parseUri(to, Intent.URI_INTENT_SCHEME)
        } catch (e: Exception) {
            return
        }
        val component = target.component
        if (component != null && component.packageName != packageName) {
            return
        }
        // Clearing the selector and pinning the package keeps resolution inside this app, even
        // when the URI named no component.
        target.selector = null
        target.setPackage(packageName)
        // Masks out the four URI grant flags, so a parsed read-grant flag, for example, is cleared
        // and the launched intent passes on no URI permissions.
        target.flags = target.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        try {
            // A target with no matching activity throws here; the error is logged and the home
            // screen stays shown.
            startActivity(target)
        } catch (e: Exception) {
            LogUtils.logDebug("checkIntent", e.toString())
        }
    }

    /**
     * Sets the hide-navigation and immersive flags on a copy of the window attributes, then
     * assigns it back so the window applies them.
     */
    @Suppress("DEPRECATION")
    private fun hideNavBarAlways(activity: Activity) {
        val attr = activity.window.attributes
        attr.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        activity.window.attributes = attr
    }

    private fun checkShowWidgetTips() {
        // && short-circuits, so the flag call always runs before the version check. The dialog
        // shows only on Android O or later.
        if (PrefStore.instance.consumeWidgetDialogFlag() && AppManager.isAtLeastO()) {
            WidgetDialog(this).show()
        }
    }
}
