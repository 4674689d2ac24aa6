package com.mobile.cleaner.speed.booster.android.master.ui.me

import android.content.Intent
import app.device.PrefStore
import app.scan.callback.CheckListener
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityControlCenterBinding
import com.mobile.cleaner.speed.booster.android.master.ui.boost.WhiteListActivity
import com.mobile.cleaner.speed.booster.android.master.widget.SwitchView

/**
 * Settings from the Me tab: the junk (1001), boost (1000) and battery (1004) reminder switches,
 * the temperature unit and the white list.
 */
class ControlCenterActivity : BaseFunActivity<ActivityControlCenterBinding>() {

    override fun getBindding(): ActivityControlCenterBinding =
        ActivityControlCenterBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.titleView.setupTitle("Settings") { onBackPressed() }
        bindSwitch(binding.junkSwitch, 1001)
        bindSwitch(binding.boostSwitch, 1000)
        bindSwitch(binding.batterySwitch, 1004)
        binding.tempC.setOnClickListener { setTempUnit("°C") }
        binding.tempF.setOnClickListener { setTempUnit("°F") }
        showTempUnit()
        binding.whiteListRoot.setOnClickListener {
            startActivity(Intent(this, WhiteListActivity::class.java))
        }
    }

    // The state is set before the listener, since SwitchView reports every setSelected.
    private fun bindSwitch(switch: SwitchView, type: Int) {
        switch.isSelected = PrefStore.isReminderOn(type)
        switch.setOnSelectChangeListener(object : CheckListener {
            override fun onCheckedChange(checked: Boolean) {
                PrefStore.setReminderSwitch(type, checked)
            }
        })
    }

    private fun setTempUnit(unit: String) {
        PrefStore.setTempUnit(unit)
        showTempUnit()
    }

    private fun showTempUnit() {
        val unit = PrefStore.getTempUnit()
        binding.tempC.isSelected = unit == "°C"
        binding.tempF.isSelected = unit != "°C"
    }
}
