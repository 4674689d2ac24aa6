/*
 * Shows the files from FileTypeManager's TYPE_GIF list in a three-column grid and tracks which
 * ones are checked. Each call goes through getData, so item counts and selection queries reflect
 * the shared list's current contents and check flags. A caller uses addOne to refresh as files
 * arrive, then finishAdd once done; finishAdd clears loading so the last row gets its footer
 * margin. Tapping a checkbox flips that file's flag, updates its mask and notifies the
 * SelectionListener.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.device.DimenUtils
import app.device.ImageLoader
import app.device.SizeFormatter
import app.scan.callback.SelectionListener
import app.scan3.FileTypeManager
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemWhatsappGifsBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo

class WhatsappGifsAdapter(val callBack: SelectionListener) :
    RecyclerView.Adapter<WhatsappGifsAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemWhatsappGifsBinding.bind(view)
    }

    private fun getData(): List<CleanFileInfo> = FileTypeManager.getFiles(FileTypeManager.TYPE_GIF)

    // Three-column grid; the last row gets a larger bottom margin once loading has finished.
    private fun relayout(holder: ViewHolder, position: Int) {
        // cellIndex is the grid row and rowIndex the column. For example, position 7 gives row 7/3
        // = 2 and column 7%3 = 1, so it gets a left margin.
        val cellIndex = position.div(3)
        val rowIndex = position.rem(3)
        val marginDp = 6f
        val marginPx = DimenUtils.dpToPx(marginDp)
        // The height is the screen width minus two margins, split three ways with integer
        // division. For example, a width of 1080 px and an 18 px margin give (1080-36)/3 = 348 px.
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (DimenUtils.getScreenWidth() - marginPx * 2) / 3
        )
        val bottomFootPx = DimenUtils.dpToPx(96f)
        layoutParams.topMargin = marginPx
        // The last row index is (size-1)/3. With 7 files it is row 2, which holds only position 6.
        // Rows before it keep FrameLayout's default bottom margin of zero.
        if (cellIndex == (getData().size - 1) / 3) {
            if (loading) {
                layoutParams.bottomMargin = marginPx
            } else {
                layoutParams.bottomMargin = bottomFootPx
            }
        }
        layoutParams.rightMargin = 0
        if (rowIndex == 0) {
            layoutParams.leftMargin = 0
        } else {
            layoutParams.leftMargin = marginPx
        }
        holder.itemView.layoutParams = layoutParams
    }

    override fun getItemCount(): Int = getData().size


    /**
     * Stays true until finishAdd runs. relayout reads it to choose the last row's bottom margin.
     */
    private var loading: Boolean = true

    fun addOne() {
        notifyDataSetChanged()
    }

    fun finishAdd() {
        loading = false
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            View.inflate(CleanApp.getInstance(), R.layout.item_whatsapp_gifs, null)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        relayout(holder, position)
        val item = getData()[position]
        ImageLoader.loadGif(holder.binding.iconView, item.getPath())
        holder.binding.sizeTv.text = SizeFormatter.formatSize(item.getSize())
        // Each bind attaches a new preview listener carrying this row's position.
        holder.binding.rootView.setOnClickListener(ImagePreviewClickListener(position))
        holder.binding.checkBox.isSelected = item.isChecked()
        holder.binding.mask.visibility = if (holder.binding.checkBox.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.binding.checkBox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Flips the shared CleanFileInfo flag directly, so getSelectList and getSelectSize
                // see the change without a rebind.
                getData()[position].setChecked(!getData()[position].isChecked())
                holder.binding.checkBox.isSelected = getData()[position].isChecked()
                holder.binding.mask.visibility = if (holder.binding.checkBox.isSelected) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                callBack.onSelectedChange()
            }
        })
    }

    /**
     * Sets every file's flag, then rebinds all rows so the checkboxes and masks redraw. The
     * SelectionListener is not called here.
     */
    fun selectAll(selected: Boolean) {
        getData().forEach {
            it.setChecked(selected)
        }
        notifyDataSetChanged()
    }

    fun getSelectList(): List<CleanFileInfo> {
        var list = mutableListOf<CleanFileInfo>()
        getData().forEach {
            if (it.isChecked()) {
                list.add(it)
            }
        }
        return list
    }

    fun getSelectCount(): Int {
        return getSelectList().size
    }

    /**
     * Adds up the sizes of checked files. The result is 0 when none are checked or the list is
     * empty.
     */
    fun getSelectSize(): Long {
        var size = 0L
        getData().forEach {
            if (it.isChecked()) {
                size += it.getSize()
            }
        }
        return size
    }

}
