/*
 * Lists installed packages for notification blocking, so the user can tick which apps to keep or
 * block. setListView reads the packages and PrefStore's black list on a background thread.
 * sortList then reorders the packages and builds a parallel list of flags, and both go to
 * NotificationBlackListAdapter on the main thread. The adapter reports changes back through
 * onCountChange, and updateAllStatus keeps the master switch and labels in step. mAdapter must be
 * assigned before updateAllStatus runs, because it reads itemCount.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.notifimanager

import android.view.View

import app.device.AppManager
import app.device.PrefStore
import app.scan.callback.CountListener

import com.mobile.cleaner.speed.booster.android.master.adapter.NotificationBlackListAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityNotificationBlackListBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager

class NotificationBlackListActivity : BaseFunActivity<ActivityNotificationBlackListBinding>(),
    CountListener {

    /**
     * Stays null until setListView finishes loading and assigns it on the main thread.
     */
    private var mAdapter: NotificationBlackListAdapter? = null

    override fun getBindding(): ActivityNotificationBlackListBinding {
        return ActivityNotificationBlackListBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.titleView.initTitle("Blocker Setting") { onBackPressed() }
        binding.switchBtn.setOnClickListener { toggleSwitch() }
        setListView()
    }

    private fun setListView() {
        // Reading the package list and the black list is kept off the main thread, while views are
        // only touched inside onMain.
        onIO {
            val mList = AppManager.getInstalledPackages(null).toMutableList()
            val boolList = sortList(mList)

            onMain {
                binding.listview.layoutManager = MyLinearLayoutManager(this)
                mAdapter = NotificationBlackListAdapter(mList, boolList)
                // Registers this activity so the adapter's count changes reach onCountChange.
                mAdapter?.setCallBack(this)
                binding.listview.adapter = mAdapter
                // Example: 10 installed packages with 3 black-listed gives 7 true entries, so "7
                // Apps".
                updateAllStatus(boolList.filter { it }.size)
            }
        }
    }

    // Reorders the list in place: packages outside the black list first (selected), then black-listed ones (unselected)
    private fun sortList(mList: MutableList<String>): MutableList<Boolean> {
        // Despite its name, this holds PrefStore's black list.
        val whitelist = PrefStore.instance.getBlackList()

        val list1 = mList.filter { it !in whitelist }
        // Black-listed packages follow the black list's order, and only installed ones are kept.
        val list2 = whitelist.filter { it in mList }
        mList.clear()
        val boolList = mutableListOf<Boolean>()
        mList.addAll(list1)
        // boolList stays index-aligned with mList: true for each non-black-listed package, false
        // for each black-listed one.
        boolList.addAll(list1.map { true })
        mList.addAll(list2)
        boolList.addAll(list2.map { false })
        return boolList
    }

    private fun toggleSwitch() {
        // A selected switch means every app is counted, so a tap clears them all; otherwise a tap
        // selects them all.
        if (binding.switchBtn.isSelected) {
            selectAll(false)
            mAdapter?.selectAll(false)
        } else {
            selectAll(true)
            mAdapter?.selectAll(true)
        }
    }

    override fun onCountChange(count: Int) {
        updateAllStatus(count)
    }

    private fun selectAll(b: Boolean) {
        binding.switchBtn.isSelected = b
    }

    private fun updateAllStatus(count: Int) {
        binding.selectCountTv.text = "${count} Apps"
        // True only when every row is counted: 10 of 10 gives true, 9 of 10 gives false.
        val b = count == mAdapter!!.itemCount
        binding.switchBtn.isSelected = b
        // The count label shows only when all are counted; otherwise it is hidden and allTips
        // shows instead.
        if (b) {
            binding.selectCountTv.visibility = View.VISIBLE
            binding.allTips.visibility = View.GONE
            binding.selectCountTv.text = "${count} Apps"
        } else {
            binding.selectCountTv.visibility = View.GONE
            binding.allTips.visibility = View.VISIBLE
        }
    }
}
