/*
 * Displays one group of duplicate files as a row: a header with the item count, the selected size
 * and a select-all checkbox, above a nested list of the group's files. The row keeps no copy of
 * the files; `data` reads them from JunkResultHolder on every access, by `position` and
 * `viewType`. `initWithType` must run before `setData`, which stores the position, builds the
 * nested list and syncs the header. Toggles in the nested adapter come back through
 * `onSelectedChange` and are passed up to `callback`, while select-all writes the state into every
 * item and refreshes the adapter.
 */
package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.SizeFormatter
import app.scan.callback.BindableView
import app.scan.callback.SelectionListener
import app.scan3.JunkResultHolder
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.adapter.DuplicateRowAdapter
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewDuplicateRowBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo

class DuplicateRowView : FrameLayout, BindableView<ViewDuplicateRowBinding>, SelectionListener {

    lateinit var binding: ViewDuplicateRowBinding


    var position: Int = 0

    var adapter: DuplicateRowAdapter? = null

    var callback: SelectionListener? = null



    var viewType : Int = 0


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    //last item content file type
    private fun isVideo(): Boolean {
        // Only the last item is checked, so an empty group makes `last()` throw
        // NoSuchElementException.
        return data.last().getMediaType() == 3
    }

    //last item content file type
    private fun isAudio(): Boolean {
        return data.last().getMediaType() == 2
    }

    /**
     * For example, four items whose last has media type 3 show "4 Videos". Any other type besides
     * 2 falls through to "Documents".
     */
    private val mark: String
        get() = if (isVideo()) {
            "Videos"
        } else if (isAudio()) {
            "Audios"
        } else {
            "Documents"
        }

    override fun getLayout(): Int {
        return R.layout.view_duplicate_row
    }


    /**
     * Adds up sizes of selected items only. Selected items of 1 MB and 2 MB plus an unselected one
     * give 3 MB; with nothing selected it formats zero.
     */
    private val filesSize: String
        get() {
            var selectSize: Long = 0
            for (info: CleanFileInfo in data) {
                if (info.isSelected()) selectSize += info.getSize()
            }
            return SizeFormatter.formatSize(selectSize)
        }


    private fun isSpecialType(): Boolean {
        // When true, `data` reads from `duplicateMediaGroups` instead of `duplicateGroups`.
        return viewType == 2 || viewType == 3
    }

    private val selectSizeLong: Long
        get() {
            var selectSize: Long = 0
            for (info: CleanFileInfo in data) {
                if (info.isSelected()) selectSize += info.getSize()
            }
            return selectSize
        }

    /**
     * number of selected files in this group
     */
    private val selectCount: Int
        get() {
            var selectCount = 0
            for (info: CleanFileInfo in data) {
                if (info.isSelected()) selectCount++
            }
            return selectCount
        }


    /**
     * select/unselect this group data
     *
     * @param state
     */
    private fun applyAllSelection(state: Boolean) {
        // Sets the state on the shared item objects, so the adapter sees the change after its
        // refresh. The callback fires in both branches.
        binding.allCheckBox.setSelected(state)

        for (info: CleanFileInfo in data) {
            info.setSelected(state)
        }
        if (adapter != null) adapter!!.notifyDataSetChanged()
        val selSize = selectSizeLong
        if (state) {
            binding.fileSizeTv.setText(SizeFormatter.formatSize(selSize))
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
            if (callback != null) callback!!.onSelectedChange()
        } else {
            binding.fileSizeTv.setText("Select All")
            binding.fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
            if (callback != null) callback!!.onSelectedChange()
        }
        binding.allRoot.setSelected(state)
    }

    private fun setupListView() {
        // The list is horizontal only when the last item counts as video.
        val layoutManager = MyLinearLayoutManager(context)
        if (isVideo()) {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        } else {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        }
        binding.sublistView.setLayoutManager(layoutManager)

        // The adapter gets the same `viewType` and `position` as this row. Registering this row as
        // its callback routes child toggles to `onSelectedChange`.
        adapter = DuplicateRowAdapter(viewType,position)
        adapter!!.setCallBack(this)
        binding.sublistView.setAdapter(adapter)
    }

    private fun updateTotalsText() {
        binding.imageCountTv.setText(data.size.toString() + " " + mark)
        binding.fileSizeTv.setText(filesSize)
    }

    private fun bindCheckBoxClick() {
        binding.allCheckBox.setOnClickListener {
            var state = true
            // The new state is the opposite of the checkbox's current selected flag, not something
            // derived from the items.
            if (binding.allCheckBox.isSelected) state = false
            applyAllSelection(state)
        }
    }

    /**
     * Recomputed on each access, so `position` must be a valid index into the chosen group list,
     * otherwise it throws IndexOutOfBoundsException.
     */
    private val data: List<CleanFileInfo>
        get() = if (isSpecialType()) {
            JunkResultHolder.duplicateMediaGroups[position]
        } else {
            JunkResultHolder.duplicateGroups[position]
        }

    /**
     * `binding` is lateinit, so any other method that touches it before this call throws
     * UninitializedPropertyAccessException.
     */
    fun initWithType(type: Int) {
        this.viewType = type
        // Clearing children first keeps a repeated call from stacking a second layout in the
        // frame.
        removeAllViews()
        binding = getViewBinding()
        addView(binding.rootView)


        bindCheckBoxClick()
    }

    override fun getViewBinding(): ViewDuplicateRowBinding {
        return ViewDuplicateRowBinding.bind(inflate(context, getLayout(), null))
    }

    fun selectAll(checked: Boolean) {
        applyAllSelection(checked)
    }


    override fun onSelectedChange() {
        val selectedCount = selectCount
        // Checked only when every item is selected, for example 3 of 3. An empty group gives 0 ==
        // 0 and shows checked.
        binding.allCheckBox.setSelected(selectedCount == data.size)

        if (callback != null) callback!!.onSelectedChange()
        if (selectedCount != 0) {
            binding.fileSizeTv.setText(filesSize)
            binding.fileSizeTv.setTextColor(Color.parseColor("#F94B68"))
        } else {
            binding.fileSizeTv.setTextColor(Color.parseColor("#1978FF"))
            binding.fileSizeTv.setText("Select All")
        }
        binding.allRoot.setSelected(binding.allCheckBox.isSelected())
    }

    fun setCallBack(callback: SelectionListener) {
        this.callback = callback
    }


    fun setData(pos: Int) {
        // `position` is set first because `data`, and everything that reads it, depends on it.
        // `onSelectedChange` runs last to match the header to any existing selection.
        this.position = pos
        updateTotalsText()
        this.setupListView()
        this.onSelectedChange()
    }


}
