/*
 * Shows a device status page. The title shows the maker, model and Android release, and the
 * sections below show RAM and storage usage, CPU, battery, camera and screen figures, each filled
 * once in initViews from helper objects and followed by an ad in adWrapper. The optimise and cool
 * buttons lead to the battery scan, and the clean button leads to the junk scan. Each button first
 * checks its permissions in a fixed order and shows a dialog for the first missing one instead of
 * navigating. Back press runs the default handling and then releases ads.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.me

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.boost.kill.AdManager
import app.device.BatteryUtils
import app.device.CameraUtils
import app.device.DisplayInfo
import app.device.PermissionUtils
import app.device.SizeFormatter
import app.device.StorageSpace
import app.device.StorageUtils
import app.scan.callback.CancelableTask
import app.scan3.CpuInfoHelper
import app.scan3.PermissionType
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityPhoneInfoBinding
import com.mobile.cleaner.speed.booster.android.master.ui.battery.BatteryScanActivity
import com.mobile.cleaner.speed.booster.android.master.ui.junk.JunkScanActivity
import kotlin.math.roundToInt

class PhoneInfoActivity : BaseFunActivity<ActivityPhoneInfoBinding>() {
    override fun getBindding(): ActivityPhoneInfoBinding {
        return ActivityPhoneInfoBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The headline total is the maker and model rather than a number, so the unit is left
        // empty and the text size is set explicitly.
        binding.titleView
            .setTitle("Device Status")
            .setBackAction { onBackPressed() }
            .setIcon(R.mipmap.img_phone)
            .setTotalTextSize(20f)
            .setTotal(Build.MANUFACTURER + " " + Build.MODEL)
            .setTotalUnit("")
            .setTips("System Version : Android " + Build.VERSION.RELEASE)
        setStorageInfo()
        setCpuInfo()
        setBatteryInfo()
        setCameraInfo()
        setScreenInfo()
        // The ad is requested only after every section has been filled.
        AdManager.showAd(binding.adWrapper)
    }

    private fun setBatteryInfo() {
        binding.batHealthStatusTv.text = BatteryUtils.healthStatus
        binding.batCurCapTv.text = BatteryUtils.capacityInfo
        binding.batTotalCapTv.text = BatteryUtils.capacityText
        binding.batVoltageTv.text = BatteryUtils.voltage
        binding.batTempTv.text = BatteryUtils.temperature
        binding.batStatusTv.text = BatteryUtils.chargeStatus
        binding.batTecTv.text = BatteryUtils.technology
        binding.optBtn.setOnClickListener { toBatteryPage() }
    }

    private fun setCameraInfo() {
        binding.camResolutionTv.text = CameraUtils.getScreenResolution()
        binding.camFrontPixTv.text = CameraUtils.getFrontCameraMegapixels(this)
        binding.camRearPixTv.text = CameraUtils.getBackCameraMegapixels(this)
    }

    private fun setCpuInfo() {
        binding.cpuModeTv.text = CpuInfoHelper.readCpuName()
        binding.cpuCoresTv.text = CpuInfoHelper.coresNum.toString()
        binding.cpuFreTv.text = CpuInfoHelper.formatCurrentFrequency()
        binding.cpuSpeedTv.text =
            CpuInfoHelper.formatMinFrequency() + " — " + CpuInfoHelper
                .formatMaxFrequency()
        binding.cpuTempTv.text = CpuInfoHelper.formatBatteryTemperature()
        // The selected state flags overheating; the view's state-based styling decides how that
        // looks.
        binding.cpuTempTv.isSelected = CpuInfoHelper.isOverheating
        // The cool button and the battery optimise button both route through the same permission
        // checks.
        binding.coolBtn.setOnClickListener { toBatteryPage() }
    }

    private fun setScreenInfo() {
        binding.screenSizeTv.text = DisplayInfo.getScreenSizeInches()
        binding.screenResolutionTv.text = DisplayInfo.getResolutionLabel()
        binding.screenDpiTv.text = DisplayInfo.getDensityLabel()
    }

    private fun setStorageInfo() {
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)
        val totalMem: Long = info.totalMem
        val usedMem = totalMem - info.availMem
        // Used memory is total minus available, and the percentage is truncated. For example, with
        // 4 GB total and 1 GB available, used is 3 GB and the bar shows 75%. A value of 79.9
        // becomes 79, which stays below the danger threshold.
        val ramPercent = (usedMem.toDouble() / totalMem.toDouble() * 100).toInt()
        binding.ramTv.text = SizeFormatter.formatSize(usedMem) + " / " + SizeFormatter.formatSize(totalMem)
        binding.ramProgressTv.text = "$ramPercent%"
        binding.ramProgressBar.progress = ramPercent
        // At 80% or more the bar switches to the danger drawable and the label becomes selected.
        // Nothing resets them, because this runs only once per screen.
        if (ramPercent >= 80) {
            binding.ramProgressBar.progressDrawable = ContextCompat.getDrawable(
                this, R.drawable.shape_progress_phone_status_danger
            )
            binding.ramProgressTv.isSelected = true
        }
        val storageSpace: StorageSpace = StorageUtils.getStorageSizeList()
        val romPercent =
            (storageSpace.used.toDouble() / storageSpace.total.toDouble() * 100).roundToInt()
        binding.romTv.text = SizeFormatter.formatSize(storageSpace.used) + " / " + SizeFormatter.formatSize(
            storageSpace.total
        )
        binding.romProgressTv.text = "$romPercent%"
        binding.romProgressBar.progress = romPercent
        if (romPercent >= 80) {
            binding.romProgressBar.progressDrawable = ContextCompat.getDrawable(
                this, R.drawable.shape_progress_phone_status_danger
            )
            binding.romProgressTv.isSelected = true
        }
        binding.cleanBtn.setOnClickListener { toCleanPage() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Ads are released after super.onBackPressed, so the activity has already begun finishing
        // when they are released.
        AdManager.releaseAds()
    }

    private fun toBatteryPage() {
        // The Alert permission is checked before Accessibility, and only the first missing one
        // gets a dialog before the method returns. If that dialog is cancelled, onCancel still
        // opens BatteryScanActivity.
        if (!PermissionUtils.isPermissionGranted(this, PermissionType.Alert)) {
            PermissionUtils.showPermissionDialog(
                this,
                PermissionType.Alert, object : CancelableTask {
                    override fun onCancel() {
                        startActivity(
                            Intent(
                                this@PhoneInfoActivity,
                                BatteryScanActivity::class.java
                            )
                        )
                    }
                })
            return
        }
        // This check is reached only when Alert is already granted, and its cancel path also opens
        // the battery scan.
        if (!PermissionUtils.isPermissionGranted(this, PermissionType.Accessibility)) {
            PermissionUtils.showPermissionDialog(
                this,
                PermissionType.Accessibility, object : CancelableTask {
                    override fun onCancel() {
                        startActivity(
                            Intent(
                                this@PhoneInfoActivity,
                                BatteryScanActivity::class.java
                            )
                        )
                    }
                })
            return
        }
        // The battery scan opens directly only when both permissions are granted.
        startActivity(Intent(this, BatteryScanActivity::class.java))
    }

    private fun toCleanPage() {
        // File access is checked before file-manager access. The callbacks passed here are classes
        // with no overrides of their own, whereas the battery path opens the scan on cancel.
        if (!PermissionUtils.isPermissionGranted(this, PermissionType.File)) {
            PermissionUtils.showPermissionDialog(this, PermissionType.File, FileAccessCallback())
            return
        }
        if (!PermissionUtils.isPermissionGranted(this, PermissionType.FileManager)) {
            PermissionUtils.showPermissionDialog(
                this, PermissionType.FileManager,
                FileManagerAccessCallback()
            )
            return
        }
        // The junk scan opens only when both file permissions are granted.
        startActivity(Intent(this, JunkScanActivity::class.java))
    }
}
