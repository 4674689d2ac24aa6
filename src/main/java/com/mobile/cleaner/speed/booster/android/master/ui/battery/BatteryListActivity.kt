/*
 * Scans running apps and lets the user pick which ones to optimize for battery. initViews sets up
 * the title bar and action button, starts a scan with this activity as the ScanListener, and fills
 * the list from a separate running-package query. Scan callbacks update the title count and
 * progress view, and onScanFinish completes the progress view, whose FinishListener ends the
 * loading phase. The adapter reports selection counts back through onCountChange, which keeps the
 * select-all box, the label and the button in step. The optimize action needs the Accessibility
 * permission, then stores the selected packages and hands off to BatteryKillActivity.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.battery

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View

import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.adapter.BoostScanAppAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityBatteryListBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.ui.boost.WhiteListActivity
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView

import app.scan3.PermissionType
import app.scan.callback.CancelableTask
import app.scan.callback.CountListener
import app.scan.callback.FinishListener
import app.scan.callback.ScanListener
import app.device.AnimatorFactory
import app.device.AppManager as AppUtils
import app.device.DimenUtils
import app.device.LogUtils
import app.device.PackageUtils
import app.device.PermissionUtils
import app.dialog.DialogBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BatteryListActivity : BaseFunActivity<ActivityBatteryListBinding>(), ActionView.ActionListener,
    ScanListener, CountListener {
    /**
     * Number of apps reported by onScanOneApp; it drives the title count and the minimum
     * scan-animation time in onScanFinish.
     */
    private var count = 0
    /**
     * Set when the first scanned app appears and stays 0 until then, which onScanFinish relies on
     * when nothing was found.
     */
    private var startLoadingTime: Long = 0
    /**
     * Stays true until showCleanButton runs; onBackPressed uses it to choose between the stop-scan
     * and stop-optimize dialogs.
     */
    private var isLoading = true

    /**
     * Created in setListView; toggleAll, onActionClick and onCountChange dereference it with !!,
     * so they assume setListView has run.
     */
    private var adapter: BoostScanAppAdapter? = null


    override fun getBindding(): ActivityBatteryListBinding {
        return ActivityBatteryListBinding.inflate(layoutInflater)

    }


    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initViews() {

        binding.titleView
            .setTitle("Battery Saver")
            .setIcon(R.mipmap.img_battery)
            .setOnBackClick {
                onBackPressed()
            }
            .setRightIcon(R.mipmap.icon_whitelist) {
                onSetClick()
            }

        binding.actionView.init("OPTIMIZE", this)
        binding.allCheckRoot.setOnClickListener {
            toggleAll()
        }

        // The scan starts before setListView creates the adapter; the scan callbacks here reach
        // the adapter only through the null-safe call in onScanFinish.
        startScan()
        setListView()

    }

    private fun onSetClick() {
        startActivity(Intent(this, WhiteListActivity::class.java))
    }


    private fun setListView() {

        AnimatorFactory
            .setLayoutAnimation(binding.listview, R.anim.anim_right_in)

        val scanApp = PackageUtils.getRunningPkgs(null)

        val list = scanApp.toList()
        adapter = BoostScanAppAdapter(list)
        binding.listview.adapter = adapter
        binding.listview.layoutManager = MyLinearLayoutManager(this)
        binding.listview.setHasFixedSize(false)
        // Selection changes in the list come back to onCountChange.
        adapter!!.setCallBack(this)


    }

    /**
     * Called from the progress view's FinishListener; the button stays disabled until at least one
     * app is selected.
     */
    private fun showCleanButton() {
        isLoading = false
        binding.scanProgressView.visibility = View.GONE
        binding.actionView.visibility = View.VISIBLE

        binding.actionView.setEnable(false)
        binding.titleView.setSubtitle("Battery draining apps found")


    }

    private fun showStopCleanDialog() {
        DialogBuilder()
            .setTitle("Stop Optimizing")
            .setMessage("Optimizing battery draining apps to save more power, do you really want to stop optimizing?")
            .setPositiveText("STOP")
            .setNegativeText("CONTINUE")
            .setDimAmount(DimenUtils.dpToPx(216F))
            .setCallback(object : CancelableTask {
                // Stops the progress animation before closing, so it does not keep running during
                // finish.
                override fun onCancel() {
                    binding.scanProgressView.stop()
                    finish()
                }

            })
            .create(this)
            .show()
    }

    private fun showStopScanDialog() {
        DialogBuilder()
            .setTitle("Stop Scanning")
            .setMessage("Scanning battery draining apps now, do you want to stop?")
            .setPositiveText("STOP")
            .setNegativeText("CONTINUE")
            .setDimAmount(DimenUtils.dpToPx(200F))
            .setCallback(object : CancelableTask {
                override fun onCancel() {
                    binding.scanProgressView.stop()
                    finish()
                }

            })
            .create(this)
            .show()
    }

    /**
     * Scan results arrive through onScanOneApp, onScanProgressChange and onScanFinish; the finish
     * listener is registered after the scan is launched.
     */
    private fun startScan() {

        onIO {
            PackageUtils.getRunningPkgs(this)
        }


        binding.scanProgressView.setCallBack(object : FinishListener {
            override fun onFinish() {
                showCleanButton()
            }
        })

    }

    @SuppressLint("SetTextI18n")
    private fun toggleAll() {
        binding.allCheckBox.isSelected = !binding.allCheckBox.isSelected

        // The labels use the adapter's total item count, e.g. 3 items gives "3 Apps Selected" and
        // "OPTIMIZE (3) APPS", while 1 item gives "1 App Selected".
        val count = adapter!!.itemCount
        if (binding.allCheckBox.isSelected) {

            binding.appsCountTv.text = "$count" + if (count > 1) {
                " Apps Selected"
            } else {
                " App Selected"
            }
            binding.actionView.setEnable(true)
            binding.actionView.setButtonText("OPTIMIZE ("+ "$count"+if(count>1){") APPS"}else{") APP"})
        } else {
            binding.actionView.setEnable(false)
            binding.actionView.setButtonText("OPTIMIZE")
            binding.appsCountTv.text = "0 App Selected"
        }

        adapter!!.selectAll(binding.allCheckBox.isSelected)
    }

    override fun onActionClick() {

        // Without the permission this only requests it and stays on screen, so the user has to tap
        // the button again after granting it.
        if (!PermissionUtils.isPermissionGranted(this, PermissionType.Accessibility)) {
            PermissionUtils.requestPermission(this, PermissionType.Accessibility)
        } else {
            // The selected packages are saved before BatteryKillActivity starts, and this activity
            // then closes.
            PackageUtils.setIgnoredPackages(adapter!!.getSelectedPkgs())
            startActivity(Intent(this, BatteryKillActivity::class.java))
            finish()

        }


    }

    override fun onBackPressed() {
        if (isLoading) {
            showStopScanDialog()
        } else {
            showStopCleanDialog()
        }


    }

    @SuppressLint("SetTextI18n")
    override fun onCountChange(count: Int) {
        val total = adapter!!.itemCount
        if (count == 0) {
            binding.allCheckBox.isSelected = false
            binding.appsCountTv.text = "0 App Selected"
            binding.actionView.setEnable(false)
            binding.actionView.setButtonText("OPTIMIZE")
        } else {
            if (total == count) {
                binding.allCheckBox.isSelected = true

                binding.appsCountTv.text = if (count > 1) {
                    "$count Apps Selected"
                } else {
                    "$count App Selected"
                }
                binding.actionView.setButtonText(if (count > 1) {
                    "OPTIMIZE ($count) APPS"
                } else {
                    "OPTIMIZE ($count) APP"
                })
                binding.actionView.setEnable(true)
            } else {
                binding.allCheckBox.isSelected = false
                binding.appsCountTv.text =
                    if (count > 1) {
                        "$count Apps Selected"
                    } else {
                        "$count App Selected"
                    }
                binding.actionView.setEnable(true)
                binding.actionView.setButtonText(if (count > 1) {
                    "OPTIMIZE ($count) APPS"
                } else {
                    "OPTIMIZE ($count) APP"
                })
            }
        }
    }

    override fun onScanFinish() {
        GlobalScope.launch(Dispatchers.Main) {

            // Keep the scan animation going for about 500 ms per found app
            val spendTime = System.currentTimeMillis() - startLoadingTime;
            // Example: 4 apps found and 1200 ms since the first one gives 4*500-1200 = 800 ms. If
            // nothing was found, startLoadingTime is 0, so the result is hugely negative and delay
            // returns at once.
            val waiting = count * 500 - spendTime;

            LogUtils.logDebug("onScanAppFinish", "delay $waiting")
            if (isDestroyed) return@launch
            LogUtils.logDebug("onScanAppFinish", "delay time : $waiting")
            delay(waiting)
            LogUtils.logDebug("onScanAppFinish", "delay finish")
            // Completing the progress view leads to showCleanButton through the listener set in
            // startScan.
            binding.scanProgressView.complete()
            adapter?.finishAdd()
        }
    }

    override fun onScanOneApp(info: AppUtils.AppInfo) {
        // Incremented before posting to onMain, so the posted block shows whatever count holds
        // when it runs.
        count += 1;

        onMain {
            // The first found app reveals the selection row and starts the timing used by
            // onScanFinish.
            if (binding.allRoot.visibility == View.GONE) {
                binding.allRoot.visibility = View.VISIBLE
                startLoadingTime = System.currentTimeMillis()
            }

            binding.titleView.setCount(count.toString())
            (if (count > 1) {
                binding.titleView.setUnit("APPS")
            } else {
                binding.titleView.setUnit("APP")
            })
            binding.titleView.setSubtitle("Scanning : " + info.getName())


        }
    }

    override fun onScanProgressChange(progress: Float) {
        onMain {
            // Forwards the scan's progress fraction to the progress view.
            binding.scanProgressView.setProgress(
                true,
                progress,
                30000L
            )
        }

    }

}
