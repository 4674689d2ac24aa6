/*
 * Shows the whitelisted apps. Each time the screen resumes, it scans the packages on a background
 * thread and keeps only the stored whitelist entries that the scan still finds. It then passes
 * them to a WhiteListAdapter on the main thread. The add icon opens BlackListActivity, and because
 * the list reloads on resume, changes made there show up on return.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.boost

import android.content.Intent
import android.view.View
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.adapter.WhiteListAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityWhiteListBinding
import app.device.PackageUtils
import app.device.PrefStore
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager

class WhiteListActivity : BaseFunActivity<ActivityWhiteListBinding>() {
    override fun getBindding(): ActivityWhiteListBinding =
        ActivityWhiteListBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.titleView
            .initTitle("Whitelist") { onBackPressed() }
            .setRightIcon(R.mipmap.icon_add) { onClickAdd() }

        binding.listView.layoutManager = MyLinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        setListView()
    }

    private fun onClickAdd() {
        startActivity(Intent(this, BlackListActivity::class.java))
    }

    private fun setListView() = onIO {
        val allAppSet = PackageUtils.scanAllPackages(WhiteListScanListener())
        // Only show whitelist entries that the scan still reports
        val list = PrefStore.getWhiteListWithChrome().filter {
            allAppSet.contains(it)
        }.toMutableList()

        onMain {
            // An empty result returns early, so both views keep whatever visibility they already
            // had.
            if (list.size <= 0) return@onMain

            binding.emptyRoot.visibility = View.GONE
            binding.listView.adapter = WhiteListAdapter(list, this)
            binding.listView.visibility = View.VISIBLE
        }
    }

    /**
     * Takes the number of items left. Only a count of zero or less changes anything: it hides the
     * list and shows the empty view. Positive counts leave the views alone.
     */
    fun onSizeChange(count: Int) {
        if (count <= 0) {
            binding.listView.visibility = View.GONE
            binding.emptyRoot.visibility = View.VISIBLE
        }
    }
}
