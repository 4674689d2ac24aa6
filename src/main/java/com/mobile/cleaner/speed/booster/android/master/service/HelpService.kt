package com.mobile.cleaner.speed.booster.android.master.service

import android.accessibilityservice.AccessibilityService
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.device.PackageUtils
import app.device.StopWordList
import app.scan.callback.ViewBindingTask
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import java.util.Locale

/**
 * Stops apps for the boost and battery screens. The controller opens an app's settings details
 * page; on the pages that follow, this service taps the stop button, then the dialog's confirm
 * button, and once the app shows as stopped it goes back, so the screen that asked resumes and
 * moves on to the next app.
 */
class HelpService : BaseHelpService() {

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        controller.onEvent(this, event)
    }

    class Controller {
        /** The app being stopped; null while none is. */
        private var target: String? = null
        private var taps = 2
        private var tapped = 0
        private var type = 0
        private var floatView: TextView? = null
        private var released = 0

        /**
         * taps: the buttons to tap on the settings pages for each app (the stop button, then its
         * confirm button); type: the job the floating cover names, 1 boost, 2 battery.
         */
        fun configure(taps: Int, type: Int) {
            this.taps = taps
            this.type = type
            released = 0
            showFloat()
        }

        fun startFloat(taps: Int, type: Int) = configure(taps, type)

        /** Opens the app's settings details page; the service stops the app there. */
        fun killProcess(activity: Activity, pkg: String) {
            target = pkg
            tapped = 0
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null))
            )
        }

        fun openSettingsDetails(activity: Activity, pkg: String) = killProcess(activity, pkg)

        fun stop() {
            target = null
            floatView?.let {
                (it.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(it)
            }
            floatView = null
        }

        fun hideFloat() = stop()

        /** The floating cover's part in a kill screen: it counts each app and closes at the end. */
        fun <T : ViewBinding> createAlertManager(): ViewBindingTask<T> = object : ViewBindingTask<T> {
            override fun onPrepare() {
                stop()
            }

            override fun onBind(context: Context, binding: T) {
            }

            override fun onRelease() {
                released++
                floatView?.text = floatText()
            }
        }

        fun <T : ViewBinding> createAlertTask(): ViewBindingTask<T> = createAlertManager()

        private fun floatText() =
            (if (type == 1) "Phone Boost" else "Battery Saver") + "\n$released/${PackageUtils.getToCleanApps().size}"

        /** Covers the settings pages while the apps are stopped, if the app may draw over others. */
        private fun showFloat() {
            val context = CleanApp.getInstance()
            if (floatView != null || !Settings.canDrawOverlays(context)) {
                return
            }
            val view = TextView(context)
            view.gravity = Gravity.CENTER
            view.textSize = 24f
            view.setTextColor(ContextCompat.getColor(context, R.color.text_light))
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
            view.text = floatText()
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
            floatView = view
        }

        /**
         * On the target's pages: taps the stop button while it is enabled, then the dialog's
         * confirm button; goes back once the stop button shows disabled or all taps are made.
         */
        fun onEvent(service: AccessibilityService, event: AccessibilityEvent) {
            if (target == null || event.packageName == service.packageName) {
                return
            }
            val root = service.rootInActiveWindow ?: return
            val stopButton = find(root) { isStopButton(it) }
            val confirmButton = find(root) { it.viewIdResourceName == "android:id/button1" }
            if (tapped == 0 && stopButton != null && stopButton.isEnabled) {
                tapped++
                stopButton.performAction(AccessibilityNodeInfo.ACTION_CLICK)
            } else if (tapped in 1 until taps && confirmButton != null) {
                tapped++
                confirmButton.performAction(AccessibilityNodeInfo.ACTION_CLICK)
            } else if (stopButton != null && (tapped >= taps || !stopButton.isEnabled)) {
                target = null
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
            }
        }

        private fun isStopButton(node: AccessibilityNodeInfo): Boolean {
            val text = node.text?.toString()?.lowercase(Locale.ENGLISH) ?: return false
            return node.isClickable && StopWordList.getStopWords().any { text.contains(it) }
        }

        private fun find(node: AccessibilityNodeInfo, match: (AccessibilityNodeInfo) -> Boolean): AccessibilityNodeInfo? {
            if (match(node)) {
                return node
            }
            for (i in 0 until node.childCount) {
                val found = node.getChild(i)?.let { find(it, match) }
                if (found != null) {
                    return found
                }
            }
            return null
        }
    }

    companion object {
        @JvmField
        val controller = Controller()
    }
}
