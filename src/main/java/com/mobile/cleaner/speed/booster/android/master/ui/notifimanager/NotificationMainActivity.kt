/*
 * Runs a notification-cleaning screen whose view flipper shows an intro page, an empty page or a
 * list of saved notifications. Every onResume calls setViewStatus, which picks the list only when
 * this is not the first visit and notification access is granted. The list comes from PrefStore
 * into mNotiList, which NotiListAdapter displays and which reports selection changes back through
 * onCountChange. toggleAll and onCountChange keep the select-all box, count label and clean button
 * in step. toClean, onCountChange and toggleAll dereference mAdapter with !!, so they depend on
 * showListView having built the adapter first.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.notifimanager

import android.content.Intent
import android.graphics.Color
import com.mobile.cleaner.speed.booster.android.master.R
import app.boost.kill.AdManager
import app.device.PermissionUtils
import app.device.PrefStore
import app.device.VideoUtils
import app.scan.callback.CancelableTask
import app.scan.callback.CountListener
import app.scan3.PermissionType
import com.mobile.cleaner.speed.booster.android.master.adapter.NotiListAdapter
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityNotificationMainBinding
import com.mobile.cleaner.speed.booster.android.master.inter.MyLinearLayoutManager
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.NotificationInfo
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView

class NotificationMainActivity : BaseFunActivity<ActivityNotificationMainBinding>(),
    CountListener {
    
    /**
     * Flipper child indexes: VIEW_INIT (0) is the intro page, 1 the empty page and 2 the list.
     */
    private val VIEW_EMPTY = 1
    private val VIEW_LIST = 2
    var VIEW_INIT = 0
    var mAdapter: NotiListAdapter? = null
    private val mNotiList: MutableList<NotificationInfo> = ArrayList()

    private fun setViewStatus() {
        // Example: on the first visit the flag is still set, so the intro shows even with access
        // granted. The flag is then cleared, so a later resume with access granted goes to the
        // list.
        if (!PrefStore.isFirstInNotificationManager() && PermissionUtils.isPermissionGranted(
                this,
                PermissionType.NotificationAccess
            )
        ) {
            showListView()
        } else {
            binding.viewflipper.displayedChild = VIEW_INIT

            var videoView = binding.videoView
            // the trailing flag is left at its default
            VideoUtils.setupVideo(
                this,
                videoView,
                R.raw.notifi_clean_full,
                { showVideoView() }
            )

            binding.openPermissionBtn.setAction(
                "TRY NOW",
                object : ActionView.ActionListener {
                    override fun onActionClick() {
                        showPermissionDialog()

                    }
                })

            PrefStore.setFirstInNotificationManager(false) // 标记第一次引导弹窗
        }
    }

    private fun showListView() {
        binding.titleView.setRightIcon(R.mipmap.icon_setting_white) { toAppListActivity() }

        // The stored list is read in the onIO block, and every view change is made in the nested
        // onMain block.
        onIO {
            val savedList = PrefStore.getNotificationList()
            onMain {
                // Clearing first keeps repeated resumes from appending duplicate entries.
                mNotiList.clear()
                mNotiList.addAll(savedList)
                // Returning here leaves the button and adapter unset, so mAdapter stays null on a
                // first load with no saved notifications.
                if (mNotiList.isEmpty()) {
                    binding.viewflipper.setDisplayedChild(VIEW_EMPTY)
                    return@onMain
                }
                binding.cleanBtn.setAction(
                    "CLEAN (" + mNotiList.size + " SPAMS)",
                    object : ActionView.ActionListener {
                        override fun onActionClick() {
                            this@NotificationMainActivity.toClean()
                        }
                    })
                // The label set just above always says SPAMS; the line below replaces it with a
                // count-aware form, so size 1 shows "CLEAN (1 SPAM)".
                val size = mNotiList.size
                binding.appsCountTv.text =
                    (size.toString() + if (size > 1) " Spam Notifications Selected" else " Spam Notification Selected")
                binding.cleanBtn.setEnable(true)
                binding.cleanBtn.setButtonText(if (size > 1) "CLEAN (" + size + " SPAMS)" else "CLEAN (" + size + " SPAM)")
                binding.viewflipper.setDisplayedChild(VIEW_LIST)
                binding.notiListView.layoutManager = MyLinearLayoutManager(this@NotificationMainActivity)
                mAdapter = NotiListAdapter(
                    mNotiList
                )
                // The activity registers as the adapter's CountListener, so selection changes
                // reach onCountChange.
                mAdapter?.setCallBack(this@NotificationMainActivity)
                binding.notiListView.setAdapter(mAdapter)
            }
        }
    }

    private fun showPermissionDialog() {
        // If access is already granted, the dialog is skipped and the list is loaded straight
        // away.
        if (PermissionUtils.isPermissionGranted(this, PermissionType.NotificationAccess)) {
            showListView()
            return
        }

        PermissionUtils.showPermissionDialog(
            this, PermissionType.NotificationAccess,
            object : CancelableTask {
                // The permission request starts when the dialog's task starts. Coming back
                // triggers onResume, which re-runs setViewStatus.
                override fun onStart() {
                    PermissionUtils.requestPermission(
                        this@NotificationMainActivity,
                        PermissionType.NotificationAccess
                    )
                }
            }
        )
    }

    private fun showVideoView() {
        // Called once the intro video is ready; after 300 ms the background is made transparent so
        // the video shows.
        delayOnMain(300L) {
            binding.videoView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun toAppListActivity() {
        val intent = Intent(
            this,
            NotificationBlackListActivity::class.java
        )
        startActivity(intent)
    }

    override fun getBindding(): ActivityNotificationMainBinding {
        return ActivityNotificationMainBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.titleView.setTitle("Notification Cleaner") {
            onBackPressed()
        }

        binding.allCheckRoot.setOnClickListener() {
            toggleAll()
        }
    }

    /**
     * Ads are released after the normal back handling finishes the screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdManager.releaseAds()
    }

    /**
     * Example with 3 items: count 3 checks the select-all box and shows "CLEAN (3 SPAMS)", count 1
     * leaves it unchecked with "CLEAN (1 SPAM)", and count 0 disables the button.
     */
    override fun onCountChange(count: Int) {
        val appCount = mAdapter!!.itemCount
        if (count == 0) {
            binding.allCheckBox.setSelected(false)
            binding.appsCountTv.text = "0 Spam Notification Selected"
            binding.cleanBtn.setEnable(false)
            binding.cleanBtn.setButtonText("CLEAN")
        } else if (appCount == count) {
            binding.allCheckBox.setSelected(true)
            binding.appsCountTv.text =
                (count.toString() + if (count > 1) " Spam Notifications Selected" else " Spam Notification Selected")
            binding.cleanBtn.setButtonText(if (count > 1) "CLEAN (" + count + " SPAMS)" else "CLEAN (" + count + " SPAM)")
            binding.cleanBtn.setEnable(true)
        } else {
            binding.allCheckBox.setSelected(false)
            binding.appsCountTv.text =
                (count.toString() + if (count > 1) " Spam Notifications Selected" else " Spam Notification Selected")
            binding.cleanBtn.setEnable(true)
            binding.cleanBtn.setButtonText(if (count > 1) "CLEAN (" + count + " SPAMS)" else "CLEAN (" + count + " SPAM)")
        }
    }

    fun toClean() {
        // Selected entries are taken before anything is removed, so the same packages are both
        // launched and deleted.
        val selectedInfos: List<NotificationInfo> = mAdapter!!.getSelectedInfos()
        val pkgList: MutableList<String> =
            selectedInfos.map { info -> info.pkgName }.toMutableList()

        // The clean screen is launched first, and then the packages are dropped from CleanApp's
        // list and from PrefStore. As a result, the next showListView lists fewer entries.
        NotificationCleanActivity.launch(this, pkgList)
        CleanApp.getInstance().removeNotifictaionList(pkgList)
        selectedInfos.forEach { PrefStore.removeNotification(it) }
    }

    private fun toggleAll() {
        // The box is flipped first, and its new state drives both the labels and the adapter's
        // selectAll call below.
        binding.allCheckBox.setSelected(!binding.allCheckBox.isSelected())
        val itemCount = mAdapter!!.itemCount
        if (binding.allCheckBox.isSelected()) {
            binding.appsCountTv.text =
                (itemCount.toString() + if (itemCount > 1) " Spam Notifications Selected" else " Spam Notification Selected")
            binding.cleanBtn.setEnable(true)
            binding.cleanBtn.setButtonText(if (itemCount > 1) "CLEAN (" + itemCount + " SPAMS)" else "CLEAN (" + itemCount + " SPAM)")
        } else {
            binding.cleanBtn.setEnable(false)
            binding.cleanBtn.setButtonText("CLEAN")
            binding.appsCountTv.text = "0 Spam Notification Selected"
        }
        mAdapter!!.selectAll(binding.allCheckBox.isSelected())
    }

    /**
     * The view state is re-evaluated on every resume, so returning from the permission settings
     * switches to the list.
     */
    override fun onResume() {
        super.onResume()
        setViewStatus()
    }
}
