/*
 * Lists package names, each row showing the app icon, the app name and a switch whose state sits
 * at the same index in the parallel selectedList. Tapping the row or the switch flips that flag
 * and saves it at once through PrefStore: a selected package is removed from the blacklist and a
 * cleared one is added. The row is then redrawn and the selected count is sent to the listener.
 * selectAll does the same for every entry, and getSelectedPkgs maps true flags back to package
 * names. Because indexes are shared, pkgs and selectedList must stay the same length.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemNotificationBlacklistBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import app.scan.callback.CountListener
import app.device.AppManager
import app.device.DimenUtils
import app.device.ImageLoader
import app.device.PrefStore

class NotificationBlackListAdapter(val pkgs: List<String>,
                                   val selectedList: MutableList<Boolean>) : RecyclerView.Adapter<NotificationBlackListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemNotificationBlacklistBinding = ItemNotificationBlacklistBinding.bind(view)
    }

    // The last item gets a bottom margin
    private fun relayout(holder: ViewHolder, position: Int) {
        // Full width and 56dp high, rebuilt on each bind because a recycled view may still carry
        // the last item's margin.
        var params = FrameLayout.LayoutParams(-1, DimenUtils.dpToPx(56f))
        var dp = DimenUtils.dpToPx(20f)
        // Only the last index gets the 20dp bottom margin. With 4 items, that is position 3.
        if (position == itemCount - 1) {
            params.setMargins(0, 0, 0, dp)
        } else {
            params.setMargins(0, 0, 0, 0)
        }
        holder.itemView.layoutParams = params
    }

    private var callback: CountListener? = null

    /**
     * Pairs the flags with pkgs by index, so flags [true, false, true] over [a, b, c] give [a, c].
     */
    fun getSelectedPkgs(): MutableList<String> {
        val list = mutableListOf<String>()
        selectedList.forEachIndexed { index, b ->
            if (b) {
                list.add(pkgs[index])
            }
        }
        return list
    }

    override fun getItemCount(): Int = pkgs.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Runs first on every bind so a reused row drops a margin it no longer needs.
        relayout(holder, position)
        val binding = holder.binding
        msng@ run {
            var info = AppManager.getAppInfo(pkgs[position])
            ImageLoader.loadImageDrawable(binding.iconIv, info.drawable)
            binding.titleTv.setText(info.name)
            binding.rootView.isSelected = selectedList.get(position)
            binding.switchBtn.isSelected = selectedList.get(position)

            binding.rootView.setOnClickListener { toggleChange(position) }
            binding.switchBtn.setOnClickListener {
                toggleChange(position)
            }
        }
    }

    private fun toggleChange(position: Int) {
        // The flag is flipped before the check, so the branch acts on the new value.
        selectedList[position] = !selectedList[position]
        if (selectedList[position]) {
            PrefStore.removeFromBlackList(pkgs[position])
        } else {
            PrefStore.addToBlackList(pkgs[position])
        }
        notifyItemChanged(position)
        // Counts the true flags after the change, and reports it only when a listener is set.
        callback?.onCountChange(selectedList.filter { it }.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // No layout params are set here because relayout assigns them on each bind.
        var view = View.inflate(CleanApp.instance, R.layout.item_notification_blacklist, null)
        return ViewHolder(view)
    }

    /**
     * Writes to PrefStore for every package, even ones whose state does not change. The callback
     * is not called.
     */
    fun selectAll(select:Boolean){
        selectedList.forEachIndexed { index, b ->
            selectedList[index] = select
            if (select) {
                PrefStore.removeFromBlackList(pkgs[index])
            } else {
                PrefStore.addToBlackList(pkgs[index])
            }
        }
        notifyDataSetChanged()
    }

    fun setCallBack(callback: CountListener) {
        this.callback = callback
    }
}
