/*
 * Drives the home screen: a storage gauge with used/total text, a status background that switches
 * to a danger shape when junk is found, and entry points to junk scanning, boosting, battery
 * scanning, permissions and widgets. Storage figures are read on the IO dispatcher and written to
 * the views on Main through mainScope. initViews registers the fragment with EventDispatcher for
 * the two junk actions, and onDestroy unregisters it. Each junk event refreshes either the gauge
 * or the junk text. Each onResume recomputes the RAM and package tips, the junk status and whether
 * the permission button stays visible.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.main.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.broadcast.EventDispatcher
import app.broadcast.EventReceiver
import app.device.AppManager
import app.device.DimenUtils
import app.device.LogUtils
import app.device.PackageUtils
import app.device.PermissionUtils
import app.device.SizeFormatter
import app.device.StorageSpace as StorageInfo
import app.device.StorageUtils
import app.scan.callback.CancelableTask
import app.scan3.JunkManager
import app.scan3.PermissionType
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.base.BaseFragment
import com.mobile.cleaner.speed.booster.android.master.databinding.FragmentHomeBinding
import com.mobile.cleaner.speed.booster.android.master.desk.TimeWidgetProvider
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.ui.battery.BatteryScanActivity
import com.mobile.cleaner.speed.booster.android.master.ui.boost.BoostScanActivity
import com.mobile.cleaner.speed.booster.android.master.ui.junk.JunkScanActivity
import com.mobile.cleaner.speed.booster.android.master.ui.main.PermissionActivity
import com.mobile.cleaner.speed.booster.android.master.ui.main.WidgetActivity
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView
import java.text.DecimalFormat
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<FragmentHomeBinding>(), ActionView.ActionListener,
    EventReceiver {
    // Uses the default callback behaviour of CancelableTask
    private class FilePermissionListener : CancelableTask

    // Uses the default callback behaviour of CancelableTask
    private class FileManagerPermissionListener : CancelableTask

    /**
     * Inflates fragment_home without attaching it to container, so the parent adds it later, and
     * wraps the root view in the generated binding.
     */
    override fun getBindding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_home, container, false)
        view.tag = "layout/2131493015_0"
        return FragmentHomeBinding.bind(view)
    }

    override fun initViews() {
        binding!!.permissionBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(activity!!, PermissionActivity::class.java))
            }
        })

        binding!!.widgetBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(
                    Intent(
                        activity!!,
                        WidgetActivity::class.java
                    )
                )
            }
        })

        // Makes this fragment the ActionView listener, so tapping the CLEAN action calls
        // onActionClick.
        binding!!.actionView.setup("CLEAN", this, true)

        binding!!.cleanView.attachTextView(binding!!.progressTv)
        // Subscribes to the two actions handled in onReceiveEvent. The subscription lasts until
        // onDestroy, not onDestroyView.
        EventDispatcher.register(this, "action_scan_junk_finish", "action_junk_clean_finish")

        //Phone Functions
        binding!!.boostview.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onClickProgressClean(BoostScanActivity::class.java)
            }
        })

        binding!!.batteryView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onClickProgressClean(BatteryScanActivity::class.java)
            }
        })

        //Storage progress
        showStorageProgress()

        //Desk widget
        checkDeskWidget()
    }

    /**
     * When AppManager.isAtLeastO returns false, hides the widget button and gives the permission
     * button a 16dp right margin. Otherwise the layout is left as inflated.
     */
    private fun checkDeskWidget() {
        if (!AppManager.isAtLeastO()) {
            binding!!.widgetBtn.visibility = View.GONE
            // set permission btn margin
            val p = binding!!.permissionBtn.layoutParams as FrameLayout.LayoutParams
            p.rightMargin = DimenUtils.dpToPx(16f)
            binding!!.permissionBtn.layoutParams = p
        }
    }

    /**
     * Checks File before FileManager and shows a dialog only for the first one missing, so one tap
     * shows at most one dialog. The scan screen opens only when both are granted, because the
     * listeners passed here keep the default callbacks and start nothing themselves.
     */
    override fun onActionClick() {
        //check permissions first
        if (!PermissionUtils.isPermissionGranted(
                activity!!,
                PermissionType.File
            )
        ) {
            PermissionUtils.showPermissionDialog(
                activity!!,
                PermissionType.File,
                FilePermissionListener()
            )
        } else if (!PermissionUtils.isPermissionGranted(
                activity!!,
                PermissionType.FileManager
            )
        ) {
            PermissionUtils.showPermissionDialog(
                activity!!,
                PermissionType.FileManager,
                FileManagerPermissionListener()
            )
        } else {
            startActivity(Intent(activity, JunkScanActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.unregister(this)
    }

    /**
     * Actions other than the two registered strings are ignored.
     */
    override fun onReceiveEvent(action: String) {
        if (action == "action_junk_clean_finish") {
            // After a clean, the status goes back to the healthy shape and the gauge is re-read
            // from storage, which overwrites the junk text.
            binding!!.statusView.setBackgroundResource(R.drawable.shape_healthy)
            showStorageProgress()
        } else if (action == "action_scan_junk_finish") {
            // A finished scan with zero junk leaves the current gauge and text unchanged.
            if (JunkManager.totalSize > 0) {
                setJunkStatus(JunkManager.totalSize)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logDebug("hahahaha", "home fragment onResume")
        // Runs on every resume, so the tips, junk text and permission button reflect changes made
        // in other screens.
        setFunctionStatus()
        setJunkStatus(JunkManager.totalSize)
        checkPermissionStatus()
    }

    private fun checkPermissionStatus() {
        // The button is hidden only when all seven types are granted. Nothing here makes it
        // visible again, so it relies on its layout default.
        if (PermissionUtils.arePermissionsGranted(
                activity!!,
                PermissionType.Notification,
                PermissionType.Alert,
                PermissionType.Accessibility,
                PermissionType.File,
                PermissionType.FileManager,
                PermissionType.UsageAccess,
                PermissionType.NotificationAccess
            )
        ) {
            //all granted
            binding!!.permissionBtn.visibility = View.GONE
        }
    }

    /**
     * The boost tip appears only at 70 percent RAM use or higher. For example, 73 shows "73%",
     * while 69 hides the tip.
     */
    private fun setFunctionStatus() {
        val ramProgress = getRamProgress(CleanApp.getInstance())
        if (ramProgress >= 70) {
            binding!!.boostview.showTip(ramProgress.toString() + "%")
        } else {
            binding!!.boostview.hideTip()
        }

        // The battery tip shows the count of entries returned by scanUserPackages(null), and an
        // empty list hides it.
        val systemApps = PackageUtils.scanUserPackages(null)
        if (systemApps.size > 0) {
            binding!!.batteryView.showTip(systemApps.size.toString())
        } else {
            binding!!.batteryView.hideTip()
        }
    }

    /**
     * Scales the used fraction to a percentage and rounds it to a whole number with
     * DecimalFormat("0"). For example, 0.734 becomes 73.4, then "73", then 73. Any exception
     * during this falls back to 0, which keeps the boost tip hidden.
     */
    private fun getRamProgress(context: Context): Int {
        try {
            val format = DecimalFormat("0")
            val progress = format.format((TimeWidgetProvider.getRamUsedFraction(context) * 100f).toDouble())
            return progress.toInt()
        } catch (e: Exception) {
        }
        return 0
    }

    /**
     * Asks for Alert before Accessibility, one dialog per tap. Unlike the junk path, cancelling
     * either dialog still opens the target screen, so boost and battery remain reachable without
     * these permissions.
     */
    private fun onClickProgressClean(clazz: Class<out Activity>) {
        //check permission
        if (!PermissionUtils.isPermissionGranted(
                activity!!,
                PermissionType.Alert
            )
        ) {
            PermissionUtils.showPermissionDialog(
                activity!!,
                PermissionType.Alert,
                object : CancelableTask {
                    override fun onCancel() {
                        startActivity(Intent(activity, clazz))
                    }
                })
        } else if (!PermissionUtils.isPermissionGranted(
                activity!!,
                PermissionType.Accessibility
            )
        ) {
            PermissionUtils.showPermissionDialog(
                activity!!,
                PermissionType.Accessibility,
                object : CancelableTask {
                    override fun onCancel() {
                        startActivity(Intent(activity, clazz))
                    }
                })
        } else {
            startActivity(Intent(activity, clazz))
        }
    }

    /**
     * A size of zero or less shows the storage gauge with the healthy shape. A positive size shows
     * the danger shape and the junk amount in place of the used/total text.
     */
    private fun setJunkStatus(junkSize: Long) {
        if (junkSize <= 0) {
            binding!!.statusView.setBackgroundResource(R.drawable.shape_healthy)
            // In this branch, storage is read on the calling thread, which is the main thread when
            // reached from onResume. Only the view update is posted to Main.
            val storegeInfo: StorageInfo = StorageUtils.getStorageSizeList()
            val percent =
                ((storegeInfo.used / storegeInfo.total.toDouble()) * 100).roundToInt()
            mainScope.launch(Dispatchers.Main) {
                binding!!.cleanView.setProgress(percent)
                binding!!.memInfo.text = (SizeFormatter.formatSize(storegeInfo.used) + " / "
                        + SizeFormatter.formatSize(storegeInfo.total))
            }
        } else {
            binding!!.statusView.setBackgroundResource(R.drawable.shape_danger)
            // The displayed size is read again from JunkManager rather than taken from the
            // parameter.
            val junkSize = JunkManager.totalSize
            val formatSize = SizeFormatter.formatSize(junkSize)
            binding!!.memInfo.text = formatSize + " Junk Found"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showStorageProgress() {
        // Reads storage off the main thread, so the size query does not block the UI.
        mainScope.launch(Dispatchers.IO) {
            val storegeInfo: StorageInfo = StorageUtils.getStorageSizeList()
            val percent =
                ((storegeInfo.used / storegeInfo.total.toDouble()) * 100).roundToInt()
            // Posts back to Main because the gauge and text views may only be changed on the main
            // thread.
            mainScope.launch(Dispatchers.Main) {
                binding!!.cleanView.setProgress(percent)
                binding!!.memInfo.text = (SizeFormatter.formatSize(storegeInfo.used) + " / "
                        + SizeFormatter.formatSize(storegeInfo.total))
            }
        }
    }
}
