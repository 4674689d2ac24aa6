package com.mobile.cleaner.speed.booster.android.master.ui.large

import androidx.recyclerview.widget.RecyclerView
import app.scan3.JunkResultHolder
import app.scan3.LargeFileHelper
import com.mobile.cleaner.speed.booster.android.master.adapter.LargeAudioAdapter
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityLargeAudioMainBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.ui.tool.ToolListActivity

/**
 * The audios among the files of 10 MB and more that LargeFileHelper finds (JunkResultHolder.largeAudios).
 */
class LargeAudioMainActivity : ToolListActivity<ActivityLargeAudioMainBinding>() {
    private val adapter = LargeAudioAdapter(this)
    override val name = "Large Audios"
    override val word = "Audio"

    override fun getBindding() = ActivityLargeAudioMainBinding.inflate(layoutInflater)

    override fun startScan() = LargeFileHelper.startScan(this)

    override fun stopScan() = LargeFileHelper.cancelScan()

    override fun setListView(listView: RecyclerView) {
        listView.layoutManager = MyLinearLayoutManager(this)
        listView.adapter = adapter
    }

    override fun getTotalCount() = adapter.itemCount

    override fun getSelectCount() = adapter.getSelectCount()

    override fun getSelectSize() = adapter.getSelectSize()

    override fun selectAll(selected: Boolean) = adapter.selectAll(selected)

    override fun finishAdd() = adapter.finishAdd()

    override fun deleteSelected() = adapter.getSelectList().forEach { JunkResultHolder.removeLargeAudio(it) }
}
