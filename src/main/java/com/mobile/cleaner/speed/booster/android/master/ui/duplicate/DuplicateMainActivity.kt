package com.mobile.cleaner.speed.booster.android.master.ui.duplicate

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.scan3.DuplicateFileHelper
import app.scan3.JunkResultHolder
import com.mobile.cleaner.speed.booster.android.master.adapter.DuplicationAdapter
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityDuplicateMainBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import com.mobile.cleaner.speed.booster.android.master.ui.tool.ToolListActivity

/**
 * Groups of files with the same content that DuplicateFileHelper finds: the image and video
 * groups (JunkResultHolder.duplicateMediaGroups) for type 2 or 3, the document groups (duplicateGroups) for
 * type 4, as DuplicationAdapter reads them.
 */
class DuplicateMainActivity : ToolListActivity<ActivityDuplicateMainBinding>() {
    private val type get() = intent.getIntExtra("type", DuplicateFileHelper.TYPE_DOCUMENT)
    private val media get() = type == 2 || type == 3
    private val adapter by lazy { DuplicationAdapter(type, this) }
    override val name get() = if (media) "Duplicate Media" else "Duplicate Documents"
    override val word get() = if (media) "File" else "Document"

    override fun getBindding() = ActivityDuplicateMainBinding.inflate(layoutInflater)

    override fun startScan() = DuplicateFileHelper.startScan(this)

    override fun stopScan() = DuplicateFileHelper.cancelScan()

    override fun setListView(listView: RecyclerView) {
        listView.layoutManager = MyLinearLayoutManager(this)
        listView.adapter = adapter
    }

    private fun getAllFiles(): List<CleanFileInfo> =
        (if (media) JunkResultHolder.duplicateMediaGroups else JunkResultHolder.duplicateGroups).flatten()

    private fun getSelectList() = getAllFiles().filter { it.isSelected }

    override fun getTotalCount() = getAllFiles().size

    override fun getSelectCount() = getSelectList().size

    override fun getSelectSize() = getSelectList().sumOf { it.size }

    override fun selectAll(selected: Boolean) = adapter.selectAll(selected)

    override fun finishAdd() = adapter.finishAdd()

    override fun deleteSelected() = getSelectList().forEach {
        if (media) JunkResultHolder.removeDuplicateMedia(it) else JunkResultHolder.removeDuplicate(it)
    }

    companion object {
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, DuplicateMainActivity::class.java).putExtra("type", type))
        }
    }
}
