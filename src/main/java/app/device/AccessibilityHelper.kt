/*
 * Reports whether the app's own accessibility service is switched on, and opens the settings for
 * turning it on. The check reads the global accessibility switch first. It then scans the list of
 * enabled services for an entry from this package that names HelpService. If neither finds it, it
 * falls back on whether the system has an accessibility settings screen.
 */
package app.device

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.TextUtils
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.service.BaseHelpService
import com.mobile.cleaner.speed.booster.android.master.service.HelpService

/**
 * 无障碍辅助工具
 */
object AccessibilityHelper {

    /**
     * 检测本应用的无障碍服务是否已开启
     *
     * @return 已开启，或系统没有无障碍设置页面时，返回 true
     */
    val isAccessibilityServiceEnabled: Boolean
        get() {
            val context = CleanApp.getInstance()
            // Stays 0 when the setting is missing, which skips the scan of the list below.
            var accessibilityEnabled = 0
            try {
                accessibilityEnabled = Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.ACCESSIBILITY_ENABLED
                )
            } catch (e: Settings.SettingNotFoundException) {
            }
            val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
            // The list of enabled services is a colon-separated string of component names; for
            // example "a.b/a.b.HelpService:c.d/c.d.Other" yields two entries, and only the first
            // matches when the app package is a.b.
            if (accessibilityEnabled == 1) {
                // 获得设置的字符串
                val settingValue: String = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                ) ?: ""
                LogUtils.logDebug("settingValue:", settingValue)
                // 字符串分割
                mStringColonSplitter.setString(settingValue)
                while (mStringColonSplitter.hasNext()) {
                    val componentNameString: String = mStringColonSplitter.next()
                    val index = componentNameString.indexOf("/")

                    // 组件名形如 包名/类名，没有 '/' 的跳过
                    if (index >= 0) {
                        val packageName = componentNameString.substring(0, index)
                        val accessibilityServiceClassName = HelpService::class.java.simpleName

                        // The class name is matched as a substring of the whole entry, while the
                        // package must equal the app package exactly.
                        if (componentNameString.contains(accessibilityServiceClassName)
                            && packageName == context.getPackageName()
                        ) {
                            return true
                        }
                    }
                }
            }

            // 系统没有无障碍设置页面时，视为已开启
            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            val packageManager: PackageManager = context.getPackageManager()
            // Reached when the switch is off or no entry matches; the result is true only when no
            // activity handles the accessibility settings intent.
            return intent.resolveActivity(packageManager) == null
        }

    /**
     * 启动无障碍辅助
     * @param context 上下文
     */
    fun startAccessibilityHelp(context: Context) {
        BaseHelpService.openAccessibilitySettings(context)
    }
}
