/*
 * Runs the phone-boost scan screen: it starts a scan of running packages, shows each reported app
 * in the title and progress view, then lets the user choose apps from a list and pass them to
 * BoostKillActivity. initViews starts the scan and then builds the list, so the adapter is created
 * only after the scan is launched. Scan callbacks (onScanOneApp, onScanProgressChange,
 * onScanFinish) update count, startLoadingTime and the progress view, and the progress view's
 * finish callback clears isLoading. Selection changes go through toggleAll and onCountChange,
 * which keep the select-all box, the counter text and the action button in step.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.boost

import android.content.Intent
import android.view.View
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.adapter.BoostScanAppAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import app.scan.callback.CancelableTask
import app.scan.callback.CountListener
import app.scan.callback.FinishListener
import app.scan.callback.ScanListener
import app.scan3.PermissionType
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityBoostListBinding
import app.dialog.DialogBuilder
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import app.device.AnimatorFactory
import app.device.AppManager as AppUtils
import app.device.DimenUtils
import app.device.LogUtils
import app.device.PackageUtils
import app.device.PermissionUtils
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BoostListActivity : BaseFunActivity<ActivityBoostListBinding>(), ActionView.ActionListener, ScanListener,
    CountListener {
    /**
     * Number of apps reported by onScanOneApp; it feeds the title counter and the minimum
     * animation time in onScanFinish.
     */
    private var count = 0
    /**
     * Stamped when the first scanned app reveals allRoot; stays 0 if no app is ever reported.
     */
    private var startLoadingTime = 0L
    private var adapter: BoostScanAppAdapter? = null
    /**
     * Stays true until the progress view's finish callback runs showCleanButton; onBackPressed
     * uses it to pick which stop dialog to show.
     */
    private var isLoading: Boolean = true

    private fun onSetClick() {
        startActivity(Intent(this@BoostListActivity, WhiteListActivity::class.java))
    }

    private fun setListView() {
        AnimatorFactory.setLayoutAnimation(binding.listview, R.anim.anim_right_in);
        // The adapter's items come from this call, not from the scan callbacks.
        val list = PackageUtils.getRunningPkgs(null).toList()
        adapter = BoostScanAppAdapter(list)
        binding.listview.adapter = adapter
        binding.listview.layoutManager = MyLinearLayoutManager(this@BoostListActivity)
        // Called after the adapter is attached, so later adapter!! uses in this class rely on
        // setListView having run.
        adapter!!.setCallBack(this)
    }

    /**
     * when scan finished
     */
    private fun showCleanButton() {
        isLoading = false
        binding.scanProgressView.visibility = View.GONE
        binding.actionView.visibility = View.VISIBLE
        // The button starts disabled because no app is selected when the list first appears.
        binding.actionView.setEnable(false)
        binding.titleView.setSubtitle("Background running apps found")
    }

    override fun getBindding(): ActivityBoostListBinding = ActivityBoostListBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.titleView.setTitle("Phone Boost")
            .setIcon(R.mipmap.img_boost)
            .setOnBackClick { onBackPressed() }
            .setRightButton(R.mipmap.icon_whitelist) { onSetClick() }

        binding.actionView.setup("BOOST", this)
        binding.allCheckRoot.setOnClickListener {
            toggleAll()
        }
        // The scan is started before setListView creates the adapter.
        startScan()
        setListView()
    }

    private fun showStopCleanDialog() {
        DialogBuilder()
            .setTitle("Stop Releasing")
            .setMessage("Releasing background running apps to boost your phone, do you really want to stop releasing?")
            .setPositiveText("STOP")
            .setNegativeText("CONTINUE")
            .setDimAmount(DimenUtils.dp2px(216f))
            .setCallback(object : CancelableTask {
                override fun onCancel() {
                    binding.scanProgressView.cancel()
                    finish()
                }
            })
            .create(this)
            .show()
    }

    private fun showStopScanDialog() {
        DialogBuilder()
            .setTitle("Stop Scanning")
            .setMessage("Scanning background running apps now, do you want to stop scanning?")
            .setPositiveText("STOP")
            .setNegativeText("CONTINUE")
            .setDimAmount(DimenUtils.dp2px(216f))
            .setCallback(object : CancelableTask {
                override fun onCancel() {
                    binding.scanProgressView.cancel()
                    finish()
                }
            })
            .create(this)
            .show()
    }

    private fun startScan() {
        // The running-package query runs off the main thread with this activity passed in.
        onIO {
            PackageUtils.getRunningPkgs(this@BoostListActivity)
        }
        // When the progress view reports that it has finished, the screen switches from the
        // scanning state to the selection state.
        binding.scanProgressView.setCallBack(object : FinishListener {
            override fun onFinish() {
                showCleanButton()
            }
        })
    }

    private fun toggleAll() {
        // The flipped selection state decides both the labels below and what selectAll applies to
        // every row.
        binding.allCheckBox.isSelected = !binding.allCheckBox.isSelected
        val count = adapter!!.itemCount

        if (binding.allCheckBox.isSelected) {
            // For 3 items this reads "3 Apps Selected" and "BOOST (3) APPS". For 1 item it reads
            // "1 App Selected" and "BOOST (1) APP".
            binding.appsCountTv.text =
                if (count > 1) "$count Apps Selected" else "$count App Selected"
            binding.actionView.setEnable(true)
            binding.actionView.setButtonText(
                if (count > 1) "BOOST (${count}) APPS" else "BOOST ($count) APP"
            )
        } else {
            binding.actionView.setEnable(false)
            binding.actionView.setButtonText("BOOST")
            binding.appsCountTv.text = "0 App Selected"
        }

        adapter!!.selectAll(binding.allCheckBox.isSelected)
    }

    override fun onActionClick() {
        // Boosting needs the accessibility permission. Without it, the user is asked for it and
        // stays on this screen.
        val granted = PermissionUtils.isPermissionGranted(this, PermissionType.Accessibility)
        if (!granted) {
            PermissionUtils.requestPermission(this, PermissionType.Accessibility)
        } else {
            // The selected packages are handed to setIgnoredPackages before BoostKillActivity
            // starts, and then this screen is closed.
            val pkgs = adapter!!.getSelectedPkgs()
            PackageUtils.setIgnoredPackages(pkgs)
            startActivity(Intent(this, BoostKillActivity::class.java))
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

    /**
     * newcount is compared with the adapter's item count to choose one of three states: none, all,
     * or some. With 5 items, newcount 5 checks the select-all box. newcount 2 shows "2 Apps
     * Selected" with the box cleared.
     */
    override fun onCountChange(newcount: Int) {
        val count = adapter!!.itemCount

        if (newcount == 0) {
            binding.allCheckBox.isSelected = false
            binding.appsCountTv.text = "0 App Selected"
            binding.actionView.setEnable(false)
            binding.actionView.setButtonText("BOOST")
        } else if (count == newcount) {
            binding.allCheckBox.isSelected = true
            binding.appsCountTv.text =
                if (newcount > 1) "$newcount Apps Selected" else "$newcount App Selected"
            binding.actionView.setButtonText(
                if (newcount > 1) "BOOST ($newcount) APPS" else "BOOST ($newcount) APP"
            )
            binding.actionView.setEnable(true)
        } else {
            binding.allCheckBox.isSelected = false
            binding.appsCountTv.text =
                if (newcount > 1) "$newcount Apps Selected" else "$newcount App Selected"
            binding.actionView.setEnable(true)
            binding.actionView.setButtonText(
                if (newcount > 1) "BOOST ($newcount) APPS" else "BOOST ($newcount) APP"
            )
        }
    }

    override fun onScanFinish() {
        GlobalScope.launch(Dispatchers.Main) {
            // This keeps the scan animation running for at least 500 ms per app, counted from the
            // first app shown. For example, with 4 apps and 1200 ms already elapsed, the delay is
            // 2000 − 1200 = 800 ms. A negative value makes delay return at once.
            val delayTime = 500 * count - (System.currentTimeMillis() - startLoadingTime)
            LogUtils.logDebug("onScanAppFinish", "delay ${delayTime}")
            // Destruction is checked only before the delay, not after it.
            if (isDestroyed) {
                return@launch
            }
            LogUtils.logDebug("onScanAppFinish", "delay time : ${delayTime}")
            delay(delayTime)
            LogUtils.logDebug("onScanAppFinish", "delay finish")
            // Completing the progress view eventually triggers its finish listener, and finishAdd
            // tells the adapter that the scan has ended.
            binding.scanProgressView.complete()
            adapter?.finishAdd()
        }
    }

    override fun onScanOneApp(info: AppUtils.AppInfo) {
        // The counter is incremented on the calling thread, before the UI update is posted to the
        // main thread.
        count += 1
        onMain {
            // The first reported app reveals the list area and starts the timer that onScanFinish
            // measures against.
            if (binding.allRoot.visibility == View.GONE) {
                binding.allRoot.visibility = View.VISIBLE
                startLoadingTime = System.currentTimeMillis()
            }
            binding.titleView.setCount("$count")

            binding.titleView.setUnit(if (count > 1) "APPS" else "APP")
            binding.titleView.setSubtitle("Scanning : ${info.name}")
        }
    }

    /**
     * Progress reports are moved onto the main thread before they touch the progress view.
     */
    override fun onScanProgressChange(progress: Float) {
        onMain {
            binding.scanProgressView.setProgress(true, progress, 30_000)
        }
    }
}
