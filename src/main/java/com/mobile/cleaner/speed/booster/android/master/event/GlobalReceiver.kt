package com.mobile.cleaner.speed.booster.android.master.event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.broadcast.EventDispatcher
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp

/**
 * Hands each broadcast EventDispatcher registered it for on to the in-app receivers; a removed
 * package is kept first as CleanApp's uninstallPkg for the residual-files reminder.
 */
class GlobalReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        if (action == Intent.ACTION_PACKAGE_REMOVED && intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
        if (action == Intent.ACTION_PACKAGE_REMOVED) {
            CleanApp.getInstance().setUninstallPkg(intent.data?.schemeSpecificPart ?: "")
        }
        EventDispatcher.dispatchEvent(action)
    }
}
