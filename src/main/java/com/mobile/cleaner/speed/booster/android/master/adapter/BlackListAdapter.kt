package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.AppManager
import app.device.ImageLoader
import app.device.PrefStore
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemWhitelistAppBinding
import com.mobile.cleaner.speed.booster.android.master.ui.boost.BlackListActivity

/**
 * Apps that boosting may stop. A row's button puts its app on the whitelist and drops the row;
 * the screen hears the new count.
 */
open class BlackListAdapter(
    val pkgs: MutableList<String>,
    private val onSizeChange: (Int) -> Unit,
    private val moveApp: (String) -> Unit
) : RecyclerView.Adapter<BlackListAdapter.ViewHolder>() {

    constructor(pkgs: MutableList<String>, activity: BlackListActivity) :
        this(pkgs, activity::onSizeChange, PrefStore::addToWhiteList)

    class ViewHolder(val binding: ItemWhitelistAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemWhitelistAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = pkgs.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = AppManager.getAppInfo(pkgs[position])
        ImageLoader.loadImageDrawable(holder.binding.iconView, info.logo)
        holder.binding.nameTv.text = info.name
        holder.binding.addView.setOnClickListener {
            // The position is read at click time, since removals shift the rows below.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            moveApp(pkgs.removeAt(index))
            notifyItemRemoved(index)
            onSizeChange(pkgs.size)
        }
    }
}
