package com.mobile.cleaner.speed.booster.android.master.ui.image.similar

import androidx.recyclerview.widget.RecyclerView
import app.scan.callback.SimilarScanListener
import app.scan3.JunkResultHolder
import app.scan3.SimilarImageManager
import com.mobile.cleaner.speed.booster.android.master.adapter.SimilarImageAdapter
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivitySimilarImageMainBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.ui.tool.ToolListActivity
import photo.similar.SimilarGroup

/**
 * Groups of look-alike camera photos that SimilarImageManager finds (JunkResultHolder.similarPhotoGroups).
 */
class SimilarImageMainActivity : ToolListActivity<ActivitySimilarImageMainBinding>(), SimilarScanListener {
    private val adapter = SimilarImageAdapter(this)
    override val name = "Similar Images"
    override val word = "Image"

    override fun getBindding() = ActivitySimilarImageMainBinding.inflate(layoutInflater)

    // The image count is queried before the scan starts, so it runs off the main thread.
    override fun startScan() = onIO { SimilarImageManager.startScan(this) }

    override fun stopScan() = SimilarImageManager.cancelScan()

    override fun setListView(listView: RecyclerView) {
        listView.layoutManager = MyLinearLayoutManager(this)
        listView.adapter = adapter
    }

    override fun getTotalCount() = JunkResultHolder.similarPhotoGroups.sumOf { it.size }

    override fun getSelectCount() = adapter.getSelectList().size

    override fun getSelectSize() = adapter.getSelectList().sumOf { it.size }

    override fun selectAll(selected: Boolean) = adapter.selectAll(selected)

    override fun finishAdd() = adapter.notifyDataSetChanged()

    override fun deleteSelected() = adapter.getSelectList().forEach { JunkResultHolder.removeSimilarPhoto(it) }

    override fun onProgress(progress: Float) = onMain { binding.scanProgressView.setProgress(progress) }

    override fun onSmilarEmitOne(group: SimilarGroup) = onGetOne()

    override fun onSmilarScanFinish() = onFinish()

    /**
     * A photo or a query that fails is reported here; the scan goes on and still finishes.
     */
    override fun onSmilarleError(errorCode: Int) {
    }
}
