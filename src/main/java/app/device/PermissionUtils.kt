/*
 * Maps each PermissionType to a status check, a way to request it, and dialog wording.
 * showPermissionDialog wraps the caller's task so that starting it calls requestPermission. That
 * call opens the matching settings screen or runtime request. For every type except File, it then
 * launches OpenTipsActivity 500 ms later and starts a background poll. When the check passes, the
 * poll brings the calling activity back to the front. The shared checkBackJob field keeps only the
 * latest poll, so a new request cancels the previous one.
 */
package app.device

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.dialog.DialogBuilder
import app.scan.callback.CancelableTask
import app.scan3.PermissionType
import com.mobile.cleaner.speed.booster.android.master.service.NotifiCheckService
import com.mobile.cleaner.speed.booster.android.master.ui.main.OpenTipsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PermissionUtils {

    /**
     * Holds the most recent polling job; requestPermission cancels it before replacing it, so at
     * most one poll started here runs at a time.
     */
    private var checkBackJob: Job? = null

    /**
     * Polls every 100 ms off the main thread for as long as the check returns false and the
     * activity is still alive. Once it passes, it starts this activity's own class again.
     * CLEAR_TOP with SINGLE_TOP makes an instance already in the task receive the intent instead
     * of a second copy being created.
     */
    private fun startCheckBack(context: Activity, permissionType: PermissionType) = GlobalScope.launch(
        Dispatchers.IO) {
        // Waits once before the first check, then keeps re-checking in the loop below.
        delay(100)
        while (!context.isFinishing && !context.isDestroyed && !isPermissionGranted(context, permissionType)) {
            delay(100)
        }
        // The loop also ends when the activity is going away; in that case it is not restarted.
        if (context.isFinishing || context.isDestroyed) return@launch
        val intent = Intent(context, context.javaClass)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
    }

    /**
     * Runs on the main thread 500 ms after requestPermission has started its settings screen or
     * request. NEW_TASK lets the tips screen start from the given activity, and this job is never
     * cancelled.
     */
    private fun startDelayedOpenTips(context: Activity) = GlobalScope.launch(Dispatchers.Main) {
        delay(500)
        val launchNext = Intent(context, OpenTipsActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(launchNext)
    }

    /**
     * Any type not listed, including File, falls to else and shares the UsageAccess wording.
     */
    private fun getDescription(type: PermissionType) = when (type) {
        PermissionType.Alert -> "Show notifications and device status on the notification bar."
        PermissionType.Accessibility -> "Protect your device at anytime and notification_clean up junk files thoroughly on your device."
        PermissionType.Notification -> "Remind you to notification_clean junk files to keep your device in good condition."
        PermissionType.NotificationAccess -> "Hide spam notifications and notification_clean them by one click."
        PermissionType.UsageAccess -> "Analyze unnecessary files on your device, notification_clean them up to free up more space."
        else -> "Analyze unnecessary files on your device, notification_clean them up to free up more space."
    }

    /**
     * Unlisted types such as File get the "Storage Access" title.
     */
    private fun getTitle(type: PermissionType) = when (type) {
        PermissionType.Alert -> "Display"
        PermissionType.Accessibility -> "Accessibility"
        PermissionType.Notification -> "Notifications"
        PermissionType.NotificationAccess -> "Notification Access"
        PermissionType.UsageAccess -> "Usage Access"
        else -> "Storage Access"
    }

    /**
     * Below Android 6 this reports true without asking the system.
     */
    private fun canDrawOverlays(context: Activity) = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true
    else Settings.canDrawOverlays(context)

    /**
     * Below Android 11 this reports true; otherwise it asks whether the app holds all-files
     * access.
     */
    private fun hasAllFilesAccess(context: Activity) = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) true
    else Environment.isExternalStorageManager()

    /**
     * True only when both read and write storage permissions are granted.
     */
    private fun hasStoragePermission(context: Activity) = hasPermissions(
        context,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Reads the secure setting listing enabled notification listeners. It is a substring match on
     * NotifiCheckService's class name; a null setting yields false.
     */
    private fun isNotificationListenerEnabled(context: Activity): Boolean {
        val value = Settings.Secure.getString(
            context.contentResolver, "enabled_notification_listeners")
        return value?.contains(NotifiCheckService::class.java.name) == true
    }
    private fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Below Android 6 this is true; otherwise it is true only if no listed permission is denied,
     * and true for an empty list.
     */
    private fun hasPermissions(context: Activity, vararg permissions: String) =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true
        else permissions.filter {
            ContextCompat.checkSelfPermission(context, it) !=  PackageManager.PERMISSION_GRANTED
        }.isEmpty()

    /**
     * Only MODE_ALLOWED counts, so a default or ignored mode reads as not granted, and any
     * exception also yields false.
     */
    private fun hasUsageAccess(context: Activity) = try {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getApplicationInfo(context.packageName, 0)
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
            packageInfo.uid, packageInfo.packageName)
        (mode == AppOpsManager.MODE_ALLOWED)
    } catch (e: Exception) {
        false
    }

    /**
     * The package URI opens the overlay screen for this app; below Android 6 nothing happens,
     * matching canDrawOverlays.
     */
    private fun openOverlaySettings(context: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${context.packageName}"))
        context.startActivity(intent)
    }

    /**
     * Below Android 11 nothing opens, consistent with hasAllFilesAccess reporting true there.
     */
    private fun openAllFilesAccessSettings(context: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        intent.data = Uri.parse("package:${context.packageName}")
        context.startActivity(intent)
    }

    private fun requestStoragePermission(context: Activity) = requestPermissions(
        context,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Uses the raw action string for the system-wide notification listener list; it is not scoped
     * to this app.
     */
    private fun openNotificationListenerSettings(context: Activity) {
        context.startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
    }

    /**
     * Android 8.0 and later opens this app's notification settings page; older versions fall back
     * to the app details screen.
     */
    private fun openAppNotificationSettings(context: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
            }
            context.startActivity(intent)
        }else{
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", context.packageName, null)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Asks only for permissions still denied, so nothing is shown when all are granted. The
     * results return to the activity's onRequestPermissionsResult with request code 0.
     */
    private fun requestPermissions(context: Activity, vararg permissions: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val requestPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) !=  PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        if (requestPermissions.isNotEmpty()) {
            val requestCode = 0
            ActivityCompat.requestPermissions(context, requestPermissions, requestCode)
        }
    }

    /**
     * The usage access screen opened here lists all apps rather than jumping to this one.
     */
    private fun openUsageAccessSettings(context: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val startSettings = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        context.startActivity(startSettings)
    }

    fun hasCameraPermission(activity: Activity) = hasPermissions(activity, Manifest.permission.CAMERA)

    /**
     * The File type and any other unlisted type fall to the runtime storage check. The
     * Accessibility state is read from AccessibilityHelper.
     */
    fun isPermissionGranted(context: Activity, type: PermissionType) = when (type) {
        PermissionType.Alert -> canDrawOverlays(context)
        PermissionType.Accessibility -> AccessibilityHelper.isAccessibilityServiceEnabled
        PermissionType.Notification -> areNotificationsEnabled(context)
        PermissionType.UsageAccess -> hasUsageAccess(context)
        PermissionType.NotificationAccess -> isNotificationListenerEnabled(context)
        PermissionType.FileManager -> hasAllFilesAccess(context)
        else -> hasStoragePermission(context)
    }

    /**
     * Counts the granted types and compares the count with the number asked for. For example,
     * three types with two granted gives 2 >= 3, which is false; an empty list gives true.
     */
    fun arePermissionsGranted(context: Activity, vararg types: PermissionType) = types.map {
        isPermissionGranted(context, it)
    }.filter { it }.size.let { it >= types.size }

    fun requestPermission(context: Activity, type: PermissionType) {
        when (type) {
            PermissionType.Alert -> openOverlaySettings(context)
            PermissionType.Accessibility -> AccessibilityHelper.startAccessibilityHelp(context)
            PermissionType.Notification -> openAppNotificationSettings(context)
            PermissionType.UsageAccess -> openUsageAccessSettings(context)
            PermissionType.NotificationAccess -> openNotificationListenerSettings(context)
            PermissionType.FileManager -> openAllFilesAccessSettings(context)
            else -> requestStoragePermission(context)
        }
        // File skips the tips screen and the background poll; its outcome arrives through the
        // runtime permission result instead.
        if (type != PermissionType.File) {
            startDelayedOpenTips(context)
            // Cancels any earlier poll so that only this request's check can reopen the activity.
            checkBackJob?.cancel()
            checkBackJob = startCheckBack(context, type)
        }
    }

    /**
     * Adapts the caller's CancelableTask for the dialog. Starting it first notifies the caller and
     * then launches the permission request; cancelling only notifies the caller.
     */
    class PermissionDialogCallback(
        private val callback: CancelableTask,
        private val owner: PermissionUtils,
        private val activity: Activity,
        private val type: PermissionType
    ) : CancelableTask {

        override fun onStart() {
            callback.onStart()
            owner.requestPermission(activity, type)
        }

        override fun onCancel() {
            callback.onCancel()
        }

    }

    /**
     * Title and message come from the type. The wrapped callback ties the dialog's start action to
     * requestPermission for the same activity and type.
     */
    fun showPermissionDialog(activity: Activity, type: PermissionType, callback: CancelableTask) {
        DialogBuilder().setStyle(2)
            .setTitle(getTitle(type))
            .setMessage(getDescription(type))
            .setPositiveText("LATER")
            .setNegativeText("ENABLE NOW")
            .setCallback(PermissionDialogCallback(callback, this, activity, type))
            .create(activity).show()
    }

}
