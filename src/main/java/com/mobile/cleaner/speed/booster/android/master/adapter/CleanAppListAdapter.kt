package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.AppManager
import app.device.ImageLoader
import com.mobile.cleaner.speed.booster.android.master.databinding.ItemAppBinding
import kotlin.math.min

/**
 * The icons of the apps a boost stops, in a row read from its end. Icons of cleaned apps fade out.
 */
class CleanAppListAdapter(val pkgs: MutableList<String>) : RecyclerView.Adapter<CleanAppListAdapter.ViewHolder>() {

    private var cleanCount = 0
    private var fadeDuration = 0L

    class ViewHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = pkgs.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ImageLoader.loadImageDrawable(holder.binding.appIv, AppManager.getAppInfo(pkgs[position]).logo)
        val cleaned = position >= pkgs.size - cleanCount
        holder.binding.appIv.animate().alpha(if (cleaned) 0.2f else 1f).duration = if (cleaned) fadeDuration else 0L
    }

    /**
     * Marks the last count apps cleaned; each newly cleaned icon fades over duration ms.
     */
    fun startCleanCount(count: Int, duration: Long) {
        val before = cleanCount
        cleanCount = min(count, pkgs.size)
        fadeDuration = duration
        if (cleanCount > before) notifyItemRangeChanged(pkgs.size - cleanCount, cleanCount - before)
    }
}
