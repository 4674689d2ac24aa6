package app.scan3

import android.os.Build
import android.provider.Settings
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.ColorUtils
import app.device.PrefStore
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp

/**
 * What the app's notifications ask before they post: may this app post notifications or draw
 * over other apps, and does the system draw notification text light (on a dark shade).
 */
object NotificationHelper {

    fun areNotificationsEnabled() =
        NotificationManagerCompat.from(CleanApp.getInstance()).areNotificationsEnabled()

    fun canDrawOverlays() = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            Settings.canDrawOverlays(CleanApp.getInstance())

    /**
     * Worked out once from the system's notification title colour and kept in PrefStore
     * (1 light, 2 dark, -1 not yet known).
     */
    fun isTextLight(): Boolean {
        if (PrefStore.getNotificationTheme() == -1) {
            val title = TextView(CleanApp.getInstance())
            title.setTextAppearance(title.context, android.R.style.TextAppearance_Material_Notification_Title)
            PrefStore.setNotificationTheme(ColorUtils.calculateLuminance(title.currentTextColor) > 0.5)
        }
        return PrefStore.getNotificationTheme() == 1
    }
}
