/*
 * Sets up the app process at startup and exposes the application object as a process-wide
 * singleton. onCreate records the current process name, runs base setup in every process, then
 * runs the remaining setup only in the process whose name equals the package name. mInited becomes
 * true only at the end of that main-process setup, so hadInited stays false in other processes.
 * The object also holds an uninstall package string, a mutable list of package names and a
 * main-looper handler for callers. Actions registered through EventDispatcher with this object as
 * receiver are handled in onReceiveEvent, which maps each one to a NotificationHelper call.
 */
package com.mobile.cleaner.speed.booster.android.master.meta

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.mobile.cleaner.speed.booster.android.master.desk.BatteryWidgetProvider
import com.mobile.cleaner.speed.booster.android.master.desk.RamWidgetProvider
import com.mobile.cleaner.speed.booster.android.master.desk.RomWidgetProvider
import com.mobile.cleaner.speed.booster.android.master.desk.TimeWidgetProvider
import com.mobile.cleaner.speed.booster.android.master.receiver.TimeTickReceiver
import com.mobile.cleaner.speed.booster.android.master.service.NotifiCheckService
import app.feedback.ScreenEventReceiver
import app.feedback.NativeAdPresenter
import app.broadcast.EventDispatcher
import app.broadcast.EventReceiver
import app.scan3.SdkInitializer
import app.ad.settings.AdsBootstrap
import app.boost.kill.NotificationHelper
import app.device.BatteryUtils
import app.device.PrefStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleanApp : Application(),
    EventReceiver {

    private var mInited = false

    companion object {
        /**
         * Set in onCreate. Reading get, getInstance, instance or appContext before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mIns: CleanApp

        fun get(): CleanApp = mIns

        fun getInstance() = mIns

        val instance: CleanApp
            @JvmName("instance") get() = mIns

        val appContext: Context
            get() = mIns
    }

    @get:JvmName("handler")
    val handler = Handler(Looper.getMainLooper())
    private var uninstallPkg = ""
    /**
     * Not synchronized, and add does no duplicate check, so the same package can appear more than
     * once.
     */
    private var notificationList: MutableList<String> = ArrayList()

    fun hadInited(): Boolean = mInited

    fun getHandler(): Handler = handler

    fun getUninstallPkg(): String = uninstallPkg

    fun setUninstallPkg(pkg: String) {
        uninstallPkg = pkg
    }

    fun getNotifictaionList(): MutableList<String> = notificationList

    private var myProcessName = ""

    /**
     * Runs in every process. The second argument to AdsBootstrap.init is true only when the
     * current process name equals the package name.
     */
    private fun baseInit() {
        PrefStore.initStore(this)
        NativeAdPresenter().initialize()
        AdsBootstrap.init(this, myProcessName == packageName)
        fixWebView(this)
    }

    // Non-main processes need their own WebView data directory on Android P and above.
    private fun fixWebView(myApp: Context) {
        try {
            // The suffix swaps colons for dashes, so a process named "pkg:remote" gets
            // "pkg-remote". Any exception is swallowed, including the IllegalStateException thrown
            // when WebView was already used in this process.
            if (myProcessName != myApp.packageName && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix(myProcessName.replace(":", "-"))
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Matches its own pid against the running app processes. It returns an empty string if no
     * entry matches or if the lookup throws, for example when the list is null.
     */
    private fun getCurrentProcessName(): String {
        return try {
            val pid = android.os.Process.myPid()
            var processName = ""
            val manager =
                applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (process in manager.runningAppProcesses) {
                if (process.pid == pid) {
                    processName = process.processName
                }
            }
            return processName
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * mInited is set last, so if any earlier step throws, hadInited keeps returning false.
     */
    private fun initOnMainProcess() {
        if (!isMainProcess()) {
            return
        }
        ScreenEventReceiver.registerScreenReceiver()
        SdkInitializer.init(this)
        EventDispatcher.registerGlobalReceiver()
        BatteryUtils.registerBatteryReceiver(this)
        toggleNotificationListenerService()
        registTimeTicker()
        regestSomeActions()
        updateAllDeskWidget()
        AdsBootstrap.startInit(this)
        mInited = true
    }


    private fun isMainProcess(): Boolean {
        return getCurrentProcessName() == packageName
    }

    private fun regestSomeActions() {
        // This object is the receiver for these three actions, which are dispatched in
        // onReceiveEvent.
        EventDispatcher.register(
            this, "action_refresh_always",
            Intent.ACTION_PACKAGE_REMOVED,
            Intent.ACTION_POWER_CONNECTED
        )
    }

    private fun registTimeTicker() {
        val tickReceiver = TimeTickReceiver()
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
        }
        // Registered at runtime on the application and never unregistered. ACTION_TIME_TICK is
        // delivered only to receivers registered this way.
        registerReceiver(tickReceiver, filter)
    }


    /**
     * Disables and then re-enables the component. DONT_KILL_APP keeps the running process alive
     * across both changes.
     */
    private fun toggleNotificationListenerService() {
        val pm = packageManager
        pm.setComponentEnabledSetting(
            ComponentName(this, NotifiCheckService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        pm.setComponentEnabledSetting(
            ComponentName(this, NotifiCheckService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    private fun updateAllDeskWidget() {
        TimeWidgetProvider.updateTimeWidgets()
        RomWidgetProvider.updateRomWidgets()
        RamWidgetProvider.updateRamWidgets()
        BatteryWidgetProvider.updateBatteryWidgets()
    }

    fun addNotifictaionList(pkg: String) {
        notificationList.add(pkg)
    }

    fun resetNotifictaionList() {
        notificationList.clear()
    }

    /**
     * Each remove call drops only the first match, so a package that was added twice keeps one
     * entry.
     */
    fun removeNotifictaionList(pkgs: List<String>) {
        pkgs.forEach {
            notificationList.remove(it)
        }
    }

    fun delayOnMain(delayTime: Long, action: () -> Unit) {
        // The Job is discarded, so the action cannot be cancelled. It runs on the main thread
        // after delayTime milliseconds, even if callers are gone by then.
        GlobalScope.launch(Dispatchers.Main) {
            delay(delayTime)
            action()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any setup so the companion accessors work for code called during
        // baseInit.
        mIns = this
        myProcessName = getCurrentProcessName()
        mInited = false
        baseInit()
        initOnMainProcess()
    }

    /**
     * Actions not listed here are ignored.
     */
    override fun onReceiveEvent(action: String) {
        when (action) {
            "action_refresh_always" -> {
                NotificationHelper.showAlways()
            }
            Intent.ACTION_PACKAGE_REMOVED -> {
                NotificationHelper.showReminder(1005)
            }
            Intent.ACTION_POWER_CONNECTED -> {
                NotificationHelper.showReminder(1006)
            }
        }
    }
}
