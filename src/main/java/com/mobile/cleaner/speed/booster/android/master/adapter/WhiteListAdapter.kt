package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.ViewGroup
import android.widget.TextView
import app.device.PrefStore
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.ui.boost.WhiteListActivity

/**
 * Whitelisted apps. A row's button takes its app off the whitelist and drops the row, so it reads
 * Remove.
 */
class WhiteListAdapter(pkgs: MutableList<String>, activity: WhiteListActivity) :
    BlackListAdapter(pkgs, activity::onSizeChange, PrefStore::removeFromWhiteList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        super.onCreateViewHolder(parent, viewType).also {
            it.binding.addView.findViewById<TextView>(R.id.view).text = "Remove"
        }
}
