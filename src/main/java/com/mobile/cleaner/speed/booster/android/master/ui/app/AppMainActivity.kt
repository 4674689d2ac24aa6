package com.mobile.cleaner.speed.booster.android.master.ui.app

import androidx.recyclerview.widget.RecyclerView
import app.scan.callback.ScanListener
import app.scan3.AppManager
import app.scan3.AppScanner
import com.mobile.cleaner.speed.booster.android.master.adapter.AppsAdapter
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityAppMainBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.ui.tool.ToolListActivity
import app.device.AppManager.AppInfo

/**
 * The installed apps that AppScanner lists (AppManager.getAppList()). The selected ones go to the
 * system's uninstall screen; each that is gone when this screen comes back leaves the list.
 */
class AppMainActivity : ToolListActivity<ActivityAppMainBinding>(), ScanListener {
    private val adapter = AppsAdapter(this)
    override val name = "Apps"
    override val word = "App"
    override val verb = "uninstall"

    override fun getBindding() = ActivityAppMainBinding.inflate(layoutInflater)

    override fun startScan() = onIO { AppScanner.scan(this) }

    override fun stopScan() = AppScanner.cancel()

    override fun setListView(listView: RecyclerView) {
        listView.layoutManager = MyLinearLayoutManager(this)
        listView.adapter = adapter
    }

    override fun getTotalCount() = adapter.itemCount

    override fun getSelectCount() = adapter.getSelectCount()

    override fun getSelectSize() = adapter.getSelectSize()

    override fun selectAll(selected: Boolean) = adapter.selectAll(selected)

    override fun finishAdd() = adapter.finishAdd()

    override fun deleteSelected() = adapter.getSelectList().forEach { app.device.AppManager.uninstallApp(it.packageName) }

    override fun cleanSelected() = deleteSelected()

    override fun onResume() {
        super.onResume()
        // Only once the list is complete; the system's uninstall screen is the way back here.
        if (scanning) return
        val gone = AppManager.getAppList().filter { !app.device.AppManager.isPackageInstalled(it.packageName) }
        gone.forEach { AppManager.removeInstalledApp(it) }
        if (gone.isNotEmpty()) showDeleteResult(gone.size, gone.sumOf { it.size })
    }

    override fun onScanOneApp(info: AppInfo) = onGetOne()

    override fun onScanFinish() = onFinish()
}
