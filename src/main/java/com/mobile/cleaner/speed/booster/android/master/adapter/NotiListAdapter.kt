/*
 * Shows a caller-supplied list of NotificationInfo items, each row carrying the icon of the app
 * found by package name, a title, the content and a checkbox. Tapping a row launches that app,
 * removes the entry through PrefStore and drops it from the list. Tapping the checkbox flips the
 * item's isSelected flag and reports the new selected count to the CountListener. selectAll and
 * getSelectedInfos read and change the same shared list, and its items are changed in place.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemNotificationBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.NotificationInfo
import app.scan.callback.CountListener
import app.device.AppManager
import app.device.DimenUtils
import app.device.ImageLoader
import app.device.PrefStore

class NotiListAdapter(val list: MutableList<NotificationInfo>) : RecyclerView.Adapter<NotiListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemNotificationBinding = ItemNotificationBinding.bind(view)
    }

    /**
     * Set through setCallBack. While it is null, toggles still change selection but report
     * nothing.
     */
    private var callback: CountListener? = null

    /**
     * Builds a new list, so changing it leaves the adapter's list alone, but it holds the same
     * NotificationInfo objects.
     */
    fun getSelectedInfos(): MutableList<NotificationInfo> = list.filter { it.isSelected }.toMutableList()

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        msng@ run {
            val info = list[position]
            val appInfo = AppManager.getAppInfo(info.packageName)
            ImageLoader.loadImageDrawable(binding.iconIv, appInfo.drawable)
            binding.titleTv.setText(info.title)
            binding.desTv.setText(info.content)
            // Selection is set on every bind because recycled views keep the previous row's state.
            binding.rootView.isSelected = info.isSelected
            binding.checkBox.isSelected = info.isSelected
            binding.rootView.setOnClickListener { removeOne(position) }
            binding.checkBox.setOnClickListener { toggleChange(position) }
        }
    }

    private fun removeOne(position: Int) {
        AppManager.launchApp(list[position].packageName)
        PrefStore.removeNotification(list[position])
        list.removeAt(position)
        // Rebinding every row gives each click listener the row's current position, so after index
        // 1 of 3 is removed, the former index 2 is bound again as 1.
        notifyDataSetChanged()
    }

    private fun toggleChange(position: Int) {
        val info = list[position]
        info.isSelected = !info.isSelected
        // Writes back the object already changed above, so the list's contents stay as they are.
        list.set(position, info)
        notifyItemChanged(position)
        // The count is taken over the whole list on each toggle. For example, if 2 of 5 are
        // selected and one more is checked, it reports 3.
        callback?.onCountChange(list.filter { it.isSelected }.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated with the application context and no parent, so layout params are
        // set by hand: -1 width (MATCH_PARENT) and a 56dp height.
        var view = View.inflate(CleanApp.instance, R.layout.item_notification, null)
        var height = DimenUtils.dpToPx(56f)
        view.layoutParams = FrameLayout.LayoutParams(-1, height)
        return ViewHolder(view)
    }

    /**
     * Sets every item to the same value and redraws all rows. The callback is not called, so the
     * caller must update its own count.
     */
    fun selectAll(select: Boolean) {
        list.forEachIndexed { index, notificationInfo ->
            notificationInfo.isSelected = select
            list.set(index, notificationInfo)
        }
        notifyDataSetChanged()
    }

    fun setCallBack(callback: CountListener) {
        this.callback = callback
    }

}
