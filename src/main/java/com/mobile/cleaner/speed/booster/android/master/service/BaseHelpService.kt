package com.mobile.cleaner.speed.booster.android.master.service

import android.accessibilityservice.AccessibilityService
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Base of the app's accessibility service; the user turns it on in the system's accessibility
 * settings.
 */
abstract class BaseHelpService : AccessibilityService() {

    override fun onInterrupt() {
    }

    companion object {
        fun openAccessibilitySettings(context: Context) {
            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
