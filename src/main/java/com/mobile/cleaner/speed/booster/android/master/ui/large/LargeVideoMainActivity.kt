package com.mobile.cleaner.speed.booster.android.master.ui.large

import androidx.recyclerview.widget.RecyclerView
import app.scan3.JunkResultHolder
import app.scan3.LargeFileHelper
import com.mobile.cleaner.speed.booster.android.master.adapter.LargeVideoAdapter
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityLargeVideoMainBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyGridLayoutManager
import com.mobile.cleaner.speed.booster.android.master.ui.tool.ToolListActivity

/**
 * The videos among the files of 10 MB and more that LargeFileHelper finds (JunkResultHolder.largeVideos).
 */
class LargeVideoMainActivity : ToolListActivity<ActivityLargeVideoMainBinding>() {
    private val adapter = LargeVideoAdapter(this)
    override val name = "Large Videos"
    override val word = "Video"

    override fun getBindding() = ActivityLargeVideoMainBinding.inflate(layoutInflater)

    override fun startScan() = LargeFileHelper.startScan(this)

    override fun stopScan() = LargeFileHelper.cancelScan()

    override fun setListView(listView: RecyclerView) {
        listView.layoutManager = MyGridLayoutManager(this, 3)
        listView.adapter = adapter
    }

    override fun getTotalCount() = adapter.itemCount

    override fun getSelectCount() = adapter.selectCount

    override fun getSelectSize() = adapter.selectSize

    override fun selectAll(selected: Boolean) = adapter.selectAll(selected)

    override fun finishAdd() = adapter.finishAdd()

    override fun deleteSelected() = adapter.selectList.forEach { JunkResultHolder.removeLargeVideo(it) }
}
