/*
 * Shows a two-level expandable list for cleanup, with title rows (FileTitleItem) that group file
 * rows (FileItem), on top of BaseMultiItemQuickAdapter. Each row's click listeners flip the
 * selection state on the item model, rebind the affected rows, and then call onSelectChange.
 * onSelectChange rebuilds the list of selected files, passes it to JunkManager and reports the
 * total size to the SizeListener registered through setCallBack. The loading flag is cleared by
 * expandAll, and until then title rows show a spinner in place of their size and check box.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.AnimatorFactory
import app.device.AppManager
import app.device.DimenUtils
import app.device.ImageLoader
import app.device.SizeFormatter
import app.scan.callback.SizeListener
import app.scan3.JunkManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemFileBinding
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemFileTitleBinding
import com.mobile.cleaner.speed.booster.android.master.meta.FileItem
import com.mobile.cleaner.speed.booster.android.master.meta.FileTitleItem
import java.io.File

class CleanListAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Receives the summed size of selected files from onSelectChange. While it is null, selection
     * changes are not reported.
     */
    private var callback: SizeListener? = null
    private val TYPE_TITLE = 1
    private val TYPE_SUB = 2
    /**
     * Stays true until expandAll runs, and setTitle reads it to choose between the spinner layout
     * and the normal layout.
     */
    private var loading = true

    init {
        // These keys must equal the getItemType() values returned by the entities in data, or rows
        // get no layout.
        addItemType(TYPE_TITLE, R.layout.item_file_title)
        addItemType(TYPE_SUB, R.layout.item_file)
    }

    /**
     * Rows of any other view type are left unbound.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            TYPE_TITLE -> setTitle(helper, item)
            TYPE_SUB -> setSub(helper, item)
        }
    }

    override fun expandAll() {
        super.expandAll()
        // The flag is cleared only after super.expandAll() has inserted the children.
        loading = false
    }

    /**
     * Gives the last item a bottom margin so it is not hidden behind overlaying views.
     */
    private fun fixLastPosition(holder: BaseViewHolder) {
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Holders are recycled, so rows that are not last get their margin reset to 0; otherwise a
        // former last row would keep its 96dp gap.
        if (holder.adapterPosition == itemCount - 1) {
            layoutParams.setMargins(0, 0, 0, DimenUtils.dpToPx(96f))
        } else {
            layoutParams.setMargins(0, 0, 0, 0)
        }
    }

    /**
     * 设置明细
     */
    private fun setSub(holder: BaseViewHolder, item: MultiItemEntity) {
        val fileItem = item as FileItem
        val view = holder.itemView
        val viewBinding = ItemFileBinding.bind(view)
        // With a package name, the app's icon and label are shown; otherwise the icon comes from
        // type and the name from the first path in paths.
        if (!TextUtils.isEmpty(fileItem.packageName)) {
            val appInfo = AppManager.getAppInfo(fileItem.packageName!!)
            ImageLoader.loadImageDrawable(viewBinding.iconIv, appInfo.logo)
            viewBinding.nameTv.text = appInfo.name
        }else{
            ImageLoader.loadImageRes(viewBinding.iconIv, JunkManager.getIconRes(fileItem.type))
            // An empty paths list leaves the name text unchanged.
            if(fileItem.paths.isNotEmpty()){
                viewBinding.nameTv.text = File(fileItem.paths[0]).name
            }
        }
        // The check box state is carried by isSelected, not isChecked, which lets the drawable
        // selector show it.
        viewBinding.checkBox.isSelected = fileItem.isSelected()
        viewBinding.sizeTv.text = SizeFormatter.formatSize(fileItem.size)

        // New listeners are made on each bind, so they always refer to the item currently bound to
        // this holder.
        viewBinding.rootView.setOnClickListener(FileRootClickListener(holder,fileItem,this))
        viewBinding.checkBox.setOnClickListener(FileCheckClickListener(holder,fileItem,this))
        fixLastPosition(holder)
    }


    class FileRootClickListener(val holder: BaseViewHolder,val fileItem: FileItem,val adapter: CleanListAdapter): View.OnClickListener {
        override fun onClick(v: View?) {
            val position = holder.adapterPosition
            fileItem.setSelected(!fileItem.isSelected())
            // Rebinds twenty rows starting ten above the clicked one, so the parent title's size
            // and check state can refresh too; for example, position 15 rebinds rows 5 to 24.
            adapter.notifyItemRangeChanged(position - 10, 20)
            adapter.onSelectChange()
        }
    }

    class FileCheckClickListener(val holder: BaseViewHolder,val fileItem: FileItem,val adapter: CleanListAdapter): View.OnClickListener {
        override fun onClick(v: View?) {
            fileItem.setSelected(!fileItem.isSelected())
            val position = holder.adapterPosition
            adapter.notifyItemRangeChanged(position - 10, 20)
            adapter.onSelectChange()
        }
    }

    /**
     * Binds a group header with its name, the size of its selected items, its check state and its
     * expand arrow.
     */
    private fun setTitle(holder: BaseViewHolder, item: MultiItemEntity) {
        val titleItem = item as FileTitleItem
        val view = holder.itemView
        val viewBinding = ItemFileTitleBinding.bind(view)
        viewBinding.nameTv.text = titleItem.getName()
        viewBinding.junkTv.text = SizeFormatter.formatSize(titleItem.getSelectedSize())
        viewBinding.checkBox.isSelected = titleItem.isChecked()
        viewBinding.arrowView.isSelected = titleItem.isExpanded()

        viewBinding.arrowView.setOnClickListener(TitleExpandClickListener(holder, titleItem,this))
        viewBinding.rootView.setOnClickListener(TitleRootClickListener(titleItem,this, holder))
        viewBinding.checkBox.setOnClickListener(TitleCheckClickListener(titleItem,this, holder))

        // While loading, the size and check box are hidden so no partial totals can be toggled.
        if (loading) {
            viewBinding.loadingView.visibility = View.VISIBLE
            viewBinding.junkTv.visibility = View.GONE
            viewBinding.checkBox.visibility = View.GONE
            AnimatorFactory.startAnimation(viewBinding.loadingView, R.anim.anim_loading)
        } else {
            viewBinding.loadingView.visibility = View.GONE
            // The size text appears only when the group is checked.
            viewBinding.junkTv.visibility = if (titleItem.isChecked()) View.VISIBLE else View.GONE
            viewBinding.checkBox.visibility = View.VISIBLE
        }
        // The divider is hidden under the last row.
        if (holder.adapterPosition == itemCount - 1) {
            viewBinding.lineView.visibility = View.GONE
        } else {
            viewBinding.lineView.visibility = View.VISIBLE
        }

        fixLastPosition(holder)
    }

    /**
     * Toggles the group open or closed with animation, using the model's current isExpanded state.
     */
    class TitleExpandClickListener(val holder: BaseViewHolder,val titleItem:FileTitleItem,val adapter: CleanListAdapter): View.OnClickListener {
        override fun onClick(v: View?) {
            val position = holder.adapterPosition
            if (titleItem.isExpanded) {
                adapter.collapse(position, true)
            } else {
                adapter.expand(position, true)
            }
            // adapterPosition is read again after the expand or collapse, so the title itself
            // rebinds and its arrow flips.
            adapter.notifyItemChanged(holder.adapterPosition)
        }
    }

    class TitleRootClickListener(val titleItem:FileTitleItem,val adapter: CleanListAdapter,val holder: BaseViewHolder): View.OnClickListener {
        override fun onClick(v: View?) {
            titleItem.setChecked(!titleItem.isChecked())
            // Refreshes the title plus the getSubItemCount() rows that follow it, e.g.
            // getSubItemCount() = 3 rebinds four rows.
            adapter.notifyItemRangeChanged(holder.adapterPosition, titleItem.getSubItemCount() + 1)
            adapter.onSelectChange()
        }
    }

    /**
     * Differs from the root click only in its refresh: when the group is collapsed its children
     * are not in the list, so only the title row is rebound.
     */
    class TitleCheckClickListener(val titleItem: FileTitleItem,val adapter: CleanListAdapter,val holder: BaseViewHolder): View.OnClickListener {
        override fun onClick(v: View?) {
            titleItem.setChecked(!titleItem.isChecked())
            if (titleItem.isExpanded) {
                adapter.notifyItemRangeChanged(holder.adapterPosition, titleItem.getSubItemCount() + 1)
            } else {
                adapter.notifyItemChanged(holder.adapterPosition)
            }
            adapter.onSelectChange()
        }
    }

    /**
     * Collects getSelectedItems() from every title, hands that list to JunkManager, and reports
     * the sum of their sizes; an empty list reports 0.
     */
    fun onSelectChange() {
        val data = data
        val list: MutableList<FileItem> = ArrayList()
        // Only title entries are scanned, since each one returns its own selected children.
        for (item in data) {
            if (item is FileTitleItem) {
                list.addAll(item.getSelectedItems())
            }
        }
        JunkManager.setJunkFiles(list)
        var total: Long = 0
        for (item in list) {
            total += item.size
        }
        callback?.onSizeChange(total)

        // Expects the first entry in data to be a FileTitleItem. Its checked state is recomputed
        // last, after the list has been gathered.
        val root = data[0] as FileTitleItem
        root.updateChecked()
    }

    /**
     * Replaces any earlier listener; only one listener is kept at a time.
     */
    fun setCallBack(callback: SizeListener) {
        this.callback = callback
    }
}
