package com.mobile.cleaner.speed.booster.android.master.ui.large

import androidx.recyclerview.widget.RecyclerView
import app.scan3.JunkResultHolder
import app.scan3.LargeFileHelper
import com.mobile.cleaner.speed.booster.android.master.adapter.LargeImageAdapter
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityLargeImageMainBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyGridLayoutManager
import com.mobile.cleaner.speed.booster.android.master.ui.tool.ToolListActivity

/**
 * The images among the files of 10 MB and more that LargeFileHelper finds (JunkResultHolder.largeImages).
 */
class LargeImageMainActivity : ToolListActivity<ActivityLargeImageMainBinding>() {
    private val adapter = LargeImageAdapter(this)
    override val name = "Large Images"
    override val word = "Image"

    override fun getBindding() = ActivityLargeImageMainBinding.inflate(layoutInflater)

    override fun startScan() = LargeFileHelper.startScan(this)

    override fun stopScan() = LargeFileHelper.cancelScan()

    override fun setListView(listView: RecyclerView) {
        listView.layoutManager = MyGridLayoutManager(this, 3)
        listView.adapter = adapter
    }

    override fun getTotalCount() = adapter.itemCount

    override fun getSelectCount() = adapter.getSelectCount()

    override fun getSelectSize() = adapter.getSelectSize()

    override fun selectAll(selected: Boolean) = adapter.selectAll(selected)

    override fun finishAdd() = adapter.finishAdd()

    override fun deleteSelected() = adapter.getSelectList().forEach { JunkResultHolder.removeLargeImage(it) }
}
