/*
 * Lists installed packages that are not yet whitelisted so they can be added. Each resume scans
 * packages on a background thread, drops every name the whitelist store already holds, and builds
 * the adapter on the main thread with this activity passed in. onSizeChange hides the list once a
 * count reaches zero.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.boost

import android.view.View
import com.mobile.cleaner.speed.booster.android.master.adapter.BlackListAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityBlackListBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import app.device.PackageUtils
import app.device.PrefStore

class BlackListActivity : BaseFunActivity<ActivityBlackListBinding>() {
    override fun getBindding(): ActivityBlackListBinding {
        return ActivityBlackListBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.titleView.setTitleWithBack("Add Whitelist") {
            onBackPressed()
        }
        binding.listView.layoutManager = MyLinearLayoutManager(this)
    }

    /**
     * Rescanning on each resume keeps the list current after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        setListView()
    }

    /**
     * This only hides the list: a positive count leaves visibility unchanged, and only setListView
     * makes the list visible again.
     */
    fun onSizeChange(count: Int) {
        if (count <= 0) {
            binding.listView.visibility = View.GONE
        }
    }

    private fun setListView() {
        onIO {
            val packageNames = PackageUtils.scanAllPackages(EmptyScanListener())
            val sysNames = PrefStore.instance.getWhiteListWithChrome()
            // Only show apps that are not already whitelisted
            val list = packageNames.filter {
                !sysNames.contains(it)
            }.toMutableList()
            onMain {
                if (list.size > 0) {
                    binding.listView.adapter = BlackListAdapter(list, this)
                    binding.listView.visibility = View.VISIBLE
                }
            }
        }
    }
}
