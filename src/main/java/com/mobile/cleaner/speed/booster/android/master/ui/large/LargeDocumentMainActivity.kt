package com.mobile.cleaner.speed.booster.android.master.ui.large

import androidx.recyclerview.widget.RecyclerView
import app.scan3.JunkResultHolder
import app.scan3.LargeFileHelper
import com.mobile.cleaner.speed.booster.android.master.adapter.LargeDocumentAdapter
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityLargeDocumentMainBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.ui.tool.ToolListActivity

/**
 * The documents and archives among the files of 10 MB and more that LargeFileHelper finds (JunkResultHolder.largeDocuments).
 */
class LargeDocumentMainActivity : ToolListActivity<ActivityLargeDocumentMainBinding>() {
    private val adapter = LargeDocumentAdapter(this)
    override val name = "Large Documents"
    override val word = "Document"

    override fun getBindding() = ActivityLargeDocumentMainBinding.inflate(layoutInflater)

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

    override fun deleteSelected() = adapter.getSelectList().forEach { JunkResultHolder.removeLargeDocument(it) }
}
