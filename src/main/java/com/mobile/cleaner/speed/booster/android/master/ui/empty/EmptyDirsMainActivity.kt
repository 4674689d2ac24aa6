package com.mobile.cleaner.speed.booster.android.master.ui.empty

import androidx.recyclerview.widget.RecyclerView
import app.scan3.EmptyDirHelper
import app.scan3.JunkResultHolder
import com.mobile.cleaner.speed.booster.android.master.adapter.EmptyDirsAdapter
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityEmptyDirsMainBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.ui.tool.ToolListActivity

/**
 * The empty folders that EmptyDirHelper finds on the storage (JunkResultHolder.emptyDirs).
 */
class EmptyDirsMainActivity : ToolListActivity<ActivityEmptyDirsMainBinding>() {
    private val adapter = EmptyDirsAdapter(this)
    override val name = "Empty Folders"
    override val word = "Empty Folder"

    override fun getBindding() = ActivityEmptyDirsMainBinding.inflate(layoutInflater)

    override fun startScan() = EmptyDirHelper.startScan(this)

    override fun stopScan() = EmptyDirHelper.cancel()

    override fun setListView(listView: RecyclerView) {
        listView.layoutManager = MyLinearLayoutManager(this)
        listView.adapter = adapter
    }

    override fun getTotalCount() = adapter.itemCount

    override fun getSelectCount() = adapter.getSelectCount()

    override fun getSelectSize() = adapter.getSelectSize()

    override fun selectAll(selected: Boolean) = adapter.selectAll(selected)

    override fun finishAdd() = adapter.finishAdd()

    override fun deleteSelected() = adapter.getSelectList().forEach { JunkResultHolder.removeEmptyDir(it) }
}
