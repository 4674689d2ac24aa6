/*
 * Reports the battery charge as a whole percentage, using the app instance from getInstance(). On
 * Android 5.0 and later it asks BatteryManager; on older versions it reads the sticky
 * battery-changed broadcast.
 */
package app.device

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp

object BatteryInfo {

    fun getBatteryLevel(): Int {
        val context = CleanApp.getInstance()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        } else {
            // A null receiver registers nothing and only returns the last sticky battery intent.
            val intent = ContextWrapper(context).registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // Integer division truncates: a level of 45 on a scale of 50 gives 90.
            level * 100 / scale
        }
    }

}
