package com.mobile.cleaner.speed.booster.android.master.adapter

import app.device.PrefStore
import com.mobile.cleaner.speed.booster.android.master.ui.boost.WhiteListActivity

/**
 * Whitelisted apps. A row's button takes its app off the whitelist and drops the row.
 */
class WhiteListAdapter(pkgs: MutableList<String>, activity: WhiteListActivity) :
    BlackListAdapter(pkgs, activity::onSizeChange, PrefStore::removeFromWhiteList)
