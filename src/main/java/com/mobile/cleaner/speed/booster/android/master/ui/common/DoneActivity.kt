package com.mobile.cleaner.speed.booster.android.master.ui.common

import android.content.Context
import android.content.Intent
import android.view.View
import app.boost.kill.AdManager
import app.device.PrefStore
import app.device.SizeFormatter
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityDoneBinding
import com.mobile.cleaner.speed.booster.android.master.ui.battery.BatteryScanActivity
import com.mobile.cleaner.speed.booster.android.master.ui.boost.BoostScanActivity
import com.mobile.cleaner.speed.booster.android.master.ui.junk.JunkScanActivity
import com.mobile.cleaner.speed.booster.android.master.ui.notifimanager.NotificationMainActivity
import com.mobile.cleaner.speed.booster.android.master.widget.DoneFunctionView

/**
 * The result screen every job ends on. type: 1 junk clean (value: bytes cleaned), 2 phone boost,
 * 5 battery saver, 7 notification cleaner (value: notifications cleaned). Below the result it
 * offers the other jobs and a native ad.
 */
class DoneActivity : BaseFunActivity<ActivityDoneBinding>() {

    companion object {
        fun start(context: Context, type: Int, value: Number = 0) {
            // The time of the job, which the reminders and the hourly junk rescan read by type.
            PrefStore.recordMainTime(type)
            val intent = Intent(context, DoneActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("value", value.toLong())
            context.startActivity(intent)
        }
    }

    override fun getBindding(): ActivityDoneBinding = ActivityDoneBinding.inflate(layoutInflater)

    override fun initViews() {
        val type = intent.getIntExtra("type", 1)
        val value = intent.getLongExtra("value", 0L)
        val title = when (type) {
            2 -> "Phone Boost"
            5 -> "Battery Saver"
            7 -> "Notification Cleaner"
            else -> "Junk Clean"
        }
        binding.titleView.setup(title) { onBackPressed() }.setMode(0)
        binding.topTipsTitleTv.text = when (type) {
            2 -> "Phone boosted"
            5 -> "Battery optimized"
            7 -> "$value notifications cleaned"
            else -> if (value > 0) "${SizeFormatter.formatSize(value)} cleaned" else "Phone is clean"
        }
        binding.topTipsTv.text = when (type) {
            2 -> "Background apps stopped"
            5 -> "Power-consuming apps stopped"
            7 -> "Notification bar is clean"
            else -> if (value > 0) "Junk files removed from storage" else "No junk files found"
        }
        binding.centerTipsTitleTv.text = "Recommended"
        binding.centerTipsTv.text = "Keep your phone fast and cool"
        // Nothing in the app sells ad removal.
        binding.removeAdsRoot.visibility = View.GONE
        initFunction(binding.cleanView, type == 1, R.mipmap.icon_clean, "Junk Clean", "Free up storage space", "CLEAN", JunkScanActivity::class.java)
        initFunction(binding.boostView, type == 2, R.mipmap.icon_boost, "Phone Boost", "Stop background apps", "BOOST", BoostScanActivity::class.java)
        initFunction(binding.batteryView, type == 5, R.mipmap.icon_battery, "Battery Saver", "Stop power-consuming apps", "SAVE", BatteryScanActivity::class.java)
        initFunction(binding.notificationsView, type == 7, R.mipmap.icon_log, "Notifications", "Clear the notification bar", "CLEAN", NotificationMainActivity::class.java)
        AdManager.showAd(binding.adWrapper)
    }

    /** The job just done is not offered again; each other one opens its first screen. */
    private fun initFunction(view: DoneFunctionView, done: Boolean, icon: Int, title: String, tips: String, action: String, screen: Class<*>) {
        if (done) {
            view.gone()
            return
        }
        view.init(icon, title, tips, action) {
            startActivity(Intent(this, screen))
            finish()
        }
    }
}
